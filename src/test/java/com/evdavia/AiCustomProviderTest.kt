/*
 * Runs one AI diagnosis scan end to end through a custom provider saved in the settings. The
 * provider config is written to ProviderSettingsStore first, then a PrinterConnectionManager
 * connects to the Moonraker server while a Connection store follows it. Once both the manager and
 * the store report the printer connected, a PrinterSession over that store supplies the diagnosis
 * target to an AiDiagnosisManager, which picks up the custom mode from the saved settings. The
 * test sets a prepared input built from redacted text, starts the scan and waits for a cached
 * report, then checks the finding and what the provider saw.
 */
package com.evdavia

import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.AiDiagnosisManager
import app.core.AiMode
import app.core.Connection
import app.core.CoroutineScopeHolder
import app.core.PreparedData
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.PrinterSession
import app.core.ProviderSettingsStore
import app.core.Redactor
import app.core.ReportMetadata
import app.core.ScanInput
import app.core.ScanStatus
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import com.evdavia.standins.AiProviderStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An AI diagnosis through a user-configured provider: the AiDiagnosisManager takes its diagnosis
 * target from the PrinterSession over the printer session store that follows a connected printer
 * (Moonraker stand-in), loads the saved custom provider (AI provider stand-in, over https) and runs
 * a scan of a redacted printer report, which ends in a parsed report cached for that printer.
 */
@RunWith(RobolectricTestRunner::class)
class AiCustomProviderTest {
    private lateinit var moonraker: MoonrakerStandIn
    private lateinit var provider: AiProviderStandIn
    /**
     * The connection manager, the store's follower and the AI manager all run on this scope;
     * tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        moonraker = MoonrakerStandIn().start()
        // The provider server accepts only the key string that the saved config also carries.
        provider = AiProviderStandIn("sk-standin-custom-key").start()
    }

    @After
    fun tearDown() {
        scope.cancel()
        moonraker.close()
        provider.close()
    }

    @Test
    fun aScanThroughTheCustomProviderGivesAReportForThePrinter() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The custom provider as the settings keep it (base URL, model, revision, API key).
        ProviderSettingsStore(context).storage.put("ai_provider_config_v1", JSONObject()
            .put("baseUrl", provider.providerBaseUrl).put("model", "standin-diagnosis-1")
            .put("revision", "rev-1").put("apiKey", "sk-standin-custom-key").toString())

        // A 200 ms poll interval lets the connection reach ready well inside the 10 s wait.
        val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
        val store = Connection(initialPrinterSessionState())
        // The store is wired to follow the manager before the profile is applied.
        store.followPrinterConnection(manager, scope)
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        // Waits up to 10 s for the manager's connectionError flow to emit a PrinterReadyState.
        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
        // The manager being ready does not mean the store has caught up, so the test also waits
        // for a connected snapshot with transport capabilities.
        withTimeout(5_000) { store.stateFlow.first { it.snapshot?.connected == true && it.transportCapabilities != null } }

        val session = PrinterSession(store)
        val ai = AiDiagnosisManager(context, CoroutineScopeHolder(scope.coroutineContext), session, null)
        // Mode CUSTOM and revision "rev-1" come from the saved JSON, which the manager has read by
        // the time it is constructed.
        assertEquals(AiMode.CUSTOM, ai.mode.value)
        assertEquals("rev-1", ai.activeConfig.value!!.revision)
        ai.setPreferCloudPrinterModel(true)

        // acquireSession can return null, so the test asserts before unwrapping.
        val target = session.acquireSession()
        assertNotNull(target)
        target!!
        assertTrue(session.supportsDiagnosis(target))
        ai.selectTarget(target)
        // The redacted text becomes the machineSummary, and its replacementCount goes into the
        // report metadata.
        val redacted = Redactor().redact("state: shutdown\nextruder temp: 25.1 target 215\nhost: http://192.168.1.20:7125\nerror: Thermal runaway")
        val content = JSONObject().put("symptom", "Hot end stopped heating mid print").put("machineSummary", redacted.text).toString()
        val meta = ReportMetadata(AiMode.CUSTOM, "standin", "standin-diagnosis-1", emptyList(), content.length.toLong(), redacted.replacementCount, 0, 0)
        // The revision "rev-1" matches the saved config's revision.
        ai.preparedInput = ScanInput(target, "rev-1", "Bench printer", content, PreparedData(null, "d1", "Bench printer", meta))
        ai.startScan()

        // Either end state stops the wait, so a stopped scan fails the next assertion with its own
        // description rather than a timeout.
        val done = withTimeout(20_000) { ai.scanStatus.first { it is ScanStatus.Cached || it is ScanStatus.Stopped } }
        assertTrue(done.toString(), done is ScanStatus.Cached)
        val report = (done as ScanStatus.Cached).result.report
        // Exactly one request reached the provider.
        assertEquals(1, provider.used())
        val finding = report.findings.first()
        assertEquals("Reported: Hot end stopped heating mid print", finding.title)
        // The provider saw the redacted report only.
        assertTrue(finding.evidence.isNotEmpty() && finding.evidence.none { it.contains("192.168.1.20") })
        assertEquals(AiMode.CUSTOM, report.meta.mode)
        // Disconnects before tearDown cancels the scope.
        manager.disconnect()
    }
}
