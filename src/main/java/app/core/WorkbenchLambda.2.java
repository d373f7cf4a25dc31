// The rest of class WorkbenchLambda: the case blocks whose names are not joined yet. Each moves back into WorkbenchLambda.java
// once what it uses is in the build.
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.collections.builders.ListBuilder;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * One GR whose h() behaves differently per kind. Each case casts the four Object fields to its own
 * types, so pairing a kind with the wrong field set fails with ClassCastException on the first
 * call. Every branch returns Unit.INSTANCE.
 */
public final class WorkbenchLambda implements GR {
    /**
     * Picks the case that h() runs. The two general constructors set it from their last argument;
     * the four-argument typed constructor always sets 7.
     */
    public final int kind;
    /**
     * Read as an AR by most cases, as a MutableState by case 5 and as a DashboardMacroCardConfig
     * by case 3.
     */
    public final Object onAction;
    /**
     * Read as a CloudAiSnapshot (case 0), a BR (1), an AR (2), a MutableState of values (3), a
     * PanelDestination (5) or DeckWorkbenchTokens (7).
     */
    public final Object extra;
    /**
     * Read as ThemeColors (cases 0 and 7), an AccountCloudStatusPresentation (1), a BR (2), a List
     * (3) or a ControlSession (5).
     */
    public final Object data;
    /**
     * Read as a CloudState (case 0), an AccountWorkbenchPresentation (1 and 2), a String (3), a
     * PrinterController (5) or an AnnouncementLoadState (7).
     */
    public final Object state;

    /**
     * Stores the third argument, valueProvider, in onAction and the fourth, valueProvider2, in
     * extra.
     */
    public WorkbenchLambda(Object obj, Object obj2, AR valueProvider, AR valueProvider2, int i) {
        this.kind = i;
        this.state = obj;
        this.data = obj2;
        this.onAction = valueProvider;
        this.extra = valueProvider2;
    }

    /**
     * The opposite order from the AR constructor: the third argument goes to extra and the fourth
     * to onAction. Callers must pass them in the order the target case reads them.
     */
    public WorkbenchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.state = obj;
        this.data = obj2;
        this.extra = obj3;
        this.onAction = obj4;
    }

    /**
     * The field set for case 7. The load state decides whether the button is enabled, the tokens
     * give its corner shape, the colors give its button colors, and valueProvider is its click.
     */
    public WorkbenchLambda(AnnouncementLoadState announcementLoadState, DeckWorkbenchTokens deckWorkbenchTokens, ThemeColors themeColors, AR valueProvider) {
        this.kind = 7;
        this.state = announcementLoadState;
        this.extra = deckWorkbenchTokens;
        this.data = themeColors;
        this.onAction = valueProvider;
    }

    /**
     * obj is the receiver scope, obj2 the composer and obj3 the changed bits. Each case first
     * tests those bits together with ag(), and when the test says to skip it runs only A().
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        // A remembered slot equal to this marker has nothing stored yet, so the cases then build
        // their callback and pass it to Q().
        Object empty = Composer.Companion.getEmpty();
        Modifier modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope $this$AccountWorkbenchGroup = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$AccountWorkbenchGroup, "$this$AccountWorkbenchGroup");
                // This is the other cases' skip test written in negated form. The list is drawn
                // unless the bits masked with 0x11 give 16 and ag() holds; in that case only A()
                // runs, at the end of this case.
                if (($changed & 0x11) != 16 || !$composer.ag()) {
                    CloudState cloudState = (CloudState) this.state;
                    // A null CloudState leaves entitlements null, so all five flags below are
                    // false and every row shows as unavailable.
                    CloudEntitlementFeatures entitlements = cloudState != null ? cloudState.entitlements : null;
                    $composer.G(1532635823);
                    Boolean remoteState = entitlements != null && entitlements.remoteState;
                    Pair remoteStateEntry = new Pair("远程状态", remoteState);
                    Boolean remoteControl = entitlements != null && entitlements.remoteControl;
                    Pair remoteControlEntry = new Pair("远程控制", remoteControl);
                    Boolean configBackup = entitlements != null && entitlements.configBackup;
                    Pair configBackupEntry = new Pair("配置备份", configBackup);
                    Boolean notifications = entitlements != null && entitlements.notifications;
                    Pair notificationsEntry = new Pair("打印通知", notifications);
                    boolean multiPrinter = entitlements != null && entitlements.multiPrinter;
                    // All five rows appear in this fixed order, whatever the entitlements hold;
                    // only their icon, color and status word vary.
                    Pair[] entries = new Pair[5];
                    entries[0] = remoteStateEntry;
                    entries[1] = remoteControlEntry;
                    entries[2] = configBackupEntry;
                    entries[3] = notificationsEntry;
                    Boolean multiPrinterValue = multiPrinter;
                    entries[4] = new Pair("多打印机", multiPrinterValue);
                    Iterator iterator = KotlinListHelpers.p0(entries).iterator();
                    ThemeColors themeColors;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // This is assigned on every pass, including the pass that exits, so
                        // themeColors still holds the colors after the loop for the AI title.
                        themeColors = (ThemeColors) this.data;
                        if (!hasNext) {
                            break;
                        }
                        Pair entry = (Pair) iterator.next();
                        String label = (String) entry.getFirst();
                        // Each second value was boxed from a primitive boolean above, so it is
                        // never null when unboxed here.
                        boolean available = (Boolean) entry.getSecond();
                        Modifier rowModifier = df.aj(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifierCompanion,
                                1.0F), 48, 0.0F, 2), 12, 8);
                        androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, centerVertically, $composer, 48);
                        int compositeKeyHash = Long.hashCode($composer.at);
                        CompositionLocalMap localMap = $composer.m();
                        Modifier materializedModifier = p00.au($composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        $composer.J();
                        if ($composer.as) {
                            $composer.l(nodeFactory);
                        } else {
                            $composer.T();
                        }
                        zF0.l(rowPolicy, $composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                        zF0.l(localMap, $composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        zF0.e($composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        zF0.k($composer, PrinterDefaults.defaultTypography);
                        zF0.l(materializedModifier, $composer, ComposeUiNode.Companion.getSetModifier());
                        // available picks both the icon and its tint: true gives the first icon in
                        // activeColor, false gives the other in inactiveColor.
                        androidx.compose.ui.graphics.vector.ImageVector icon = available ? ControlPanelKt.H() : xj.af();
                        long inactiveColor = themeColors.inactiveColor;
                        long activeColor = themeColors.activeColor;
                        long iconColor = available ? activeColor : inactiveColor;
                        IconView.icon(icon, null, androidx.compose.foundation.layout.b.n(modifierCompanion, 18), iconColor, $composer, 432, 0);
                        SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifierCompanion, 10), $composer, 0);
                        androidx.compose.runtime.ProvidableCompositionLocal localTypography = t11.a;
                        androidx.compose.ui.text.TextStyle labelStyle = ((androidx.compose.material3.Typography) $composer.k(localTypography)).getBodyMedium();
                        // The weight is the constant 1.0, so this check never reports; the label
                        // takes the row width left after the icon and the 10 spacer.
                        if (!(1.0F > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        ZX0.b(label, new LayoutWeightElement(1.0F, true), themeColors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0,
                                0, 65528);
                        // The status word uses the same active or inactive color as the icon, so
                        // the text and the icon agree on each row.
                        ZX0.b(available ? "可用" : "不可用", null, available ? activeColor : inactiveColor, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, ((s11) $composer.k(localTypography)).n, $composer, 0, 0, 65530);
                        $composer.r(true);
                        // A spacer follows every row, including the last, before the AI block
                        // starts.
                        LazyUtils.renderSpacer(0, $composer);
                    }
                    // Closes the keyed group opened with G(1532635823) before the list; it runs
                    // once, after the last row.
                    $composer.r(false);
                    // The AI block is a full-width column tagged with the string account-cloud-ai.
                    Modifier aiModifier = bl0.av(df.ai(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F), 12), "account-cloud-ai");
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.g(8), W61.v, $composer, 6);
                    int compositeKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap localMap = $composer.m();
                    Modifier materializedModifier = p00.au($composer, aiModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(columnPolicy, $composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    zF0.l(localMap, $composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    zF0.e($composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    zF0.k($composer, PrinterDefaults.defaultTypography);
                    zF0.l(materializedModifier, $composer, ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) $composer.k(t11.a)).getBodyMedium();
                    androidx.compose.ui.text.font.FontWeight fontWeightMedium = FontWeight.Companion.getMedium();
                    ZX0.b("免费 AI 诊断", null, themeColors.textColor, 0L, fontWeightMedium, null, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, $composer, 196614, 0, 65498);
                    CloudAiSnapshot cloudAiSnapshot = (CloudAiSnapshot) this.extra;
                    // A missing snapshot is replaced by a new CloudAiSnapshot(null, null, false,
                    // 127), so resolveCloudState always gets an object. Its result, with onAction
                    // as the click, feeds the quota view.
                    CommonUtilsKt.drawCloudAiQuota(CommonUtilsKt.resolveCloudState(cloudAiSnapshot == null ? new CloudAiSnapshot(null, null, false, 127) : cloudAiSnapshot,
                            cloudState, 8), null, (AR) this.onAction, $composer, 0, 2);
                    // Closes the AI column and ends the case; the A() below is reached only on the
                    // skip path.
                    $composer.r(true);
                    return unit;
                }
                $composer.A();
                return unit;
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope $this$AccountWorkbenchGroup = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$AccountWorkbenchGroup, "$this$AccountWorkbenchGroup");
                // The same skip test as the other cases: with bits 16 and ag() holding, only A()
                // runs.
                if (($changed & 0x11) == 16 && $composer.ag()) {
                    $composer.A();
                } else {
                    AccountWorkbenchPresentation presentation = (AccountWorkbenchPresentation) this.state;
                    AccountSection cloudSection = AccountSection.CLOUD;
                    // The notice for the CLOUD section, if there is one; without it neither the
                    // notice nor its spacer is drawn.
                    SourceState sourceState = (SourceState) presentation.notices.get(cloudSection);
                    $composer.G(222086369);
                    boolean busy = presentation.busy;
                    if (sourceState != null) {
                        SourceStep loadStep = SourceStep.LOAD;
                        // The notice gets onAction as its action only when its step is LOAD; at
                        // any other step it gets null.
                        LazyUtils.renderSourceState(sourceState, busy, sourceState.step == loadStep ? (AR) this.onAction : null, $composer, 0);
                        LazyUtils.renderSpacer(0, $composer);
                    }
                    $composer.r(false);
                    AccountCloudStatusPresentation cloudStatus = (AccountCloudStatusPresentation) this.data;
                    androidx.compose.ui.graphics.vector.ImageVector statusIcon = cloudStatus.icon;
                    StringBuilder sb = new StringBuilder();
                    sb.append(cloudStatus.detail);
                    CloudState cloudState = presentation.cloudState;
                    CloudAiSnapshot cloudAiSnapshot = presentation.aiState;
                    int enabledCount;
                    // Without a CloudState the count stays 0 and the entitlement suffix is left
                    // off the detail.
                    if (cloudState != null) {
                        CloudEntitlementFeatures entitlements = cloudState.entitlements;
                        Boolean remoteState = entitlements.remoteState;
                        Boolean remoteControl = entitlements.remoteControl;
                        Boolean configBackup = entitlements.configBackup;
                        Boolean notifications = entitlements.notifications;
                        Boolean multiPrinter = entitlements.multiPrinter;
                        boolean aiDiagnostics;
                        // AI diagnostics count only when the cloud state is active and a positive
                        // limit is found. cloudState.quotaLimit wins when set, then the snapshot's
                        // status quota limit, then 0. Example: quotaLimit 0 with a snapshot limit
                        // of 5 gives false, because the non-null 0 is taken first; quotaLimit null
                        // with a limit of 5 gives true.
                        if (AccountDeletionKt.isActive(cloudState)) {
                            Integer quotaLimit = cloudState.quotaLimit;
                            int limit;
                            if (quotaLimit != null) {
                                limit = quotaLimit;
                            } else if (cloudAiSnapshot != null) {
                                CloudAiStatus cloudAiStatus = cloudAiSnapshot.status;
                                if (cloudAiStatus != null) {
                                    Quota quota = cloudAiStatus.quota;
                                    if (quota != null) {
                                        limit = quota.limit;
                                    } else {
                                        limit = 0;
                                    }
                                } else {
                                    limit = 0;
                                }
                            } else {
                                limit = 0;
                            }
                            aiDiagnostics = limit > 0;
                        } else {
                            aiDiagnostics = false;
                        }
                        // Six flags, which is the 6 in the count text; the loop below counts the
                        // true ones.
                        List flags = KotlinListHelpers.p0(new Boolean[]{remoteState, remoteControl, configBackup, notifications, multiPrinter, aiDiagnostics});
                        enabledCount = 0;
                        if (!flags.isEmpty()) {
                            Iterator iterator = flags.iterator();
                            while (iterator.hasNext()) {
                                // counts the enabled entitlements and fails on overflow
                                if ((Boolean) iterator.next() && ++enabledCount < 0) {
                                    KotlinListHelpers.t0();
                                    throw null;
                                }
                            }
                        }
                    } else {
                        enabledCount = 0;
                    }
                    // Example: a detail of X with four true flags becomes X · 已开通 4/6 项权益.
                    if (cloudState != null) {
                        sb.append(" · 已开通 " + enabledCount + "/6 项权益");
                    }
                    String detail = sb.toString();
                    // At most one of these is true. With no cloud state, an idle account reads as
                    // signed out and a busy one as loading; with a cloud state both are false.
                    boolean signedOut = cloudState == null && !busy;
                    boolean loading = cloudState == null && busy;
                    $composer.G(222124208);
                    BR onCloudAction = (BR) this.extra;
                    boolean changed = $composer.g(onCloudAction);
                    Object remembered = $composer.as();
                    // The ActionDispatcher2 around onCloudAction is built once and reused. It is
                    // rebuilt only when g() flags onCloudAction or the slot is still empty.
                    if (changed || remembered == empty) {
                        remembered = new ActionDispatcher2(3, onCloudAction);
                        $composer.Q(remembered);
                    }
                    AR onCloudClick = (AR) remembered;
                    $composer.r(false);
                    LazyUtils.renderCloudRow(statusIcon, cloudStatus.tint, detail, onCloudClick, "CLOUD", cloudStatus.title, signedOut, loading, $composer, 0, 0);
                    LazyUtils.renderSpacer(0, $composer);
                    // The same empty-snapshot fallback as case 0, so the AI row below always has a
                    // BenefitPresentation.
                    BenefitPresentation benefitPresentation = CommonUtilsKt.resolveCloudState(cloudAiSnapshot == null ? new CloudAiSnapshot(null, null, false, 127) : cloudAiSnapshot,
                            cloudState, 8);
                    Modifier heightModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F),
                            64, 0.0F, 2);
                    // 12 is both the row's padding value passed with 8 and the width of the gap
                    // after the AI icon.
                    float spacing = 12;
                    Modifier rowModifier = df.aj(heightModifier, spacing, 8);
                    androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, centerVertically, $composer, 48);
                    int compositeKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap localMap = $composer.m();
                    Modifier materializedModifier = p00.au($composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    // The setters are kept in locals because the inner text column below sets the
                    // same properties with them.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    zF0.l(rowPolicy, $composer, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    zF0.l(localMap, $composer, setLocalMap);
                    Integer keyHash = compositeKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    zF0.e($composer, keyHash, setKeyHash);
                    Function1 nodeCheck = PrinterDefaults.defaultTypography;
                    zF0.k($composer, nodeCheck);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    zF0.l(materializedModifier, $composer, setModifier);
                    androidx.compose.ui.graphics.vector.ImageVector aiIcon = AppUtils.ah();
                    androidx.compose.runtime.ProvidableCompositionLocal localTokens = ThemeLocal.localTokens;
                    ThemeColors iconColors = ((DeckWorkbenchTokens) $composer.k(localTokens)).colors;
                    IconView.icon(aiIcon, null, androidx.compose.foundation.layout.b.n(modifierCompanion, 20), iconColors.contentColor, $composer, 432, 0);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifierCompanion, spacing), $composer, 0);
                    // The weight is the constant 1.0, so this check never reports; the text column
                    // takes the width left after the icon and the gap.
                    if ((1.0F > 0.0 ? 1 : 0) == 0) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, W61.v, $composer, 0);
                    int columnKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap columnLocalMap = $composer.m();
                    Modifier columnModifier = p00.au($composer, weightModifier);
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(columnPolicy, $composer, setMeasurePolicy);
                    zF0.l(columnLocalMap, $composer, setLocalMap);
                    // Sn.u receives the inner column's own key hash, together with the same
                    // key-hash setter and nodeCheck used for the row.
                    Sn.u(columnKeyHash, $composer, setKeyHash, $composer, nodeCheck);
                    zF0.l(columnModifier, $composer, setModifier);
                    ThemeColors titleColors = ((DeckWorkbenchTokens) $composer.k(localTokens)).colors;
                    androidx.compose.runtime.ProvidableCompositionLocal localTypography = t11.a;
                    androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) $composer.k(localTypography)).getBodyMedium();
                    ZX0.b("免费 AI 诊断", null, titleColors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, $composer, 6, 0, 65530);
                    Quota quota = benefitPresentation.quota;
                    String title = benefitPresentation.title;
                    // With a quota, summaryText(), ' · ' and the title are joined into one line;
                    // without a quota only the title shows.
                    String summary = quota != null ? ComposeHelpers.joinThree(benefitPresentation.summaryText(), " · ", title) : title;
                    ThemeColors summaryColors = ((DeckWorkbenchTokens) $composer.k(localTokens)).colors;
                    androidx.compose.ui.text.TextStyle summaryStyle = ((androidx.compose.material3.Typography) $composer.k(localTypography)).getLabelMedium();
                    ZX0.b(summary, null, summaryColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, $composer, 0, 0, 65530);
                    // Two r(true) calls, one for each node block opened in this case: the inner
                    // column and then the row.
                    $composer.r(true);
                    $composer.r(true);
                }
                return unit;
            }
            case 2: {
                LazyItemScope $this$item = (LazyItemScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$item, "$this$item");
                if (($changed & 0x11) == 16 && $composer.ag()) {
                    $composer.A();
                } else {
                    // The presentation, the entry click and both actions are captured by
                    // AccountGroupContent, which draws the group's body under key 1486896760.
                    AccountWorkbenchPresentation presentation = (AccountWorkbenchPresentation) this.state;
                    androidx.compose.ui.graphics.vector.ImageVector groupIcon = bb0.H();
                    // The group modifier carries the tag account-workbench-group-LEGAL.
                    Modifier groupModifier = bl0.av(modifierCompanion, "account-workbench-group-LEGAL");
                    BR onEntryClick = (BR) this.data;
                    AR onPrimaryAction = (AR) this.onAction;
                    AR onSecondaryAction = (AR) this.extra;
                    LazyUtils.renderWorkbenchGroup("账户管理", groupIcon, groupModifier, null, null,
                            CommonUtilsKt.as(1486896760, new AccountGroupContent(presentation, onEntryClick, onPrimaryAction, onSecondaryAction), $composer),
                            $composer, 196608, 24);
                }
                return unit;
            }
            case 3: {
                androidx.compose.foundation.layout.ColumnScope $this$DeckSidePanelScrollableBody = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$DeckSidePanelScrollableBody, "$this$DeckSidePanelScrollableBody");
                if (($changed & 0x11) == 16 && $composer.ag()) {
                    $composer.A();
                } else {
                    // extra holds the MutableState of the current parameter values; its Map is
                    // read on each run and passed to the field list.
                    MutableState valuesState = (MutableState) this.extra;
                    Map values = (Map) valuesState.getValue();
                    $composer.G(2037743615);
                    boolean changed = $composer.g(valuesState);
                    Object remembered = $composer.as();
                    // StateSetter(valuesState, 6) is remembered and rebuilt only when g() flags
                    // the state or the slot is empty, so the field list keeps one change handler.
                    if (changed || remembered == empty) {
                        remembered = new StateSetter(valuesState, 6);
                        $composer.Q(remembered);
                    }
                    BR onValueChange = (BR) remembered;
                    $composer.r(false);
                    // state is the field list's String argument and data its List; false and 8 are
                    // passed as given.
                    AppUtils.ParameterFieldList((String) this.state, (List) this.data, values, false, onValueChange, $composer, 0, 8);
                    // Here onAction holds a DashboardMacroCardConfig; when it is null, the message
                    // 参数值无效或指令过长 is added under the fields.
                    if ((DashboardMacroCardConfig) this.onAction == null) {
                        AppUtils.SectionLabel("参数值无效或指令过长", $composer, 6);
                    }
                }
                return unit;
            }
            case 5: {
                MarkerObject it = (MarkerObject) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t(it, "it");
                if (($changed & 0x11) == 16 && $composer.ag()) {
                    $composer.A();
                } else {
                    // onAction holds a MutableState; reading its ControlPanelState here makes this
                    // body run again when that state changes.
                    ControlPanelState panelState = (ControlPanelState) ((MutableState) this.onAction).getValue();
                    $composer.G(1211477076);
                    ControlSession controlSession = (ControlSession) this.data;
                    // NavigateBackAction(controlSession, 4) is rebuilt only when i() flags the
                    // session or the slot is empty; otherwise the stored instance is reused as the
                    // back action.
                    boolean changedInstance = $composer.i(controlSession);
                    Object remembered = $composer.as();
                    if (changedInstance || remembered == empty) {
                        remembered = new NavigateBackAction(controlSession, 4);
                        $composer.Q(remembered);
                    }
                    FunctionReference functionReference = (FunctionReference) remembered;
                    $composer.r(false);
                    AR onBack = (AR) functionReference;
                    // isMarker is true only when extra equals MarkerObject.INSTANCE; the panel
                    // receives it together with the controller taken from state.
                    boolean isMarker = ((PanelDestination) this.extra).equals(MarkerObject.INSTANCE);
                    ControlPanelKt.renderControlPanel(panelState, (PrinterController) this.state, onBack, isMarker, $composer, 0);
                }
                return unit;
            }
            case 7: {
                LazyItemScope $this$item = (LazyItemScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$item, "$this$item");
                if (($changed & 0x11) == 16 && $composer.ag()) {
                    $composer.A();
                } else {
                    Modifier boxModifier = df.ak(androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F), 0.0F, 14, 1);
                    MeasurePolicy boxPolicy = BoxPolicies.d(W61.n, false);
                    int compositeKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap localMap = $composer.m();
                    Modifier materializedModifier = p00.au($composer, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(boxPolicy, $composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    zF0.l(localMap, $composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    zF0.e($composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    zF0.k($composer, PrinterDefaults.defaultTypography);
                    zF0.l(materializedModifier, $composer, ComposeUiNode.Companion.getSetModifier());
                    AnnouncementLoadState loadingState = AnnouncementLoadState.Loading;
                    // The button is enabled for every load state except Loading, so Ready or Error
                    // both give true.
                    boolean enabled = (AnnouncementLoadState) this.state != loadingState;
                    // The corner shape comes from the tokens in extra; the surface and textColor
                    // from data feed the button colors.
                    RoundedCornerShape shape = XE0.a(((DeckWorkbenchTokens) this.extra).shapes.corner);
                    PaddingValues buttonDefaults = MaterialButtonDefaults.a;
                    ThemeColors themeColors = (ThemeColors) this.data;
                    long textColor = themeColors.textColor;
                    ButtonColors buttonColors = MaterialButtonDefaults.a(themeColors.surface, textColor, 0L, 0L, $composer, 12);
                    Modifier buttonModifier = androidx.compose.foundation.layout.b.g(modifierCompanion, 48);
                    ComposableContent2 content = ComposableDefaults.NoContent;
                    // onAction is the click; the button's content is ComposableDefaults.NoContent.
                    bl0.e((AR) this.onAction, buttonModifier, enabled, shape, buttonColors, null, null, null, content, $composer, 805306416, 480);
                    $composer.r(true);
                }
                return unit;
            }
        }
    }
}
