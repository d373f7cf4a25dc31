/*
 * Builds slider UI from composable functions that share one change-tracking scheme: each fills
 * per-parameter slots from change and default bits, may skip its body when no slot reports a
 * change, and on exit stores a restart object in the scope returned by v(). Slider substitutes
 * defaults and a remembered MutableInteractionSource, then calls SliderTrack with remapped bits.
 * SliderTrack keeps an iO0 state across passes. The first SliderTrackContent overload checks the
 * step count and hands off to the second, which emits one layout node holding thumb and track
 * boxes. snapToNearestStep picks the closest of a set of step fractions.
 */
package app.core;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import java.util.NoSuchElementException;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class SliderCore {
    public static final float defaultThumbSize = jO0.d;
    public static final float defaultInset = jO0.c;
    public static final long defaultPackedSize = r8.e(SliderCore.defaultInset, jO0.b);
    public static final float defaultTrackSize = jO0.a;
    public static final float stepSize;

    static {
        stepSize = 2;
    }

    public static final void Slider(float value, BR onValueChange, Modifier modifier, boolean enabled, FloatRangeBounds animationSpec, int steps, AR valueProvider, NN0 buttonColors, androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder, UiComposer composer, int changed, int defaults) {
        composer.H(-202044027);
        int dirty;
        // Each parameter owns a three-bit slot: the first at bits 1-3 (mask 6), then masks 0x30,
        // 0x180 and so on. Bit 0 is carried through from changed. A slot the caller left at zero
        // gets 4 when composer.d returns true for the value and 2 otherwise. A nonzero slot is
        // kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.d(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        // Bit 8 of defaults belongs to enabled (parameter index 3). When it is set, the slot
        // becomes 0xc00 without asking the composer, and true is substituted further down.
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.h(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(animationSpec) ? 16384 : 8192;
        }
        // 0x20 and 0x40 are the defaults bits for steps (index 5) and valueProvider (index 6).
        // 0x80 below belongs to buttonColors (index 7).
        int stepsDefault = 0x20 & defaults;
        if (stepsDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.e(steps) ? 131072 : 65536;
        }
        int providerDefault = defaults & 0x40;
        AR resolvedProvider;
        if (providerDefault != 0) {
            dirty |= 0x180000;
            // Kept as passed here. It becomes null only in the defaults branch, and only when bit
            // 0x40 is set.
            resolvedProvider = valueProvider;
        } else {
            resolvedProvider = valueProvider;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.i(valueProvider) ? 1048576 : 524288;
            }
        }
        // The buttonColors slot gets 0x800000 only when colors were passed and composer.g returns
        // true; otherwise it gets 0x400000. OR-ing 0x6000000 sets bit 25 in eventChannelHolder's
        // slot (bits 25-27), so that parameter never blocks the skip test below.
        int dirtyAll = ((changed & 0xc00000) == 0 ? dirty | ((defaults & 0x80) == 0 && composer.g(buttonColors) ? 8388608 : 4194304) : dirty) | 0x6000000;
        NN0 buttonColors2;
        androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder2;
        // Mask 0x2492493 keeps bit 0 plus the value-2 bit of each of the nine slots. Matching
        // 0x2492492 (38347922) needs bit 0 clear and that bit set in every slot. A slot holding 4,
        // such as value's slot after composer.d returned true, has bit 1 clear, so the test fails
        // and the body runs. ag() is consulted only when the mask test passes.
        if ((dirtyAll & 0x2492493) == 38347922 && composer.ag()) {
            composer.A();
            buttonColors2 = buttonColors;
            eventChannelHolder2 = eventChannelHolder;
        } else {
            composer.C();
            // With bit 0 of changed set and ad() false, the passed arguments are reused as they
            // are. Only buttonColors' slot (0x1c00000, cleared by 0xfe3fffff) is reset, and only
            // when colors were defaulted.
            if ((changed & 1) != 0 && !composer.ad()) {
                composer.A();
                buttonColors2 = buttonColors;
                dirtyAll = (0x80 & defaults) != 0 ? dirtyAll & 0xfe3fffff : dirtyAll;
                eventChannelHolder2 = eventChannelHolder;
            } else {
                // Defaults: enabled becomes true, steps 0, the provider null, and colors come from
                // UN0.c(composer), with the colors slot cleared afterwards.
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (stepsDefault != 0) {
                    steps = 0;
                }
                resolvedProvider = providerDefault != 0 ? null : resolvedProvider;
                if ((0x80 & defaults) != 0) {
                    buttonColors2 = UN0.c(composer);
                    dirtyAll &= 0xfe3fffff;
                } else {
                    buttonColors2 = buttonColors;
                }
                // The holder is created only when the slot reads back as Composer.Companion.getEmpty() and is stored with
                // Q, so later passes reuse the same Og0.
                Object remembered = composer.as();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                    composer.Q(remembered);
                }
                eventChannelHolder2 = (androidx.compose.foundation.interaction.MutableInteractionSource) remembered;
            }
            composer.s();
            // The thumb wraps WN0 around the holder, colors and enabled. The track wraps XN0 with
            // last argument 0, whereas SliderTrack's own default track uses 1.
            ComposableContent2 thumb = Mo.as(308249025, new WN0(eventChannelHolder2, buttonColors2, enabled), composer);
            ComposableContent2 track = Mo.as(-1843234110, new XN0(enabled, buttonColors2, 0), composer);
            // SliderTrack orders its parameters differently, so slots move. Slots 0-3 stay put.
            // valueProvider, buttonColors and eventChannelHolder (Slider slots 6-8) shift right by
            // 6 into slots 4-6. steps (slot 5) shifts left by 6 into slot 7, so 0x30000 becomes
            // 0xc00000. animationSpec (slot 4, bits 13-15) shifts right by 12 into bits 1-3 of the
            // second word. 0x36000000 fills the thumb and track slots.
            int shifted = dirtyAll >> 6;
            SliderTrack(value, onValueChange, modifier, enabled, resolvedProvider, buttonColors2, eventChannelHolder2, steps, thumb, track, animationSpec, composer,
                    dirtyAll & 0xe | 0x36000000 | dirtyAll & 0x70 | dirtyAll & 0x380 | dirtyAll & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted
                    | shifted & 0x380000 | dirtyAll << 6 & 0x1c00000, dirtyAll >> 12 & 0xe, 0);
        }
        // When v() returns a scope, its d field gets a ToolbarLambda holding the resolved
        // provider, colors and holder together with the caller's original changed and defaults.
        RestartScope scope = composer.v();
        if (scope != null) {
            scope.d = new ToolbarLambda(value, onValueChange, modifier, enabled, animationSpec, steps, resolvedProvider, buttonColors2, eventChannelHolder2, changed, defaults);
        }
    }

    public static final void SliderTrack(float value, BR onValueChange, Modifier modifier, boolean enabled, AR valueProvider, NN0 buttonColors, androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder, int steps, ComposableContent2 thumb, ComposableContent2 track, FloatRangeBounds animationSpec, UiComposer composer, int changed, int changed1, int defaults) {
        composer.H(1191170377);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.h(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(valueProvider) ? 16384 : 8192;
        }
        NN0 colorValues;
        // When colors are defaulted (defaults bit 0x20, index 5), the slot is set to 65536 without
        // comparing, and it is cleared again once UN0.c supplies the value.
        if ((0x30000 & changed) == 0) {
            int colorBits;
            if ((defaults & 0x20) == 0) {
                colorValues = buttonColors;
                if (composer.g(buttonColors)) {
                    colorBits = 131072;
                } else {
                    colorBits = 65536;
                }
            } else {
                colorValues = buttonColors;
                colorBits = 65536;
            }
            dirty |= colorBits;
        } else {
            colorValues = buttonColors;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(eventChannelHolder) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.e(steps) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(thumb) ? 67108864 : 33554432;
        }
        // Bit 0x200 marks track (index 9) as defaulted, giving it slot value 0x30000000, which
        // always satisfies the skip test.
        int trackDefault = defaults & 0x200;
        if (trackDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(track) ? 536870912 : 268435456;
        }
        int dirty1;
        // animationSpec is the eleventh parameter, so its slot lives in a second word, changed1,
        // at bits 1-3 with the same encoding.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.g(animationSpec) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        ComposableContent2 resolvedTrack;
        // Same skip test over ten slots: mask 0x12492493 and expected 0x12492492 (306783378). In
        // addition, animationSpec's slot must give (dirty1 & 3) == 2.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.ag()) {
            composer.A();
            resolvedTrack = track;
        } else {
            composer.C();
            if ((changed & 1) != 0 && !composer.ad()) {
                composer.A();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                resolvedTrack = track;
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 0x20) != 0) {
                    colorValues = UN0.c(composer);
                    dirty &= ~0x70000;
                }
                // The default track is XN0 with last argument 1, built from the possibly
                // substituted enabled flag and colors.
                resolvedTrack = trackDefault != 0 ? Mo.as(2083675534, new XN0(enabled, colorValues, 1), composer) : track;
            }
            composer.s();
            // Recreate the state when the step count or the range changed.
            int invalid = ((0x1c00000 & dirty) == 8388608 ? 1 : 0) | ((dirty1 & 0xe ^ 6) > 4 && composer.g(animationSpec) || (dirty1 & 6) == 4 ? 1 : 0);
            // A state is also created when the slot holds Composer.Companion.getEmpty(). valueProvider takes no part in
            // this test; it is reassigned below instead.
            Object as = composer.as();
            if (invalid != 0 || as == Composer.Companion.getEmpty()) {
                as = new iO0(value, steps, valueProvider, animationSpec);
                composer.Q(as);
            }
            // Whether new or reused, the state gets this pass's valueProvider in b, onValueChange
            // in e and value through c. A reused state therefore holds the current provider and
            // callback rather than those it was built with.
            iO0 io0 = (iO0) as;
            io0.b = valueProvider;
            io0.e = onValueChange;
            io0.c(value);
            int shifted = dirty >> 9;
            // Remap for SliderTrackContent. modifier and enabled move right by 3 into slots 1-2.
            // eventChannelHolder moves right by 6 into slot 4. thumb and track move right by 9
            // into slots 5-6. The state and colors slots stay zero, and null is passed for the
            // colors.
            SliderTrackContent(io0, modifier, enabled, null, eventChannelHolder, thumb, resolvedTrack, composer, dirty >> 3 & 0x3f0 | dirty >> 6 & 0xe000 | 0x70000 & shifted | shifted & 0x380000);
        }
        RestartScope v = composer.v();
        if (v != null) {
            v.d = new SliderTrackRestart(value, onValueChange, modifier, enabled, valueProvider, colorValues, eventChannelHolder, steps, thumb, resolvedTrack, animationSpec, changed, changed1, defaults);
        }
    }

    public static final void SliderTrackContent(iO0 state, Modifier modifier, boolean enabled, NN0 buttonColors, androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder, ComposableContent2 thumb, ComposableContent2 track, UiComposer composer, int changed) {
        composer.H(-1303883986);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        // buttonColors' slot is set to 0x400 without comparing, which satisfies the skip test.
        // Those bits are cleared again before delegating.
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(eventChannelHolder) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(thumb) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(track) ? 1048576 : 524288;
        }
        NN0 buttonColors2;
        // Skip test over seven slots: mask 0x92493, expected 0x92492 (599186).
        if ((0x92493 & dirty) == 599186 && composer.ag()) {
            composer.A();
            buttonColors2 = buttonColors;
        } else {
            composer.C();
            int dirty2;
            if ((changed & 1) != 0 && !composer.ad()) {
                composer.A();
                dirty2 = dirty & ~0x1c00;
                buttonColors2 = buttonColors;
            } else {
                // Outside the forced-reuse branch, buttonColors2 is replaced by UN0.c(composer)
                // whatever was passed.
                buttonColors2 = UN0.c(composer);
                dirty2 = dirty & ~0x1c00;
            }
            composer.s();
            // state.a must be zero or more. A negative value throws before anything is delegated.
            if (state.a < 0) {
                throw new IllegalArgumentException("steps should be >= 0");
            }
            int shifted = dirty2 >> 3;
            // The second overload takes modifier first and state second. modifier moves from slot
            // 1 to 0 (right by 3), and state moves from slot 0 to 1 (left by 3). enabled stays in
            // slot 2. Holder, thumb and track move right by 3 into slots 3-5.
            SliderTrackContent(modifier, state, enabled, eventChannelHolder, thumb, track, composer,
                    dirty2 & 0x380 | (shifted & 0xe | dirty2 << 3 & 0x70) | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
        }
        RestartScope v = composer.v();
        if (v != null) {
            v.d = new SliderTrackContentRestart(state, modifier, enabled, buttonColors2, eventChannelHolder, thumb, track, changed);
        }
    }

    public static final void SliderTrackContent(Modifier modifier, iO0 state, boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource eventChannelHolder, ComposableContent2 thumb, ComposableContent2 track, UiComposer composer, int changed) {
        composer.H(1390990089);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(eventChannelHolder) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(thumb) ? 16384 : 8192;
        }
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.i(track) ? 131072 : 65536) : dirty;
        // Skip test over six slots: mask 0x12493, expected 0x12492 (74898).
        if ((dirtyAll & 0x12493) == 74898 && composer.ag()) {
            composer.A();
        } else {
            // state.h becomes true only when composer.k(hw.n) equals LayoutDirection.Rtl. The same
            // flag is read back as rtl and handed to jI.
            state.h = composer.k(hw.n) == LayoutDirection.Rtl;
            Modifier fd0 = Modifier.Companion;
            Modifier dragModifier;
            // A disabled slider gets Modifier.Companion instead of the ZT0 drag modifier, so
            // nothing is added to the chain.
            if (enabled) {
                eO0 eo0 = new eO0(state, null);
                dragModifier = new ZT0(state, eventChannelHolder, null, new aU0(eo0), 4);
            } else {
                dragModifier = fd0;
            }
            boolean rtl = state.h;
            boolean booleanValue = (Boolean) state.k.getValue();
            boolean stateChanged = composer.i(state);
            Object as = composer.as();
            Object beVar = Composer.Companion.getEmpty();
            // cO0 is rebuilt when i(state) returns true or the slot is empty, so the remembered
            // object follows a replaced state. C50 and aO0 below follow the same rule.
            if (stateChanged || as == beVar) {
                as = new cO0(state, null);
                composer.Q(as);
            }
            GR dragCallback = (GR) as;
            jI jIVar = new jI(state, enabled, eventChannelHolder, booleanValue, lI.a, dragCallback, rtl);
            // This semantics call uses mergeDescendants false with oK. The next one uses true with
            // a qA0 built from state.d.g(), the copied range and state.a.
            Modifier paddedModifier = SemanticsModifierKt.semantics(androidx.compose.foundation.layout.b.m(modifier.then(zd0.a), defaultInset, defaultThumbSize, 0.0F, 0.0F, 12), false,
                    new oK(enabled, state, 1)).then(w0.b);
            float progress = state.d.g();
            FloatRangeBounds stateRange = state.c;
            // Copies only the g and h bounds of the state's range into a new FloatRangeBounds.
            FloatRangeBounds range = new FloatRangeBounds(stateRange.g, stateRange.h);
            // Chain order: semantics, then y61.aj with enabled and the holder, then the drag
            // modifier, then jI.
            Modifier d = y61.aj(SemanticsModifierKt.semantics(paddedModifier, true, new qA0(progress, range, state.a)), enabled, eventChannelHolder).then(dragModifier).then(jIVar);
            boolean stateChanged2 = composer.i(state);
            Object as2 = composer.as();
            if (stateChanged2 || as2 == beVar) {
                as2 = new C50(1, state);
                composer.Q(as2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) as2;
            // Emits the outer layout node. The measure policy, composition locals, composite key
            // hash and modifier are applied through the ComposeUiNode setters in that order. The
            // hash setter runs only when composer.as is true or q00.n rejects the stored value.
            int hashCode = Long.hashCode(composer.at);
            CompositionLocalMap m = composer.m();
            Modifier materialized = p00.au(composer, d);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            // nodeFactory is passed to l only when the as flag is true; otherwise T is called. The
            // thumb and track nodes repeat this sequence.
            if (composer.as) {
                composer.l(nodeFactory);
            } else {
                composer.T();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            zF0.l(measurePolicy, composer, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            zF0.l(m, composer, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.as || !q00.n(composer.as(), hashCode)) {
                Sn.t(hashCode, composer, hashCode, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            zF0.l(materialized, composer, setModifier);
            // Thumb box: Modifier.Companion tagged with ON0.THUMB through Dj.ax, then wrapped by
            // b.w and by pc.ax with the remembered aO0. It is measured by a BoxPolicies.d policy
            // aligned with W61.j.
            Modifier thumbBase = androidx.compose.foundation.layout.b.w(Dj.ax(fd0, ON0.THUMB));
            boolean stateChanged3 = composer.i(state);
            Object as3 = composer.as();
            if (stateChanged3 || as3 == beVar) {
                as3 = new aO0(state, 0);
                composer.Q(as3);
            }
            Modifier thumbModifier = pc.ax(thumbBase, (BR) as3);
            androidx.compose.ui.Alignment alignment = W61.j;
            MeasurePolicy thumbPolicy = BoxPolicies.d(alignment, false);
            int hashCode2 = Long.hashCode(composer.at);
            CompositionLocalMap m2 = composer.m();
            Modifier thumbMaterialized = p00.au(composer, thumbModifier);
            composer.J();
            if (composer.as) {
                composer.l(nodeFactory);
            } else {
                composer.T();
            }
            zF0.l(thumbPolicy, composer, setPolicy);
            zF0.l(m2, composer, setLocals);
            if (composer.as || !q00.n(composer.as(), hashCode2)) {
                Sn.t(hashCode2, composer, hashCode2, setHash);
            }
            zF0.l(thumbMaterialized, composer, setModifier);
            // stateBits moves state's slot (bits 4-6) down to bits 1-3. thumb's slot (bits 13-15)
            // shifts right by 9 into bits 4-6; for track (bits 16-18) the shift is 12.
            int stateBits = dirtyAll >> 3 & 0xe;
            thumb.h(state, composer, dirtyAll >> 9 & 0x70 | stateBits);
            // Three r(true) calls follow the three J() calls: this one after the thumb content,
            // then after the track content, then for the outer node.
            composer.r(true);
            Modifier trackModifier = Dj.ax(fd0, ON0.TRACK);
            MeasurePolicy trackPolicy = BoxPolicies.d(alignment, false);
            int hashCode3 = Long.hashCode(composer.at);
            CompositionLocalMap m3 = composer.m();
            Modifier trackMaterialized = p00.au(composer, trackModifier);
            composer.J();
            if (composer.as) {
                composer.l(nodeFactory);
            } else {
                composer.T();
            }
            zF0.l(trackPolicy, composer, setPolicy);
            zF0.l(m3, composer, setLocals);
            if (composer.as || !q00.n(composer.as(), hashCode3)) {
                Sn.t(hashCode3, composer, hashCode3, setHash);
            }
            zF0.l(trackMaterialized, composer, setModifier);
            track.h(state, composer, dirtyAll >> 12 & 0x70 | stateBits);
            composer.r(true);
            composer.r(true);
        }
        // The restart object ub receives the original arguments and changed, not the computed
        // dirtyAll.
        RestartScope v = composer.v();
        if (v != null) {
            v.d = new ub(modifier, state, enabled, eventChannelHolder, thumb, track, changed);
        }
    }

    // Picks the step fraction whose position in [min, max] lies closest to value.
    public static final float snapToNearestStep(float value, float[] steps, float min, float max) {
        Number number;
        // An empty array leaves number null, and the final line then returns value unchanged.
        if (steps.length == 0) {
            number = null;
        } else {
            float nearest = steps[0];
            int length = steps.length;
            int index = 1;
            int lastIndex = length - 1;
            // A single step is chosen without measuring any distance.
            if (lastIndex == 0) {
                number = nearest;
            } else {
                // Distances are measured between value and mL0.a0(min, max, step), with steps[0]
                // as the first best.
                float abs = Math.abs(mL0.a0(min, max, nearest) - value);
                // TZ(1, lastIndex, 1) yields indices 1 through lastIndex. The loop visits each
                // index once and clears hasNext after the last.
                RZ p = new TZ(1, lastIndex, 1);
                int step = p.i;
                int last = p.h;
                int hasNext;
                if (step > 0 ? 1 <= last : 1 >= last) {
                    hasNext = 1;
                } else {
                    hasNext = 0;
                }
                if (hasNext == 0) {
                    index = last;
                }
                while (hasNext != 0) {
                    int next;
                    if (index == last) {
                        if (hasNext == 0) {
                            throw new NoSuchElementException();
                        }
                        hasNext = 0;
                        next = index;
                    } else {
                        next = index + step;
                    }
                    float candidate = steps[index];
                    float abs2 = Math.abs(mL0.a0(min, max, candidate) - value);
                    // Only a strictly smaller distance replaces the best, so ties keep the earlier
                    // step. Distances 3, 2, 2 select steps[1].
                    if (Float.compare(abs, abs2) > 0) {
                        nearest = candidate;
                        index = next;
                        abs = abs2;
                        continue;
                    }
                    index = next;
                }
                number = nearest;
            }
        }
        // The result is mL0.a0 applied to the chosen step, not the step value itself.
        return number != null ? mL0.a0(min, max, number.floatValue()) : value;
    }
}
