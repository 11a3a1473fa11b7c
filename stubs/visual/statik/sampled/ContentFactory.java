/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package visual.statik.sampled;

import io.ResourceFinder;

import java.awt.image.BufferedImage;

/**
 * Makes contents from images.
 */
public class ContentFactory
{
    /**
     * Reads the image files.
     */
    private final ImageFactory imageFactory;

    /**
     * Creates a factory that makes contents from the images a finder finds.
     *
     * @param finder
     * Finds the image files.
     */
    public ContentFactory(final ResourceFinder finder)
    {
        this.imageFactory = new ImageFactory(finder);
    }

    /**
     * Makes a content from an image file.
     *
     * @param name
     * The file name of the image.
     * @param channels
     * 4 for an image with alpha, 3 for one without.
     * @param delayed
     * Unused. The image is always read at once.
     *
     * @return
     * The new content.
     */
    public Content createContent(final String name, final int channels, final boolean delayed)
    {
        return new Content(this.imageFactory.createBufferedImage(name, channels));
    }

    /**
     * Makes a content from an image.
     *
     * @param image
     * The image.
     * @param channels
     * Unused. The image keeps its own channels.
     * @param delayed
     * Unused. The image is already read.
     *
     * @return
     * The new content.
     */
    public Content createContent(final BufferedImage image, final int channels, final boolean delayed)
    {
        return new Content(image);
    }
}
