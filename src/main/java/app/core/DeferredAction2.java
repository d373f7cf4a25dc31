package app.core;

import androidx.compose.runtime.MutableState;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

/**
 * kind picks what invoke does, and first and second are cast to match it. Every path returns
 * NoValue except the rethrow in kind 3.
 */
public final class DeferredAction2 implements ValueProvider {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction2(int tag, Object callback, Object value) {
        this.kind = tag;
        this.first = callback;
        this.second = value;
    }

    /**
     * Kind 3 keeps the connection in second and the reader in first, matching how case 3 reads
     * them.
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
        case 0:
            ((Callback) target).accept((String) value);
            return result;

        case 1: {
            ThumbnailCache thumbnailCache = WorkbenchComposablesKt.thumbnailCache;
            ((MutableState) value).setValue((TimelapseInfo) target);
            return result;
        }

        case 2: {
            ThumbnailCache thumbnailCache = WorkbenchComposablesKt.thumbnailCache;
            ((MutableState) value).setValue((FileItem) target);
            return result;
        }

        case 3:
            MultiplexConnection connection = (MultiplexConnection) value;
            IncomingFrameReader reader = (IncomingFrameReader) target;
            try {
                // The first read passes true and must succeed. If it does not, the IOException
                // path below runs.
                if (!reader.readNextFrame(true, this)) {
                    throw new IOException("Required SETTINGS preface not received");
                }

                // 持续读取帧直到读取结束
                while (reader.readNextFrame(false, this)) {
                }
            } catch (IOException e) {
                // An IOException closes with 2,2 and is swallowed. Any other throwable closes with
                // 3,3 and is rethrown. Normal end closes with 1,9. The reader is closed on every
                // path.
                connection.close(2, 2, e);
                IoUtils.closeQuietly(reader);
                return result;
            } catch (Throwable e) {
                connection.close(3, 3, (IOException) null);
                IoUtils.closeQuietly(reader);
                throw e;
            }

            connection.close(1, 9, (IOException) null);
            IoUtils.closeQuietly(reader);
            return result;

        case 4:
            HttpURLConnection httpConnection = (HttpURLConnection) target;
            try {
                // Each step ignores its own failure, so a failed disconnect still lets the stream
                // close.
                httpConnection.disconnect();
            } catch (Throwable e) {
                ErrorSink.ignore(e);
            }

            AtomicReference streamRef = (AtomicReference) value;
            try {
                // getAndSet(null) hands the stream out once, so a repeated run never closes it
                // twice.
                InputStream inputStream = (InputStream) streamRef.getAndSet(null);
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable e) {
                ErrorSink.ignore(e);
            }

            return result;

        case 5:
            MutableState selection = (MutableState) value;
            Set selected = (Set) selection.getValue();
            String name = ((ConfigFile) target).name;
            // Which of the two updates runs depends on whether the file name is already in the
            // selection.
            selection.setValue(selected.contains(name) ? AppHelpers.takeElementsBefore((Set) selection.getValue(), name) : AppHelpers.plusElement((Set) selection.getValue(), name));
            return result;

        case 6:
            DecimalFormat decimalFormat = PrinterComposables.decimalFormat;
            ((MutableState) value).setValue((LogFile) target);
            return result;

        case 7:
            ((Callback) target).accept((PrintHistoryJob) value);
            return result;

        default:
            ((Callback) target).accept((SelectableItem) value);
            return result;
        }
    }
}
