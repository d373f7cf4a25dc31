// What the player screen (NavigationUiKt.PlayerScreen) plays: the media URL and the HTTP headers its requests carry.
package app.core;

import java.util.Map;

public final class PlayerState {
    /** The media URL; null plays nothing. */
    public final String url;
    /** Request headers that replace the HTTP data source's defaults. */
    public final Map headers;

    public PlayerState(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }
}
