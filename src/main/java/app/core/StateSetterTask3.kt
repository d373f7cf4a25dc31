// The light colour dialog's actions on the control panel: kind 0 applies the chosen colour, kind 1 previews it while the sliders move; both send it to the printer.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateSetterTask3(
    private val scope: CoroutineScope,
    private val actions: PrinterController,
    private val light: LightingComponent,
    private val kind: Int,
) : ClearTask {
    override fun invoke(p1: Any?): Any {
        check(kind == 0 || kind == 1) { "StateSetterTask3 kind $kind" }
        val color = p1 as LightingColor
        scope.launch { actions.store.setLighting(light, color) }
        return Unit
    }
}
