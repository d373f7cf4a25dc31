// The runtime's effect composables (EffectsKt: LaunchedEffect, DisposableEffect, SideEffect, rememberCoroutineScope's scope) under the names and argument orders the compiled code calls.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The effect blocks come as the compiled lambda classes: a launched block is a (scope, continuation)
 * function, a disposable one a (DisposableEffectScope) function returning the onDispose result, a
 * side effect a no-argument function. The changed flags the composables take are not used by their
 * bodies, so 0 is passed.
 */
@SuppressWarnings("unchecked")
public class Effects {
    protected Effects() {
    }

    private static Function2<CoroutineScope, Continuation<? super Unit>, Object> launched(Object block) {
        return (Function2<CoroutineScope, Continuation<? super Unit>, Object>) block;
    }

    private static Function1<DisposableEffectScope, DisposableEffectResult> disposable(Object effect) {
        return (Function1<DisposableEffectScope, DisposableEffectResult>) effect;
    }

    // ---- LaunchedEffect ----

    /** LaunchedEffect(key, block): (key, composer, block). */
    public static void launchedEffect(Object key, Composer composer, Object block) {
        EffectsKt.LaunchedEffect(key, launched(block), composer, 0);
    }

    public static void launchEffect(Object key, Composer composer, Object block) { launchedEffect(key, composer, block); }

    /** LaunchedEffect(*keys, block): (keys, block, composer). */
    public static void launched(Object[] keys, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, launched(block), composer, 0);
    }

    /** LaunchedEffect(key, block): (key, block, composer). */
    public static void launched(Object key, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key, launched(block), composer, 0);
    }

    /** LaunchedEffect(key, block) with the composer second: (key, composer, block). */
    public static void launched(Object key, Composer composer, Object block) { launchedEffect(key, composer, block); }

    public static void launchedKeys(Object[] keys, Object block, Composer composer) { launched(keys, block, composer); }
    public static void launchedEffectKeys(Object[] keys, Object block, Composer composer) { launched(keys, block, composer); }

    /** LaunchedEffect(key1, key2, block). */
    public static void launchedPair(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, launched(block), composer, 0);
    }

    public static void launchEffectPair(Object key1, Object key2, Object block, Composer composer) { launchedPair(key1, key2, block, composer); }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void launchedTriple(Object key1, Object key2, Object key3, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, launched(block), composer, 0);
    }

    // ---- DisposableEffect / SideEffect ----

    /** DisposableEffect(key, effect): (key, effect, composer). */
    public static void disposableEffect(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key, disposable(effect), composer, 0);
    }

    public static void disposable(Object key, Object effect, Composer composer) { disposableEffect(key, effect, composer); }

    public static void sideEffect(Object effect, Composer composer) {
        EffectsKt.SideEffect((Function0<Unit>) effect, composer, 0);
    }

    // ---- rememberCoroutineScope: the scope kept in the slot, cancelled when it leaves the composition ----

    public static CoroutineScope createScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static CoroutineScope rememberScope(Composer composer) { return createScope(composer); }
    public static CoroutineScope createCoroutineScope(Composer composer) { return createScope(composer); }
    public static CoroutineScope createCompositionScope(Composer composer) { return createScope(composer); }

    /** LaunchedEffect(key1, key2, block) with the composer last (the spool screen's order). */
    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        launchedPair(key1, key2, block, composer);
    }
}
