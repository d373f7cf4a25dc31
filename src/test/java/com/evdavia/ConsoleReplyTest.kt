/*
 * Checks G-code console replies at two levels. The first test wires a PrinterConnectionManager to
 * a Connection store over MoonrakerStandIn, sends commands with sendConsoleCommand and waits on
 * stateFlow until the replies appear in the session's messages. The second test feeds
 * notify_gcode_response notifications straight into PrinterEventHandler and reads the console kept
 * on a PrinterConnection. It checks which params are taken, the 100-entry cap, the time stamps,
 * the revision count and the events sent to the collector.
 */
package com.evdavia

import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.Connection
import app.core.GcodeResponse
import app.core.GcodeResponses
import app.core.PrinterConnection
import app.core.PrinterConnectionManager
import app.core.PrinterEventHandler
import app.core.PrinterReadyState
import app.core.PrinterSessionState
import app.core.PrinterSnapshot
import app.core.SentGcode
import app.core.ConsoleEvent
import app.core.EmptyMarker4
import app.core.JsonNotification
import app.core.MoonrakerClient
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import app.core.sendConsoleCommand
import com.evdavia.standins.MoonrakerStandIn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The G-code console's replies: a command sent from the console (Connection.sendConsoleCommand)
 * reaches the Moonraker stand-in, whose notify_gcode_response comes back over the local
 * transport's WebSocket through PrinterEventHandler and the connection manager into the session's
 * console, listed after the command as the console screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleReplyTest {
    private lateinit var moonraker: MoonrakerStandIn
    /**
     * Runs the manager's work and is cancelled in tearDown before the server closes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().start()
    }

    @After
    fun tearDown() {
        scope.cancel()
        moonraker.close()
    }

    @Test
    fun aSentCommandsReplyShowsInTheConsole() = runBlocking {
        val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
        val store = Connection(initialPrinterSessionState())
        store.manager = manager
        // Follows the manager before the profile is applied, so the store sees events from the
        // first connection on.
        store.followPrinterConnection(manager, scope)
        val printer = AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)
        store.setConfigs(listOf(printer))
        store.setActiveId("p1")
        manager.applyProfile(printer)
        // Waits up to 10 s for the first PrinterReadyState on connectionError.
        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
        // The realtime socket is open once the stand-in counts it.
        withTimeout(5_000) { while (moonraker.printer.let { socketCount() } == 0) kotlinx.coroutines.delay(20) }

        // Commands are sent only after socketCount reports an open WebSocket, the path the replies
        // come back on. Each send must return true.
        assertTrue(store.sendConsoleCommand("G28"))
        assertTrue(store.sendConsoleCommand("M114"))
        // Waits for a state holding a GcodeResponse that starts with 'X:', the M114 position, then
        // turns the messages into lines. In those lines a sent command reads as '> ' plus the
        // command.
        val lines = withTimeout(10_000) {
            store.stateFlow.first { s -> s.messages.any { (it as? GcodeResponse)?.message?.startsWith("X:") == true } }
        }.messages.map { GcodeResponses.lineOf(it) }
        // G28 homes to the origin, so M114 reports it; each reply follows its command.
        val m114 = lines.indexOf("> M114")
        // Example: lines ['> G28', '> M114', 'X:0.000 Y:0.000 Z:0.000 E:0.000'] pass. M114 sits at
        // index 1 and G28 before it, and the first line after it that does not start with '> ' is
        // the position.
        assertTrue(lines.toString(), m114 >= 0 && lines.indexOf("> G28") < m114)
        assertEquals("X:0.000 Y:0.000 Z:0.000 E:0.000", lines.drop(m114 + 1).first { !it.startsWith("> ") })

        // A refused command's error comes back the same way.
        store.sendConsoleCommand("NOT_A_COMMAND")
        // Takes the first state holding any '!! ' response, then the last GcodeResponse in that
        // state, which must name the refused command.
        val error = withTimeout(10_000) {
            store.stateFlow.first { s -> s.messages.any { (it as? GcodeResponse)?.message?.startsWith("!! ") == true } }
        }.messages.filterIsInstance<GcodeResponse>().last().message
        assertTrue(error, error.contains("NOT_A_COMMAND", ignoreCase = true))
        manager.disconnect()
    }

    /** The console's rules in PrinterEventHandler: only string responses count, they get a time, and 100 are kept. */
    @Test
    fun theConsoleKeepsTheNewestHundredStampedResponses() = runBlocking {
        // Collects whatever the handler emits through the connection's collector.
        val sent = ArrayList<EmptyMarker4>()
        val connection = PrinterConnection("p1", 7L, emptySet(), PrinterSnapshot(), MoonrakerClient(moonraker.baseUrl),
            FlowCollector { sent.add(it) })
        // Printer p1 with 7L, the same id and number the connection was built with.
        val handler = PrinterEventHandler(connection, "p1", 7L, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef())
        // The params hold an object, not a string, so nothing is stored or sent.
        handler.invoke(JsonNotification("notify_gcode_response", JSONArray().put(JSONObject().put("message", "not a line"))))
        assertTrue(sent.isEmpty())
        assertEquals(0, connection.state.console.responses.size)
        // Seconds since the epoch as a double, taken before any response is stamped, so every
        // stamp must be at or after it.
        val before = System.currentTimeMillis() / 1000.0
        for (i in 1..101) handler.invoke(JsonNotification("notify_gcode_response", JSONArray().put("line $i")))
        val responses = connection.state.console.responses
        assertEquals(100, responses.size)
        assertEquals("line 2", responses.first().message)
        assertEquals("line 101", responses.last().message)
        assertTrue(responses.all { (it.time ?: 0.0) >= before })
        // The revision counts every accepted response, the dropped one included, so it is 101
        // while the list holds 100. The rejected object adds nothing.
        assertEquals(101L, connection.state.console.revision)
        assertEquals(101, sent.count { it is ConsoleEvent })
    }

    private fun socketCount(): Int =
        JSONObject(java.net.URL(moonraker.baseUrl + "/server/info").readText()).getJSONObject("result").optInt("websocket_count")
}
