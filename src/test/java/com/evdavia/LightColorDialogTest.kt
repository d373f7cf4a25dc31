package com.evdavia

// The control panel's light colour dialog (ProfileInstallerUtils.showColorDialog), composed as ControlCardUi composes it, with
// ControlCardUi's actions (StateSetterTask3) over a printer session store.

import android.os.Handler
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.Base
import app.core.Connection
import app.core.LightingColor
import app.core.LightingComponent
import app.core.PinType
import app.core.PrinterController
import app.core.ProfileInstallerUtils
import app.core.StateSetterTask3
import app.core.UiComposer
import app.core.ValueProvider
import app.core.initialPrinterSessionState
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tap on the dialog's colour wheel picks a colour, which is kept as the light's colour (the control card preferences' lightColors). */
@RunWith(RobolectricTestRunner::class)
class LightColorDialogTest {
    @Before
    fun setUp() {
        // See MainNavigationTest: AndroidUiDispatcher.Main may be left marked scheduled by an earlier test.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Every window's root view: the activity's and the dialog's. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /** The colour wheel's node and the compose view it sits in, once laid out. */
    private fun wheel(): Pair<ViewRootForTest, SemanticsNode>? {
        for (root in windows().flatMap { roots(it) }) {
            root.measureAndLayoutForTest()
            val node = flatten(root.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("颜色圆盘") }
            if (node != null && node.size.width > 0) return root to node
        }
        return null
    }

    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    @Test
    fun aColourPickedOnTheWheelIsKeptAsTheLightsColour() {
        val connection = Connection(initialPrinterSessionState())
        val actions = PrinterController(connection, null)
        val light = LightingComponent("led chamber", PinType.LED)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        assertNull(connection.currentState().controlCardPreferences.lightColors["led chamber"])

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ProfileInstallerUtils.showColorDialog(light, Base.fallbackColor, true, true, false, ValueProvider { Unit },
                StateSetterTask3(scope, actions, light, 0), StateSetterTask3(scope, actions, light, 1), UiComposer.of(currentComposer), 0)
        }
        runUntil { wheel() != null }
        val found = wheel()
        assertNotNull("no colour wheel", found)
        val (root, node) = found!!

        // A tap right of the centre, at 0.8 of the radius: hue 0 (red) at saturation 0.8, full brightness.
        val bounds = node.boundsInRoot
        val x = bounds.center.x + 0.8f * minOf(bounds.width, bounds.height) / 2f
        val y = bounds.center.y
        val down = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        runUntil { connection.currentState().controlCardPreferences.lightColors["led chamber"] != null }

        val kept = connection.currentState().controlCardPreferences.lightColors["led chamber"] as LightingColor?
        assertNotNull("no colour kept", kept)
        assertEquals(1.0, kept!!.red, 0.02)
        assertEquals(0.2, kept.green, 0.05)
        assertEquals(0.2, kept.blue, 0.05)
        assertTrue(kept.red > kept.green)
    }
}
