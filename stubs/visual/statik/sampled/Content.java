/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package visual.statik.sampled;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import visual.statik.TransformableContent;

/**
 * An image that can be moved and scaled on a stage.
 */
public class Content implements TransformableContent
{
    /**
     * The image.
     */
    private final BufferedImage image;
    /**
     * The x coordinate of the upper-left corner.
     */
    private double x;
    /**
     * The y coordinate of the upper-left corner.
     */
    private double y;
    /**
     * The scale along x.
     */
    private double sx;
    /**
     * The scale along y.
     */
    private double sy;

    /**
     * Creates an unscaled content at the origin.
     *
     * @param image
     * The image.
     */
    public Content(final BufferedImage image)
    {
        this.image = image;
        this.sx = 1.0;
        this.sy = 1.0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLocation(final double x, final double y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setScale(final double sx, final double sy)
    {
        this.sx = sx;
        this.sy = sy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Rectangle2D getBounds2D(final boolean transformed)
    {
        if(transformed)
        {
            return new Rectangle2D.Double(this.x, this.y, this.image.getWidth() * this.sx, this.image.getHeight() * this.sy);
        }
        return new Rectangle2D.Double(0, 0, this.image.getWidth(), this.image.getHeight());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void render(final Graphics g)
    {
        final Rectangle2D r = this.getBounds2D(true);
        g.drawImage(this.image, (int) r.getX(), (int) r.getY(), (int) r.getWidth(), (int) r.getHeight(), null);
    }
}
