package com.evdavia

import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.Connection
import app.core.FileEntry
import app.core.FilePrintAction
import app.core.FileDetailsDialog
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.PrinterSessionState
import app.core.ResetAction
import app.core.StateHolderWrapper
import app.core.ToggleHandler
import app.core.ValueProvider
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import com.evdavia.standins.MoonrakerStandIn
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The file workbench's file dialog (WorkbenchPages.FileDetailsDialog, a DeckContent card in the
 * deck dialog) with the workbench's own handlers against the Moonraker stand-in: add to queue, delete (asked to
 * confirm first) and print each reach the printer and close the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FileDetailsDialogTest {
    private lateinit var moonraker: MoonrakerStandIn
    /**
     * A SupervisorJob keeps one failed child from cancelling the others; the manager's polling and
     * every handler's work run in this scope until tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().start()
        // See MainNavigationTest: AndroidUiDispatcher.Main may be left marked scheduled by an earlier test.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Reads AndroidUiDispatcher's private fields by name. Posting dispatchCallback to both its
        // handler and its choreographer gets the dispatcher running again.
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        // Idling for a second lets the two posted callbacks actually run before the test starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        scope.cancel()
        moonraker.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // Each entry in mViews is the root view of one window, so the dialog's own window is
        // included; toList copies the list before it is walked.
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    /**
     * Recurses through view groups to find the Compose roots; a plain leaf view gives none.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Preorder walk, so a parent comes before its children.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /** The clickable node labelled [label] in any window (the dialog has its own). */
    private fun button(label: String): SemanticsNode? = windows().flatMap { roots(it) }.flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * Returns null after 20 s without a match, so callers must assert the result.
     */
    private fun <T> waitFor(find: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            find()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun click(label: String) {
        val node = waitFor { button(label) }
        assertNotNull("no $label", node)
        // Calls the node's OnClick action directly, then idles the looper so the resulting state
        // changes recompose.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun queuesDeletesAfterConfirmingAndPrintsTheFile() = runBlocking {
        // A 200 ms poll interval keeps the readiness checks well inside the waits below.
        val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
        val store = Connection(initialPrinterSessionState())
        store.manager = manager
        // The store follows the manager before the profile is applied, so it sees the connection
        // from its start.
        store.followPrinterConnection(manager, scope)
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        // If PrinterReadyState does not arrive within 10 s, withTimeout throws and the test fails.
        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
        store.updateState {
            // Copies the current state with "p1", the applied profile's id, among the positional
            // arguments.
            PrinterSessionState.copy(it, null, "p1", null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, 2.inv(), -1)
        }
        store.setBaseUrl(moonraker.baseUrl)
        val holder = StateHolderWrapper(store, null)
        val selected: MutableState<Any?> = mutableStateOf(null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val file = selected.value as FileEntry?
            if (file != null) {
                // The dialog is composed only while a file is selected. The print and toggle
                // handlers each receive `selected`, so they can clear it.
                FileDetailsDialog(file, 1f, false, true, ResetAction(selected, 28), FilePrintAction(scope, holder, file, ValueProvider { Unit }, selected),
                    ToggleHandler(scope, holder, file, selected, 0), true, ToggleHandler(scope, holder, file, selected, 1))
            }
        }

        selected.value = FileEntry("calibration_cube.gcode")
        click("加入队列")
        // The queue is read while holding the printer's monitor and copied before it is scanned.
        assertNotNull(waitFor { if (synchronized(moonraker.printer) { moonraker.printer.queue.toList() }.any { it.optString("filename") == "calibration_cube.gcode" }) true else null })
        assertEquals(null, selected.value)

        // The first tap asks to confirm; the file stays until the second.
        selected.value = FileEntry("parts/bracket.gcode")
        click("删除")
        assertNotNull(waitFor { button("确认删除") })
        // Before the confirmation is tapped, the file is still present on the printer.
        assertTrue(moonraker.printer.fileSize("parts/bracket.gcode") > 0)
        click("确认删除")
        assertNotNull(waitFor { if (moonraker.printer.roots["gcodes"]!!.containsKey("parts/bracket.gcode")) null else true })

        selected.value = FileEntry("calibration_cube.gcode")
        click("打印")
        assertNotNull(waitFor { if (moonraker.printer.printState() == "printing") true else null })
        // Printing also cleared `selected`, which means the dialog closed.
        assertTrue(selected.value == null)
    }
}
