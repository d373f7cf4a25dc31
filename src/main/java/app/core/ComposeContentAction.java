package app.core;

/**
 * Two-argument callable; the implementations shown receive a Composer and an Integer flag set.
 */
public interface ComposeContentAction extends FunctionType {
    Object invoke(Object first, Object second);
}
