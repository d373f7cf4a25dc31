/*
 * Delivers one load event to a LoadEventListener. Mode 0 calls onLoadStarted and any other mode
 * calls onLoadFinished. Both pass the event type and dispatcher taken from request, plus the
 * stored load info and load data.
 */
package app.core;

public final class EventConsumer implements ByteSink {
    public final int mode;
    public final EventDispatcher2 request;
    public final LoadInfo callback;
    public final LoadData options;

    public EventConsumer(EventDispatcher2 eventDispatcher2, LoadInfo loadInfo, LoadData loadData, int i) {
        this.mode = i;
        this.request = eventDispatcher2;
        this.callback = loadInfo;
        this.options = loadData;
    }

    @Override // app.core.ByteSink
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ((LoadEventListener) obj).onLoadStarted(this.request.eventType, this.request.dispatcher, this.callback, this.options);
                break;
            default:
                ((LoadEventListener) obj).onLoadFinished(this.request.eventType, this.request.dispatcher, this.callback, this.options);
                break;
        }
    }
}
