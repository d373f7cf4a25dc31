// Listener told when an index changes (NoOpIndexListener is the implementation that ignores it).
package app.core;

public interface IndexListener {
    void onIndexChanged(int index);
}
