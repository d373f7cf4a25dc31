/*
 * Request body that encodes ordered key/value pairs as form data, joining each pair as key=value
 * with '&' between pairs. contentLength and writeTo(sink) share one writer: the first counts bytes
 * in a scratch buffer and the second writes to the sink's buffer, so the reported length matches
 * what is sent.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSink;

public final class FormBody extends okhttp3.RequestBody {
    public static final MediaType CONTENT_TYPE;
    public final List keys;
    public final List values;

    static {
        CONTENT_TYPE = MathUtils.parseMediaType("application/x-www-form-urlencoded");
    }

    /**
     * Both lists pass through CollectionUtils.immutableCopy. values is read by key position, so it
     * needs at least keys.size() entries.
     */
    public FormBody(ArrayList keys, ArrayList values) {
        this.keys = CollectionUtils.immutableCopy(keys);
        this.values = CollectionUtils.immutableCopy(values);
    }

    @Override
    public final long contentLength() {
        return writeTo(null, true);
    }

    @Override
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        writeTo(bufferedSink, false);
    }

    // When countBytes is set, writes into a scratch buffer and returns its size instead of writing to the sink.
    public final long writeTo(BufferedSink sink, boolean countBytes) {
        Buffer buffer;
        if (countBytes) {
            buffer = new Buffer();
        } else {
            Intrinsics.checkNotNull(sink);
            buffer = sink.getBuffer();
        }
        List list = this.keys;
        int size = list.size();
        // Bytes 38 and 61 are the ASCII characters '&' and '=', and keys and values are written as
        // given with no escaping here. Example: keys [a, b] and values [1, 2] write a=1&b=2, which
        // is seven bytes.
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) list.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) this.values.get(i));
        }
        // writeTo(sink) ignores the result, so a real write returns 0 and leaves the data in the
        // sink's buffer.
        if (!countBytes) {
            return 0L;
        }
        // The scratch buffer is cleared only after its size has been read.
        long byteCount = buffer.size();
        buffer.clear();
        return byteCount;
    }
}
