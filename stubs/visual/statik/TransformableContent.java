/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package visual.statik;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

/**
 * Something drawn on a stage that can be moved and scaled.
 */
public interface TransformableContent
{
    /**
     * Moves the upper-left corner to a spot on the stage.
     *
     * @param x
     * The x coordinate.
     * @param y
     * The y coordinate.
     */
    void setLocation(double x, double y);

    /**
     * Scales the content.
     *
     * @param sx
     * The scale along x.
     * @param sy
     * The scale along y.
     */
    void setScale(double sx, double sy);

    /**
     * Returns the rectangle the content covers.
     *
     * @param transformed
     * True for the rectangle on the stage, moved and scaled; false for the content's own size.
     *
     * @return
     * The rectangle.
     */
    Rectangle2D getBounds2D(boolean transformed);

    /**
     * Draws the content where it is on the stage.
     *
     * @param g
     * Where to draw.
     */
    void render(Graphics g);
}
