package app.core;

import kotlin.Unit;

public final class ScreenContent implements ComposeContentAction {
    public final ScreenKind kind;
    public final float maxHeight;
    public final boolean isLoading;
    public final boolean state;
    public final ClearCallback extra;
    public final ClearCallback content;
    public final ClearCallback action;
    public final boolean flag;
    public final ClearCallback onDismiss;

    /**
     * changedFlags is accepted but not stored.
     */
    public ScreenContent(ScreenKind kind, float maxHeight, boolean isLoading, boolean state, ClearCallback extra, ClearCallback content, ClearCallback action, boolean flag, ClearCallback onDismiss, int changedFlags) {
        this.kind = kind;
        this.maxHeight = maxHeight;
        this.isLoading = isLoading;
        this.state = state;
        this.extra = extra;
        this.content = content;
        this.action = action;
        this.flag = flag;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).intValue();
        // The incoming Integer is ignored; the flags passed to render come from mixBits(1) alone.
        int bitsection1 = CommonUtilsKt.mixBits(1);
        WorkbenchComposablesKt.render(this.kind, this.maxHeight, this.isLoading, this.state, this.extra, this.content, this.action, this.flag, this.onDismiss, composer, bitsection1);
        return Unit.INSTANCE;
    }
}
