package com.evdavia

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import app.core.AgentConfig
import app.core.AR
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ConnectionRoute
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.UrlNormalizer
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.redeemActivationCode
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * From MainActivity: signed in, the user adds a printer on the Home tab, then renames it in its edit panel
 * (DeckSidePanelContent2, "编辑打印机"); the saved printer takes the new name and the Home page shows it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEditPrinterTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        moonraker = MoonrakerStandIn().start()
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        restartComposeMainDispatcher()
    }

    /** As in MainNavigationTest: post AndroidUiDispatcher.Main's callback again after an earlier test. */
    private fun restartComposeMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        System.clearProperty("evdavia.cloud.relayUrl")
        moonraker.close()
        cloud.close()
    }

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
        manager
    }

    @Test
    fun renamingAPrinterInItsEditPanelSavesAndShowsTheNewName() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNotNull("shown: ${texts()}", waitFor { node("设备离线") })
        addPrinter("Bench printer", moonraker.baseUrl)
        val viewModel = AuthStateViewModelFactory.of(activity)
        val id = viewModel.connection.currentState().printerProfiles.filterIsInstance<AgentConfig>().single().id

        // The printer's 编辑 is in the selector's popup.
        openSelector()
        click(tagged("home-printer-edit-$id"))
        assertNotNull("no edit panel: ${texts()}", waitFor { node("编辑打印机") })
        setText("Bench two") { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Bench printer" }
        click(waitFor { node("保存", clickable = true) })

        val saved = viewModel.connection.currentState().printerProfiles.filterIsInstance<AgentConfig>().single()
        assertEquals("Bench two", saved.name)
        assertEquals(moonraker.baseUrl, saved.baseUrl)
        assertNotNull("new name not shown: ${texts()}", waitFor { texts().firstOrNull { it == "Bench two" } })
        assertTrue(texts().none { it == "编辑打印机" })
    }

    /** Moving the active printer to another address in its edit panel (PrintSaveCoroutine, RefreshTask 5) reconnects it there. */
    @Test
    fun movingTheActivePrinterToAnotherAddressReconnectsToIt() {
        signIn()
        val spare = MoonrakerStandIn().start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            assertNotNull("shown: ${texts()}", waitFor { node("设备离线") })
            addPrinter("Bench printer", moonraker.baseUrl)
            val connection = AuthStateViewModelFactory.of(activity).connection
            val id = connection.currentState().printerProfiles.filterIsInstance<AgentConfig>().single().id

            openSelector()
            click(tagged("home-printer-edit-$id"))
            assertNotNull("no edit panel: ${texts()}", waitFor { node("编辑打印机") })
            setText(spare.baseUrl) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == moonraker.baseUrl }
            click(waitFor { node("保存", clickable = true) })

            val saved = connection.currentState().printerProfiles.filterIsInstance<AgentConfig>().single()
            assertEquals("Bench printer", saved.name)
            assertEquals(spare.baseUrl, saved.baseUrl)
            assertEquals(spare.baseUrl, connection.baseUrl)
            assertNotNull("not reconnected to the new address", waitFor { spare.requestCount().takeIf { it > 0 } })
        } finally {
            spare.close()
        }
    }

    /**
     * Choosing a saved printer in the selector's popup (PrinterSelectorPopup, ControllerAuthAction 1)
     * makes it the active printer, at its address.
     */
    @Test
    fun choosingASavedPrinterInTheSelectorPopupMakesItActive() {
        signIn()
        val spare = MoonrakerStandIn().start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            assertNotNull("shown: ${texts()}", waitFor { node("设备离线") })
            addPrinter("Bench printer", moonraker.baseUrl)
            addPrinter("Spare printer", spare.baseUrl)
            val connection = AuthStateViewModelFactory.of(activity).connection
            val bench = connection.currentState().printerProfiles.filterIsInstance<AgentConfig>().single { it.name == "Bench printer" }
            assertTrue(connection.currentState().activePrinterId != bench.id)

            openSelector()
            click(tagged("home-printer-${bench.id}"))
            assertEquals(bench.id, connection.currentState().activePrinterId)
            assertEquals(moonraker.baseUrl, connection.baseUrl)
            assertNotNull("not shown as active: ${texts()}", waitFor { texts().takeIf { "Bench printer" in it && "Spare printer" !in it } })
        } finally {
            spare.close()
        }
    }

    /**
     * With two saved printers, the file workbench's browser (WorkbenchPages.FileBrowserScreen) and its 影像 tab list the
     * chosen printer's G-code files and timelapses: opened on one, then opened again after the other is chosen on Home
     * (PrinterSelectorPopup, ControllerAuthAction 1), they list the other's.
     */
    @Test
    fun theWorkbenchListsTheChosenPrintersTimelapses() {
        signIn()
        moonraker.printer.enableTimelapses().putFile("timelapse", "bench_lapse.mp4", ByteArray(64), StandInPrinter.now() - 60)
        moonraker.printer.putFile("gcodes", "alpha_bench.gcode", StandInPrinter.sampleGcode("alpha_bench", 600, 2.0), StandInPrinter.now() - 60)
        val spare = MoonrakerStandIn().start()
        try {
            spare.printer.enableTimelapses().putFile("timelapse", "spare_lapse.mp4", ByteArray(64), StandInPrinter.now() - 60)
            spare.printer.putFile("gcodes", "alpha_spare.gcode", StandInPrinter.sampleGcode("alpha_spare", 600, 2.0), StandInPrinter.now() - 60)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            assertNotNull("shown: ${texts()}", waitFor { node("设备离线") })
            addPrinter("Bench printer", moonraker.baseUrl)
            addPrinter("Spare printer", spare.baseUrl)
            val connection = AuthStateViewModelFactory.of(activity).connection
            val profiles = connection.currentState().printerProfiles.filterIsInstance<AgentConfig>()

            fun openWorkbench(printer: String, url: String, gcode: String, otherGcode: String, timelapse: String, other: String) {
                openSelector()
                click(tagged("home-printer-${profiles.single { it.name == printer }.id}"))
                assertNotNull("not connected", waitFor { if (connection.baseUrl == url && node("设备就绪") != null) true else null })
                click(waitFor { nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "home-hero-files" && it.config.getOrNull(SemanticsActions.OnClick) != null } })
                // The folder's LazyColumn composes only the rows in the window (three in Robolectric's 320x470 px), so the
                // files looked for sort into the first rows; the message reads the page after the wait.
                waitFor { if (shows(gcode) && !shows(otherGcode)) true else null } ?: throw AssertionError("$printer's files not listed: ${texts()}")
                click(waitFor { node("影像", clickable = true) })
                assertNotNull("$printer's timelapses not listed: ${texts()}", waitFor { if (shows(timelapse) && !shows(other)) true else null })
                activity.onBackPressedDispatcher.onBackPressed()
                assertNotNull("no home: ${texts()}", waitFor { tagged("home-printer-selector-anchor") })
            }
            openWorkbench("Bench printer", moonraker.baseUrl, "alpha_bench.gcode", "alpha_spare.gcode", "bench_lapse.mp4", "spare_lapse.mp4")
            openWorkbench("Spare printer", spare.baseUrl, "alpha_spare.gcode", "alpha_bench.gcode", "spare_lapse.mp4", "bench_lapse.mp4")
        } finally {
            spare.close()
        }
    }

    private fun shows(name: String) = nodes().any { n ->
        (texts(n) + (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())).any { it.contains(name) }
    }

    /**
     * A saved printer's 删除 in the selector's popup asks in the confirmation (DeletePrinterDialogContent,
     * 删除打印机); confirmed (ControllerAuthAction 0), the printer is gone and, as it was the active one, the other is active.
     */
    @Test
    fun removingTheActivePrinterAfterItsConfirmationDropsIt() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNotNull("shown: ${texts()}", waitFor { node("设备离线") })
        addPrinter("Bench printer", moonraker.baseUrl)
        addPrinter("Spare printer", moonraker.baseUrl)
        val connection = AuthStateViewModelFactory.of(activity).connection
        val profiles = connection.currentState().printerProfiles.filterIsInstance<AgentConfig>()
        val spare = profiles.single { it.name == "Spare printer" }
        assertEquals(spare.id, connection.currentState().activePrinterId)

        openSelector()
        click(tagged("home-printer-delete-${spare.id}"))
        assertNotNull("no confirmation: ${texts()}", waitFor { node("删除打印机") })
        click(waitFor { node("删除", clickable = true) })

        val left = connection.currentState().printerProfiles.filterIsInstance<AgentConfig>()
        assertEquals(listOf("Bench printer"), left.map { it.name })
        assertEquals(left.single().id, connection.currentState().activePrinterId)
    }

    /**
     * A cloud printer of the signed-in account that no saved printer stands for is listed in the selector's popup: the
     * view model loads the catalog when the session signs in (refreshCloudPrinters) and the Home page hands it on. Chosen
     * there (ActionHandler2 10, PrintController.print), it becomes the active printer and the app's connection manager
     * reaches it through the cloud relay: Home shows its print and file, and a pause from the app's dashboard reaches it.
     */
    @Test
    fun choosingAnAccountsCloudPrinterOnHomeConnectsItThroughTheRelay() {
        System.setProperty("evdavia.cloud.relayUrl", cloud.relayUrl)
        val manager = signIn()
        cloud.addActivationCode("STANDIN-30DAYS", 30)
        runBlocking { redeemActivationCode(manager, "STANDIN-30DAYS", null, null) }
        val printer = StandInPrinter().also { it.startPrint("parts/bracket.gcode") }
        val id = cloud.addPrinter(CloudStandIn.userIdFor("qq", "qq-access-token-1"), "Cloud bench", printer)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNotNull("shown: ${texts()}", waitFor { node("设备离线") })

        openSelector()
        val row = stepUntil { tagged("home-printer-cloud:$id") }
        assertNotNull("not listed: ${texts()}", row)
        assertTrue(texts().containsAll(listOf("Cloud bench", "云端打印机")))
        click(row)

        val viewModel = AuthStateViewModelFactory.of(activity)
        assertEquals("cloud:$id", viewModel.connection.currentState().activePrinterId)
        assertNotNull("not shown printing: ${texts()}", waitFor { texts().takeIf { "正在打印" in it && it.any { t -> t.contains("bracket.gcode") } } })
        assertEquals(ConnectionRoute.REMOTE_AGENT, viewModel.printerManager.connectionInfo.value!!.route)

        click(waitFor { nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "home-hero-dashboard" } })
        click(waitFor { node("暂停", clickable = true) })
        assertNotNull("not paused", waitFor { printer.printState().takeIf { it == "paused" } })
        assertNotNull("pause not shown: ${texts()}", waitFor { node("继续", clickable = true) })
    }

    /**
     * A cloud printer chosen on Home follows what changes at the printer through the relay's pushed deltas: its progress
     * and its nozzle's temperature move, and a pause made at the printer shows, with no tap and no new relay connection.
     */
    @Test
    fun aChosenCloudPrintersStateMovesOnHomeAsThePrinterChanges() {
        System.setProperty("evdavia.cloud.relayUrl", cloud.relayUrl)
        val manager = signIn()
        cloud.addActivationCode("STANDIN-30DAYS", 30)
        runBlocking { redeemActivationCode(manager, "STANDIN-30DAYS", null, null) }
        val printer = StandInPrinter().also { it.startPrint("parts/bracket.gcode"); it.runScript("M104 S200") }
        val id = cloud.addPrinter(CloudStandIn.userIdFor("qq", "qq-access-token-1"), "Cloud bench", printer)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertNotNull("shown: ${texts()}", waitFor { node("设备离线") })
        openSelector()
        click(stepUntil { tagged("home-printer-cloud:$id") })

        val progress = waitFor { texts().takeIf { "正在打印" in it }?.firstOrNull { it.startsWith("进度 ") } }
        assertNotNull("not shown printing: ${texts()}", progress)
        val nozzle = texts().first { it.startsWith("喷嘴 ") }
        assertNotNull("progress stays at $progress", waitFor { texts().firstOrNull { it.startsWith("进度 ") && it != progress } })
        assertNotNull("nozzle stays at $nozzle", waitFor { texts().firstOrNull { it.startsWith("喷嘴 ") && it != nozzle } })

        fun relayConnections() = cloud.receivedRequests().count { it.startsWith("GET /ws/v3/app") }
        val connections = relayConnections()
        printer.pause()
        assertNotNull("pause not shown: ${texts()}", waitFor { node("已暂停") })
        assertEquals(connections, relayConnections())
    }

    /** Adds a printer through the selector popup's "添加打印机" footer and the form it opens. */
    private fun addPrinter(name: String, url: String) {
        openSelector()
        click(node("添加打印机", clickable = true))
        setText(name) { it.config.getOrNull(SemanticsProperties.TestTag) == "add-printer-name" }
        setText(url) { it.config.getOrNull(SemanticsProperties.TestTag) == "add-printer-url" }
        click(node("添加", clickable = true))
    }

    /** Taps the printer selector, which opens its popup (a window of its own). */
    private fun openSelector() {
        val anchor = tagged("home-printer-selector-anchor")
        assertNotNull("no selector: ${texts()}", anchor)
        anchor!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull("no popup: ${texts()}", stepUntil { tagged("home-printer-selector-popup") })
    }

    /**
     * Runs the main looper's tasks one at a time until [find] gives something, for at most [tasks] tasks: while the
     * selector's popup is open, Compose's Popup asks for a frame on every frame (it polls its place on the screen), so
     * the looper never idles and idleMainLooper would not return.
     */
    private fun <T> stepUntil(tasks: Int = 3000, find: () -> T?): T? {
        val looper = ShadowLooper.shadowMainLooper()
        repeat(tasks) { n ->
            if (n % 20 == 0) find()?.let { return it }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        return find()
    }

    private fun tagged(tag: String): SemanticsNode? = nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Runs the main looper until [find] gives something, for up to 20 s. */
    private fun <T> waitFor(find: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            find()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun node(text: String, clickable: Boolean = false): SemanticsNode? = nodes(merged = clickable).firstOrNull {
        texts(it) == listOf(text) && (!clickable || it.config.getOrNull(SemanticsActions.OnClick) != null)
    }

    private fun click(node: SemanticsNode?) {
        assertNotNull(node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the first field that [field] picks (or the field under the node it picks). */
    private fun setText(text: String, field: (SemanticsNode) -> Boolean) {
        val found = nodes().firstOrNull(field)
        assertNotNull("no field: ${texts()}", found)
        val editable = flatten(found!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        editable.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** Every window's root view (the activity's and the edit panel's dialog). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    /** The semantics nodes of every window, laid out first: merged (a button with its label) or unmerged. */
    private fun nodes(merged: Boolean = false): List<SemanticsNode> = windows().flatMap { roots(it) }.flatMap {
        it.measureAndLayoutForTest()
        flatten(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
