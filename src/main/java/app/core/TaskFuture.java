/*
 * A marker interface extending the raw Future, adding no members.
 */
package app.core;

import java.util.concurrent.Future;

public interface TaskFuture extends Future {
}
