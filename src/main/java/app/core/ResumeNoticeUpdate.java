// Restart block of SpoolScreensKt.drawResumeNotice: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class ResumeNoticeUpdate implements ComposeContentAction {
    public final String subtitle;
    public final String statusText;
    public final long statusColor;
    public final boolean useToolchanger;
    /**
     * The caller's changed bitmask. invoke ORs in bit 0 before passing it through
     * updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public ResumeNoticeUpdate(String subtitle, String statusText, long statusColor, boolean useToolchanger, int changed) {
        this.subtitle = subtitle;
        this.statusText = statusText;
        this.statusColor = statusColor;
        this.useToolchanger = useToolchanger;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The first argument becomes the composer, and drawResumeNotice receives it together with
        // the four stored values unchanged.
        UiComposer composer = UiComposer.of(obj);
        SpoolScreensKt.drawResumeNotice(this.subtitle, this.statusText, this.statusColor, this.useToolchanger, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
