/*
 * Restart block for DialogComponents.AlertDialogContent that keeps the call's arguments and, when
 * invoked with a composer, calls the same function again with them.
 */
package app.core;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeletePrinterDialogWrapper extends LambdaBase implements ComposeContentAction {
    public final Modifier modifier;
    public final EventChannelHolder colors;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final DialogColors state;
    public final Shape shape;
    public final int updateSet;

    public DeletePrinterDialogWrapper(Modifier modifier, boolean z, boolean z2, DialogColors state, EventChannelHolder colors, Shape outlineFactory, int i) {
        super(2);
        this.modifier = modifier;
        this.isEnabled = z;
        this.isLoading = z2;
        this.state = state;
        this.colors = colors;
        this.shape = outlineFactory;
        this.updateSet = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Number) obj2).intValue();
        // The int argument is ignored; the stored updateSet with bit 1 forced, passed through
        // mixBits, becomes the change mask.
        int changed = CommonUtilsKt.mixBits(this.updateSet | 1);
        boolean z = this.isLoading;
        DialogColors state = this.state;
        // Arguments go back in declaration order: the colors field holds the EventChannelHolder
        // and state holds the DialogColors.
        DialogComponents.AlertDialogContent(this.modifier, this.isEnabled, z, state, this.colors, this.shape, composer, changed);
        return Unit.INSTANCE;
    }
}
