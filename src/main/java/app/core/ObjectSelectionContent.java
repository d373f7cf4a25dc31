// The temperature overview's object choice inside TemperatureOverviewKt.renderObjectSelectionDialog's dialog, drawn by ControlDialogs.objectSelectionBody.
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.TreeSet;

public final class ObjectSelectionContent implements BodyContent {
    public final String message;
    public final int selectedCount;
    public final ValueProvider onDismiss;
    public final ThemeColors colors;
    public final boolean atLimit;
    public final MutableState automaticState;
    public final RoundedCornerShape shape;
    public final List items;
    public final boolean online;
    public final MutableState selectionState;
    public final TreeSet automaticObjectNames;
    public final TreeSet availableNames;
    public final ComposeContentAction onSave;
    public final String expectedPrinterId;
    public final Palette palette;

    public ObjectSelectionContent(String message, int selectedCount, ValueProvider onDismiss, ThemeColors colors, boolean atLimit, MutableState automaticState, RoundedCornerShape shape,
            List items, boolean online, MutableState selectionState, TreeSet automaticObjectNames, TreeSet availableNames, ComposeContentAction onSave, String expectedPrinterId,
            Palette palette) {
        this.message = message;
        this.selectedCount = selectedCount;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.atLimit = atLimit;
        this.automaticState = automaticState;
        this.shape = shape;
        this.items = items;
        this.online = online;
        this.selectionState = selectionState;
        this.automaticObjectNames = automaticObjectNames;
        this.availableNames = availableNames;
        this.onSave = onSave;
        this.expectedPrinterId = expectedPrinterId;
        this.palette = palette;
    }

    /** The dialog's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        ControlDialogs.objectSelectionBody(message, selectedCount, onDismiss, atLimit, automaticState, items, online, selectionState, automaticObjectNames, availableNames, onSave,
                expectedPrinterId, composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
