/*
 * Captures the arguments of a temperature card and, when invoked as a composable lambda, forwards
 * them all to renderTemperatureCard with the composer and two mixed flag values.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class SpoolLayoutContent implements ComposeContentAction {
    public final ControlUiState context;
    public final PrinterController scrollState;
    public final PrinterSnapshot modifierSource;
    public final ConnectionSettings state;
    public final ToolchangerSnapshot painter;
    public final TemperatureHistoryState colors;
    public final DashboardSize content;
    public final boolean enabled;
    public final boolean visible;
    public final float weight;
    public final Modifier modifierChain;
    public final SettingsContent alignment;
    public final ValueProvider arrangement;
    public final int slotCount;

    /**
     * Several parameters are stored under different field names: uiState in context, controller in
     * scrollState, temperatureHistoryState in colors, settingsContent in alignment and
     * valueProvider in arrangement.
     */
    public SpoolLayoutContent(ControlUiState uiState, PrinterController controller, PrinterSnapshot snapshot, ConnectionSettings settings, ToolchangerSnapshot painter, TemperatureHistoryState temperatureHistoryState, DashboardSize size, boolean enabled, boolean visible, float weight, Modifier modifier, SettingsContent settingsContent, ValueProvider valueProvider, int mask, int slotCount) {
        this.context = uiState;
        this.scrollState = controller;
        this.modifierSource = snapshot;
        this.state = settings;
        this.painter = painter;
        this.colors = temperatureHistoryState;
        this.content = size;
        this.enabled = enabled;
        this.visible = visible;
        this.weight = weight;
        this.modifierChain = modifier;
        this.alignment = settingsContent;
        this.arrangement = valueProvider;
        this.slotCount = slotCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // The changed flags are always built from 1, while slotCount goes through mixBits
        // separately and is passed as the last argument.
        int changedFlags = CommonUtilsKt.mixBits(1);
        int slotFlags = CommonUtilsKt.mixBits(this.slotCount);
        ControlUiState uiState = this.context;
        PrinterController controller = this.scrollState;
        PrinterSnapshot modifierSource = this.modifierSource;
        ConnectionSettings state = this.state;
        ToolchangerSnapshot painter = this.painter;
        TemperatureHistoryState temperatureHistoryState = this.colors;
        DashboardSize content = this.content;
        SettingsContent alignment = this.alignment;
        ValueProvider arrangement = this.arrangement;
        // The local copies only line the fields up in renderTemperatureCard's parameter order;
        // enabled, visible, weight and modifierChain are read straight from the fields.
        TemperatureOverviewKt.renderTemperatureCard(uiState, controller, modifierSource, state, painter, temperatureHistoryState, content, this.enabled, this.visible, this.weight, this.modifierChain, alignment, arrangement, composer, changedFlags, slotFlags);
        return Unit.INSTANCE;
    }
}
