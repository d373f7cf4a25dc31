// The rest of class DefaultValueSupplier: the kinds whose names are not joined yet. Each moves back into
// DefaultValueSupplier.java once what it uses is in the build.
package app.core;

import java.security.KeyStore;
import java.util.HashSet;
import java.util.LinkedHashMap;
import kotlin.Unit;
public abstract class DefaultValueSupplier {
   public final Object invoke() {
      try {
         switch (this.kind) {
            case 17:
               return CoroutineNameKey.fallback;
            case 20: {
               return new DefaultEntries();
            }

            case 21: {
               return Default.INSTANCE;
            }
            case 24: {
               return new MapHolder(new LinkedHashMap());
            }
            case 27: {
               return new IntHolder(0);
            }
            case 28: {
               return new IdSequence(1L);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }
}
