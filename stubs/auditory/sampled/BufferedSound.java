/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package auditory.sampled;

import javax.sound.sampled.AudioFormat;

/**
 * A sound held in memory.
 */
public class BufferedSound
{
    /**
     * The format of the samples.
     */
    final AudioFormat format;
    /**
     * The samples, in that format.
     */
    final byte[] data;

    /**
     * Creates a sound from its samples.
     *
     * @param format
     * The format of the samples.
     * @param data
     * The samples, in that format.
     */
    BufferedSound(final AudioFormat format, final byte[] data)
    {
        this.format = format;
        this.data = data;
    }
}
