// okhttp3.HttpUrl.Builder under the name the files use: parse(base, input) is its parse$okhttp, build gives a ParsedUrl.
package app.core;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    private final HttpUrl.Builder builder = new HttpUrl.Builder();

    /** Parses input, relative to base when there is one; invalid input throws IllegalArgumentException. */
    public UrlBuilder parse(ParsedUrl base, String input) {
        builder.parse$okhttp(base == null ? null : base.httpUrl, input);
        return this;
    }

    public ParsedUrl build() {
        return new ParsedUrl(builder.build());
    }
}
