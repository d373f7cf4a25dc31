/*
 * Guards a WebView that shows one bundled chart page. Requests for URLs that
 * LazyUtils.isAllowedUrl rejects get an empty response or are blocked, and allowed ones are served
 * by the WebAssetHandler. Main-frame navigation may only reach one fixed asset-page URL. Failure
 * callbacks (load error, HTTP error, TLS error, Safe Browsing hit, renderer crash, wrong finished
 * page) each pass a fixed message to WebRenderBridge.reportError, except that a Safe Browsing hit
 * with no supported back-to-safety path throws first. Errors on subresource URLs this client
 * refuses anyway are not reported.
 */
package app.core;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebResourceErrorCompat;
import androidx.webkit.WebViewClientCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class BedMeshWebClient extends WebViewClientCompat {

    /**
     * Maps an allowed URI to a local response in shouldInterceptRequest; a null result there
     * becomes an empty response.
     */
    public final WebAssetHandler resourceHandler;
    /**
     * Receives one fixed message string per failure; no success callback reaches it.
     */
    public final WebRenderBridge reporter;

    public BedMeshWebClient(WebAssetHandler webAssetHandler, WebRenderBridge webRenderBridge) {
        this.resourceHandler = webAssetHandler;
        this.reporter = webRenderBridge;
    }

    /**
     * Main-frame errors are always reported. Errors on other frames and subresources are reported
     * only when their URL passes isAllowedUrl, so failures of requests this client blocks itself
     * stay silent.
     */
    @Override
    public final void a(WebView webView, WebResourceRequest webResourceRequest, WebResourceErrorCompat error) {
        ProfileInstallerUtils.checkNotNullParameter(webView, "view");
        ProfileInstallerUtils.checkNotNullParameter(webResourceRequest, "request");
        super.a(webView, webResourceRequest, error);
        if (!webResourceRequest.isForMainFrame()) {
            String toString = webResourceRequest.getUrl().toString();
            ProfileInstallerUtils.requireNonNullNamed(toString, "toString(...)");
            if (!LazyUtils.isAllowedUrl(toString)) {
                return;
            }
        }
        this.reporter.reportError("床网图表加载失败");
    }

    /**
     * On a Safe Browsing hit the page always backs out with reporting enabled (true). The
     * framework SafeBrowsingResponse is preferred when the platform supports back-to-safety,
     * otherwise the support-library boundary object is used.
     */
    @Override
    public final void b(WebView webView, WebResourceRequest webResourceRequest, SafeBrowsingResponseWrapper safeBrowsingResponseWrapper) {
        ProfileInstallerUtils.checkNotNullParameter(webView, "view");
        ProfileInstallerUtils.checkNotNullParameter(webResourceRequest, "request");
        WebViewFeatures safeBrowsing = WebViewFeatures.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY;
        if (safeBrowsing.isFrameworkSupported()) {
            // The wrapper may hold only the boundary object, so it is converted once through
            // WebkitConverter's handle and cached in the wrapper for later calls.
            if ((SafeBrowsingResponse) safeBrowsingResponseWrapper.frameworkResponse == null) {
                ConverterHandle converterHandle = WebkitConverter.handle;
                InvocationHandler outerProxy = Proxy.getInvocationHandler((SafeBrowsingResponseBoundaryInterface) safeBrowsingResponseWrapper.boundaryResponse);
                safeBrowsingResponseWrapper.frameworkResponse = (SafeBrowsingResponse) ((WebkitToCompatConverterBoundaryInterface) converterHandle.boundary).convertSafeBrowsingResponse(outerProxy);
            }
            SafeBrowsingCompat.backToSafetyCompat((SafeBrowsingResponse) safeBrowsingResponseWrapper.frameworkResponse);
        } else if (safeBrowsing.isBoundarySupported()) {
            // Reverse case: the framework response is converted into a boundary proxy, and that
            // proxy is cached the same way.
            if ((SafeBrowsingResponseBoundaryInterface) safeBrowsingResponseWrapper.boundaryResponse == null) {
                Class<SafeBrowsingResponseBoundaryInterface> cls = SafeBrowsingResponseBoundaryInterface.class;
                ConverterHandle converterHandle2 = WebkitConverter.handle;
                SafeBrowsingResponse framework = (SafeBrowsingResponse) safeBrowsingResponseWrapper.frameworkResponse;
                InvocationHandler handler = ((WebkitToCompatConverterBoundaryInterface) converterHandle2.boundary).convertSafeBrowsingResponse(framework);
                safeBrowsingResponseWrapper.boundaryResponse = BoundaryInterfaceReflectionUtil.castToSuppLibClass(cls, handler);
            }
            ((SafeBrowsingResponseBoundaryInterface) safeBrowsingResponseWrapper.boundaryResponse).backToSafety(true);
        } else {
            // With neither path supported, this throws and the report below is never sent.
            throw WebViewFeatures.unsupportedException();
        }
        this.reporter.reportError("床网图表安全检查失败");
    }

    /**
     * Any finished URL other than the exact bundled index URL is reported as invalid. A null view
     * skips the check.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (webView == null) {
            return;
        }
        if (!ProfileInstallerUtils.safeEquals(str, "https://appassets.androidplatform.net/assets/bedmesh/index.html")) {
            this.reporter.reportError("床网图表页面无效");
        }
    }

    /**
     * Uses the same frame filter as the load-error callback: subresource HTTP errors on disallowed
     * URLs are ignored.
     */
    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        ProfileInstallerUtils.checkNotNullParameter(webView, "view");
        ProfileInstallerUtils.checkNotNullParameter(webResourceRequest, "request");
        ProfileInstallerUtils.checkNotNullParameter(webResourceResponse, "errorResponse");
        if (!webResourceRequest.isForMainFrame()) {
            String toString = webResourceRequest.getUrl().toString();
            ProfileInstallerUtils.requireNonNullNamed(toString, "toString(...)");
            if (!LazyUtils.isAllowedUrl(toString)) {
                return;
            }
        }
        this.reporter.reportError("床网图表资源不可用");
    }

    /**
     * TLS errors never proceed. The handler, when present, is cancelled so the load fails, and the
     * failure is reported even when the handler is null.
     */
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
        this.reporter.reportError("床网图表安全连接失败");
    }

    /**
     * Reports first, then destroys the dead WebView. Returning true tells WebView the crash was
     * handled, so the app process is not killed.
     */
    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        this.reporter.reportError("床网图表渲染进程已停止");
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Throwable th) {
                // A failing destroy is logged, not rethrown, so the callback still returns true.
                ResultKt.logError(th);
            }
        }
        return true;
    }

    /**
     * Never returns null, so no request falls through to a normal network load. A missing request
     * or URL, a URL that isAllowedUrl rejects, or an asset the handler cannot resolve all get
     * LazyUtils.emptyResponse().
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest == null) {
            return LazyUtils.emptyResponse();
        }
        Uri uriUrl = webResourceRequest.getUrl();
        if (uriUrl == null) {
            return LazyUtils.emptyResponse();
        }
        String toString = uriUrl.toString();
        ProfileInstallerUtils.requireNonNullNamed(toString, "toString(...)");
        if (!LazyUtils.isAllowedUrl(toString)) {
            return LazyUtils.emptyResponse();
        }
        WebResourceResponse resolve = this.resourceHandler.resolve(uriUrl);
        return resolve == null ? LazyUtils.emptyResponse() : resolve;
    }

    /**
     * Returning true cancels the navigation. In the main frame only an exact string match to the
     * index URL loads; for example, the same URL with a '#' suffix is cancelled and reported.
     * Other frames are cancelled silently when isAllowedUrl rejects the URL.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        ProfileInstallerUtils.checkNotNullParameter(view, "view");
        ProfileInstallerUtils.checkNotNullParameter(request, "request");
        if (request.isForMainFrame()) {
            boolean allowed = ProfileInstallerUtils.safeEquals(request.getUrl().toString(), "https://appassets.androidplatform.net/assets/bedmesh/index.html");
            if (!allowed) {
                this.reporter.reportError("床网图表拒绝了外部页面");
            }
            return !allowed;
        }
        String toString = request.getUrl().toString();
        ProfileInstallerUtils.requireNonNullNamed(toString, "toString(...)");
        return !LazyUtils.isAllowedUrl(toString);
    }
}
