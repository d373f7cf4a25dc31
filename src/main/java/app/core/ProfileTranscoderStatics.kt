// The static helpers that the Java files call on ProfileTranscoder: profile reading and writing, effects, modifiers, key events and cloud status, each forwarding to the function in ProfileTranscoder.kt that does the work.
package app.core

import androidx.lifecycle.Lifecycle.State as LifecycleStage
import android.view.KeyEvent
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import java.io.ByteArrayOutputStream
import java.io.FileInputStream

object ProfileTranscoder {
    @JvmField
    val PROF_MAGIC: ByteArray = app.core.PROF_MAGIC

    @JvmField
    val PRFM_MAGIC: ByteArray = app.core.PRFM_MAGIC

    @JvmStatic
    fun readProfile(stream: FileInputStream, version: ByteArray, expectedKeyPrefix: String): Array<DexProfile> =
        app.core.readProfile(stream, version, expectedKeyPrefix)

    @JvmStatic
    fun readProfileMetadata(stream: FileInputStream, version: ByteArray, key: ByteArray, dex: Array<DexProfile>): Array<DexProfile> =
        app.core.readProfileMetadata(stream, version, key, dex)

    @JvmStatic
    fun readProfileTable(buffer: androidx.media3.common.util.ParsableByteArray): SecureStore = app.core.readProfileTable(buffer)

    @JvmStatic
    fun writeProfile(os: ByteArrayOutputStream, baseline: ByteArray, allDex: Array<DexProfile>): Boolean =
        app.core.writeProfile(os, baseline, allDex)

    @JvmStatic
    fun throwSerializerNotFound(subclassName: String?, baseClass: TypeClass) {
        throwSubtypeNotFound(subclassName, baseClass)
    }

    /** Suspends until the producer's channel closes, then runs task; the session is the producer scope. */
    @JvmStatic
    suspend fun produceAndAwaitClose(session: Any?, task: Any?) {
        awaitClose(session as ProducerScopeLike, task as ZeroArgFunction)
    }

    @JvmStatic
    fun cloudStatusText(state: CloudState): String? = state.statusText()

    /** True while the retry button applies: see isRetryable. */
    @JvmStatic
    fun isCloudActive(state: CloudState): Boolean = state.isRetryable()

    @JvmStatic
    fun keyActionType(event: KeyEvent): Int = keyEventType(event)

    @JvmStatic
    fun toKeyCode(event: KeyEvent): Long = keyOf(event)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Sizes the content to the given width/height ratio. */
    @JvmStatic
    fun withScale(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** DisposableEffect keyed on one value. */
    @JvmStatic
    fun rememberEffect1(key: Any?, effect: OneArgFunction, composer: UiComposer) {
        rememberEffectSingle(key, effect, composer)
    }

    /** LaunchedEffect keyed on one value. */
    @JvmStatic
    fun rememberScopedEffect1(key: Any?, composer: UiComposer, block: TwoArgFunction) {
        rememberScopedEffectSingle(key, composer, block)
    }

    /** LaunchedEffect keyed on two values. */
    @JvmStatic
    fun rememberScopedEffect2(first: Any?, second: Any?, block: TwoArgFunction, composer: UiComposer) {
        app.core.rememberScopedEffect1(first, second, block, composer)
    }

    /** LaunchedEffect keyed on two values. */
    @JvmStatic
    fun launchedEffect(first: Any?, second: Any?, block: TwoArgFunction, composer: UiComposer) {
        app.core.rememberScopedEffect1(first, second, block, composer)
    }

    /** SideEffect: the effect runs after every successful composition. */
    @JvmStatic
    fun setCommitEffect(effect: ZeroArgFunction, composer: UiComposer) {
        recordSideEffect(effect, composer)
    }

    @JvmStatic
    fun ProvideCompositionLocal(provided: ProvidedLocal, content: TwoArgFunction, composer: UiComposer, changed: Int) {
        ProvideLocal(provided, content, composer, changed)
    }

    @JvmStatic
    fun ProvideCompositionLocals(provided: Array<ProvidedLocal>, content: TwoArgFunction, composer: UiComposer, changed: Int) {
        ProvideLocals(provided, content, composer, changed)
    }

    @JvmStatic
    fun rememberFlowState(stage: LifecycleStage, composer: UiComposer): LifecycleFlowState =
        rememberLifecycleState(stage, composer)

    /** The root screen under the name RenderTask, its restart lambda, calls it by. */
    @JvmStatic
    fun SocialLoginHost(
        socialLoginManager: SocialLoginManager, viewModel: AuthStateViewModel, searchQuery: FlowSource, onSearch: ZeroArgFunction,
        offlineFlow: FlowSource, onOffline: ZeroArgFunction, preferences: UiPreferences, onPreferences: OneArgFunction,
        defaults: UiDefaults, onDefaults: OneArgFunction, composer: UiComposer, changed: Int,
    ) {
        MainScreen(
            socialLoginManager, viewModel, searchQuery, onSearch, offlineFlow, onOffline, preferences, onPreferences,
            defaults, onDefaults, composer, changed,
        )
    }
}
