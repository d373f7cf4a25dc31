/*
 * Base class for inputs registered with a dispatcher. finishInput requires a dispatcher and then,
 * if this input is the dispatcher's active one with priority -1, clears the active input, handler
 * and priority, notifies the handler (or runs the default back action when none is found), and
 * sets the state flow to null. It always ends by marking the input inactive.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class DispatchedInput {
   public boolean isActive;
   /**
    * Null until the input is added to a dispatcher; finishInput throws IllegalStateException while
    * it is null.
    */
   public io.sentry.android.core.ae dispatcher;

   public final void finishInput() {
      io.sentry.android.core.ae dispatcher = this.dispatcher;
      if (dispatcher == null) {
         throw new IllegalStateException("This input is not added to any dispatcher.");
      } else {
         if (!this.isActive) {
            dispatcher.h(this, null);
         }

         InputDispatchState dispatchState = (InputDispatchState)dispatcher.h;
         if (this.equals(dispatchState.activeInput)) {
            int priority = dispatchState.activePriority;
            // Only an active input at priority -1 is finished here; for any other priority the
            // active fields are left as they are.
            if (-1 == priority) {
               EventHandler handler = dispatchState.activeHandler;
               if (handler == null) {
                  // When no handler is cached, one is looked up for priority -1; if that also
                  // yields null, the default back action runs.
                  handler = dispatchState.findHandler(-1);
               }

               // The active fields are cleared before any callback runs, so code reached from the
               // handler finds no active input.
               dispatchState.activeHandler = null;
               dispatchState.activePriority = 0;
               dispatchState.activeInput = null;
               Unit result = Unit.INSTANCE;
               // With no handler left, fall back to the dispatcher's default action
               if (handler == null) {
                  ((BackDispatcher)((io.sentry.B2)dispatcher.g).h).onBack.run();
               } else {
                  handler.lastEvent = result;
                  handler.onEventCompleted();
               }

               MutableStateFlow state = dispatchState.state;
               // The flow is set to null after the handler has run, so collectors see the finish
               // only once it has been handled.
               state.setValue(null, result);
            }
         }

         // Reached on every path that does not throw, including when this input was not the active
         // one.
         this.isActive = false;
      }
   }

   /**
    * Empty hook that subclasses override to react when their enabled state changes.
    */
   public void onEnabledChanged(boolean enabled) {
   }
}
