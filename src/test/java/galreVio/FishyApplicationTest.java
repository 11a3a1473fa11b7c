package galreVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import resources.Marker;

/**
 * Tests of the game: what the player does, then the rules under it. Each test runs on the Swing
 * event thread in one go, so the stage that init starts does not tick in the middle of it.
 */
public class FishyApplicationTest
{
    /**
     * The application the test started.
     */
    private FishyApplication app;

    /**
     * A test body that may throw.
     */
    private interface Body
    {
        /**
         * Runs the body.
         *
         * @throws Exception
         * If the body fails.
         */
        void run() throws Exception;
    }

    /**
     * Runs a body on the Swing event thread and passes on what it throws.
     *
     * @param body
     * The body to run.
     *
     * @throws Exception
     * What the body throws.
     */
    private static void onEdt(final Body body) throws Exception
    {
        try
        {
            SwingUtilities.invokeAndWait(() ->
            {
                try
                {
                    body.run();
                }
                catch(Exception e)
                {
                    throw new IllegalStateException(e);
                }
            });
        }
        catch(InvocationTargetException e)
        {
            if(e.getCause() instanceof Error)
            {
                throw (Error) e.getCause();
            }
            throw e;
        }
    }

    /**
     * Reads a private field.
     *
     * @param owner
     * The object that holds the field.
     * @param name
     * The field's name.
     *
     * @return
     * The field's value.
     *
     * @throws ReflectiveOperationException
     * If there is no such field.
     */
    private static Object field(final Object owner, final String name) throws ReflectiveOperationException
    {
        final Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Makes and initialises the application as main does.
     *
     * @throws Exception
     * If init fails.
     */
    private void start() throws Exception
    {
        this.app = new FishyApplication(new String[0]);
        this.app.init();
    }

    /**
     * Returns the player that init made.
     *
     * @return
     * The player.
     *
     * @throws ReflectiveOperationException
     * If init keeps it under another name.
     */
    private FishyPlayer player() throws ReflectiveOperationException
    {
        return (FishyPlayer) field(this.app, "player");
    }

    /**
     * Returns the sprites on the stage that init filled, in the order added.
     *
     * @return
     * The sprites.
     *
     * @throws ReflectiveOperationException
     * If the stage keeps them under another name.
     */
    private List<?> sprites() throws ReflectiveOperationException
    {
        return (List<?>) field(field(this.app, "stage"), "sprites");
    }

    /**
     * Returns the score field.
     *
     * @return
     * The score field.
     *
     * @throws ReflectiveOperationException
     * If init keeps it under another name.
     */
    private static JTextField scoreField() throws ReflectiveOperationException
    {
        final Field f = FishyApplication.class.getDeclaredField("score");
        f.setAccessible(true);
        return (JTextField) f.get(null);
    }

    /**
     * Returns the colour at the middle of the Game Over label's icon.
     *
     * @return
     * The colour, as RGB.
     */
    private static int iconColour()
    {
        final BufferedImage image = (BufferedImage) ((ImageIcon) FishyApplication.gameOverLabel.getIcon()).getImage();
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF;
    }

    /**
     * Puts an enemy of a scale on the player and lets it tick.
     *
     * @param enemy
     * The enemy.
     * @param scale
     * The enemy's scale.
     *
     * @throws ReflectiveOperationException
     * If init keeps the player under another name.
     */
    private void touch(final FishyEnemy enemy, final double scale) throws ReflectiveOperationException
    {
        enemy.setScale(scale);
        enemy.setLocation(this.player().x + 10, this.player().y + 10);
        enemy.handleTick(35);
    }

    /**
     * Presses a key, then lets the player tick.
     *
     * @param key
     * The key's action name.
     *
     * @throws ReflectiveOperationException
     * If init keeps the player under another name.
     */
    private void press(final String key) throws ReflectiveOperationException
    {
        ((JPanel) this.app.getContentPane()).getActionMap().get(key).actionPerformed(null);
        this.player().handleTick(35);
    }

    /**
     * Kills the test's player, so that its stage, still ticking, leaves the shared score and label
     * alone during later tests.
     *
     * @throws Exception
     * If the player can't be had.
     */
    @After
    public void stopPlay() throws Exception
    {
        onEdt(() -> this.player().setIsDead(true));
    }

    /**
     * The window, the player, the score, 20 enemies, and a stage that ticks.
     *
     * @throws Exception
     * If the job fails.
     */
    @Test
    public void startShowsPlayerScoreAndTwentyEnemiesOnATickingStage() throws Exception
    {
        final double[] enemyX = new double[1];
        onEdt(() ->
        {
            this.start();
            assertEquals(new Dimension(750, 800), this.app.getContentPane().getPreferredSize());
            assertEquals("Score: 0", scoreField().getText());
            assertFalse(FishyApplication.gameOverLabel.isVisible());
            final FishyPlayer player = this.player();
            assertSame(player.getFish(), player.getContent());
            assertEquals(new Rectangle2D.Double(333.75, 640, 60, 36), player.getBounds2D());
            final List<?> sprites = this.sprites();
            assertSame(player, sprites.get(0));
            assertEquals(10, sprites.stream().filter(s -> s instanceof LeftFishy).count());
            assertEquals(10, sprites.stream().filter(s -> s instanceof RightFishy).count());
            enemyX[0] = ((FishyEnemy) sprites.get(1)).getBounds2D().getX();
        });
        Thread.sleep(300);
        onEdt(() -> assertTrue(((FishyEnemy) this.sprites().get(1)).getBounds2D().getX() != enemyX[0]));
    }

    /**
     * Each key moves the player its step, left and right turn it, and a dead player ignores
     * keys.
     *
     * @throws Exception
     * If the job fails.
     */
    @Test
    public void keysMoveAndTurnTheLivingPlayer() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            final FishyPlayer player = this.player();
            final String[] keys = {"w", "a", "s", "d", "q", "e", "z", "c"};
            final int[][] steps = {{0, -5}, {-5, 0}, {0, 5}, {5, 0}, {-4, -4}, {4, -4}, {-4, 4}, {4, 4}};
            for(int i = 0; i < keys.length; i++)
            {
                // The first press after a turn only turns the player; the second moves it.
                this.press(keys[i]);
                final double x = player.x;
                final double y = player.y;
                this.press(keys[i]);
                assertEquals(keys[i], x + steps[i][0], player.x, 1e-9);
                assertEquals(keys[i], y + steps[i][1], player.y, 1e-9);
                if(steps[i][0] != 0)
                {
                    assertSame(keys[i], steps[i][0] < 0 ? player.getFishFlipped() : player.getFish(), player.getContent());
                }
            }
            for(int i = 0; i < 200; i++)
            {
                this.press("a");
                this.press("w");
            }
            assertTrue(player.getBounds2D().getX() >= 0 && player.getBounds2D().getX() < 5);
            assertTrue(player.getBounds2D().getY() >= 0 && player.getBounds2D().getY() < 5);
            final double x = player.x;
            player.setIsDead(true);
            this.press("d");
            assertEquals(x, player.x, 1e-9);
        });
    }

    /**
     * Touching a fish no bigger than the player eats it.
     *
     * @throws Exception
     * If the job fails.
     */
    @Test
    public void eatingASmallerFishScoresGrowsAndSendsItBack() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            final FishyEnemy enemy = (FishyEnemy) this.sprites().get(1);
            this.touch(enemy, 0.05);
            assertEquals(1, FishyApplication.getScore());
            assertEquals("Score: 1", scoreField().getText());
            assertEquals(0.124, this.player().getScale(), 1e-9);
            assertFalse(this.player().isDead());
            assertEquals(-400, enemy.getBounds2D().getX(), 1e-9);
        });
    }

    /**
     * Touching a bigger fish ends the game with the lose frames and the Restart button.
     *
     * @throws Exception
     * If the job fails.
     */
    @Test
    public void touchingABiggerFishShowsTheLoseFrames() throws Exception
    {
        final Object[] first = new Object[1];
        onEdt(() ->
        {
            this.start();
            this.touch((FishyEnemy) this.sprites().get(1), 0.3);
            assertTrue(this.player().isDead());
            this.player().handleTick(70);
            assertEquals(2000, this.player().getBounds2D().getX(), 1e-9);
            assertTrue(FishyApplication.gameOverLabel.isVisible());
            assertTrue(FishyApplication.restartButton.isVisible());
            assertSame(FishyApplication.gameOverLabel, FishyApplication.restartButton.getParent());
            assertEquals(0xC03030, iconColour());
            first[0] = FishyApplication.gameOverLabel.getIcon();
        });
        Thread.sleep(1300);
        onEdt(() -> assertNotSame(first[0], FishyApplication.gameOverLabel.getIcon()));
    }

    /**
     * The 100th fish eaten ends the game with the win frames.
     *
     * @throws Exception
     * If the job fails.
     */
    @Test
    public void theHundredthFishWins() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            FishyApplication.scoreNum = 99;
            this.touch((FishyEnemy) this.sprites().get(1), 0.05);
            assertEquals("Score: 100", scoreField().getText());
            assertTrue(this.player().isDead());
            assertTrue(FishyApplication.gameOverLabel.isVisible());
            assertEquals(0xE0C030, iconColour());
        });
    }

    /**
     * Restart brings the player back at its start and size with no score.
     *
     * @throws Exception
     * If the job fails.
     */
    @Test
    public void restartBringsThePlayerBack() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            this.touch((FishyEnemy) this.sprites().get(2), 0.01);
            this.touch((FishyEnemy) this.sprites().get(1), 0.5);
            this.player().handleTick(70);
            FishyApplication.restartButton.doClick();
            assertFalse(this.player().isDead());
            assertEquals(0, FishyApplication.getScore());
            assertEquals("Score: 0", scoreField().getText());
            assertFalse(FishyApplication.gameOverLabel.isVisible());
            this.player().handleTick(105);
            assertEquals(new Rectangle2D.Double(333.75, 640, 60, 36), this.player().getBounds2D());
        });
    }

    /**
     * Enemies swim their way, come back at their side past the far edge, and wait off the
     * stage at a starting size while the player is dead.
     *
     * @throws Exception
     * If the job fails.
     */
    @Test
    public void enemiesSwimComeBackAndWaitWhileThePlayerIsDead() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            final FishyEnemy left = (FishyEnemy) this.sprites().get(1);
            final FishyEnemy right = (FishyEnemy) this.sprites().get(2);
            left.y = 0;
            right.y = 0;
            final double leftX = left.x;
            final double rightX = right.x;
            left.handleTick(35);
            right.handleTick(35);
            assertTrue(left.x > leftX);
            assertTrue(right.x < rightX);
            left.x = 751;
            right.x = -300;
            left.handleTick(70);
            right.handleTick(70);
            assertEquals(-400, left.getBounds2D().getX(), 1e-9);
            assertEquals(900, right.getBounds2D().getX(), 1e-9);
            // Score 0: scale 0.12 × (0.35 to 1.35) of a 500-pixel-wide image.
            assertTrue(left.getBounds2D().getWidth() >= 21 && left.getBounds2D().getWidth() < 81);
            this.player().setIsDead(true);
            this.player().handleTick(70);
            for(int time = 105; time < 300; time += 35)
            {
                left.handleTick(time);
                right.handleTick(time);
            }
            assertTrue(left.getBounds2D().getX() < 0);
            assertTrue(right.getBounds2D().getX() > 740);
            assertTrue(right.getBounds2D().getWidth() >= 21 && right.getBounds2D().getWidth() < 81);
        });
    }

    /**
     * Both sounds are read from their files, and init, which starts the music, ends even
     * where there is no audio line.
     *
     * @throws Exception
     * If the job fails.
     */
    @Test
    public void soundsAreReadFromTheirFiles() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            assertNotNull(FishyApplication.boomMusic);
            final String[] files = {"playing-in-color.wav", "carrotnom.wav"};
            final Object[] sounds = {this.app.createMusic(), this.app.createSound()};
            for(int i = 0; i < files.length; i++)
            {
                final AudioFileFormat file = AudioSystem.getAudioFileFormat(Marker.class.getResource(files[i]));
                assertEquals(files[i], file.getFrameLength() * file.getFormat().getFrameSize(), ((byte[]) field(sounds[i], "data")).length);
            }
        });
    }

    /**
     * Intersects counts overlaps and touching edges, not a gap; a tie in size goes to the
     * player.
     *
     * @throws Exception
     * If a rule fails.
     */
    @Test
    public void touchingAndTheTieGoToThePlayer() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            final FishyPlayer player = this.player();
            final FishyEnemy enemy = (FishyEnemy) this.sprites().get(1);
            enemy.setScale(0.12);
            enemy.setLocation(333.75 - 60, 640);
            assertTrue(enemy.intersects(player));
            enemy.setLocation(333.75 - 61, 640);
            assertFalse(enemy.intersects(player));
            enemy.setLocation(333.75, 640 + 37);
            assertFalse(enemy.intersects(player));
            this.touch(enemy, 0.12);
            assertFalse(player.isDead());
            assertEquals(1, FishyApplication.getScore());
        });
    }

    /**
     * The base of an enemy's size falls as the score passes 20, 50, 75 and 100.
     *
     * @throws Exception
     * If a rule fails.
     */
    @Test
    public void scalingTiersFollowTheScore() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            final FishyEnemy enemy = (FishyEnemy) this.sprites().get(1);
            final int[] scores = {19, 20, 49, 50, 74, 75, 99, 100};
            final double[] bases = {.35, .25, .25, .12, .12, .05, .05, 0};
            for(int i = 0; i < scores.length; i++)
            {
                FishyApplication.scoreNum = scores[i];
                assertEquals("score " + scores[i], bases[i], enemy.updateScaling(), 1e-9);
            }
        });
    }

    /**
     * The player takes a spot only when all of it stays on the stage, 20 pixels above the
     * bottom.
     *
     * @throws Exception
     * If a rule fails.
     */
    @Test
    public void playerStaysOnTheStage() throws Exception
    {
        onEdt(() ->
        {
            this.start();
            final FishyPlayer player = this.player();
            final double[][] spots = {{689, 0}, {690, 0}, {-1, 0}, {0, 743}, {0, 744}, {0, -1}};
            final boolean[] taken = {true, false, false, true, false, false};
            for(int i = 0; i < spots.length; i++)
            {
                player.setLocation(100, 100);
                player.setLocation(spots[i][0], spots[i][1]);
                assertEquals("spot " + i, taken[i] ? spots[i][0] : 100, player.x, 1e-9);
                assertEquals("spot " + i, taken[i] ? spots[i][1] : 100, player.y, 1e-9);
            }
        });
    }
}
