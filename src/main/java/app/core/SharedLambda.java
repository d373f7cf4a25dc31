// The callbacks the files build as SharedLambda(kind): kind 26 is the QR callback that startCloudLogin hands to a sign-in without a QR code.
package app.core;

import kotlin.Unit;

/**
 * startCloudLogin passes SharedLambda(26) as LoginManager.startLogin's QR callback when the
 * sign-in doesn't go by QR code (QQ, or WeChat through its app); LoginManager calls that callback
 * only in the WeChat QR sign-in, so nothing reaches it.
 */
public final class SharedLambda implements Callback {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
