// Restart block of SettingsSectionsKt.RaisedPlaceholder (kind 1): recomposes the raised scrolling column with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class RaisedPlaceholderRestart implements ComposeContentAction {
    public final float elevation;
    public final Modifier modifier;
    public final ComposableContent2 content;
    public final int changed;
    public final int kind;

    public RaisedPlaceholderRestart(float elevation, Modifier modifier, ComposableContent2 content, int changed, int kind) {
        this.elevation = elevation;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        SettingsSectionsKt.RaisedPlaceholder(this.elevation, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.content, UiComposer.of(composer), this.modifier);
        return Unit.INSTANCE;
    }
}
