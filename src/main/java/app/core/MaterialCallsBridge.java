// Java-side calls of the Compose-compiled wrappers in MaterialCalls.kt for Kotlin helpers that are given a Composer but are not composable themselves.
package app.core;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.runtime.Composer;

public final class MaterialCallsBridge {
    private MaterialCallsBridge() {
    }

    /** RadioButtonDefaults.colors(selectedColor, unselectedColor). */
    public static RadioButtonColors radioColors(long selectedColor, long unselectedColor, Composer composer) {
        return MaterialCallsKt.radioColors(selectedColor, unselectedColor, composer, 0);
    }
}
