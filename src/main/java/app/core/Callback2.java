/*
 * Callback interface whose single method receives a DrawScope to draw into.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface Callback2 {
    void onEvent(DrawScope scope);
}
