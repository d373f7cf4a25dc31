/*
 * Holds every argument of the bed-mesh dashboard card so that the card can be drawn later from a
 * two-argument compose content lambda. invoke adapts the composer object and forwards the stored
 * fields, in constructor order, to DashboardCards.bedMeshCard. It then returns Unit.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DashboardSlot implements ComposeContentAction {
    public final BedMeshChartData chartData;
    public final List profiles;
    public final String activeProfile;
    public final boolean showChart;
    public final boolean busy;
    public final String selectedProfile;
    public final Callback onSelectProfile;
    public final boolean calibrateEnabled;
    public final Callback onCalibrate;
    public final boolean clearEnabled;
    public final Callback onClear;
    public final boolean saveEnabled;
    public final Callback onSave;
    public final boolean loadEnabled;
    public final Callback onLoad;
    public final double rangeValue;
    public final Callback onRangeChange;
    public final ValueProvider onClose;
    public final float chartWidth;
    public final float chartHeight;
    public final Modifier modifier;

    /**
     * Parameters map to fields in the same order. Callbacks carry the card's actions, and the
     * paired booleans gate their buttons.
     */
    public DashboardSlot(BedMeshChartData bedMeshChartData, List list, String str, boolean z, boolean z2, String str2, Callback callback, boolean z3, Callback callback2, boolean z4, Callback callback3, boolean z5, Callback callback4, boolean z6, Callback callback5, double d, Callback callback6, ValueProvider valueProvider, float f, float f2, Modifier modifier, int flags) {
        this.chartData = bedMeshChartData;
        this.profiles = list;
        this.activeProfile = str;
        this.showChart = z;
        this.busy = z2;
        this.selectedProfile = str2;
        this.onSelectProfile = callback;
        this.calibrateEnabled = z3;
        this.onCalibrate = callback2;
        this.clearEnabled = z4;
        this.onClear = callback3;
        this.saveEnabled = z5;
        this.onSave = callback4;
        this.loadEnabled = z6;
        this.onLoad = callback5;
        this.rangeValue = d;
        this.onRangeChange = callback6;
        this.onClose = valueProvider;
        this.chartWidth = f;
        this.chartHeight = f2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer2 = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // The flags passed to bedMeshCard come from the constant 1 through mixBits, not from the
        // caller's changed integer.
        int mixBits = CommonUtilsKt.mixBits(1);
        DashboardCards.bedMeshCard(this.chartData, this.profiles, this.activeProfile, this.showChart, this.busy, this.selectedProfile, this.onSelectProfile, this.calibrateEnabled, this.onCalibrate, this.clearEnabled, this.onClear, this.saveEnabled, this.onSave, this.loadEnabled, this.onLoad, this.rangeValue, this.onRangeChange, this.onClose, this.chartWidth, this.chartHeight, this.modifier, composer2, mixBits);
        return Unit.INSTANCE;
    }
}
