/*
 * Returns a value chosen by a fixed integer kind each time invoke runs. Some kinds build new
 * objects: a loaded Android key store, an empty HashSet, an authorization store, a default
 * emergency stop state, a mutable long state or a lazy list state at the top. Other kinds return
 * constants or the current time, and some throw an IllegalStateException for a missing composition
 * local. Kinds without their own case fall to default and return null. Any throwable, including
 * checked key-store exceptions, leaves through sneakyThrow without being wrapped.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotLongStateKt;
import java.security.KeyStore;
import java.util.HashSet;
import java.util.LinkedHashMap;
import kotlin.Unit;

public final class DefaultValueSupplier implements ValueProvider {

   /**
    * Selects the branch of invoke and is set once in the constructor, so an instance always yields
    * the same sort of value.
    */
   public final int kind;

   public DefaultValueSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.kind) {
            case 0: {
               // load(null) initialises the Android key store, which takes no stream or password;
               // each call builds and loads a new instance.
               KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
               ks.load(null);
               return ks;
            }
            case 1: {
               return Unit.INSTANCE;
            }
            case 3:
               return Async.of(null);
            case 5: {
               return Boolean.TRUE;
            }
            case 6: {
               // Kinds 6 and 13 both return epoch milliseconds, boxed as a Long.
               return System.currentTimeMillis();

            }
            case 7: {
               return EmptyValue.INSTANCE;
            }
            case 8: {
               return null;
            }
            case 10:
               return null;
            case 11: {
               // The exception is returned as a value and not thrown, so the caller decides
               // whether to raise it.
               return new IllegalStateException("Agent \u672c\u5730\u4f1a\u8bdd\u5df2\u5931\u6548\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
            case 12: {
               // Throws instead of returning a default, so any read of this value without a
               // provided owner fails at once.
               throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }

            case 13: {
               return System.currentTimeMillis();
            }

            case 14: {
               throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            }
            case 15: {
               return null;
            }
            case 16: {
               return null;
            }
            case 18: {
               throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }

            case 19: {
               return null;
            }
            case 23: {
               // Epoch seconds as a Double with the fraction kept; for example, 1500 ms gives 1.5.
               return System.currentTimeMillis() / (double) 1000;
            }
            case 25: {
               return null;
            }
            case 26: {
               return new HashSet();
            }

            case 22: {
               return new AuthorizationStore();
            }
            case 2: {
               // A new emergency stop state with its three flags false, a null fourth argument and
               // a key store provider of kind 11.
               return new EmergencyStopState(false, false, false, null, new DefaultKeyStoreProvider(11));
            }
            case 4: {
               return SnapshotLongStateKt.mutableLongStateOf(0L);
            }
            case 9:
               return new LazyListState(0, 0);
            case 17: case 20: case 21: case 24: case 27: case 28:
               // These kinds are in DefaultValueSupplier.2.java until the names they use are joined.
               throw new UnsupportedOperationException("DefaultValueSupplier kind " + this.kind);
            default: {
               return null;
            }
         }
      } catch (Throwable thrown) {
         // The original throwable is rethrown unchanged, so callers see the same exception type
         // that the branch raised.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from KeyStore) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable leaves as itself; the declared
      // RuntimeException is never returned and only lets callers write throw.
      throw (T) thrown;
   }
}
