/*
 * Checks pure rules in plain JUnit, with no Robolectric runner: the digest authorization builder
 * against fixed challenges, SemVer ordering and its pattern, origin matching for camera URLs, and
 * the replay decisions of CloudCodec.runWithRefresh. refresh wraps runWithRefresh in runBlocking,
 * replays a 401 by default and treats IOException as an uncertain failure. thrown captures
 * whatever a block throws, so assertSame can check that the original exception object comes out
 * unchanged.
 */
package com.evdavia

import app.core.AgentChecks
import app.core.AppUtils
import app.core.CloudCodec
import app.core.CodedStateException
import app.core.Credentials
import app.core.RecoveryPolicy
import app.core.SemVer
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** Rules the jobs rest on, in plain JUnit: digest answers, version order, origins, the refresh replay. */
class RulesTest {
    /**
     * The request URL passed to every digest call below.
     */
    private val url = "http://127.0.0.1:8080/dir/index.html".toHttpUrl()

    @Test
    fun digestAnswersMatchThePublishedExamplesAndUnanswerableChallengesGetNone() {
        // RFC 2617 section 3.5 (MD5); bit 4 of the mask fixes the nonce count at 1.
        val md5 = AppUtils.buildDigestAuthorization(
            "Digest realm=\"testrealm@host.com\", qop=\"auth,auth-int\", nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\", opaque=\"5ccc069c403ebaf9f0171e9517f40e41\"",
            url, Credentials("Mufasa", "Circle Of Life"), "0a4f113b", 7, 16,
        )!!
        // Substring checks leave the order of the header's parameters free.
        assertTrue(md5, md5.contains("response=\"6629fae49393a05397450978507c4ef1\""))
        assertTrue(md5, md5.contains("nc=00000001"))
        assertTrue(md5, md5.contains("opaque=\"5ccc069c403ebaf9f0171e9517f40e41\""))
        // RFC 7616 section 3.9.1 (SHA-256).
        val sha = AppUtils.buildDigestAuthorization(
            "Digest realm=\"http-auth@example.org\", qop=\"auth, auth-int\", algorithm=SHA-256, nonce=\"7ypf/xlj9XXwfDPEoM4URrv/xwf94BcCAzFZH4GiTo0v\", opaque=\"FQhe/qaU925kfnzjCev0ciny7QMkPqMAFRtzCUYo5tdS\"",
            url, Credentials("Mufasa", "Circle of Life"), "f2/zT7a97P5mCZAqUtFGxw3td/Y9RiamEgwkNzqdDMAA", 1, 0,
        )!!
        assertTrue(sha, sha.contains("response=\"753927fa0e85d155564e2e272a28d1802ca10daf4496794697cf8db5856cb6c1\""))

        val creds = Credentials("admin", "pw")
        // A non-Digest challenge yields null rather than an exception.
        assertNull(AppUtils.buildDigestAuthorization("Basic realm=\"cam\"", url, creds, "c", 1, 0))
        // A qop that offers only auth-int gets no answer, while the earlier challenges, which also
        // offer auth, did.
        assertNull(AppUtils.buildDigestAuthorization("Digest realm=\"cam\", nonce=\"n\", qop=\"auth-int\"", url, creds, "c", 1, 0))
        // MD5 and SHA-256 get answers above; SHA-512 gets none.
        assertNull(AppUtils.buildDigestAuthorization("Digest realm=\"cam\", nonce=\"n\", algorithm=SHA-512", url, creds, "c", 1, 0))
        // Without a nonce there is no header.
        assertNull(AppUtils.buildDigestAuthorization("Digest realm=\"cam\"", url, creds, "c", 1, 0))
    }

    @Test
    fun versionsCompareNumericallyPartByPart() {
        // Compared numerically, 10 is above 9; compared as text it would be below.
        assertTrue(SemVer(1, 10, 0) > SemVer(1, 9, 9))
        assertTrue(SemVer(2, 0, 0) > SemVer(1, 99, 99))
        assertTrue(SemVer(1, 2, 3) < SemVer(1, 2, 10))
        assertEquals(0, SemVer(1, 2, 3).compareTo(SemVer(1, 2, 3)))
        assertTrue(SemVer.VERSION_REGEX.matches("1.20.3"))
        // Leading zeros are refused, and so are versions with only two parts.
        assertFalse(SemVer.VERSION_REGEX.matches("01.2.3"))
        assertFalse(SemVer.VERSION_REGEX.matches("1.2"))
    }

    @Test
    fun cameraResourcesAreAllowedOnlyFromTheCamerasOwnOrigin() {
        val camera = "http://192.0.2.10/onvif/device_service"
        // Scheme, host and port all match once :80 is read as http's default port.
        assertTrue(AgentChecks.isUrlAllowed(camera, "http://192.0.2.10:80/snapshot.png"))
        // Any difference in port, scheme or host, or a scheme that is not http or https, refuses
        // the resource.
        assertFalse(AgentChecks.isUrlAllowed(camera, "http://192.0.2.10:8080/snapshot.png"))
        assertFalse(AgentChecks.isUrlAllowed(camera, "https://192.0.2.10/snapshot.png"))
        assertFalse(AgentChecks.isUrlAllowed(camera, "http://192.0.2.11/snapshot.png"))
        assertFalse(AgentChecks.isUrlAllowed(camera, "rtsp://192.0.2.10/stream1"))
        // With no camera URL, nothing is allowed.
        assertFalse(AgentChecks.isUrlAllowed(null, camera))
    }

    // By default the predicates CloudSessionManager.sendAuthorizedRequest passes: a 401 is replayed,
    // a transport failure (IOException) is uncertain.
    private fun <T> refresh(
        policy: RecoveryPolicy,
        block: suspend () -> T,
        shouldReplay: (Throwable) -> Boolean = { it is CodedStateException && it.code == 401 },
        replay: suspend () -> T,
    ): T = runBlocking {
        // Argument order: the first attempt, the replay, the replay rule, then the
        // uncertain-failure rule.
        CloudCodec.runWithRefresh(policy, block, replay, shouldReplay, { it is IOException })
    }

    @Test
    fun aRejectedAuthorizationIsReplayedOnceAndNothingElseIs() {
        var replays = 0
        // The first attempt throws 401, so the replay runs once and returns "second", which leaves
        // replays at 1.
        assertEquals("second", refresh(RecoveryPolicy.REFRESH_AND_REPLAY, { throw CodedStateException(401, "expired") }) { replays++; "second" })
        assertEquals(1, replays)

        // The replay's own 401 is not replayed again.
        val again = CodedStateException(401, "again")
        // The replay runs (replays becomes 2) and throws its own 401, which comes out as it is.
        assertSame(again, thrown { refresh(RecoveryPolicy.REFRESH_AND_REPLAY, { throw CodedStateException(401, "expired") }) { replays++; throw again } })
        assertEquals(2, replays)

        val forbidden = CodedStateException(403, "forbidden")
        // A 403 fails the default replay rule, so the original exception comes out and the replay
        // does not run.
        assertSame(forbidden, thrown { refresh(RecoveryPolicy.REFRESH_AND_REPLAY, { throw forbidden }) { replays++ } })
        val expired = CodedStateException(401, "expired")
        assertSame(expired, thrown { refresh(RecoveryPolicy.FAIL_WITHOUT_REPLAY, { throw expired }) { replays++ } })
        // A transport failure (the request may have reached the server) and a cancellation are
        // never replayed, even where the replay rule would accept them.
        for (error in listOf(IOException("reset"), CancellationException("cancelled"))) {
            // The replay rule accepts everything here, so only the uncertain-failure rule and the
            // cancellation handling keep these from being replayed.
            assertSame(error, thrown { refresh(RecoveryPolicy.REFRESH_AND_REPLAY, { throw error }, { true }) { replays++ } })
        }
        // Still 2: none of the calls after the second replay ran their replay.
        assertEquals(2, replays)
    }

    private fun thrown(block: () -> Any?): Throwable {
        try {
            block()
        } catch (e: Throwable) {
            return e
        }
        // fail() throws AssertionError itself; the throw after it only gives the function an end
        // that needs no return value.
        fail("nothing thrown")
        throw AssertionError()
    }
}
