/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package visual.dynamic.described;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import visual.VisualizationView;
import visual.statik.TransformableContent;

/**
 * Holds contents and sprites; once started, it ticks the sprites on the Swing event thread and
 * redraws its view after each tick.
 */
public class Stage
{
    /**
     * The milliseconds between ticks.
     */
    private final int timeStep;
    /**
     * The sprites, in the order they tick.
     */
    private final List<AbstractSprite> sprites = new ArrayList<>();
    /**
     * The view that draws what is added.
     */
    private final VisualizationView view = new VisualizationView();
    /**
     * The milliseconds since the stage started.
     */
    private int time;

    /**
     * Creates a stage that ticks every timeStep milliseconds once started.
     *
     * @param timeStep
     * The milliseconds between ticks.
     */
    public Stage(final int timeStep)
    {
        this.timeStep = timeStep;
    }

    /**
     * Adds a content that is drawn in front of what is already added.
     *
     * @param content
     * The content.
     */
    public void add(final TransformableContent content)
    {
        this.view.add(content);
    }

    /**
     * Adds a sprite that is drawn in front of what is already added and ticks after the sprites
     * already added.
     *
     * @param sprite
     * The sprite.
     */
    public void add(final AbstractSprite sprite)
    {
        this.view.add(sprite);
        this.sprites.add(sprite);
    }

    /**
     * Returns the view that draws the stage.
     *
     * @return
     * The view.
     */
    public VisualizationView getView()
    {
        return this.view;
    }

    /**
     * Starts the ticks.
     */
    public void start()
    {
        new Timer(this.timeStep, e ->
        {
            this.time += this.timeStep;
            for(final AbstractSprite sprite : this.sprites)
            {
                sprite.handleTick(this.time);
            }
            this.view.repaint();
        }).start();
    }
}
