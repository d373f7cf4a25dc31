/*
 * Holds four HTTP settings copied once from the HttpOptionsBuilder fields of the same names, so
 * later builder changes don't reach an existing instance.
 */
package app.core;

public final class HttpOptions {
    public final boolean cacheEnabled;
    public final boolean followRedirects;
    public final int maxRetries;
    public final boolean retryOnFailure;

    static {
        new HttpOptionsBuilder().build();
    }

    public HttpOptions(HttpOptionsBuilder httpOptionsBuilder) {
        this.cacheEnabled = httpOptionsBuilder.cacheEnabled;
        this.retryOnFailure = httpOptionsBuilder.retryOnFailure;
        this.followRedirects = httpOptionsBuilder.followRedirects;
        this.maxRetries = httpOptionsBuilder.maxRetries;
    }
}
