// Receives the QQ SDK's answer to a QQ login and hands LoginManager its one result: the access token, or a failure.
package app.core;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import org.json.JSONObject;

public final class LoginAuthListener implements IUiListener {
    public final LoginManager manager;

    public LoginAuthListener(LoginManager manager) {
        this.manager = manager;
    }

    /** Only the listener of the running login reports; one replaced by a later login stays silent. */
    private boolean isCurrent() {
        return manager.authListener == this;
    }

    @Override
    public void onComplete(Object response) {
        if (!isCurrent()) {
            return;
        }
        String token = response instanceof JSONObject ? ((JSONObject) response).optString("access_token") : "";
        if (token.isEmpty()) {
            manager.finish(ResultKt.createFailure(new IllegalStateException("QQ登录失败")));
            return;
        }
        manager.finish(token);
    }

    @Override
    public void onError(UiError error) {
        if (!isCurrent()) {
            return;
        }
        String message = error.errorMessage;
        if (message == null || message.trim().isEmpty()) {
            message = "QQ登录失败（" + error.errorCode + "）";
        }
        manager.finish(ResultKt.createFailure(new IllegalStateException(message)));
    }

    @Override
    public void onCancel() {
        if (isCurrent()) {
            manager.finish(ResultKt.createFailure(new IllegalStateException("QQ登录已取消")));
        }
    }
}
