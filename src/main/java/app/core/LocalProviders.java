// The runtime's CompositionLocalProvider (CompositionLocalKt) under the names the compiled code calls: the values are provided around the content.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The suppression covers content(), whose cast to Function2 with type arguments cannot be checked
 * at runtime.
 */
@SuppressWarnings("unchecked")
public class LocalProviders {
    /**
     * Protected, so only subclasses and the package can construct it; every member is static.
     */
    protected LocalProviders() {
    }

    /**
     * An object that is not a Function2 fails here with ClassCastException, while wrong type
     * arguments fail only later, when the runtime invokes the content.
     */
    private static Function2<Composer, Integer, Unit> content(Object content) {
        return (Function2<Composer, Integer, Unit>) content;
    }

    /** CompositionLocalProvider(value, content). */
    public static void ProvideCompositionLocal(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content(content), composer, changed);
    }

    public static void provide(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        ProvideCompositionLocal(value, content, composer, changed);
    }

    /** CompositionLocalProvider(*values, content). */
    public static void ProvideCompositionLocals(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        // Every entry of values is provided to the one content block in a single provider call,
        // not in nested ones.
        CompositionLocalKt.CompositionLocalProvider(values, content(content), composer, changed);
    }

    public static void provideAll(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        ProvideCompositionLocals(values, content, composer, changed);
    }
}
