// The rest of class ApiCall: the modes other than 0 and 1 that render payload as composable text, whose composables are not joined
// yet. Each moves back into ApiCall.java once what it calls is in the build.
package app.core;

import kotlin.Unit;

public final class ApiCall implements ComposeContentAction {
    public final Object invoke(Object composer, Object p) {
        Unit result = Unit.INSTANCE;
        switch (mode) {
            case 2: {
                UiComposer composer2 = UiComposer.of(composer);
                PrinterComposables.labelContent(payload, composer2, CommonUtilsKt.changedFlags(7));
                return result;
            }
            // Every mode other than 0, 1 and 2 renders detailContent.
            default: {
                UiComposer composer2 = UiComposer.of(composer);
                PrinterComposables.detailContent(payload, composer2, CommonUtilsKt.changedFlags(7));
                return result;
            }
        }
    }
}
