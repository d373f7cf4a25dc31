// OkHttp's Request.Builder under the name the app's files use, with the renamed members they call mapped onto the real ones.
package app.core;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.internal.Util;

public class RequestBuilder extends Request.Builder {
    /** The target URL; callers may set it directly, and build() applies it. */
    public HttpUrl url;

    public RequestBuilder() {
    }

    /** kind is the merged-class id the callers pass (5: the request builder); it selects nothing here. */
    public RequestBuilder(int kind) {
    }

    @Override
    public RequestBuilder url(HttpUrl url) {
        super.url(url);
        this.url = url;
        return this;
    }

    @Override
    public RequestBuilder url(String url) {
        super.url(url);
        this.url = getUrl$okhttp();
        return this;
    }

    /** url(String). */
    public final RequestBuilder scriptUrl(String url) {
        return url(url);
    }

    /** get(): a GET without a body. */
    public final RequestBuilder addFlag() {
        get();
        return this;
    }

    /** get(): a GET without a body. */
    public final RequestBuilder removeBody() {
        get();
        return this;
    }

    /** post() with the empty request body. */
    public final RequestBuilder emptyBody() {
        post(Util.EMPTY_REQUEST);
        return this;
    }

    @Override
    public Request build() {
        if (url != null) {
            super.url(url);
        }
        return super.build();
    }

    /** build(). */
    public final Request hotspotConfig() {
        return build();
    }
}
