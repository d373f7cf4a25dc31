/*
 * Composes a column of Z jog step buttons inside a BoxWithConstraints. It first derives one item
 * size: in compact mode from the measured width of the label "-10", otherwise from the available
 * width divided by 4.33, with a 48 dp floor in both cases. It then picks the column spacing, turns
 * on vertical scrolling when four items overflow the width, and emits the column layout node.
 * Inside the column it builds one toggleable, clickable item for each entry of
 * JogControls.STEP_SIZES. Each item's action and renderer are remembered and rebuilt only when the
 * values they capture change.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

public final class ZJogListContent implements BodyContent {
    public final boolean compact;
    /**
     * Used both to measure the compact label size and, for each item, by DialRenderer.
     */
    public final CachedFetcher textStyle;
    public final float containerWidth;
    public final float containerHeight;
    public final Density density;
    public final boolean fillWidth;
    public final float spacing;
    /**
     * Drives each item's toggle state and is a key of the remembered caption callback.
     */
    public final boolean selected;
    /**
     * Wrapped with each step value in a StepAction, which becomes the item's toggle action.
     */
    public final Callback onValueChange;
    /**
     * Only handed to DialRenderer, and it is one of that renderer's remember keys.
     */
    public final ThemeColors scrollState;

    public ZJogListContent(boolean z, CachedFetcher cachedFetcher, float f, float f2, Density density, boolean z2, float f3, boolean z3, Callback callback, ThemeColors themeColors) {
        this.compact = z;
        this.textStyle = cachedFetcher;
        this.containerWidth = f;
        this.containerHeight = f2;
        this.density = density;
        this.fillWidth = z2;
        this.spacing = f3;
        this.selected = z3;
        this.onValueChange = callback;
        this.scrollState = themeColors;
    }

    @Override // app.core.BodyContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int i = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // If the caller left bit 6 unset, the scope's change state is derived here: 4 means
        // changed and 2 means unchanged. Masking with 0x13 and comparing with 18 lets skipping
        // happen only when the unchanged flag and bit 16 are set, bit 1 is clear, and the composer
        // is skipping. For example, with i = 0 and an unchanged scope, i becomes 2, the masked
        // value is 2, and the body still runs.
        if ((((i & 6) == 0 ? i | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : i) & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean compact = this.compact;
            float itemSize;
            if (compact) {
                // The font follows the smaller of 3.4 % of the width and 7 % of the height. For
                // example, width 400 and height 300 give min(13.6, 21) = 13.6.
                long fontSize = DarkModeSettings.scaledSP(Math.min(this.containerWidth * 0.034f, this.containerHeight * 0.07f), 4294967296L);
                TextStyle labelStyle = new TextStyle(0L, fontSize, FontWeight.Companion.getMedium(), TextFonts.DEFAULT_FONT, 0L, 0, 0L, 16777177);
                // lower 32 bits of the packed measured size of the widest label
                int measured = (int) (CachedFetcher.fetch(this.textStyle, "-10", labelStyle, 1020).packedSize & 0xffffffffL);
                // Item size is the measured label width in dp plus 16, never below 48. For
                // example, 64 px at density 2 gives 32 + 16 = 48.
                Dp minSize = DpMath.box(48);
                float measuredSize = this.density.toDp(measured) + 16;
                itemSize = ((Dp) Comparisons.maxOf(minSize, DpMath.box(measuredSize))).getValue();
            } else {
                // The width is divided by 4.33 so that four items fit with room left over. For
                // example, a maxWidth of 260 gives 60, while 180 gives 41.6, which is raised to
                // 48.
                float maxWidth = ConstraintsScope.maxWidth(boxWithConstraintsScope) / 4.33f;
                Dp dp = DpMath.box(maxWidth);
                Dp minSize = DpMath.box(48);
                itemSize = (dp.compareTo(minSize) < 0 ? minSize : dp).getValue();
            }
            boolean fillWidth = this.fillWidth;
            float spacing;
            if (compact) {
                spacing = JogControls.SPACING_SMALL;
            } else if (fillWidth) {
                spacing = this.spacing;
            } else {
                // Free width is shared across the three gaps between four items and clamped at
                // zero. For example, (260 − 4·60) / 3 ≈ 6.67, while (180 − 4·48) / 3 = −4, which
                // becomes 0.
                float freeSpace = (ConstraintsScope.maxWidth(boxWithConstraintsScope) - 4 * itemSize) / 3;
                Dp freeDp = DpMath.box(freeSpace);
                Dp zero = DpMath.box(0);
                spacing = (freeDp.compareTo(zero) < 0 ? zero : freeDp).getValue();
            }
            // Because maxWidth / 4.33 alone always leaves four items narrower than the box,
            // overflow comes only from the 48 dp floor, when maxWidth is below 192. That case
            // applies only outside compact and fillWidth mode.
            final boolean z = !compact && !fillWidth && DpMath.compare(4 * itemSize, ConstraintsScope.maxWidth(boxWithConstraintsScope)) > 0;
            Modifier modifierRoot = Modifier.Companion;
            Modifier base = fillWidth ? androidx.compose.foundation.layout.b.c : androidx.compose.foundation.layout.b.e(modifierRoot, 1.0f);
            androidx.compose.ui.Alignment alignment = CoroutineNameKey.BOX_ALIGNMENT;
            final Modifier it = AgentChecks.tagged(BoxScopeInstance.INSTANCE.align(base, alignment), "motion-z-jog-list");
            // The scroll model is remembered only when z is true, so it sits in its own
            // replaceable group. This keeps later slots aligned when z changes between
            // compositions.
            composer.startReplaceableGroup(-1832772663);
            Modifier verticalScrollEnabled = z ? AppUtils.verticalScrollEnabled(modifierRoot, AppUtils.rememberMacroModel(composer), false, 14) : modifierRoot;
            composer.endGroup(false);
            final Modifier modifier = it.then(verticalScrollEnabled);
            // The column spaces its children by the spacing chosen above.
            ColumnMeasurePolicy policy = ColumnPolicies.policy(Arrangements.spacedBy(spacing), CoroutineNameKey.COLUMN_ALIGNMENT, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localValues = composer.getCurrentQualifiedValues();
            Modifier materialized = ProgressIndicator.materializeModifier(composer, modifier);
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused. The following setters then push the policy, locals, key hash, hook
            // and modifier into it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(policy, composer, NodeSetters.SET_POLICY);
            NodeUpdater.set(localValues, composer, NodeSetters.SET_LOCALS);
            NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.apply(composer, NodeSetters.NODE_HOOK);
            NodeUpdater.set(materialized, composer, NodeSetters.SET_MODIFIER);
            // Wraps the whole item loop and is closed after the loop ends.
            composer.startReplaceableGroup(1839803493);
            Iterator iterator = JogControls.STEP_SIZES.iterator();
            while (iterator.hasNext()) {
                double d = ((Number) iterator.next()).doubleValue();
                Modifier sized;
                // With fillWidth each item takes an equal weight of 1 and fills its share;
                // otherwise every item is sized with the shared itemSize.
                if (fillWidth) {
                    Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifierRoot, 1.0f);
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    sized = Utils.weight(1.0f, fullWidth, true);
                } else {
                    sized = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(modifierRoot, 1.0f), itemSize);
                }
                composer.startReplaceableGroup(-882225349);
                // The magnitude is truncated to an int, and the sign comes only from d > 0. For
                // example, −10.0 gives "-10" and 2.5 gives "+2", while 0 gets the "-" prefix. The
                // longer text names the direction and millimetres and serves as the item's caption
                // and toggle label.
                String valueOf = String.valueOf((int) Math.abs(d));
                String stringPlus = Strings.concat(d > 0.0d ? "+" : "-", valueOf);
                String str = "Z " + (d > 0.0d ? "正" : "负") + "方向 " + valueOf + " 毫米";
                composer.startReplaceableGroup(1527080467);
                // The interaction holder is created once and then kept across recompositions of
                // this item slot.
                Object rememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (rememberedValue == empty) {
                    rememberedValue = new EventChannelHolder();
                    composer.updateRememberedValue(rememberedValue);
                }
                EventChannelHolder eventChannelHolder = (EventChannelHolder) rememberedValue;
                composer.endGroup(false);
                MutableState rememberScope = Coroutines.rememberScope(eventChannelHolder, composer);
                composer.startReplaceableGroup(1527084878);
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == empty) {
                    // This false-initialised flag is one instance shared by StatusLambda and
                    // DialRenderer, so the renderer never needs it as a key.
                    rememberedValue2 = ProfileInstallerUtils.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(rememberedValue2);
                }
                MutableState mutableState = (MutableState) rememberedValue2;
                // Opens the group closed after the StatusLambda is remembered and returns that
                // group's remembered slot.
                Object rememberWith = HashUtils.rememberWith(1527088774, composer, false);
                if (rememberWith == empty) {
                    rememberWith = new StatusLambda(mutableState, 0);
                    composer.updateRememberedValue(rememberWith);
                }
                Callback callback = (Callback) rememberWith;
                composer.endGroup(false);
                Modifier applyClip = LazyUtils.applyClip(sized, callback);
                composer.startReplaceableGroup(1527090776);
                boolean changedStr = composer.changed(str);
                boolean selected = this.selected;
                boolean changed = changedStr | composer.changed(selected);
                Object rememberedValue3 = composer.rememberedValue();
                // The caption callback is rebuilt whenever the text or the selected flag changes.
                if (changed || rememberedValue3 == empty) {
                    rememberedValue3 = new CaptionLambda(0, str, selected);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Callback callback2 = (Callback) rememberedValue3;
                composer.endGroup(false);
                Modifier clickable = ClickableModifiers.clickable(applyClip, false, callback2);
                // Opens the group that the remembered StepAction lives in, which is closed just
                // after it.
                GroupHolder groupHolder = Utils.createGroupHolder(0, composer, 1527105727);
                Callback onValueChange = this.onValueChange;
                // Keying on both the callback and the step makes a new onValueChange or a
                // different step value replace the stored action.
                boolean changedAction = composer.changed(onValueChange) | composer.changed(d);
                Object rememberedAction = composer.rememberedValue();
                if (changedAction || rememberedAction == empty) {
                    rememberedAction = new StepAction(onValueChange, d, 1);
                    composer.updateRememberedValue(rememberedAction);
                }
                Function0 action = (Function0) rememberedAction;
                composer.endGroup(false);
                final Modifier toggleable = ToggleModifiers.toggleable(clickable, eventChannelHolder, null, selected, str, groupHolder, action);
                composer.startReplaceableGroup(1527108935);
                boolean changedScope = composer.changed(rememberScope);
                ThemeColors scrollState = this.scrollState;
                // The renderer captures the scope, the colours, the step, both container sizes,
                // the fetcher and the signed label, and any change among them rebuilds it.
                boolean changed2 = changedScope | composer.changed(scrollState) | composer.changed(d);
                float containerWidth = this.containerWidth;
                boolean changed3 = changed2 | composer.changed(containerWidth);
                float containerHeight = this.containerHeight;
                boolean changed4 = changed3 | composer.changed(containerHeight);
                CachedFetcher textStyle = this.textStyle;
                boolean changed5 = changed4 | composer.changed(textStyle) | composer.changed(stringPlus);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed5 || rememberedValue4 == empty) {
                    rememberedValue4 = new DialRenderer(scrollState, d, containerWidth, containerHeight, textStyle, stringPlus, rememberScope, mutableState);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Callback renderer = (Callback) rememberedValue4;
                composer.endGroup(false);
                ComposeHelpers.showPaddedContent(toggleable, renderer, composer, 0);
                // Closes the per-item group opened at the start of this iteration.
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // Ends the node opened by startReusableNode after the loop group has been closed.
            composer.endGroup(true);
        }
        // The composable result is Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
