// Naming a nozzle card's object through the card config sheet's choice (ActionHandler kind 7 on PrinterController, as
// ControlCardUi binds it with the NozzleTarget and the sheet's state).
package com.evdavia

import androidx.compose.runtime.mutableStateOf
import app.core.ActionHandler
import app.core.Card
import app.core.CardKind
import app.core.CardLayoutKt
import app.core.Connection
import app.core.ConnectionSettings
import app.core.ControlCardPreferences
import app.core.DashboardOperationContext
import app.core.HeaterConfig
import app.core.NozzleTarget
import app.core.Orientation
import app.core.PrinterController
import app.core.PrinterSessionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The nozzle card's choice, trimmed, lands in the layout's nozzle labels under "nozzle:0" (the card itself is kept); a name
 * another temperature card already shows, here the bed card's default object, changes nothing. Either way the sheet's state
 * is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class NozzleLabelTest {
    private lateinit var store: Connection
    private val nozzle: Card = CardLayoutKt.defaultCards.first { it.kind == CardKind.NOZZLE }
    private val editing = mutableStateOf<Any?>(Any())

    /**
     * A store over the app's preferences with printer p1 active, its extruder and bed configured as the connection sets
     * them, and the default cards (the bed card showing its default, "heater_bed").
     */
    private fun open(): ActionHandler {
        store = Connection(RuntimeEnvironment.getApplication())
        store.setActiveId("p1")
        val objects = ConnectionSettings(mapOf(0 to HeaterConfig("extruder", "extruder", null, null)), HeaterConfig("heater_bed", "heater_bed", null, null),
            null, emptyList(), emptyList(), emptyList())
        store.updateState { PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, objects, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1 and (1 shl 13).inv(), -1) }
        store.setPreferences(ControlCardPreferences(false, emptySet<Any>(), emptyMap<Any, Any>(), null, emptyMap<Any, Any>(), null, null,
            CardLayoutKt.defaultCards, CardLayoutKt.defaultProfiles, Orientation.LANDSCAPE))
        val state = store.currentState()
        val context = DashboardOperationContext(state.activePrinterId, state.profileSelectionGeneration, Orientation.LANDSCAPE, 6)
        return ActionHandler(PrinterController(store, context), NozzleTarget(nozzle.instanceId, 0), editing, 7)
    }

    @Test
    fun aNewNameLandsInTheNozzleLabels() {
        val select = open()
        val before = store.getControlState(Orientation.LANDSCAPE)
        select.invoke("  Left nozzle ")
        val after = store.getControlState(Orientation.LANDSCAPE)
        assertEquals(mapOf("nozzle:0" to "Left nozzle"), after.nozzleLabels)
        assertEquals(before.cards, after.cards)
        assertNull(editing.value)
    }

    @Test
    fun aNameAnotherCardShowsChangesNothing() {
        val select = open()
        val before = store.getControlState(Orientation.LANDSCAPE)
        select.invoke("heater_bed")
        assertEquals(before, store.getControlState(Orientation.LANDSCAPE))
        assertEquals(emptyMap<Any, Any>(), store.getControlState(Orientation.LANDSCAPE).nozzleLabels)
        assertNull(editing.value)
    }
}
