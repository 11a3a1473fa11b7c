/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package auditory.sampled;

import io.ResourceFinder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Makes sounds from audio files that a ResourceFinder finds, or from numbers.
 */
public class BufferedSoundFactory
{
    /**
     * The samples a second of a sound made from numbers.
     */
    private static final float SAMPLE_RATE = 44100.0f;
    /**
     * Finds the audio files.
     */
    private final ResourceFinder finder;

    /**
     * Creates a factory that reads the audio files a finder finds.
     *
     * @param finder
     * Finds the audio files.
     */
    public BufferedSoundFactory(final ResourceFinder finder)
    {
        this.finder = finder;
    }

    /**
     * Reads a sound from an audio file.
     *
     * @param name
     * The file name of the sound.
     *
     * @return
     * The sound.
     *
     * @throws IOException
     * If there is no such file or it can't be read.
     * @throws UnsupportedAudioFileException
     * If the file is not audio.
     */
    public BufferedSound createBufferedSound(final String name) throws IOException, UnsupportedAudioFileException
    {
        final URL url = this.finder.findURL(name);
        if(url == null)
        {
            throw new FileNotFoundException(name);
        }
        try(AudioInputStream in = AudioSystem.getAudioInputStream(url))
        {
            return new BufferedSound(in.getFormat(), in.readAllBytes());
        }
    }

    /**
     * Makes a tone of freqMin hertz whose amplitude ampMag swings at ampFreq hertz, freqCount
     * 16-bit samples long.
     *
     * @param freqMin
     * The frequency of the tone, in hertz.
     * @param freqCount
     * The number of samples.
     * @param ampMag
     * The largest amplitude.
     * @param ampFreq
     * The frequency at which the amplitude swings, in hertz.
     *
     * @return
     * The tone.
     */
    public BufferedSound createBufferedSound(final double freqMin, final int freqCount, final float ampMag, final double ampFreq)
    {
        final ByteBuffer samples = ByteBuffer.allocate(freqCount * 2).order(ByteOrder.LITTLE_ENDIAN);
        for(int i = 0; i < freqCount; i++)
        {
            final double t = i / SAMPLE_RATE;
            samples.putShort((short) (ampMag * Math.sin(2 * Math.PI * freqMin * t) * Math.cos(2 * Math.PI * ampFreq * t)));
        }
        return new BufferedSound(new AudioFormat(SAMPLE_RATE, 16, 1, true, false), samples.array());
    }
}
