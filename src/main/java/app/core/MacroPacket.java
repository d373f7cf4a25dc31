// OkHttp's byte-array request body (contentType, byteCount, bytes from offset 0), delegating to RequestBody.create.
package app.core;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class MacroPacket extends RequestBody {
    public final MediaType mediaType;
    public final int byteCount;
    public final byte[] content;
    private final RequestBody body;

    public MacroPacket(MediaType mediaType, int byteCount, byte[] content) {
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.content = content;
        // The delegate is built once and reads byteCount bytes of content from offset 0; a
        // byteCount longer than the array makes RequestBody.create throw here.
        this.body = RequestBody.create(content, mediaType, 0, byteCount);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // The delegate's length is byteCount, not the array length: a 20-byte array with byteCount
        // 12 reports 12.
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The sink receives exactly the bytes that contentLength reports.
        body.writeTo(sink);
    }
}
