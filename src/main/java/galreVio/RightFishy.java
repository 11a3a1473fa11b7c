package galreVio;

import visual.statik.TransformableContent;

/**
 * Each RightFishy is an enemy that will have a speed and a direction and is responsible for moving itself and checking for collisions with the player.
 * If the enemy hits a smaller player...
 * Game over.
 */
public class RightFishy extends FishyEnemy
{

    /**
     * Uses the super's constructor to create a new sprite using a content that follows a new unique starting location for this type of fish.
     * Also randomizes x for more variation.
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
    public RightFishy(final FishyPlayer player, final TransformableContent content, final double playerScale, final double screenWidth, final double screenHeight,
            final double speed)
    {
        super(player, content, playerScale, screenWidth, screenHeight, speed);
        // startLoc 900 is the respawn x. The initial x is 500 to 1199, so some RightFishy start
        // already on the stage.
        this.startLoc = 900;
        // Places the sprite to the right.
        this.x = RANDOM.nextInt(700) + 500;
    }

    /**
     * The rightfish enemies move to the left.
     */
    @Override
    protected void updateLocation()
    {
        final double scaling;
        // The fish respawns only after it is entirely past the left edge, that is, when x is less
        // than minus its width.
        this.x -= this.speed;
        if(this.x < -this.getBounds2D().getWidth())
        {
            scaling = this.updateScaling();
            this.respawn(scaling);
        }
        // Sets new locations.
        super.updateLocation();
        // If the player is dead.
        if(this.player.isDead())
        {
            // Move the rightfishes off screen.
            this.x = RANDOM.nextInt(500) + FishyApplication.WIDTH;
            // While the player is dead, x is set to 750 to 1249, just right of the stage. The
            // scale again becomes 0.042 to 0.162 of the player's start size.
            this.setScale(FishyApplication.PLAYER_START_SCALE * (RANDOM.nextDouble() + .35));
        }
    }
}
