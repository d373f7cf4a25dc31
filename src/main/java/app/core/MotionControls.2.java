// The rest of class MotionControls: LevelingAction (the leveling tile and its panel), whose names are not joined yet.
// It moves back into MotionControls.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * LevelingAction is a composable whose restart block is registered on every path, so Compose can
 * rerun it with the same arguments, including the change bits i and the default bits i2.
 */
public abstract class MotionControls {

    /**
     * Draws the leveling tile and, when its state flag is set, the panel of level options. The
     * bits 16 and 32 of i2 mark z and z2 as left at their defaults, which the body then turns into
     * false and true.
     */
    public static final void LevelingAction(ControlUiState controlUiState, MotionControlAvailability motionControlAvailability, Callback callback, Modifier modifier, boolean z, boolean z2, UiComposer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNull(controlUiState, "uiState");
        Intrinsics.checkNotNull(callback, "onLevel");
        composer.startRestartGroup(219618119);
        // Each parameter gets its own group of bits: a changed argument sets the higher value of
        // its pair (4, 32, 256), an equal one the lower (2, 16, 128). uiState and onLevel compare
        // by instance, the availability by equality.
        int i4 = (composer.changedInstance(controlUiState) ? 4 : 2) | i | (composer.changed(motionControlAvailability) ? 32 : 16) | (composer.changedInstance(callback) ? 256 : 128);
        int i5 = i2 & 16;
        if (i5 != 0) {
            i4 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i4 |= composer.changedBoolean(z) ? 16384 : 8192;
        }
        int i6 = i2 & 32;
        if (i6 != 0) {
            i3 = i4 | 0x30000;
        } else {
            i3 = i4 | (composer.changedBoolean(z2) ? 131072 : 65536);
        }
        // When every tracked parameter reports unchanged and the composer allows skipping, the
        // body is skipped and the tile drawn last time stays as it was.
        if ((i3 & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (i5 != 0) {
                z = false;
            }
            if (i6 != 0) {
                z2 = true;
            }
            ThemeColors themeColors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            boolean remote = controlUiState.connectionRoute == ConnectionRoute.REMOTE_AGENT;
            // Over the remote-agent route the list stays empty and the tile shows only its fixed
            // reason. Locally, the level options are sorted with LevelComparator(3).
            List allVisibleLevels = remote ? EmptyList.INSTANCE : ListUtils.sortedWith((Iterable) controlUiState.transportCapabilities.levelOptions.items, new LevelComparator(3));
            // A local printer with no level options draws nothing and goes straight to registering
            // its restart block.
            if (remote || !allVisibleLevels.isEmpty()) {
                // A reason from the availability snapshot wins. Otherwise the remote route gives
                // its own text, and a local printer whose axes are not all homed gives the homing
                // text.
                String str = motionControlAvailability.reason;
                if (str == null) {
                    if (remote) {
                        str = "仅局域网可用";
                    } else {
                        PrinterSnapshot snapshot = controlUiState.snapshot;
                        boolean homingFlag = snapshot.fieldAvailability.homingRequired;
                        str = !JogControls.allAxesHomed(snapshot.homedAxes, homingFlag) ? "请先归零 XYZ 轴" : null;
                    }
                }
                // The tile is usable only when z2 is set, the availability is enabled and no
                // reason was found. For example, an enabled snapshot on an unhomed printer still
                // yields false.
                boolean z3 = z2 && motionControlAvailability.enabled && str == null;
                composer.startReplaceGroup(87715015);
                boolean stateKeysChanged = composer.changed(controlUiState.localMotionSource) | composer.changed(allVisibleLevels) | composer.changedBoolean(z3);
                Object remembered = composer.rememberedValue();
                // The open flag starts false and is created again, closing the panel, whenever the
                // local motion source, the level list or the usable flag changes.
                if (stateKeysChanged || remembered == SentinelValue.DEFAULT) {
                    remembered = Async.stateOf(Boolean.FALSE);
                    composer.updateRememberedValue(remembered);
                }
                MutableState mutableState = (MutableState) remembered;
                composer.endGroup(false);
                LevelItemModel levelItemModel = (LevelItemModel) ListUtils.firstOrNull(allVisibleLevels);
                // The tile is labelled with the first sorted option, or with the default text when
                // there is none.
                String str2 = levelItemModel != null ? levelItemModel.label : "调平";
                MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.ACTION_ALIGNMENT, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentLocals();
                Modifier materialize = DecoderLike.materialize(composer, modifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory nodeFactory = NodeSetters.NODE_FACTORY;
                // The Box layout is inlined: the node is created on first composition and reused
                // afterwards. Its measure policy, locals, key hash and modifier are then written
                // into it.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                WebSocketListener.set(measurePolicy, composer, NodeSetters.SET_POLICY);
                WebSocketListener.set(locals, composer, NodeSetters.SET_LOCALS);
                WebSocketListener.setInt(composer, keyHash, NodeSetters.SET_KEY_HASH);
                WebSocketListener.update(composer, NodeSetters.APPLY);
                WebSocketListener.set(materialize, composer, NodeSetters.SET_MODIFIER);
                Modifier withTag = AgentChecks.withTag(androidx.compose.foundation.layout.b.c, "motion-leveling-action");
                composer.startReplaceGroup(184732154);
                // The bits under 0x380 belong to onLevel, and a value of 256 means the caller
                // reported it changed. The click handler is then built again from the current
                // level list, callback and open flag.
                boolean levelKeysChanged = composer.changedInstance(allVisibleLevels) | ((i3 & 0x380) == 256) | composer.changed(mutableState);
                Object remembered2 = composer.rememberedValue();
                if (levelKeysChanged || remembered2 == SentinelValue.DEFAULT) {
                    remembered2 = new TaskRunner2(allVisibleLevels, callback, mutableState, 23);
                    composer.updateRememberedValue(remembered2);
                }
                ValueProvider onClick = (ValueProvider) remembered2;
                composer.endGroup(false);
                // The label content is a separate composable lambda that gets the usable flag, the
                // theme colours, z and the label.
                LevelItem(str2, z3, str, z2, withTag, 0L, onClick, CommonUtilsKt.composableLambda(-1632187382, new LevelLabelLambda(z3, themeColors, z, str2), composer), composer, ((i3 >> 6) & 0x1c00) | 0xc06000, 32);
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                composer.startReplaceGroup(184752203);
                boolean stateChanged = composer.changed(mutableState);
                Object remembered3 = composer.rememberedValue();
                if (stateChanged || remembered3 == SentinelValue.DEFAULT) {
                    remembered3 = new ResetLambda(mutableState, 27);
                    composer.updateRememberedValue(remembered3);
                }
                ValueProvider onDismiss = (ValueProvider) remembered3;
                composer.endGroup(false);
                ComposableContent2 panelContent = CommonUtilsKt.composableLambda(-817820110, new ComposeBlock2(3, allVisibleLevels, mutableState, callback, themeColors, z3), composer);
                // The panel's visibility follows the open flag read just above. Dismissing it runs
                // ResetLambda over that same flag.
                PanelUi.show(booleanValue, onDismiss, null, 0L, null, null, null, themeColors.highlight, 0.0f, 0.0f, panelContent, composer, 0, 1916);
                composer.endGroup(true);
            } else {
                // The restart block uses kind 0 on the empty path and kind 1 on the drawn path.
                // Both kinds carry the same arguments.
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new SwitchLambda(controlUiState, motionControlAvailability, callback, modifier, z, z2, i, i2, 0);
                    return;
                }
                return;
            }
        }
        RestartScope restartScope2 = composer.endRestartGroup();
        if (restartScope2 != null) {
            restartScope2.block = new SwitchLambda(controlUiState, motionControlAvailability, callback, modifier, z, z2, i, i2, 1);
        }
    }
}
