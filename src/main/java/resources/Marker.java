package resources;

/**
 * Marks the folder that holds the game's images and sounds, so that a ResourceFinder can find
 * them beside this class.
 */
public class Marker
{
}
