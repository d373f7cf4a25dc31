package com.evdavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.core.AttestedAliasManager;
import app.core.CloudConfig;
import app.core.CloudSessionManager;
import app.core.CodedStateException;
import com.evdavia.standins.CloudStandIn;
import com.evdavia.standins.StandInTls;
import java.io.File;
import kotlin.Unit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cloud API through the app's own HTTP path (CloudSessionManager.sendRequest on the shared
 * AgentChecks client), against the https cloud stand-in on 127.0.0.1. No session is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudHttpTest {
    private CloudStandIn cloud;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Trust the stand-in's certificate before the app builds its OkHttp client.
        File trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"));
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        javax.net.ssl.SSLContext.setDefault(StandInTls.get().clientContext());
        cloud = new CloudStandIn().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        cloud.close();
    }

    /**
     * The two lambdas are a callback that does nothing and a supplier that always returns null, so
     * no session or assertion backs these requests.
     */
    private CloudSessionManager manager(String baseUrl) {
        return new CloudSessionManager(context, new CloudConfig(baseUrl, "Robolectric", "Android 15"),
                new AttestedAliasManager(context), () -> Unit.INSTANCE, () -> null);
    }

    @Test
    public void fetchesTheLatestReleaseJsonFromTheLoopbackCloud() {
        JSONObject answer = manager(cloud.getBaseUrl())
                .sendRequest("GET", "/api/v3/android-releases/latest", null, null, false);

        JSONObject release = answer.optJSONObject("release");
        assertEquals("rel-1", release.optString("id"));
        assertEquals(56, release.optInt("versionCode"));
        assertEquals("0.0.56", release.optString("versionName"));
    }

    @Test
    public void anErrorAnswerCarriesTheServersDetailAndStatus() {
        // A 404 answer surfaces as the exception's code, and the server's detail string
        // "release_not_found" becomes its message.
        CodedStateException error = assertThrows(CodedStateException.class, () -> manager(cloud.getBaseUrl())
                .sendRequest("GET", "/api/v3/android-releases/missing/apk", null, null, false));

        assertEquals(404, error.code);
        assertEquals("release_not_found", error.getMessage());
    }

    @Test
    public void nothingIsSentOutsideTheConfiguredHttpsOrigin() {
        // The same loopback server addressed over plain http is refused before any request.
        String plain = cloud.getBaseUrl().replaceFirst("^https", "http");
        IllegalStateException notHttps = assertThrows(IllegalStateException.class,
                () -> manager(plain).sendRequest("GET", "/api/v3/legal/current", null, null, false));
        assertEquals("Cloud URL must use the configured HTTPS origin", notHttps.getMessage());
        // A path starting with "//" would name another host.
        assertThrows(IllegalArgumentException.class, () -> manager(cloud.getBaseUrl())
                .sendRequest("GET", "//evil.example/api/v3/legal/current", null, null, false));

        assertEquals(0, cloud.requestCount());
    }
}
