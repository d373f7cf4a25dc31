// Restart block of WorkbenchComposablesKt.FileOpenButton, WorkbenchComposablesKt.TimelapseOpenButton: the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Keeps the arguments of one open-button call so that invoke can run that call again with a new
 * composer. Kind 1 reruns FileOpenButton and any other kind reruns TimelapseOpenButton, and each
 * casts the stored fields back to the types its constructor took. Both constructors put the same
 * values in the same slots, and only p0's type differs, so kind must match the constructor that
 * was used or the cast of p0 fails.
 */
public final class OpenButtonRestart implements ComposeContentAction {
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p5;
    public final Object p6;
    public final int kind;

    public OpenButtonRestart(FileEntry entry, float scale, float thumbnailSize, float height, boolean showThumbnail, AR onClick, int changed, int kind) {
        this.p0 = entry;
        this.p1 = scale;
        this.p2 = thumbnailSize;
        this.p3 = height;
        this.p4 = showThumbnail;
        this.p5 = onClick;
        this.p6 = changed;
        this.kind = kind;
    }

    public OpenButtonRestart(Timelapse timelapse, float scale, float thumbnailSize, float height, boolean showThumbnail, AR onClick, int changed, int kind) {
        this.p0 = timelapse;
        this.p1 = scale;
        this.p2 = thumbnailSize;
        this.p3 = height;
        this.p4 = showThumbnail;
        this.p5 = onClick;
        this.p6 = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 1:
                // p6 holds the caller's changed mask, and ORing 1 into it before
                // updateChangedFlags makes the rerun recompose instead of skipping.
                WorkbenchComposablesKt.FileOpenButton((FileEntry) this.p0, (Float) this.p1, (Float) this.p2, (Float) this.p3, (Boolean) this.p4, (AR) this.p5, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p6 | 1));
                break;
            default:
                WorkbenchComposablesKt.TimelapseOpenButton((Timelapse) this.p0, (Float) this.p1, (Float) this.p2, (Float) this.p3, (Boolean) this.p4, (AR) this.p5, composer, CommonUtilsKt.updateChangedFlags((Integer) this.p6 | 1));
                break;
        }
        // Unit is returned because the runtime calls this as a two-argument function that yields a
        // value.
        return Unit.INSTANCE;
    }
}
