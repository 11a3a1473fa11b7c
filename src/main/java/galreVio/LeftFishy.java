package galreVio;

import visual.statik.TransformableContent;

/**
 * Each LeftFishy is an enemy that will have a speed and a direction and is responsible for moving itself and checking for collisions with the player.
 * If the enemy hits a smaller player...
 * Game over.
 */
public class LeftFishy extends FishyEnemy
{

    /**
     * Uses the super's constructor to create a new sprite using a content that follows a new unique starting location for this type of fish.
     * Also decrements x for more variation.
     *
     * @param player
     * The player character.
     * @param content
     * The enemy's content.
     * @param playerScale
     * The player's scale when the enemy was created.
     * @param screenWidth
     * The maximum x coordinate the enemies can move to (right edge of screen).
     * @param screenHeight
     * The maximum y coordinate the enemies can move to (bottom edge of screen).
     * @param speed
     * The default speed of the enemies.
     */
    public LeftFishy(final FishyPlayer player, final TransformableContent content, final double playerScale, final double screenWidth, final double screenHeight,
            final double speed)
    {
        super(player, content, playerScale, screenWidth, screenHeight, speed);
        // startLoc is the x that respawn uses. The initial x is a random value in (−400, 0] minus
        // 0 to 49, so every LeftFishy starts at or left of the stage.
        this.startLoc = -400;
        // Places the sprite off screen to the left.
        this.x = RANDOM.nextDouble() * this.startLoc - RANDOM.nextInt(50);
    }

    /**
     * The leftfish enemies move to the right.
     */
    @Override
    protected void updateLocation()
    {
        // The fish respawns at x = −400 once x passes the 750 width. While the player is dead, x
        // is reset each tick to somewhere left of the stage, minus the fish's own width.
        final double scaling;
        // Moves the leftfish.
        this.x += this.speed;
        // If the leftfish is off of the board.
        if(this.x > this.maxX)
        {
            // Gets the current scaling of the leftfishes.
            scaling = this.updateScaling();
            // Resets the leftfishes at a new location (off screen) and a new scale.
            this.respawn(scaling);
        }
        // Sets new location.
        super.updateLocation();
        // If the player is dead.
        if(this.player.isDead())
        {
            // Move the leftfishes off screen.
            this.x = RANDOM.nextDouble() * this.startLoc - this.getBounds2D().getWidth();
        }
    }

}
