/*
 * Holds the arguments for one deferred composable call and picks the target by kind: the
 * constructor taking a DashboardSize sets kind 1, and invoke then passes the fields to
 * renderTemperatureOverview with the composer and flags.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeferredComposable2 implements ComposeContentAction {
    public final ToolchangerSnapshot painter;
    public final PrinterSnapshot modifierSource;
    public final boolean enabled;
    public final float weight;
    public final float arrangement;
    /**
     * Holds a BodyContent for kind 0 and a DashboardSize for kind 1; the cast in the default
     * branch relies on this pairing.
     */
    public final Object content;
    public final int flags;
    public final Modifier modifierChain;
    public final ConnectionSettings state;
    public final int kind;

    public DeferredComposable2(PrinterSnapshot modifierSource, ToolchangerSnapshot painter, ConnectionSettings state, boolean enabled, float weight, float arrangement, Modifier modifier, BodyContent content, int flags) {
        this.kind = 0;
        this.modifierSource = modifierSource;
        this.painter = painter;
        this.state = state;
        this.enabled = enabled;
        this.weight = weight;
        this.arrangement = arrangement;
        this.modifierChain = modifier;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Parameter order differs from the kind 0 constructor: state comes before painter, and the
     * size comes before the booleans and floats.
     */
    public DeferredComposable2(PrinterSnapshot modifierSource, ConnectionSettings state, ToolchangerSnapshot painter, DashboardSize size, boolean enabled, float weight, float arrangement, Modifier modifier, int flags) {
        this.kind = 1;
        this.modifierSource = modifierSource;
        this.state = state;
        this.painter = painter;
        this.content = size;
        this.enabled = enabled;
        this.weight = weight;
        this.arrangement = arrangement;
        this.modifierChain = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 waits in DeferredComposable2.2.java until its name is joined.
                throw new UnsupportedOperationException("DeferredComposable2 kind " + this.kind);
            default:
                UiComposer overviewComposer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // Bit 1 is always set on the stored flags before mixing, so flags = 0 is mixed as
                // 1.
                int overviewFlags = CommonUtilsKt.mixBits(this.flags | 1);
                TemperatureOverviewKt.renderTemperatureOverview(this.modifierSource, this.state, this.painter, (DashboardSize) this.content, this.enabled, this.weight, this.arrangement, this.modifierChain, overviewComposer, overviewFlags);
                return Unit.INSTANCE;
        }
    }
}
