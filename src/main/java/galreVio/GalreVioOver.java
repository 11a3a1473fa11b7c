package galreVio;

import io.ResourceFinder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.Timer;

import resources.Marker;

import visual.statik.sampled.ImageFactory;

/**
 * Displays the game over animation on the pane.
 */
public abstract class GalreVioOver
{

    /**
     * Finder for the images.
     */
    private static ResourceFinder finder;
    /**
     * Imports the image.
     */
    private static ImageFactory imageFactory;
    /**
     * Storage for all the icons.
     */
    private static ImageIcon[] imageIcons;

    /**
     * Updates the images until all 6 have played.
     *
     * @param endType
     * A type of win or lose depending on how the game comes to an end.
     */
    protected static void gameOver(final int endType)
    {
        // Images are reloaded on every call. An endType of 1 means a win; any other value means a
        // loss.
        finder = ResourceFinder.createInstance(Marker.class);
        imageFactory = new ImageFactory(finder);
        imageIcons = new ImageIcon[6];
        final String screenType;
        // The game was won.
        if(endType == 1)
        {
            screenType = "win-screen";
        }
        // The game was lost.
        else
        {
            screenType = "lose-screen";
        }
        for(int i = 0; i < 6; i++)
        {
            // This loads files such as lose-screen1.png through lose-screen6.png.
            final BufferedImage image = imageFactory.createBufferedImage(screenType + (i + 1) + ".png", 4);
            imageIcons[i] = new ImageIcon(image);
        }
        FishyApplication.gameOverLabel.setIcon(imageIcons[0]);
        // There are 200 ms between frames. The first frame shows at once, and the other five
        // follow over about one second.
        final int frameDelay = 200;
        final ActionListener iconSetter = new ActionListener()
        {
            int index = 0;

            @Override
            public void actionPerformed(final ActionEvent evt)
            {
                this.index++;
                // The tick after the sixth frame stops the timer and leaves that frame on screen.
                if(this.index < 6)
                {
                    FishyApplication.gameOverLabel.setIcon(imageIcons[this.index]);
                }
                else
                {
                    ((Timer) evt.getSource()).stop();
                }
            }
        };
        FishyApplication.gameOverLabel.setVisible(true);
        new Timer(frameDelay, iconSetter).start();
    }
}
