/*
 * Dispatches an IME action code first to a callback in keyboardActions, and falls back to focus
 * movement or to closing onSubmit when no callback applies.
 */
package app.core;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function1;

public final class KeyboardActionHandler {
    public final ConfigMarker onSubmit;
    /**
     * focusManager and keyboardActions must be assigned before onImeAction runs, or the paths that
     * read them throw.
     */
    public FocusManager focusManager;
    public ImeActions keyboardActions;

    public KeyboardActionHandler(ConfigMarker onSubmit) {
        this.onSubmit = onSubmit;
    }

    /**
     * Throws through throwUninitialized when keyboardActions hasn't been set.
     */
    public final ImeActions getKeyboardActions() {
        ImeActions $this$keyboardActions = this.keyboardActions;
        if ($this$keyboardActions != null) {
            return $this$keyboardActions;
        }
        Intrinsics.throwUninitialized("keyboardActions");
        throw null;
    }

    /**
     * Code 4 maps to onSend, 6 to onNext and 7 to onDone. Codes 2, 3 and 5 still require
     * keyboardActions but pick no callback, 0 and 1 pick none, and any other code throws
     * IllegalStateException.
     */
    public final boolean onImeAction(int imeAction) {
        Function1 action$iv = null;
        if (imeAction != 0) {
            if (imeAction == 1) {
                action$iv = null;
            } else if (imeAction == 2) {
                getKeyboardActions();
                action$iv = null;
            } else if (imeAction == 3) {
                getKeyboardActions();
                action$iv = null;
            } else if (imeAction == 4) {
                action$iv = getKeyboardActions().onSend;
            } else if (imeAction == 5) {
                getKeyboardActions();
                action$iv = null;
            } else if (imeAction == 6) {
                action$iv = getKeyboardActions().onNext;
            } else if (imeAction == 7) {
                action$iv = getKeyboardActions().onDone;
            } else {
                throw new IllegalStateException("invalid ImeAction");
            }
        }
        // A chosen callback is run with this handler and always returns true, so no fallback runs
        // after it.
        if (action$iv != null) {
            Function1 it = action$iv;
            it.invoke(this);
            return true;
        }
        // Fallbacks: code 6 moves focus with direction 1 and code 5 with direction 2; both cast
        // focusManager to FocusController. Code 7 closes onSubmit when it is present, and every
        // other case returns false.
        if (imeAction == 6) {
            FocusManager focusManager = this.focusManager;
            if (focusManager != null) {
                ((FocusController) focusManager).moveFocus(1, true);
                return true;
            }
            Intrinsics.throwUninitialized("focusManager");
            throw null;
        }
        if (imeAction == 5) {
            FocusManager focusManager2 = this.focusManager;
            if (focusManager2 != null) {
                ((FocusController) focusManager2).moveFocus(2, true);
                return true;
            }
            Intrinsics.throwUninitialized("focusManager");
            throw null;
        }
        if (imeAction == 7) {
            ConfigMarker onSubmit = this.onSubmit;
            if (onSubmit != null) {
                ((ConnectionCloser2) onSubmit).close();
                return true;
            }
        }
        return false;
    }
}
