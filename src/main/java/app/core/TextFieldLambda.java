/*
 * Two-argument composable callback that stores fourteen values plus flags. When invoked, it passes
 * the fourteen values in constructor order to ComposeHelpers.printerSelector, along with the
 * composer and changed bits derived from flags.
 */
package app.core;

import java.util.List;
import kotlin.Unit;


public final class TextFieldLambda implements ComposeContentAction {
    public final List items;
    public final String title;
    public final String subtitle;
    public final CloudPrinterCatalogState colors;
    public final PrinterSnapshot textStyle;
    public final Callback titleStyle;
    public final Callback subtitleStyle;
    public final ComposeContentAction icon;
    public final BodyContent iconTint;
    public final Callback trailingStyle;
    public final ValueProvider layout;
    public final float leadingPadding;
    public final float trailingPadding;
    public final float verticalPadding;
    /**
     * Private, unlike the other fields, and read only when computing the changed bits.
     */
    private final int flags;

    public TextFieldLambda(List list, String str, String str2, CloudPrinterCatalogState printerColors, PrinterSnapshot printerTextStyles, Callback titleStyle, Callback subtitleStyle, ComposeContentAction icon, BodyContent iconTint, Callback trailingStyle, ValueProvider layout, float leadingPadding, float trailingPadding, float verticalPadding, int flags) {
        this.items = list;
        this.title = str;
        this.subtitle = str2;
        this.colors = printerColors;
        this.textStyle = printerTextStyles;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.icon = icon;
        this.iconTint = iconTint;
        this.trailingStyle = trailingStyle;
        this.layout = layout;
        this.leadingPadding = leadingPadding;
        this.trailingPadding = trailingPadding;
        this.verticalPadding = verticalPadding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, or the cast below throws. Its value is never used.
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // The changed bits are derived from the caller's flags.
        int changedInstance = NodeViews.mixBits(this.flags | 1);
        PrinterSnapshot textStyles = this.textStyle;
        float trailingPadding = this.trailingPadding;
        float verticalPadding = this.verticalPadding;

        ComposeHelpers.printerSelector(this.items, this.title, this.subtitle, this.colors, textStyles, this.titleStyle, this.subtitleStyle, this.icon, this.iconTint, this.trailingStyle, this.layout, this.leadingPadding, trailingPadding, verticalPadding, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
