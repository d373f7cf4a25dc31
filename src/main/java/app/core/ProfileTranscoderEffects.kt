// The effect and composition-local helpers of ProfileTranscoder's facade (DisposableEffect, LaunchedEffect, CompositionLocalProvider and rememberCoroutineScope as the compiled code inlines them).
@file:JvmName("ProfileTranscoder")
@file:Suppress("UNCHECKED_CAST")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps Compose's effect and composition-local machinery for callers that pass the composer
 * explicitly. Each remember helper checks its keys with composer.changed, reads the current slot
 * with rememberedValue, and stores a new DisposableEffectHolder or LaunchedEffectHolder when any
 * key changed or the slot still holds ComposerDefaults.EMPTY. The launched forms capture
 * composer.applyContext before they check the keys. ProvideLocal and ProvideLocals wrap content in
 * a restart group and register a ProvideLocalsRestart that calls the same function again on
 * recomposition. The functions at the end forward to these by argument count, and
 * createCompositionScope builds a CompositionScope on the composer's apply context.
 */
fun createCompositionScope(composer: UiComposer): CoroutineScope {
    val context = composer.applyContext
    return CompositionScope(context)
}

/**
 * The runtime's CompositionLocalProvider: the composer provides the value (startProvider) around
 * the content and restores the outer locals after it (endProvider).
 */
fun ProvideLocal(provided: ProvidedValue<*>, content: TwoArgFunction, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-149765515)
    // startProvider and endProvider pair up around content, so the provided value is visible only
    // to what content composes.
    composer.startProvider(provided)
    // content receives the caller's changed flags shifted right by 3 and masked with 0xe, so only
    // those bits reach it.
    content.invoke(composer, changed shr 3 and 0xe)
    composer.endProvider()
    // The safe call skips registration when endRestartGroup returns null; otherwise the block
    // calls ProvideLocal again with the same value and content, and kind 9 selects that branch in
    // ProvideLocalsRestart.
    composer.endRestartGroup()?.updateBlock = ProvideLocalsRestart(provided, content, changed, 9)
}

fun ProvideLocals(provided: Array<ProvidedValue<*>>, content: TwoArgFunction, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(415205898)
    // Same shape as ProvideLocal, but the whole array is provided in one call, and kind 10 sends
    // the restart to ProvideLocals.
    composer.startProviders(provided)
    content.invoke(composer, changed shr 3 and 0xe)
    composer.endProviders()
    composer.endRestartGroup()?.updateBlock = ProvideLocalsRestart(provided, content, changed, 10)
}

fun rememberEffect3(first: Any?, second: Any?, third: Any?, effect: OneArgFunction, composer: UiComposer) {
    // or, not ||, so all three changed() calls run even after one returns true; if no key changed
    // and a holder is already stored, the holder from the earlier pass stays.
    val invalid = composer.changed(first) or composer.changed(second) or composer.changed(third)
    var remembered = composer.rememberedValue()
    // A slot that is still EMPTY gets a holder on the first pass even when no key reports a
    // change.
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = DisposableEffectHolder(effect)
        composer.updateRememberedValue(remembered)
    }
    remembered as DisposableEffectHolder
}

fun rememberEffect1(first: Any?, second: Any?, effect: OneArgFunction, composer: UiComposer) {
    // Two-key form; a change in either key replaces the stored holder.
    val invalid = composer.changed(first) or composer.changed(second)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = DisposableEffectHolder(effect)
        composer.updateRememberedValue(remembered)
    }
    remembered as DisposableEffectHolder
}

fun rememberEffectSingle(key: Any?, effect: OneArgFunction, composer: UiComposer) {
    val invalid = composer.changed(key)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = DisposableEffectHolder(effect)
        composer.updateRememberedValue(remembered)
    }
    remembered as DisposableEffectHolder
}

/**
 * or, not ||, so changed() runs for every key on every pass and the composer's reads stay in step;
 * the keys are copied first.
 */
fun rememberEffectKeys(keys: Array<Any?>, effect: OneArgFunction, composer: UiComposer) {
    // The loop reads a copy, so a change to the caller's array during the loop does not alter
    // which keys are compared.
    val keysCopy = keys.copyOf(keys.size)
    var invalid = false
    for (key in keysCopy) {
        invalid = invalid or composer.changed(key)
    }
    val remembered = composer.rememberedValue()
    // Returns without writing when no key changed and the slot already holds a value.
    if (!invalid && remembered !== ComposerDefaults.EMPTY) {
        return
    }
    composer.updateRememberedValue(DisposableEffectHolder(effect))
}

fun rememberScopedEffect3(first: Any?, second: Any?, third: Any?, block: TwoArgFunction, composer: UiComposer) {
    // The apply context is read on every call, but only a newly created LaunchedEffectHolder
    // receives it; a kept holder retains the context it was built with.
    val context = composer.applyContext
    val invalid = composer.changed(first) or composer.changed(second) or composer.changed(third)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = LaunchedEffectHolder(context, block)
        composer.updateRememberedValue(remembered)
    }
    remembered as LaunchedEffectHolder
}

fun rememberScopedEffect1(first: Any?, second: Any?, block: TwoArgFunction, composer: UiComposer) {
    val context = composer.applyContext
    val invalid = composer.changed(first) or composer.changed(second)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = LaunchedEffectHolder(context, block)
        composer.updateRememberedValue(remembered)
    }
    remembered as LaunchedEffectHolder
}

fun rememberScopedEffectSingle(key: Any?, composer: UiComposer, block: TwoArgFunction) {
    val context = composer.applyContext
    val invalid = composer.changed(key)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = LaunchedEffectHolder(context, block)
        composer.updateRememberedValue(remembered)
    }
    remembered as LaunchedEffectHolder
}

/**
 * As in rememberEffectKeys, every key's changed() runs on each pass.
 */
fun rememberScopedEffectKeys(keys: Array<Any?>, block: TwoArgFunction, composer: UiComposer) {
    val context = composer.applyContext
    val keysCopy = keys.copyOf(keys.size)
    var invalid = false
    for (key in keysCopy) {
        invalid = invalid or composer.changed(key)
    }
    val remembered = composer.rememberedValue()
    if (!invalid && remembered !== ComposerDefaults.EMPTY) {
        return
    }
    composer.updateRememberedValue(LaunchedEffectHolder(context, block))
}


/** Restart block of ProvideLocal, ProvideLocals. */
class ProvideLocalsRestart(val provided: Any, val content: TwoArgFunction, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be an Int or the cast throws; its value is not used otherwise.
        p2 as Int
        when (kind) {
            // Sets the lowest bit of the stored changed flags before updateChangedFlags and
            // resolves the composer from p1; any kind other than 9 goes to ProvideLocals.
            9 -> ProvideLocal((provided as ProvidedValue<*>), content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
            else -> ProvideLocals((provided as Array<ProvidedValue<*>>), content, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        }
        return Unit
    }
}

// The same helpers under the names the Java files call them by.

fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

/** Sizes the content to the given width/height ratio. */
fun withScale(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

/** DisposableEffect keyed on one value. */
fun rememberEffect1(key: Any?, effect: OneArgFunction, composer: UiComposer) {
    // This one-key overload shares its name with the two-key rememberEffect1 above, and the
    // argument count decides which one a call reaches.
    rememberEffectSingle(key, effect, composer)
}

/** LaunchedEffect keyed on one value. */
fun rememberScopedEffect1(key: Any?, composer: UiComposer, block: TwoArgFunction) {
    rememberScopedEffectSingle(key, composer, block)
}

/** LaunchedEffect keyed on two values. */
fun rememberScopedEffect2(first: Any?, second: Any?, block: TwoArgFunction, composer: UiComposer) {
    // The qualified four-argument call resolves to the two-key rememberScopedEffect1, not to the
    // one-key overload in this file.
    app.core.rememberScopedEffect1(first, second, block, composer)
}

/** LaunchedEffect keyed on two values. */
fun launchedEffect(first: Any?, second: Any?, block: TwoArgFunction, composer: UiComposer) {
    // Reaches the same two-key helper as rememberScopedEffect2 under a second name.
    app.core.rememberScopedEffect1(first, second, block, composer)
}

fun ProvideCompositionLocal(provided: ProvidedValue<*>, content: TwoArgFunction, composer: UiComposer, changed: Int) {
    ProvideLocal(provided, content, composer, changed)
}

fun ProvideCompositionLocals(provided: Array<ProvidedValue<*>>, content: TwoArgFunction, composer: UiComposer, changed: Int) {
    ProvideLocals(provided, content, composer, changed)
}
