/*
 * Composable dialog building blocks that call the composer directly. DialogFrame wraps a surface
 * around a body lambda. SpoolSelectionDialog resolves theme defaults and hands a body rendered
 * from a pending call to DialogFrame. AlertDialog lays out a text slot with optional action and
 * dismiss-action slots. Each function first folds the caller's changed flags and its own
 * comparisons into a dirty bitmask, then skips its whole group when every slot reads unchanged,
 * and otherwise emits content. Each ends by registering a restart lambda that captures its
 * arguments. SmallSpacing, ContentPadding and ButtonGap feed AlertDialog's paddings.
 */
package app.core;

import androidx.compose.material3.SnackbarData;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public abstract class AlertDialogKt {
    public static final float ButtonGap;
    public static final float ButtonPadding;
    public static final float ContentPadding;
    public static final float MaxWidth;
    public static final float SmallSpacing;
    public static final float TitleSpacing;

    static {
        MaxWidth = 600;
        TitleSpacing = 30;
        ContentPadding = 16;
        SmallSpacing = 8;
        ButtonGap = 6;
        // ButtonPadding copies SmallSpacing, so this assignment has to follow the SmallSpacing
        // one; it gives 8.
        ButtonPadding = SmallSpacing;
    }

    /**
     * Builds a surface-backed frame around a dialog body. The modifier, shape, container color and
     * content color go to the surface. The action and dismiss-action lambdas, their two colors and
     * content are not drawn here; they are captured in a DialogFrameContent that becomes the
     * surface's content.
     */
    public static final void DialogFrame(Modifier modifier, ComposableContent2 action, ComposableContent2 dismissAction, OutlineFactory shape, long containerColor, long contentColor, long actionColor, long dismissActionColor, ComposableContent2 content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1235788955);
        // Each parameter owns a bit pair recording whether it changed since the last composition.
        int dirty;
        // Bits 1-2 of changed belong to modifier. Zero means the caller doesn't know, so the
        // composer compares modifier with its stored value and records 4 for changed or 2 for
        // unchanged. Each check below repeats this for the next slot, three bits higher.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(action) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(dismissAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(shape) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(containerColor) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(contentColor) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(actionColor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(dismissActionColor) ? 67108864 : 33554432;
        }
        // The content slot is the last one, at bits 28-29: 536870912 means changed and 268435456
        // means unchanged.
        int dirtyAll = (0x30000000 & changed) == 0 ? dirty | (composer.changedInstance(content) ? 536870912 : 268435456) : dirty;
        // The group is skipped only if each of the ten slots has its unchanged bit set and bit 0
        // is clear. 0x12492493 selects those bits, and 306783378 (0x12492492) is the value with
        // every unchanged bit set and no bit 0.
        if ((dirtyAll & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            float elevation = Dimens2.defaultSize;
            // The body is obtained through rememberLambda under a fixed integer key.
            ComposableContent2 body = ComposableLambdas.rememberLambda(-1829663446, new DialogFrameContent(action, content, dismissAction, actionColor, dismissActionColor), composer);
            // Shifting right by 9 bits (three slots) moves the shape, containerColor and
            // contentColor slots from positions 4-6 to positions 1-3, where the surface call
            // expects them. The modifier slot, masked with 0xe, stays in place.
            int shifted = dirtyAll >> 9;
            Surfaces.surface(modifier, shape, containerColor, contentColor, 0.0F, elevation, body, composer, dirtyAll & 0xe | 0xc30000 | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00, 80);
        }
        // A non-null scope means the group can be re-run by itself. The stored lambda captures
        // every argument and the original changed flags, not dirty.
        RestartScope stateObserverNode = composer.endRestartGroup();
        if (stateObserverNode != null) {
            stateObserverNode.block = new ComposableLambda2(modifier, action, dismissAction, shape, containerColor, contentColor, actionColor, dismissActionColor, content, changed);
        }
    }

    /**
     * Shows a SnackbarData's pending call inside DialogFrame, with no action or dismiss-action
     * lambdas and a RenderLambda over pendingCall as the content. On a normal composition,
     * modifier, shape and every color are replaced by Modifier.Companion, a token shape and token
     * colors. The passed values are kept only when bit 0 of changed is set and the defaults are
     * still valid.
     */
    public static final void SpoolSelectionDialog(SnackbarData pendingCall, Modifier modifier, OutlineFactory shape, long containerColor, long contentColor, long actionContainerColor, long actionColor, long dismissActionColor, UiComposer composer, int changed) {
        composer.startRestartGroup(274621471);
        int dirty;
        // pendingCall is the only argument compared against the slot table.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(pendingCall) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier and shape slots always get both state bits (0x30 | 0x180). When the caller
        // left slot 3 unknown, 0x5b0 also marks it unchanged (0x400). The checks below likewise
        // mark later unknown slots unchanged without comparing them.
        int dirtyAll = dirty | 0x1b0;
        if ((changed & 0xc00) == 0) {
            dirtyAll = dirty | 0x5b0;
        }
        if ((changed & 0x6000) == 0) {
            dirtyAll |= 0x2000;
        }
        if ((0x30000 & changed) == 0) {
            dirtyAll |= 0x10000;
        }
        if ((0x180000 & changed) == 0) {
            dirtyAll |= 0x80000;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyAll |= 0x400000;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyAll |= 0x2000000;
        }
        Modifier resolvedModifier;
        OutlineFactory resolvedShape;
        // Nine slots are tested: each must have its low state bit set and bit 0 must be clear
        // (38347922 = 0x2492492). A slot holding both bits, like modifier and shape above, passes
        // this test too.
        if ((0x2492493 & dirtyAll) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedShape = shape;
        } else {
            composer.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedShape = shape;
                // Keeps bits 0-9 (bit 0 plus slots 0-2) and the top four bits, clearing the slots
                // of the color arguments.
                flags = dirtyAll & 0xf00003ff;
                resolvedModifier = modifier;
            } else {
                resolvedModifier = Modifier.Companion;
                resolvedShape = Shapes.fromToken(Dimens2.columnCount, composer);
                containerColor = ThemeColors3.tokenColor(6, composer);
                contentColor = ThemeColors3.tokenColor(Dimens2.maxRows, composer);
                actionContainerColor = ThemeColors3.tokenColor(5, composer);
                actionColor = ThemeColors3.tokenColor(5, composer);
                dismissActionColor = ThemeColors3.tokenColor(Dimens2.rowCount, composer);
                flags = dirtyAll & 0xf00003ff;
            }
            composer.endDefaults();
            pendingCall.getVisuals().getClass();
            composer.startReplaceGroup(1561344786);
            composer.end(false);
            composer.startReplaceGroup(1561358724);
            pendingCall.getVisuals().getClass();
            composer.end(false);
            // The frame's modifier gets padding 12 first. In the flags, flags << 3 & 0x1c00 moves
            // bits 7-9 to bits 10-12, and 0x30000000 sets both state bits of DialogFrame's content
            // slot.
            DialogFrame(SizeModifiers.padded(resolvedModifier, 12), null, null, resolvedShape, containerColor, contentColor, actionColor, dismissActionColor, ComposableLambdas.rememberLambda(-1266389126, new RenderLambda(pendingCall, 1), composer), composer,
                    flags << 3 & 0x1c00 | 0x30000000);
        }
        RestartScope stateObserverNode = composer.endRestartGroup();
        if (stateObserverNode != null) {
            // The color and shape locals may have been reassigned above, so the restart lambda
            // captures the values after default resolution, not necessarily the caller's
            // originals.
            stateObserverNode.block = new PrinterScreenLambda(pendingCall, resolvedModifier, resolvedShape, containerColor, contentColor, actionContainerColor, actionColor, dismissActionColor, changed);
        }
    }

    /**
     * Emits a layout node with a remembered MeasurePolicyLambda. It holds a text child and, when
     * the lambdas are non-null, action and dismiss-action children. Each child is a box node
     * tagged with a layout id ("text", "action", "dismissAction") for that measure policy. Through
     * composition locals, the action receives actionColor as content color and style as text
     * style, while the dismiss action receives only dismissActionColor.
     */
    public static final void AlertDialog(ComposableContent2 text, ComposableContent2 action, ComposableContent2 dismissAction, TextStyle style, long actionColor, long dismissActionColor, UiComposer composer, int changed) {
        composer.startRestartGroup(-903235475);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(action) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(dismissAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(style) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(actionColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(dismissActionColor) ? 131072 : 65536;
        }
        // Worked example: with all six slots unchanged, 2 | 16 | 128 | 1024 | 8192 | 65536 =
        // 74898, which matches, so the group is skipped when the composer allows skipping.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier identityModifier = Modifier.Companion;
            // Example: with dismissAction null the end padding is SmallSpacing (8); with a dismiss
            // action it is 0. ContentPadding (16) is passed as the first padding value.
            float endPadding = dismissAction == null ? AlertDialogKt.SmallSpacing : 0;
            Modifier paddedModifier = SizeModifiers.paddingWithDefaults(identityModifier, AlertDialogKt.ContentPadding, 0.0F, endPadding, 0.0F, 10);
            // The measure policy is created once and stored in the slot table; SlotDefaults.EMPTY
            // marks a slot that has never been written.
            Object remembered = composer.rememberedValue();
            if (remembered == SlotDefaults.EMPTY) {
                remembered = new MeasurePolicyLambda(11);
                composer.updateRememberedValue(remembered);
            }
            MeasurePolicy layoutPolicy = (MeasurePolicy) remembered;
            // Node setup follows a fixed order: measure policy, local map, key hash, then the
            // materialized modifier. Each child below repeats the same sequence.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = DecoderLike.materialize(composer, paddedModifier);
            AppDefaults.companion.getClass();
            NodeFactory nodeFactory = PrinterDefaults.nodeFactory;
            composer.startReusableNode();
            // A new node is created on first insertion; otherwise the existing node at this
            // position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.updateNode(layoutPolicy, composer, setPolicy);
            Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
            WebSocketListener.updateNode(localMap, composer, setLocalMap);
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            // The compound key hash is written only when inserting or when it differs from the
            // value remembered in the slot.
            if (composer.inserting || !ProfileInstallerUtils.safeEquals(composer.rememberedValue(), keyHash)) {
                Utils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.updateNode(materialized, composer, setModifier);
            // The text child gets symmetric padding with ButtonGap (6) as its second value.
            Modifier textModifier = SizeModifiers.paddingSymmetric(LayoutIds.layoutId(identityModifier, "text"), 0.0F, AlertDialogKt.ButtonGap, 1);
            androidx.compose.ui.Alignment boxDefault = CoroutineNameKey.boxDefault;
            MeasurePolicy textPolicy = BoxPolicies.boxPolicy(boxDefault, false);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap textLocalMap = composer.currentLocalMap();
            Modifier textMaterialized = DecoderLike.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WebSocketListener.updateNode(textPolicy, composer, setPolicy);
            WebSocketListener.updateNode(textLocalMap, composer, setLocalMap);
            if (composer.inserting || !ProfileInstallerUtils.safeEquals(composer.rememberedValue(), textKeyHash)) {
                Utils.updateKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            WebSocketListener.updateNode(textMaterialized, composer, setModifier);
            // dirty & 0xe forwards the text slot's bits as the lambda's changed flags.
            text.invoke(composer, dirty & 0xe);
            composer.end(true);
            // The replace group is opened even when action is null, so the slot table keeps the
            // same group structure whether or not an action is present.
            composer.startReplaceGroup(-904778058);
            if (action != null) {
                Modifier actionModifier = LayoutIds.layoutId(identityModifier, "action");
                MeasurePolicy actionPolicy = BoxPolicies.boxPolicy(boxDefault, false);
                int actionKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap actionLocalMap = composer.currentLocalMap();
                Modifier actionMaterialized = DecoderLike.materialize(composer, actionModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                WebSocketListener.updateNode(actionPolicy, composer, setPolicy);
                WebSocketListener.updateNode(actionLocalMap, composer, setLocalMap);
                if (composer.inserting || !ProfileInstallerUtils.safeEquals(composer.rememberedValue(), actionKeyHash)) {
                    Utils.updateKeyHash(actionKeyHash, composer, actionKeyHash, setKeyHash);
                }
                WebSocketListener.updateNode(actionMaterialized, composer, setModifier);
                // 8 | dirty & 0x70 forwards the action slot (bits 4-6) unchanged in position.
                LocalProviders.provideAll(new ProvidedValue[]{ContentColors.local.provides(ColorValue.box(actionColor)), TextComposables.localStyle.provides(style)}, action, composer, 8 | dirty & 0x70);
                composer.end(true);
            }
            composer.end(false);
            composer.startReplaceGroup(-904766579);
            // Same structure as the action branch, with its own replace group.
            if (dismissAction != null) {
                Modifier dismissModifier = LayoutIds.layoutId(identityModifier, "dismissAction");
                MeasurePolicy dismissPolicy = BoxPolicies.boxPolicy(boxDefault, false);
                int dismissKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap dismissLocalMap = composer.currentLocalMap();
                Modifier dismissMaterialized = DecoderLike.materialize(composer, dismissModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                WebSocketListener.updateNode(dismissPolicy, composer, setPolicy);
                WebSocketListener.updateNode(dismissLocalMap, composer, setLocalMap);
                if (composer.inserting || !ProfileInstallerUtils.safeEquals(composer.rememberedValue(), dismissKeyHash)) {
                    Utils.updateKeyHash(dismissKeyHash, composer, dismissKeyHash, setKeyHash);
                }
                WebSocketListener.updateNode(dismissMaterialized, composer, setModifier);
                // dirty >> 3 & 0x70 moves the dismissAction slot from bits 7-9 to bits 4-6.
                LocalProviders.provide(ContentColors.local.provides(ColorValue.box(dismissActionColor)), dismissAction, composer, 8 | dirty >> 3 & 0x70);
                composer.end(true);
            }
            composer.end(false);
            // Closes the outer layout node opened before the text child.
            composer.end(true);
        }
        RestartScope stateObserverNode = composer.endRestartGroup();
        if (stateObserverNode != null) {
            stateObserverNode.block = new AlertDialogRestart(text, action, dismissAction, style, actionColor, dismissActionColor, changed);
        }
    }
}
