// The cancellation handler of a continuation resumed with an HTTP response: the response the coroutine will not read is closed.
package app.core;

import okhttp3.Response;

public final class ResponseCloseHandler implements Callback {
    public final Response response;

    public ResponseCloseHandler(Response response) {
        this.response = response;
    }

    @Override
    public Object invoke(Object cause) {
        response.close();
        return kotlin.Unit.INSTANCE;
    }
}
