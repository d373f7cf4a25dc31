// Restart block of SpoolScreensKt.drawFourColumnRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Holds every argument of one drawFourColumnRow call, so that invoke can run that call again with
 * the same arguments.
 */
public final class FourColumnRowUpdate implements ComposeContentAction {
    public final String slotColumn;
    public final String statusColumn;
    public final String styleColumn;
    public final String subtitleColumn;
    public final boolean isDark;
    public final boolean showTopBorder;
    /**
     * The changed mask of the original call; invoke sets its lowest bit and passes the result
     * through CommonUtilsKt.updateChangedFlags before handing it back to drawFourColumnRow.
     */
    public final int changed;

    public FourColumnRowUpdate(String slotColumn, String statusColumn, String styleColumn, String subtitleColumn, boolean isDark, boolean showTopBorder, int changed) {
        this.slotColumn = slotColumn;
        this.statusColumn = statusColumn;
        this.styleColumn = styleColumn;
        this.subtitleColumn = subtitleColumn;
        this.isDark = isDark;
        this.showTopBorder = showTopBorder;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Four strings and then two booleans in a row: the order must match drawFourColumnRow's
        // parameters exactly, because a swapped pair of the same type still compiles.
        SpoolScreensKt.drawFourColumnRow(this.slotColumn, this.statusColumn, this.styleColumn, this.subtitleColumn, this.isDark, this.showTopBorder, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
