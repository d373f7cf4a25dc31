// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface (not served); only the member the app calls.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);
}
