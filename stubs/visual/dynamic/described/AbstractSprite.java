/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package visual.dynamic.described;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

import visual.statik.TransformableContent;

/**
 * Something on a stage that acts at each tick and is drawn as its current content. It keeps no
 * position of its own: moving and scaling it moves and scales that content.
 */
public abstract class AbstractSprite implements TransformableContent
{
    /**
     * Returns the content the sprite is drawn as now.
     *
     * @return
     * The current content.
     */
    protected abstract TransformableContent getContent();

    /**
     * Acts at a tick of the stage.
     *
     * @param time
     * The time since the stage started, in milliseconds.
     */
    public abstract void handleTick(int time);

    /**
     * Returns the rectangle the current content covers on the stage.
     *
     * @return
     * The rectangle.
     */
    public Rectangle2D getBounds2D()
    {
        return this.getBounds2D(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Rectangle2D getBounds2D(final boolean transformed)
    {
        return this.getContent().getBounds2D(transformed);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLocation(final double x, final double y)
    {
        this.getContent().setLocation(x, y);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setScale(final double sx, final double sy)
    {
        this.getContent().setScale(sx, sy);
    }

    /**
     * Scales the current content by the same amount on both axes.
     *
     * @param scale
     * The scale.
     */
    public void setScale(final double scale)
    {
        this.setScale(scale, scale);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void render(final Graphics g)
    {
        this.getContent().render(g);
    }
}
