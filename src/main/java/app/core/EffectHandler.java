/*
 * A one-argument callback whose behaviour is chosen by kind. Kinds 0 and 1 take a DisposableEffect
 * scope and return an ActionCallback tied to the same owner and kind. Kind 2 launches a disconnect
 * coroutine in the owner's view-model scope for a non-null string. Kind 3 throws. Any other kind
 * starts the print monitor once a job is printing or paused.
 */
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
      switch (this.kind) {
         case 0:
            ProfileInstallerUtils.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
            return new ActionCallback(this.owner, 0);
         case 1:
            ProfileInstallerUtils.checkNotNullParameter((DisposableEffectScope)value, "$this$DisposableEffect");
            return new ActionCallback(this.owner, 1);
         case 2: {
            String text = (String)value;
            // A null string launches nothing and just returns Unit.
            if (text != null) {
               AuthStateViewModel owner = this.owner;
               Coroutines.launch(SizeModifiers.viewModelScope(owner), null, null, new DisconnectCoroutine(owner, text, null), 3);
            }

            return Unit.INSTANCE;
         }
         case 3:
             // Kind 3 is in EffectHandler.2.java until the names it uses are joined.
             throw new UnsupportedOperationException("EffectHandler kind " + this.kind);
         default: {
            PrintStatus state = ((MonitoredPrintJob)value).state;
            if (state == PrintStatus.PRINTING || state == PrintStatus.PAUSED) {
               AuthStateViewModel owner = this.owner;
               // The flag is set before the launch, so later PRINTING or PAUSED updates don't
               // start a second monitor while it stays true.
               if (!owner.monitorStarted) {
                  owner.monitorStarted = true;
                  Coroutines.launch(SizeModifiers.viewModelScope(owner), null, null, new StartPrintMonitorAction(owner, null), 3);
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
