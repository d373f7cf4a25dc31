/*
 * Keyboard control for a held view. When the view provides a WindowInsetsController, it shows or
 * hides the IME through that controller; otherwise it falls back to the SdkHolder base behavior.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController extends SdkHolder {
    public View view;

    @Override
    public final void requestFocusView() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        // view may be null, in which case no controller is used.
        WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.requestFocusView();
    }

    @Override
    public final void hideKeyboard() {
        View view = this.view;
        WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            // The flag starts false and is handed to the listener. If it is still false after
            // registration, the soft input is also hidden through InputMethodManager with the
            // view's window token.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ImeVisibilityListener imeVisibilityListener = new ImeVisibilityListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(imeVisibilityListener);
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(imeVisibilityListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            // Returning here means the base hideKeyboard runs only when there is no view or no
            // controller.
            return;
        }
        super.hideKeyboard();
    }

    public ImeController(int i, Object obj) {
        super(i, obj);
    }
}
