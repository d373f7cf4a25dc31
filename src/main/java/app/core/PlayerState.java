// What the player screen (NavigationUiKt.PlayerScreen) plays: the media URL, the HTTP headers its requests carry and the
// title its header shows (the timelapse clip that ComposeBlock's default kind reads).
package app.core;

import java.util.Map;

public final class PlayerState {
    /** The media URL; null plays nothing. */
    public final String url;
    /** Request headers that replace the HTTP data source's defaults. */
    public final Map headers;
    /** The clip's title, which the player screen's header shows under "延时摄影". */
    public final String title;

    public PlayerState(String url, Map headers, String title) {
        this.url = url;
        this.headers = headers;
        this.title = title;
    }
}
