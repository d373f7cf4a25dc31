// Names the Kotlin files use for the runtime's MutableState (androidx.compose.runtime).
package app.core

import androidx.compose.runtime.MutableState

typealias StateCell<T> = MutableState<T>
typealias LazyValue<T> = MutableState<T>
