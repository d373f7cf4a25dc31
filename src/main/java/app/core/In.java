package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

// kotlinx.coroutines' CancellableContinuationImpl (what suspendCancellableCoroutine creates) under an obfuscated
// name: the constructor takes (resumeMode, delegate); z is isActive, g resumeWith, o resume with an
// onCancellation handler, u initCancellability, w invokeOnCancellation, t getResult, l cancel.
public class In extends CancellableContinuationImpl<Object> {
    public In(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public final boolean z() {
        return isActive();
    }

    public final void g(Object result) {
        resumeWith(result);
    }

    public final void o(Object value, Function1 onCancellation) {
        resume(value, onCancellation);
    }

    public final void u() {
        initCancellability();
    }

    public final void w(Function1 handler) {
        invokeOnCancellation(handler);
    }

    public final Object t() {
        return getResult();
    }

    public final boolean l(Throwable cause) {
        return cancel(cause);
    }
}
