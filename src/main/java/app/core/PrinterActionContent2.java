/*
 * Emits one of six small Compose pieces, picked by variant, with ThemeColors chosen by the
 * selected flag. i() takes the composer and the change bits, skips when Compose allows it, and
 * otherwise draws a text label, an icon or a checkbox. Variants 3 and 4 build their vectors on
 * first use and keep them in the static fields bb0.r and ZC.t, so later calls share one instance.
 */
package app.core;

import app.core.FR;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import app.core.Ur;
import app.core.XF0;
import app.core.VectorBuilder;
import app.core.ZX0;
import app.core.aE0;
import app.core.bb0;
import app.core.IconPathBuilder;
import app.core.k61;
import kotlin.Unit;

public final class PrinterActionContent2 implements FR {
    /**
     * Values 0 to 4 each have their own case; any other value falls to the checkbox branch.
     */
    public final int variant;
    public final boolean selected;
    public final ThemeColors colors;

    public PrinterActionContent2(boolean z, ThemeColors themeColors, int i) {
        this.variant = i;
        this.selected = z;
        this.colors = themeColors;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Modifier modifier = Modifier.Companion;
        boolean z = this.selected;
        Unit unit = Unit.INSTANCE;
        ThemeColors themeColors = this.colors;
        switch (this.variant) {
            case 0: {
                // UiComposer.of adapts the raw composer argument; every branch repeats this
                // conversion and the skip check before drawing.
                UiComposer composer = UiComposer.of(obj);
                // Skip when the composer reports nothing to recompose
                if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    // Text and color change together: when selected the first string (current
                    // default camera) shows in primary, otherwise the second (set as home default)
                    // in textSecondary; the style is the typography.label of the
                    // DeckWorkbenchTokens the composer returns for k61.d.
                    ZX0.b(z ? "当前默认摄像头" : "设为首页默认",
                            null, z ? themeColors.primary : themeColors.textSecondary, 0L, null, null, 0L, null, 0L, 2,
                            false, 1, 0, ((DeckWorkbenchTokens) composer.k(k61.d)).typography.label, composer, 0, 3120, 55290);
                }
                return unit;
            }
            case 1: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    // The XF0.g() icon is drawn at size 18, in onPrimary when selected and primary
                    // otherwise, with null where variant 2 passes its description text.
                    androidx.compose.ui.graphics.vector.ImageVector icon = XF0.g();
                    long tint = z ? themeColors.onPrimary : themeColors.primary;
                    IconView.icon(icon, null, androidx.compose.foundation.layout.b.n(modifier, 18), tint, composer, 432, 0);
                }
                return unit;
            }
            case 2: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    // Unlike the other icons this one carries description text (send command) and
                    // null in the modifier position, so it gets no size.
                    IconView.icon(aE0.n(), "发送命令", null, z ? themeColors.onPrimary : themeColors.primary, composer, 48, 4);
                }
                return unit;
            }
            case 3: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = bb0.r;
                    // Builds the icon vector once and caches it
                    if (icon == null) {
                        // The path built below has three command groups, each ending in d(), and
                        // is filled with a SolidColor of Ur.b.
                        VectorBuilder builder = new VectorBuilder("Filled.RemoveCircleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        SolidColor fill = ColorValue.solid(Ur.b);
                        IconPathBuilder path = new IconPathBuilder(1);
                        path.k(7.0F, 11.0F);
                        path.q(2.0F);
                        path.h(10.0F);
                        path.q(-2.0F);
                        path.i(7.0F, 11.0F);
                        path.d();
                        path.k(12.0F, 2.0F);
                        path.e(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.m(4.48F, 10.0F, 10.0F, 10.0F);
                        path.m(10.0F, -4.48F, 10.0F, -10.0F);
                        path.l(17.52F, 2.0F, 12.0F, 2.0F);
                        path.d();
                        path.k(12.0F, 20.0F);
                        path.f(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.m(3.59F, -8.0F, 8.0F, -8.0F);
                        path.m(8.0F, 3.59F, 8.0F, 8.0F);
                        path.m(-3.59F, 8.0F, -8.0F, 8.0F);
                        path.d();
                        // VectorBuilder.a attaches the path commands with the fill, and b() turns
                        // the builder into the ImageVector that is stored in bb0.r for later
                        // calls.
                        VectorBuilder.a(builder, path.a, fill);
                        icon = builder.b();
                        bb0.r = icon;
                    }
                    // Selection switches the tint to danger; the description text (exclude current
                    // object) and size 22 stay the same either way.
                    long tint = z ? themeColors.danger : themeColors.primary;
                    IconView.icon(icon, "排除当前对象", androidx.compose.foundation.layout.b.n(modifier, 22),
                            tint, composer, 432, 0);
                }
                return unit;
            }
            case 4: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = ZC.t;
                    // Builds the icon vector once and caches it
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Outlined.NotificationsActive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        SolidColor fill = ColorValue.solid(Ur.b);
                        // This path starts from Utils.newPathAt with 12.0 and 22.0 rather than the
                        // constructor used in variant 3, and has five command groups, each ending
                        // in d().
                        IconPathBuilder path = Utils.newPathAt(12.0F, 22.0F);
                        path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.h(-4.0F);
                        path.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.d();
                        path.k(18.0F, 16.0F);
                        path.q(-5.0F);
                        path.f(0.0F, -3.07F, -1.63F, -5.64F, -4.5F, -6.32F);
                        path.i(13.5F, 4.0F);
                        path.f(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.m(-1.5F, 0.67F, -1.5F, 1.5F);
                        path.q(0.68F);
                        path.e(7.64F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        path.q(5.0F);
                        path.j(-2.0F, 2.0F);
                        path.q(1.0F);
                        path.h(16.0F);
                        path.q(-1.0F);
                        path.j(-2.0F, -2.0F);
                        path.d();
                        path.k(16.0F, 17.0F);
                        path.i(8.0F, 17.0F);
                        path.q(-6.0F);
                        path.f(0.0F, -2.48F, 1.51F, -4.5F, 4.0F, -4.5F);
                        path.m(4.0F, 2.02F, 4.0F, 4.5F);
                        path.q(6.0F);
                        path.d();
                        path.k(7.58F, 4.08F);
                        path.i(6.15F, 2.65F);
                        path.e(3.75F, 4.48F, 2.17F, 7.3F, 2.03F, 10.5F);
                        path.h(2.0F);
                        path.f(0.15F, -2.65F, 1.51F, -4.97F, 3.55F, -6.42F);
                        path.d();
                        path.k(19.97F, 10.5F);
                        path.h(2.0F);
                        path.f(-0.15F, -3.2F, -1.73F, -6.02F, -4.12F, -7.85F);
                        path.j(-1.42F, 1.43F);
                        path.f(2.02F, 1.45F, 3.39F, 3.77F, 3.54F, 6.42F);
                        path.d();
                        // As in variant 3, the path and fill go to the builder, and the finished
                        // vector is cached, here in ZC.t.
                        VectorBuilder.a(builder, path.a, fill);
                        icon = builder.b();
                        ZC.t = icon;
                    }
                    // Drawn at size 20 without description text, onPrimary when selected and
                    // primary otherwise.
                    long tint = z ? themeColors.onPrimary : themeColors.primary;
                    IconView.icon(icon, null, androidx.compose.foundation.layout.b.n(modifier, 20), tint, composer, 432, 0);
                }
                return unit;
            }
            default: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    // Colors are taken from onPrimary, primary and surface in that order; the box
                    // shows selected and gets null as its change callback, so it offers no toggle
                    // from this call.
                    androidx.compose.material3.CheckboxColors po = MaterialCallsKt.checkboxColors(themeColors.onPrimary, themeColors.primary, themeColors.surface, composer, 0);
                    androidx.compose.material3.CheckboxKt.Checkbox(this.selected, null, null, false, po, null, composer, 48, 44);
                }
                return unit;
            }
        }
    }
}
