/*
 * Sets DEBUG_LEVEL to 0 in a static initializer that also builds a StackTraceElement from its own
 * frame and looks up two canonical class names. A failed lookup is wrapped by aE0.h, and a fixed
 * fallback string replaces the name whenever Result2.exceptionOrNull returns non-null.
 */
package app.core;

public abstract class CoroutineDebugInfo {
    public static final int DEBUG_LEVEL;

    static {
        DEBUG_LEVEL = 0;
        Throwable probe = new Exception();
        String simpleName = y61.class.getSimpleName();
        // Index 0 of a freshly created exception's trace is the initializer's own frame, which
        // supplies the file name and line number.
        StackTraceElement element = probe.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseName;
        try {
            baseName = kotlin.coroutines.jvm.internal.BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            baseName = aE0.h(th);
        }
        // Fall back to the fixed class name when reflection fails.
        String baseClassName = (String) (Result2.exceptionOrNull(baseName) != null ? "x.Mg" : baseName);
        Object ownName;
        try {
            ownName = CoroutineDebugInfo.class.getCanonicalName();
        } catch (Throwable th) {
            ownName = aE0.h(th);
        }
        String ownClassName = (String) (Result2.exceptionOrNull(ownName) != null ? "x.fS0" : ownName);
    }
}
