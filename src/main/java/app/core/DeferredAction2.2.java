// The rest of class DeferredAction2: kind 3 (and its constructor), whose MultiplexConnection/IncomingFrameReader
// (okhttp's Http2Connection reader loop) are not joined yet. Each moves back into DeferredAction2.java once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import java.io.IOException;
import java.text.DecimalFormat;
import kotlin.Unit;

/**
 * A ValueProvider that dispatches on kind. Only kind 3 is handled here; any other kind throws
 * IllegalStateException with the kind in its message.
 */
public final class DeferredAction2 implements ValueProvider {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the connection in second and the reader in first. invoke casts them back in that same
     * order, so swapping these assignments would make both casts fail.
     */
    public DeferredAction2(MultiplexConnection conn, IncomingFrameReader reader) {
        this.kind = 3;
        this.second = conn;
        this.first = reader;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        Object value = this.second;
        Object target = this.first;
        switch (kind) {
        case 3:
            MultiplexConnection connection = (MultiplexConnection) value;
            IncomingFrameReader reader = (IncomingFrameReader) target;
            try {
                // The first read, with true, has to succeed; if it doesn't, the IOException thrown
                // here is caught just below, like any other read failure.
                if (!reader.readNextFrame(true, this)) {
                    throw new IOException("Required SETTINGS preface not received");
                }

                // 持续读取帧直到读取结束
                while (reader.readNextFrame(false, this)) {
                }
            } catch (IOException e) {
                // An IOException closes the connection with its own code pair and the exception,
                // closes the reader, and returns Unit instead of rethrowing.
                connection.close(2, 2, e);
                IoUtils.closeQuietly(reader);
                return result;
            } catch (Throwable e) {
                // Any other throwable closes the connection with a different code pair and no
                // cause, closes the reader, and is rethrown.
                connection.close(3, 3, (IOException) null);
                IoUtils.closeQuietly(reader);
                throw e;
            }

            // Reached only when readNextFrame returns false after the first frame. That normal end
            // closes the connection with a third code pair.
            connection.close(1, 9, (IOException) null);
            IoUtils.closeQuietly(reader);
            return result;

        default:
            throw new IllegalStateException("DeferredAction2 kind " + kind);
        }
    }
}
