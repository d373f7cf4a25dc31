// The rest of class EffectHandler: the case blocks whose names are not joined yet. Each moves back into EffectHandler.java
// once what it uses is in the build.
package app.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;

public final class EffectHandler implements Callback {
   public final int kind;
   public final AuthStateViewModel owner;

   public EffectHandler(AuthStateViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // kind picks the behaviour. 0 and 1 build dispose callbacks, 2 disconnects, 3 resets the
      // state, and any other value watches a print job.
      switch (this.kind) {
         case 3: {
            ProfileInstallerUtils.checkNotNullParameter((Signal)value, "it");
            AuthStateViewModel owner = this.owner;
            owner.resetState();
            // readyFlag is set before the status refresh. Setup is requested only if the owner
            // still reports not ready afterwards.
            owner.readyFlag.setValue(owner.isReady());
            owner.refreshStatus();
            if (!owner.isReady()) {
               owner.requestSetup();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
