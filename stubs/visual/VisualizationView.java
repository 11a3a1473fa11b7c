/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package visual;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import visual.statik.TransformableContent;

/**
 * The Swing component that draws a stage's contents in the order they were added. It is not
 * opaque, so components laid over it in the same container stay visible when it is redrawn.
 */
public class VisualizationView extends JComponent
{
    /**
     * A generated ID that allows the class to be uniquely identified.
     */
    private static final long serialVersionUID = 1L;
    /**
     * What is drawn, back to front.
     */
    private final List<TransformableContent> contents = new ArrayList<>();

    /**
     * Adds a content in front of those already added.
     *
     * @param content
     * The content to draw.
     */
    public void add(final TransformableContent content)
    {
        this.contents.add(content);
    }

    /**
     * Draws every content, back to front.
     *
     * @param g
     * Where to draw.
     */
    @Override
    protected void paintComponent(final Graphics g)
    {
        for(final TransformableContent content : this.contents)
        {
            content.render(g);
        }
    }
}
