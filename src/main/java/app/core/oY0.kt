// Compose's TextRange as the text files pass it, a packed long (obfuscated oY0): start and end unpacked the way TextRange packs them (packInts), the rest read from the real TextRange.
@file:JvmName("oY0")

package app.core

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2

private fun range(packed: Long): TextRange = TextRange(unpackInt1(packed), unpackInt2(packed))

/** TextRange equality (equals-impl0). */
fun b(first: Long, second: Long): Boolean = range(first) == range(second)

/** TextRange.collapsed. */
fun c(packed: Long): Boolean = range(packed).collapsed

/** TextRange.length. */
fun d(packed: Long): Int = range(packed).length

/** TextRange.max. */
fun e(packed: Long): Int = range(packed).max

/** TextRange.min. */
fun f(packed: Long): Int = range(packed).min

/** TextRange.toString. */
fun h(packed: Long): String = range(packed).toString()
