/*
 * Renders the agent update confirmation panel body inside a column scope: a header naming the
 * agent with its current and target versions, a panel section, and a row of dismiss and confirm
 * actions. j() unpacks the scope, width and spacing from its untyped arguments and folds them into
 * a dirty bitmask. It then either takes the composer.A() path or builds the content. The header
 * and the action row each have a compact and a full variant, chosen by the Boolean read for
 * ComposeComponents.localCompactLayout. The updating flag is passed inverted to the close, cancel
 * and confirm controls, and a missing release shows '--' as the target version.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * The five fields are set once by the constructor and only read by j(), so the same values drive
 * both the compact and the full layout.
 */
public final class AgentUpdatePanelContent implements IR {
    public final AgentSettingsItem item;
    public final boolean updating;
    public final PDF release;
    public final AR onDismiss;
    public final AR onConfirm;

    public AgentUpdatePanelContent(AgentSettingsItem item, boolean updating, PDF release, AR onDismiss, AR onConfirm) {
        this.item = item;
        this.updating = updating;
        this.release = release;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object j(Object scopeArg, Object widthArg, Object spacingArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        float width = ((zH)widthArg).g;
        float spacing = ((zH)spacingArg).g;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number)changedArg).intValue();
        q00.t(scope, "$this$DeckSidePanel");
        // Each parameter has a slot in changed: mask 6 for scope, 0x30 for width and 0x180 for
        // spacing. A slot that is still zero is filled from composer.g or composer.d, with the
        // higher value (4, 0x20, 0x100) when that call returns true and the lower value (2, 0x10,
        // 0x80) otherwise.
        int dirty = (changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed;
        if((changed & 0x30) == 0) {
            dirty |= (composer.d(width) ? 0x20 : 16);
        }
        if((changed & 0x180) == 0) {
            dirty |= (composer.d(spacing) ? 0x100 : 0x80);
        }
        // The mask 0x493 tests bit 0, the low value of each slot and 0x400. For example, changed =
        // 0x400 with all three calls false gives dirty = 0x400|2|0x10|0x80 = 0x492, so
        // composer.ag() decides between composer.A() and rebuilding. A slot holding only its
        // higher value, or a set bit 0, forces the rebuild.
        if((dirty & 0x493) == 0x492 && composer.ag()) {
            composer.A();
        }
        else {
            androidx.compose.runtime.ProvidableCompositionLocal compactLocal = ComposeComponents.localCompactLayout;
            Modifier base = Modifier.Companion;
            // Compact layout: the whole header is one compactHeader call between composer.G with
            // key 296606582 and composer.r(false). The full branch below opens with its own key.
            if(((Boolean)composer.k(compactLocal)).booleanValue()) {
                composer.G(296606582);
                String s = uK.j("\u66F4\u65B0 ", this.item.displayName());
                boolean z = !this.updating;
                String s1 = this.item.currentVersion();
                Object targetVersion;
                // A null release, or a release whose targetVersion is null, shows the target as
                // '--'. For example, current version 2.1 and no release gives 'Agent 2.1', the
                // separator, then '--'.
                if(this.release == null || (targetVersion = this.release.targetVersion) == null) {
                    targetVersion = "--";
                }
                String subtitle = "Agent " + s1 + " \u2192 " + targetVersion;
                // The fifth argument is !updating, the same flag the full layout passes to its
                // close button.
                ComposeComponents.compactHeader(s, this.onDismiss, null, subtitle, z, "\u5173\u95ED Agent \u66F4\u65B0\u786E\u8BA4", composer, 0x30000, 4);
                composer.r(false);
            }
            else {
                composer.G(1949239313);
                androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                // Full layout: a row, aligned by W61.t, holding an accent badge, a weighted text
                // column and a close button, in that order.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, centerVertically, composer, 48);
                int rowHash = Long.hashCode(composer.at);
                CompositionLocalMap rowLocals = composer.m();
                Modifier rowModifier = p00.au(composer, base);
                ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Each node here is built the same way. First composer.J() runs, then composer.l
                // with the ComposeUiNode constructor when composer.as is true, or composer.T()
                // otherwise. After that, the measure policy, resolved locals, composite key hash
                // and modifier are handed to zF0 or Sn with the ComposeUiNode setters. The same
                // factory and setter references are reused for the badge box and the text column.
                composer.J();
                if(composer.as) {
                    composer.l(factory);
                }
                else {
                    composer.T();
                }
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                zF0.l(rowPolicy, composer, setPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                zF0.l(rowLocals, composer, setLocals);
                Integer rowHashKey = rowHash;
                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                zF0.e(composer, rowHashKey, setHash);
                Function1 hashUpdate = PrinterDefaults.defaultTypography;
                zF0.k(composer, hashUpdate);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                zF0.l(rowModifier, composer, setModifier);
                // The badge and icon scale with width: at width 1000 the badge modifier gets 58
                // and the icon gets 30. The badge background passes 0.12 and the accent colour to
                // Ur.b, with the theme shape.
                Modifier badgeBackground = lb0.h(androidx.compose.foundation.layout.b.n(base, 0.058f * width), Ur.b(0.12f, AppTheme.accent(composer)), AppTheme.shape(composer));
                MeasurePolicy boxPolicy = BoxPolicies.d(W61.n, false);
                int boxHash = Long.hashCode(composer.at);
                CompositionLocalMap boxLocals = composer.m();
                Modifier boxModifier = p00.au(composer, badgeBackground);
                composer.J();
                if(composer.as) {
                    composer.l(factory);
                }
                else {
                    composer.T();
                }
                zF0.l(boxPolicy, composer, setPolicy);
                zF0.l(boxLocals, composer, setLocals);
                Sn.u(boxHash, composer, setHash, composer, hashUpdate);
                zF0.l(boxModifier, composer, setModifier);
                androidx.compose.ui.graphics.vector.ImageVector icon = L5.ar();
                long iconTint = AppTheme.accent(composer);
                IconView.icon(icon, null, androidx.compose.foundation.layout.b.n(base, 0.03f * width), iconTint, composer, 48, 0);
                composer.r(true);
                SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(base, spacing), composer, 0);
                if(!(1.0f > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                // Weight 1.0 with fill true gives the text column the row width left over by the
                // badge, the spacer and the 48 close button.
                LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, W61.v, composer, 0);
                int columnHash = Long.hashCode(composer.at);
                CompositionLocalMap columnLocals = composer.m();
                Modifier columnModifier = p00.au(composer, weight);
                composer.J();
                if(composer.as) {
                    composer.l(factory);
                }
                else {
                    composer.T();
                }
                zF0.l(columnPolicy, composer, setPolicy);
                zF0.l(columnLocals, composer, setLocals);
                Sn.u(columnHash, composer, setHash, composer, hashUpdate);
                zF0.l(columnModifier, composer, setModifier);
                // The name text's size argument is 0.027 × width (27 at width 1000), in semi-bold.
                // The version line below uses 0.016 × width (16 at the same width).
                ZX0.b(uK.j("\u66F4\u65B0 ", this.item.displayName()), null, AppTheme.textPrimary(composer), aF0.r(0.027f * width, 0x100000000L), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0x30000, 3120, 0x1D7D2);
                String s3 = this.item.currentVersion();
                Object targetVersion;
                if(this.release == null || (targetVersion = this.release.targetVersion) == null) {
                    targetVersion = "--";
                }
                ZX0.b("Agent " + s3 + " \u2192 " + targetVersion, null, AppTheme.textSecondary(composer), aF0.r(0.016f * width, 0x100000000L), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 0x1DFF2);
                composer.r(true);
                // The close button gets a fixed 48 size rather than a width-scaled one, and it
                // receives !updating in the same slot where the cancel button gets it.
                Modifier buttonSize = androidx.compose.foundation.layout.b.n(base, 48);
                ComposableContent2 closeIcon = AgentUpdateSingletons.closeIconContent;
                lb0.c(this.onDismiss, buttonSize, !this.updating, null, closeIcon, composer, 196656, 24);
                composer.r(true);
                composer.r(false);
            }
            // The gap below the header is 1.4 × spacing in both layouts, e.g. 14 for spacing 10.
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(base, spacing * 1.4f), composer, 0);
            // dirty & 14 keeps only the scope slot bits before 0x30 is OR-ed in; e.g. dirty 0x492
            // passes 0x32.
            ComposeComponents.panelSection(scope, Mo.as(-1701541977, new ScaledContent(width, 4), composer), composer, dirty & 14 | 0x30);
            // localCompactLayout is read again here: compact mode uses a fixed 12 gap, and
            // otherwise the gap modifier comes from ns.c with the column scope and 1.0.
            SpacerKt.Spacer(((Boolean)composer.k(compactLocal)).booleanValue() ? androidx.compose.foundation.layout.b.g(base, 12) : ns.c(scope, base, 1.0f), composer, 0);
            if(((Boolean)composer.k(compactLocal)).booleanValue()) {
                composer.G(298708413);
                // The compact actions receive the dismiss and confirm callbacks, updating and
                // release through one AgentUpdateActions object instead of two separate buttons.
                ComposeComponents.compactActionRow(null, Mo.as(1590453993, new AgentUpdateActions(this.onDismiss, this.updating, this.onConfirm, this.release), composer), composer, 48, 1);
                composer.r(false);
            }
            else {
                composer.G(1949308683);
                Modifier fillWidth = androidx.compose.foundation.layout.b.e(base, 1.0f);
                androidx.compose.ui.layout.MeasurePolicy actionPolicy = dF0.a(he.b, W61.s, composer, 6);
                int actionHash = Long.hashCode(composer.at);
                CompositionLocalMap actionLocals = composer.m();
                Modifier actionModifier = p00.au(composer, fillWidth);
                ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 actionFactory = ComposeUiNode.Companion.getConstructor();
                composer.J();
                if(composer.as) {
                    composer.l(actionFactory);
                }
                else {
                    composer.T();
                }
                zF0.l(actionPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                zF0.l(actionLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                zF0.e(composer, actionHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(actionModifier, composer, ComposeUiNode.Companion.getSetModifier());
                RoundedCornerShape cancelShape = AppTheme.shape(composer);
                PaddingValues buttonDefaults = MaterialButtonDefaults.a;
                long cancelContainer = AppTheme.surfaceVariant(composer);
                long cancelContent = AppTheme.textPrimary(composer);
                ButtonColors cancelColors = MaterialButtonDefaults.a(cancelContainer, cancelContent, 0L, 0L, composer, 12);
                ComposableContent2 cancelLabel = AgentUpdateSingletons.cancelButtonContent;
                bl0.e(this.onDismiss, null, !this.updating, cancelShape, cancelColors, null, null, null, cancelLabel, composer, 805306368, 482);
                // The gap between the two buttons is 0.6 × spacing, e.g. 6 for spacing 10.
                SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(base, spacing * 0.6f), composer, 0);
                RoundedCornerShape confirmShape = AppTheme.shape(composer);
                // Confirm needs both no update in progress and a non-null release, while cancel
                // needs only the former. For example, updating false with a null release gives
                // cancel !updating = true and confirmEnabled = false.
                boolean confirmEnabled = !this.updating && this.release != null;
                ButtonColors confirmColors = MaterialButtonDefaults.a(AppTheme.accent(composer), AppTheme.onAccent(composer), 0L, 0L, composer, 12);
                ComposableContent2 confirmLabel = Mo.as(-538684586, new FlagContent(6, this.updating), composer);
                bl0.e(this.onConfirm, null, confirmEnabled, confirmShape, confirmColors, null, null, null, confirmLabel, composer, 805306368, 482);
                composer.r(true);
                composer.r(false);
            }
        }
        return Unit.INSTANCE;
    }
}
