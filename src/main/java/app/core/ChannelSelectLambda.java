// The login side panel's action for one channel row: starts the cloud login through that channel (startCloudLogin).
package app.core;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built by LoginSidePanel for each LoginChannel row, keyed on every value it captures; its
 * arguments are startCloudLogin's in the same order.
 */
public final class ChannelSelectLambda implements ValueProvider {
    /**
     * The MutableState fields hold the state objects themselves, so whatever startCloudLogin
     * writes lands in the states the panel passed in, not in copies.
     */
    public final Activity activity;
    public final AtomicLong loginAttempt;
    public final DocumentInfo documentInfo;
    public final CloudSessionManager sessionManager;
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
    public final LoginManager loginManager;
    public final LoginChannel channel;
    /**
     * A plain boolean copied at construction, so this action keeps the value it was built with; a
     * changed online state needs a new instance.
     */
    public final boolean cloudOnline;

    /**
     * Only stores its arguments; nothing runs until invoke.
     */
    public ChannelSelectLambda(Activity activity, AtomicLong loginAttempt, DocumentInfo documentInfo,
            CloudSessionManager sessionManager, CoroutineScope scope, MutableState errorMessage,
            MutableState pendingLogin, MutableState loginInProgress, MutableState selectedChannel,
            MutableState qrVisible, MutableState qrImage, MutableState qrScanned, MutableState qrExpired,
            MutableState loginResult, LoginManager loginManager, LoginChannel channel, boolean cloudOnline) {
        this.activity = activity;
        this.loginAttempt = loginAttempt;
        this.documentInfo = documentInfo;
        this.sessionManager = sessionManager;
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
        this.loginManager = loginManager;
        this.channel = channel;
        this.cloudOnline = cloudOnline;
    }

    /**
     * Each call runs startCloudLogin again with the same captured objects.
     */
    @Override
    public final Object invoke() {
        // The seventeen fields go in the constructor's order, which is startCloudLogin's.
        // Reordering either side breaks the call or, among the many MutableState parameters, swaps
        // which state gets written.
        AgentSettingsPanels.startCloudLogin(activity, loginAttempt, documentInfo, sessionManager, scope, errorMessage,
                pendingLogin, loginInProgress, selectedChannel, qrVisible, qrImage, qrScanned, qrExpired, loginResult,
                loginManager, channel, cloudOnline);
        // ValueProvider.invoke returns Object, so Kotlin's Unit.INSTANCE is returned as the
        // no-value result.
        return Unit.INSTANCE;
    }
}
