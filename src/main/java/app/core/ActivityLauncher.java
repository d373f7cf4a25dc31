/*
 * Holds a login screen's collaborators and Compose state cells and, each time it is invoked, hands
 * all of them to MapUtils.bind with a fixed false flag and the current mode value. The
 * MutableState objects are shared with whoever built this callback, so bind and the UI work on the
 * same live cells, while the two String fields and the managers stay as captured. No call order is
 * needed: invoke can run any number of times and keeps nothing of its own between calls.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.app.Activity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that forwards its captured state to MapUtils.bind, always with the
 * WECHAT channel.
 */
public final class ActivityLauncher implements Function0 {
    public final AiDiagnosisManager aiDiagnosisManager;
    public final Activity bundle;
    public final CloudSessionManager cloudSessionManager;
    public final ComposeContentAction contentAction;
    /**
     * These are MutableState references, not values, so bind reads and writes live state
     * rather than a snapshot taken at construction.
     */
    public final MutableState disclosureDialogVisible$delegate;
    public final MutableState emailError$delegate;
    /**
     * A plain String fixed at construction; unlike the MutableState fields, later edits elsewhere
     * never reach bind through this field.
     */
    public final String emailField;
    public final MutableState isLoading$delegate;
    public final LoginManager loginMobileEmail;
    public final MutableState loginMobileError$delegate;
    public final MutableState loginMobilePassword$delegate;
    public final MutableState loginMobilePhone$delegate;
    public final AccountSocialAuthGate loginPresenter;
    public final MutableState mode$delegate;
    public final MutableState passwordError$delegate;
    /**
     * Same as emailField: bind receives the value captured when this callback was created.
     */
    public final String passwordField;
    public final MutableState pendingAction$delegate;
    public final MutableState profileCode$delegate;
    public final MutableState profileError$delegate;
    public final MutableState profilePassword$delegate;
    public final MutableState profilePhone$delegate;
    public final MutableState profileToken$delegate;
    public final MutableState resetError$delegate;
    public final MutableState resetSuccessEmail$delegate;
    public final DocumentInfo sessionSoftwareEditor;
    /**
     * Only forwarded to bind; invoke itself launches no coroutine on it.
     */
    public final CoroutineScope scope;
    public final MutableState statusMessage$delegate;

    /**
     * Parameter order differs from the argument order of bind; match by name when editing
     * either. The field named bundle holds the Activity.
     */
    public ActivityLauncher(Activity bundle, String emailField, String passwordField, AccountSocialAuthGate loginPresenter, AiDiagnosisManager aiDiagnosisManager, DocumentInfo sessionSoftwareEditor, CloudSessionManager cloudSessionManager, CoroutineScope scope, ComposeContentAction contentAction, MutableState mode$delegate, MutableState emailError$delegate, MutableState passwordError$delegate, MutableState isLoading$delegate, MutableState loginMobileError$delegate, MutableState resetError$delegate, MutableState profileError$delegate, MutableState statusMessage$delegate, MutableState resetSuccessEmail$delegate, MutableState disclosureDialogVisible$delegate, MutableState pendingAction$delegate, MutableState loginMobilePhone$delegate, MutableState loginMobilePassword$delegate, MutableState profilePhone$delegate, MutableState profilePassword$delegate, MutableState profileCode$delegate, MutableState profileToken$delegate, LoginManager loginMobileEmail) {
        // All fields are final and set exactly once here, so the assignment order carries no
        // meaning; a field left unassigned would not compile.
        this.mode$delegate = mode$delegate;
        this.cloudSessionManager = cloudSessionManager;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.bundle = bundle;
        this.loginPresenter = loginPresenter;
        this.loginMobileEmail = loginMobileEmail;
        this.scope = scope;
        this.emailError$delegate = emailError$delegate;
        this.passwordError$delegate = passwordError$delegate;
        this.isLoading$delegate = isLoading$delegate;
        this.loginMobileError$delegate = loginMobileError$delegate;
        this.resetError$delegate = resetError$delegate;
        this.profileError$delegate = profileError$delegate;
        this.statusMessage$delegate = statusMessage$delegate;
        this.resetSuccessEmail$delegate = resetSuccessEmail$delegate;
        this.disclosureDialogVisible$delegate = disclosureDialogVisible$delegate;
        this.contentAction = contentAction;
        this.aiDiagnosisManager = aiDiagnosisManager;
        this.pendingAction$delegate = pendingAction$delegate;
        this.loginMobilePhone$delegate = loginMobilePhone$delegate;
        this.loginMobilePassword$delegate = loginMobilePassword$delegate;
        this.profilePhone$delegate = profilePhone$delegate;
        this.profilePassword$delegate = profilePassword$delegate;
        this.profileCode$delegate = profileCode$delegate;
        this.profileToken$delegate = profileToken$delegate;
        this.sessionSoftwareEditor = sessionSoftwareEditor;
    }

    /**
     * Runs bind synchronously on the caller's thread and returns only after bind returns.
     */
    @Override
    public final Object invoke() {
        // Used only as bind's second-to-last argument; it is never taken from the captured state.
        LoginChannel channel = LoginChannel.WECHAT;
        MutableState mode = this.mode$delegate;
        // The mode value is read when invoked, not when constructed, so it reflects the latest
        // state; the state object itself is also passed, letting bind change it.
        BindAction value = (BindAction) mode.getValue();
        // These locals alias the same fields; they change neither the objects passed nor their
        // order.
        MutableState isLoading = this.isLoading$delegate;
        MutableState profileError = this.profileError$delegate;
        MutableState profileToken = this.profileToken$delegate;
        DocumentInfo documentInfo = this.sessionSoftwareEditor;
        // Argument order: cloudSessionManager, the two strings, the Activity, loginPresenter,
        // loginMobileEmail and scope come first; the state cells follow, with mode between
        // emailError and passwordError; the literal false sits after aiDiagnosisManager;
        // documentInfo, channel and the mode value close the list. bind gets both the mode cell
        // and the value read just before, so that value can lag behind any change bind makes to
        // the cell.
        MapUtils.bind(this.cloudSessionManager, this.emailField, this.passwordField, this.bundle, this.loginPresenter, this.loginMobileEmail, this.scope, this.emailError$delegate, mode, this.passwordError$delegate, isLoading, this.loginMobileError$delegate, this.resetError$delegate, profileError, this.statusMessage$delegate, this.resetSuccessEmail$delegate, this.disclosureDialogVisible$delegate, this.contentAction, this.aiDiagnosisManager, false, this.pendingAction$delegate, this.loginMobilePhone$delegate, this.loginMobilePassword$delegate, this.profilePhone$delegate, this.profilePassword$delegate, this.profileCode$delegate, profileToken, documentInfo, channel, value);
        // Function0 requires an Object result, and Unit.INSTANCE is the Kotlin value for none.
        return Unit.INSTANCE;
    }
}
