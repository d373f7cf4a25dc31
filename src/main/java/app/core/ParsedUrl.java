// okhttp3.HttpUrl under the name the files use, with its parts as the fields they read; UrlBuilder makes one.
package app.core;

import okhttp3.HttpUrl;

public final class ParsedUrl {
    public final HttpUrl httpUrl;
    public final String scheme;
    public final String username;
    public final String password;
    public final String host;
    public final int port;
    public final String fragment;
    public final boolean isHttps;
    /** The whole URL as text. */
    public final String url;

    public ParsedUrl(HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
        this.scheme = httpUrl.scheme();
        this.username = httpUrl.username();
        this.password = httpUrl.password();
        this.host = httpUrl.host();
        this.port = httpUrl.port();
        this.fragment = httpUrl.fragment();
        this.isHttps = httpUrl.isHttps();
        this.url = httpUrl.toString();
    }

    public String encodedPath() {
        return httpUrl.encodedPath();
    }

    public String query() {
        return httpUrl.query();
    }

    /** HttpUrl.resolve: the link taken relative to this URL, or null when it makes no URL. */
    public ParsedUrl resolve(String link) {
        HttpUrl resolved = httpUrl.resolve(link);
        return resolved == null ? null : new ParsedUrl(resolved);
    }

    @Override
    public String toString() {
        return url;
    }
}
