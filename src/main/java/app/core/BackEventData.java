/*
 * Reads touch position, progress, swipe edge and frame time from a NavigationEvent once, during
 * construction, into final fields. No reference to the event is kept, so later reads return the
 * values as they were at that moment.
 */
package app.core;

import androidx.navigationevent.NavigationEvent;

public final class BackEventData {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public BackEventData(NavigationEvent navigationEvent) {
        super();
        ProfileInstallerUtils.checkNotNullParameter(navigationEvent, "navigationEvent");
        this.touchX = navigationEvent.getTouchX();
        this.touchY = navigationEvent.getTouchY();
        this.progress = navigationEvent.getProgress();
        this.swipeEdge = navigationEvent.getSwipeEdge();
        this.frameTimeMillis = navigationEvent.getFrameTimeMillis();
    }

    @Override
    public String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
