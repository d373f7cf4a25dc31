package app.core;

import androidx.compose.ui.Modifier;

/**
 * A single modifier element: the real Modifier.Element (any tests only this element, and foldIn
 * applies the action once).
 */
public interface ModifierElement extends Modifier.Element {
}
