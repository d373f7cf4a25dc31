package app.core;

import androidx.compose.runtime.MutableState;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.WeakHashMap;
import kotlin.Unit;

/**
 * One callback for several handlers chosen by kind. The two state holders mean different things
 * per kind, and any kind above 6 gets the failure handling.
 */
public final class WebViewStateUpdater implements Callback {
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
        Unit unit = a21.a;
        MutableState bridgeState = this.bridgeState;
        MutableState webViewState = this.webViewState;
        switch (kind) {
            case 1:
                {
                    // Unboxing fails on a null argument, and on a null current state when value is
                    // false. True is always stored; false only when the other holder is already
                    // true.
                    Boolean value = (Boolean) o;
                    if (value || (Boolean) webViewState.getValue()) {
                        bridgeState.setValue(value);
                    }
                    return unit;
                }
            case 2:
                {
                    Boolean value = (Boolean) o;
                    if (value || (Boolean) webViewState.getValue()) {
                        bridgeState.setValue(value);
                    }
                    return unit;
                }
            case 5:
                {
                    // A null string stores a fixed message in the first holder; any other string
                    // goes to the second.
                    String s = (String) o;
                    if (s == null) {
                        webViewState.setValue("\u7f16\u8f91\u5668\u5c1a\u672a\u51c6\u5907\u597d");
                    } else {
                        bridgeState.setValue(s);
                    }
                    return unit;
                }
            case 0:
            case 3:
            case 4:
            case 6:
            default:
                // These cases are in WebViewStateUpdater.2.java until the names they use are joined.
                throw new UnsupportedOperationException("WebViewStateUpdater " + kind);
        }
    }
}
