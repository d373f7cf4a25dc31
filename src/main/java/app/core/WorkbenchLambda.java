/*
 * Draws several Jetpack Compose pieces of a printer workbench screen behind the single
 * three-argument h() of GR, and kind picks the layout. Callers supply four untyped values through
 * one of three constructors. h() casts them back to the types its branch expects, so the
 * constructor used and the kind must agree. On each call obj is the receiver layout scope, obj2
 * the composer handed to UiComposer.of, and obj3 an Integer change mask. The branches build a tab
 * row of workbench tabs, a radio-style list of motion control modes, two settings action rows, or
 * a titled row with an icon and optional trailing content.
 */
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
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.semantics.SemanticsModifierKt;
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
     * Chooses the branch in h(). Kinds 4, 6 and 8 have their own cases, and any value outside 0 to
     * 8, such as 9 or -1, falls to the default titled-row layout.
     */
    public final int kind;
    /**
     * Holds a BR callback in kinds 4 and 6, the value given to ClearCallback.of for the config row
     * in kind 8, and the title String in the default branch.
     */
    public final Object onAction;
    /**
     * Holds WorkbenchDimens in kind 4, the RoundedCornerShape for each row in kind 6, the value
     * given to ClearCallback.of for the diagnostics row in kind 8, and the ImageVector icon in the
     * default branch.
     */
    public final Object extra;
    /**
     * Holds the selected SpoolSelection in kind 4, ThemeColors in kind 6 and the default branch,
     * and the PrinterSnapshot in kind 8.
     */
    public final Object data;
    /**
     * Holds the tab list in kind 4, the selected MotionControlMode in kind 6, the
     * SettingsPrinterUiState in kind 8, and the nullable trailing GR in the default branch.
     */
    public final Object state;

    /**
     * The third argument goes to onAction and the fourth to extra, the reverse of the Object
     * constructor below. A caller moving from one constructor to the other must swap those two
     * arguments.
     */
    public WorkbenchLambda(Object obj, Object obj2, AR valueProvider, AR valueProvider2, int i) {
        this.kind = i;
        this.state = obj;
        this.data = obj2;
        this.onAction = valueProvider;
        this.extra = valueProvider2;
    }

    /**
     * Stores obj3 in extra and obj4 in onAction. For the default branch that means the icon is
     * passed third and the title String fourth.
     */
    public WorkbenchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.state = obj;
        this.data = obj2;
        this.extra = obj3;
        this.onAction = obj4;
    }

    /**
     * Fixes kind to 7 and maps the tokens to extra and the colors to data, which crosses the order
     * the parameters are listed in.
     */
    public WorkbenchLambda(AnnouncementLoadState announcementLoadState, DeckWorkbenchTokens deckWorkbenchTokens, ThemeColors themeColors, AR valueProvider) {
        this.kind = 7;
        this.state = announcementLoadState;
        this.extra = deckWorkbenchTokens;
        this.data = themeColors;
        this.onAction = valueProvider;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        // Read once up front so the branches can compare remembered slots against Compose's empty
        // marker and all return the same Unit value.
        Object empty = Composer.Companion.getEmpty();
        Modifier modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 4: {
                androidx.compose.foundation.layout.RowScope $this$DeckPrimaryHeader = (androidx.compose.foundation.layout.RowScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                // obj3 must be a Number. Its int value is the mask tested just below.
                int $changed = ((Number) obj3).intValue();
                q00.t($this$DeckPrimaryHeader, "$this$DeckPrimaryHeader");
                // Content is built unless bits 0x11 of the mask equal exactly 16 and ag() returns
                // true. For example, $changed 0x10 or 0x30 masks to 16 and defers to ag(), while 0
                // or 0x11 builds straight away.
                if (($changed & 0x11) != 16 || !$composer.ag()) {
                    ListBuilder tabs = (ListBuilder) this.state;
                    // For a Collection, collectionSizeOrDefault returns the collection's own size.
                    // The ArrayList is therefore sized to the tab count, and the fallback 10 is
                    // not used for this list.
                    int capacity = CollectionsKt.collectionSizeOrDefault(tabs, 10);
                    ArrayList tabItems = new ArrayList<>(capacity);
                    ListIterator iterator = tabs.listIterator(0);
                    while (true) {
                        // Only hasNext() and next() are used, so the tabs are visited in the
                        // list's own order starting at index 0.
                        java.util.Iterator tabIterator = (java.util.Iterator) iterator;
                        if (!tabIterator.hasNext()) {
                            break;
                        }
                        // Each tab becomes a TabItem of the tab itself, its label and a tag from
                        // uK.j with the constant's name, so renaming an enum constant changes that
                        // tag.
                        SpoolSelection workbenchTab = (SpoolSelection) tabIterator.next();
                        int ordinal = workbenchTab.ordinal();
                        String label;
                        // Only four tabs have labels, and any later ordinal throws NoWhenBranchMatchedException(). A new
                        // WorkbenchTab constant needs its label added here.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    label = "厂商";
                                } else {
                                    label = "耗材";
                                }
                            } else {
                                label = "料盘";
                            }
                        } else {
                            label = "工具";
                        }
                        float tabSpacing = WorkbenchTabDefaults.spacing;
                        String testTag = uK.j("filament-workbench-tab-", workbenchTab.name());
                        tabItems.add(new TabItem(workbenchTab, label, testTag));
                    }
                    WorkbenchDimens dimens = (WorkbenchDimens) this.extra;
                    // The tab row's scale is 80% of the box width; for example, a width of 400
                    // gives 320.
                    float tabRowWidth = dimens.width * 0.8F;
                    // The callback is a bound method reference to a() on the BR in onAction. The
                    // cast is evaluated here, so a non-BR value fails before deckTabs runs. The
                    // height limit passed is the box's maxHeight unchanged.
                    DeckComponents.deckTabs(tabItems, (SpoolSelection) this.data, tabRowWidth, dimens.maxHeight, ((BR) this.onAction)::a, null,
                            "filament-workbench-tabs-viewport", false, null, $composer, 14155776, 288);
                    return unit;
                }
                // Reached only when bits 0x11 equal 16 and ag() is true. No tab items are built on
                // this path.
                $composer.A();
                return unit;
            }
            case 6: {
                androidx.compose.foundation.layout.ColumnScope $this$DeckDialogScrollableBody = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$DeckDialogScrollableBody, "$this$DeckDialogScrollableBody");
                // This is the same mask rule as kind 4, written as the positive test. When bits
                // 0x11 equal 16 and ag() is true, A() is called and no option rows are built.
                if (($changed & 0x11) == 16 && $composer.ag()) {
                    $composer.A();
                } else {
                    // One row is emitted per entry of MotionControlMode.ENTRIES in declaration
                    // order. Selection compares by identity with the mode held in state, so at
                    // most one row is marked selected.
                    for (MotionControlMode motionControlMode : (Iterable<MotionControlMode>) MotionControlMode.ENTRIES) {
                        boolean selected = motionControlMode == (MotionControlMode) this.state;
                        Modifier heightModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifierCompanion,
                                1.0F), 48, 0.0F, 2);
                        ThemeColors themeColors = (ThemeColors) this.data;
                        long accent = themeColors.accent;
                        Modifier backgroundModifier = lb0.h(heightModifier, selected ? Ur.b(0.08F, accent) : Ur.j, (RoundedCornerShape) this.extra);
                        androidx.compose.ui.semantics.Role role = PE0.box(3);
                        $composer.G(-1784745455);
                        BR onSelect = (BR) this.onAction;
                        // If either g() call returns true, or as() returns the empty marker, a new
                        // MultiActionTask(12, onSelect, mode) is stored with Q(). Otherwise the
                        // stored instance is reused as onClick for this mode's row.
                        boolean changed = $composer.g(onSelect) | $composer.g(motionControlMode);
                        Object remembered = $composer.as();
                        if (changed || remembered == empty) {
                            remembered = new MultiActionTask(12, onSelect, motionControlMode);
                            $composer.Q(remembered);
                        }
                        ValueProvider onClick = (ValueProvider) remembered;
                        $composer.r(false);
                        Modifier optionModifier = bl0.av(r8.H(backgroundModifier, selected, false, role, onClick, 10),
                                "motion-control-mode-option-" + motionControlMode.name());
                        float spacing = 8;
                        Modifier paddedModifier = df.ak(optionModifier, spacing, 0.0F, 2);
                        androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                        // The row's measure policy, resolved locals, key hash and modifier are
                        // computed here and then handed to the ComposeUiNode setters below in that
                        // order.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, centerVertically, $composer, 48);
                        int compositeKeyHash = Long.hashCode($composer.at);
                        CompositionLocalMap localMap = $composer.m();
                        Modifier materializedModifier = p00.au($composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        $composer.J();
                        // nodeFactory goes to l() only when $composer.as is true, otherwise T() is
                        // called. The setters after this run on both paths.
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
                        // The indicator gets the same selected flag as the background choice
                        // above, so the indicator and the row highlight always agree.
                        RadioIndicator.a(selected, null, false, SizeModifiers.m(accent, themeColors.contentColor, $composer), $composer, 48, 44);
                        SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifierCompanion, spacing), $composer, 0);
                        int ordinal = motionControlMode.ordinal();
                        String label;
                        // Only two modes have labels, and any other ordinal throws NoWhenBranchMatchedException().
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            label = "分轴步距条";
                        } else {
                            label = "经典转盘";
                        }
                        androidx.compose.ui.text.TextStyle labelStyle = ((androidx.compose.material3.Typography) $composer.k(t11.a)).getBodyMedium();
                        ZX0.b(label, null, themeColors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 65530);
                        $composer.r(true);
                    }
                }
                return unit;
            }
            case 8: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsWorkbenchGroup = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$SettingsWorkbenchGroup, "$this$SettingsWorkbenchGroup");
                if (($changed & 0x11) == 16 && $composer.ag()) {
                    $composer.A();
                } else {
                    // The config row's detail text checks, in order, the REMOTE_AGENT route, the
                    // connection, and then the configEdit feature. A remote route therefore
                    // reports its message even when the printer is also offline.
                    SettingsPrinterUiState settingsPrinterUiState = (SettingsPrinterUiState) this.state;
                    ConnectionRoute connectionRoute = settingsPrinterUiState.connectionRoute;
                    ConnectionRoute remoteAgent = ConnectionRoute.REMOTE_AGENT;
                    PrinterFeatures printerFeatures = settingsPrinterUiState.transportCapabilities.features;
                    PrinterSnapshot snapshot = (PrinterSnapshot) this.data;
                    String configDetail = connectionRoute == remoteAgent ? "仅限局域网直连"
                            : !snapshot.connected ? "打印机离线"
                            : !printerFeatures.configEdit ? "config 根目录不可写"
                            : "编辑现有 .cfg 文件";
                    androidx.compose.ui.graphics.vector.ImageVector configIcon = zF0.c();
                    boolean connected = snapshot.connected;
                    ConnectionRoute currentRoute = settingsPrinterUiState.connectionRoute;
                    // The fourth argument is true only when all three checks pass, which is
                    // exactly the case where the detail falls through to the editable-file text.
                    // Any failing check shows the first failing reason instead.
                    AgentSettingsPanels.openActionRow("配置编辑器", configDetail, configIcon, connected && currentRoute != remoteAgent && printerFeatures.configEdit,
                            "config-editor", ClearCallback.of(this.onAction), $composer, 24582);
                    SettingsSectionsKt.SettingsPreview(0, $composer);
                    boolean connectedForDiagnostics = snapshot.connected;
                    // The diagnostics row keeps the same precedence, remote route first and then
                    // connection, with machineDiagnostics in place of configEdit. Its boolean
                    // argument below is likewise true only when the detail reaches the read-only
                    // summary text.
                    String diagnosticsDetail = currentRoute == remoteAgent ? "仅限局域网直连"
                            : connectedForDiagnostics
                            ? !printerFeatures.machineDiagnostics ? "Moonraker 未启用机器诊断组件"
                            : "只读系统、负载、服务、更新与日志"
                            : "打印机离线";
                    androidx.compose.ui.graphics.vector.ImageVector storageIcon = StorageIconCache.b;
                    // The storage icon is built once on first use and cached in StorageIconCache.b, so later
                    // passes reuse it. The path is drawn in a 24 by 24 viewport.
                    if (storageIcon == null) {
                        VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Storage", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        long fillColor = Ur.b;
                        SolidColor fill = ColorValue.solid(fillColor);
                        IconPathBuilder path = new IconPathBuilder(1);
                        path.k(2.0F, 20.0F);
                        path.h(20.0F);
                        path.q(-4.0F);
                        path.i(2.0F, 16.0F);
                        path.q(4.0F);
                        path.d();
                        uK.x(path, 4.0F, 17.0F, 2.0F, 2.0F);
                        path.i(4.0F, 19.0F);
                        path.q(-2.0F);
                        path.d();
                        path.k(2.0F, 4.0F);
                        path.q(4.0F);
                        path.h(20.0F);
                        Sn.z(path, 22.0F, 4.0F, 2.0F, 4.0F);
                        path.k(6.0F, 7.0F);
                        path.i(4.0F, 7.0F);
                        path.i(4.0F, 5.0F);
                        path.h(2.0F);
                        path.q(2.0F);
                        path.d();
                        uK.x(path, 2.0F, 14.0F, 20.0F, -4.0F);
                        path.i(2.0F, 10.0F);
                        path.q(4.0F);
                        path.d();
                        uK.x(path, 4.0F, 11.0F, 2.0F, 2.0F);
                        path.i(4.0F, 13.0F);
                        path.q(-2.0F);
                        path.d();
                        VectorBuilder.a(vectorBuilder, path.a, fill);
                        storageIcon = vectorBuilder.b();
                        StorageIconCache.b = storageIcon;
                    }
                    AgentSettingsPanels.openActionRow("机器诊断", diagnosticsDetail, storageIcon,
                            connectedForDiagnostics && currentRoute != remoteAgent && printerFeatures.machineDiagnostics, "machine-diagnostics",
                            ClearCallback.of(this.extra), $composer, 24582);
                }
                return unit;
            }
            case 0: case 1: case 2: case 3: case 5: case 7:
                // The other kinds are in WorkbenchLambda.2.java until the names they use are joined.
                throw new UnsupportedOperationException("WorkbenchLambda kind " + this.kind);
            default: {
                Vj $this$BoxWithConstraints = new Vj(obj);
                UiComposer $composer = UiComposer.of(obj2);
                int $changed = ((Number) obj3).intValue();
                q00.t($this$BoxWithConstraints, "$this$BoxWithConstraints");
                // The low mask bits are filled in from g() only when ($changed & 6) is 0. For
                // example, $changed 16 becomes 18 or 20. After masking with 0x13, 18 stays 18 and
                // defers to ag(), while 20 gives 16 and builds the content.
                if ((((($changed & 6) == 0 ? $changed | ($composer.g($this$BoxWithConstraints) ? 4 : 2) : $changed) & 0x13) == 18) && $composer.ag()) {
                    $composer.A();
                } else {
                    // May be null. Each use below checks it first, and a null value leaves a
                    // single row holding only the icon and the title.
                    GR trailingContent = (GR) this.state;
                    // narrow layouts move the trailing content to its own row
                    boolean compact = trailingContent != null && zH.a($this$BoxWithConstraints.b(), SettingsSectionsKt.PanelWidth) < 0;
                    // An outer column holds the main row and, in compact layouts, a second row for
                    // the trailing content.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, W61.v, $composer, 0);
                    int compositeKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap localMap = $composer.m();
                    Modifier materializedModifier = p00.au($composer, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    zF0.l(columnPolicy, $composer, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    zF0.l(localMap, $composer, setLocalMap);
                    Integer keyHash = compositeKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    zF0.e($composer, keyHash, setKeyHash);
                    Function1 nodeCheck = PrinterDefaults.defaultTypography;
                    zF0.k($composer, nodeCheck);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    zF0.l(materializedModifier, $composer, setModifier);
                    Modifier fillWidth = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F);
                    float minHeight;
                    // The main row's height argument is 48 only when trailing content sits inline,
                    // and 32 otherwise. For example, null trailing content and a compact layout
                    // both give 32.
                    if (trailingContent != null && !compact) {
                        minHeight = 48;
                    } else {
                        minHeight = 32;
                    }
                    Modifier heightModifier = androidx.compose.foundation.layout.b.i(fillWidth, minHeight, 0.0F, 2);
                    // The same 12 horizontal padding is reused for the compact trailing row, so
                    // both rows share their side padding.
                    float horizontalPadding = 12;
                    Modifier rowModifier = df.ak(heightModifier, horizontalPadding, 0.0F, 2);
                    androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, centerVertically, $composer, 48);
                    int rowKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap rowLocalMap = $composer.m();
                    Modifier rowMaterializedModifier = p00.au($composer, rowModifier);
                    $composer.J();
                    // The nested row reuses the column's nodeFactory, which both take from the
                    // same ComposeUiNode constructor.
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(rowPolicy, $composer, setMeasurePolicy);
                    zF0.l(rowLocalMap, $composer, setLocalMap);
                    OutlinedUpdater.h(rowKeyHash, $composer, setKeyHash, $composer, nodeCheck);
                    zF0.l(rowMaterializedModifier, $composer, setModifier);
                    RowScopeItems rowScope = RowScopeItems.INSTANCE;
                    ThemeColors themeColors = (ThemeColors) this.data;
                    // Row order is the icon, an 8 gap spacer, and then the title. The title takes
                    // weight 1 with fill, so it absorbs the spare width and pushes inline trailing
                    // content to the row's end.
                    Modifier iconModifier = androidx.compose.foundation.layout.b.n(modifierCompanion, 18);
                    IconView.icon((androidx.compose.ui.graphics.vector.ImageVector) this.extra, null, iconModifier, themeColors.contentColor, $composer, 432, 0);
                    float gap = 8;
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifierCompanion, gap), $composer, 0);
                    androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) $composer.k(t11.a)).getBodyMedium();
                    androidx.compose.ui.text.font.FontWeight fontWeightMedium = FontWeight.Companion.getMedium();
                    Modifier weightModifier = rowScope.weight(1.0F, modifierCompanion, true);
                    $composer.G(-1395027238);
                    Object remembered = $composer.as();
                    // A SharedConfig(23) is built only when the slot holds the empty marker. Later
                    // compositions reuse the stored instance as the semantics block for the title.
                    if (remembered == empty) {
                        remembered = new SharedConfig(23);
                        $composer.Q(remembered);
                    }
                    BR semanticsBlock = (BR) remembered;
                    $composer.r(false);
                    Modifier titleModifier = SemanticsModifierKt.semantics(weightModifier, false, semanticsBlock);
                    // onAction must be a String here. It is drawn in the theme's content color
                    // with medium weight, and the title modifier gives it the row's remaining
                    // width.
                    ZX0.b((String) this.onAction, titleModifier, themeColors.contentColor, 0L, fontWeightMedium, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                            $composer, 196608, 3120, 55256);
                    $composer.G(-1395021924);
                    $composer.r(false);
                    $composer.G(-1395007743);
                    // In wide layouts an 8 gap and the trailing content go inside the same row,
                    // which passes the row scope and 6 as its mask.
                    if (trailingContent != null && !compact) {
                        SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifierCompanion, gap), $composer, 0);
                        trailingContent.h(rowScope, $composer, 6);
                    }
                    $composer.r(false);
                    $composer.r(true);
                    $composer.G(-1815873061);
                    // Compact layouts add a second full-width row instead, with height argument 48
                    // and the same 12 padding. The two compact conditions are opposites, so the
                    // trailing content is invoked in at most one place.
                    if (trailingContent != null && compact) {
                        Modifier trailingModifier = df.ak(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(modifierCompanion,
                                1.0F), 48, 0.0F, 2), horizontalPadding, 0.0F, 2);
                        androidx.compose.ui.layout.MeasurePolicy trailingPolicy = dF0.a(he.b, centerVertically, $composer, 54);
                        int trailingKeyHash = Long.hashCode($composer.at);
                        CompositionLocalMap trailingLocalMap = $composer.m();
                        Modifier trailingMaterializedModifier = p00.au($composer, trailingModifier);
                        $composer.J();
                        if ($composer.as) {
                            $composer.l(nodeFactory);
                        } else {
                            $composer.T();
                        }
                        zF0.l(trailingPolicy, $composer, setMeasurePolicy);
                        zF0.l(trailingLocalMap, $composer, setLocalMap);
                        OutlinedUpdater.h(trailingKeyHash, $composer, setKeyHash, $composer, nodeCheck);
                        zF0.l(trailingMaterializedModifier, $composer, setModifier);
                        trailingContent.h(rowScope, $composer, 6);
                        $composer.r(true);
                    }
                    $composer.r(false);
                    $composer.r(true);
                }
                return unit;
            }
        }
    }
}
