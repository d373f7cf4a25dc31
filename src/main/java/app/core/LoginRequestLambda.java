// The login side panel's QR view action that asks for a new WeChat QR code: startCloudLogin again through WeChat.
package app.core;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built by LoginSidePanel while the QR view shows (the WeChat QR login, which that view names
 * with LoginChannel.WECHAT); keyed on the flag, the managers, the activity, the documents, the
 * counter and the scope, as its captures.
 */
public final class LoginRequestLambda implements ValueProvider {
    public final boolean cloudOnline;
    public final LoginManager loginManager;
    public final CloudSessionManager sessionManager;
    public final Activity activity;
    public final DocumentInfo documentInfo;
    public final AtomicLong loginAttempt;
    public final CoroutineScope scope;
    public final MutableState errorMessage;
    public final MutableState pendingLogin;
    public final MutableState loginInProgress;
    public final MutableState selectedChannel;
    public final MutableState qrVisible;
    public final MutableState qrImage;
    public final MutableState qrScanned;
    public final MutableState qrExpired;
    public final MutableState loginResult;

    public LoginRequestLambda(boolean cloudOnline, LoginManager loginManager, CloudSessionManager sessionManager,
            Activity activity, DocumentInfo documentInfo, AtomicLong loginAttempt, CoroutineScope scope,
            MutableState errorMessage, MutableState pendingLogin, MutableState loginInProgress,
            MutableState selectedChannel, MutableState qrVisible, MutableState qrImage, MutableState qrScanned,
            MutableState qrExpired, MutableState loginResult) {
        this.cloudOnline = cloudOnline;
        this.loginManager = loginManager;
        this.sessionManager = sessionManager;
        this.activity = activity;
        this.documentInfo = documentInfo;
        this.loginAttempt = loginAttempt;
        this.scope = scope;
        this.errorMessage = errorMessage;
        this.pendingLogin = pendingLogin;
        this.loginInProgress = loginInProgress;
        this.selectedChannel = selectedChannel;
        this.qrVisible = qrVisible;
        this.qrImage = qrImage;
        this.qrScanned = qrScanned;
        this.qrExpired = qrExpired;
        this.loginResult = loginResult;
    }

    @Override
    public final Object invoke() {
        AgentSettingsPanels.startCloudLogin(activity, loginAttempt, documentInfo, sessionManager, scope, errorMessage,
                pendingLogin, loginInProgress, selectedChannel, qrVisible, qrImage, qrScanned, qrExpired, loginResult,
                loginManager, LoginChannel.WECHAT, cloudOnline);
        return Unit.INSTANCE;
    }
}
