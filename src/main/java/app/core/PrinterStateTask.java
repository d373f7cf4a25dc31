/*
 * Captures every value HomeHeroCard needs and replays the call when invoked, with a composer
 * derived from the first argument, then returns Unit. The constructor copies its arguments into
 * fields that are passed back in the same order, so each field must stay matched to its position
 * in the call. The rendered card depends only on these captured values and the composer.
 */
package app.core;

import kotlin.Unit;

public final class PrinterStateTask implements ComposeContentAction {
    public final boolean autoPlay;
    public final CoordinatedConnectionState dataSource;
    public final FaultDetailState options;
    public final PrinterSnapshot context;
    public final LayoutOptions layout;
    public final PrinterKey scope;
    public final ValueProvider quaternaryAction;
    public final float scale;
    public final boolean enabled;
    public final float delay;
    public final ValueProvider primaryAction;
    public final boolean collapsed;
    public final ValueProvider secondaryAction;
    public final ValueProvider tertiaryAction;
    public final boolean expanded;
    public final Callback dispatcher;
    public final boolean looping;
    public final int stateId;

    /**
     * The last parameter becomes stateId; the others fill the fields in the order HomeHeroCard
     * later receives them.
     */
    public PrinterStateTask(PrinterSnapshot printerSnapshot, CoordinatedConnectionState coordinatedConnectionState, PrinterKey printerKey, float f, boolean z, float f2, LayoutOptions layoutOptions, boolean z2, boolean z3, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3, ValueProvider valueProvider4, boolean z4, boolean z5, FaultDetailState faultDetailState, Callback callback, int i, int i2) {
        this.stateId = i2;
        this.context = printerSnapshot;
        this.dataSource = coordinatedConnectionState;
        this.scope = printerKey;
        this.scale = f;
        this.enabled = z;
        this.delay = f2;
        this.layout = layoutOptions;
        this.collapsed = z2;
        this.expanded = z3;
        this.primaryAction = valueProvider;
        this.secondaryAction = valueProvider2;
        this.tertiaryAction = valueProvider3;
        this.quaternaryAction = valueProvider4;
        this.autoPlay = z4;
        this.looping = z5;
        this.options = faultDetailState;
        this.dispatcher = callback;
    }

    @Override // ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        // The first invoke argument is turned into the composer handed to HomeHeroCard.
        UiComposer composerImpl = UiComposer.of(obj);
        // Both branches make the same call, so stateId has no effect on what is drawn.
        switch (this.stateId) {
            case 0:
                // The arguments go in this order: snapshot, connection state, key, scale, enabled,
                // delay, layout, collapsed, expanded, the four actions, autoPlay, looping, fault
                // detail, callback, composer, then mixBits(1) as the final integer.
                ComposeHelpers.HomeHeroCard(this.context, this.dataSource, this.scope, this.scale, this.enabled, this.delay, this.layout, this.collapsed, this.expanded, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.quaternaryAction, this.autoPlay, this.looping, this.options, this.dispatcher, composerImpl, CommonUtilsKt.mixBits(1));
                return Unit.INSTANCE;
            default:
                ComposeHelpers.HomeHeroCard(this.context, this.dataSource, this.scope, this.scale, this.enabled, this.delay, this.layout, this.collapsed, this.expanded, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.quaternaryAction, this.autoPlay, this.looping, this.options, this.dispatcher, composerImpl, CommonUtilsKt.mixBits(1));
                return Unit.INSTANCE;
        }
    }
}
