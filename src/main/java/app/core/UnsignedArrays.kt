// Boxes an IntArray as Kotlin's UIntArray for Java callers (UIntArray's box-impl is synthetic, so javac can't call it).
@file:JvmName("UnsignedArrays")

package app.core

@OptIn(ExperimentalUnsignedTypes::class)
fun boxUIntArray(values: IntArray): Any = values.asUIntArray()
