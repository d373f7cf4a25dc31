// A tooltip's text (ComposeContentLambda kind 6, a motion tile's tooltip): why the tile is off, else its description.
package app.core;

import kotlin.Unit;

public final class ComposeTextLambda implements ComposeContentAction {
    public final int kind;
    public final String reason;
    public final String description;

    public ComposeTextLambda(int kind, String reason, String description) {
        this.kind = kind;
        this.reason = reason;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 6: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Text(text) with every other parameter at its default.
                    ZX0.b(this.reason != null ? this.reason : this.description, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1fffe);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("ComposeTextLambda kind " + this.kind);
        }
    }
}
