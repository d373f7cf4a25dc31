/*
 * Builds the Compose content for one of several dialog variants, chosen by kind. Kind 0 lays out
 * the two LazyUtils.logoutButton calls as a column or a weighted row, depending on the constraints
 * receiver. Kind 1 hands everything to LazyUtils.logoutActions. Kinds 2 and 4 build a panel with a
 * heading, body text and a neutral/accent button pair. Kind 3, and any kind outside 0–4, wrap a
 * new instance of kind 2 or kind 4 in DrawCloudAiCard. Every variant, nested ones included,
 * receives the same primaryAction, secondaryAction and flag.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import app.core.Vj;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.core.ZX0;
import app.core.dF0;
import app.core.he;
import app.core.iZ;
import app.core.ks;
import app.core.ns;
import app.core.zF0;
import app.core.zH;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontWeight;

public final class PrinterDialogContent implements BodyContent {
    /**
     * Drives the first button of each pair: the false-argument logout button and the neutral panel
     * button.
     */
    public final ValueProvider primaryAction;
    /**
     * Drives the second button of each pair: the true-argument logout button and the accent panel
     * button.
     */
    public final ValueProvider secondaryAction;
    /**
     * Selects the switch branch in invoke. Values other than 0–4 reach the default branch, which
     * nests kind 4.
     */
    public final int kind;
    /**
     * Passed as-is to logoutButton, logoutActions and ConfirmLabelContent, but negated for
     * renderButton, so a true flag hands false to both panel buttons.
     */
    public final boolean flag;

    public PrinterDialogContent(int kind, ValueProvider primaryAction, ValueProvider secondaryAction, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Weight for both row buttons. At 1.0 both get the same weight, and the greater-than-zero
        // checks below pass.
        float widthFraction = 1.0F;
        // Base modifier from which every size, weight and spacer chain in this method starts.
        Modifier modifier = Modifier.Companion;
        final ValueProvider secondaryAction = this.secondaryAction;
        final ValueProvider primaryAction = this.primaryAction;
        int kind = this.kind;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
            {
                Vj boxWithConstraints = new Vj(obj);
                UiComposer composer = UiComposer.of(obj2);
                int dirty = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
                // Worked case: with dirty 16, bit 6 is unset, so 2 is ORed in when composer.g
                // returns false, giving 18. Then 18 & 19 == 18, and if composer.ag() is true the
                // branch only calls composer.A() and emits no content. With dirty 0 the same path
                // gives 2, so content is always built.
                if ((((dirty & 6) == 0 ? (dirty | (!composer.g(boxWithConstraints) ? 2 : 4)) : dirty) & 19) == 18 && composer.ag()) {
                    composer.A();
                } else if (zH.a(boxWithConstraints.b(), 420) < 0) {
                    // Narrow layout: buttons stacked in a column
                    composer.G(56521407);
                    // Spacing 8 with CoroutineNameKey.v sets up the column. The row at 200 pairs
                    // the same spacing with dF0.a and CoroutineNameKey.s.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.g(8), CoroutineNameKey.v, composer, 6);
                    // The composer's at value is folded to an int here, before J() opens the node,
                    // and written into the node at 188.
                    int columnHash = Long.hashCode(composer.at);
                    CompositionLocalMap columnLocals = composer.m();
                    // The modifier is resolved against the composer before J(), like the policy
                    // and locals above it.
                    Modifier columnModifier = DecoderLike.au(composer, modifier);
                    // The result is discarded. The only effect is a NullPointerException if
                    // DefaultsHolder.defaults is null.
                    DefaultsHolder.defaults.getClass();
                    NodeFactory defaultWeight = PrinterDefaults.defaultWeight;
                    composer.J();
                    // composer.as picks between passing defaultWeight to composer.l and calling
                    // composer.T(). Every layout in this file makes the same choice at the same
                    // point.
                    if (composer.as) {
                        composer.l(defaultWeight);
                    } else {
                        composer.T();
                    }
                    // The captured values are written in a fixed order: policy, locals, hash, the
                    // zF0.k step, then modifier. The row at 212 and the panels at 273 and 355
                    // repeat this order.
                    zF0.l(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
                    zF0.l(columnLocals, composer, PrinterDefaults.defaultTitleFont);
                    zF0.e(composer, columnHash, PrinterDefaults.defaultCaptionFont);
                    zF0.k(composer, PrinterDefaults.defaultTypography);
                    zF0.l(columnModifier, composer, PrinterDefaults.defaultBodyFont);
                    // Both stacked buttons get a modifier built from the base Modifier and 1.0F.
                    // The first is built here; the second is built inline at 194.
                    Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                    boolean busy = this.flag;
                    // The first button pairs the false argument with primaryAction. Its flag value
                    // 3126 is the row branch's 54 plus 3072.
                    LazyUtils.logoutButton("退出当前设备", false, busy, fullWidth, this.primaryAction, composer, 3126);
                    // In both branches the true argument goes with secondaryAction, so swapping
                    // the actions means changing both calls.
                    LazyUtils.logoutButton("退出全部设备", true, busy, androidx.compose.foundation.layout.b.e(modifier, 1.0F), this.secondaryAction, composer, 3126);
                    composer.r(true);
                    composer.r(false);
                } else {
                    // Wide layout: buttons side by side with equal weight
                    composer.G(57162952);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.g(8), CoroutineNameKey.s, composer, 6);
                    int rowHash = Long.hashCode(composer.at);
                    CompositionLocalMap rowLocals = composer.m();
                    Modifier rowModifier = DecoderLike.au(composer, modifier);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory defaultWeight2 = PrinterDefaults.defaultWeight;
                    composer.J();
                    if (composer.as) {
                        composer.l(defaultWeight2);
                    } else {
                        composer.T();
                    }
                    zF0.l(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                    zF0.l(rowLocals, composer, PrinterDefaults.defaultTitleFont);
                    zF0.e(composer, rowHash, PrinterDefaults.defaultCaptionFont);
                    zF0.k(composer, PrinterDefaults.defaultTypography);
                    zF0.l(rowModifier, composer, PrinterDefaults.defaultBodyFont);
                    // widthFraction is fixed at 1.0F, so 1.0 > 0.0 holds and iZ.a is not reached.
                    // The clamp also keeps 1.0, because it is below Float.MAX_VALUE.
                    if (!(widthFraction > 0.0d)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    // LayoutWeightElement(1.0F, true) gives the first button weight 1 with fill
                    // on. The second button gets an identical element at 226, so the two take
                    // equal shares of the row.
                    LayoutWeightElement firstWeight = new LayoutWeightElement(widthFraction > Float.MAX_VALUE ? Float.MAX_VALUE : widthFraction, true);
                    boolean busy2 = this.flag;
                    // Here the final flag is 54, without the 3072 that the column branch adds, and
                    // a weight element replaces the full-width modifier.
                    LazyUtils.logoutButton("退出当前设备", false, busy2, firstWeight, this.primaryAction, composer, 54);
                    if (!(widthFraction > 0.0d)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    LazyUtils.logoutButton("退出全部设备", true, busy2, new LayoutWeightElement(widthFraction > Float.MAX_VALUE ? Float.MAX_VALUE : widthFraction, true), this.secondaryAction, composer, 54);
                    composer.r(true);
                    composer.r(false);
                }
                return unit;
            }
            case 1:
            {
                // Unlike cases 0, 2 and 4, obj is cast straight to ColumnScope instead of being
                // wrapped.
                androidx.compose.foundation.layout.ColumnScope $this$AccountWorkbenchGroup = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int dirty7 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter($this$AccountWorkbenchGroup, "$this$AccountWorkbenchGroup");
                // Case 1 uses mask 17 and makes no receiver check. With dirty 16 the masked value
                // is 16, and composition is skipped if composer2.ag() is true. With dirty 17 or 0
                // the content is always built.
                if ((dirty7 & 17) == 16 && composer2.ag()) {
                    composer2.A();
                } else {
                    // flag comes first, then primaryAction and secondaryAction, with 0 as the
                    // final argument.
                    LazyUtils.logoutActions(flag, primaryAction, secondaryAction, composer2, 0);
                }
                return unit;
            }
            case 2:
            {
                Vj boxWithConstraints2 = new Vj(obj);
                UiComposer composer3 = UiComposer.of(obj2);
                int dirty8 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(boxWithConstraints2, "$this$BoxWithConstraints");
                if ((((dirty8 & 6) == 0 ? (dirty8 | (!composer3.g(boxWithConstraints2) ? 2 : 4)) : dirty8) & 19) == 18 && composer3.ag()) {
                    composer3.A();
                } else {
                    // The panel width starts from 90% of the available width (a width of 400 gives
                    // 360). That value then goes with 440 through Utils.toComparable.
                    float fraction = boxWithConstraints2.b() * 0.9F;
                    zH panelWidth = (zH) Utils.toComparable(440, new zH(fraction));
                    // The chain applies width from panelWidth.g, then FlowBuilder.h with the panel
                    // background and shape, then withBorder with width 1, the border color and the
                    // same shape, then SizeModifiers.ai with 24. Compose applies modifiers in
                    // chain order, so reordering these calls changes the result.
                    Modifier outerModifier = SizeModifiers.ai(PrintDeckUtils.withBorder(FlowBuilder.h(androidx.compose.foundation.layout.b.r(modifier, panelWidth.g), AgentSettingsPanels.panelBackground(composer3), AgentSettingsPanels.panelShape(composer3)), 1, AgentSettingsPanels.panelBorder(composer3), AgentSettingsPanels.panelShape(composer3)), 24);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical contentPadding = he.g(16);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy3 = ks.a(contentPadding, CoroutineNameKey.v, composer3, 6);
                    int columnHash3 = Long.hashCode(composer3.at);
                    CompositionLocalMap columnLocals3 = composer3.m();
                    // The column is built from outerModifier, so the panel's width, background and
                    // border belong to the column node itself.
                    Modifier columnModifier3 = DecoderLike.au(composer3, outerModifier);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory defaultWeight3 = PrinterDefaults.defaultWeight;
                    composer3.J();
                    if (composer3.as) {
                        composer3.l(defaultWeight3);
                    } else {
                        composer3.T();
                    }
                    // The default update actions are kept in locals because the inner row at
                    // 297–300 reuses them.
                    UpdateAction defaultLabelFont = PrinterDefaults.defaultLabelFont;
                    zF0.l(columnPolicy3, composer3, defaultLabelFont);
                    UpdateAction defaultTitleFont = PrinterDefaults.defaultTitleFont;
                    zF0.l(columnLocals3, composer3, defaultTitleFont);
                    // The hash is boxed to Integer for zF0.e. The row at 299 passes its int hash
                    // to HashUtils.updateNodes instead.
                    Integer columnHashValue = columnHash3;
                    UpdateAction defaultCaptionFont = PrinterDefaults.defaultCaptionFont;
                    zF0.e(composer3, columnHashValue, defaultCaptionFont);
                    ActionSelector defaultTypography = PrinterDefaults.defaultTypography;
                    zF0.k(composer3, defaultTypography);
                    UpdateAction defaultBodyFont = PrinterDefaults.defaultBodyFont;
                    zF0.l(columnModifier3, composer3, defaultBodyFont);
                    // The title is drawn at size 18 with FontWeight.Companion.getSemiBold(); the body below uses size 15.
                    ZX0.b("解除 Agent 绑定", null, AgentSettingsPanels.textColor(composer3), TextSizes.m(18), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 199686, 0, 131026);
                    // Unlike the heading, the body leaves the font-weight argument null and passes
                    // 3078 and 131058 instead of 199686 and 131026.
                    ZX0.b("这会删除云端配置备份、打印机关联和所有成员关系。Agent 将恢复为未绑定状态。", null, AgentSettingsPanels.mutedColor(composer3), TextSizes.m(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3078, 0, 131058);
                    // The button row spans the panel through the base Modifier with 1.0F, and it
                    // uses he.b instead of a numeric spacing.
                    Modifier rowWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy3 = dF0.a(he.b, CoroutineNameKey.s, composer3, 6);
                    int rowHash3 = Long.hashCode(composer3.at);
                    CompositionLocalMap rowLocals3 = composer3.m();
                    Modifier rowModifier3 = DecoderLike.au(composer3, rowWidth);
                    // The row reuses defaultWeight3 from the column, so both nodes go through the
                    // same composer.as choice.
                    composer3.J();
                    if (composer3.as) {
                        composer3.l(defaultWeight3);
                    } else {
                        composer3.T();
                    }
                    zF0.l(rowPolicy3, composer3, defaultLabelFont);
                    zF0.l(rowLocals3, composer3, defaultTitleFont);
                    // This one call covers the hash and typography steps that the column did with
                    // separate zF0.e and zF0.k calls, using the same default actions.
                    HashUtils.updateNodes(rowHash3, composer3, defaultCaptionFont, composer3, defaultTypography);
                    zF0.l(rowModifier3, composer3, defaultBodyFont);
                    RoundedCornerShape buttonShape = AgentSettingsPanels.buttonShape(composer3);
                    PaddingValues buttonPadding = PaddingDefaults.defaultPadding;
                    // Neutral colors come from the container and text colors of
                    // AgentSettingsPanels, with 0L for the other two color arguments.
                    ColorValues neutralColors = PaddingDefaults.colors(AgentSettingsPanels.neutralContainer(composer3), AgentSettingsPanels.textColor(composer3), 0L, 0L, composer3, 12);
                    // primaryAction drives the neutral button with !flag as its third argument.
                    // Its label is the shared DialogSingletons.unbindNeutralLabel, which does not
                    // depend on flag.
                    AgentChecks.renderButton(primaryAction, null, !flag, buttonShape, neutralColors, null, null, null, DialogSingletons.unbindNeutralLabel, composer3, 805306368, 482);
                    // A width of 10 from the base modifier goes to Kind.a, between the two
                    // buttons.
                    Modifier spacerWidth = androidx.compose.foundation.layout.b.r(modifier, 10);
                    Kind.a(composer3, spacerWidth);
                    RoundedCornerShape buttonShape2 = AgentSettingsPanels.buttonShape(composer3);
                    ColorValues accentColors = PaddingDefaults.colors(AgentSettingsPanels.accentContainer(composer3), AgentSettingsPanels.onAccent(composer3), 0L, 0L, composer3, 12);
                    // The accent label is remembered under key -1424177476 and built from
                    // ConfirmLabelContent(5, flag), so unlike the neutral label it carries the
                    // current flag.
                    ComposableContent2 confirmLabel = CommonUtilsKt.rememberRetainedHandle(-1424177476, new ConfirmLabelContent(5, flag), composer3);
                    // secondaryAction drives the accent button with the same !flag argument and
                    // the same shape source as the neutral one.
                    AgentChecks.renderButton(secondaryAction, null, !flag, buttonShape2, accentColors, null, null, null, confirmLabel, composer3, 805306368, 482);
                    // Two r(true) calls follow the two J() calls made above, one for the column
                    // and one for the row.
                    composer3.r(true);
                    composer3.r(true);
                }
                return unit;
            }
            case 3:
            {
                // Case 3 casts obj to DeckDialogScope rather than wrapping it.
                DeckDialogScope DeckDialog = (DeckDialogScope) obj;
                UiComposer composer4 = UiComposer.of(obj2);
                int dirty13 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(DeckDialog, "$this$DeckDialog");
                if ((dirty13 & 17) == 16 && composer4.ag()) {
                    composer4.A();
                } else {
                    // Nests a new kind 2 instance with the same actions and flag, remembered under
                    // key 700772765, as the card's content. The card's three leading arguments are
                    // null, null and false.
                    CommonUtilsKt.DrawCloudAiCard(null, null, false, CommonUtilsKt.rememberRetainedHandle(700772765, new PrinterDialogContent(2, primaryAction, secondaryAction, flag), composer4), composer4, 3072, 7);
                }
                return unit;
            }
            case 4:
            {
                Vj boxWithConstraints3 = new Vj(obj);
                UiComposer composer5 = UiComposer.of(obj2);
                int dirty14 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(boxWithConstraints3, "$this$BoxWithConstraints");
                if ((((dirty14 & 6) == 0 ? (dirty14 | (!composer5.g(boxWithConstraints3) ? 2 : 4)) : dirty14) & 19) == 18 && composer5.ag()) {
                    composer5.A();
                } else {
                    // From here this branch matches case 2 line for line, apart from the texts,
                    // the neutral label and the confirm-label key and kind. Keep the two in step
                    // when changing either panel's layout.
                    float fraction2 = boxWithConstraints3.b() * 0.9F;
                    zH panelWidth2 = (zH) Utils.toComparable(440, new zH(fraction2));
                    Modifier outerModifier2 = SizeModifiers.ai(PrintDeckUtils.withBorder(FlowBuilder.h(androidx.compose.foundation.layout.b.r(modifier, panelWidth2.g), AgentSettingsPanels.panelBackground(composer5), AgentSettingsPanels.panelShape(composer5)), 1, AgentSettingsPanels.panelBorder(composer5), AgentSettingsPanels.panelShape(composer5)), 24);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnSpacing = he.g(16);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy5 = ks.a(columnSpacing, CoroutineNameKey.v, composer5, 6);
                    int columnHash5 = Long.hashCode(composer5.at);
                    CompositionLocalMap columnLocals5 = composer5.m();
                    Modifier columnModifier5 = DecoderLike.au(composer5, outerModifier2);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory defaultWeight4 = PrinterDefaults.defaultWeight;
                    composer5.J();
                    if (composer5.as) {
                        composer5.l(defaultWeight4);
                    } else {
                        composer5.T();
                    }
                    UpdateAction defaultLabelFont = PrinterDefaults.defaultLabelFont;
                    zF0.l(columnPolicy5, composer5, defaultLabelFont);
                    UpdateAction defaultTitleFont = PrinterDefaults.defaultTitleFont;
                    zF0.l(columnLocals5, composer5, defaultTitleFont);
                    Integer columnHashValue2 = columnHash5;
                    UpdateAction defaultCaptionFont = PrinterDefaults.defaultCaptionFont;
                    zF0.e(composer5, columnHashValue2, defaultCaptionFont);
                    ActionSelector defaultTypography = PrinterDefaults.defaultTypography;
                    zF0.k(composer5, defaultTypography);
                    UpdateAction defaultBodyFont = PrinterDefaults.defaultBodyFont;
                    zF0.l(columnModifier5, composer5, defaultBodyFont);
                    // The texts differ from case 2, but the size 18 heading, the semi-bold weight
                    // and the flag constants are the same.
                    ZX0.b("恢复打印机配置", null, AgentSettingsPanels.textColor(composer5), TextSizes.m(18), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 199686, 0, 131026);
                    ZX0.b("最新云端备份会覆盖同名配置文件并重启固件。失败时 Agent 会自动写回当前配置并再次重启。", null, AgentSettingsPanels.mutedColor(composer5), TextSizes.m(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 3078, 0, 131058);
                    Modifier rowWidth2 = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy5 = dF0.a(he.b, CoroutineNameKey.s, composer5, 6);
                    int rowHash5 = Long.hashCode(composer5.at);
                    CompositionLocalMap rowLocals5 = composer5.m();
                    Modifier rowModifier5 = DecoderLike.au(composer5, rowWidth2);
                    composer5.J();
                    if (composer5.as) {
                        composer5.l(defaultWeight4);
                    } else {
                        composer5.T();
                    }
                    zF0.l(rowPolicy5, composer5, defaultLabelFont);
                    zF0.l(rowLocals5, composer5, defaultTitleFont);
                    HashUtils.updateNodes(rowHash5, composer5, defaultCaptionFont, composer5, defaultTypography);
                    zF0.l(rowModifier5, composer5, defaultBodyFont);
                    RoundedCornerShape buttonShape3 = AgentSettingsPanels.buttonShape(composer5);
                    PaddingValues buttonPadding2 = PaddingDefaults.defaultPadding;
                    ColorValues neutralColors2 = PaddingDefaults.colors(AgentSettingsPanels.neutralContainer(composer5), AgentSettingsPanels.textColor(composer5), 0L, 0L, composer5, 12);
                    // The neutral button uses DialogSingletons.restoreNeutralLabel here instead of
                    // the unbind label.
                    AgentChecks.renderButton(primaryAction, null, !flag, buttonShape3, neutralColors2, null, null, null, DialogSingletons.restoreNeutralLabel, composer5, 805306368, 482);
                    Modifier spacerWidth2 = androidx.compose.foundation.layout.b.r(modifier, 10);
                    Kind.a(composer5, spacerWidth2);
                    RoundedCornerShape buttonShape4 = AgentSettingsPanels.buttonShape(composer5);
                    ColorValues accentColors2 = PaddingDefaults.colors(AgentSettingsPanels.accentContainer(composer5), AgentSettingsPanels.onAccent(composer5), 0L, 0L, composer5, 12);
                    // Key 1259198635 and ConfirmLabelContent(7, flag) differ from case 2's
                    // -1424177476 and kind 5, so this panel has its own remembered confirm label.
                    ComposableContent2 confirmLabel2 = CommonUtilsKt.rememberRetainedHandle(1259198635, new ConfirmLabelContent(7, flag), composer5);
                    AgentChecks.renderButton(secondaryAction, null, !flag, buttonShape4, accentColors2, null, null, null, confirmLabel2, composer5, 805306368, 482);
                    composer5.r(true);
                    composer5.r(true);
                }
                return unit;
            }
            default:
            {
                // Reached for every kind above 4 and for negative kinds. Like case 3, it casts obj
                // to DeckDialogScope.
                DeckDialogScope DeckDialog2 = (DeckDialogScope) obj;
                UiComposer composer6 = UiComposer.of(obj2);
                int dirty19 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(DeckDialog2, "$this$DeckDialog");
                if ((dirty19 & 17) == 16 && composer6.ag()) {
                    composer6.A();
                } else {
                    // Nests a kind 4 instance under key -1068052660, so this branch mirrors case 3
                    // with the other panel.
                    CommonUtilsKt.DrawCloudAiCard(null, null, false, CommonUtilsKt.rememberRetainedHandle(-1068052660, new PrinterDialogContent(4, primaryAction, secondaryAction, flag), composer6), composer6, 3072, 7);
                }
                return unit;
            }
        }
    }
}
