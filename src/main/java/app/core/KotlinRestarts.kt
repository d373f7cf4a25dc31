// Restart blocks of the Kotlin runtime copies (MiscUtils, ProfileTranscoder, PrintDeckHelpers): each calls the function that made it again with its arguments.
@file:Suppress("UNCHECKED_CAST")

package app.core

import androidx.compose.ui.Modifier

/** The restart block of provideContent (the Java class of this name serves other call sites). */
fun ContentRestart(owner: ContentOwner, content: ComposableContent, changedFlags: Int, kind: Int): (Any?, Any?) -> Any? = { p1, p2 ->
    p2 as Int
    MiscUtils.provideContent(owner, content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changedFlags or 1))
    Unit
}

/** Restart block of provideFieldContent. */
class FieldContentRestart(val owner: FieldOwner, val content: ComposableContent, val changedFlags: Int, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each restart block below follows one pattern. p1 is wrapped by UiComposer.of as the
     * composer, p2 must be an Int or the cast throws ClassCastException, and the stored changed
     * flags get bit 0 set before updateChangedFlags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // Repeats provideFieldContent with the owner and content captured at the first call; for
        // changedFlags 4 the call gets updateChangedFlags(5).
        MiscUtils.provideFieldContent(owner, content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changedFlags or 1))
        return Unit
    }
}

/** Restart block of lazyColumn. */
class LazyColumnRestart(val modifier: Modifier, val state: ListState, val contentPadding: PaddingSpec, val overscroll: OverscrollSpec, val userScrollEnabled: Boolean, val flingTuning: FlingTuning, val alignment: androidx.compose.ui.Alignment.Horizontal, val arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, val content: UnaryCallback, val changedFlags: Int, val changedFlags1: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // The arguments go in lazyColumn's own parameter order, which differs from the
        // constructor's: both flag words first, then flingTuning, arrangement, alignment and the
        // composer, with modifier near the end. Only the first flag word gets bit 0; changedFlags1
        // goes through updateChangedFlags without the or.
        MiscUtils.lazyColumn(CommonUtilsKt.updateChangedFlags(changedFlags or 1), CommonUtilsKt.updateChangedFlags(changedFlags1), flingTuning, arrangement, alignment, UiComposer.of(p1), overscroll, content, state, modifier, contentPadding, userScrollEnabled)
        return Unit
    }
}

/** Restart block of navDisplay. */
class NavDisplayRestart(val entries: ArrayList<*>, val modifier: Modifier, val contentAlignment: androidx.compose.ui.Alignment, val sceneStrategies: List<*>, val fallbackStrategy: SceneStrategySpec, val transitionSpec: TransitionLambda, val popTransitionSpec: TransitionLambda, val predictivePopTransitionSpec: PopTransitionLambda, val onBack: NullaryCallback, val changedFlags: Int, val changedFlags1: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // As in LazyColumnRestart, changedFlags is or-ed with 1 and changedFlags1 is not; both go
        // through updateChangedFlags and follow the composer at the end of the argument list.
        MiscUtils.navDisplay(entries, modifier, contentAlignment, sceneStrategies, fallbackStrategy, transitionSpec, popTransitionSpec, predictivePopTransitionSpec, onBack, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changedFlags or 1), CommonUtilsKt.updateChangedFlags(changedFlags1))
        return Unit
    }
}

/** Restart block of navDisplayBackStack. */
class NavDisplayBackStackRestart(val backStack: List<*>, val modifier: Modifier, val contentAlignment: androidx.compose.ui.Alignment, val onBack: NullaryCallback, val entryDecorators: List<*>, val sceneStrategies: List<*>, val fallbackStrategy: SceneStrategySpec, val transitionSpec: TransitionLambda, val popTransitionSpec: TransitionLambda, val predictivePopTransitionSpec: PopTransitionLambda, val entryProvider: EntryProvider, val changedFlags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // Every captured argument is passed back in constructor order, ending with the composer
        // and the single flag word with bit 0 set.
        MiscUtils.navDisplayBackStack(backStack, modifier, contentAlignment, onBack, entryDecorators, sceneStrategies, fallbackStrategy, transitionSpec, popTransitionSpec, predictivePopTransitionSpec, entryProvider, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changedFlags or 1))
        return Unit
    }
}

/** Restart block of sceneContent. */
class SceneContentRestart(val snapshot: SceneSnapshot, val backState: BackEventState, val modifier: Modifier, val contentAlignment: androidx.compose.ui.Alignment, val transitionSpec: TransitionLambda, val popTransitionSpec: TransitionLambda, val predictivePopTransitionSpec: PopTransitionLambda, val changedFlags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // Passes the same snapshot and backState objects held since the first call, so the
        // function sees whatever those objects hold now.
        MiscUtils.sceneContent(snapshot, backState, modifier, contentAlignment, transitionSpec, popTransitionSpec, predictivePopTransitionSpec, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changedFlags or 1))
        return Unit
    }
}

/** The restart block of AlertDialogWithDefaults (the Java class of this name serves other call sites). */
fun AlertDialogRestart(onDismiss: ZeroArgFunction, confirmButton: ComposableContent, modifier: ModifierRoot, dismissButton: ComposableContent, title: ComposableContent, text: ComposableContent, shape: ShapeSpec, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, elevation: Float, properties: DialogOptions, changed: Int): (Any?, Any?) -> Any? = { p1, p2 ->
    p2 as Int
    AlertDialogWithDefaults(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconColor, titleColor, textColor, elevation, properties, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
    Unit
}

/** The restart block of LayoutWithWindowInfo (the Java class of this name serves other call sites). */
fun ComposeLambda(windowInfo: WindowSizeInfo, content: ComposableContent, changed: Int, kind: Int): (Any?, Any?) -> Any? = { p1, p2 ->
    p2 as Int
    LayoutWithWindowInfo(windowInfo, content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
    Unit
}

/** Restart block of TextInputField. */
class TextInputFieldRestart(val textState: TextValueState, val modifier: Modifier, val scrollState: FieldScrollState, val style: FieldStyle, val colors: FieldColors, val transform: FieldTransform, val focus: FocusHandle, val enabled: Boolean, val interactions: InteractionHandle, val onEvent: OneArgFunction, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // Passes every stored argument back to TextInputField in constructor order, with the
        // composer inserted before the flags.
        TextInputField(textState, modifier, scrollState, style, colors, transform, focus, enabled, interactions, onEvent, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of LayoutContainer. */
class LayoutContainerRestart(val modifier: Modifier, val content: TwoArgFunction, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // content is handed back as the same two-argument function, so LayoutContainer invokes the
        // instance captured at the first call.
        LayoutContainer(modifier, content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of LayoutContainerImpl. */
class LayoutContainerImplRestart(val state: LayoutNodeState, val modifier: Modifier, val content: TwoArgFunction, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // This works like LayoutContainerRestart with the LayoutNodeState added first; the state
        // object is reused, so changes made to it are seen by the repeated call.
        LayoutContainerImpl(state, modifier, content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of popupHost. */
class PopupRestart(val onDismiss: () -> Unit, val properties: PopupConfig, val content: ComposableBlock, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // popupHost is given the captured onDismiss, properties and content again, so a dismiss
        // during the repeated call runs the callback from the first call.
        popupHost(onDismiss, properties, content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of layoutBox. */
class LayoutRestart(val modifier: Modifier, val content: (UiComposer, Int) -> Unit, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        // content here is typed (UiComposer, Int) -> Unit rather than Any?, so layoutBox gets it
        // without a cast; for changed 0 the flags become updateChangedFlags(1).
        layoutBox(modifier, content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}
