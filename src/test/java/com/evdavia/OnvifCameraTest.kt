/*
 * Drives the app's ONVIF client classes against an OnvifStandIn camera that each test starts and
 * closes through use. The first test follows one path: a raw GetDeviceInformation request,
 * profiles loaded through OnvifClient, then an ImagingClient built from the first profile's
 * namespace and token that connects, moves, stops, lists presets, sets brightness and reads the
 * stream URI. The second builds an ImagingClient with a wrong password and expects connect to
 * throw.
 */
package com.evdavia

import app.core.Credentials
import app.core.ErrorKind
import app.core.ImagingClient
import app.core.OnvifClient
import app.core.OnvifConfig
import app.core.OnvifException
import app.core.RequestInfo
import app.core.SpaceKind
import app.core.ValueProvider
import app.core.getStreamUriCoroutine
import com.evdavia.standins.OnvifStandIn
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The camera job through the app's own ONVIF client, against the ONVIF camera stand-in. */
class OnvifCameraTest {
    private val login = Credentials("admin", "secret")
    /**
     * Passed as the ValueProvider of move and applySettings; it yields true on every call.
     */
    private val always = ValueProvider { true }

    @Test
    fun connectsMovesAdjustsImagingAndGetsTheStream() = runBlocking {
        OnvifStandIn("admin", "secret").start().use { camera ->
            val endpoint = camera.deviceServiceUrl
            val onvif = OnvifClient(endpoint, login)
            val info = onvif.sendRequest(endpoint, "http://www.onvif.org/ver10/device/wsdl", "GetDeviceInformation", "")
            assertEquals("PTZ-1", info.childText("Model"))
            val profile = onvif.loadProfiles(null).first()

            val cam = ImagingClient(OnvifConfig(endpoint, profile.namespace, profile.token), login)
            val caps = cam.connect()
            assertNull(caps.message)
            assertEquals(SpaceKind.CONTINUOUS, caps.ptz!!.panTilt.kind)
            assertNotNull(caps.imaging)

            // The GetStatus read right after must show a positive pan x and PanTilt MOVING, so the
            // camera stays moving until stop sets it back to IDLE.
            cam.move(RequestInfo(1, 0, 0), always)
            val moving = cam.sendProfileRequest("GetStatus", "", false)
            assertTrue(moving.children("PanTilt").first().attributes.getValue("x").toDouble() > 0.0)
            assertEquals("MOVING", moving.children("MoveStatus").first().childText("PanTilt"))
            cam.stop()
            assertEquals("IDLE", cam.sendProfileRequest("GetStatus", "", false).children("MoveStatus").first().childText("PanTilt"))
            assertEquals(listOf("1"), cam.loadPresets().map { it.token })

            val imaging = cam.applySettings(linkedMapOf("Brightness" to "60"), always)
            assertEquals(60.0, imaging.values.getValue("Brightness").toDouble(), 0.0)

            // The expected URI takes the endpoint's host and port, so it matches whatever port the
            // camera started on.
            assertEquals("rtsp://${URI(endpoint).authority}/stream1", getStreamUriCoroutine(onvif, profile))
        }
    }

    @Test
    fun aWrongPasswordFailsTheConnectionAsALoginError() = runBlocking {
        OnvifStandIn("admin", "secret").start().use { camera ->
            val cam = ImagingClient(OnvifConfig(camera.deviceServiceUrl, "http://www.onvif.org/ver20/media/wsdl", "profile_1"), Credentials("admin", "wrong"))
            // If connect returns, fail ends the test; an exception other than OnvifException
            // escapes the catch and fails it too.
            try {
                cam.connect()
                fail("connected with a wrong password")
            } catch (e: OnvifException) {
                assertEquals(ErrorKind.INVALID, e.kind)
                assertEquals("摄像头用户名或密码错误", e.message)
            }
        }
    }
}
