// kotlinx.coroutines' CancelHandler under the name the files use; some implementors name its invoke onCancel (each overrides one of the two).
package app.core;

import kotlinx.coroutines.CancelHandler;

public interface CancelListener extends CancelHandler {
    @Override
    default void invoke(Throwable cause) {
        onCancel(cause);
    }

    default void onCancel(Throwable cause) {
        invoke(cause);
    }
}
