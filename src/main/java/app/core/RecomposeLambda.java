/*
 * Restart lambda for a composable call. It holds the two arguments, the content and the change
 * flags of an earlier call. When invoked with a composer, it calls that function again. Variant 0
 * redraws an item; any other variant redraws a layout.
 */
package app.core;

import kotlin.Unit;

public final class RecomposeLambda extends LambdaBase implements ComposeContentAction {
    public final int variant;
    public final Object first;
    public final Object second;
    public final ComposeContentAction content;
    public final int changed;

    public RecomposeLambda(Object first, Object second, ComposeContentAction content, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Only the first argument is used, as the composer; the second is ignored.
        UiComposer composer = UiComposer.of(obj);
        switch (variant) {
            case 0: {
                // Bit 1 is set on the stored changed flags before ComposeFlags.update derives the
                // flags for the repeated call.
                int flags = ComposeFlags.update(this.changed | 1);
                ItemContent itemContent = (ItemContent) this.content;
                PrintDeckHelpers.drawItem((ItemModel) this.first, (ItemStyle) this.second, itemContent, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeFlags.update(this.changed | 1);
                ComposeContentAction layoutContent = this.content;
                LayoutHelpers.drawLayout((LayoutModel) this.first, (LayoutStyle) this.second, layoutContent, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
