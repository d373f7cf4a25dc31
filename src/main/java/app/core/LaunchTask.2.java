// The rest of class LaunchTask: its default mode (the clear-state job), whose ClearStateJob is declared nowhere. It moves back
// into LaunchTask.java once that is in the build.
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

   @Override
   public final Object invoke() {
      MutableState first;
      MutableState second;
      Callback callback;
      switch (this.mode) {
         default:
            first = this.stateA;
            second = this.stateB;
            callback = this.actionA;
            ValueProvider clearProvider = this.actionB;
            ClearStateJob clearJob = new ClearStateJob(callback, clearProvider, first, second, null);
            Coroutines.launch(this.scope, null, null, clearJob, 3);
            return Unit.INSTANCE;
      }
   }
}
