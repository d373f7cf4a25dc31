// Something that can be disposed once its view leaves the window (DetachListener disposes it on detach).
package app.core;

public interface Disposer {
    void dispose();
}
