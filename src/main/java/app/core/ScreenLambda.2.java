// The rest of class ScreenLambda: its default kind (MapUtils.renderBackButton, a composable whose body is not in the
// build), whose names are not joined yet. It moves back into ScreenLambda.java once what it uses is in the build.
package app.core;

import kotlin.Unit;

public final class ScreenLambda implements ComposeContentAction {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {
            default : {

                UiComposer composer = UiComposer.of(arg1);
                int i = 1 | this.changed;
                int mixBits = CommonUtilsKt.mixBits(i);
                MapUtils.renderBackButton(this.primaryText, this.secondaryText, this.amount, this.provider, composer, mixBits);
                return Unit.INSTANCE;

            }
        }
    }
}
