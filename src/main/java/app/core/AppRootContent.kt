// AppRoot's content inside the theme: the window layout that AppRoot classified, and MainScreen with the activity's view model.
package app.core

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides [windowInfo] as the window class (WindowLayouts.localWindowClass) and shows MainScreen
 * with the view model of the hosting activity. [kind] is 1, the only kind that AppRoot creates.
 * Like every compiled content lambda it skips when its changed bits say nothing changed.
 */
class AppRootContent(
    val windowInfo: DeviceLayout, val loginManager: LoginManager, val searchQuery: StateFlow<Any?>, val onSearch: ZeroArgFunction,
    val offlineFlow: StateFlow<Any?>, val onOffline: ZeroArgFunction, val preferences: ThemeMode, val onPreferences: OneArgFunction,
    val defaults: ScreenOrientation, val onDefaults: OneArgFunction, val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = UiComposer.of(p1)
        val changed = p2 as Int
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(AndroidLocals.localContext) as Context
            composer.startReplaceGroup(-1576979021)
            val contextChanged = composer.changed(context)
            var remembered = composer.rememberedValue()
            if (contextChanged || remembered === ComposerDefaults.EMPTY) {
                remembered = AuthStateViewModelFactory.of(context as ComponentActivity)
                composer.updateRememberedValue(remembered)
            }
            val viewModel = remembered as AuthStateViewModel
            composer.end(false)
            ProvideLocals(arrayOf(WindowLayouts.localWindowClass.provides(windowInfo)),
                    ComposableLambdas.rememberComposableLambda(-1576973107,
                            AppRootScreen(loginManager, viewModel, searchQuery, onSearch, offlineFlow, onOffline, preferences,
                                    onPreferences, defaults, onDefaults), composer) as TwoArgFunction, composer, 56)
        }
        return Unit
    }
}

/** The MainScreen call inside AppRootContent's window-class provider. */
class AppRootScreen(
    val loginManager: LoginManager, val viewModel: AuthStateViewModel, val searchQuery: StateFlow<Any?>, val onSearch: ZeroArgFunction,
    val offlineFlow: StateFlow<Any?>, val onOffline: ZeroArgFunction, val preferences: ThemeMode, val onPreferences: OneArgFunction,
    val defaults: ScreenOrientation, val onDefaults: OneArgFunction,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = UiComposer.of(p1)
        val changed = p2 as Int
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MainScreen(loginManager, viewModel, searchQuery, onSearch, offlineFlow, onOffline, preferences, onPreferences,
                    defaults, onDefaults, composer, 0)
        }
        return Unit
    }
}

/**
 * Creates the app's view model in an activity's view-model store (so it outlives a configuration
 * change), over the process's cloud session (SingletonComponent).
 */
class AuthStateViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val sessionManager = SingletonComponent.of(context).instanceManagerProvider.get().sessionManager.value as CloudSessionManager
        return AuthStateViewModel(context, sessionManager) as T
    }

    companion object {
        /** The view model of [activity]: the one in its store, or a new one. */
        @JvmStatic
        fun of(activity: ComponentActivity): AuthStateViewModel =
            ViewModelProvider(activity, AuthStateViewModelFactory(activity.applicationContext))[AuthStateViewModel::class.java]
    }
}
