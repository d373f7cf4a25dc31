// The bed mesh page's chrome client: the page runs in one window with no dialogs of its own, and a page that stops
// answering ends the chart with its message.
package app.core;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class BedMeshChromeClient extends WebChromeClient {
    public final WebRenderBridge bridge;

    public BedMeshChromeClient(WebRenderBridge bridge) {
        this.bridge = bridge;
    }

    /** A script dialog from the page is refused (the chart page shows none of its own). */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }

    /** The page's script hangs: the chart ends with an error rather than waiting. */
    @Override
    public final boolean onJsTimeout() {
        this.bridge.reportError("床网图表脚本无响应");
        return false;
    }
}
