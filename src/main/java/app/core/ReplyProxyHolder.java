/*
 * Wraps a JavaScript reply proxy boundary interface in one final field and adds no behaviour.
 */
package app.core;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyHolder {
    public final JsReplyProxyBoundaryInterface replyProxy;

    public ReplyProxyHolder(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.replyProxy = jsReplyProxyBoundaryInterface;
    }
}
