// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface (not served); the members the app's webkit code calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getWebkitToCompatConverter();
}
