// The listener object a WebView's provider calls for the bed mesh page's messages (kind 0): it unwraps the provider's
// message and reply channel and hands them to the page's listener (io.sentry.B2 kind 14).
package app.core;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class ObjectHolder implements WebMessageListenerBoundaryInterface {
    public final int kind;
    public final Object value;

    public ObjectHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        if (this.kind != 0) {
            throw new IllegalStateException("ObjectHolder kind " + this.kind);
        }
        WebMessageBoundaryInterface data = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, message);
        JsReplyProxyBoundaryInterface reply = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxy);
        ((io.sentry.B2) this.value).onPostMessage(view, data == null ? null : data.getData(), sourceOrigin, isMainFrame, reply);
    }
}
