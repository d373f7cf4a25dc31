// The settings layout's detail pane (PrinterScreenContent's route content for the selected section, outside the mobile
// overview): the section's page in the same raised scrolling column as the sidebar (SettingsSectionsKt.RaisedPlaceholder
// with the layout's elevation), as wide as the pane and at most as high as the box; the page is the layout's content
// slot drawn for that section in the column, as the overview's cards draw it (ComposableSlot 2 and 3).
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectedSectionContent implements Function2, BodyContent {
    public final SettingsSection section;
    public final float maxHeight;
    public final float elevation;
    public final ComposableContent2 content;

    public SelectedSectionContent(SettingsSection section, float maxHeight, float elevation, ComposableContent2 content) {
        this.section = section;
        this.maxHeight = maxHeight;
        this.elevation = elevation;
        this.content = content;
    }

    /** The route's content: the raised column. */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
            Modifier modifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 0.0F, this.maxHeight, 1);
            SettingsSectionsKt.RaisedPlaceholder(this.elevation, 384, CommonUtilsKt.rememberRetainedHandle(-1848164537, this, composer), composer, modifier);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The column's content: the content slot for the section. */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(columnScope) ? 4 : 2;
        }
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.content.invokeInScope(columnScope, this.section, composer, (changed & 14) | 48);
        }
        return Unit.INSTANCE;
    }
}
