// The root screen and its shell (MainScreen, MainScreenContent, MainScaffold, AppRoot): a part of ProfileTranscoder's facade.
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import android.content.Context
import android.content.res.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Computes change flags for its arguments, then either skips or recomposes. Recomposing reads the
 * Context and collects the auth controller's state. It remembers and registers a lifecycle effect,
 * then shows MainScreenContent when authenticated or LoginScreen otherwise. The restart block
 * registered at the end lets the runtime re-invoke it with the same arguments.
 */
fun MainScreen(
    socialLoginManager: LoginManager, viewModel: AuthStateViewModel, searchQuery: StateFlow<Any?>, onSearch: ZeroArgFunction,
    offlineFlow: StateFlow<Any?>, onOffline: ZeroArgFunction, preferences: ThemeMode, onPreferences: OneArgFunction,
    defaults: ScreenOrientation, onDefaults: OneArgFunction, composer: UiComposer, changed: Int
) {
    composer.startRestartGroup(1438549894)
    // Each argument owns a 3-bit slot starting at bit 1, 3 bits apart. The slot gets 2 when the
    // argument matches the previous composition and 4 when it differs. With all ten unchanged and
    // changed = 0, dirty is 2 | 16 | 128 | … | 268435456 = 306783378.
    val dirty = changed or (if (composer.changedInstance(socialLoginManager)) 4 else 2) or
            (if (composer.changedInstance(viewModel)) 32 else 16) or (if (composer.changedInstance(searchQuery)) 256 else 128) or
            (if (composer.changedInstance(onSearch)) 2048 else 1024) or (if (composer.changedInstance(offlineFlow)) 16384 else 8192) or
            (if (composer.changedInstance(onOffline)) 131072 else 65536) or (if (composer.changed(preferences)) 1048576 else 524288) or
            (if (composer.changedInstance(onPreferences)) 8388608 else 4194304) or (if (composer.changed(defaults)) 67108864 else 33554432) or
            (if (composer.changedInstance(onDefaults)) 536870912 else 268435456)
    // The mask keeps bit 0 and each slot's "unchanged" bit. Equality with 306783378 therefore
    // means bit 0 is clear and all ten arguments are unchanged, and only then may the body be
    // skipped.
    if ((0x12492493 and dirty) == 306783378 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        val empty = ComposerDefaults.EMPTY
        // When bit 0 of changed is set and the defaults are still valid, the default-argument
        // section is skipped.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val context = composer.consume(AndroidLocals.localContext) as Context
        val authController = viewModel.authController
        val authState = StateUtils.collectAsState(authController.authState, composer, 0)
        // A Context that is not a HostActivity gives a null lifecycleBridge, which is still passed
        // to the effect.
        val host = context as? HostActivity
        val lifecycleBridge = host?.lifecycleBridge
        composer.startReplaceGroup(194275240)
        // The effect function is rebuilt only when the viewModel or lifecycleBridge instance
        // changes, or when nothing is remembered yet. Otherwise the same object is reused across
        // recompositions.
        val invalid = composer.changedInstance(viewModel) or composer.changedInstance(lifecycleBridge)
        var effect = composer.rememberedValue()
        if (invalid || effect === empty) {
            effect = DispatchFunction6(6, lifecycleBridge, viewModel)
            composer.updateRememberedValue(effect)
        }
        val lifecycleEffect = effect as OneArgFunction
        composer.end(false)
        rememberEffectSingle(lifecycleBridge, lifecycleEffect, composer)
        // The two branches use distinct replace-group keys, so switching between signed-in and
        // signed-out replaces the previous branch's content.
        if (AppUtils.isAuthenticated(authState.value as AuthState)) {
            composer.startReplaceGroup(1728094843)
            val value = authState.value as AuthState
            // MainScreenContent takes authState as its third argument, so every slot after
            // viewModel moves up 3 bits. The authState slot (bits 7..9) is left 0 for the callee
            // to fill.
            val shifted = dirty shl 3
            // The bits of onDefaults (bits 28..30 of dirty) no longer fit in the first word, so
            // dirty shr 27 and 0xe moves them into bits 1..3 of the second flags word.
            MainScreenContent(socialLoginManager, viewModel, value, searchQuery, onSearch, offlineFlow, onOffline,
                    preferences, onPreferences, defaults, onDefaults, composer,
                    (dirty and 0x7e) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                            (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted) or
                            (shifted and 0x70000000),
                    dirty shr 27 and 0xe)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1728462968)
            // The login screen receives the raw controller as well as its state, with no change
            // flags.
            AuthScreens.LoginScreen(authState.value as AuthState, authController, composer, 0)
            composer.end(false)
        }
    }
    // The restart block is stored only when endRestartGroup returns a scope. It captures the
    // original changed value, not dirty.
    composer.endRestartGroup()?.updateBlock = MainScreenRestart(socialLoginManager, viewModel, searchQuery, onSearch,
            offlineFlow, onOffline, preferences, onPreferences, defaults, onDefaults, changed)
}

/**
 * A slot is computed here only when the caller left it 0. Slots the caller filled, such as those
 * shifted in by MainScreen, are used as given. The 11th argument's slot lives in changed1.
 */
fun MainScreenContent(
    loginManager: LoginManager, viewModel: AuthStateViewModel, authState: AuthState, searchQuery: StateFlow<Any?>,
    onSearch: ZeroArgFunction, offlineFlow: StateFlow<Any?>, onOffline: ZeroArgFunction, preferences: ThemeMode,
    onPreferences: OneArgFunction, defaults: ScreenOrientation, onDefaults: OneArgFunction, composer: UiComposer,
    changed: Int, changed1: Int
) {
    composer.startRestartGroup(-1422464891)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(loginManager)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // When bit 0x200 of the caller's flags is set, authState is compared by instance;
        // otherwise it is compared by equality.
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(authState) else composer.changedInstance(authState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(searchQuery)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSearch)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(offlineFlow)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onOffline)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(preferences)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPreferences)) 67108864 else 33554432)
    }
    val dirtyAll = if ((0x30000000 and changed) == 0) dirty or (if (composer.changed(defaults)) 536870912 else 268435456) else dirty
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.changedInstance(onDefaults)) 2 else 4) else changed1
    // Skips only when all ten slots in the first word and onDefaults' slot in the second word
    // report "unchanged", and the composer allows skipping.
    if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The themed content is a remembered lambda under a fixed key, so the same lambda object
        // is reused while its captured values are passed on to MainScaffold.
        AppTheme.Theme(ComposableLambdas.rememberComposableLambda(-925853850,
                MainContentLambda(loginManager, viewModel, authState, searchQuery, onSearch, offlineFlow, onOffline,
                        preferences, onPreferences, defaults, onDefaults), composer), composer, 54)
    }
    composer.endRestartGroup()?.updateBlock = MainScreenContentRestart(loginManager, viewModel, authState, searchQuery,
            onSearch, offlineFlow, onOffline, preferences, onPreferences, defaults, onDefaults, changed, changed1)
}

/**
 * Throws if the state holds null or a non-Boolean value.
 */
fun isTrue(state: MutableObserved): Boolean {
    return state.value as Boolean
}

/**
 * Never removes the last remaining entry. A stack of 3 drops to 2, while a stack of 1 or 0 is left
 * as it is.
 */
fun popBackStackIfPossible(backStack: NavBackStack) {
    if (backStack.size > 1) {
        backStack.removeAt(backStack.lastIndex)
    }
}

/**
 * Uses the same change-flag scheme as MainScreen, over nine arguments and without a view model. It
 * classifies the window from the current Configuration and renders AppRootContent inside the
 * theme.
 */
fun AppRoot(
    loginManager: LoginManager, searchQuery: StateFlow<Any?>, onSearch: ZeroArgFunction, offlineFlow: StateFlow<Any?>,
    onOffline: ZeroArgFunction, preferences: ThemeMode, onPreferences: OneArgFunction, defaults: ScreenOrientation,
    onDefaults: OneArgFunction, composer: UiComposer, changed: Int
) {
    composer.startRestartGroup(1132172251)
    // All nine "unchanged" values OR to 38347922, so that equality with bit 0 clear is the skip
    // condition.
    if (((changed or (if (composer.changedInstance(loginManager)) 4 else 2) or (if (composer.changedInstance(searchQuery)) 32 else 16) or
                (if (composer.changedInstance(onSearch)) 256 else 128) or (if (composer.changedInstance(offlineFlow)) 2048 else 1024) or
                (if (composer.changedInstance(onOffline)) 16384 else 8192) or (if (composer.changed(preferences)) 131072 else 65536) or
                (if (composer.changedInstance(onPreferences)) 1048576 else 524288) or
                (if (composer.changed(defaults)) 8388608 else 4194304) or
                (if (composer.changedInstance(onDefaults)) 67108864 else 33554432)) and 0x2492493) == 38347922 &&
        composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // The Configuration is read from the composition locals, so a configuration change leads
        // to a fresh window classification on the next composition.
        val configuration = composer.consume(AndroidLocals.localConfiguration) as Configuration
        val windowInfo = WindowLayouts.classify(configuration.smallestScreenWidthDp, configuration.screenWidthDp,
                configuration.screenHeightDp)
        AppTheme.Theme(ComposableLambdas.rememberComposableLambda(-1576983654,
                AppRootContent(windowInfo, loginManager, searchQuery, onSearch, offlineFlow, onOffline, preferences,
                        onPreferences, defaults, onDefaults, 1), composer), composer, 54)
    }
    // The restart block captures the caller's original flags for re-invocation.
    composer.endRestartGroup()?.updateBlock = AppRootRestart(loginManager, searchQuery, onSearch, offlineFlow,
            onOffline, preferences, onPreferences, defaults, onDefaults, changed)
}


/** Restart block of MainScreen. */
class MainScreenRestart(val socialLoginManager: LoginManager, val viewModel: AuthStateViewModel, val searchQuery: StateFlow<Any?>, val onSearch: ZeroArgFunction, val offlineFlow: StateFlow<Any?>, val onOffline: ZeroArgFunction, val preferences: ThemeMode, val onPreferences: OneArgFunction, val defaults: ScreenOrientation, val onDefaults: OneArgFunction, val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * p2 is only cast to Int; its value is unused. The stored flags with bit 0 set are passed
     * through updateChangedFlags before MainScreen re-runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        MainScreen(socialLoginManager, viewModel, searchQuery, onSearch, offlineFlow, onOffline, preferences, onPreferences, defaults, onDefaults, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of MainScreenContent. */
class MainScreenContentRestart(val loginManager: LoginManager, val viewModel: AuthStateViewModel, val authState: AuthState, val searchQuery: StateFlow<Any?>, val onSearch: ZeroArgFunction, val offlineFlow: StateFlow<Any?>, val onOffline: ZeroArgFunction, val preferences: ThemeMode, val onPreferences: OneArgFunction, val defaults: ScreenOrientation, val onDefaults: OneArgFunction, val changed: Int, val changed1: Int) : (Any?, Any?) -> Any? {
    /**
     * Both flag words are passed through updateChangedFlags; only the first gets bit 0 set.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        MainScreenContent(loginManager, viewModel, authState, searchQuery, onSearch, offlineFlow, onOffline, preferences, onPreferences, defaults, onDefaults, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1), CommonUtilsKt.updateChangedFlags(changed1))
        return Unit
    }
}

/** Restart block of AppRoot. */
class AppRootRestart(val loginManager: LoginManager, val searchQuery: StateFlow<Any?>, val onSearch: ZeroArgFunction, val offlineFlow: StateFlow<Any?>, val onOffline: ZeroArgFunction, val preferences: ThemeMode, val onPreferences: OneArgFunction, val defaults: ScreenOrientation, val onDefaults: OneArgFunction, val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * Re-runs AppRoot with the captured arguments and with bit 0 of the stored flags set.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p2 as Int
        AppRoot(loginManager, searchQuery, onSearch, offlineFlow, onOffline, preferences, onPreferences, defaults, onDefaults, UiComposer.of(p1), CommonUtilsKt.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The content that MainScreenContent puts inside the app's theme: the scaffold with the
 * navigation chrome and the current destination. Like every compiled content lambda it skips
 * when its changed bits say nothing changed (2 in the low bits) and the composer can skip.
 */
class MainContentLambda(val loginManager: LoginManager, val viewModel: AuthStateViewModel, val authState: AuthState, val searchQuery: StateFlow<Any?>, val onSearch: ZeroArgFunction, val offlineFlow: StateFlow<Any?>, val onOffline: ZeroArgFunction, val preferences: ThemeMode, val onPreferences: OneArgFunction, val defaults: ScreenOrientation, val onDefaults: OneArgFunction) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = UiComposer.of(p1)
        val changed = p2 as Int
        // A low two-bit value of 2 in changed means "unchanged, no forced run".
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MainScaffold(loginManager, viewModel, authState, searchQuery, onSearch, offlineFlow, onOffline, preferences,
                    onPreferences, defaults, onDefaults, composer, 0)
        }
        return Unit
    }
}

// Names MainScaffold gives to classes of the Java files: the privacy-notice store (StateTask's
// case 14 acknowledges the notice through it) and the view model's DisposableEffect callbacks
// (EffectHandler's kinds 0 and 1).
typealias NoticePrefs = PrivacyNoticeStore
typealias ViewModelDisposer = EffectHandler

/**
 * Exposes the store's preferences field under the name prefs.
 */
val PrivacyNoticeStore.prefs: android.content.SharedPreferences
    get() = preferences

/** The root screen under the name RenderTask, its restart lambda, calls it by. */
fun SocialLoginHost(
    socialLoginManager: LoginManager, viewModel: AuthStateViewModel, searchQuery: StateFlow<Any?>, onSearch: ZeroArgFunction,
    offlineFlow: StateFlow<Any?>, onOffline: ZeroArgFunction, preferences: ThemeMode, onPreferences: OneArgFunction,
    defaults: ScreenOrientation, onDefaults: OneArgFunction, composer: UiComposer, changed: Int,
) {
    // Forwards every argument and the flags unchanged, so the change-flag layout is exactly
    // MainScreen's.
    MainScreen(
        socialLoginManager, viewModel, searchQuery, onSearch, offlineFlow, onOffline, preferences, onPreferences,
        defaults, onDefaults, composer, changed,
    )
}

// The runtime's and material3's classes under the names MainScaffold gives them.
typealias MutableObserved = androidx.compose.runtime.MutableState<Any?>
typealias MessageHostState = androidx.compose.material3.SnackbarHostState
