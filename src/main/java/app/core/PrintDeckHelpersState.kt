// PrintDeckHelpers' readers of the camera discovery panel's state holders (moved from PrintDeckHelpers.kt).
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.MutableState

fun getDiscoverState(mh: MutableState<Any?>): DiscoveryState = mh.value as DiscoveryState

fun getDiscoveryList(mh: MutableState<Any?>): List<*> = mh.value as List<*>

fun getBooleanValue(mh: MutableState<Boolean>): Boolean = mh.value
