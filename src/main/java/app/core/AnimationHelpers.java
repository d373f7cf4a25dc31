/*
 * Creates, remembers and drives transition animation state through a UiComposer.
 * rememberTransitionState and rememberStaticTransition build a ViewState, from a TransitionSource
 * or from a fixed target, and keep it updated. rememberTransition builds a TransitionState keyed
 * on that ViewState and hands it to AnimatedTransition, which animates between the two values
 * while the ViewState is active and snaps to the target otherwise. rememberDeferredAnimation
 * remembers a DeferredAnimationState and starts its animation on each call while the transition is
 * active. Each remembered object is read back with nextSlot and rebuilt only when its slot is
 * still EMPTY or its key changed, and each helper also registers an effect through
 * ProfileTranscoder.rememberEffect1.
 */
package app.core;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;
import kotlin.LazyThreadSafetyMode;

public abstract class AnimationHelpers {
    public static final AnimationSpec DEFAULT_SPEC = new AnimationSpec(23);
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so if several threads read this value for the first
     * time at once, each of them may run the factory.
     */
    public static final Object DEFAULT_STATE = LazyUtils.lazyValue(LazyThreadSafetyMode.NONE, new DefaultValueFactory(13));

    /**
     * Each argument owns a group of bits in changed. In that group, 2 means unchanged, 4 means
     * changed and 0 means unknown, in which case the composer is asked. When work is needed, the
     * method animates from initialValue to targetValue while the transition is active and
     * otherwise snaps straight to targetValue. The restart group lets the composer re-run this
     * call by itself with the same arguments.
     */
    public static final void AnimatedTransition(ViewState transition, TransitionState state, Object initialValue, Object targetValue, ModelMarker spec, UiComposer composer, int changed) {
        composer.startRestartGroup(867041821);
        int dirty;
        // Mask 6 covers transition. The composer is consulted only when the caller left these bits
        // unknown, and its answer is ORed over the caller's bits.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // Bit 512 selects instance comparison through changedInstance instead of changed. The
            // same pattern repeats for targetValue with bit 4096 and for spec with bit 32768.
            dirty |= ((changed & 512) == 0 ? composer.changed(initialValue) : composer.changedInstance(initialValue)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer.changed(targetValue) : composer.changedInstance(targetValue)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= ((changed & 32768) == 0 ? composer.changed(spec) : composer.changedInstance(spec)) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, which means every argument reported unchanged. Because mask
        // 9363 also includes bit 0, the second argument is false only when all five arguments are
        // unchanged and bit 0 is clear. Example: changed 0 with only transition differing gives
        // 4|16|128|1024|8192. The mask drops bit 4 and leaves 9360, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            if (transition.isActive()) {
                state.animateTo(initialValue, targetValue, spec);
            } else {
                state.snapTo(targetValue, spec);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means the composer can restart this group. Storing a TransitionBlock
        // with the original changed value lets it call back with the same arguments.
        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TransitionBlock(transition, state, initialValue, targetValue, spec, changed);
        }
    }

    /**
     * Remembers one DeferredAnimationState per transition. On every call while the transition is
     * active and the state's holder contains a StateDelegate2, it maps the transition's initial
     * and target values through the delegate's setter, asks the getter for the spec, and animates
     * the delegate's state between those values.
     */
    public static final DeferredAnimationState rememberDeferredAnimation(ViewState transition, ListenerPair converter, String label, UiComposer composer, int changed, int defaults) {
        // When bit 2 of defaults is set, label is replaced by the fixed name.
        if ((defaults & 2) != 0) {
            label = "DeferredAnimation";
        }
        boolean changedTransition = composer.changed(transition);
        Object remembered = composer.nextSlot();
        Object empty = SlotDefaults.EMPTY;
        // EMPTY marks a slot that has never been written. The state is therefore built on first
        // composition and rebuilt whenever the transition object itself reports a change.
        if (changedTransition || remembered == empty) {
            remembered = new DeferredAnimationState(transition, converter, label);
            composer.updateRememberedValue(remembered);
        }
        DeferredAnimationState state = (DeferredAnimationState) remembered;
        // The effect is re-created when either the transition or the remembered state instance
        // differs, so it is always built around the current state.
        boolean dirty = composer.changed(transition) | composer.changedInstance(state);
        Object effect = composer.nextSlot();
        if (dirty || effect == empty) {
            effect = new EffectLambda(4, transition, state);
            composer.updateRememberedValue(effect);
        }
        ProfileTranscoder.rememberEffect1(state, (Callback) effect, composer);
        if (transition.isActive()) {
            StateDelegate2 stateDelegate = (StateDelegate2) state.stateHolder.getValue();
            if (stateDelegate != null) {
                FunctionValue setter = stateDelegate.setter;
                ViewState viewState = state.viewState;
                // Both values pass through the same setter, so the initial and target values
                // handed to animateTo are converted the same way.
                Object initial = ((Callback) setter).invoke(viewState.getTransitionState().getInitialValue());
                Object target = ((Callback) stateDelegate.setter).invoke(viewState.getTransitionState().getTargetValue());
                ModelMarker modelMarker = (ModelMarker) ((Callback) stateDelegate.getter).invoke(viewState.getTransitionState());
                stateDelegate.state.animateTo(initial, target, modelMarker);
            }
        }
        return state;
    }

    /**
     * Keyed only on the transition, so a new targetValue alone does not rebuild the state. The new
     * target reaches it on every call through AnimatedTransition below.
     */
    public static final TransitionState rememberTransition(ViewState transition, Object initialValue, Object targetValue, ModelMarker spec, ListenerPair converter, UiComposer composer, int changed) {
        boolean changedTransition = composer.changed(transition);
        Object remembered = composer.nextSlot();
        Object empty = SlotDefaults.EMPTY;
        if (changedTransition || remembered == empty) {
            // The current snapshot and its read observer are captured first so that the finally
            // block can restore them even if the converter or initialize throws.
            Snapshot currentSnapshot = Formatter.currentSnapshot();
            Function1 readObserver = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
            Snapshot snapshot = Formatter.enterSnapshot(currentSnapshot);
            try {
                // converter.first turns targetValue into the TransitionTarget the state starts
                // from, and that target is initialized before the state is constructed.
                TransitionTarget target = (TransitionTarget) converter.first.invoke(targetValue);
                target.initialize();
                remembered = new TransitionState(transition, initialValue, target, converter);
            } finally {
                Formatter.restoreSnapshot(currentSnapshot, snapshot, readObserver);
            }
            composer.updateRememberedValue(remembered);
        }
        TransitionState transitionState = (TransitionState) remembered;
        // Passing changed 0 marks every argument as unknown, so AnimatedTransition asks the
        // composer about each one itself.
        AnimatedTransition(transition, transitionState, initialValue, targetValue, spec, composer, 0);
        boolean dirty = composer.changed(transition) | composer.changed(transitionState);
        Object effect = composer.nextSlot();
        if (dirty || effect == empty) {
            effect = new EffectLambda(5, transition, transitionState);
            composer.updateRememberedValue(effect);
        }
        ProfileTranscoder.rememberEffect1(transitionState, (Callback) effect, composer);
        return transitionState;
    }

    public static final ViewState rememberTransitionState(TransitionSource source, String label, UiComposer composer, int changed) {
        // Operator precedence makes this (changed & 14) ^ 6. The result exceeds 4 only when the
        // caller's bits for source are 0 or 8, and only then is the composer asked. Bits equal to
        // 4 force a rebuild directly. Example: changed 0 gives 6, so composer.changed(source)
        // decides; changed 2 gives 4, so the remembered state is kept.
        int sourceBits = changed & 0xE ^ 6;
        int invalid = sourceBits > 4 && composer.changed(source) || (changed & 6) == 4 ? 1 : 0;
        Object remembered = composer.nextSlot();
        Object empty = SlotDefaults.EMPTY;
        if (invalid != 0 || remembered == empty) {
            Snapshot currentSnapshot = Formatter.currentSnapshot();
            Function1 readObserver;
            if (currentSnapshot != null) {
                readObserver = currentSnapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            Snapshot snapshot = Formatter.enterSnapshot(currentSnapshot);
            ViewState state;
            try {
                state = new ViewState(source, null, label);
            } finally {
                Formatter.restoreSnapshot(currentSnapshot, snapshot, readObserver);
            }
            composer.updateRememberedValue(state);
            remembered = state;
        }
        ViewState viewState = (ViewState) remembered;
        // A StateMachine drives the ViewState through a coroutine effect keyed on its current and
        // target values. Any other source is pushed into the ViewState directly with update. The
        // two group keys differ, so switching the source kind replaces the group rather than
        // reusing it.
        if (source instanceof StateMachine) {
            composer.startReplaceableGroup(-1357607479);
            StateMachine machine = (StateMachine) source;
            Object currentValue = machine.currentState.getValue();
            Object targetValue = machine.targetState.getValue();
            // This is the same test as invalid above, written in negated form. It yields 1 exactly
            // when invalid would.
            int invalidEffect = (sourceBits <= 4 || !composer.changed(source)) && (changed & 6) != 4 ? 0 : 1;
            Object effect = composer.nextSlot();
            if (invalidEffect != 0 || effect == empty) {
                effect = new DisposeCoroutine(source, null);
                composer.updateRememberedValue(effect);
            }
            ProfileTranscoder.rememberScopedEffect2(currentValue, targetValue, (ComposeContentAction) effect, composer);
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(-1357145920);
            viewState.update(source.getCurrentValue(), composer, 0);
            composer.endReplaceableGroup(false);
        }
        boolean changedState = composer.changed(viewState);
        Object disposer = composer.nextSlot();
        if (changedState || disposer == empty) {
            disposer = new ViewStateEffect(viewState, 0);
            composer.updateRememberedValue(disposer);
        }
        ProfileTranscoder.rememberEffect1(viewState, (Callback) disposer, composer);
        return viewState;
    }

    /**
     * The ViewState wraps a DualState started at targetState and is built only while its slot is
     * EMPTY. Later targets reach it only through update.
     */
    public static final ViewState rememberStaticTransition(Object targetState, String label, UiComposer composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            // When bit 2 of defaults is set, the label becomes null.
            label = null;
        }
        Object remembered = composer.nextSlot();
        Object empty = SlotDefaults.EMPTY;
        if (remembered == empty) {
            remembered = new ViewState(new DualState(targetState), null, label);
            composer.updateRememberedValue(remembered);
        }
        ViewState viewState = (ViewState) remembered;
        // Precedence gives (changed & 8) | 48 | (changed & 14). The caller's bits for targetState
        // are forwarded in the low group, since bit 8 already lies inside mask 14, and the
        // constant 48 is set in the next group.
        viewState.update(targetState, composer, changed & 8 | 48 | changed & 14);
        Object disposer = composer.nextSlot();
        if (disposer == empty) {
            disposer = new ViewStateEffect(viewState, 1);
            composer.updateRememberedValue(disposer);
        }
        ProfileTranscoder.rememberEffect1(viewState, (Callback) disposer, composer);
        return viewState;
    }
}
