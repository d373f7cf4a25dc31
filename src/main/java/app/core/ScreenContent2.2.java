// The rest of class ScreenContent2: its other kinds (the motion panel's home menu in a DropdownMenu: home, the leveling
// points, the extra entry and release motors), whose names (MenuScope, MotionMenuState, MotionLabels, MotionController, ...)
// are not joined yet. They move back into ScreenContent2.java's invoke once what they use is in the build.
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

public abstract class ScreenContent2 {
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (this.kind) {
            default:
        {
        // The three arguments are the DropdownMenu receiver, the composer and the changed bits
        // passed by the caller.
        MenuScope menuScope = (MenuScope) o;
        UiComposer composer = UiComposer.of(o2);
        int i3 = ((Number) o3).intValue();

        ProfileInstallerUtils.checkParam(menuScope, "$this$DropdownMenu");
        // The menu is skipped only when bit 0x10 is set, bit 0x01 is clear and the composer can
        // skip. For example, i3 = 0x10 while skipping is skipped, but i3 = 0x11 fails the test and
        // the entries are emitted again.
        if ((i3 & 0x11) == 0x10 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            MotionMenuState menuState = (MotionMenuState) this.settings;
            Modifier modifier = ModifierExtras.tagged(Modifier.Companion, "motion-home-xy-action");
            ComposableBlock homeLabel = MotionLabels.HOME;
            // The home action is rebuilt when the scope or controller instance changes or the slot
            // is still empty. Otherwise the cached lambda is reused, so the entry gets the same
            // callback on each recomposition.
            composer.startGroup(-1404671966);
            CoroutineScope scope = (CoroutineScope) this.model;
            boolean scopeChanged = composer.changedInstance(scope);
            MotionController controller = (MotionController) this.jobs;
            boolean changed = scopeChanged | composer.changedInstance(controller);
            Object cached = composer.nextSlot();
            Object empty = SlotDefaults.EMPTY;
            MenuState expanded = (MenuState) this.motion;
            if (changed || cached == empty) {
                cached = new HomeAction(expanded, controller, scope);
                composer.updateSlot(cached);
            }
            Function0 tapAction = (Function0) cached;
            composer.endGroup(false);
            // The home entry is enabled by menuState.enabled.
            PanelUi.ShowNoticeBar(homeLabel, tapAction, modifier, null, null, menuState.enabled, null, null, composer, 0x186, 0x1d8);
            composer.startGroup(-1404668008);
            PrinterState printerState = (PrinterState) this.printer;
            // Leveling-point entries are emitted only when the connection route is not
            // REMOTE_AGENT. For that route the group opened above ends with no entries.
            if (printerState.route != ConnectionRoute.REMOTE_AGENT) {
                // The points are sorted with OrderLambda(4) before they are emitted. Each point
                // gets its own entry, tagged "motion-leveling-" plus the point's name.
                for (LevelPoint point : (List<LevelPoint>) CollectionOps.sortedWithOrder((Iterable) printerState.profile.leveling.points, new OrderLambda(4))) {
                    // A point stays not ready unless the menu is enabled and JogControls.isReady
                    // accepts the current position and homed state.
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
                    // Besides the scope and controller, the cache key also checks the point and
                    // the printer state. A point or printer state that changes therefore gets a
                    // fresh MenuAction instead of one that still captures the old values.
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
            // The extra entry's action depends only on the expanded and menu states. It is built
            // once, when its slot is empty, and reused after that.
            if (cached3 == empty) {
                cached3 = new StateLambda(expanded, m, 0x13);
                composer.updateSlot(cached3);
            }
            Function0 actionTapCallback2 = (Function0) cached3;
            composer.endGroup(false);
            PanelUi.ShowNoticeBar(extraLabel, actionTapCallback2, null, null, null, false, null, null, composer, 0x36, 0x1fc);
            Modifier modifier3 = ModifierExtras.tagged(Modifier.Companion, "motion-release-motors-action");
            ComposableBlock releaseLabel = MotionLabels.RELEASE;
            composer.startGroup(-1404626911);
            Object cached5 = composer.nextSlot();
            // The release action is built the same way as the extra entry's, but with StateLambda
            // kind 0x14 instead of 0x13.
            if (cached5 == empty) {
                cached5 = new StateLambda(expanded, m, 0x14);
                composer.updateSlot(cached5);
            }
            Function0 actionTapCallback3 = (Function0) cached5;
            composer.endGroup(false);
            // The release entry is enabled by menuState.enabled, like the home entry.
            PanelUi.ShowNoticeBar(releaseLabel, actionTapCallback3, modifier3, null, null, menuState.enabled, null, null, composer, 0x1b6, 0x1d8);
        }
        return UnitValue.INSTANCE;
            }
        }
    }
}
