/*
 * Holds one of two composable bodies, chosen by kind according to the constructor used, and runs
 * it in h(). Kind 0 fills a column: a status message while documentInfo is null, otherwise a row
 * showing whether the account's legalConsentVersion matches the document version, then the
 * document body and contact lines. Kind 1 sizes a square from BoxWithConstraints and draws a color
 * wheel with a remembered toggle action. state, extra and content hold different types per kind
 * and h() casts them back, so the constructor and the branch must agree.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SpacerKt;

public final class DeckPanelLambda2 implements GR {
    // Selects which composable body h() runs.
    public final int kind;
    /**
     * Kind 0 hands it to the document body; kind 1 caps the wheel at 42% of it.
     */
    public final float maxHeight;
    /**
     * Kind 0: picks the wording, icon and color of the null-document message; kind 1: passed
     * straight to the color wheel.
     */
    public final boolean isLoading;
    /**
     * Kind 0: a DocumentInfo, possibly null; kind 1: the MutableState holding the LightingColor.
     */
    public final Object state;
    /**
     * Kind 0: ThemeColors; kind 1: a second MutableState, only passed on to ColorToggleAction.
     */
    public final Object extra;
    /**
     * Kind 0: the CloudAccount whose legalConsentVersion is compared; kind 1: the callback given
     * to ColorToggleAction.
     */
    public final Object content;

    public DeckPanelLambda2(DocumentInfo documentInfo, boolean isLoading, ThemeColors themeColors, CloudAccount cloudAccount, float maxHeight) {
        this.kind = 0;
        this.state = documentInfo;
        this.isLoading = isLoading;
        this.extra = themeColors;
        this.content = cloudAccount;
        this.maxHeight = maxHeight;
    }

    public DeckPanelLambda2(float maxHeight, boolean isLoading, MutableState colorState, MutableState extraState, BR callback) {
        this.kind = 1;
        this.maxHeight = maxHeight;
        this.isLoading = isLoading;
        this.state = colorState;
        this.extra = extraState;
        this.content = callback;
    }

    @Override
    public final Object h(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        if (kind == 0) {
            androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) receiver;
            UiComposer composer = UiComposer.of(composerArg);
            int changed = ((Number) changedArg).intValue();
            q00.t(columnScope, "$this$AccountWorkbenchGroup");
            // The body is skipped only when the masked flags equal 16 and composer.ag() returns
            // true; any other combination runs it.
            if ((changed & 17) != 16 || !composer.ag()) {
                ThemeColors themeColors = (ThemeColors) this.extra;
                DocumentInfo documentInfo = (DocumentInfo) this.state;
                if (documentInfo == null) {
                    composer.G(-2032255324);
                    boolean loading = this.isLoading;
                    // With isLoading true, the loading icon, secondary text color and a true flag
                    // are used; with false, the unavailable icon and the error color.
                    DeckPanel.statusMessage(loading ? "正在读取法律与联系信息" : "法律与联系信息暂时不可用", loading ? SessionRenewer.loadingIcon() : PrintDeckHelpers.unavailableIcon(), loading ? themeColors.secondaryText : themeColors.errorText, loading, null, false, composer, 0, 48);
                    composer.r(false);
                } else {
                    composer.G(-2031841722);
                    String acceptedVersion = ((CloudAccount) this.content).legalConsentVersion;
                    Modifier rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 52, 0.0f, 2);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, W61.t, composer, 48);
                    int keyHash = Long.hashCode(composer.at);
                    CompositionLocalMap localMap = composer.m();
                    Modifier materialized = p00.au(composer, df.aj(rowModifier, 12, 8));
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.J();
                    if (composer.as) {
                        composer.l(nodeFactory);
                    } else {
                        composer.T();
                    }
                    zF0.l(rowPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    zF0.l(localMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    zF0.e(composer, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
                    zF0.k(composer, PrinterDefaults.defaultTypography);
                    zF0.l(materialized, composer, ComposeUiNode.Companion.getSetModifier());
                    String version = documentInfo.version;
                    // accepted drives the icon, its tint and the text together, so the three
                    // cannot disagree.
                    boolean accepted = q00.n(acceptedVersion, version);
                    androidx.compose.ui.graphics.vector.ImageVector statusIcon = accepted ? h11.H() : aF0.n();
                    long iconTint = accepted ? themeColors.acceptedTint : themeColors.pendingTint;
                    IconView.icon(statusIcon, null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), iconTint, composer, 432, 0);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(Modifier.Companion, 10), composer, 0);
                    // Accepted with version "3" yields "已接受文档版本 3"; the other case builds its text
                    // from the pending prefix, the version and the next-login note.
                    String versionText = accepted ? "已接受文档版本 ".concat(version) : Utils.concat("当前文档版本 ", version, "，下次登录时确认");
                    androidx.compose.ui.text.TextStyle versionStyle = ((androidx.compose.material3.Typography) composer.k(t11.a)).getBodyMedium();
                    if (!(1.0F > 0.0)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill lets the text take the row width left after the icon and
                    // spacer.
                    ZX0.b(versionText, new LayoutWeightElement(1.0f, true), themeColors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0, 65528);
                    composer.r(true);
                    // From here the children follow the version row: a divider, the document body
                    // sized with maxHeight, another divider and the contact column.
                    DeckPanel.divider(0, composer);
                    Modifier documentModifier = df.aj(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 8, 4);
                    SessionRenewer.documentBody((DocumentInfo) this.state, this.maxHeight, documentModifier, null, composer, 384, 8);
                    DeckPanel.divider(0, composer);
                    Modifier contactModifier = df.ai(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 12);
                    androidx.compose.ui.layout.MeasurePolicy contactPolicy = ks.a(he.g(6), W61.v, composer, 6);
                    int contactKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap contactLocalMap = composer.m();
                    Modifier contactMaterialized = p00.au(composer, contactModifier);
                    composer.J();
                    if (composer.as) {
                        composer.l(nodeFactory);
                    } else {
                        composer.T();
                    }
                    zF0.l(contactPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    zF0.l(contactLocalMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Utils.updateKeyHashAndInit(contactKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, PrinterDefaults.defaultTypography);
                    zF0.l(contactMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
                    // Email, group number and serviceHours all come from documentInfo.support and
                    // are drawn in that order with the same body style and secondary color.
                    SupportInfo contact = documentInfo.support;
                    String emailText = "联系邮箱 ".concat(contact.email);
                    androidx.compose.ui.text.TextStyle emailStyle = ((androidx.compose.material3.Typography) composer.k(t11.a)).getBodyMedium();
                    ZX0.b(emailText, null, themeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emailStyle, composer, 0, 0, 65530);
                    String groupText = "PrintDeck 专用 QQ 群 ".concat(contact.qqGroup);
                    androidx.compose.ui.text.TextStyle groupStyle = ((androidx.compose.material3.Typography) composer.k(t11.a)).getBodyMedium();
                    ZX0.b(groupText, null, themeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, groupStyle, composer, 0, 0, 65530);
                    androidx.compose.ui.text.TextStyle noteStyle = ((androidx.compose.material3.Typography) composer.k(t11.a)).getBodyMedium();
                    ZX0.b(contact.serviceHours, null, themeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 65530);
                    composer.r(true);
                    composer.r(false);
                }
            } else {
                composer.A();
            }
            return unit;
        }
        // Kind 1 branch: the receiver is wrapped as the BoxWithConstraints scope.
        Vj constraintsScope = new Vj(receiver);
        UiComposer composer2 = UiComposer.of(composerArg);
        int changed2 = ((Number) changedArg).intValue();
        q00.t(constraintsScope, "$this$BoxWithConstraints");
        // When the caller left the bits of 6 clear, the scope's own change adds 4 or 2. Example:
        // changed2 = 16 with an unchanged scope becomes 18, and 18 & 19 == 18 allows the skip if
        // composer2.ag() is true.
        if ((((changed2 & 6) == 0 ? changed2 | (composer2.g(constraintsScope) ? 4 : 2) : changed2) & 19) == 18 && composer2.ag()) {
            composer2.A();
        } else {
            // Width is clamped at 0 and then scaled to 90%.
            zH width = new zH(constraintsScope.b());
            float zero = 0;
            zH minWidth = new zH(zero);
            if (width.compareTo(minWidth) < 0) {
                width = minWidth;
            }
            zH scaledWidth = new zH(width.g * 0.9f);
            zH height = new zH(constraintsScope.a());
            zH minHeight = new zH(zero);
            if (height.compareTo(minHeight) < 0) {
                height = minHeight;
            }
            zH panelHeight = new zH(this.maxHeight);
            zH minPanelHeight = new zH(zero);
            if (panelHeight.compareTo(minPanelHeight) < 0) {
                panelHeight = minPanelHeight;
            }
            // Height is clamped at 0 and capped at 42% of maxHeight; the side is the smaller of
            // this and the scaled width. Example: width 400, height 500, maxHeight 1000 gives 360
            // against 420, so 360.
            zH heightCap = new zH(panelHeight.g * 0.42f);
            if (height.compareTo(heightCap) > 0) {
                height = heightCap;
            }
            zH size = scaledWidth.compareTo(height) > 0 ? height : scaledWidth;
            MutableState colorState = (MutableState) this.state;
            LightingColor color = (LightingColor) colorState.getValue();
            Modifier sizeModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, size.g);
            composer2.G(-469214011);
            MutableState extraState = (MutableState) this.extra;
            // The non-short-circuit | makes every composer2.g call on each pass, even after one
            // has returned true.
            boolean statesChanged = composer2.g(colorState) | composer2.g(extraState);
            BR callback = (BR) this.content;
            boolean anyChanged = statesChanged | composer2.g(callback);
            // The toggle action is rebuilt only when a state or the callback changed, or the slot
            // holds Composer.Companion.getEmpty(); otherwise the stored instance is reused.
            Object remembered = composer2.as();
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ColorToggleAction(callback, colorState, extraState);
                composer2.Q(remembered);
            }
            composer2.r(false);
            // The wheel reads the current LightingColor on each recomposition and receives the
            // remembered action as its callback.
            ProfileInstallerUtils.colorWheel(color, this.isLoading, sizeModifier, (BR) remembered, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
