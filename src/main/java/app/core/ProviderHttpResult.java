// An AI provider's HTTP answer as the call's callback hands it on: the status code and the body bytes (at most 1 MiB).
package app.core;

public final class ProviderHttpResult {
    public final int code;
    public final byte[] body;

    public ProviderHttpResult(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
