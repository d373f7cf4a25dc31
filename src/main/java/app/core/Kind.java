// Spacer (androidx.compose.foundation.layout.SpacerKt) under the names the Java files call, plus two small library helpers merged into the same name.
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.io.Reader;
import kotlin.io.TextStreamsKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class Kind {
    private Kind() {
    }

    /** Spacer(modifier): an empty layout that takes the modifier's size. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void a(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** A sized gap between rows; the same Spacer. */
    public static void divider(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** kotlinx.coroutines' systemProp(name, default, min, max): the int system property, checked against the range. */
    public static int systemProp(String name, int defaultValue, int minValue, int maxValue) {
        return SystemPropsKt.systemProp(name, defaultValue, minValue, maxValue);
    }

    /** Reader.readText(): the rest of the reader as one string. */
    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
