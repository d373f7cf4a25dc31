// The BoxWithConstraints scope under the obfuscated name the Java files read it by: the served androidx.compose.foundation.layout.BoxWithConstraintsScope, with its Dp bounds as a() and b() in raw dp.
package app.core

import androidx.compose.foundation.layout.BoxWithConstraintsScope

class Vj(scope: Any?) : BoxWithConstraintsScope by (scope as BoxWithConstraintsScope) {
    private val scope: BoxWithConstraintsScope = scope as BoxWithConstraintsScope

    // maxHeight in dp.
    fun a(): Float = scope.maxHeight.value

    // maxWidth in dp.
    fun b(): Float = scope.maxWidth.value

    // The same scope compares equal, so the callers' composer.changed(scope) sees what the real scope would.
    override fun equals(other: Any?): Boolean = other is Vj && other.scope == scope || other == scope

    override fun hashCode(): Int = scope.hashCode()
}
