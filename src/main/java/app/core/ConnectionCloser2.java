/*
 * Closes or cancels the source held inside a ResultHolder2. release always closes it, while
 * releaseIfBound cancels it only when a pending value exists.
 */
package app.core;

public final class ConnectionCloser2 implements ConfigMarker {

  public final ResultHolder2 source;

  public ConnectionCloser2(ResultHolder2 source) {
    this.source = source;
  }

  public void release() {
    source.source.close();
  }

  public void releaseIfBound() {
    DragSession e = (DragSession) source.pending.get();
    if (e != null) {
      source.source.cancel();
    }
  }
}
