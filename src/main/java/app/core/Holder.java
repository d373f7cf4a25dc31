/*
 * Pairs the given EventChannelHolder with its own new Counter2, built with 0.
 */
package app.core;

public final class Holder {
    public final Counter2 buffer = new Counter2(0);
    public final EventChannelHolder source;

    public Holder(EventChannelHolder eventChannelHolder) {
        this.source = eventChannelHolder;
    }
}
