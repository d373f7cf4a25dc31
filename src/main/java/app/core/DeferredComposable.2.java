// The rest of class DeferredComposable: variant 1, the restart block of ComposeWidgets.ToggleRow, which is not in the build
// and which nothing else calls (its constructor is back in DeferredComposable.java). It moves back into
// DeferredComposable.java once ToggleRow is joined.
package app.core;

import kotlin.Unit;

/**
 * Variant 0 renders a MacroChoiceCard with a String detail. Variant 1 renders a ToggleRow with an
 * iu icon in detail.
 */
public final class DeferredComposable implements FR {
    public final int variant;
    public final String label;
    public final Object detail;
    public final boolean checked;
    public final boolean enabled;
    public final AR onClick;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.variant) {
            // Any variant other than 0 renders the toggle row and casts detail to iu.
            default: {
                UiComposer composer = UiComposer.of(obj);
                int changed = Mo.B(this.changedFlags | 1);
                ComposableContent2 icon = (ComposableContent2) this.detail;
                int defaults = this.defaultFlags;
                ComposeWidgets.ToggleRow(this.label, this.checked, this.onClick, this.enabled, icon, composer, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
