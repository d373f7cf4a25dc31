/*
 * A Flow that can also produce a Flow for a given CoroutineContext, an int and a BufferOverflow
 * policy.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface ItemFactory extends Flow {
    Flow create(CoroutineContext coroutineScope, int width, BufferOverflow pageInfoSlot);
}
