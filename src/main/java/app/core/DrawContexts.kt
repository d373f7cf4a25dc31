// The size setter of Compose's DrawContext (androidx.compose.ui.graphics.drawscope.DrawContext) for the Java files, which hold a Size as its packed long.
package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object DrawContexts {
    /** DrawContext.size = Size(packed). */
    @JvmStatic fun setSize(context: DrawContext, packedSize: Long) {
        context.size = Size(packedSize)
    }

    /** DrawContext.size as its packed long. */
    @JvmStatic fun getSize(context: DrawContext): Long = context.size.packedValue
}
