/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package io;

import java.net.URL;

/**
 * Finds named resources beside a class on the class path.
 */
public class ResourceFinder
{
    /**
     * The class beside which resources are looked for.
     */
    private final Class<?> base;

    /**
     * Creates a finder for the resources beside a class.
     *
     * @param base
     * The class beside which resources are looked for.
     */
    private ResourceFinder(final Class<?> base)
    {
        this.base = base;
    }

    /**
     * Creates a finder for the resources beside a class.
     *
     * @param base
     * The class beside which resources are looked for.
     *
     * @return
     * The new finder.
     */
    public static ResourceFinder createInstance(final Class<?> base)
    {
        return new ResourceFinder(base);
    }

    /**
     * Finds a resource by name.
     *
     * @param name
     * The file name of the resource.
     *
     * @return
     * Where the resource is, or null when there is none of that name.
     */
    public URL findURL(final String name)
    {
        return this.base.getResource(name);
    }
}
