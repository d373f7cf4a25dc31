/*
 * Keeps FrameListener instances in an ArrayVector with starting capacity 16. dispatch hands each
 * of the first size listeners a DispatchAction of kind 7 carrying the given Rect3.
 */
package app.core

class ListenerRegistry {

    val listeners = ArrayVector(arrayOfNulls<FrameListener>(16))

    suspend fun dispatch(rect: Rect3) {
        val list = listeners.content
        val count = listeners.size
        for (i in 0 until count) {
            val listener = list[i] as FrameListener
            ListenerCalls.invokeListener(listener, DispatchAction(7, rect))
        }
    }
}
