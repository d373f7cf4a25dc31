// MutableState's value read and written as getValue()/setValue(v), the accessor names the compiled Kotlin coroutines call.
package app.core

import androidx.compose.runtime.MutableState

fun <T> MutableState<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}
