/*
 * Receives the outcome of an authorization UI (success JSON, error or cancel) and reacts according
 * to a mode fixed at construction. Mode 0 copies the returned token into the session's token
 * holder, saves it and a pf value, syncs cookies, notifies the listener and releases SdkHolder.
 * Modes 1 and 2 report the outcome through RequestBuilder with the elapsed realtime, pass it to
 * the listener once and then drop the listener. What payload and label hold depends on the mode,
 * so the casts in each branch must match the constructor that was used.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import org.json.JSONException;
import org.json.JSONObject;
import com.tencent.tauth.UiError;

public final class AuthAgent extends AbstractEmitter {
    /**
     * Selects the branch in every callback: 0 from the session constructor, 1 from the no-argument
     * constructor, 2 from the account constructor; any value other than 0 or 1 falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Mode 0 holds the AuthSession, mode 1 the message string that gets reported, mode 2 the
     * AccountInfo.
     */
    public Object payload;
    /**
     * Mode 0 holds the Context used for saving, mode 1 the action name that gets "_H5" appended,
     * mode 2 the message string that gets reported.
     */
    public Object label;
    public UiListener listener;

    /**
     * Sets only the mode; payload, label and listener stay null for the caller to assign, and mode
     * 1 later reads payload and label as strings.
     */
    public AuthAgent() {
        this.kind = 1;
    }

    public AuthAgent(AuthSession session, Context context, UiListener listener) {
        this.kind = 0;
        this.payload = session;
        this.label = context;
        this.listener = listener;
        SdkHolder.logDebug("openSDK_LOG.AuthAgent", "OpenUi, TokenListener()");
    }

    public AuthAgent(AccountInfo account, String action, UiListener listener) {
        this.kind = 2;
        this.payload = account;
        this.label = action;
        this.listener = listener;
    }

    /**
     * In mode 0 the listener is called with no null check, so one must be set, and SdkHolder is
     * released afterwards. Modes 1 and 2 build a message from the error detail and the stored
     * text, report it with the error code, then forward the error once.
     */
    @Override  // app.core.AbstractEmitter
    public final void onError(UiError error) {
        switch(this.kind) {
            case 0:
                SdkHolder.logDebug("openSDK_LOG.AuthAgent", "OpenUi, TokenListener() onError");
                this.listener.onError(error);
                SdkHolder.release();
                return;
            case 1: {
                String detail = error.errorDetail;
                String message = (String)this.payload;
                // With a null errorDetail the stored text is reported alone; otherwise the detail
                // is passed first to Utils.appendTwoStrings.
                if(detail != null) {
                    message = Utils.appendTwoStrings(new StringBuilder(), error.errorDetail, message);
                }
                RequestBuilder requestBuilder = RequestBuilder.getInstance();
                String action = Utils.appendTwoStrings(new StringBuilder(), (String)this.label, "_H5");
                long elapsed = SystemClock.elapsedRealtime();
                requestBuilder.report(action, elapsed, 0L, 0L, error.errorCode, message);
                UiListener listener = this.listener;
                // Clearing the listener after the first call means any later callback on this
                // object reaches no one.
                if(listener != null) {
                    listener.onError(error);
                    this.listener = null;
                }
                return;
            }
            // Mode 2 reports under the fixed action "action_login_H5" instead of label plus "_H5",
            // and takes its message from label.
            default: {
                String detail = error.errorDetail;
                String message = (String)this.label;
                if(detail != null) {
                    message = Utils.appendTwoStrings(new StringBuilder(), error.errorDetail, message);
                }
                RequestBuilder requestBuilder = RequestBuilder.getInstance();
                long elapsed = SystemClock.elapsedRealtime();
                requestBuilder.report("action_login_H5", elapsed, 0L, 0L, error.errorCode, message);
                AccountInfo account = (AccountInfo)this.payload;
                new StringBuilder(message);
                if(!TextUtils.isEmpty(account.accountId) && account.accountId.length() >= 4) {
                    account.accountId.substring(account.accountId.length() - 4);
                }
                UiListener listener = this.listener;
                if(listener != null) {
                    listener.onError(error);
                    this.listener = null;
                }
                return;
            }
        }
    }

    /**
     * Mode 0 parses and stores the token before notifying, then clears the session's
     * pendingListener and releases SdkHolder; modes 1 and 2 report the "ret" code and forward the
     * response once.
     */
    @Override  // app.core.AbstractEmitter
    public final void onComplete(JSONObject response) {
        switch(this.kind) {
            case 0: {
                AuthSession session = (AuthSession)this.payload;
                SdkHolder.logDebug("openSDK_LOG.AuthAgent", "OpenUi, TokenListener() onComplete");
                try {
                    // getString throws JSONException when a key is absent, which jumps to the
                    // catch and skips token storage, pf and cookie sync; the listener is still
                    // notified below.
                    String accessToken = response.getString("access_token");
                    String expiresIn = response.getString("expires_in");
                    String openId = response.getString("openid");
                    Context context = (Context)this.label;
                    // The holder in session.token is reused as a token record: upstream gets the
                    // access token, bytesRead the absolute expiry in epoch milliseconds (0 when
                    // there is no expiry string), and currentUri the openid.
                    if(accessToken != null && session.token != null && openId != null) {
                        ((TokenDataSource)session.token).upstream = accessToken;
                        ((TokenDataSource)session.token).bytesRead = 0L;
                        // expires_in counts seconds: "7200" at a clock of 1,000,000 ms gives
                        // 1,000,000 + 7,200,000 = 8,200,000. A non-numeric value throws
                        // NumberFormatException, which the JSONException catch below does not
                        // handle.
                        if(expiresIn != null) {
                            ((TokenDataSource)session.token).bytesRead = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
                        }
                        ((TokenDataSource)session.token).currentUri = openId;
                        StatsReporter reporter = StatsReporter.getInstance();
                        SdkHolder.logVerbose("AttaReporter", "updateOpenId");
                        reporter.openId = openId;
                        TokenStore.save(context, (TokenDataSource)session.token);
                    }
                    // pf is read after the token is saved, so a response missing only pf still
                    // stores the token but skips the cookie sync; a failed preference write is
                    // logged and ignored.
                    String pf = response.getString("pf");
                    if(pf != null) {
                        try {
                            context.getSharedPreferences("pfStore", 0).edit().putString("pf", pf).commit();
                        }
                        catch(Exception exception) {
                            exception.printStackTrace();
                            SdkHolder.logErrorWithCause("openSDK_LOG.AuthAgent", "OpenUi, TokenListener() onComplete error", exception);
                        }
                    }
                    CookieSyncManager.getInstance().sync();
                }
                catch(JSONException exception) {
                    exception.printStackTrace();
                    SdkHolder.logErrorWithCause("openSDK_LOG.AuthAgent", "OpenUi, TokenListener() onComplete error", exception);
                }
                // Runs whether or not parsing succeeded, before the session's pending listener is
                // cleared and SdkHolder is released.
                this.listener.onComplete(response);
                session.pendingListener = null;
                SdkHolder.release();
                return;
            }
            case 1: {
                RequestBuilder requestBuilder = RequestBuilder.getInstance();
                String action = Utils.appendTwoStrings(new StringBuilder(), (String)this.label, "_H5");
                long elapsed = SystemClock.elapsedRealtime();
                // A missing or non-integer "ret" is reported as -6.
                int ret = response.optInt("ret", -6);
                String message = (String)this.payload;
                requestBuilder.report(action, elapsed, 0L, 0L, ret, message);
                UiListener listener = this.listener;
                if(listener != null) {
                    listener.onComplete(response);
                    this.listener = null;
                }
                return;
            }
            default: {
                RequestBuilder requestBuilder = RequestBuilder.getInstance();
                long elapsed = SystemClock.elapsedRealtime();
                int ret = response.optInt("ret", -6);
                String message = (String)this.label;
                requestBuilder.report("action_login_H5", elapsed, 0L, 0L, ret, message);
                UiListener listener = this.listener;
                if(listener != null) {
                    listener.onComplete(response);
                    this.listener = null;
                }
                return;
            }
        }
    }

    /**
     * Mode 0 again calls the listener without a null check and releases SdkHolder; modes 1 and 2
     * forward the cancel once and clear the listener, reporting nothing.
     */
    @Override  // app.core.AbstractEmitter
    public final void onCancel() {
        switch(this.kind) {
            case 0:
                SdkHolder.logDebug("openSDK_LOG.AuthAgent", "OpenUi, TokenListener() onCancel");
                this.listener.onCancel();
                SdkHolder.release();
                return;
            case 1: {
                UiListener listener = this.listener;
                if(listener != null) {
                    listener.onCancel();
                    this.listener = null;
                }
                return;
            }
            default: {
                UiListener listener = this.listener;
                if(listener != null) {
                    listener.onCancel();
                    this.listener = null;
                }
            }
        }
    }
}
