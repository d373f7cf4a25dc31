/*
 * Adapts an OkHttp Response to PrinterStatus. The status code, the content length and an offset
 * are captured at construction, and the body text is read on first request and then cached.
 */
package app.core;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class TextReader implements PrinterStatus {
    public String cachedText = null;
    public final okhttp3.Response source;
    public final int offset;
    public final int total;
    public final int limit;

    public TextReader(okhttp3.Response response, int offset) {
        this.source = response;
        this.offset = offset;
        this.total = response.code();
        ResponseBody body = response.body();
        if (body != null) {
            long length = body.contentLength();
            // OkHttp reports -1 when the length is unknown, so limit can be -1. Lengths beyond the
            // int range wrap when cast.
            this.limit = (int) length;
        } else {
            this.limit = 0;
        }
    }

    @Override
    public final String readResponse() throws IOException {
        // The body is read only once, because OkHttp bodies can be consumed only once. Later calls
        // return the cached text.
        if (this.cachedText == null) {
            ResponseBody body = this.source.body();
            if (body != null) {
                this.cachedText = body.string();
            }
            // A missing body yields "", so later calls do not retry the read.
            if (this.cachedText == null) {
                this.cachedText = "";
            }
        }
        return this.cachedText;
    }

    @Override
    public final int getPosition() {
        // Returns the content length captured at construction, despite the method's name.
        return this.limit;
    }

    @Override
    public final int getLength() {
        // Returns the offset passed in.
        return this.offset;
    }

    @Override
    public final int getFlags() {
        // Returns the HTTP status code.
        return this.total;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(TextReader.class.getSimpleName());
        sb.append('@');
        sb.append(hashCode());
        return sb.append(this.cachedText).append(this.total).append(this.offset).append(this.limit).toString();
    }
}
