/*
 * Groups three actions on one AndroidComposeView into a single Callback chosen by kind: 0 moves
 * focus in a FocusMove's direction, 1 runs a ValueProvider on the view's handler thread, and any
 * other kind builds a ReplayCaptureScope from the view's text input service and a coroutine scope.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeViewCallback extends LambdaBase implements Callback {
    /**
     * The argument given to invoke must match the type its branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final AndroidComposeView view;

    public ComposeViewCallback(AndroidComposeView androidComposeView, int i) {
        super(1);
        this.kind = i;
        this.view = androidComposeView;
    }

    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        int i = this.kind;
        AndroidComposeView androidComposeView = this.view;
        switch (i) {
            case 0:
                int i2 = ((FocusMove) obj).direction;
                ((ComposeFocusOwner) androidComposeView.getFocusOwner()).moveFocus(i2, false);
                return Unit.INSTANCE;
            case 1:
                ValueProvider callback = (ValueProvider) obj;
                androidComposeView.getUncaughtExceptionHandler$ui();
                Handler handler = androidComposeView.getHandler();
                // Runs the callback at once when already on the handler's looper thread. With no
                // handler, the left side is null, so the callback also runs inline on a thread
                // that has no looper.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    callback.invoke();
                } else {
                    Handler handler2 = androidComposeView.getHandler();
                    // With no handler, nothing is posted.
                    if (handler2 != null) {
                        handler2.post(new ProviderRunnable(callback, 0));
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                // Every kind other than 0 and 1 lands here and returns the new scope instead of
                // Unit.
                return new ReplayCaptureScope(androidComposeView, androidComposeView.getTextInputService(), coroutineScope);
        }
    }
}
