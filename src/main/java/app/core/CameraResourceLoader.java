/*
 * Serves web view resource requests by fetching them from a camera with GET through one shared
 * OkHttp client and turning each result into a WebResourceResponse. Each pass of the loop in
 * shouldInterceptRequest checks the URL against the base URL and runs one call. It then follows a
 * redirect, retries a 401 with an Authorization header, or returns the body with filtered headers.
 * Every running call and every unreleased response is registered under lock, so close() from
 * another thread can cancel and close them. Once closed, any further load throws IOException.
 */
package app.core;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import app.core.dK;
import app.core.RequestBuilder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.ByteString;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CameraResourceLoader implements AutoCloseable {
    /**
     * Guarded by lock and never reset to false. It is checked both before a call starts and after
     * it returns, so a close() that happens during execute() is still noticed.
     */
    public boolean closed;
    public final String baseUrl;
    public final Credentials credentials;
    public final OkHttpClient client;
    /**
     * Guards closed, activeCalls and responses together, so close() and a running load never see
     * them half updated.
     */
    public final Object lock = new Object();
    /**
     * Calls that are executing right now, kept so that close() can cancel them.
     */
    public final LinkedHashSet<Call> activeCalls = new LinkedHashSet<>();
    /**
     * Responses received and not yet passed to releaseResponse. This includes responses whose body
     * stream was handed to the web view, so close() can close them too.
     */
    public final LinkedHashSet<Response> responses = new LinkedHashSet<>();

    public CameraResourceLoader(String baseUrl, Credentials credentials) {
        // Every loader uses CameraClients.client. close() cancels this loader's calls and closes
        // its responses, but it leaves the client itself untouched.
        OkHttpClient sharedClient = CameraClients.client;
        this.baseUrl = baseUrl;
        this.credentials = credentials;
        this.client = sharedClient;
    }

    /**
     * Loads the URL from the camera. Redirects are followed up to five times while they stay allowed
     * for the base URL; a 401 is retried with Digest or Basic authorization when credentials are set.
     */
    public final WebResourceResponse shouldInterceptRequest(final String url) throws IOException {
        Credentials creds = this.credentials;
        String u = url;
        // redirects counts across the whole load. digestAttempts counts authorization retries for
        // the current URL only, and a redirect resets it.
        int redirects = 0;
        int digestAttempts = 0;
        String authorizationHeader = null;
        // The URL is checked again on every pass. If the first URL is not allowed, the loop never
        // runs and the method returns the 403 at the end.
        while (AgentChecks.isUrlAllowed(this.baseUrl, u)) {
            RequestBuilder requestBuilder = new RequestBuilder(5);
            requestBuilder.url(u);
            requestBuilder.method("GET", null);
            if (authorizationHeader != null) {
                requestBuilder.header("Authorization", authorizationHeader);
            }
            Request request = requestBuilder.build();
            Call call = this.client.newCall(request);
            // The call is registered before execute(), so a close() that runs during the request
            // cancels it. If the loader is already closed, no network request is made.
            synchronized (this.lock) {
                if (this.closed) {
                    throw new IOException("Camera closed");
                }
                this.activeCalls.add(call);
            }
            Response response;
            try {
                response = call.execute();
            } catch (Exception e) {
                synchronized (this.lock) {
                    this.activeCalls.remove(call);
                }
                throw e;
            }
            // If close() ran while execute() was in flight, it could not have seen this response.
            // The response is therefore closed here before the exception is thrown.
            synchronized (this.lock) {
                this.activeCalls.remove(call);
                if (this.closed) {
                    response.close();
                    throw new IOException("Camera closed");
                }
                this.responses.add(response);
            }
            if (300 <= response.code() && response.code() < 400) {
                String locationHeader = response.header("Location");
                HttpUrl resolved;
                // A relative Location is resolved against the URL of the request that was sent. A
                // missing or unparseable Location gives null, and the load then ends as blocked.
                if (locationHeader != null && (resolved = response.request().url().resolve(locationHeader)) != null) {
                    u = resolved.toString();
                } else {
                    u = null;
                }
                releaseResponse(response);
                // Follows up to five redirects. For example, on the sixth redirect redirects
                // becomes 6, the check 6 <= 5 fails, and a 403 is returned. Authorization is
                // dropped, so the new URL has to send its own challenge.
                if (u != null && ++redirects <= 5 && AgentChecks.isUrlAllowed(this.baseUrl, u)) {
                    digestAttempts = 0;
                    authorizationHeader = null;
                    continue;
                }
                // A blocked redirect is returned to the web view as a 403 with an empty body
                // instead of being thrown.
                return new WebResourceResponse("text/plain", "utf-8", 403, "Blocked", dK.g, new ByteArrayInputStream(new byte[0]));
            }
            if (response.code() == 401) {
                String username = creds != null ? creds.username : null;
                // At most two authorization retries are made per URL. Without a non-empty
                // username, the 401 falls through and is returned to the web view as it is.
                if (username != null && username.length() != 0 && digestAttempts < 2) {
                    List<String> challengeHeaders = response.headers().values("WWW-Authenticate");
                    // The first challenge that yields a Digest authorization wins.
                    String resolvedAuth = null;
                    for (String header : challengeHeaders) {
                        resolvedAuth = AppUtils.buildDigestAuthorization(header, request.url(), creds, UUID.randomUUID().toString(), 0, 16);
                        if (resolvedAuth != null) {
                            break;
                        }
                    }
                    if (resolvedAuth == null) {
                        boolean hasBasic = false;
                        for (String header : challengeHeaders) {
                            if (StringsKt.startsWith(header, "Basic ", true)) {
                                hasBasic = true;
                                break;
                            }
                        }
                        if (hasBasic) {
                            // Basic credentials are username:password encoded as UTF-8 and then
                            // base64. For example, "ab" and "cd" give "Basic YWI6Y2Q=".
                            byte[] bytes = (creds.username + ":" + creds.password).getBytes(Charsets.UTF_8);
                            resolvedAuth = "Basic ".concat(ByteString.of(bytes).base64());
                        }
                    }
                    // This is assigned even when it is null. In that case no retry happens and the
                    // 401 response is returned below.
                    authorizationHeader = resolvedAuth;
                    if (resolvedAuth != null) {
                        // The first retry with a built header is always made.
                        if (digestAttempts == 0) {
                            releaseResponse(response);
                            digestAttempts++;
                            continue;
                        }
                        // A second attempt is only made when the server reports a stale nonce.
                        boolean isStaleTrue = false;
                        for (String header : challengeHeaders) {
                            if (StringsKt.contains(header, "stale=true", true)) {
                                isStaleTrue = true;
                                break;
                            }
                        }
                        // Without a stale nonce, a second 401 is returned to the web view instead
                        // of retrying again.
                        if (isStaleTrue) {
                            releaseResponse(response);
                            digestAttempts++;
                            continue;
                        }
                    }
                }
            }
            ResponseBody body = response.body();
            if (body == null) {
                releaseResponse(response);
                // The response is released before throwing, so it does not stay registered.
                throw new IOException("Empty camera response");
            }
            MediaType mediaType = body.contentType();
            InputStream bodyStream = body.byteStream();
            // The response stays in responses while the web view reads the stream, so close() can
            // still close it.
            ReleasingInputStream stream = new ReleasingInputStream(this, response, bodyStream);
            // For example, "text/html; charset=utf-8" gives the mime type "text/html" and the
            // encoding "UTF-8". A body with no content type becomes application/octet-stream with
            // no encoding.
            String mimeType = mediaType != null ? Utils.joinThree(mediaType.type(), "/", mediaType.subtype()) : null;
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            String encoding = null;
            if (mediaType != null) {
                Charset charset = mediaType.charset((Charset) null);
                if (charset != null) {
                    encoding = charset.name();
                }
            }
            int statusCode = response.code();
            String message = response.message();
            // WebResourceResponse rejects an empty reason phrase, and responses without one (for
            // example over HTTP/2) would otherwise hit that.
            if (StringsKt.isBlank(message)) {
                message = "Camera response";
            }
            Headers headers = response.headers();
            Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
            // Names are lowercased and grouped case-insensitively, so "Vary" and "vary" share one
            // list. The TreeMap also orders the names alphabetically.
            TreeMap<String, List<String>> groupedHeaders = new TreeMap<>(comparator);
            int size = headers.size();
            for (int index = 0; index < size; index++) {
                String key = headers.name(index).toLowerCase(Locale.US);
                List<String> values = groupedHeaders.get(key);
                if (values == null) {
                    values = new ArrayList<>(2);
                    groupedHeaders.put(key, values);
                }
                values.add(headers.value(index));
            }
            // Cookies and authentication challenges are not passed on to the web view.
            Map<String, List<String>> filteredHeaders = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : groupedHeaders.entrySet()) {
                String name = entry.getKey();
                if (!StringsKt.equals(name, "Set-Cookie", true) && !StringsKt.equals(name, "WWW-Authenticate", true)) {
                    filteredHeaders.put(entry.getKey(), entry.getValue());
                }
            }
            int capacity = MapUtils.mapCapacity(filteredHeaders.size());
            Map<String, String> visibleHeaders = new LinkedHashMap<>(capacity);
            for (Map.Entry<String, List<String>> entry : filteredHeaders.entrySet()) {
                // WebResourceResponse takes one value per name, so repeated values are joined. For
                // example, ["a", "b"] becomes "a, b".
                visibleHeaders.put(entry.getKey(), ListUtils.joinToString(entry.getValue(), ", ", null, null, null, 62));
            }
            return new WebResourceResponse(mimeType, encoding, statusCode, message, visibleHeaders, stream);
        }
        // Reached when the URL is not allowed for the base URL.
        return new WebResourceResponse("text/plain", "utf-8", 403, "Blocked", dK.g, new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public final void close() {
        // Everything happens under lock, so a load cannot register a new call or response in the
        // middle. Closing the responses also ends body streams already handed to the web view.
        synchronized (this.lock) {
            this.closed = true;
            for (Call call : this.activeCalls) {
                call.cancel();
            }
            this.activeCalls.clear();
            for (Response response : this.responses) {
                response.close();
            }
            this.responses.clear();
        }
    }

    /**
     * Unregisters the response under lock but closes it outside the lock. This keeps the network
     * close from holding up other threads.
     */
    public final void releaseResponse(Response response) {
        synchronized (this.lock) {
            this.responses.remove(response);
        }
        response.close();
    }
}
