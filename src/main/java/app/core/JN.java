// Restart block of WorkbenchComposablesKt.ModelPreview: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class JN implements ComposeContentAction {
    public final String url;
    public final long placeholderColor;
    public final Modifier modifier;
    public final String name;
    public final int changed;

    public JN(String url, long placeholderColor, Modifier modifier, String name, int changed) {
        this.url = url;
        this.placeholderColor = placeholderColor;
        this.modifier = modifier;
        this.name = name;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        WorkbenchComposablesKt.ModelPreview(this.url, this.placeholderColor, this.modifier, this.name, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
