/*
 * Builds a default value on demand, with kind choosing what invoke returns. The options are an
 * enum or route-object serializer, a fresh counter, a random int or UUID string, a loaded Android
 * key store, a fixed boolean, a solid colour, Unit or a landscape orientation. Kinds without their
 * own case fail with UnsupportedOperationException. Every throwable, checked key-store exceptions
 * included, leaves invoke unwrapped.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.security.KeyStore;
import java.util.UUID;
import kotlin.Unit;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DefaultKeyStoreProvider implements ValueProvider {
    /**
     * Fixed at construction. Each invoke builds a new value for the counter, random, UUID,
     * serializer and key-store kinds.
     */
    public final int kind;

    public DefaultKeyStoreProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    AccountSection[] values = AccountSection.values();
                    ProfileInstallerUtils.checkNotNullParameter(values, "values");
                    return new kotlinx.serialization.internal.EnumSerializer("x.R1", values);
                case 1:
                    return new Counter2(0);
                case 2:
                    // nextInt(2147418112) yields 0 to 2147418111, so the sum runs from 65536 up to
                    // 2147483647 (Integer.MAX_VALUE) and never overflows.
                    return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
                case 3:
                    return UUID.randomUUID().toString();
                case 4:
                    // load(null) initialises the platform key store with no stream or password.
                    // Cases 4 and 9 each return a fresh instance per call.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    return keyStore;
                case 5:
                    // The static field is read and discarded, and the constant true is returned.
                    // Cases 8, 10 and 28 do the same, while case 14 returns false.
                    float f = ThemeDefaults2.smallSpacing;
                    return true;
                case 6:
                    return ColorValue.solid(PrinterUtils.colorFromInt(1308617531));
                case 9:
                    KeyStore keyStore2 = KeyStore.getInstance("AndroidKeyStore");
                    keyStore2.load(null);
                    return keyStore2;
                case 10:
                    NullableValueHolder nullableValueHolder3 = DeckComponents.shapeCache;
                    return true;
                case 11:
                    return Unit.INSTANCE;
                case 13:
                    // The explicit throw after the error helper ends this case even if the helper
                    // returns.
                    androidx.compose.runtime.ComposerKt.composeRuntimeError("Unexpected call to default provider");
                    throw new RetryException(0);
                case 14:
                    Object nullableValueHolder5 = ComposeComponents.CompactLayoutLocal;
                    return false;
                case 15:
                    // Each route serializer names its serial type and wraps the route's singleton
                    // object with no annotations.
                    return new ObjectSerializer("com.evdavia.DeckRoute.BedMesh", BedMeshRoute.INSTANCE, new Annotation[0]);
                case 16:
                    return new ObjectSerializer("com.evdavia.DeckRoute.ConfigEditor", ConfigEditorRoute.INSTANCE, new Annotation[0]);
                case 17:
                    return new ObjectSerializer("com.evdavia.DeckRoute.Console", ConsoleKey.INSTANCE, new Annotation[0]);
                case 25:
                    return new ObjectSerializer("com.evdavia.DeckRoute.Settings", SettingsKey.INSTANCE, new Annotation[0]);
                case 27:
                    return Orientation.LANDSCAPE;
                case 28:
                    Object nullableValueHolder6 = WindowSizeUtils.compactTokens;
                    return true;
                case 8:
                    Object nullableValueHolder2 = PlayerScreenKt.LocalOnline;
                    return true;
                case 7: case 12: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 26:
                default:
                    // These kinds are in DefaultKeyStoreProvider.2.java until the names they use are joined.
                    throw new UnsupportedOperationException("DefaultKeyStoreProvider kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as it is, so callers see KeyStoreException,
            // IOException and the like rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from KeyStore) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown. The
        // RuntimeException return type only lets call sites write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
