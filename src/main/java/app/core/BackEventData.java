package app.core;

public final class BackEventData {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    /**
     * Copies the event's primitive fields, so this object does not change when the event does.
     */
    public BackEventData(NavigationGestureEvent navigationEvent) {
        super();
        ProfileInstallerUtils.checkNotNullParameter(navigationEvent, "navigationEvent");
        this.touchX = navigationEvent.touchX;
        this.touchY = navigationEvent.touchY;
        this.progress = navigationEvent.progress;
        this.swipeEdge = navigationEvent.swipeEdge;
        this.frameTimeMillis = navigationEvent.frameTimeMillis;
    }

    @Override
    public String toString() {
        // The toString label is BackEventCompat, not this class's name.
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
