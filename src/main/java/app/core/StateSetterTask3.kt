// The light colour dialog's actions on the control panel (ProfileInstallerUtils.showColorDialog): kind 0 is its light switch (on
// sets the light to full white, off to dark, as a light card's switch does); kind 1 is a picked colour, which is sent to the printer
// and kept as the light's colour in the control card preferences (lightColors, which the dialog opens with).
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
        val store = actions.store
        if (kind == 0) {
            val on = p1 as Boolean
            scope.launch { store.applyLighting(light, on) }
            return Unit
        }
        val color = p1 as LightingColor
        store.batch {
            // The landscape preferences hold the light colours for both orientations (ControlCardUi.resolveLayout); mask 1007 replaces lightColors only.
            val prefs = store.currentState().controlCardPreferences
            val colors = LinkedHashMap<Any?, Any?>(prefs.lightColors)
            colors[light.objectName] = color
            store.setPreferences(ControlCardPreferences.copy(prefs, false, null, null, null, colors, null, null, null, null, 1007))
        }
        scope.launch { store.setLighting(light, color) }
        return Unit
    }
}
