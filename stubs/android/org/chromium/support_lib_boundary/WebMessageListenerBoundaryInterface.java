// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface (not served); the member the app implements.
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebMessageListenerBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy);
}
