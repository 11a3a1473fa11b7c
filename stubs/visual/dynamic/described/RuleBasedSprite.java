/*
 * Small working replacement, in stubs/, for the outside library that the game was written for;
 * it is not that library.
 */
package visual.dynamic.described;

import visual.statik.TransformableContent;

/**
 * A sprite that is always drawn as one content and whose handleTick applies its rules.
 */
public abstract class RuleBasedSprite extends AbstractSprite
{
    /**
     * The content the sprite is drawn as.
     */
    private final TransformableContent content;

    /**
     * Creates a sprite drawn as a content.
     *
     * @param content
     * The content the sprite is drawn as.
     */
    public RuleBasedSprite(final TransformableContent content)
    {
        this.content = content;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TransformableContent getContent()
    {
        return this.content;
    }
}
