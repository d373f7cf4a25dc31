package app.core;

/**
 * Provides an animation spec and its duration, both read during composition.
 */
public interface AnimationSpec2 {
    AnimationSpec createSpec(Composer composer);

    long getDurationMillis(Composer composer);
}
