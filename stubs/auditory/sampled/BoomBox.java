/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package auditory.sampled;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;

/**
 * Plays a sound.
 */
public class BoomBox
{
    /**
     * The sound to play.
     */
    private final BufferedSound sound;
    /**
     * The line the sound plays on, opened at the first start.
     */
    private Clip clip;

    /**
     * Creates a BoomBox for a sound.
     *
     * @param sound
     * The sound to play.
     */
    public BoomBox(final BufferedSound sound)
    {
        this.sound = sound;
    }

    /**
     * Plays the sound from its beginning, without waiting for it to end.
     *
     * @throws LineUnavailableException
     * If no audio line can be had.
     */
    public void start() throws LineUnavailableException
    {
        try
        {
            if(this.clip == null)
            {
                final Clip opened = AudioSystem.getClip();
                opened.open(this.sound.format, this.sound.data, 0, this.sound.data.length);
                this.clip = opened;
            }
            this.clip.stop();
            this.clip.setFramePosition(0);
            this.clip.start();
        }
        catch(IllegalArgumentException e)
        {
            // Java Sound answers so when the machine has no sound device.
            throw new LineUnavailableException(e.getMessage());
        }
    }
}
