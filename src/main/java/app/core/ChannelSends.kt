// SendChannel.trySend for the Java files, whose JVM name is mangled (trySend-JP2dKIU).
@file:JvmName("ChannelSends")
package app.core

import kotlinx.coroutines.channels.SendChannel

/** channel.trySend(element): true when the element was added (ChannelResult.isSuccess). */
fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
