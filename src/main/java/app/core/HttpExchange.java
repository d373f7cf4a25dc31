package app.core;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

// OkHttp's ExchangeCodec as the tree declares it (its own member names), over the served OkHttp/Okio types.

/**
 * Of these methods, only finish, flush, readResponseHeaders and writeRequestHeaders declare
 * IOException.
 */
public interface HttpExchange {
    void cancel();

    void finish() throws IOException;

    void flush() throws IOException;

    Sink createRequestBody(Request request, long cur);

    RealConnection connection();

    Response.Builder readResponseHeaders(boolean isDrop) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;

    long contentLength(Response response);

    Source openResponseBody(Response response);
}
