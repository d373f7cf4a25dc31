package app.core;

import androidx.compose.ui.geometry.Rect;

/**
 * One-method contract; implementers return the current focus rectangle as a Rect.
 */
public interface EmbeddedViewFocusProvider {
    Rect getEmbeddedViewFocusRect();
}
