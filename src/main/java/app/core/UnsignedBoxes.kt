// kotlin.UShort / UByte boxing for the Java serializer copies (Q11 = UShortSerializer, WrapperCodec = UByteSerializer): their box/unbox are name-mangled.
@file:JvmName("UnsignedBoxes")

package app.core

/** The boxed kotlin.UShort with these bits. */
fun ushortOf(bits: Short): Any = bits.toUShort()

/** The bits of a boxed kotlin.UShort. */
fun ushortBits(value: Any): Short = (value as UShort).toShort()

/** The boxed kotlin.UByte with these bits. */
fun ubyteOf(bits: Byte): Any = bits.toUByte()

/** The bits of a boxed kotlin.UByte. */
fun ubyteBits(value: Any): Byte = (value as UByte).toByte()
