// The rest of class WebViewStateUpdater: the case blocks whose names are not joined yet. Each moves back into
// WebViewStateUpdater.java once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.WeakHashMap;
import kotlin.Unit;

/**
 * Keeps one outcome of a request state, chosen by kind. Kind 6 keeps a success's data; every other
 * kind keeps a failure's error. Either way the value goes into webViewState and bridgeState is set
 * to false.
 */
public final class WebViewStateUpdater implements Callback {
    /**
     * Only 6 is told apart; any other value takes the default branch.
     */
    public final int kind;
    public final MutableState webViewState;
    public final MutableState bridgeState;

    public WebViewStateUpdater(MutableState webViewState, MutableState bridgeState, int kind) {
        this.kind = kind;
        this.webViewState = webViewState;
        this.bridgeState = bridgeState;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        MutableState bridgeState = this.bridgeState;
        MutableState webViewState = this.webViewState;
        switch (kind) {
            case 6:
                {
                    // A state that is not a RequestSucceeded, such as a failure, stores null, so
                    // webViewState is cleared rather than left holding an older value.
                    RequestState state = (RequestState) o;
                    RequestSucceeded succeeded;
                    if (state instanceof RequestSucceeded) {
                        succeeded = (RequestSucceeded) state;
                    } else {
                        succeeded = null;
                    }
                    webViewState.setValue(succeeded != null ? succeeded.data : null);
                    // Set to false on every outcome of this case, including when no data was
                    // stored.
                    bridgeState.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    // Mirrors case 6: a state that is not a RequestFailed, for example a success,
                    // clears webViewState to null.
                    RequestState state = (RequestState) o;
                    RequestFailed failed;
                    if (state instanceof RequestFailed) {
                        failed = (RequestFailed) state;
                    } else {
                        failed = null;
                    }
                    webViewState.setValue(failed != null ? failed.error : null);
                    bridgeState.setValue(Boolean.FALSE);
                    return unit;
                }
        }
    }
}
