/*
 * Returns a pointer-input block that calls handler with target and a DispatchEvent of source's
 * payload.
 */
package app.core

fun dispatchPointerOffset(
    handler: suspend (DispatchTarget, DispatchEvent) -> Any?,
    target: DispatchTarget,
    source: EventSource
): suspend PointerInputScope.() -> Unit = {
    handler(target, DispatchEvent(source.payload))
}
