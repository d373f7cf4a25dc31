// The camera controller's coroutine bodies (CameraController launches them): MoveJob runs one camera operation, StartMoveAction (re)reads the camera's capabilities and presets, HomeAction stops the camera's motion, JobWaiter waits for a stop still running before the read, FocusMove moves its focus.
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private fun CameraController.current(): CameraControlState = state.value as CameraControlState

/**
 * Runs [content] (a camera operation: suspend (ImagingClient, ValueProvider) -> the next
 * CameraControlState) against [config]. Its outcome lands in the controller's state only while the
 * session (and, for a moving operation, the request) is still the one the job was started for.
 */
class MoveJob(
    private val controller: CameraController,
    private val content: BodyContent,
    private val config: ImagingClient,
    private val generation: Long,
    private val markMoving: Boolean,
    private val requestId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = ValueProvider { CameraController.isActiveFor(controller, generation, markMoving, requestId) }
        try {
            val next = suspendCoroutineUninterceptedOrReturn<Any?> { content.invoke(config, current, it) } as CameraControlState
            if (CameraController.isActiveFor(controller, generation, markMoving, requestId)) {
                // The operation's state, no longer loading, busy or moving.
                controller.state.value = CameraControlState.copy(next, false, null, null, false, false, null, 152)
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            if (CameraController.isActiveFor(controller, generation, markMoving, requestId)) {
                controller.state.value = CameraControlState.copy(controller.current(), false, null, null, false, false, ex.message ?: ex.toString(), 24)
            }
        } finally {
            if (controller.generation == generation && controller.moveJob === coroutineContext[Job]) {
                controller.moveJob = null
                controller.moving = false
                controller.awaitingResult = false
            }
        }
    }
}

/** Reads the camera's capabilities (profile, PTZ, imaging) and, with PTZ, its presets. */
class StartMoveAction(
    private val controller: CameraController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : BodyContent {
    private suspend fun load(client: ImagingClient): CameraControlState {
        val capabilities = client.connect()
        val presets = if (capabilities.ptz != null) client.loadPresets() else emptyList()
        return CameraControlState.copy(controller.current(), false, capabilities, presets, false, false, capabilities.message, 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? =
        (suspend { load(o as ImagingClient) }).startCoroutineUninterceptedOrReturn(o3 as Continuation<CameraControlState>)
}

/** Stops the camera's motion; a failure shows while the session is the one it was started for. */
class HomeAction(
    private val controller: CameraController,
    private val generation: Long,
    private val config: ImagingClient,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            config.stop()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            if (controller.isSessionValid(generation)) {
                controller.state.value = CameraControlState.copy(controller.current(), false, null, null, false, false, ex.message ?: ex.toString(), 127)
            }
        }
    }
}

/** Waits for the device's stop still in flight ([pending]), then reads the camera's state. */
class JobWaiter(
    private val pending: Job,
    private val controller: CameraController,
    private val generation: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pending.join()
        if (controller.isSessionValid(generation) && controller.moveJob === coroutineContext[Job]) {
            controller.moveJob = null
            controller.state.value = CameraControlState.copy(controller.current(), false, null, null, false, false, null, 251)
            controller.goHome()
        }
    }
}

/**
 * Moves the camera's focus to [position] (ImagingClient.moveFocus, absolute): the camera page's manual focus. A position
 * outside the device's range fails with the client's message; the imaging it reads back replaces the state's.
 */
class FocusMove(private val controller: CameraController, private val position: Double) : BodyContent {
    private suspend fun run(client: ImagingClient, current: ValueProvider): CameraControlState {
        val imaging = client.moveFocus(position, false, current)
        val state = controller.current()
        return CameraControlState.copy(state, false, state.capabilities?.copy(imaging = imaging), null, false, false, null, 208)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? =
        (suspend { run(o as ImagingClient, o2 as ValueProvider) }).startCoroutineUninterceptedOrReturn(o3 as Continuation<CameraControlState>)
}
