package com.evdavia

import app.core.AppShellStateParser
import app.core.Callback
import app.core.PrinterRelayClient
import app.core.SessionSocketListener
import app.core.TransportSnapshot
import app.core.createApiEndpoints
import com.evdavia.standins.StandInTls
import java.io.File
import javax.net.ssl.SSLContext
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The relay client's rules for what its socket brings: state envelopes are taken in stream order
 * (a delta that skips a sequence asks for the state again, an older snapshot is dropped), and a
 * close code tells why the session ended (4401 reports the refused token; 4408/4409/4410 carry
 * their fixed reasons); a listener of an older generation changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RelayEnvelopeRulesTest {
    /** The socket the client believes is open: it keeps what is sent on it. */
    private class RecordingSocket : WebSocket {
        val sent = mutableListOf<JSONObject>()
        override fun request(): Request = Request.Builder().url("https://127.0.0.1/ws/v3/app").build()
        override fun queueSize(): Long = 0
        override fun send(text: String): Boolean = sent.add(JSONObject(text))
        override fun send(bytes: ByteString): Boolean = false
        override fun close(code: Int, reason: String?): Boolean = true
        override fun cancel() {}
    }

    /** The client builds on the app's shared HTTP client: the JVM trusts the stand-ins before it exists, as in the other tests. */
    @Before
    fun trustTheStandIns() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
    }

    private val refused = mutableListOf<Any?>()
    private val socket = RecordingSocket()
    private val client by lazy {
        PrinterRelayClient(createApiEndpoints("https://127.0.0.1", "wss://127.0.0.1/ws/v3/app"), { "token-1" },
            Callback { refused.add(it) }, AppShellStateParser()).apply {
            transport = socket
            printerId = "p1"
            accessToken = "token-1"
            connectionGeneration = 3
        }
    }

    private fun envelope(type: String, session: String, sequence: Long, data: JSONObject) = JSONObject()
        .put("v", 4).put("id", "m-$sequence-$type").put("type", type).put("printerId", "p1").put("connectionEpoch", 1)
        .put("stateSessionId", session).put("sequence", sequence).put("timestamp", 1_000L + sequence)
        .put("observedAt", 1_000L + sequence).put("replyTo", JSONObject.NULL).put("data", data)

    private fun state(printState: String) = JSONObject()
        .put("status", JSONObject().put("print_stats", JSONObject().put("state", printState).put("filename", "cube.gcode")))
        .put("availableObjects", JSONArray().put("print_stats")).put("allowedObjects", JSONArray().put("print_stats"))
        .put("metadata", JSONObject().put("settings", JSONObject()).put("spools", JSONArray())).put("metadataRevision", 1).put("moonrakerOnline", true)

    private fun current() = client.connectionState.value as TransportSnapshot

    @Test
    fun stateEnvelopesAreTakenInStreamOrder() {
        PrinterRelayClient.handleEnvelope(client, envelope("printer.state.snapshot", "s1", 0, state("printing")))
        assertEquals("printing", current().snapshot.printState)

        // A delta that continues the stream is merged onto the state.
        val paused = JSONObject().put("status", JSONObject().put("print_stats", JSONObject().put("state", "paused")))
        PrinterRelayClient.handleEnvelope(client, envelope("printer.state.delta", "s1", 1, paused))
        assertEquals("paused", current().snapshot.printState)
        assertEquals(1L, current().sequence)

        // A delta that skips a sequence is not applied; the state is asked for again.
        val resumed = JSONObject().put("status", JSONObject().put("print_stats", JSONObject().put("state", "printing")))
        PrinterRelayClient.handleEnvelope(client, envelope("printer.state.delta", "s1", 3, resumed))
        assertEquals("paused", current().snapshot.printState)
        assertEquals("printer.state.resync.request", socket.sent.last().getString("type"))

        // An older snapshot of the same session is dropped; a newer one replaces the state.
        PrinterRelayClient.handleEnvelope(client, envelope("printer.state.snapshot", "s1", 0, state("standby")))
        assertEquals("paused", current().snapshot.printState)
        PrinterRelayClient.handleEnvelope(client, envelope("printer.state.snapshot", "s1", 4, state("complete")))
        assertEquals("complete", current().snapshot.printState)
    }

    @Test
    fun closeCodesTellWhyTheSessionEnded() {
        // A listener of an older generation changes nothing.
        SessionSocketListener(client, 2, app.core.AgentConfig(id = "bench", name = "Bench")).onClosed(socket, 4401, "")
        assertTrue(refused.isEmpty())
        assertEquals(null, client.connectionState.value)

        fun closedWith(code: Int, reason: String): String? {
            client.transport = socket
            SessionSocketListener(client, client.connectionGeneration, app.core.AgentConfig(id = "bench", name = "Bench")).onClosed(socket, code, reason)
            return (client.connectionState.value as Throwable).message
        }
        // 4401: the token was refused, and the holder is told which one.
        assertEquals("Connection closed", closedWith(4401, " "))
        assertEquals(listOf<Any?>("token-1"), refused)
        assertEquals("Cloud access token expired; reconnecting is required", closedWith(4408, "expired"))
        assertEquals("Cloud session was replaced by a newer session", closedWith(4409, ""))
        assertEquals("PrintDeck Protocol v4 is required", closedWith(4410, "old"))
        assertEquals("going away", closedWith(1001, "going away"))
        assertEquals(1, refused.size)
    }
}
