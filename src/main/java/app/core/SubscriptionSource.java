/*
 * Marker interface that adds nothing to kotlin's Function type.
 */
package app.core;

import kotlin.Function;

public interface SubscriptionSource extends Function {
}
