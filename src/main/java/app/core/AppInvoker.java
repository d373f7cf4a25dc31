/*
 * Composable content lambda that captures seven values and, when invoked with a composer, renders
 * the deck dialog from them and returns Unit.
 */
package app.core;

public final class AppInvoker implements ComposeContentAction {
    public final ValueProvider source;
    public final boolean enabled;
    public final boolean visible;
    public final boolean alwaysOn;
    public final ComposableContent2 config;
    public final int requestCode;
    public final int maxItems;

    public AppInvoker(ValueProvider source, boolean enabled, boolean visible, boolean alwaysOn, ComposableContent2 config, int requestCode, int maxItems) {
        this.source = source;
        this.enabled = enabled;
        this.visible = visible;
        this.alwaysOn = alwaysOn;
        this.config = config;
        this.requestCode = requestCode;
        this.maxItems = maxItems;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        int i = ((Integer) intValue).intValue();
        UiComposer composer2 = UiComposer.of(composer);
        // The changed flags passed on are requestCode with its lowest bit forced on, run through
        // mixBits; maxItems goes through unchanged as the last argument.
        int changed = CommonUtilsKt.mixBits(requestCode | 1);
        int stateMask = maxItems;
        DeckComponents.deckDialog(source, enabled, visible, alwaysOn, config, composer2, changed, stateMask);
        return UnitValue.INSTANCE;
    }
}
