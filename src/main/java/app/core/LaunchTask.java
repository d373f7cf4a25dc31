/*
 * Zero-argument action that starts a coroutine in the captured scope and returns Unit at once,
 * without waiting for the launched work. Mode 0 launches a LoadingTask2 built from the two
 * callbacks and two states. Any other mode launches a ClearStateJob built from the same four
 * values.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTask implements ValueProvider {
   public final int mode;
   public final CoroutineScope scope;
   public final Callback actionA;
   public final ValueProvider actionB;
   public final MutableState stateA;
   public final MutableState stateB;

   public LaunchTask(CoroutineScope scope, Callback actionA, ValueProvider actionB, MutableState stateA, MutableState stateB, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.actionA = actionA;
      this.actionB = actionB;
      this.stateA = stateA;
      this.stateB = stateB;
   }

   @Override
   public final Object invoke() {
      // Every non-zero mode takes the default branch, so only 0 selects the loading path.
      switch (this.mode) {
         case 0:
            MutableState first = this.stateA;
            MutableState second = this.stateB;
            Callback callback = this.actionA;
            ValueProvider provider = this.actionB;
            // LoadingTask2 takes the callback, the provider and then the two states in this order.
            // Swapping stateA and stateB would give each state the other's role.
            LoadingTask2 loadingTask = new LoadingTask2(callback, provider, first, second);
            // LoadingTask2's suspend invoke as the launched block (the scope argument is unused).
            Coroutines.launch(this.scope, null, null, (launchScope, continuation) -> loadingTask.invoke((kotlin.coroutines.Continuation) continuation), 3);
            return Unit.INSTANCE;
         default:
            first = this.stateA;
            second = this.stateB;
            callback = this.actionA;
            ValueProvider clearProvider = this.actionB;
            // ClearStateJob takes the same four values plus a trailing null argument.
            ClearStateJob clearJob = new ClearStateJob(callback, clearProvider, first, second, null);
            Coroutines.launch(this.scope, null, null, clearJob, 3);
            return Unit.INSTANCE;
      }
   }
}
