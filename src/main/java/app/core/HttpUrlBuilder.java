// okhttp3.HttpUrl.Builder under the name the files use: parse(base, input) is the builder's own parse, build() its build.
package app.core;

import okhttp3.HttpUrl;

public final class HttpUrlBuilder {
    private final HttpUrl.Builder builder = new HttpUrl.Builder();

    /** Throws IllegalArgumentException when input is not a valid http or https URL. */
    public HttpUrlBuilder parse(HttpUrl base, String input) {
        builder.parse$okhttp(base, input);
        return this;
    }

    public HttpUrl build() {
        return builder.build();
    }
}
