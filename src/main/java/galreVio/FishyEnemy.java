package galreVio;

import java.awt.geom.Rectangle2D;
import java.util.Random;

import javax.sound.sampled.LineUnavailableException;

import visual.dynamic.described.RuleBasedSprite;
import visual.statik.TransformableContent;

/**
 * Enemy fish sprites follow rules to determine whether or not the enemy causes game over.
 */
public abstract class FishyEnemy extends RuleBasedSprite
{

    /**
     * A random object to help generate random fish.
     */
    protected static final Random RANDOM = new Random();
    /**
     * A position off screen for eaten enemies.
     */
    private static final int ENEMY_OFF_SCREEN = 1000;
    /**
     * The speed of the enemy fish when it starts moving.
     */
    protected double initialSpeed;
    /**
     * The maximum x location of the enemy.
     */
    protected double maxX;
    /**
     * The maximum y location of the enemy.
     */
    protected double maxY;
    /**
     * The speed of the enemy.
     */
    protected double speed;
    /**
     * The current x location of the enemy.
     */
    protected double x;
    /**
     * The current y location of the enemy.
     */
    protected double y;
    /**
     * The current playerScale of the player character.
     */
    protected double playerScale;
    /**
     * The player character.
     */
    protected FishyPlayer player;
    /**
     * The starting location of the fish in the x direction.
     */
    protected int startLoc;
    /**
     * The current scale of the fish.
     */
    private double fishScale;

    /**
     * Creates an enemy fish with a content and scaling.
     *
     * @param player - the player in this game.
     * @param content - the content of the fish.
     * @param playerScale - the scaling applied to the fish.
     * @param screenWidth - the maximum x value (right edge of the screen).
     * @param screenHeight - the maximum y value (bottom edge of the screen).
     * @param speed - the speed applied to the fish.
     */
    public FishyEnemy(final FishyPlayer player, final TransformableContent content, final double playerScale, final double screenWidth, final double screenHeight,
            final double speed)
    {
        super(content);
        this.player = player;
        this.maxX = screenWidth;
        this.maxY = screenHeight;
        this.playerScale = playerScale;
        // The size is 0.5 to 1.5 times the player's scale. With 0.12 that gives 0.06 to 0.18.
        this.fishScale = playerScale * (RANDOM.nextDouble() + .5);
        this.setScale(this.fishScale);
        // y falls in [0, maxY). x is left for the subclasses to set.
        this.y = RANDOM.nextDouble() * this.maxY;
        this.initialSpeed = speed;
        // calcSpeed reads initialSpeed and fishScale, so both must be set before this line.
        this.speed = this.calcSpeed();
    }

    /**
     * Calculates the speed.
     */
    protected double calcSpeed()
    {
        // Larger fish are slower. With a base of 3 and a scale of 0.12, the speed is about 2.89 to
        // 3.89. fishScale is fixed at construction, so the scale set by respawn doesn't enter
        // here.
        return RANDOM.nextDouble() + this.initialSpeed - this.fishScale * .9;
    }

    /**
     * Returns the starting location of the enemy in the x direction.
     *
     * @return startLoc - The initial location of the enemy fish.
     */
    protected int getStartLoc()
    {
        return this.startLoc;
    }

    /**
     * Gets the bounds from the player.
     * If they intersect, compare the width and height, if the player's width and height are larger, add 1 to the score. If not, the player is dead - end the game (win or lose, respectively).
     * 
     * Updates location regardless.
     * 
     * @param time
     * The current time.
     */
    @Override
    public void handleTick(final int time)
    {
        if(this.intersects(this.player))
        {
            // Size is compared as width plus height, and a tie goes to the player.
            if(this.player.getBounds2D().getWidth() + this.player.getBounds2D().getHeight() >= this.getBounds2D().getWidth() + this.getBounds2D().getHeight())
            {
                // For a LeftFishy, x = 1000 exceeds the 750 width and forces a respawn on the next
                // tick. A RightFishy keeps swimming at y = 1000, below the 800-pixel stage, until
                // it passes the left edge.
                this.x = ENEMY_OFF_SCREEN;
                this.y = ENEMY_OFF_SCREEN;
                if(RANDOM.nextDouble() >= .5)
                {
                    this.setLocation(ENEMY_OFF_SCREEN, ENEMY_OFF_SCREEN);
                }
                else
                {
                    this.setLocation(-ENEMY_OFF_SCREEN, -ENEMY_OFF_SCREEN);
                }
                // Each meal adds 0.004, so 100 meals take a player from 0.12 to 0.52.
                this.playerScale = this.player.getScale() + .004;
                this.player.setScale(this.playerScale);
                // Increases the score by 1.
                FishyApplication.incrementScore();
                // Checks to see if the game should be won (score reaches 100).
                if(FishyApplication.getScore() > 99)
                {
                    this.player.setIsDead(true);
                    // End the game by user win.
                    GalreVioOver.gameOver(1);
                }
            }
            else
            {
                // The enemy was larger, so the player loses.
                this.player.setIsDead(true);
                // End the game by computer win.
                GalreVioOver.gameOver(0);
            }
            // Play the sound.
            try
            {
                // The same sound plays for both eating and losing.
                FishyApplication.boombox.start();
            }
            catch(LineUnavailableException e)
            {
                System.out.println("Can't play!");
            }
        }
        // The location updates every tick, whether or not a collision happened.
        this.updateLocation();
    }

    /**
     * Checks if two parts intersect.
     *
     * @param p
     * The player.
     *
     * @return
     * True if they are overlapping, false otherwise.
     */
    public boolean intersects(final FishyPlayer p)
    {
        //Sets the retval's boolean to true.
        boolean retval = true;
        //Gets the bounds of the enemy.
        Rectangle2D r = this.getBounds2D(true);
        //Gets x, y, width, and heights of the enemy.
        final double minx = r.getX();
        final double miny = r.getY();
        final double maxx = minx + r.getWidth();
        final double maxy = miny + r.getHeight();
        //Gets x, y, width, and heights of the player.
        r = p.getContent().getBounds2D(true);
        final double minxO = r.getX();
        final double minyO = r.getY();
        final double maxxO = minxO + r.getWidth();
        final double maxyO = minyO + r.getHeight();
        //Check to see if the two have overlaps.
        if(maxx < minxO || minx > maxxO || maxy < minyO || miny > maxyO)
        {
            // The comparisons are strict, so edges that only touch still count as overlapping. The
            // player side uses its current content, which follows its facing.
            retval = false;
        }
        return retval;
    }

    /**
     * Resets the enemy at a given spot and give it a new scale.
     *
     * @param scaling
     * The base for the enemy scaling.
     */
    protected void respawn(final double scaling)
    {
        // For example, a player scale of 0.2 with a base of 0.25 gives an enemy scale from 0.05 to
        // 0.25.
        this.setScale(this.player.getScale() * (RANDOM.nextDouble() + scaling));
        this.speed = this.calcSpeed();
        this.x = this.getStartLoc();
        // With maxY at 800, y is 0 to 759. maxY must exceed 40, or nextInt gets a bound that isn't
        // positive.
        this.y = RANDOM.nextInt((int) this.maxY - 40);
    }

    /**
     * Updates the location of the enemy fish and scales the enemy to a certain base while the player is dead.
     */
    protected void updateLocation()
    {
        this.setLocation(this.x, this.y);
        if(this.player.isDead())
        {
            // While the player is dead, the enemy is rescaled every tick to 0.042 to 0.162, ready
            // for a restart.
            this.setScale(FishyApplication.PLAYER_START_SCALE * (RANDOM.nextDouble() + .35));
        }
    }

    /**
     * Updates the scaling of the enemy fish.
     */
    protected double updateScaling()
    {
        // Scaling is based on the score.
        final int s = FishyApplication.getScore();
        final double scaling;
        // As the score increases, the scaling base decreases so that there will be a larger differential between the player scale and the enemy scale.
        if(s < 20)
        {
            scaling = .35;
        }
        else if(s < 50)
        {
            scaling = .25;
        }
        else if(s < 75)
        {
            scaling = .12;
        }
        else if(s < 100)
        {
            scaling = .05;
        }
        // If this occurs, the player wins.
        else
        {
            // At 100 points or more, enemies are at most the player's own size.
            scaling = 0.0;
        }
        return scaling;
    }
}
