/*
 * Compose UI for motion controls. LevelItem draws one clickable cell that highlights while
 * pressed, and MotionBarsControl wraps a MotionBarsLayout in a tagged card. Both functions follow
 * the restart-group pattern: they build per-parameter change flags, skip the body when nothing
 * changed and skipping is allowed, and otherwise apply defaults from a bit mask and render. Each
 * then registers a restart block that re-invokes the function with the same arguments. Two fixed
 * six-entry lists hold signed step sizes, one coarse and one fine.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.PopupPositionProvider;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;

public abstract class MotionControls {

    /**
     * Six steps symmetric around zero: -100, -10, -1, 1, 10, 100.
     */
    public static final List COARSE_STEPS;
    /**
     * Six steps symmetric around zero: -25, -1, -0.1, 0.1, 1, 25. The ±1 entries reuse the boxed
     * values built for COARSE_STEPS.
     */
    public static final List FINE_STEPS;

    /**
     * str is the click label and z enables clicking. str2 and str go into the semantics callback
     * and the card's first content lambda, z2 goes to the card, colorId is the idle background,
     * and valueProvider runs on click. i carries the caller's change flags, and i2 is the defaults
     * mask, where bit 0x20 means colorId was omitted.
     */
    public static final void LevelItem(String str, boolean z, String str2, boolean z2, Modifier modifier, long colorId, ValueProvider valueProvider, ComposableContent2 composableContent2, UiComposer composer, int i, int i2) {
        Object obj;
        Intrinsics.checkNotNull(str, "description");
        Intrinsics.checkNotNull(modifier, "modifier");
        Intrinsics.checkNotNull(valueProvider, "onClick");
        composer.startRestartGroup(1998521167);
        // Bit flags recording which parameters changed since the previous composition.
        int dirty = i;
        // Each parameter owns a three-bit slot. When the caller left the slot unknown, the
        // composer is asked, and the slot gets 4 for changed or 2 for unchanged, shifted to its
        // position (str at 0x6, z at 0x30, and so on).
        if ((i & 6) == 0) {
            dirty |= composer.changed(str) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedBoolean(z) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(str2) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changedBoolean(z2) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // An omitted colorId fills its slot with 0x30000, so it is never compared against the
        // previous value.
        int i3 = i2 & 0x20;
        if (i3 != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & i) == 0) {
            dirty |= composer.changedLong(colorId) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composer.changedInstance(valueProvider) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= composer.changedInstance(composableContent2) ? 8388608 : 4194304;
        }
        // The mask selects each slot's unchanged bit plus bit 0. Equality holds only when every
        // parameter reported unchanged and bit 0 is clear, and only then, if the composer permits,
        // is the body skipped.
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // An omitted colorId becomes ColorValue.UNSPECIFIED. The restart block captures this
            // resolved value together with i2.
            if (i3 != 0) {
                colorId = ColorValue.UNSPECIFIED;
            }
            ThemeColors themeColors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.current)).colors;
            composer.startReplaceGroup(-1768006872);
            // The holder is created once per call site and kept across recompositions, so the
            // press observer and the clickable use the same instance.
            Object remembered = composer.rememberedValue();
            if (remembered == SentinelValue.DEFAULT) {
                remembered = new EventChannelHolder();
                composer.updateRememberedValue(remembered);
            }
            EventChannelHolder eventChannelHolder = (EventChannelHolder) remembered;
            composer.endGroup(false);
            // Reading this State during composition makes the item recompose whenever the pressed
            // value changes.
            State pressedState = Coroutines.observePressed(eventChannelHolder, composer);
            composer.startReplaceGroup(-1768003133);
            Object remembered2 = composer.rememberedValue();
            // A remembered Boolean state, false at first, decides below whether the outline border
            // is drawn. The StateObserverLambda built from it is the callback passed to withPress.
            if (remembered2 == SentinelValue.DEFAULT) {
                remembered2 = Async.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered2);
            }
            MutableState mutableState = (MutableState) remembered2;
            composer.endGroup(false);
            // A pressed item uses the theme highlight; otherwise it uses colorId, which is
            // UNSPECIFIED when the caller omitted it.
            long backgroundColor = ((Boolean) pressedState.getValue()).booleanValue() ? themeColors.highlight : colorId;
            Modifier background = BlendModeUtils.background(modifier, backgroundColor, AgentChecks.SHAPE);
            composer.startReplaceGroup(-1767997989);
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == SentinelValue.DEFAULT) {
                obj = new StateObserverLambda(mutableState, 27);
                composer.updateRememberedValue(obj);
            } else {
                obj = remembered3;
            }
            Callback callback = (Callback) obj;
            composer.endGroup(false);
            Modifier withPress = LazyUtils.withPress(background, callback);
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            Modifier base = Modifier.Companion;
            Modifier bordered = withPress.then(booleanValue ? DelayUtils.withBorder(base, 1, themeColors.outline, AgentChecks.SHAPE) : base);
            // Clicking is enabled by z, labelled with str, and runs valueProvider. The clickable
            // uses the same eventChannelHolder that pressedState observes.
            Modifier clickable = CollectionsKt.combinedClickable(bordered, eventChannelHolder, null, z, str, PE0.box(0), valueProvider);
            composer.startReplaceGroup(-1767984917);
            // The semantics callback is rebuilt only when str, z or str2 changed; each test checks
            // its slot for the changed value (4, 32 or 256).
            boolean changed = ((dirty & 0xe) == 4) | ((dirty & 0x70) == 32) | ((dirty & 0x380) == 256);
            Object remembered4 = composer.rememberedValue();
            if (changed || remembered4 == SentinelValue.DEFAULT) {
                remembered4 = new ToggleCallback(0, str2, str, z);
                composer.updateRememberedValue(remembered4);
            }
            Callback semanticsCallback = (Callback) remembered4;
            composer.endGroup(false);
            Modifier semantics = SemanticsModifiers.describe(clickable, false, semanticsCallback);
            // Emits a layout node that centres its child. The first composition creates the node
            // and later ones reuse it. Policy, locals, key hash and modifier are then written in
            // that order.
            MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialize = DecoderLike.materialize(composer, semantics);
            ComposeUiNode.Companion.getClass();
            NodeFactory nodeFactory = NodeSetters.NODE_FACTORY;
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
            Modifier fillElement = androidx.compose.foundation.layout.b.c;
            PopupPositionProvider itemState = CardShapes.current(composer);
            TooltipState defaults = CardSurface.defaultColors(composer);
            // The final flags for render come from dirty << 6, which moves z2's slot from 0x1c00
            // to 0x70000, the slot of render's sixth parameter, where z2 is passed.
            CardSurface.render(itemState, CommonUtilsKt.composableLambda(-1340654198, new ComposeContentLambda(6, str2, str), composer), defaults, fillElement, false, z2, CommonUtilsKt.composableLambda(1181170672, new ContentLambda6(5, composableContent2), composer), composer, (0x70000 & (dirty << 6)) | 0x180c30, 16);
            composer.endGroup(true);
        }
        // When the composer returns a scope, its block re-runs LevelItem with these arguments and
        // flags.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LevelItemBlock(str, z, str2, z2, modifier, colorId, valueProvider, composableContent2, i, i2);
        }
    }

    /**
     * Parameters after modifier are optional, and i3 is their defaults mask. 0x40, 0x80 and 0x100
     * cover the three providers, 0x200 covers the content, and 0x400, 0x800 and 0x1000 cover z, z2
     * and z3. i and i2 carry the change flags for the first and second group of parameters.
     */
    public static final void MotionBarsControl(PrinterSnapshot snapshotStateHolder, ConnectionRoute connectionRoute, MotionControlAvailability motionControlAvailability, Callback callback, ComposeContentAction composeContentAction, Modifier modifier, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3, ComposableContent2 composableContent2, boolean z, boolean z2, boolean z3, UiComposer composer, int i, int i2, int i3) {
        ValueProvider valueProvider4;
        ValueProvider valueProvider5;
        ValueProvider valueProvider6;
        ComposableContent2 content;
        Intrinsics.checkNotNull(callback, "onHomeAxis");
        Intrinsics.checkNotNull(composeContentAction, "onJog");
        composer.startRestartGroup(-674744172);
        // The first five parameters are compared on every call, whatever i says, so their slots
        // always come from the composer.
        int i4 = i | (composer.changedInstance(snapshotStateHolder) ? 4 : 2) | (composer.changed(connectionRoute) ? 32 : 16);
        boolean availabilityChanged = composer.changed(motionControlAvailability);
        i4 = i4 | (availabilityChanged ? 256 : 128) | (composer.changedInstance(callback) ? 2048 : 1024) | (composer.changedInstance(composeContentAction) ? 16384 : 8192);
        if ((i & 0x30000) == 0) {
            i4 |= composer.changed(modifier) ? 131072 : 65536;
        }
        // An omitted parameter gets a slot that is never compared. The local copies keep the
        // passed value until defaults are applied below.
        int i5 = i3 & 0x40;
        if (i5 != 0) {
            i4 |= 0x180000;
            valueProvider4 = valueProvider;
        } else {
            valueProvider4 = valueProvider;
            i4 |= composer.changedInstance(valueProvider) ? 1048576 : 524288;
        }
        int i6 = i3 & 0x80;
        if (i6 != 0) {
            i4 |= 0xc00000;
            valueProvider5 = valueProvider2;
        } else {
            valueProvider5 = valueProvider2;
            i4 |= composer.changedInstance(valueProvider2) ? 8388608 : 4194304;
        }
        int i7 = i3 & 0x100;
        if (i7 != 0) {
            i4 |= 0x6000000;
            valueProvider6 = valueProvider3;
        } else {
            valueProvider6 = valueProvider3;
            i4 |= composer.changedInstance(valueProvider3) ? 67108864 : 33554432;
        }
        int i8 = i3 & 0x200;
        if (i8 != 0) {
            i4 |= 0x30000000;
        } else if ((i & 0x30000000) == 0) {
            i4 |= composer.changedInstance(composableContent2) ? 536870912 : 268435456;
        }
        int i9 = i3 & 0x400;
        int flags2 = i2;
        if (i9 != 0) {
            flags2 |= 6;
        } else if ((i2 & 6) == 0) {
            flags2 |= composer.changedBoolean(z) ? 4 : 2;
        }
        int i10 = i3 & 0x800;
        if (i10 != 0) {
            flags2 |= 0x30;
        } else {
            flags2 |= composer.changedBoolean(z2) ? 32 : 16;
        }
        int i11 = i3 & 0x1000;
        if (i11 != 0) {
            flags2 |= 0x180;
        } else if ((i2 & 0x180) == 0) {
            flags2 |= composer.changedBoolean(z3) ? 256 : 128;
        }
        // The body is skipped only when both flag words report every slot unchanged. content keeps
        // the passed value so the restart block still has one.
        if ((i4 & 0x12492493) == 306783378 && (flags2 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            content = composableContent2;
        } else {
            // Defaults: the three providers and content become null, z and z2 become true, and z3
            // becomes false.
            if (i5 != 0) {
                valueProvider4 = null;
            }
            if (i6 != 0) {
                valueProvider5 = null;
            }
            if (i7 != 0) {
                valueProvider6 = null;
            }
            content = i8 != 0 ? null : composableContent2;
            z = i9 != 0 ? true : z;
            if (i10 != 0) {
                z2 = true;
            }
            if (i11 != 0) {
                z3 = false;
            }
            DeckWorkbenchTokens deckWorkbenchTokens = (DeckWorkbenchTokens) composer.consume(ThemeLocal.current);
            ThemeColors themeColors = deckWorkbenchTokens.colors;
            RoundedCornerShape uniform = CornerSizes.uniform(deckWorkbenchTokens.shapes.base);
            // z4 tells the layout whether the first provider was supplied. z5 is true only for the
            // REMOTE_AGENT route.
            boolean z4 = valueProvider4 != null;
            boolean z5 = connectionRoute == ConnectionRoute.REMOTE_AGENT;
            Density density = Density.of(composer.consume(PointerIconKey.density));
            // All resolved values go into one MotionBarsLayout lambda, shown inside a card whose
            // modifier is tagged "motion-bars-control".
            CommonUtilsKt.DrawCloudAiCard(
                    AgentChecks.withTag(modifier, "motion-bars-control"),
                    null,
                    false,
                    CommonUtilsKt.composableLambda(
                            1073622378,
                            new MotionBarsLayout(
                                    z4,
                                    z3,
                                    z,
                                    density,
                                    valueProvider4,
                                    motionControlAvailability,
                                    z2,
                                    valueProvider5,
                                    uniform,
                                    themeColors,
                                    content,
                                    valueProvider6,
                                    z5,
                                    snapshotStateHolder,
                                    callback,
                                    composeContentAction
                            ),
                            composer
                    ),
                    composer,
                    3072,
                    6
            );
        }
        // The restart block captures the values after defaults, along with all three flag words,
        // so a re-run reapplies the same defaults.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposableLambda5(snapshotStateHolder, connectionRoute, motionControlAvailability, callback, composeContentAction, modifier, valueProvider4, valueProvider5, valueProvider6, content, z, z2, z3, i, i2, i3);
        }
    }

    static {
        Double[] dArr = new Double[6];
        dArr[0] = -100.0d;
        dArr[1] = -10.0d;
        Double minusOne = dArr[2] = -1.0d;
        Double one = dArr[3] = 1.0d;
        dArr[4] = 10.0d;
        dArr[5] = 100.0d;
        COARSE_STEPS = Lists.asList(dArr);
        FINE_STEPS = Lists.asList(new Double[]{-25.0d, minusOne, Double.valueOf(-0.1d), Double.valueOf(0.1d), one, Double.valueOf(25.0d)});
    }
}
