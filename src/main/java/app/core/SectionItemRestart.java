// Restart block of SettingsSectionsKt.SectionItem: the runtime calls it to recompose the settings layout with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * The fields are final and set only by the constructor, so no restart can change what SectionItem
 * receives.
 */
public final class SectionItemRestart implements ComposeContentAction {
    public final SettingsSection selectedSection;
    public final float accentColor;
    public final float mutedColor;
    public final Modifier modifier;
    public final Callback sectionSupportingText;
    public final Callback onSelect;
    public final boolean compact;
    public final boolean showDetail;
    public final boolean enabled;
    public final ComposableContent2 content;
    /**
     * The caller's change flags from the first call; each restart reuses them rather than the
     * flags the runtime passes in.
     */
    public final int changed;

    public SectionItemRestart(SettingsSection selectedSection, float accentColor, float mutedColor, Modifier modifier, Callback sectionSupportingText, Callback onSelect, boolean compact, boolean showDetail, boolean enabled, ComposableContent2 content, int changed) {
        this.selectedSection = selectedSection;
        this.accentColor = accentColor;
        this.mutedColor = mutedColor;
        this.modifier = modifier;
        this.sectionSupportingText = sectionSupportingText;
        this.onSelect = onSelect;
        this.compact = compact;
        this.showDetail = showDetail;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the stored flags before CommonUtilsKt.updateChangedFlags, so
        // flags 6 become 7. The composer is wrapped by UiComposer.of, and changedArg is only
        // unboxed, so a non-Integer argument fails with ClassCastException.
        SettingsSectionsKt.SectionItem(this.selectedSection, this.accentColor, this.mutedColor, this.modifier, this.sectionSupportingText, this.onSelect, this.compact, this.showDetail, this.enabled, this.content, UiComposer.of(composer), CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
