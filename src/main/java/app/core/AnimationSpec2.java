/*
 * Declares how a caller builds a Compose animation spec and reports its duration, both computed
 * with a composer.
 */
package app.core;
import androidx.compose.animation.core.AnimationSpec;

public interface AnimationSpec2 {
    AnimationSpec createSpec(UiComposer composer);

    long getDurationMillis(UiComposer composer);
}
