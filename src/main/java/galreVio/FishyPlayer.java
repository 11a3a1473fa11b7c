package galreVio;

import java.awt.geom.Rectangle2D;

import visual.dynamic.described.AbstractSprite;
import visual.statik.TransformableContent;

/**
 * The class that is used to create the player sprite.
 *
 */
public class FishyPlayer extends AbstractSprite
{
    	  /**
    	   * The x location of the player.
    	   */
    	  protected double x;
    	  
    	  /**
    	   * The y location of the player.
    	   */
    	  protected double y;
    	  
    	  /**
    	   * The width of the stage.
    	   */
    	  private double stageWidth;
    	  
    	  /**
    	   * The height of the stage.
    	   */
    	  private double stageHeight;
    	  
    	  /**
    	   * The travel speed of the player.
    	   */
    	  private double speed;

    	  /**
    	   * The size scale of the player.
    	   */
    	  private double scale;
    	  
    	  /**
    	   * The current content of the sprite.
    	   */
    	  private TransformableContent content;
    	  
    	  /**
    	   * The sprite object when it is facing one direction.
    	   */
    	  private TransformableContent fish;
    	  
    	  /**
    	   * The sprite object when it is facing the opposite direction.
    	   */
    	  private TransformableContent fishFlipped;
    	  
    	  /**
    	   * Whether or not the fish is dead.
    	   */
    	  private boolean isDead;

    
	/**
	 * Returns a new sprite with initial content and stage information.
	 *
	 * @param content
	 *            The initial current content of the player sprite.
	 * @param fish
	 *            The initial visualized content of the player sprite when facing one direction.
	 * @param fishFlipped
	 *            The visualized content of the player sprite when it has the opposite orientation.
	 * @param stageWidth
	 * 			  The x axis size of the Stage.
	 * @param stageHeight
	 * 			  The y axis size of the Stage.
	 * @param speed
	 * 			  The travel speed of the player object.
	 * @param scale
	 * 			  The base scaling of the player object when initially placed.
	 */
	public FishyPlayer(final TransformableContent content, final TransformableContent fish, final TransformableContent fishFlipped, final double stageWidth,
			final double stageHeight, final double speed, final double scale)
	{
		// Stores all necessary information.
		this.content = content;
		// content must be set before setLocation below, because the bounds check there reads its
		// size.
		this.fishFlipped = fishFlipped;
		this.fish = fish;
		this.speed = speed;
		this.scale = scale;
		this.isDead = false;
		// Calculates the initial x and y to place the player at and puts that at the instance values.
		this.x = stageWidth * 0.445;
		this.y = stageHeight * 0.8;
		// Stores the x and y boundaries of the stage.
		this.stageWidth = stageWidth;
		this.stageHeight = stageHeight;
		// Sets the x and y location of the fish to the initial x, y coordinates.
		this.setLocation(this.x, this.y);
		// Sets the location of the content to those x, y coordinates.
		content.setLocation(this.x, this.y);
	}

	/**
	 * Moves the unused fish content off screen and changes the sprite's content.
	 *
	 * @param facingLeft
	 *            Whether the flipped content should be shown.
	 */
	public void flipContent(final boolean facingLeft)
	{
		// If the fish is to be facing left.
		if(facingLeft)
		{
			// Move the fish off screen.
			this.fish.setLocation(FishyApplication.OFF_SCREEN, FishyApplication.OFF_SCREEN);
			// Change the content to the flipped content.
			this.setContent(this.fishFlipped);
		}
		// If the fish is to be facing right.
		else
		{
			// Move the flipped content off screen.
			this.fishFlipped.setLocation(FishyApplication.OFF_SCREEN, FishyApplication.OFF_SCREEN);
			// Change the content back to the regular fish.
			this.setContent(this.fish);
		}
	}

	/**
     * Gets the bounds (x, y, width, and height) of the current content.
     *
     * @return
     * The bounds (x, y, width, and height) of the current content.
     */
    @Override
    public Rectangle2D getBounds2D()
    {
        // Edge checks and collisions use the bounds of the facing image currently shown.
        return this.content.getBounds2D(true);
    }
    
    /**
     * Returns the current visualized content of the sprite.
     *
     * @return
     * The current visualized content of the sprite.
     */
    @Override
    protected TransformableContent getContent()
    {
        return this.content;
    }
    
    /**
     * Returns the sprite object when it is facing one direction.
     *
     * @return 
     *  The object's direction.
     */
    protected TransformableContent getFish()
    {
        return this.fish;
    }
    
    /**
     * Returns the sprite object when it is facing the opposite direction.
     *
     * @return
     *  The object's direction.
     */
    protected TransformableContent getFishFlipped()
    {
        return this.fishFlipped;
    }
    
    /**
     * Returns the scale of the object
     *
     * @return
     * The object's scale.
     */
    public double getScale()
    {
        return this.scale;
    }

    /**
     * Returns the speed of the object
     *
     * @return
     * The object's speed.
     */
    public double getSpeed()
    {
        return this.speed;
    }

    /**
     * Handles a tick from the Stage.
     * 
     * If the player is dead, then the player is off screen, otherwise the new location is updated.
     *
     * @param time
     * The time passed in from the Stage.
     */
    @Override
    public void handleTick(final int time)
    {
        // If player is still alive, update their location.
        if(!this.isDead)
        {
            // Each tick this moves the content to the stored x and y. setLocation alone moves it
            // only to the previously stored spot.
            this.updateLocation();
        }
        // Else move them off-screen.
        else
        {
            // setLocation(2000, 2000) fails the bounds check, so the stored x and y stay
            // unchanged. The two direct calls below are what take both images off-screen.
            this.setLocation(FishyApplication.OFF_SCREEN, FishyApplication.OFF_SCREEN);
            this.fish.setLocation(FishyApplication.OFF_SCREEN, FishyApplication.OFF_SCREEN);
            this.fishFlipped.setLocation(FishyApplication.OFF_SCREEN, FishyApplication.OFF_SCREEN);
        }
    }

    
    /**
     * Returns whether or not the fish is dead.
     * 
     * @return whether or not the fish is dead.
     */
    public boolean isDead()
    {
        return this.isDead;
    }

    
    /**
     * Sets the content of the player.
     * 
     * @param newContent
     *     The TransformableContent to set the sprite's content to.
     */
    public void setContent(final TransformableContent newContent)
    {
        this.content = newContent;
    }

    /**
     * Sets whether or not the player is dead.
     * 
     * @param isItDead
     *     Whether or not the player is dead.
     */
    protected void setIsDead(final boolean isItDead)
    {
        this.isDead = isItDead;
    }

    /**
     * Checks to see if the player is allowed to move.
     * If they are moving to a location in the stage (no part of the player is off screen), then update their content location and instance x and y coordinates.
     * 
     * @param newX
     * The new x coordinate the fish is potentially moving to.
     * @param newY
     * The new y coordinate the fish is potentially moving to.
     */
    @Override
    public void setLocation(final double newX, final double newY)
    {
        // If the sprite is still within the bounds of the stage.
        if(newX < this.stageWidth - this.getBounds2D().getWidth() && newX >= 0 && newY < this.stageHeight - this.getBounds2D().getHeight() - 20 && newY >= 0)
        {
            // Moves the content to the stored location, then stores the new location.
            this.content.setLocation(this.x, this.y);
            // This runs only when the whole content stays on the stage: 0 ≤ newX < width − content
            // width, and 0 ≤ newY < height − content height − 20. Any other spot is ignored. The
            // content first goes to the previously stored spot, and the new one reaches it on the
            // next call, normally the next tick.
            this.x = newX;
            this.y = newY;
        }
    }

    /**
     * Sets the sprite's scale to the given values.
     * 
     * @param newScale
     *            The new scale for the sprite.
     */
    @Override
    public void setScale(final double newScale)
    {
        // Change the scaling.
        super.setScale(newScale, newScale);
        // The stored scale is what getScale returns. Enemies grow it and size themselves from it.
        this.scale = newScale;
        // Change the flip properties' scaling.
        this.fish.setScale(newScale, newScale);
        this.fishFlipped.setScale(newScale, newScale);
    }

    /**
     * Updates the location of the player to the stored x and y coordinates.
     */
    public void updateLocation()
    {
        // Updates the location.
        this.setLocation(this.x, this.y);
    }

}
