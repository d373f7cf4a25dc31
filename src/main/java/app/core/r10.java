// Obfuscated effect helpers the Java files call as r10.*: each maps onto androidx.compose.runtime.EffectsKt (DisposableEffect, LaunchedEffect);
// p is the root screen, MainScreen.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class r10 {
    private r10() {
    }

    /** DisposableEffect(key) { effect }. */
    public static void h(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    /** SideEffect { effect }. */
    public static void v(Object effect, Composer composer) {
        EffectsKt.SideEffect((kotlin.jvm.functions.Function0) effect, composer, 0);
    }

    /** LaunchedEffect(key) { block }. */
    public static void l(Object key, Composer composer, Object block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, key3) { block }. */
    public static void j(Object key1, Object key2, Object key3, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(*keys) { block }. */
    public static void m(Object[] keys, Object block, Composer composer) {
        Effects.launched(keys, block, composer);
    }

    /** The root screen, MainScreen (ProfileTranscoderShell.kt). */
    public static void p(LoginManager loginManager, AuthStateViewModel viewModel, kotlinx.coroutines.flow.StateFlow searchQuery,
            kotlin.jvm.functions.Function0 onSearch, kotlinx.coroutines.flow.StateFlow offlineFlow, kotlin.jvm.functions.Function0 onOffline,
            ThemeMode preferences, Function1 onPreferences, ScreenOrientation defaults, Function1 onDefaults, UiComposer composer, int changed) {
        ProfileTranscoder.MainScreen(loginManager, viewModel, searchQuery, onSearch, offlineFlow, onOffline, preferences, onPreferences,
                defaults, onDefaults, composer, changed);
    }

    /** rememberCoroutineScope(): the composition's coroutine scope. */
    public static kotlinx.coroutines.CoroutineScope ah(Composer composer) {
        return Effects.rememberScope(composer);
    }
}
