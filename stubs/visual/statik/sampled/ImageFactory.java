/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package visual.statik.sampled;

import io.ResourceFinder;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Reads images that a ResourceFinder finds.
 */
public class ImageFactory
{
    /**
     * Finds the image files.
     */
    private final ResourceFinder finder;

    /**
     * Creates a factory that reads the images a finder finds.
     *
     * @param finder
     * Finds the image files.
     */
    public ImageFactory(final ResourceFinder finder)
    {
        this.finder = finder;
    }

    /**
     * Reads an image.
     *
     * @param name
     * The file name of the image.
     * @param channels
     * 4 for an image with alpha, 3 for one without.
     *
     * @return
     * The image, or null when it can't be read.
     */
    public BufferedImage createBufferedImage(final String name, final int channels)
    {
        try
        {
            final BufferedImage read = ImageIO.read(this.finder.findURL(name));
            final BufferedImage image = new BufferedImage(read.getWidth(), read.getHeight(),
                    channels == 4 ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            image.getGraphics().drawImage(read, 0, 0, null);
            return image;
        }
        catch(IOException e)
        {
            return null;
        }
    }
}
