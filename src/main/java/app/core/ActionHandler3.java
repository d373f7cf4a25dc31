/*
 * Adapts a ValueProvider into a one-argument Callback whose behaviour is fixed by the mode given
 * at construction. Modes 0, 1 and 2 call the provider only for its effect and return Unit. Mode 3
 * and every other mode return the provider's value cast to PackedOffset. The argument is cast to a
 * mode-specific type but never read.
 */
package app.core;

import kotlin.Unit;

public final class ActionHandler3 implements Callback {
    public final int mode;
    public final ValueProvider callback;

    public ActionHandler3(ValueProvider lambda, int i) {
        this.mode = i;
        this.callback = lambda;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                // Only mode 0 checks the argument for null.
                ProfileInstallerUtils.checkNotNullParameter((KeyboardScope)object, "$this$KeyboardActions");
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                PackedOffset offset = (PackedOffset)object;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                GestureInput input = (GestureInput)object;
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                ScreenDensity density = (ScreenDensity)object;
                return (PackedOffset)this.callback.invoke();
            }
            default: {
                ScreenDensity density = (ScreenDensity)object;
                return (PackedOffset)this.callback.invoke();
            }
        }
    }
}
