package com.evdavia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.core.AgentChecks;
import app.core.AttestedAliasManager;
import app.core.CloudConfig;
import app.core.CloudSessionManager;
import app.core.CompletedState;
import app.core.FailedState;
import app.core.ModelInfo;
import app.core.ModelSource;
import app.core.SingletonComponent;
import com.evdavia.standins.CloudStandIn;
import com.evdavia.standins.StandInTls;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app update: a newer release published on the cloud stand-in is what the app's release
 * client reads as the latest, and AppUpdateForegroundService downloads its file (through
 * DownloadUpdate, with the app-access token) with a progress notification, checks size and
 * SHA-256, and ends with the file in place for the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private CloudStandIn cloud;
    private Context context;
    /**
     * Holds every service a test starts, so tearDown can destroy each one even when an assertion
     * fails part-way.
     */
    private final java.util.List<ServiceController<AppUpdateForegroundService>> services = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        File trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"));
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        javax.net.ssl.SSLContext.setDefault(StandInTls.get().clientContext());
        TestAndroidKeyStore.install();
        cloud = new CloudStandIn().start();
        // The app reads its cloud address from this system property; tearDown clears it so it
        // cannot leak into a later test.
        System.setProperty("evdavia.cloud.baseUrl", cloud.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The services end as the system would end them, and FileProvider's static cache of each authority's roots,
        // which names this test's files directory, is cleared for the next test of the same sandbox.
        for (ServiceController<AppUpdateForegroundService> service : services) service.destroy();
        // sCache is private, so it is reached by reflection, and it is static, so it outlives this
        // test's application unless cleared.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        System.clearProperty("evdavia.cloud.baseUrl");
        cloud.close();
    }

    /** The app's access manager, begun behind the access check: its cloud address and token go with the download. */
    private ModelSource grantedAccess() throws Exception {
        ModelSource access = SingletonComponent.of(context).instanceManagerProvider.get().getModelSource();
        // BehindAccessCheck is a Kotlin object, reached from Java through INSTANCE; entering it
        // leaves the access source holding a token the download can send.
        BehindAccessCheck.INSTANCE.enter(access);
        return access;
    }

    private ModelInfo latestRelease() throws Exception {
        // The two lambdas satisfy the manager's callbacks: one does nothing and returns Unit, and
        // the other supplies a null assertion, since the release query is made without app access.
        CloudSessionManager manager = new CloudSessionManager(context, new CloudConfig(cloud.getBaseUrl(), "Robolectric", "Android 15"),
                new AttestedAliasManager(context), () -> Unit.INSTANCE, () -> null);
        JSONObject answer = manager.sendRequest("GET", "/api/v3/android-releases/latest", null, null, false);
        // Only the nested "release" object is converted, so fields outside it are ignored.
        return AgentChecks.toModelInfo(answer.getJSONObject("release"));
    }

    /** Runs the service's download to its end: the IO work, then the states it posts to the main thread. */
    private static void awaitEnd(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Object state = AppUpdateForegroundService.installState.getValue();
            // CompletedState is a singleton and is compared by identity, while FailedState carries
            // a message and is matched by type. On timeout the loop simply returns, and the
            // caller's assertions report whatever state was reached.
            if (state == CompletedState.INSTANCE || state instanceof FailedState) {
                // A second idle runs the work the service posted to the main thread along with its
                // last state, such as the result notification and stopping itself.
                ShadowLooper.idleMainLooper();
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void aNewerReleaseIsFoundAndDownloadedForTheInstaller() throws Exception {
        cloud.addRelease(new JSONObject().put("id", "rel-2").put("versionCode", 57).put("versionName", "0.0.57")
                .put("channel", "stable").put("publishedAt", "2026-02-01T00:00:00Z").put("notes", "Newer stand-in release"));

        ModelInfo release = latestRelease();
        assertEquals("rel-2", release.id);
        assertEquals(57, release.versionCode);
        assertEquals("0.0.57", release.version);
        // A release read from the release API must not be classed as an agent update, so the
        // app-update path is the one exercised.
        assertFalse("a cloud release is fetched through the release API", AgentChecks.isAgentUpdate(release));

        ModelSource access = grantedAccess();
        Intent start = AppUpdateForegroundService.startIntent(context, release, access.baseUrl, access.currentAssertion());
        ServiceController<AppUpdateForegroundService> controller =
                Robolectric.buildService(AppUpdateForegroundService.class, start).create().startCommand(0, 1);
        services.add(controller);
        AppUpdateForegroundService service = controller.get();
        // The progress notification is up before a byte is fetched.
        assertNotNull(org.robolectric.Shadows.shadowOf(service).getLastForegroundNotification());

        awaitEnd(30_000);

        Object state = AppUpdateForegroundService.installState.getValue();
        assertEquals("ended in " + state + (state instanceof FailedState ? ": " + ((FailedState) state).message : ""),
                CompletedState.INSTANCE, state);
        File apk = new File(new File(service.getFilesDir(), "updates"), "update-0.0.57.apk");
        assertTrue(apk.isFile());
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // The size and digest come from the cloud's release record, so this checks the stored file
        // against what the cloud announced.
        assertEquals(release.size, bytes.length);
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned, so a
        // byte of -1 gives "ff". This matches the lowercase form the release's sha256 is compared
        // with.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        assertEquals(release.sha256, hex.toString());
        // The result notification opens the installer on the downloaded file.
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        Notification result = org.robolectric.Shadows.shadowOf(notifications).getNotification(3202);
        assertNotNull(result);
        assertNotNull(result.contentIntent);
        // The service stops itself once the file is handed over, rather than waiting to be
        // stopped.
        assertTrue(org.robolectric.Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFileThatDoesNotMatchTheReleasesDigestIsRefused() throws Exception {
        ModelInfo release = latestRelease();
        // Every occurrence of the first hex digit is swapped, so the digest always differs in at
        // least its first character. For example, "3f3a" becomes "afaa", and a digest starting
        // with 'a' has its a's turned into b's.
        String wrongDigest = release.sha256.replace(release.sha256.charAt(0), release.sha256.charAt(0) == 'a' ? 'b' : 'a');

        // Only the digest differs from the real release, so the download itself succeeds and only
        // the SHA-256 check can fail.
        ModelInfo wrong = new ModelInfo(release.id, release.versionCode, release.version, wrongDigest, release.size, null, null, null, null, null, null);
        ModelSource access = grantedAccess();
        Intent start = AppUpdateForegroundService.startIntent(context, wrong, access.baseUrl, access.currentAssertion());
        ServiceController<AppUpdateForegroundService> controller =
                Robolectric.buildService(AppUpdateForegroundService.class, start).create().startCommand(0, 1);
        services.add(controller);
        AppUpdateForegroundService service = controller.get();
        awaitEnd(30_000);

        Object state = AppUpdateForegroundService.installState.getValue();
        assertTrue(state instanceof FailedState);
        assertEquals("更新包校验失败", ((FailedState) state).message);
        File updates = new File(service.getFilesDir(), "updates");
        assertFalse(new File(updates, "update-0.0.56.apk").exists());
        assertFalse(new File(updates, "update-0.0.56.apk.part").exists());
    }
}
