// The WebView asset loader (androidx.webkit's WebViewAssetLoader, not served): answers requests on the matchers' host and
// paths from the app's assets (the bed-mesh and config-editor pages). AssetPathHandler is its path matcher, ContextHolder its
// assets path handler.
package app.core;

import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class WebAssetHandler {
    private final List<AssetPathHandler> matchers;

    public WebAssetHandler(List<AssetPathHandler> matchers) {
        this.matchers = matchers;
    }

    /** The asset answering url, or null when no matcher takes it (WebView then loads it itself unless the client blocks it). */
    public final WebResourceResponse resolve(Uri url) {
        for (AssetPathHandler matcher : matchers) {
            // Only https on the matcher's host, under its path.
            if (!"https".equals(url.getScheme()) || !matcher.host.equals(url.getAuthority())) {
                continue;
            }
            String path = url.getPath();
            if (path == null || !path.startsWith(matcher.path)) {
                continue;
            }
            WebResourceResponse response = openAsset(matcher.handler, path.replaceFirst(matcher.path, ""));
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    /** The asset at path (relative to the assets root), with its MIME type; an empty response when it can't be opened. */
    private static WebResourceResponse openAsset(ContextHolder handler, String path) {
        String assetPath = path.startsWith("/") ? path.substring(1) : path;
        try {
            InputStream stream = handler.service.context.getAssets().open(assetPath, AssetManager.ACCESS_STREAMING);
            if (assetPath.endsWith(".svgz")) {
                stream = new GZIPInputStream(stream);
            }
            return new WebResourceResponse(guessMimeType(assetPath), null, stream);
        } catch (IOException e) {
            Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
            return new WebResourceResponse(null, null, null);
        }
    }

    private static String guessMimeType(String path) {
        int dot = path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        switch (extension) {
            case "js":
            case "mjs":
                return "text/javascript";
            case "html":
            case "htm":
                return "text/html";
            case "css":
                return "text/css";
            case "json":
                return "application/json";
            case "svg":
            case "svgz":
                return "image/svg+xml";
            case "wasm":
                return "application/wasm";
            default:
                String guessed = URLConnection.guessContentTypeFromName(path);
                return guessed == null ? "text/plain" : guessed;
        }
    }
}
