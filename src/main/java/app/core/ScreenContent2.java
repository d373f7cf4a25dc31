package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.evdavia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 draws the console section inside BoxWithConstraints. Any other kind fills a dropdown
 * menu. The six fields are cast to different types depending on kind.
 */
public final class ScreenContent2 implements BodyContent {
    public final int kind;
    public final Object settings;
    public final Object model;
    public final Object jobs;
    public final Object printer;
    public final Object motion;
    public final Object menu;

    public ScreenContent2(Object settings, Object model, Object jobs, Object printer, Object motion, Object menu, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.model = model;
        this.jobs = jobs;
        this.printer = printer;
        this.motion = motion;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (this.kind) {
            case 0:
        {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) o;
        UiComposer composer = UiComposer.of(o2);
        int i = ((Number) o3).intValue();

        ProfileInstallerUtils.checkParam(scope, "$this$BoxWithConstraints");
        // When the caller left the scope bits unset, they are computed here: 4 means changed, 2
        // means unchanged.
        if ((i & 0x6) == 0) {
            i |= composer.changed(scope) ? 4 : 2;
        }
        // Skips the whole body when nothing changed and the composer allows skipping.
        if ((i & 0x13) == 0x12 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            PanelMetrics metrics = (PanelMetrics) this.settings;
            // Compact panels use 4 units of padding, others 6.
            float pad = metrics.compact ? (float) 4 : 6;
            // Max width minus inset, gap and padding on both sides. This can go negative; the next
            // lines floor it at cardWidth.
            float available = ConstraintsScope.maxWidth(scope) - metrics.horizontalInset - metrics.gap - 2 * pad;
            Dp availableWidth = DpMath.box(available);
            float cardWidth;
            Dp minWidth = DpMath.box(cardWidth = metrics.cardWidth);
            Dp width = availableWidth.compareTo(minWidth) < 0 ? minWidth : availableWidth;
            float f = 3;
            // Each slot is one card plus a 3-unit gap. Adding one gap to the width lets n cards
            // fit with n-1 gaps. Example: width 300 and card 97 give 303 / 100 = 3 columns.
            float slotWidth = cardWidth + f;
            LayoutClass layoutClass = (LayoutClass) this.model;
            // Wide layouts show as many console columns as fit, between 1 and 8.
            int columns = layoutClass.widthClass >= 3 && layoutClass.heightClass >= 2 ? Ranges.clamp((int) ((width.getValue() + f) / slotWidth), 1, 8) : 1;
            ArrayList jobs = (ArrayList) this.jobs;
            // At most one console line is shown per column.
            List visible = CollectionOps.takeItems(columns, jobs);
            Modifier base = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.TOP;
            androidx.compose.ui.Alignment.Horizontal start = Alignments.START;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(top, start, composer, 0x0);
            int compositeKey = Long.hashCode(composer.keyHash);
            CompositionLocalMap locals = composer.localsMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, composer, NodeSetters.SET_POLICY);
            NodeUpdater.set(locals, composer, NodeSetters.SET_LOCALS);
            Integer valueOf = compositeKey;
            Function2 keySetter = NodeSetters.SET_KEY_HASH;
            NodeUpdater.update(composer, valueOf, keySetter);
            Function1 onAttach = NodeSetters.ON_ATTACH;
            NodeUpdater.attach(composer, onAttach);
            NodeUpdater.set(materialized, composer, NodeSetters.SET_MODIFIER);
            // The text and tone depend on the full job list, not on the visible slice.
            String c = jobs.isEmpty() ? "暂无输出" : ComposeHelpers.concat(jobs.size(), " 条记录");
            Tone tone = jobs.isEmpty() ? Tone.MUTED : Tone.INFO;
            // The header's flag is true only when a printer action is present.
            boolean z = ((Function0) this.printer) != null;
            DeckWidgets.sectionHeader(R.drawable.pd_control_v2_console, "控制台", c, tone, metrics, androidx.compose.foundation.layout.b.e(base, 1.0F), z, composer, 196656, 0);
            float f2 = metrics.gap;
            Gaps.spacer(composer, androidx.compose.foundation.layout.b.g(base, f2));
            RoundedShape shape = Shapes.rounded(((DeckTheme) this.motion).radii.card);
            Modifier fillWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            Modifier clipped = ClipModifiers.clip(fillWidth.then(new LayoutWeightElement(1.0F, true)), shape);
            ConsoleColors colors = (ConsoleColors) this.menu;
            PlainShape rectangle = ModifierExtras.RECTANGLE;
            // Background is applied first, then the border, then padding, so the padding sits
            // inside the border.
            Modifier consoleModifier = PaddingKit.paddingHV(Borders.border(Backgrounds.background(clipped, colors.background, rectangle), 0x1, colors.border, shape), f2, pad);
            ColumnMeasurePolicy measurePolicy2 = ColumnPolicies.columnPolicy(Arrangements.spacedBy(f), start, composer, 0x6);
            int compositeKey2 = Long.hashCode(composer.keyHash);
            CompositionLocalMap locals2 = composer.localsMap();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, consoleModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy2, composer, NodeSetters.SET_POLICY);
            NodeUpdater.set(locals2, composer, NodeSetters.SET_LOCALS);
            KeyUpdates.setKeyHash(compositeKey2, composer, keySetter, composer, onAttach);
            NodeUpdater.set(materialized2, composer, NodeSetters.SET_MODIFIER);
            // Distinct group keys keep the placeholder slots and the row slots apart when
            // switching between them.
            if (visible.isEmpty()) {
                composer.startGroup(-128623061);
                ZX0.b("等待打印机输出", null, colors.hint, metrics.hintSize, null, null, 0L, null, metrics.hintLineHeight, 0x2, false, 0x1, 0x0, null, composer, 0x6, 0xc30, 119794);
                composer.endGroup(false);
            } else {
                composer.startGroup(-128200252);
                Iterator it2 = visible.iterator();
                while (it2.hasNext()) {
                    // Rows get the extra flag only at width class 2 or above on non-compact
                    // panels.
                    DeckWidgets.consoleRow((ConsoleLine) it2.next(), metrics, layoutClass.widthClass >= 2 && !metrics.compact, androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(base, 1.0F), metrics.cardWidth), composer, 0);
                }
                composer.endGroup(false);
            }
            // Closes the console column first, then the outer column.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        return UnitValue.INSTANCE;
            }
            default:
        {
        MenuScope menuScope = (MenuScope) o;
        UiComposer composer = UiComposer.of(o2);
        int i3 = ((Number) o3).intValue();

        ProfileInstallerUtils.checkParam(menuScope, "$this$DropdownMenu");
        // Skips the menu body when nothing changed and the composer allows skipping.
        if ((i3 & 0x11) == 0x10 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            MotionMenuState menuState = (MotionMenuState) this.settings;
            Modifier modifier = ModifierExtras.tagged(Modifier.Companion, "motion-home-xy-action");
            ComposableBlock homeLabel = MotionLabels.HOME;
            composer.startGroup(-1404671966);
            CoroutineScope scope = (CoroutineScope) this.model;
            boolean scopeChanged = composer.changedInstance(scope);
            MotionController controller = (MotionController) this.jobs;
            boolean changed = scopeChanged | composer.changedInstance(controller);
            Object cached = composer.nextSlot();
            Object empty = SlotDefaults.EMPTY;
            MenuState expanded = (MenuState) this.motion;
            // The home action is rebuilt only when the scope or controller instance changes.
            // Otherwise the slot copy is reused.
            if (changed || cached == empty) {
                cached = new HomeAction(expanded, controller, scope);
                composer.updateSlot(cached);
            }
            Function0 tapAction = (Function0) cached;
            composer.endGroup(false);
            PanelUi.ShowNoticeBar(homeLabel, tapAction, modifier, null, null, menuState.enabled, null, null, composer, 0x186, 0x1d8);
            composer.startGroup(-1404668008);
            PrinterState printerState = (PrinterState) this.printer;
            // Leveling points are not listed on the remote agent route. Elsewhere they appear in
            // sorted order.
            if (printerState.route != ConnectionRoute.REMOTE_AGENT) {
                for (LevelPoint point : (List<LevelPoint>) CollectionOps.sortedWithOrder((Iterable) printerState.profile.leveling.points, new OrderLambda(4))) {
                    // A point entry is enabled only when the menu is enabled and
                    // JogControls.isReady accepts the position and homed state.
                    boolean ready = false;
                    if (menuState.enabled) {
                        PrinterStatus status = printerState.status;
                        ready = JogControls.isReady(status.position, status.motion.homed);
                    }
                    Modifier modifier2 = ModifierExtras.tagged(Modifier.Companion, "motion-leveling-" + point.name());
                    ComposableBlock pointLabel = CommonUtilsKt.composableLambda(-927792268, new LabelLambda(6, point), composer);
                    composer.startGroup(-1348717623);
                    CoroutineScope scope2 = (CoroutineScope) this.model;
                    boolean scope2Changed = composer.changedInstance(scope2);
                    MotionController controller2 = (MotionController) this.jobs;
                    // The cache check also covers the point and the printer state, so each point's
                    // action follows both.
                    boolean changed2 = scope2Changed | composer.changedInstance(controller2) | composer.changed(point) | composer.changedInstance(printerState);
                    Object cached2 = composer.nextSlot();
                    if (changed2 || cached2 == empty) {
                        MenuAction menuAction = new MenuAction(expanded, controller2, point, printerState, scope2, 0xb);
                        composer.updateSlot(menuAction);
                        cached2 = menuAction;
                    }
                    Function0 actionTapCallback = (Function0) cached2;
                    composer.endGroup(false);
                    PanelUi.ShowNoticeBar(pointLabel, actionTapCallback, modifier2, null, null, ready, null, null, composer, 0x6, 0x1d8);
                }
            }
            composer.endGroup(false);
            ComposableBlock extraLabel = MotionLabels.EXTRA;
            composer.startGroup(-1404637319);
            Object cached3 = composer.nextSlot();
            MenuState m = (MenuState) this.menu;
            // Created only while the slot is empty, so the first captured menu states stay in use.
            if (cached3 == empty) {
                cached3 = new StateLambda(expanded, m, 0x13);
                composer.updateSlot(cached3);
            }
            Function0 actionTapCallback2 = (Function0) cached3;
            composer.endGroup(false);
            // This entry is always passed false for its enabled flag.
            PanelUi.ShowNoticeBar(extraLabel, actionTapCallback2, null, null, null, false, null, null, composer, 0x36, 0x1fc);
            Modifier modifier3 = ModifierExtras.tagged(Modifier.Companion, "motion-release-motors-action");
            ComposableBlock releaseLabel = MotionLabels.RELEASE;
            composer.startGroup(-1404626911);
            Object cached5 = composer.nextSlot();
            if (cached5 == empty) {
                cached5 = new StateLambda(expanded, m, 0x14);
                composer.updateSlot(cached5);
            }
            Function0 actionTapCallback3 = (Function0) cached5;
            composer.endGroup(false);
            PanelUi.ShowNoticeBar(releaseLabel, actionTapCallback3, modifier3, null, null, menuState.enabled, null, null, composer, 0x1b6, 0x1d8);
        }
        return UnitValue.INSTANCE;
            }
        }
    }
}
