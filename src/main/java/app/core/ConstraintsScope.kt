// BoxWithConstraintsScope's Dp bounds (androidx.compose.foundation.layout) for the Java files, which read them as raw floats; the getters are mangled for Java.
package app.core

import androidx.compose.foundation.layout.BoxWithConstraintsScope

object ConstraintsScope {
    /** The box's maxWidth in dp. */
    @JvmStatic fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** The box's maxHeight in dp. */
    @JvmStatic fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
}
