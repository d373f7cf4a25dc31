// A camera response body as the web view reads it (CameraResourceLoader): the loader keeps the response open until the web view
// closes this stream, which then releases the response from the loader.
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public final class ReleasingInputStream extends FilterInputStream {
    public final CameraResourceLoader loader;
    public final Response response;

    public ReleasingInputStream(CameraResourceLoader loader, Response response, InputStream body) {
        super(body);
        this.loader = loader;
        this.response = response;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            loader.releaseResponse(response);
        }
    }
}
