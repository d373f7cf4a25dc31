// The media step of the HashMixerInt helpers: hands a built track format to its track output (HeicExtractor calls it).
@file:JvmName("HashMixerInt")
@file:JvmMultifileClass

package app.core

/** Hands the built format to the track output. */
fun attach(builder: RequestBuilder2, output: Slice) {
    output.format(builder.build())
}
