package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * Marker interface that adds no members to FiniteAnimationSpec (the transition's animation spec).
 */
public interface ModelMarker extends FiniteAnimationSpec {
}
