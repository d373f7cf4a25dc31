// A mutable cell for a value that a coroutine body sets and another part reads, under the name the Kotlin files use;
// the Int is the shrunk constructor's unused selector.
package app.core

class JsoupNodeKey(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    var value: Any? = null
}
