// The serializer function that the Java files call on ProfileTranscoder under a name of its own, forwarding to kotlinx.serialization's throwSubtypeNotRegistered (internal in Kotlin, public on the JVM): a part of ProfileTranscoder's facade.
@file:JvmName("ProfileTranscoder")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmMultifileClass

package app.core

import kotlinx.serialization.internal.throwSubtypeNotRegistered as throwSubtypeNotFound

fun throwSerializerNotFound(subclassName: String?, baseClass: TypeClass) {
    throwSubtypeNotFound(subclassName, baseClass)
}
