/*
 * Compose content that draws a FileEntryCard from the values it captured. The composer is the
 * first argument and an Integer comes second. On every call it forwards the stored fields, in
 * constructor order, together with the composer.
 */
package app.core;

import kotlin.Unit;

public final class ScreenContent implements ComposeContentAction {
    public final FileEntry kind;
    public final float maxHeight;
    public final boolean isLoading;
    public final boolean state;
    public final AR extra;
    public final AR content;
    public final AR action;
    public final boolean flag;
    public final AR onDismiss;

    /**
     * changedFlags is accepted but not kept in a field.
     */
    public ScreenContent(FileEntry kind, float maxHeight, boolean isLoading, boolean state, AR extra, AR content, AR action, boolean flag, AR onDismiss, int changedFlags) {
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
        // The incoming Integer is ignored; the flags passed to FileEntryCard come from mixBits(1) alone.
        int bitsection1 = CommonUtilsKt.mixBits(1);
        // Fields go out in the same order the constructor received them.
        WorkbenchComposablesKt.FileEntryCard(this.kind, this.maxHeight, this.isLoading, this.state, this.extra, this.content, this.action, this.flag, this.onDismiss, composer, bitsection1);
        return Unit.INSTANCE;
    }
}
