/*
 * Runs one-argument callbacks whose behavior is picked by kind, with decoded as an int parameter
 * and args as the captured object. Kind 0 styles a WebView and forwards a payload string to its
 * bridge. Kind 1 appends a typed digit to a string state. Kinds 2 and 3 throw, and every other
 * kind inserts a collection into a list.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public final class DispatchFunction2 implements Callback {
    public final int kind;
    public final int decoded;
    public final Object args;

    /**
     * The arguments are swapped: the first int becomes decoded and the second int becomes kind.
     */
    public DispatchFunction2(int i, int i2, Object obj) {
        this.kind = i2;
        this.decoded = i;
        this.args = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = 0;
        int limit = 2;
        BedMeshWebClient bedMeshWebClient = null;
        switch (this.kind) {
            case 0:
                WebView webView = (WebView) obj;
                ProfileInstallerUtils.checkNotNullParameter(webView, "webView");
                // In kind 0, decoded is the background color and args must be a String; the
                // payload is forwarded only when the client is a BedMeshWebClient with a non-null
                // reporter.
                webView.setBackgroundColor(this.decoded);
                WebViewClient webViewClient = webView.getWebViewClient();
                if (webViewClient instanceof BedMeshWebClient) {
                    bedMeshWebClient = (BedMeshWebClient) webViewClient;
                }
                if (bedMeshWebClient != null) {
                    WebRenderBridge webRenderBridge = bedMeshWebClient.reporter;
                    if (webRenderBridge != null) {
                        webRenderBridge.updatePayload((String) this.args);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                ProfileInstallerUtils.checkNotNullParameter(str, "digit");
                int defaultIndex = ControlCardUi.DEFAULT_INDEX;
                MutableState mutableState = (MutableState) this.args;
                // A value of "0" is replaced by the digit. Otherwise the digit is appended only
                // while the length is below decoded: with decoded 4, "123" plus "4" gives "1234",
                // but "1234" stays the same.
                if (!ProfileInstallerUtils.safeEquals((String) mutableState.getValue(), "0")) {
                    str = ((String) mutableState.getValue()).length() < this.decoded ? Utils.concatStrings((String) mutableState.getValue(), str) : (String) mutableState.getValue();
                }
                mutableState.setValue(str);
                return Unit.INSTANCE;
            case 2:
            case 3:
                // Kinds 2 and 3 are in DispatchFunction2.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DispatchFunction2 kind " + this.kind);
            default:
                // For any other kind, args is inserted at index decoded, and the Boolean result of
                // addAll is returned.
                return Boolean.valueOf(((List) obj).addAll(this.decoded, (Collection) this.args));
        }
    }
}
