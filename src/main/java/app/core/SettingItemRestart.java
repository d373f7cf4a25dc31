// Restart block of SettingsSectionsKt.SettingItem: the runtime calls it to recompose that row with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds every argument of one SettingItem call so the row can be recomposed without its caller.
 */
public final class SettingItemRestart implements ComposeContentAction {
    public final String title;
    public final String subtitle;
    public final ComposableContent2 leading;
    public final Modifier modifier;
    public final boolean enabled;
    public final String onClickLabel;
    public final ValueProvider onClick;
    public final long titleColor;
    public final long subtitleColor;
    public final float iconSize;
    public final ComposableContent2 trailing;
    /**
     * Change flags of the restarted call; only this value gets the low bit ORed in and then goes
     * through CommonUtilsKt.updateChangedFlags.
     */
    public final int changed;
    /**
     * Default-argument mask of the original call, passed back unchanged on each restart.
     */
    public final int defaults;

    public SettingItemRestart(String title, String subtitle, ComposableContent2 leading, Modifier modifier, boolean enabled, String onClickLabel, ValueProvider onClick, long titleColor, long subtitleColor, float iconSize, ComposableContent2 trailing, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.leading = leading;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.iconSize = iconSize;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The composer comes from the runtime's first argument; the runtime's flags argument is
        // unboxed above and then dropped.
        UiComposer composer = UiComposer.of(obj);
        // All eleven row arguments are replayed in order, so a restart always uses the stored
        // flags with bit 1 set, never the flags the runtime passes.
        SettingsSectionsKt.SettingItem(this.title, this.subtitle, this.leading, this.modifier, this.enabled, this.onClickLabel, this.onClick, this.titleColor, this.subtitleColor, this.iconSize, this.trailing, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
