/*
 * Describes an action that `apply` turns into a precomposed slot handle, which can be cancelled
 * and reports whether it is complete.
 */
package app.core;

import androidx.compose.ui.layout.SubcomposeLayoutState;

public interface CancellableAction {
   SubcomposeLayoutState.PrecomposedSlotHandle apply();

   void cancel();

   boolean isComplete();

   boolean handles(androidx.compose.runtime.ShouldPauseCallback event);
}
