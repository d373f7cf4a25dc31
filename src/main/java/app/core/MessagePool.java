// The shared pool of recycled message holders (MessageHolder.recycle keeps at most 50 here): media3's handler wrapper's message pool.
package app.core;

import java.util.ArrayList;

public final class MessagePool {
    public static final ArrayList pool = new ArrayList(50);

    private MessagePool() {
    }
}
