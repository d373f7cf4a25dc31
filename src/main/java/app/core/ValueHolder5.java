/*
 * Extends StateFlow and redeclares its getValue accessor, typed as Object.
 */
package app.core;

import kotlinx.coroutines.flow.StateFlow;

public interface ValueHolder5 extends StateFlow {
   Object getValue();
}
