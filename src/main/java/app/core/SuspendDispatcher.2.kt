// The rest of class SuspendDispatcher: cases 0, 4, 5, 6 and the default, whose names are not joined yet
// (SuspendDispatcherRest). Each moves back into SuspendDispatcher.kt once what it uses is in the build.
package app.core

import android.net.Uri
import app.core.FlowValueCollector

/** Runs one of several suspend lambda bodies, chosen by [caseIndex]. */
internal class SuspendDispatcherRest(
    private val caseIndex: Int,
    private val owner: Any?,
    private val context: Any?,
) {
    /**
     * Each case casts the arguments to fixed types, so a caseIndex paired with the wrong arguments
     * throws ClassCastException; any index outside 0..6 takes the else branch.
     */
    suspend fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        0 -> {
            val imaging = first as ImagingClient
            val camera = owner as CameraController
            val state = camera.state.value as CameraControlState
            // When the current capabilities are null, they stay null and readSettings is never
            // called.
            state.copy(
                capabilities = (camera.state.value as CameraControlState).capabilities
                    ?.let { CameraCapabilities.merge(it, imaging.readSettings()) },
            )
        }
        4 -> {
            (owner as HeroImageController).operations
                .handlePickedImage(first as PrinterHeroImageOperationContext, second as Uri)
        }
        5 -> {
            val snapshot = first as ActivitySnapshot
            val list = second as List<*>
            val vm = owner as AuthStateViewModel
            // With sync disabled this yields null without touching the activity store.
            if (!vm.syncEnabled) null
            else (vm.activityStore).collectIds(snapshot.instanceId, snapshot.identityGeneration, list)
        }
        6 -> {
            val config = first as AgentConfig
            val endpoint = second as AgentEndpoint
            val vm = owner as AuthStateViewModel
            vm.connector.connect(config, endpoint, persist = true)
        }
        else -> {
            (first as MoonrakerClient).refreshFile(
                PrinterCommands.lightingCommand(context as LightingComponent, false, owner as LightingColor)
            )
            Unit
        }
    }
}
