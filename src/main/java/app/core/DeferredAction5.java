/*
 * Composable action that renders a tag string in one of two ways. The two-argument constructor
 * sets kind 1, and the three-argument one sets kind 0; its last argument only selects that
 * constructor.
 */
package app.core;

import kotlin.Unit;

public final class DeferredAction5 implements ComposeContentAction {
    public final int kind;
    public final String tag;
    public final int flags;

    public DeferredAction5(String str, int i) {
        this.kind = 1;
        this.tag = str;
        this.flags = i;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Number) obj2).intValue();
                Coroutines.renderTag(this.tag, this.flags, composer, CommonUtilsKt.mixBits(7));
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Number) obj2).intValue();
                // Sets bit 0 of flags before mixing, so flags 6 is passed as 7 and flags 7 stays
                // 7.
                AppUtils.renderText(this.tag, composer2, CommonUtilsKt.mixBits(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public DeferredAction5(String str, int i, int i2) {
        this.kind = 0;
        this.tag = str;
        this.flags = i;
    }
}
