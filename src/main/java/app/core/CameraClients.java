// The shared HTTP client of the camera web view's resource loader (CameraResourceLoader): it follows no redirects itself, since the
// loader follows each one only while it stays allowed for the camera's base URL.
package app.core;

import okhttp3.OkHttpClient;

public final class CameraClients {
    public static final OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build();

    private CameraClients() {
    }
}
