// Shared singletons that R8 merged into one holder: the coroutine exception handler's context key and two alignment constants.
package app.core;

import androidx.compose.ui.Alignment;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class Singletons {
    /** CoroutineExceptionHandler.Key: the key the error-ignoring handler (DefaultsHolder2) is stored under. */
    public static final CoroutineContext.Key defaultValue = CoroutineExceptionHandler.Key;
    /** Alignment.TopStart. */
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /** Alignment.CenterVertically. */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    private Singletons() {
    }
}
