/*
 * Contract of two calls: prepare, which may throw IOException, and cancel.
 */
package app.core;

public interface Disposable {
    void prepare() throws java.io.IOException;

    void cancel();
}
