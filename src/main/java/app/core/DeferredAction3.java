/*
 * Holds the arguments of a deferred panel composable and replays them when invoked with a
 * composer. The two constructors take the same types in different orders and fix variant: the
 * first sets 0, which invoke sends to ProfileInstallerUtils.renderColorPanel, the second sets 1,
 * which goes to MiscUtils.renderTransitionContent. Each branch takes the composer from the first
 * argument and forces the lowest bit of changed before mixBits; only variant 1 also runs defaults
 * through mixBits.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeferredAction3 implements ComposeContentAction {
    public final boolean enabled;
    public final PanelContent content;
    public final Callback callback;
    /**
     * changed and defaults are bit flags passed on to the renderer; defaults reaches variant 0
     * unchanged.
     */
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final LazyListState flingState;
    public final Theme theme;
    public final PanelStyle style;
    public final PanelState state;
    public final Params params;
    public final int variant;

    /**
     * Parameter order here is style, state, params; the other constructor takes params, enabled,
     * content, state, style, so the order of arguments at a call site decides which renderer runs.
     */
    public DeferredAction3(
            Modifier modifier,
            LazyListState flingState,
            Theme theme, PanelStyle style,
            PanelState state, Params params,
            boolean enabled,
            PanelContent content,
            Callback callback, int changed,
            int defaults
    ) {
        this.variant = 0;
        this.modifier = modifier;
        this.flingState = flingState;
        this.theme = theme;
        this.style = style;
        this.state = state;
        this.params = params;
        this.enabled = enabled;
        this.content = content;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public DeferredAction3(
            Modifier modifier,
            LazyListState flingState,
            Theme theme,
            Params params, boolean enabled,
            PanelContent content,
            PanelState state, PanelStyle style,
            Callback callback,
            int changed, int defaults
    ) {
        this.variant = 1;
        this.modifier = modifier;
        this.flingState = flingState;
        this.theme = theme;
        this.params = params;
        this.enabled = enabled;
        this.content = content;
        this.state = state;
        this.style = style;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // The second argument must be an Integer or the cast that follows throws; a null
                // one fails on getClass, and its value is not used otherwise.
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // Bit 0 is set before mixing: for example changed 6 becomes 7.
                int i = changed | 1;
                int mixBits = CommonUtilsKt.mixBits(i);
                int defaults = this.defaults;
                PanelStyle style = this.style;
                PanelState state = this.state;
                Params params = this.params;
                boolean enabled = this.enabled;
                // Arguments are reordered to match renderColorPanel: mixed changed and raw
                // defaults first, then content, style, state, composer, params, callback,
                // flingState, modifier, theme and enabled.
                ProfileInstallerUtils.renderColorPanel(
                        mixBits, defaults, this.content, style, state, composer, params,
                        this.callback, this.flingState,
                        this.modifier,
                        this.theme,
                        enabled
                );
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                int i = changed | 1;
                int mixBits = CommonUtilsKt.mixBits(i);
                // Unlike variant 0, defaults is mixed here as well before being passed.
                int mixBits2 = CommonUtilsKt.mixBits(this.defaults);
                PanelStyle style = this.style;
                Callback callback = this.callback;
                Modifier modifier = this.modifier;
                LazyListState flingState = this.flingState;
                Theme theme = this.theme;
                Params params = this.params;
                boolean enabled = this.enabled;
                MiscUtils.renderTransitionContent(
                        mixBits, mixBits2,
                        this.content, style,
                        this.state,
                        composer, params, callback, flingState, modifier, theme, enabled
                );
                return Unit.INSTANCE;
            }
        }
    }
}
