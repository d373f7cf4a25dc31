// Compose's Matrix.setFrom(android.graphics.Matrix) for the Java callers (VariantHolder): it is name-mangled there.
@file:JvmName("PlatformUtils")

package app.core

import androidx.compose.ui.graphics.setFrom

/** Writes the android matrix into values, a 4x4 Compose matrix. */
fun setFromMatrix(matrix: android.graphics.Matrix, values: FloatArray) {
    androidx.compose.ui.graphics.Matrix(values).setFrom(matrix)
}
