/*
 * Wraps the controller's view in a TouchHandler and gives it to the optional callback and to the
 * holder's session. It then runs the controller's session with that handler, so run never returns
 * normally.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ViewAttachJob(
        private val attachController: ReplayCaptureScope,
        private val callback: AttachListener?,
        private val holder: SessionHolder,
        private val factory: MotionFactory
    ) {
        suspend fun run(scopedArg: CoroutineScope): Nothing {
            val view = attachController.view
            // The handler and the collector share this one VariantHolder, so both work with the
            // same view wrapper.
            val viewHolder = VariantHolder(view)
            TouchHandler(
                attachController.view,
                LaunchMotionAction(factory),
                viewHolder,
            ).let { touchHandler ->
                holder.let {
                    // The collector is launched only when InputFlags.enabled is true at this
                    // moment.
                    if (InputFlags.enabled) {
                        scopedArg.launch(
                            block = FlowCollector2(
                                it,
                                viewHolder,
                                null,
                            ),
                        )
                    }
                    callback?.onAttach(touchHandler)
                    it.session = touchHandler
                    try {
                        // runSession only ends by throwing; a normal return is an error.
                        attachController.runSession(touchHandler)
                        throw RetryException(0)
                    } catch (ex: Throwable) {
                        // The holder's session is cleared on every exit, including cancellation,
                        // so it never keeps a handler whose session has ended.
                        it.session = null
                        throw ex
                    }
                }
            }
        }

    }
