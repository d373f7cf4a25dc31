/*
 * Captured-argument Compose lambda with two forms. The two-argument invoke re-emits a navigation
 * drawer item from the seventeen stored values. The three-argument invoke comes from the
 * five-argument constructor. It lays out one section row per settings section except AGENT in a
 * column scope and skips its body when Compose reports nothing changed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnScope;

public final class SettingsLambda implements Function2, BodyContent {
    public final NavDestination item;
    public final boolean selected;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float iconSize;
    public final long backgroundColor;
    public final float cornerRadius;
    public final AlertBadgeState badge;
    public final boolean enabled;
    public final int badgeCount;
    public final int badgeMax;
    public final int badgeStyle;
    public final long activeColor;
    public final long inactiveColor;
    public final Modifier modifier;
    public final AR onClick;
    public final int index;
    // Kind 5 (PrinterScreenContent's sidebar content): the sections' supporting texts, the shown section, the
    // section choice and the compact rows; the NavDrawerItem restart above is kind 0.
    public int kind;
    public Callback sectionLabels;
    public SettingsSection section;
    public Callback onSelect;
    public boolean compact;

    public SettingsLambda(NavDestination navDrawerItemState, boolean selected, float horizontalPadding, float verticalPadding, float iconSize, long backgroundColor, float cornerRadius, AlertBadgeState alertBadgeState, boolean enabled, int badgeCount, int badgeMax, int badgeStyle, long activeColor, long inactiveColor, Modifier modifier, AR onClick, int index) {
        this.item = navDrawerItemState;
        this.selected = selected;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.iconSize = iconSize;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.badge = alertBadgeState;
        this.enabled = enabled;
        this.badgeCount = badgeCount;
        this.badgeMax = badgeMax;
        this.badgeStyle = badgeStyle;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.modifier = modifier;
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, or the cast below throws; its value is never
        // used.
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // The stored index with bit 0 set, so 4 becomes 5, goes through mixBits and is passed as
        // the drawer item's last int argument.
        int i = CommonUtilsKt.mixBits(this.index | 1);
        Modifier modifier = this.modifier;
        AR valueProvider = this.onClick;
        NavigationUiKt.NavDrawerItem(this.item, this.selected, this.horizontalPadding, this.verticalPadding, this.iconSize, this.backgroundColor, this.cornerRadius, this.badge, this.enabled, this.badgeCount, this.badgeMax, this.badgeStyle, this.activeColor, this.inactiveColor, modifier, valueProvider, composer, i);
        return Unit.INSTANCE;
    }

    /**
     * Kind 5: the settings sidebar in its raised column (SettingsSectionsKt.RaisedPlaceholder), one
     * WorkbenchSectionRow per section that the sidebar offers, captioned with the section's supporting text and
     * selected when it is the shown section; a tap chooses the section (MultiActionTask 29). The agent section is
     * not in the sidebar: PrinterScreenContent shows the printer section for it outside the mobile layout.
     */
    public SettingsLambda(int kind, Callback sectionLabels, SettingsSection section, Callback onSelect, boolean compact) {
        // The drawer-item fields get zeros, false and nulls, so calling the two-argument invoke on
        // this form would hand those to NavDrawerItem.
        this(null, false, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, false, 0, 0, 0, 0L, 0L, null, null, 0);
        this.kind = kind;
        this.sectionLabels = sectionLabels;
        this.section = section;
        this.onSelect = onSelect;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        // The bits under mask 6 describe the column scope. When neither is set, the composer is
        // asked whether the scope changed, adding 4 if it did and 2 if not.
        int changed = ((Number) obj3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(columnScope) ? 4 : 2;
        }
        // Mask 19 keeps the scope bits and the 16 flag. A result of 18 means the scope is
        // unchanged and 16 is set, so a skipping composer skips the whole body. For example, 2 |
        // 16 = 18 skips, while 4 | 16 = 20 lays the rows out again.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Rows follow the enum's declaration order, and each row gets a fresh tap task
            // capturing that row's section. The label callback runs once per shown row and must
            // return a String, or the cast throws.
            for (SettingsSection rowSection : SettingsSection.values()) {
                if (rowSection != SettingsSection.AGENT) {
                    SettingsSectionsKt.WorkbenchSectionRow(rowSection, (String) this.sectionLabels.invoke(rowSection), rowSection == this.section, this.compact, new MultiActionTask(29, this.onSelect, rowSection), composer, 0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
