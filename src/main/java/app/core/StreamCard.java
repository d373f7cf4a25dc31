/*
 * Two-argument callback that holds the arguments for DeckComponents.printerHeader and replays that
 * call with the composer it receives, returning Unit. The stored values are fixed at construction,
 * so each invocation renders the same header with the same flags.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Both variants call printerHeader identically; variant only selects the branch.
 */
public final class StreamCard implements FR {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final PrinterSnapshot snapshot;
    public final float elevation;
    public final Modifier modifier;
    public final ConnectionRoute route;
    public final CoordinatedConnectionState state;
    public final boolean enabled;
    public final float width;
    public final float height;
    public final ComposableContent2 content;
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;

    /**
     * variant comes last in the constructor but is assigned first; paddingStart, paddingEnd and
     * paddingTop are passed on as the three trailing int arguments of printerHeader, not used as
     * layout values here.
     */
    public StreamCard(String title, String subtitle, PrinterSnapshot snapshot, float elevation, Modifier modifier, ConnectionRoute route, CoordinatedConnectionState state, boolean enabled, float width, float height, ComposableContent2 content, int paddingStart, int paddingEnd, int paddingTop, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.snapshot = snapshot;
        this.elevation = elevation;
        this.modifier = modifier;
        this.route = route;
        this.state = state;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.content = content;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
    }

    @Override
    public final Object i(Object composer, Object changedValue) {
        UiComposer composer2 = UiComposer.of(composer);
        switch (this.variant) {
            case 0: {
                ((Integer) changedValue).getClass();
                // Only paddingStart gets bit 0 forced on before Mo.B; paddingEnd goes through Mo.B
                // unchanged and paddingTop is passed raw. Example: paddingStart 6 becomes 7.
                int flags = Mo.B(this.paddingStart | 1);
                int flags1 = Mo.B(this.paddingEnd);
                DeckComponents.printerHeader(this.title, this.subtitle, this.snapshot, this.elevation, this.modifier, this.route, this.state, this.enabled, this.width, this.height, this.content, composer2, flags, flags1, this.paddingTop);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedValue).getClass();
                int flags = Mo.B(this.paddingStart | 1);
                int flags1 = Mo.B(this.paddingEnd);
                DeckComponents.printerHeader(this.title, this.subtitle, this.snapshot, this.elevation, this.modifier, this.route, this.state, this.enabled, this.width, this.height, this.content, composer2, flags, flags1, this.paddingTop);
                return Unit.INSTANCE;
            }
        }
    }
}
