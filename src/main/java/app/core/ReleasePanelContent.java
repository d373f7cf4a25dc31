/*
 * Composable body that fills a DeckSidePanel column scope, sized from the unit and gap dimensions
 * it receives. When ComposeComponents.CompactLayoutLocal is true, the header is a single
 * CompactActionButton wired to onCancel. Otherwise a row shows an icon box clipped to contentState
 * beside a title and an "M84" caption. A divider between gap-sized spacers, an adaptive icon
 * section drawn by ThemedComposable and a filler spacer follow. The action buttons come last:
 * HeroImageActions in compact layouts, or a cancel and a confirm button sharing one row, where
 * enabled set to true disables them and confirmMode picks the confirm label and whether it can be
 * pressed.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import app.core.AR;
import app.core.Db0;
import app.core.Dj;
import app.core.F20;
import androidx.compose.ui.Modifier;
import app.core.HX;
import app.core.OutlinedUpdater;
import app.core.IR;
import app.core.Ij;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.core.Mo;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.Sn;
import app.core.Ti;
import app.core.Ur;
import app.core.W61;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.core.ZX0;
import app.core.aF0;
import app.core.bl0;
import app.core.cS;
import app.core.dF0;
import app.core.h11;
import app.core.he;
import app.core.iZ;
import app.core.ks;
import app.core.lb0;
import app.core.ns;
import app.core.p00;
import app.core.q00;
import app.core.NoOpTransformCallback;
import app.core.zF0;
import app.core.zH;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SpacerKt;

public final class ReleasePanelContent implements IR {
    public final AR onCancel;
    public final boolean enabled;
    public final ThemeColors theme;
    public final RoundedCornerShape contentState;
    public final AR onConfirm;
    public final boolean confirmMode;

    public ReleasePanelContent(AR onCancel, boolean enabled, ThemeColors theme, RoundedCornerShape contentState, AR onConfirm, boolean confirmMode) {
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.theme = theme;
        this.contentState = contentState;
        this.onConfirm = onConfirm;
        this.confirmMode = confirmMode;
    }

    /**
     * The arguments arrive untyped: the column scope, unit and gap wrapped in zH (read through its
     * float g), the composer, and the caller's change bitmask.
     */
    @Override
    public final Object j(Object scopeArg, Object unitArg, Object gapArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        float unit = ((zH) unitArg).g;
        float gap = ((zH) gapArg).g;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        q00.t(scope, "$this$DeckSidePanel");
        // Change flags for the scope and both dimensions
        int dirty;
        // Bits 1-2 (mask 6) belong to the scope; when the caller left them zero, composer.g(scope)
        // chooses 4 or 2. For example, changed 0 with g returning false gives 2.
        if ((changed & 6) == 0) {
            dirty = (composer.g(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Unit uses the same scheme in bits 4-5 (32 or 16), and gap uses bits 7-8 (256 or 128).
        if ((changed & 48) == 0) {
            dirty |= composer.d(unit) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composer.d(gap) ? 256 : 128;
        }

        // Mask 1171 selects bit 0, the three unchanged bits 2, 16 and 128, and bit 1024, which
        // only the caller's changed value can supply. For example, changed 1024 with all three
        // reported unchanged gives 1170, and only then, if ag() also holds, is the body bypassed
        // in favour of A().
        if ((dirty & 1171) == 1170 && composer.ag()) {
            composer.A();
        } else {
            androidx.compose.runtime.ProvidableCompositionLocal compactLocal = ComposeComponents.CompactLayoutLocal;
            boolean compact = (Boolean) composer.k(compactLocal);
            ThemeColors colors = this.theme;
            Modifier modifier = Modifier.Companion;
            if (compact) {
                // Each layout branch opens with G and its own integer and ends with r(false).
                composer.G(139534914);
                ComposeComponents.CompactActionButton("\u91ca\u653e\u6b65\u8fdb\u7535\u673a", this.onCancel, null, null, !this.enabled, null, composer, 6, 44);
                composer.r(false);
            } else {
                composer.G(1944167857);
                // All sizes scale with unit. For unit 500, the row height argument is 40, the icon
                // box 32, the icon 17, the spacer 8, the title size argument 15 and the caption 7.
                Modifier rowModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(modifier, 1.0F),
                        0.08F * unit);
                androidx.compose.ui.Alignment.Vertical alignment = W61.t;
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, alignment, composer, 48);
                // Each emitted layout node follows the same sequence: take the key hash from at,
                // the locals from m() and the materialized modifier, call J(), and pass the
                // ComposeUiNode constructor to l when as is true or call T() otherwise. It then
                // applies the measure policy, resolved locals, key hash and modifier through the
                // ComposeUiNode setters, in that order.
                int keyHash = Long.hashCode(composer.at);
                CompositionLocalMap locals = composer.m();
                Modifier rowMaterialized = p00.au(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                composer.J();
                if (composer.as) {
                    composer.l(factory);
                } else {
                    composer.T();
                }

                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                zF0.l(rowPolicy, composer, setPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                zF0.l(locals, composer, setLocals);
                Integer boxedHash = keyHash;
                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                zF0.e(composer, boxedHash, setHash);
                Function1 keyHashUpdate = PrinterDefaults.defaultTypography;
                zF0.k(composer, keyHashUpdate);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                zF0.l(rowMaterialized, composer, setModifier);
                // The icon box is clipped to contentState before lb0.h applies a color built from
                // accentColor and 0.12F.
                Modifier iconModifier = lb0.h(ClipKt.clip(androidx.compose.foundation.layout.b.n(modifier, 0.064F * unit), this.contentState),
                        Ur.b(0.12F, colors.accentColor), bl0.d);
                MeasurePolicy boxPolicy = BoxPolicies.d(W61.n, false);
                int iconKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap iconLocals = composer.m();
                Modifier iconMaterialized = p00.au(composer, iconModifier);
                composer.J();
                if (composer.as) {
                    composer.l(factory);
                } else {
                    composer.T();
                }

                zF0.l(boxPolicy, composer, setPolicy);
                zF0.l(iconLocals, composer, setLocals);
                // Sn.u takes the key hash, its setter and keyHashUpdate in one call, where the row
                // used separate zF0.e and zF0.k calls.
                Sn.u(iconKeyHash, composer, setHash, composer, keyHashUpdate);
                zF0.l(iconMaterialized, composer, setModifier);
                IconView.icon(Dj.aq(), "\u91ca\u653e\u6b65\u8fdb\u7535\u673a",
                        androidx.compose.foundation.layout.b.n(modifier, unit * 0.034F), colors.accentColor, composer, 48, 0);
                // r(true) pairs with the icon box's J(), so the spacer and text column that follow
                // sit beside the box within the row.
                composer.r(true);
                SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifier, 0.016F * unit), composer, 0);
                if (!(1.0F > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }

                // Weight 1 with fill true lets the text column take the row width left after the
                // icon box and spacer.
                LayoutWeightElement textWeight = new LayoutWeightElement(1.0F, true);
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, W61.v, composer, 0);
                int textKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap textLocals = composer.m();
                Modifier textMaterialized = p00.au(composer, textWeight);
                composer.J();
                if (composer.as) {
                    composer.l(factory);
                } else {
                    composer.T();
                }

                zF0.l(columnPolicy, composer, setPolicy);
                zF0.l(textLocals, composer, setLocals);
                Sn.u(textKeyHash, composer, setHash, composer, keyHashUpdate);
                zF0.l(textMaterialized, composer, setModifier);
                long titleSize = aF0.r(unit * 0.03F, 4294967296L);
                androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                ZX0.b("\u91ca\u653e\u6b65\u8fdb\u7535\u673a", null, colors.textColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 1, 0,
                        null, composer, 196614, 3072, 122834);
                long captionSize = aF0.r(unit * 0.014F, 4294967296L);
                androidx.compose.ui.text.font.FontFamily captionFont = FontFamily.Companion.getMonospace();
                // The caption is a fixed "M84" in monospace and accentColor, under a title drawn
                // in textColor at semibold weight.
                ZX0.b("M84", null, colors.accentColor, captionSize, null, captionFont, 0L, null, 0L, 0, false, 1, 0, null, composer, 6, 3072, 122802);
                OutlinedUpdater.i(composer, true, true, false);
            }

            // The h11.z divider in dividerColor sits between two spacers of gap each.
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, gap), composer, 0);
            h11.z(null, 0.0F, colors.dividerColor, composer, 0, 3);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, gap), composer, 0);
            // dirty & 14 forwards the scope's bits from this call, with 48 added.
            ComposeComponents.renderAdaptiveIcon(scope, Mo.as(-1051272857, new ThemedComposable(colors, unit, 1), composer), composer, dirty & 14 | 48);
            // Compact layouts get a fixed 12 here; otherwise the spacer uses ns.c(scope, modifier,
            // 1.0F) with the column scope.
            SpacerKt.Spacer(((Boolean) composer.k(compactLocal)).booleanValue() ? androidx.compose.foundation.layout.b.g(modifier, 12)
                    : ns.c(scope, modifier, 1.0F),
                    composer, 0);
            if ((Boolean) composer.k(compactLocal)) {
                composer.G(141458216);
                // The compact button block receives the same two callbacks and both flags that the
                // row below uses.
                ComposeComponents.FillWidthContainer(null, Mo.as(571109605, new HeroImageActions(this.onCancel, this.enabled, this.onConfirm, this.confirmMode), composer), composer, 48, 1);
                composer.r(false);
            } else {
                composer.G(1944236239);
                // The button row is as tall as DeckComponents.minTouchTarget(unit), and he.g
                // spaces its children by 0.012 × unit, which is 6 for unit 500.
                Modifier buttonRowModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(modifier, 1.0F),
                        DeckComponents.minTouchTarget(unit));
                androidx.compose.ui.layout.MeasurePolicy buttonRowPolicy = dF0.a(he.g(0.012F * unit), W61.s, composer, 0);
                int buttonKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap buttonLocals = composer.m();
                Modifier buttonMaterialized = p00.au(composer, buttonRowModifier);
                ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 buttonFactory = ComposeUiNode.Companion.getConstructor();
                composer.J();
                if (composer.as) {
                    composer.l(buttonFactory);
                } else {
                    composer.T();
                }

                zF0.l(buttonRowPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                zF0.l(buttonLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                zF0.e(composer, buttonKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(buttonMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
                // Cancel is enabled only while enabled is false, just as the compact header button
                // receives !enabled.
                boolean cancelEnabled = !this.enabled;
                if (!(1.0F > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }

                // The clamp leaves the weight at 1.0F; both buttons get weight 1, so they split
                // the row width equally.
                Modifier cancelModifier = androidx.compose.foundation.layout.b.c(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                        true), 1.0F);
                // Shifts unit's change bits from bits 4-6 to bits 10-12, the slot of
                // showSelectableItem's fourth argument: 32 (unit changed) becomes 2048 and 16
                // becomes 1024.
                int unitFlags = dirty << 6 & 7168;
                JogControls.showSelectableItem("\u53d6\u6d88", cancelEnabled, true, unit, cancelModifier, false, this.onCancel, composer, unitFlags | 390, 32);
                boolean online = this.confirmMode;
                // The first string is shown when confirmMode is false and the second when it is
                // true.
                String confirmLabel = !online ? "\u6253\u5370\u673a\u79bb\u7ebf" : "\u786e\u8ba4\u91ca\u653e";
                // For example, confirmMode true with enabled false makes confirm pressable, while
                // enabled true or confirmMode false disables it.
                boolean confirmEnabled = online && !this.enabled;
                if (!(1.0F > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }

                // confirmMode is passed as the third argument where cancel passes true, and the
                // sixth argument is true here but false for cancel.
                JogControls.showSelectableItem(confirmLabel, confirmEnabled, online, unit,
                        androidx.compose.foundation.layout.b.c(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                        true), 1.0F), true, this.onConfirm, composer, unitFlags | 196608, 0);
                // r(true) pairs with the button row's J(), and r(false) pairs with G(1944236239).
                composer.r(true);
                composer.r(false);
            }
        }

        return Unit.INSTANCE;
    }
}
