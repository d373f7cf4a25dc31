/*
 * Adapts a two-argument compose lambda to a single LazyUtils.renderSettings call, passing its
 * captured settings state, callbacks and flags.
 */
package app.core;

import kotlin.Unit;

public final class SettingsContentLambda implements ComposeContentAction {
    public final CloudAccount state;
    public final DocumentInfo onEvent;
    public final boolean showBack;
    public final float padding;
    public final ValueProvider onBack;
    public final boolean enabled;

    /**
     * The variant argument is accepted but not stored.
     */
    public SettingsContentLambda(CloudAccount state, DocumentInfo onEvent, boolean showBack, float padding, ValueProvider onBack, boolean enabled, int variant) {
        this.state = state;
        this.onEvent = onEvent;
        this.showBack = showBack;
        this.padding = padding;
        this.onBack = onBack;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer $composer = UiComposer.of(obj);
        ((Integer) obj2).intValue();
        // The incoming change bits are read and then ignored; renderSettings always receives the
        // bits produced by mixBits from this fixed constant.
        int $changed = CommonUtilsKt.mixBits(1769857);
        LazyUtils.renderSettings(this.state, this.onEvent, this.showBack, this.padding, this.onBack, this.enabled, $composer, $changed);
        return Unit.INSTANCE;
    }
}
