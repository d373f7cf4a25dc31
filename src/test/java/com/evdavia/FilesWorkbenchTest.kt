package com.evdavia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation3.runtime.NavBackStack
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ComposeLambda
import app.core.DestinationSerializer
import app.core.FileType
import app.core.FilesScreen
import app.core.HomeScreen
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.PrinterStatusUtils
import app.core.ScreenHelpers
import app.core.SerializersRegistry
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The file workbench from MainActivity against the Moonraker stand-in: it lists, makes, uploads and deletes the printer's
 * files and folders and starts a print, and its queue, history and timelapse tabs show what the printer holds.
 */
@RunWith(RobolectricTestRunner::class)
class FilesWorkbenchTest {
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
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-files")))
    }

    @Test
    fun managesThePrintersFilesAndStartsAPrint() {
        signIn()
        val activity = openWorkbench()
        val root = activity.window.decorView

        // The gcodes root: the folder "parts" and the file with its size and date; its thumbnail is read from the printer.
        waitFor { node(root, "calibration_cube.gcode") } ?: throw AssertionError("shown: ${texts(root)}")
        assertNotNull(node(root, "文件夹 parts"))
        val cubeSize = moonraker.printer.fileSize("calibration_cube.gcode")
        assertTrue(texts(root).toString(), texts(root).any { it.contains(formatSize(cubeSize)) })
        assertNotNull(waitFor { if (moonraker.receivedRequests().any { it.contains("/server/files/gcodes/.thumbs/calibration_cube") }) true else null })

        // Into "parts" (DirectoryPage lists it) and back up (its toolbar's 上一级).
        click(node(root, "文件夹 parts", clickable = true))
        waitFor { node(root, "bracket.gcode") } ?: throw AssertionError("shown: ${texts(root)}")
        assertNull(node(root, "calibration_cube.gcode"))
        click(icon(root, "上一级"))
        assertNotNull(waitFor { node(root, "calibration_cube.gcode") })

        // A new folder (the narrow toolbar's menu, a popup), then removed again from inside it.
        openMenu(root, "新建目录")
        setText(root, "archive")
        click(node(root, "创建", clickable = true))
        assertNotNull(waitFor { node(root, "文件夹 archive") })
        assertTrue(moonraker.printer.subdirs("gcodes", "").contains("archive"))
        click(node(root, "文件夹 archive", clickable = true))
        assertNotNull("shown: ${texts(root)}", waitFor { node(root, "目录为空") })
        openMenu(root, "删除当前空目录")
        // It asks first: the empty-folder confirmation, then its delete.
        assertNotNull(waitFor { dialogText("删除空目录") })
        assertNotNull(dialogText("仅空目录可删除。删除后无法恢复。"))
        assertTrue(moonraker.printer.subdirs("gcodes", "").contains("archive"))
        click(dialogButton("删除"))
        assertNotNull(waitFor { node(root, "calibration_cube.gcode") })
        assertNull(node(root, "文件夹 archive"))
        assertFalse(moonraker.printer.subdirs("gcodes", "").contains("archive"))

        // Upload: the picker returns a document, which lands in the gcodes root.
        val upload = File.createTempFile("upload", ".gcode").apply { writeBytes(StandInPrinter.sampleGcode("upload", 600, 1.5)) }
        val picked = File(upload.parentFile, "benchy.gcode").apply { upload.renameTo(this) }
        click(icon(root, "上传 G-code"))
        click(waitFor { node(root, "选择文件", clickable = true) })
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no picker started", request)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertNotNull("shown: ${texts(root)}", waitFor { node(root, "benchy.gcode") })
        assertEquals(picked.length(), moonraker.printer.fileSize("benchy.gcode"))

        // Delete the uploaded file from its details, confirmed.
        click(tagged(root, "workbench-file-benchy.gcode"))
        click(waitFor { node(root, "删除", clickable = true) })
        assertNotNull(waitFor { dialogText("删除文件") })
        assertNotNull(dialogText("将删除 1 个 G-code 文件，删除后无法恢复。"))
        click(dialogButton("删除"))
        assertNotNull(waitFor { if (node(root, "benchy.gcode") == null) true else null })
        assertFalse(moonraker.printer.roots["gcodes"]!!.containsKey("benchy.gcode"))

        // Print the cube from its details: the printer starts it.
        click(tagged(root, "workbench-file-calibration_cube.gcode"))
        click(waitFor { node(root, "打印", clickable = true) })
        assertNotNull(waitFor { if (moonraker.printer.printState() == "printing") true else null })
    }

    /**
     * From MainActivity: the workbench's queue tab (WorkbenchPages.QueueTab) lists the printer's queued jobs, whose 优先
     * (PressHandler 1) moves a job to the front on the printer; the history tab (HistoryTab with its rows,
     * ComposeLambda kind 2) lists a print that ended.
     */
    @Test
    fun theQueueAndHistoryTabsShowThePrintersJobs() {
        signIn()
        val client = app.core.MoonrakerClient(moonraker.baseUrl)
        runBlocking {
            client.queueJob("calibration_cube.gcode")
            client.queueJob("parts/bracket.gcode")
        }
        moonraker.printer.startPrint("parts/bracket.gcode")
        moonraker.printer.cancel()
        val cancelled = synchronized(moonraker.printer) { moonraker.printer.history.first().optString("job_id") }
        val activity = openWorkbench()
        val root = activity.window.decorView

        click(waitFor { node(root, "队列", clickable = true) } ?: throw AssertionError("no queue tab: ${texts(root)}"))
        assertNotNull("shown: ${texts(root)}", waitFor { node(root, "parts/bracket.gcode") })
        assertNotNull(node(root, "calibration_cube.gcode"))
        click(nodes(root, merged = true).filter { texts(it) == listOf("优先") && it.config.getOrNull(SemanticsActions.OnClick) != null }[1])
        assertNotNull(waitFor { if (synchronized(moonraker.printer) { moonraker.printer.queue.first().optString("filename") } == "parts/bracket.gcode") true else null })

        click(node(root, "历史", clickable = true))
        assertNotNull("shown: ${texts(root)}", waitFor { tagged(root, "history-row-$cancelled") })
    }

    /**
     * The history tab's 加载更多 (DiagnosticItemContent kind 27, while the printer has more) loads the jobs after the first
     * page under them; a job's dialog queues its file again on the printer (再次加入队列, kind 28).
     */
    @Test
    fun theHistoryLoadsMoreJobsAndQueuesOneAgain() {
        signIn()
        repeat(51) { moonraker.printer.startPrint("calibration_cube.gcode"); moonraker.printer.cancel() }
        val oldest = synchronized(moonraker.printer) { moonraker.printer.history.last().optString("job_id") }
        val activity = openWorkbench()
        val root = activity.window.decorView
        click(waitFor { node(root, "历史", clickable = true) } ?: throw AssertionError("no history tab: ${texts(root)}"))
        fun scrollToEnd() = waitFor { nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "history-list" } }!!
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(50)
        scrollToEnd()
        click(waitFor { node(root, "加载更多", clickable = true) } ?: throw AssertionError("no 加载更多: ${texts(root)}"))
        val row = waitFor { scrollToEnd(); tagged(root, "history-row-$oldest") }
        assertNotNull("the next page not listed: ${texts(root)}", row)
        assertNull(node(root, "加载更多", clickable = true))

        click(row)
        click(waitFor { dialogButton("再次加入队列") })
        assertNotNull(waitFor { synchronized(moonraker.printer) { moonraker.printer.queue.any { it.optString("filename") == "calibration_cube.gcode" } }.takeIf { it } })
    }

    /**
     * The timelapses tab (影像) lists the printer's timelapse root in the grid (GridItemsBuilder 1, each cell
     * ItemContentLambda kind 0's TimelapseOpenButton); a tap (DeferredAction2 1) opens the timelapse. The tab loads its root
     * when first opened (modeSync -> JobQueueCommand 4: the list starts not loaded).
     */
    @Test
    fun theTimelapsesTabListsThePrintersTimelapsesAndOpensOne() {
        signIn()
        moonraker.printer.enableTimelapses().putFile("timelapse", "timelapse_cube.mp4", ByteArray(64), StandInPrinter.now() - 60)
        val activity = openWorkbench()
        val root = activity.window.decorView
        assertNotNull(waitFor { node(root, "calibration_cube.gcode") })

        click(waitFor { node(root, "影像", clickable = true) } ?: throw AssertionError("no timelapses tab: ${texts(root)}"))
        val card = waitFor {
            nodes(root, merged = true).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (texts(n) + (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())).any { it.contains("timelapse_cube.mp4") }
            }
        }
        assertNotNull("shown: ${texts(root)}", card)
        click(card)
        assertNotNull("not opened: ${texts(root)}", waitFor { node(root, "timelapse/timelapse_cube.mp4") })
    }

    /** A listing entry is named by the last segment of its path, in the root and in a folder; blank names are dropped, negatives clamped. */
    @Test
    fun listingEntriesAreNamedByTheirLastSegment() {
        val file = PrinterStatusUtils.parseFileEntry(JSONObject().put("filename", "bracket.gcode").put("size", 1200).put("modified", 5.0).put("permissions", "rw"), "parts", false)!!
        assertEquals("bracket.gcode", file.name)
        assertEquals("parts/bracket.gcode", file.path)
        assertEquals(FileType.FILE, file.type)
        assertEquals(1200L, file.size)
        val dir = PrinterStatusUtils.parseFileEntry(JSONObject().put("dirname", "old").put("size", -4), "parts/archive", true)!!
        assertEquals("old", dir.name)
        assertEquals("parts/archive/old", dir.path)
        assertEquals(FileType.DIRECTORY, dir.type)
        assertEquals(0L, dir.size)
        val root = PrinterStatusUtils.parseFileEntry(JSONObject().put("filename", "cube.gcode"), "", false)!!
        assertEquals("cube.gcode", root.name)
        assertEquals("cube.gcode", root.path)
        assertEquals(null, PrinterStatusUtils.parseFileEntry(JSONObject().put("filename", ""), "parts", false))
    }

    // ---------------------------------------------------------------- opening the page

    /** MainActivity restored with the back stack home, files; then the stand-in's printer is made the active one. */
    private fun openWorkbench(): MainActivity {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The back stack is saved only once the signed-in scaffold is up (the session restores off the main thread).
        assertNotNull("no home", waitFor { nodes(first.get().window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "home-hero" } })
        val saved = Bundle()
        first.saveInstanceState(saved)
        first.pause().stop().destroy()
        val serializer = DestinationSerializer(SerializersRegistry(), 1)
        val codec = SavedStateConfiguration.DEFAULT
        val saverScope = object : SaverScope {
            override fun canBeSaved(value: Any) = true
        }
        val stack = NavBackStack(HomeScreen.INSTANCE, FilesScreen.INSTANCE)
        val save = ComposeLambda(20, serializer, codec)
        val encoded = saverScope.save(stack) as Bundle
        assertTrue("no saved back stack", replaceBackStack(saved) { bundle ->
            val decoded = runCatching { decodeFromSavedState(serializer, bundle, codec) }.getOrNull()
            if (decoded is List<*> && decoded.firstOrNull() == HomeScreen.INSTANCE) encoded else null
        })
        // The printer is made active and connected before the page is first shown (as the Home page's "add printer" does).
        val controller = Robolectric.buildActivity(MainActivity::class.java).create(saved)
        val activity = controller.get()
        val viewModel = AuthStateViewModelFactory.of(activity)
        val connection = viewModel.connection
        val config = AgentConfig("bench", "Bench printer", moonraker.baseUrl, null, null, null, null, null, 1016)
        connection.setConfigs(listOf(config))
        connection.setActiveId(config.id)
        connection.selector.select(config.id)
        connection.setBaseUrl(moonraker.baseUrl)
        ScreenHelpers.ensureRefreshed(viewModel)
        assertNotNull("not connected", waitFor { if (connection.currentState().snapshot?.connected == true) true else null })
        controller.start().restoreInstanceState(saved).postCreate(saved).resume().visible()
        ShadowLooper.idleMainLooper()
        assertNotNull("no workbench: ${texts(activity.window.decorView)}", waitFor { node(activity.window.decorView, "打印作业") })
        return activity
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun replaceBackStack(bundle: Bundle, replacement: (Bundle) -> Bundle?): Boolean {
        for (key in bundle.keySet().toList()) {
            when (val value = bundle.get(key)) {
                is Bundle -> {
                    val next = replacement(value)
                    if (next != null) {
                        bundle.putBundle(key, next)
                        return true
                    }
                    if (replaceBackStack(value, replacement)) return true
                }
                is ArrayList<*> -> for (i in value.indices) {
                    val item = value[i] as? Bundle ?: continue
                    val next = replacement(item)
                    if (next != null) {
                        (value as ArrayList<Any?>)[i] = next
                        return true
                    }
                    if (replaceBackStack(item, replacement)) return true
                }
            }
        }
        return false
    }

    // ---------------------------------------------------------------- the screen

    /** The size as the workbench writes it (WorkbenchComposablesKt.formatSizeAndDate's first part). */
    private fun formatSize(bytes: Long): String =
        app.core.WorkbenchComposablesKt.formatSizeAndDate(bytes, 0L).substringBefore(" ")

    /** Runs the main looper until [find] gives something, for up to 20 s (the printer calls run off the main thread). */
    private fun <T> waitFor(find: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            find()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun node(root: View, text: String, clickable: Boolean = false): SemanticsNode? = nodes(root, merged = clickable).firstOrNull {
        texts(it) == listOf(text) && (!clickable || it.config.getOrNull(SemanticsActions.OnClick) != null)
    }

    /** The clickable node read out as [description] (the toolbar's icon buttons). */
    private fun icon(root: View, description: String): SemanticsNode? = nodes(root, merged = true).firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) && it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /** The clickable row tagged [tag] (the browser tags each row by its entry's path). */
    private fun tagged(root: View, tag: String): SemanticsNode? = nodes(root, merged = true).firstOrNull {
        it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /**
     * Opens the toolbar's menu (文件操作) and taps its [item]. The menu is a Popup, which asks for a frame on every frame
     * while open, so the looper is stepped task by task until the item shows instead of idled.
     */
    private fun openMenu(root: View, item: String) {
        val menu = icon(root, "文件操作")
        assertNotNull("no menu: ${texts(root)}", menu)
        menu!!.config[SemanticsActions.OnClick].action!!.invoke()
        click(stepUntil { node(root, item, clickable = true) } ?: throw AssertionError("no $item: ${texts(root)}"))
    }

    /** Runs the main looper's tasks one at a time until [find] gives something, for at most [tasks] tasks (as in HomeEditPrinterTest). */
    private fun <T> stepUntil(tasks: Int = 3000, find: () -> T?): T? {
        val looper = ShadowLooper.shadowMainLooper()
        repeat(tasks) { n ->
            if (n % 20 == 0) find()?.let { return it }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        return find()
    }

    /** The showing dialog's nodes only (the delete confirmation), unmerged or merged. */
    private fun dialogNodes(merged: Boolean): List<SemanticsNode> =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { viewNodes(it, merged) } ?: emptyList()

    private fun dialogText(text: String): SemanticsNode? = dialogNodes(false).firstOrNull { texts(it) == listOf(text) }

    private fun dialogButton(label: String): SemanticsNode? =
        dialogNodes(true).firstOrNull { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun click(node: SemanticsNode?) {
        assertNotNull(node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun setText(root: View, text: String) {
        val editable = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        editable.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun texts(root: View): List<String> = nodes(root).flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** The screen's semantics nodes in every window (the activity's, dialogs, popup menus): merged (a button with its label) or unmerged (each text on its own). */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(root: View, merged: Boolean = false): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        return (listOf(root) + views.filter { it !== root && it.isAttachedToWindow }).flatMap { viewNodes(it, merged) }
    }

    private fun viewNodes(view: View, merged: Boolean): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { viewNodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
