// The config editor page's web client: it serves only the app's assets under the editor's own folder, keeps the main
// frame on the editor page, and ends the editor with its message (the destroyer's one error report) when a load fails.
package app.core;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebResourceErrorCompat;
import androidx.webkit.WebViewClientCompat;

import java.util.List;

public final class EditorWebClient extends WebViewClientCompat {
    public static final String PAGE = "https://appassets.androidplatform.net/assets/configeditor/index.html";
    public final WebAssetHandler assets;
    public final List<String> allowedPrefixes;
    public final WebViewDestroyer lifecycle;

    public EditorWebClient(WebAssetHandler assets, List<String> allowedPrefixes, WebViewDestroyer lifecycle) {
        this.assets = assets;
        this.allowedPrefixes = allowedPrefixes;
        this.lifecycle = lifecycle;
    }

    private boolean allowed(String url) {
        for (String prefix : this.allowedPrefixes) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a(WebView view, WebResourceRequest request, WebResourceErrorCompat error) {
        if (request.isForMainFrame() || allowed(request.getUrl().toString())) {
            this.lifecycle.reportError("配置编辑器加载失败");
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        if (request.isForMainFrame() || allowed(request.getUrl().toString())) {
            this.lifecycle.reportError("配置编辑器资源不可用");
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (handler != null) {
            handler.cancel();
        }
        this.lifecycle.reportError("配置编辑器安全连接失败");
    }

    /** The dead view can't be used again: the editor ends and the view is torn down (true keeps the app alive). */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        this.lifecycle.reportError("配置编辑器渲染进程已停止");
        if (view instanceof OfflineWebView) {
            this.lifecycle.destroyWebView((OfflineWebView) view, true);
        }
        return true;
    }

    /** Only the editor's own assets are answered; everything else gets the empty refusal. */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request == null ? null : request.getUrl();
        if (url == null || !allowed(url.toString())) {
            return LazyUtils.emptyResponse();
        }
        WebResourceResponse response = this.assets.resolve(url);
        return response == null ? LazyUtils.emptyResponse() : response;
    }

    /** The main frame stays on the editor page; any other navigation is refused. */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (request.isForMainFrame()) {
            boolean page = url.equals(PAGE);
            if (!page) {
                this.lifecycle.reportError("配置编辑器拒绝了外部页面");
            }
            return !page;
        }
        return !allowed(url);
    }
}
