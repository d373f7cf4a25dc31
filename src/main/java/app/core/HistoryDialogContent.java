// The temperature overview card's items dialog content (TemperatureOverviewKt.renderHistoryDialog; TemperatureCardParts.historyDialogBody).
package app.core;

import java.util.List;

/**
 * Holds what the dialog body needs, so the modal card can invoke it later with its column scope,
 * its composer and its change flags.
 */
public final class HistoryDialogContent implements BodyContent {
    public final ValueProvider onDismiss;
    public final ThemeColors colors;
    public final Object shape;
    public final List items;
    public final boolean online;
    public final boolean editMode;
    public final SettingsContent onEdit;

    public HistoryDialogContent(ValueProvider onDismiss, ThemeColors colors, Object shape, List items, boolean online, boolean editMode, SettingsContent onEdit) {
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.shape = shape;
        this.items = items;
        this.online = online;
        this.editMode = editMode;
        this.onEdit = onEdit;
    }

    /** The modal card's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        // The column scope and the incoming change flags go unused here. historyDialogBody
        // receives the stored fields, the composer unwrapped through UiComposer.of, and a changed
        // mask of 0, so it works out its own parameter changes.
        TemperatureCardParts.historyDialogBody(this.onDismiss, this.colors, this.items, this.online, this.editMode, this.onEdit, UiComposer.of(composerArg), 0);
        return kotlin.Unit.INSTANCE;
    }
}
