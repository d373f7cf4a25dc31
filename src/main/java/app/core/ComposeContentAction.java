/*
 * Contract for a callback that takes two untyped arguments and returns an untyped result.
 */
package app.core;

public interface ComposeContentAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object first, Object second);
}
