/*
 * Turns Moonraker JSON-RPC websocket messages into RealtimeMessage values and converts an HTTP or
 * websocket base URL into the server's /websocket endpoint. parseMessage checks for an error
 * first, then status notifications, then other notify_ methods, then the subscription response,
 * and returns null for anything else. Malformed notifications come back as a ClosedEvent, while a
 * malformed subscription response throws. toWebSocketUrl maps http to ws and https to wss, keeps
 * ws and wss, and rejects every other scheme.
 */
package app.core;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Lazy;

public abstract class MoonrakerRealtime {

    /**
     * The lazy value is built from MoonrakerClientProvider.moonrakerRealtimeHttpClientRef the
     * first time it is read, not when the class loads.
     */
    public static final Lazy lazyParser = LazyUtils.lazyOf(MoonrakerClientProvider.moonrakerRealtimeHttpClientRef);

    /**
     * The detail text is appended to a fixed prefix and wrapped in an IllegalStateException inside
     * the ClosedEvent.
     */
    public static final ClosedEvent malformedError(String str) {
        return new ClosedEvent(new IllegalStateException("Malformed Moonraker realtime message: ".concat(str)));
    }

    /**
     * Any message with an "error" key becomes a ClosedEvent, even if it also has a method or a
     * result.
     */
    public static RealtimeMessage parseMessage(JSONObject jsonObject) {
        if (!jsonObject.has("error")) {
            String method = jsonObject.optString("method");
            if (ProfileInstallerUtils.safeEquals(method, "notify_status_update")) {
                JSONArray params = jsonObject.optJSONArray("params");
                if (params == null) {
                    return MoonrakerRealtime.malformedError("status notification is missing params");
                }
                // params[0] must be a JSON object, and params[1] must be a finite number. For
                // example, [{...}, 12.5] yields StatusMessage(payload, false, 12.5), while a NaN
                // or a string eventtime yields a malformed ClosedEvent.
                JSONObject statusPayload = params.optJSONObject(0);
                if (statusPayload == null) {
                    return MoonrakerRealtime.malformedError("status notification is missing a status payload");
                }
                Object opt = params.opt(1);
                Number number = opt instanceof Number ? (Number) opt : null;
                if (number != null && !Double.isInfinite(number.doubleValue()) && !Double.isNaN(number.doubleValue())) {
                    return new StatusMessage(statusPayload, false, Double.valueOf(number.doubleValue()));
                }
                return MoonrakerRealtime.malformedError("status notification is missing a valid eventtime");
            }
            ProfileInstallerUtils.checkNotNull(method);
            // A missing or blank method never counts as a notification. The prefix check passes
            // false, and any method beginning with notify_ other than status updates is wrapped
            // with its params, or with an empty array when params is absent.
            if (!StringUtils.isBlank(method) && TextUtils2.startsWith(method, "notify_", false)) {
                JSONArray params = jsonObject.optJSONArray("params");
                if (params == null) {
                    params = new JSONArray();
                }
                return new JsonNotification(method, params);
            }
            if (jsonObject.has("result") || jsonObject.has("id")) {
                // A response whose id is not 1 throws here instead of returning a ClosedEvent, so
                // callers must be ready to catch it.
                if (!ProfileInstallerUtils.safeEquals(jsonObject.opt("id"), 1)) {
                    throw new IllegalArgumentException("invalid realtime subscription response id");
                }
                JSONObject result = jsonObject.optJSONObject("result");
                if (result == null) {
                    throw new IllegalStateException("realtime subscription response is missing result");
                }
                JSONObject status = result.optJSONObject("status");
                if (status == null) {
                    throw new IllegalStateException("realtime subscription response is missing result.status");
                }
                // Unlike in notifications, the eventtime is optional here: a missing value
                // defaults to NaN, and NaN or an infinite value is stored as null.
                double eventTime = result.optDouble("eventtime", Double.NaN);
                Double doubleValue = Double.valueOf(eventTime);
                Double eventTimeValue = !Double.isInfinite(eventTime) && !Double.isNaN(eventTime) ? doubleValue : null;
                return new StatusMessage(status, true, eventTimeValue);
            }
            return null;
        }
        JSONObject errorObject = jsonObject.optJSONObject("error");
        Object code = errorObject != null ? errorObject.opt("code") : null;
        Object messageValue = null;
        // A JSON null message is turned into a Java null, so the text "null" never reaches
        // ErrorPayload. For example, {"error":{"code":-32601,"message":null}} gives a code of
        // -32601 and a null message. If "error" is not an object, both are null.
        if (errorObject != null && (messageValue = errorObject.opt("message")) != null && messageValue.equals(JSONObject.NULL)) {
            messageValue = null;
        }
        String message = messageValue != null ? messageValue.toString() : null;
        ErrorPayload error = new ErrorPayload(code, message);
        return new ClosedEvent(error);
    }

    public static String toWebSocketUrl(String baseUrl) throws URISyntaxException {
        ProfileInstallerUtils.checkNotNullParameter(baseUrl, "baseUrl");
        URI uri = new URI(StringUtils.trim(baseUrl).toString());
        String scheme = uri.getScheme();
        String str = null;
        if (scheme != null) {
            str = scheme.toLowerCase(Locale.ROOT);
            ProfileInstallerUtils.requireNonNullNamed(str, "toLowerCase(...)");
        }
        if (str != null) {
            // Stays null for any scheme other than ws, wss, http and https
            String webSocketScheme = null;
            // The hash comparisons form a string switch over the lowercased scheme, and each match
            // is confirmed with equals before a websocket scheme is chosen.
            int hashCode = str.hashCode();
            if (hashCode != 3804) {
                if (hashCode != 118039) {
                    if (hashCode != 3213448) {
                        if (hashCode == 99617003 && str.equals("https")) {
                            webSocketScheme = "wss";
                        }
                    } else if (str.equals("http")) {
                        webSocketScheme = "ws";
                    }
                } else if (str.equals("wss")) {
                    String rawScheme = uri.getScheme();
                    ProfileInstallerUtils.requireNonNullNamed(rawScheme, "getScheme(...)");
                    webSocketScheme = rawScheme.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.requireNonNullNamed(webSocketScheme, "toLowerCase(...)");
                }
            } else if (str.equals("ws")) {
                String rawScheme = uri.getScheme();
                ProfileInstallerUtils.requireNonNullNamed(rawScheme, "getScheme(...)");
                webSocketScheme = rawScheme.toLowerCase(Locale.ROOT);
                ProfileInstallerUtils.requireNonNullNamed(webSocketScheme, "toLowerCase(...)");
            }
            if (webSocketScheme != null) {
                String rawAuthority = uri.getRawAuthority();
                // A URI with a scheme but no authority, such as "http:/path", is rejected here.
                if (rawAuthority == null) {
                    throw new IllegalStateException("Moonraker URL must include a host");
                }
                String rawPath = uri.getRawPath();
                // Trailing slashes are removed so that "/moon/" and "/moon" both give
                // "/moon/websocket", and an empty or "/" path gives "/websocket". The query is
                // kept and the fragment is dropped.
                String pathPrefix = StringUtils.trimEnd(rawPath == null ? "" : rawPath, '/');
                StringBuilder sb = new StringBuilder();
                sb.append(webSocketScheme);
                sb.append("://");
                sb.append(rawAuthority);
                sb.append(pathPrefix.length() != 0 ? Utils.concatStrings(pathPrefix, "/websocket") : "/websocket");
                String query = uri.getRawQuery();
                if (query != null) {
                    sb.append('?');
                    sb.append(query);
                }
                String string = sb.toString();
                ProfileInstallerUtils.requireNonNullNamed(string, "toString(...)");
                return string;
            }
        }
        // Reached when the scheme is null or is not one of the four supported, so a bare
        // "printer.local:7125" reports that scheme in the message.
        throw new IllegalStateException(("Unsupported Moonraker URL scheme: " + uri.getScheme()).toString());
    }
}
