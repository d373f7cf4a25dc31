/*
 * Captured arguments for a deferred composable call, replayed when i is invoked with a composer
 * and change flags. variant records which constructor built the object: 0 for the form with a
 * String detail, 1 for the form taking a ComposableContent2. Variant 0 renders through
 * AppUtils.macroItem.
 */
package app.core;

import kotlin.Unit;

public final class DeferredComposable implements FR {
    public final int variant;
    public final String label;
    /**
     * Holds a String for variant 0 and a ComposableContent2 for variant 1, hence the Object type.
     */
    public final Object detail;
    public final boolean checked;
    public final boolean enabled;
    public final AR onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public DeferredComposable(String label, String detail, boolean checked, boolean enabled, AR onClick, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.label = label;
        this.detail = detail;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public DeferredComposable(String label, boolean checked, AR onClick, boolean enabled, ComposableContent2 detail, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.label = label;
        this.checked = checked;
        this.onClick = onClick;
        this.enabled = enabled;
        this.detail = detail;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                UiComposer composer = UiComposer.of(obj);
                // The stored flags get bit 0 set before Mo.B; the incoming obj2 is not read in
                // this branch.
                int changed = Mo.B(this.changedFlags | 1);
                AR onClick = this.onClick;
                int defaults = this.defaultFlags;
                // The cast of detail to String holds because only the first constructor sets
                // variant 0.
                AppUtils.macroItem(this.label, (String) this.detail, this.checked, this.enabled, onClick, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            default:
                // Variant 1 (ToggleRow) waits in DeferredComposable.2.java until its name is joined.
                throw new UnsupportedOperationException("DeferredComposable variant " + this.variant);
        }
    }
}
