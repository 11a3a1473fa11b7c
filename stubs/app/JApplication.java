/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package app;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * An application that fills a content pane in init and shows it in a window.
 */
public abstract class JApplication implements Runnable
{
    /**
     * The pane that init fills and the window shows.
     */
    private final JPanel contentPane;

    /**
     * Creates an application whose window has a content area of the given size.
     *
     * @param args
     * Unused. Command-line arguments to the program.
     * @param width
     * The width of the content area.
     * @param height
     * The height of the content area.
     */
    public JApplication(final String[] args, final int width, final int height)
    {
        this.contentPane = new JPanel();
        this.contentPane.setPreferredSize(new Dimension(width, height));
    }

    /**
     * Fills the content pane.
     */
    public abstract void init();

    /**
     * Returns the pane that init fills.
     *
     * @return
     * The content pane.
     */
    public Container getContentPane()
    {
        return this.contentPane;
    }

    /**
     * Runs init and shows the content pane in a window that ends the program when closed.
     */
    @Override
    public void run()
    {
        this.init();
        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(this.contentPane);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Runs an application on the Swing event thread.
     *
     * @param application
     * The application to run.
     */
    public static void invokeInEventDispatchThread(final Runnable application)
    {
        SwingUtilities.invokeLater(application);
    }
}
