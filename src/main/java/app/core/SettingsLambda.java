package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Captures every argument of one NavDrawerItem call, so the item can recompose on its own with the
 * same values.
 */
public final class SettingsLambda implements Function2 {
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
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // Sets the lowest bit of index before passing it on as the item's changed flags.
        int i = CommonUtilsKt.mixBits(this.index | 1);
        Modifier modifier = this.modifier;
        AR valueProvider = this.onClick;
        NavigationUiKt.NavDrawerItem(this.item, this.selected, this.horizontalPadding, this.verticalPadding, this.iconSize, this.backgroundColor, this.cornerRadius, this.badge, this.enabled, this.badgeCount, this.badgeMax, this.badgeStyle, this.activeColor, this.inactiveColor, modifier, valueProvider, composer, i);
        return Unit.INSTANCE;
    }
}
