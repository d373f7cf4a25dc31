package app.core;

import java.io.IOException;

/**
 * Of these methods, only finish, flush, readResponseHeaders and writeRequestHeaders declare
 * IOException.
 */
public interface HttpExchange {
    void cancel();

    void finish() throws IOException;

    void flush() throws IOException;

    GN0 createRequestBody(HD0 request, long cur);

    wB0 connection();

    SD0 readResponseHeaders(boolean isDrop) throws IOException;

    void writeRequestHeaders(HD0 request) throws IOException;

    long contentLength(TD0 response);

    TP0 openResponseBody(TD0 response);
}
