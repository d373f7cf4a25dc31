// Kotlin names of compose-runtime types in the decompiled Kotlin files: GroupComposer (the one composer type, UiComposer) and MutableOutput (produceState's scope).
package app.core

import androidx.compose.runtime.ProduceStateScope

/** The composer type of the decompiled Kotlin runtime copies: the one composer type, UiComposer. */
typealias GroupComposer = UiComposer

/** The receiver of a produceState producer: the loaders write their result to its value. */
typealias MutableOutput = ProduceStateScope<Any?>
