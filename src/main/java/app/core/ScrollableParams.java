/*
 * Holds the arguments for one drawAgentDevice call and replays them as a composable lambda. invoke
 * takes the composer and an Integer, and passes the stored values with the flags, with bit 0
 * forced on, through mixBits.
 */
package app.core;

import kotlin.Unit;

public final class ScrollableParams implements ComposeContentAction {
    public final int flags;
    public final boolean selected;
    public final float elevation;
    public final boolean compact;
    public final boolean interactive;
    public final AgentConfig enabled;
    public final PrinterSnapshot snapshot;
    public final ValueProvider leadingContent;
    public final ValueProvider centerContent;
    public final ValueProvider trailingContent;

    public ScrollableParams(AgentConfig agentConfig, boolean selected, PrinterSnapshot printerSnapshot, float elevation, boolean compact, boolean interactive, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3, int flags) {
        this.enabled = agentConfig;
        this.selected = selected;
        this.snapshot = printerSnapshot;
        this.elevation = elevation;
        this.compact = compact;
        this.interactive = interactive;
        this.leadingContent = valueProvider;
        this.centerContent = valueProvider2;
        this.trailingContent = valueProvider3;
        this.flags = flags;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // Bit 0 is always set before mixing; for example flags 6 becomes 7.
        int iMixBits = CommonUtilsKt.mixBits(this.flags | 1);
        ComposeHelpers.drawAgentDevice(this.enabled, this.selected, this.snapshot, this.elevation, this.compact, this.interactive, this.leadingContent, this.centerContent, this.trailingContent, composer, iMixBits);
        return Unit.INSTANCE;
    }
}
