/*
 * Keeps a WebView on one starting URL's origin and turns its failures into a single FailureReport
 * for callback. Main-frame load errors, HTTP error statuses, auth challenges, TLS errors, render
 * process loss and cross-origin navigations all go through reportFailure. reportFailure reports at
 * most once, and only while gate returns true. When built with intercept, GET requests are fetched
 * through a CameraResourceLoader made from the URL and credentials, and requests with any other
 * method are refused.
 */
package app.core;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

public final class SafeWebViewClient extends WebViewClient {

   public final String url;
   public final ValueProvider gate;
   public final Callback4 callback;
   public final CameraResourceLoader proxy;
   /**
    * True until the first failure is reported; every later failure is dropped.
    */
   public boolean pending;


   public SafeWebViewClient(String url, Credentials credentials, boolean intercept, ValueProvider gate, Callback4 callback) {
      this.url = url;
      this.gate = gate;
      this.callback = callback;
      this.pending = true;
      CameraResourceLoader loader;
      if (intercept) {
         loader = new CameraResourceLoader(url, credentials);
      } else {
         // Without intercept, proxy stays null and shouldInterceptRequest lets the WebView load
         // everything itself.
         loader = null;
      }

      this.proxy = loader;
   }

   public final void reportFailure(WebView view, FailureReport report) {
      // When gate returns false nothing happens and pending stays true, so a later failure can
      // still be reported.
      if (this.pending && ((Boolean) this.gate.invoke()).booleanValue()) {
         this.pending = false;
         CameraResourceLoader loader = this.proxy;
         if (loader != null) {
            loader.close();
         }

         if (view != null) {
            try {
               // A throw from stopLoading is passed to aE0.h and not rethrown, so the callback
               // still runs.
               view.stopLoading();
            } catch (Throwable failure) {
               aE0.h(failure);
            }
         }

         this.callback.onFailure(report);
      }

   }

   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // Errors on sub-resources are ignored; only a main-frame error is reported.
      if (request != null && request.isForMainFrame() && error != null) {
         int errorCode = error.getErrorCode();
         FailureType type;
         // Codes are WebViewClient ERROR_* values, e.g. -2 (ERROR_HOST_LOOKUP) maps to NETWORK and
         // -11 (ERROR_FAILED_SSL_HANDSHAKE) to TLS; any unlisted code maps to UNKNOWN.
         switch(errorCode) {
         case -16:
         case -14:
         case -13:
         case -12:
         case -10:
            type = FailureType.UNSUPPORTED_URL;
            break;
         case -15:
         case -9:
            type = FailureType.HTTP;
            break;
         case -11:
            type = FailureType.TLS;
            break;
         case -8:
         case -7:
         case -6:
         case -2:
            type = FailureType.NETWORK;
            break;
         case -5:
         case -4:
         case -3:
            type = FailureType.AUTHORIZATION;
            break;
         default:
            type = FailureType.UNKNOWN;
         }

         this.reportFailure(view, new FailureReport(type, (Integer)null, errorCode, 2));
      }

   }

   @Override
   public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
      if (handler != null) {
         // The challenge is cancelled, so no credentials are sent in reply, and the page counts as
         // an authorization failure.
         handler.cancel();
      }

      this.reportFailure(view, new FailureReport(FailureType.AUTHORIZATION, (Integer)null, (Integer)null, 6));
   }

   @Override
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
      super.onReceivedHttpError(view, request, response);
      if (request != null && request.isForMainFrame() && response != null) {
         int statusCode = response.getStatusCode();
         WebView target;
         FailureReport report;
         // 401 and 403 map to AUTHORIZATION, 404 to NOT_FOUND, and any other status, e.g. 500, to
         // HTTP; the status code is carried in the report.
         if (statusCode != 401 && statusCode != 403) {
            if (statusCode != 404) {
               target = view;
               report = new FailureReport(FailureType.HTTP, statusCode, (Integer)null, 4);
            } else {
               target = view;
               report = new FailureReport(FailureType.NOT_FOUND, statusCode, (Integer)null, 4);
            }
         } else {
            target = view;
            report = new FailureReport(FailureType.AUTHORIZATION, statusCode, (Integer)null, 4);
         }

         this.reportFailure(target, report);
      }

   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      String errorUrl;
      if (handler != null) {
         // Every certificate error is cancelled, so the load never proceeds past it.
         handler.cancel();
      }

      if (error != null) {
         errorUrl = error.getUrl();
      } else {
         errorUrl = null;
      }

      if (errorUrl == null) {
         errorUrl = "";
      }

      String viewUrl;
      if (view != null) {
         viewUrl = view.getUrl();
      } else {
         viewUrl = null;
      }

      // Only errors for the configured URL or the page now shown are reported; those on other
      // resources are cancelled without a report, and a null error URL becomes empty text first.
      if (ProfileInstallerUtils.safeEquals(errorUrl, this.url) || ProfileInstallerUtils.safeEquals(errorUrl, viewUrl)) {
         this.reportFailure(view, new FailureReport(FailureType.TLS, (Integer)null, (Integer)null, 6));
      }

   }

   @Override
   public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      this.reportFailure(view, new FailureReport(FailureType.UNKNOWN, (Integer)null, (Integer)null, 6));
      // Returning true tells the WebView the app handled the lost render process, which keeps the
      // app process alive.
      return true;
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      CameraResourceLoader loader = this.proxy;
      if (loader == null) {
         return null;
      } else if (request != null && ProfileInstallerUtils.safeEquals(request.getMethod(), "GET")) {
         WebResourceResponse response = null;

         try {
            String requestUrl = request.getUrl().toString();
            ProfileInstallerUtils.requireNonNullNamed(requestUrl, "toString(...)");
            // A null result from the loader lets the WebView load the request itself.
            response = loader.shouldInterceptRequest(requestUrl);
         } catch (Exception failure) {
            // A loader failure on the main frame is also reported through a task posted to the
            // view; every failed request gets an empty 502 response.
            if (request.isForMainFrame() && view != null) {
               view.post(new io.sentry.android.replay.screenshot.d(this, view, failure, 4));
            }

            String mimeType = "text/plain";
            String encoding = "utf-8";
            dK headers = dK.g;
            return new WebResourceResponse(mimeType, encoding, 502, "Unavailable", headers, new ByteArrayInputStream(new byte[0]));
         }

         return response;
      } else {
         String mimeType = "text/plain";
         String encoding = "utf-8";
         dK headers = dK.g;
         return new WebResourceResponse(mimeType, encoding, 403, "Blocked", headers, new ByteArrayInputStream(new byte[0]));
      }
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      if (request != null && request.isForMainFrame()) {
         String requestUrl = request.getUrl().toString();
         ProfileInstallerUtils.requireNonNullNamed(requestUrl, "toString(...)");
         // A main-frame navigation off the configured origin is cancelled by returning true and
         // reported as CROSS_ORIGIN; sub-frame and same-origin navigations go ahead.
         if (!AgentChecks.isSameOrigin(this.url, requestUrl)) {
            this.reportFailure(view, new FailureReport(FailureType.CROSS_ORIGIN, (Integer)null, (Integer)null, 6));
            return true;
         }
      }

      return false;
   }
}
