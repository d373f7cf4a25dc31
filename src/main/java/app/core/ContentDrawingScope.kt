// The content draw scope of the Java files' draw-with-content callbacks: the served ContentDrawScope, with drawContent as a() and the draw scope under it as g.
package app.core

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The runtime hands a draw-with-content callback its ContentDrawScope as Object; the Java files take it
 * as this type ([of] at the former casts), which forwards every ContentDrawScope member to it and adds:
 *   a()   drawContent()
 *   g     the draw scope the content draws into, whose size the files read (g.getSize(), g.b())
 */
class ContentDrawingScope private constructor(val scope: ContentDrawScope) : ContentDrawScope by scope {
    @JvmField val g: DrawingScope = DrawingScope.of(scope)

    fun a() = scope.drawContent()

    override fun equals(other: Any?): Boolean = other is ContentDrawingScope && other.scope == scope || other == scope

    override fun hashCode(): Int = scope.hashCode()

    companion object {
        /** The runtime's content draw scope as this type. */
        @JvmStatic
        fun of(scope: Any?): ContentDrawingScope = scope as? ContentDrawingScope ?: ContentDrawingScope(scope as ContentDrawScope)
    }
}
