/*
 * Drives MainActivity under Robolectric against a CloudStandIn and a MoonrakerStandIn with an
 * attached SpoolmanStandIn, and checks the Filament screen both through its Compose semantics tree
 * and through direct Spoolman requests made with MoonrakerClient. Each test signs in through
 * CloudSessionManager, builds the activity, points the view model's connection and printer profile
 * at the Moonraker server, waits for a connected snapshot, then opens the Filament tab. The UI is
 * driven by invoking semantics actions (OnClick, SetText) on nodes found by test tag or by text,
 * and the main looper is idled after most actions. waitFor repeatedly advances frames and lays out
 * every Compose root until its condition holds or 15 seconds pass. Dialogs and popups live in
 * separate windows, so the window helpers read every view registered with WindowManagerGlobal, not
 * only the activity's decor view.
 */
package com.evdavia

import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.MoonrakerClient
import app.core.NavDestination
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.SpoolmanStandIn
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
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The Filament tab from MainActivity against the Spoolman stand-in behind Moonraker: it lists, searches and sorts the
 * spools, sets the active one, creates, edits and deletes a vendor and picks a new spool's filament, as the stand-in holds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FilamentSpoolmanTest {
    /**
     * Both servers are created and started in setUp and closed in tearDown, so each test starts
     * from a freshly constructed SpoolmanStandIn; the spool tests rely on it listing two spools.
     */
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    /**
     * Handed to ModelSource in signIn; SupervisorJob keeps one failing child from cancelling its
     * siblings, and tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // StandInTls's trust material is installed two ways, through the javax.net.ssl system
        // properties and as the default SSLContext, so clients configured from either source pick
        // it up.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        // Installed before signIn creates its AttestedAliasManager.
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // Spoolman is attached before start(); afterwards the tests reach its data only through
        // proxySpoolmanRequest and the /server/spoolman/status endpoint.
        moonraker = MoonrakerStandIn().attachSpoolman(SpoolmanStandIn()).start()
        // Set before signIn and before the activity is built, and cleared in tearDown so the next
        // test does not inherit this run's URL.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        // Reads AndroidUiDispatcher's private handler, choreographer and dispatchCallback by
        // reflection, posts the callback both as a Runnable and as a frame callback, then advances
        // the main looper by one second so both posts run before any test code.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Throws NoSuchFieldException if the name is not declared on AndroidUiDispatcher itself.
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // Cancels any ModelSource work still running on the scope before the servers go away.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    /**
     * Logs in against CloudSessionManager before the activity exists, blocking the test thread
     * until loginCoroutine returns. BehindAccessCheck receives the ModelSource before the legal
     * documents are fetched, and the fetched version is passed to loginCoroutine.
     */
    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        // The ModelSource Callback writes a token here and the manager's last lambda reads it, so
        // the provider returns whatever token was passed most recently, or null before any.
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    @Test
    fun spoolsFilamentsAndVendorsAreManagedFromTheFilamentTab() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // The app's printer connection, pointed at the Moonraker stand-in on this machine.
        val viewModel = AuthStateViewModelFactory.of(activity)
        // Kept so that waitFor can report connection state on timeout; waitFor dereferences it
        // with !!.
        vm = viewModel
        viewModel.connection.setBaseUrl(moonraker.baseUrl)
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        // Comparing with == true also treats a null snapshot as not yet connected.
        waitFor("connected") { viewModel.connection.currentState().snapshot?.connected == true }

        // Set before the first click so waitFor lays out this root on each round and can dump its
        // nodes on timeout.
        activityRoot = root
        click(root, byText(root, activity.getString(NavDestination.Filament.labelRes)))
        // The spools tab lists Spoolman's spools.
        waitFor("spool rows") { rowTitles(root).size == 2 }
        val client = MoonrakerClient(moonraker.baseUrl)
        val spools = client.proxySpoolmanRequest("GET", "/v1/spool", null) as JSONArray
        // Ids are parsed from the spoolman-row-<id> tags, and both lists are sorted, so only the
        // id sets must match; on-screen ids [2, 1] against server ids [1, 2] pass.
        assertEquals((0 until spools.length()).map { spools.getJSONObject(it).getInt("id") }.sorted(), rowIds(root, "spoolman-row-").sorted())

        // Search (the decoration hints at the searched field): only the PETG spool is left.
        assertTrue(nodes(root).flatMap { texts(it) }.contains("搜索名称"))
        // Typing must leave exactly one row, and its title must contain PETG; clearing the field
        // must bring back both rows.
        setText(root, "spoolman-search", "PETG")
        waitFor("search") { rowTitles(root).size == 1 && rowTitles(root).single().contains("PETG") }
        setText(root, "spoolman-search", "")
        waitFor("search cleared") { rowTitles(root).size == 2 }
        // Sort: newest first, then by name A-Z.
        val newest = rowIds(root, "spoolman-row-")
        assertEquals(newest.sortedDescending(), newest)
        // The order is picked in the toolbar's menu (a popup: the looper is stepped while it is open).
        byTag(root, "spoolman-sort").config[SemanticsActions.OnClick].action!!.invoke()
        stepUntil { windowButton("名称 A-Z") }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Returns null while the other sort item is still shown and Unit once it is gone, so
        // stepping continues until the popup has closed.
        stepUntil { if (windowButton("名称 Z-A") == null) Unit else null }
        // Titles begin with the #-prefixed text that rowTitles selects, so the name order is
        // checked on the part after the first space; a title such as "#7 Zeta" compares as "Zeta".
        waitFor("sorted by name") { rowTitles(root).let { it.size == 2 && it == it.sortedBy { t -> t.substringAfter(' ') } } }

        // Make the first spool the printer's active spool: Moonraker holds it and the row says so.
        val chosen = newest.last()
        click(root, byTag(root, "spoolman-activate-$chosen"))
        // The row marks the active spool with a node tagged spoolman-active-<id>.
        waitFor("active spool") { nodes(root).any { tag(it) == "spoolman-active-$chosen" } }
        val status = client.proxySpoolmanRequest("GET", "/v1/spool/$chosen", null)
        assertTrue(status is JSONObject)
        // The status may arrive wrapped in a result object or bare; optJSONObject gives null for
        // the bare form, which is then read as is.
        val reported = client.getJson("/server/spoolman/status", null)
        assertEquals(chosen, (reported.optJSONObject("result") ?: reported).getInt("spool_id"))

        // Vendors: create one, rename it, delete it.
        click(root, byTag(root, "filament-workbench-tab-Vendors"))
        // Vendor rows reuse the spoolman-row- tag prefix, so rowIds and rowTitles work on this tab
        // too.
        waitFor("vendor rows") { rowIds(root, "spoolman-row-").isNotEmpty() }
        // The create/edit panel (DeckSidePanel over its vendor form) is a dialog of its own.
        click(root, byTag(root, "spoolman-create"))
        // The editor opens in its own window, so it is polled through windowField rather than
        // nodes(root).
        waitFor("editor") { windowField("名称 *") != null }
        setWindowText("名称 *", "Acme Filaments")
        setWindowText("空盘重量 (g)", "180")
        // Save is invoked without idling the looper; the next waitFor advances frames until the
        // new row appears.
        windowButton("保存")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("vendor created") { rowTitles(root).any { it.endsWith("Acme Filaments") } }
        val vendors = client.proxySpoolmanRequest("GET", "/v1/vendor", null) as JSONArray
        // single throws unless exactly one vendor has this name, so a duplicate create fails here.
        val acme = (0 until vendors.length()).map { vendors.getJSONObject(it) }.single { it.getString("name") == "Acme Filaments" }
        // The text "180" must have been stored as the number 180.0, allowing a difference of 1e-9.
        assertEquals(180.0, acme.getDouble("empty_spool_weight"), 1e-9)

        // A vendor's row opens its detail, whose 编辑 opens the panel on the vendor.
        click(root, byTag(root, "spoolman-row-${acme.getInt("id")}"))
        waitFor("detail open") { windowButton("编辑") != null }
        windowButton("编辑")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("editor open") { windowField("名称 *") != null }
        setWindowText("名称 *", "Acme Spools")
        windowButton("保存")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("vendor renamed") { rowTitles(root).any { it.endsWith("Acme Spools") } }
        // The rename is checked on the server by fetching that vendor id directly.
        assertEquals("Acme Spools", (client.proxySpoolmanRequest("GET", "/v1/vendor/${acme.getInt("id")}", null) as JSONObject).getString("name"))

        click(root, byTag(root, "spoolman-row-${acme.getInt("id")}"))
        waitFor("detail open again") { windowButton("删除") != null }
        // The delete is confirmed both on screen and by listing the vendors again.
        windowButton("删除")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("vendor deleted") { rowTitles(root).none { it.contains("Acme") } }
        val left = client.proxySpoolmanRequest("GET", "/v1/vendor", null) as JSONArray
        // The startsWith check covers both the original and the renamed name.
        assertTrue((0 until left.length()).none { left.getJSONObject(it).getString("name").startsWith("Acme") })
    }

    /** The filaments and vendors tabs draw their records through their rows (ItemListContent). */
    @Test
    fun filamentsAndVendorsShowTheirSummaries() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        activityRoot = root
        val viewModel = AuthStateViewModelFactory.of(activity)
        vm = viewModel
        viewModel.connection.setBaseUrl(moonraker.baseUrl)
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        waitFor("connected") { viewModel.connection.currentState().snapshot?.connected == true }
        click(root, byText(root, activity.getString(NavDestination.Filament.labelRes)))
        // The tab is awaited first because byTag throws at once when no node carries the tag.
        waitFor("tabs") { nodes(root).any { tag(it) == "filament-workbench-tab-Filaments" } }
        click(root, byTag(root, "filament-workbench-tab-Filaments"))
        waitFor("filament rows") { rowTitles(root).any { it.endsWith("Basic PLA") } }
        // The filament's summary line must appear as one exact text among the unmerged nodes.
        assertTrue(nodes(root).flatMap { texts(it) }.contains("Stand-in Filaments · PLA · 1.75 mm"))
        click(root, byTag(root, "filament-workbench-tab-Vendors"))
        waitFor("vendor rows") { rowTitles(root).any { it.endsWith("Stand-in Filaments") } }
        // The vendor row's summary must appear as an exact text, with the weight written as 200 g.
        assertTrue(nodes(root).flatMap { texts(it) }.contains("空盘 200 g"))
    }

    /**
     * A spool's row opens its detail (SpoolDetailContent), whose 设为活动料盘 makes it
     * Moonraker's active spool (its section then says so) and whose 清除活动料盘 then clears it (ActionLambda kind 14).
     */
    @Test
    fun theSpoolDetailSetsAndClearsTheActiveSpool() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        activityRoot = root
        val viewModel = AuthStateViewModelFactory.of(activity)
        vm = viewModel
        viewModel.connection.setBaseUrl(moonraker.baseUrl)
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        waitFor("connected") { viewModel.connection.currentState().snapshot?.connected == true }
        click(root, byText(root, activity.getString(NavDestination.Filament.labelRes)))
        waitFor("spool rows") { rowTitles(root).size == 2 }
        // The first row in on-screen order; in the default order this is the highest id.
        val id = rowIds(root, "spoolman-row-").first()
        val client = MoonrakerClient(moonraker.baseUrl)
        // opt gives JSONObject.NULL when spool_id is a JSON null and Java null when the key is
        // absent; the cleared check below compares against JSONObject.NULL.
        fun active(): Any? = client.getJson("/server/spoolman/status", null).let { it.optJSONObject("result") ?: it }.opt("spool_id")

        click(root, byTag(root, "spoolman-row-$id"))
        waitFor("detail") { windowButton("设为活动料盘") != null }
        windowButton("设为活动料盘")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The spool's section (SpoolPanelContent kind 0) marks it as the active spool.
        waitFor("active spool set") { active() == id && windowButton("清除活动料盘") != null && windowNodes().any { texts(it).contains("活动料盘") } }
        windowButton("清除活动料盘")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("active spool cleared") { active() == JSONObject.NULL && windowButton("设为活动料盘") != null }
    }

    /**
     * A new spool's 耗材 (the spool form, PanelContent 0, and its relation field, ComposeSlot 6) is picked
     * in the relation picker (SpoolPickerDialog): the picker lists Spoolman's filaments, searches them, and
     * the picked filament is the one the saved spool refers to.
     */
    @Test
    fun aSpoolsFilamentIsPickedThroughTheRelationPicker() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        activityRoot = root
        val viewModel = AuthStateViewModelFactory.of(activity)
        vm = viewModel
        viewModel.connection.setBaseUrl(moonraker.baseUrl)
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        waitFor("connected") { viewModel.connection.currentState().snapshot?.connected == true }
        click(root, byText(root, activity.getString(NavDestination.Filament.labelRes)))
        waitFor("spool rows") { rowTitles(root).size == 2 }
        val client = MoonrakerClient(moonraker.baseUrl)
        val filaments = client.proxySpoolmanRequest("GET", "/v1/filament", null) as JSONArray
        // single throws unless exactly one filament has this name; its id names the picker row to
        // tap.
        val petg = (0 until filaments.length()).map { filaments.getJSONObject(it) }.single { it.getString("name") == "Tough PETG" }.getInt("id")

        click(root, byTag(root, "spoolman-create"))
        waitFor("spool form") { windowButton("选择") != null }
        windowButton("选择")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for both the picker dialog and the PETG row inside it, both found across all
        // windows.
        waitFor("picker rows") { windowTagged("spoolman-relation-picker") != null && windowTagged("spoolman-pick-$petg") != null }
        // The search tag sits on a container; the first node of its subtree that has SetText is
        // the editable field.
        flatten(windowTagged("spoolman-picker-search")!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("PETG"))
        // Exactly one pick row may remain after the search.
        waitFor("searched") { windowNodes().count { tag(it)?.startsWith("spoolman-pick-") == true } == 1 }
        windowTagged("spoolman-pick-$petg")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The picker must close, and the chosen name must appear in the spool form.
        waitFor("picked") { windowTagged("spoolman-relation-picker") == null && windowNodes().flatMap { texts(it) }.contains("Tough PETG") }
        setWindowText("剩余重量 (g)", "640")
        windowButton("保存")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("spool created") { rowTitles(root).size == 3 }
        val spools = client.proxySpoolmanRequest("GET", "/v1/spool", null) as JSONArray
        // The new spool is taken to be the one with the highest id; maxBy throws on an empty list.
        val created = (0 until spools.length()).map { spools.getJSONObject(it) }.maxBy { it.getInt("id") }
        assertEquals(petg, created.getJSONObject("filament").getInt("id"))
        assertEquals(640.0, created.getDouble("remaining_weight"), 1e-9)
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowNodes(): List<SemanticsNode> {
        // WindowManagerGlobal's private mViews holds the root view of every attached window,
        // dialogs and popups included. It is copied with toList before traversal, and every
        // Compose root is laid out first so the semantics reflect the latest composition.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        windows.flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
        return windows.flatMap { nodes(it) }
    }

    /** The node tagged [tag] in any window (the picker is a dialog over the panel's). */
    private fun windowTagged(tag: String): SemanticsNode? = windowNodes().firstOrNull { tag(it) == tag }

    /** A clickable node labelled [label] in any window (the detail is a dialog of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun windowButton(label: String): SemanticsNode? {
        // Uses the merged tree, so a button's label text sits on the same node as its OnClick
        // action.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        windows.flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
        return windows.flatMap { mergedNodes(it) }.firstOrNull { texts(it).contains(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    /** A text field labelled [label] in any window (the create/edit panel is a dialog of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun windowField(label: String): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        windows.flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
        // Requiring SetText means a plain label with the same text is not matched.
        return windows.flatMap { mergedNodes(it) }.firstOrNull { texts(it).contains(label) && it.config.getOrNull(SemanticsActions.SetText) != null }
    }

    /**
     * Throws NullPointerException if no window holds a field with that label, then idles the main
     * looper so the new text is composed.
     */
    private fun setWindowText(label: String, text: String) {
        windowField(label)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs the main looper's tasks one at a time until [find] gives something, for at most [tasks] tasks: while a menu's
     * popup is open, Compose's Popup asks for a frame on every frame, so the looper never idles.
     */
    private fun <T> stepUntil(tasks: Int = 3000, find: () -> T?): T? {
        // find is checked on every 20th task, which is 150 checks with the default 3000, plus once
        // at the end. The return inside repeat leaves stepUntil itself. An idle looper is waiting
        // on a delayed task, so the thread sleeps 10 ms instead of running one.
        val looper = ShadowLooper.shadowMainLooper()
        repeat(tasks) { n ->
            if (n % 20 == 0) find()?.let { return it }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        return find()
    }

    /**
     * Polls for up to 15 seconds of wall time; each round advances 16 ms of looper time, lays out
     * the activity's Compose roots, tests the condition, then sleeps 50 ms.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Advancing the main looper's clock lets the Choreographer run frames: layout (and the
            // subcompositions that happen in it, such as BoxWithConstraints's) follows composition.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            activityRoot?.let { composeRoots(it).forEach { root -> root.measureAndLayoutForTest() } }
            if (condition()) return
            Thread.sleep(50)
        }
        val r = activityRoot ?: throw AssertionError("timed out waiting for $what")
        // Walks the same unmerged tree as nodes() to build the timeout dump.
        fun un(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.unmergedRootSemanticsNode) }
            is ViewGroup -> (0 until view.childCount).flatMap { un(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Each node is dumped as its texts joined by |, its tag in angle brackets and its size,
        // followed by the spoolman feature flag, the connection route and toolchanger
        // availability.
        throw AssertionError("timed out waiting for $what: " + un(r).map { texts(it).joinToString("|") + "<" + tag(it) + ">" + it.size } +
            " state=" + vm!!.connection.currentState().let { "${it.transportCapabilities?.features?.spoolman} ${it.connectionRoute} ${it.toolchanger?.available}" })
    }

    /**
     * Written by the tests, byTag and click; read only by waitFor.
     */
    private var activityRoot: View? = null
    private var vm: app.core.AuthStateViewModel? = null

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Tags whose suffix is not an integer are dropped by toIntOrNull, so spoolman-row-12 yields 12
     * and spoolman-row-abc is skipped.
     */
    private fun rowIds(root: View, prefix: String): List<Int> =
        nodes(root).mapNotNull { tag(it)?.takeIf { t -> t.startsWith(prefix) }?.removePrefix(prefix)?.toIntOrNull() }

    /**
     * first throws NoSuchElementException if a row has no text starting with #.
     */
    private fun rowTitles(root: View): List<String> = nodes(root).filter { tag(it)?.startsWith("spoolman-row-") == true }
        .map { row -> flatten(row).flatMap { texts(it) }.first { it.startsWith("#") } }

    private fun byTag(root: View, tag: String): SemanticsNode {
        activityRoot = root
        // When the tag is missing, the error lists every tag and every text on the page.
        return nodes(root).firstOrNull { tag(it) == tag } ?: throw AssertionError("no $tag in " + nodes(root).mapNotNull { tag(it) } + " " + nodes(root).flatMap { texts(it) })
    }

    /**
     * Matches a clickable merged node whose only text is exactly the given one; first throws if
     * there is none.
     */
    private fun byText(root: View, text: String): SemanticsNode =
        mergedNodes(root).first { texts(it) == listOf(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun click(root: View, node: SemanticsNode) {
        activityRoot = root
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun setText(root: View, tag: String, text: String) {
        // The tag sits on a container, so the tagged node or its first descendant that has SetText
        // receives the text.
        val field = flatten(byTag(root, tag)).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Joins nothing: each AnnotatedString in the Text property becomes one entry, and a node
     * without text gives an empty list.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /**
     * Walks the view tree depth-first and collects each Compose host without descending into it.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The merged tree (a tab is one node with its label), for finding a tab by its text. */
    private fun mergedNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { mergedNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The unmerged tree: every tagged node of the page, also inside a clickable row. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node first, then each child's subtree in order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
