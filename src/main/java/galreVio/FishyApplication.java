package galreVio;

import app.JApplication;

import auditory.sampled.BoomBox;
import auditory.sampled.BufferedSound;
import auditory.sampled.BufferedSoundFactory;

import io.ResourceFinder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import resources.Marker;

import visual.VisualizationView;
import visual.dynamic.described.Stage;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;
import visual.statik.sampled.ImageFactory;

/**
 * Creates objects for the main application.
 *
 */
public class FishyApplication extends JApplication
{

    /**
     * Width of the application window.
     */
    protected static final int WIDTH = 750;
    /**
     * Height of the application window.
     */
    protected static final int HEIGHT = 800;
    /**
     * A position that is off-screen to teleported objects.
     */
    protected static final int OFF_SCREEN = 2000;
    /**
     * The current score.
     */
    protected static int scoreNum;
    /**
     * The BoomBox responsible for playing the sounds.
     */
    protected static BoomBox boombox;
    /**
     * The BoomBox for the music.
     */
    protected static BoomBox boomMusic;
    /**
     * The game over label.
     */
    protected static JLabel gameOverLabel;
    /**
     * The button to restart the game.
     */
    protected static JButton restartButton;
    /**
     * The scale at which the player begins the game.
     */
    protected static final double PLAYER_START_SCALE = 0.12;
    /**
     * The textbox for the score.
     */
    private static JTextField score;
    /**
     * The player the user controls.
     */
    private FishyPlayer player;
    /**
     * The default enemy image.
     */
    private Content content;
    /**
     * The flipped enemy image.
     */
    private Content contentFlipped;
    /** 
     * The player image.
     */
    private Content playerImage;
    /**
     * The flipped player image.
     */
    private Content playerImageFlipped;
    /**
     * The board the game takes place on.
     */
    private Stage stage;
    /**
     * The pane the game takes place on.
     */
    private JPanel contentPane;
    /**
     * The view the game takes place on.
     */
    private VisualizationView stageView;
    /**
     * The number of enemy fishes available.
     */
    private int numFishies;

   /**
    * Creates a new fishy application with basic dimenstions and score. Sends these parameters to JApplication.
    * @param args
    * Unused. Command-line arguments to the program.
    */
    public FishyApplication(String[] args)
    {
        // The window is 750 by 800 pixels. Enemy bounds, the player's start spot and the stage
        // view all use these same two constants.
        super(args, WIDTH, HEIGHT);
        // scoreNum is static and shared by every instance, so each new application starts it from
        // zero.
        scoreNum = 0;
    }

    /**
     * Creates the music sound.
     */
    protected BufferedSound createMusic()
    {
        final ResourceFinder finder = ResourceFinder.createInstance(Marker.class);
        final BufferedSoundFactory factory = new BufferedSoundFactory(finder);
        BufferedSound sound;
        try
        {
            sound = factory.createBufferedSound("playing-in-color.wav");
        }
        catch(UnsupportedAudioFileException | IOException e)
        {
            // If the file is missing or unreadable, the factory builds a sound from these numbers
            // instead. That way the BoomBox always gets a sound.
            final double freqMin = 100.0;
            final int freqCount = 40 * 1000;
            final float ampMag = 3500.0f;
            final double ampFreq = 1500.0;
            sound = factory.createBufferedSound(freqMin, freqCount, ampMag, ampFreq);
        }
        return sound;
    }

    /**
     * Creats the sound by calling ResourceFinder and using that to import the sound file.
     */
    protected BufferedSound createSound()
    {
        final ResourceFinder finder = ResourceFinder.createInstance(Marker.class);
        final BufferedSoundFactory factory = new BufferedSoundFactory(finder);
        BufferedSound sound;
        try
        {
            sound = factory.createBufferedSound("carrotnom.wav");
        }
        catch(UnsupportedAudioFileException | IOException e)
        {
            // This is the same fallback as the music, so eating still has a sound if the file
            // fails to load.
            final double freqMin = 100.0;
            final int freqCount = 40 * 1000;
            final float ampMag = 3500.0f;
            final double ampFreq = 1500.0;
            sound = factory.createBufferedSound(freqMin, freqCount, ampMag, ampFreq);
        }
        return sound;
    }

    /**
     * Returns the current score.
     *
     * @return - The current score.
     */
    public static int getScore()
    {
        return scoreNum;
    }

    /**
     * Increments the score and updates that score in GUI by 1.
     */
    protected static void incrementScore()
    {
        // score is assigned only in init, so this must not run before init.
        scoreNum++;
        score.setText("Score: " + scoreNum);
    }

    /**
     * Creates and begins the application.
     */
    @Override
    public void init()
    {
        // The restart listener reuses this string, so a reset shows exactly the starting text.
        final String defaultScore = "Score: 0";
        final ResourceFinder finder = ResourceFinder.createInstance(Marker.class);
        final ContentFactory factory = new ContentFactory(finder);
        final ImageFactory imageFactory = new ImageFactory(finder);
        this.playerImage = factory.createContent("FishyPlayer.png", 4, false);
        this.playerImageFlipped = factory.createContent("FishyPlayerFlipped.png", 4, false);
        // playerImage is passed as both the current content and the unflipped image. The player
        // therefore starts showing the unflipped image.
        this.player = new FishyPlayer(this.playerImage, this.playerImage, this.playerImageFlipped, WIDTH, HEIGHT, 4, PLAYER_START_SCALE);
        this.content = factory.createContent("background.png", 4, false);
        this.stage = new Stage(35);
        this.stageView = this.stage.getView();
        this.stageView.setBounds(0,0,WIDTH,HEIGHT);
        this.stageView.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        // content holds the background only here. The enemy loop later reassigns it, but the
        // background stays on the stage.
        this.stage.add(this.content);
        // FishyPlayer.setScale also scales both facing images, so whichever one is shown has the
        // same size.
        this.player.setScale(PLAYER_START_SCALE);
        this.stage.add(this.player.getFish());
        this.stage.add(this.player);
        this.stage.add(this.player.getFishFlipped());
        // The flipped image is parked at (2000, 2000) so only one facing shows at the start.
        this.playerImageFlipped.setLocation(OFF_SCREEN, OFF_SCREEN);
        contentPane = (JPanel) getContentPane();
        contentPane.setBounds(0, 0, WIDTH, HEIGHT);
        contentPane.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        // With a null layout, every component is placed only by its setBounds call.
        contentPane.setLayout(null);
        // Alpha 0 makes this fully transparent, so the score field's border and background don't
        // cover the stage.
        final Color defaultColor = new Color(255, 255, 255, 0);
        final Font defaultFont = new Font(Font.SERIF, Font.PLAIN, 30);
        score = new JTextField(defaultScore);
        score.setEditable(false);
        score.setHighlighter(null);
        score.setForeground(Color.WHITE);
        score.setBorder(new LineBorder(defaultColor));
        score.setBackground(defaultColor);
        score.setFont(defaultFont);
        // The field spans x 315 to 455, near the middle of the 750-pixel window.
        score.setBounds(315, 0, 140, 35);
        contentPane.add(score);
        gameOverLabel = new JLabel("Game Over", SwingConstants.CENTER);
        gameOverLabel.setFont(defaultFont);
        gameOverLabel.setBounds(0, 0, WIDTH, HEIGHT);
        gameOverLabel.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        restartButton = new JButton("Restart");
        restartButton.addActionListener(e -> 
        {
            player.setIsDead(false);
            // These numbers equal the constructor's start: 750 × 0.445 = 333.75 and 800 × 0.8 =
            // 640. The images were parked off-screen while dead; the next tick's updateLocation
            // moves the current content back here.
            player.setLocation(333.75, 640);
            player.setScale(PLAYER_START_SCALE);
            scoreNum = 0;
            score.setText(defaultScore);
            gameOverLabel.setVisible(false);
        });
        // The button is a child of the label, so hiding the label also hides the button.
        restartButton.setBounds(322, 480, 80, 50);
        gameOverLabel.add(restartButton);
        // The label stays hidden until GalreVioOver.gameOver shows it.
        gameOverLabel.setVisible(false);
        restartButton.setVisible(true);
        contentPane.add(gameOverLabel);
        final BufferedSound sound = createSound();
        boombox = new BoomBox(sound);
        final BufferedSound music = createMusic();
        boomMusic = new BoomBox(music);
        // The two images are loaded once. Each loop pass wraps them in a new Content, so every
        // enemy sprite has its own content object.
        final  BufferedImage image = imageFactory.createBufferedImage("FishyEnemy.png", 4);
        final BufferedImage imageFlipped = imageFactory.createBufferedImage("FishyEnemyFlipped.png", 4);
        // Each pass adds one enemy of each direction, so there are 20 enemies in all.
        this.numFishies = 10;
        for(int i = 0; i < this.numFishies; i++)
        {
            this.content = factory.createContent(image, 4, false);
            this.contentFlipped = factory.createContent(imageFlipped, 4, false);
            // Enemies are sized from the player's starting scale of 0.12 and get a base speed of
            // 3.
            final LeftFishy leftFish = new LeftFishy(this.player, this.content, this.player.getScale(), WIDTH, HEIGHT, 3);
            final RightFishy rightFish = new RightFishy(this.player, this.contentFlipped, this.player.getScale(), WIDTH, HEIGHT, 3);
            this.stage.add(leftFish);
            this.stage.add(rightFish);
        }
        //Plays the music
        try
        {
            // If no audio line is free, the trace is printed and the game runs without music.
            boomMusic.start();
        }
        catch(LineUnavailableException e1)
        {
            e1.printStackTrace();
        }
        //sets the key bindings.
        setupKeyBindings();
        // stageView is added after the score field and the game-over label. Swing paints earlier
        // children on top, so those two stay visible over the stage.
        contentPane.add(this.stageView);
        // The stage is started last, once the sprites, the score field and the sounds used by
        // handleTick exist.
        this.stage.start();
    }

    /**
     * The entry point for the application.
     * 
     * Invokes the application's run method in the event dispatch thread.
     * 
     * @param args
     * Unused. Command-line arguments to the program.
     *
     * @throws IOException
     * If an I/O error occurs.
     */
    public static void main(String[] args) throws IOException
    {
        invokeInEventDispatchThread(new FishyApplication(args));
    }

    /**
     * Binds the movement keys to their move actions.
     */
    private void setupKeyBindings()
    {
        final String w = "w";
        final String a = "a";
        final String s = "s";
        final String d = "d";
        final String q = "q";
        final String e = "e";
        final String z = "z";
        final String c = "c";
        final ActionMap actionMap = contentPane.getActionMap();
        // WHEN_IN_FOCUSED_WINDOW fires while the window has focus, even when focus sits on the
        // restart button or the score field.
        final InputMap inputMap = contentPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_W, 0), w);
        // Speed is read once, here. Straight moves use speed + 1, so a speed of 4 gives 5 pixels.
        // Diagonal moves use 4 on each axis, about 5.7 pixels along the diagonal.
        actionMap.put(w, new MoveAction(0, (int) -(this.player.getSpeed() + 1.0)));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_A, 0), a);
        actionMap.put(a, new MoveAction((int) -(this.player.getSpeed() + 1.0), 0));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_S, 0), s);
        actionMap.put(s, new MoveAction(0, (int) this.player.getSpeed() + 1));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_D, 0), d);
        actionMap.put(d, new MoveAction((int) this.player.getSpeed() + 1, 0));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Q, 0), q);
        actionMap.put(q, new MoveAction((int) -this.player.getSpeed(), (int) -this.player.getSpeed()));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_E, 0), e);
        actionMap.put(e, new MoveAction((int) this.player.getSpeed(), (int) -this.player.getSpeed()));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, 0), z);
        actionMap.put(z, new MoveAction((int) -this.player.getSpeed(), (int) this.player.getSpeed()));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, 0), c);
        actionMap.put(c, new MoveAction((int) this.player.getSpeed(), (int) this.player.getSpeed()));
    }

    /**
     * Create an interface for user keyboard interactions move objects inside the inner class
     */
    private class MoveAction extends AbstractAction
    {

        /**
         * A generated ID that allows the class to be uniquely identified.
         */
        private static final long serialVersionUID = 1L;
        /**
         * The speed of the sprite in the x-direction.
         */
        private int deltaX;
        /**
         * The speed of the sprite in the y-direction.
         */
        private int deltaY;
        /**
         * The x coordinate.
         */
        private int x;
        /**
         * The y coordinate.
         */
        private int y;

        /**
         * Constructor for the MoveAction constructor that sets the deltaX and deltaY to the given parameters.
         *
         * @param deltaX
         * The speed of the sprite in the x-direction.
         * @param deltaY
         * The speed of the sprite in the y-direction.
         */
        public MoveAction(int deltaX, int deltaY)
        {
            this.deltaX = deltaX;
            this.deltaY = deltaY;
        }

        /**
         * If the player is dead, do nothing.
         * If moving left, show the flipped content; if moving right, show the regular content.
         * Get the upper-left point of the player and move it by deltaX and deltaY.
         *
         * @param e
         * The event from the keyboard command.
         */
        @Override
        public void actionPerformed(final ActionEvent e)
        {
            // A dead player ignores keys, and its facing doesn't change.
            if(FishyApplication.this.player.isDead())
            {
                return;
            }
            else if(this.deltaX < 0)
            {
                // Moving left passes true, which shows fishFlipped. Vertical-only moves keep the
                // current facing.
                FishyApplication.this.player.flipContent(true);
            }
            else if(this.deltaX > 0)
            {
                FishyApplication.this.player.flipContent(false);
            }
            // The move starts from where the content is drawn, not from the stored x and y. The
            // cast truncates, so 333.75 + 5 becomes 338.
            this.x = (int) FishyApplication.this.player.getBounds2D().getMinX() + this.deltaX;
            this.y = (int) FishyApplication.this.player.getBounds2D().getMinY() + this.deltaY;
            // The player rejects any spot that would put part of it off the stage, so holding a
            // key at an edge does nothing.
            FishyApplication.this.player.setLocation(this.x, this.y);
        }
    }
}
