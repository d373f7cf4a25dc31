/*
 * Forwards a lighting target and force flag to the controller's store.
 */
package app.core

class DispatchFlow(
    private val scope: PrinterController,
    private val target: LightingComponent,
    private val force: Boolean
) {
    suspend fun invoke() {
        scope.store.applyLighting(target, force)
    }
}
