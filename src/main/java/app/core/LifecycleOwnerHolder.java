/*
 * Resolves a lifecycle-owner composition local once, at class initialization. It does this by
 * reflectively calling a static getLocalLifecycleOwner on a class loaded by name, and falls back
 * to a NullableValueHolder over DefaultValueSupplier(12) when that does not yield a usable value.
 */
package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import kotlin.Result.Failure;

public abstract class LifecycleOwnerHolder {
    public static final ProvidableCompositionLocal localLifecycleOwner;

    static {
        Object result;
        try {
            ClassLoader classLoader = LayoutProvider2.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            // The class is loaded through LayoutProvider2's class loader. A missing class or
            // method throws, and the catch turns the throw into a failure result.
            Method method = classLoader.loadClass("x.w8").getMethod("getLocalLifecycleOwner");
            // An accessor carrying the deprecation marker is not used.
            boolean deprecated = false;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof kotlin.Deprecated) {
                    deprecated = true;
                    break;
                }
            }
            Object objInvoke = null;
            // A non-deprecated accessor is invoked statically. A result that is not a
            // ProvidableCompositionLocal counts as absent.
            if (!deprecated) {
                objInvoke = method.invoke(null);
                if (!(objInvoke instanceof ProvidableCompositionLocal)) {
                    objInvoke = null;
                }
            }
            result = objInvoke;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ProvidableCompositionLocal stateHolder = (ProvidableCompositionLocal) (!(result instanceof Failure) ? result : null);
        // A failure, a deprecated accessor or a result of the wrong type all end in the fallback
        // holder.
        localLifecycleOwner = stateHolder == null ? new NullableValueHolder(new DefaultValueSupplier(12)) : stateHolder;
    }
}
