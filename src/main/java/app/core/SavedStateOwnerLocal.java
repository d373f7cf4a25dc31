/*
 * Holds one static LA0 chosen at class load. It is the value returned by a reflectively found
 * static method, or else a StaticProvidableCompositionLocal whose default comes from iK(18).
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import kotlin.Result;

public abstract class SavedStateOwnerLocal {
   public static final LA0 defaultSavedStateOwner;

   static {
      // Looks the local up reflectively and falls back to a default one when it is missing or marked.
      Object resolved;
      try {
         ClassLoader cl = QG0.class.getClassLoader();
         q00.q(cl);
         Method method = cl.loadClass("x.w8").getMethod("getLocalSavedStateRegistryOwner");
         Annotation[] annotations = method.getAnnotations();
         boolean marked = false;
         for (Annotation annotation : annotations) {
            // An rG annotation on the method skips the invocation and leaves resolved null.
            if (annotation instanceof rG) {
               marked = true;
               break;
            }
         }

         resolved = null;
         if (!marked) {
            Object holder = method.invoke(null);
            if (holder instanceof LA0) {
               resolved = holder;
            }
         }
      } catch (Throwable e) {
         // Any failure, including a missing class or method, is wrapped by aE0.h and then
         // discarded as a Result.Failure on the next step.
         resolved = aE0.h(e);
      }

      LA0 owner = (LA0) (!(resolved instanceof Result.Failure) ? resolved : null);
      if (owner == null) {
         iK supplier = new iK(18);
         owner = new androidx.compose.runtime.StaticProvidableCompositionLocal(supplier);
      }

      defaultSavedStateOwner = owner;
   }
}
