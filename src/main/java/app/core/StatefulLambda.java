/*
 * Callback whose invoke branches on an integer type and casts the four captured objects to what
 * that branch expects. Types 4 and 5 launch coroutine tasks on a captured scope. Type 10 consumes
 * an HTTP response: on success it copies the body into an output stream under a byte limit, and on
 * failure it reads the error body and throws. Any other type throws UnsupportedOperationException.
 * Every throwable raised in invoke leaves unchanged through rethrow, checked ones included.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

/**
 * Single-argument callback whose behaviour is selected by {@code type}; the captured values are
 * interpreted according to that type.
 */
public final class StatefulLambda implements Callback, ClearTask {
    /**
     * Only 4, 5 and 10 are handled by invoke.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * Each argument goes to the field of the same name. The three constructors differ only in
     * parameter order, so callers must match the order of the one they call.
     */
    public StatefulLambda(int type, Object first, Object second, MutableState fourth, MutableState third) {
        this.type = type;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    public StatefulLambda(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The parameter types here match what type 4 casts: second is the Labeled provider and first
     * is the scope.
     */
    public StatefulLambda(Labeled second, CoroutineScope first, MutableState fourth, Object third, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String arrayName = null;
            Unit unit = Unit.INSTANCE;
            Object fourth = this.fourth;
            Object second = this.second;
            Object third = this.third;
            Object first = this.first;
            switch (this.type) {
                case 4: {
                    // The index is compared with the provider's count. For example, with a count
                    // of 3, an index of 3 clears the state in fourth, while an index of 1 launches
                    // a FlagResetTask on the scope.
                    int intValue = (Integer) obj;
                    Labeled imageProvider = (Labeled) second;
                    if (intValue == imageProvider.getCount()) {
                        ((MutableState) fourth).setValue(null);
                    } else {
                        Coroutines.launch((CoroutineScope) first, null, null, new FlagResetTask(imageProvider, (PrinterController) third, intValue, (MutableState) fourth, null), 3);
                    }
                    return unit;
                }
                case 5: {
                    Map map = (Map) obj;
                    // The argument map must be non-null before an ArgumentsTask is launched with
                    // the controller, the provider and the state.
                    ProfileInstallerUtils.checkNotNullParameter(map, "arguments");
                    Coroutines.launch((CoroutineScope) first, null, null, new ArgumentsTask((PrinterController) second, (ArgumentsProvider) third, map, (MutableState) fourth, null), 3);
                    return unit;
                }
                case 10: {
                    // In this branch first is the connection, third is the byte limit as a Long,
                    // fourth is the destination stream, and obj wraps whichever stream is read.
                    OutputStream outputStream = (OutputStream) fourth;
                    Callback callback2 = (Callback) obj;
                    HttpURLConnection httpURLConnection = (HttpURLConnection) first;
                    int responseCode = httpURLConnection.getResponseCode();
                    // Only status codes 200 to 299 count as success.
                    if (200 <= responseCode && responseCode < 300) {
                        // This is an early check on the declared length. A length of -1 (unknown)
                        // never exceeds the limit, so the counting loop is the real guard. The
                        // message divides by 1048576 with integer division: a limit of 104857600
                        // shows "100 MiB".
                        if (httpURLConnection.getContentLengthLong() > ((Long) third).longValue()) {
                            throw new IOException("Moonraker file exceeds " + (((Long) third).longValue() / 1048576) + " MiB");
                        }
                        InputStream it = httpURLConnection.getInputStream();
                        ProfileInstallerUtils.requireNonNullNamed(it, "getInputStream(...)");
                        Closeable backgroundDispatcher = (Closeable) callback2.invoke(it);
                        try {
                            InputStream inputStream = (InputStream) backgroundDispatcher;
                            // Reads in 256 KiB chunks.
                            byte[] buffer = new byte[262144];
                            long total = 0;
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                } else if (read != 0) {
                                    total += (long) read;
                                    // The total is checked after adding each chunk, so a chunk
                                    // that crosses the limit is never written. For example, with a
                                    // limit of 10 and reads of 6 then 6, only the first 6 bytes
                                    // are written before the throw.
                                    if (total <= ((Long) third).longValue()) {
                                        outputStream.write(buffer, 0, read);
                                    } else {
                                        throw new IOException("Moonraker file exceeds configured size limit");
                                    }
                                }
                            }
                        } catch (Throwable th2) {
                            try {
                                // Rethrows inside a catch so the wrapped stream is closed with the
                                // failure attached as the primary one, then the original throwable
                                // propagates.
                                throw th2;
                            } catch (Throwable closeWithSuppressed) {
                                PrintDeckUtils.closeWithSuppressed(backgroundDispatcher, th2);
                                throw closeWithSuppressed;
                            }
                        }
                        // On normal completion the stream is closed with no primary failure.
                        PrintDeckUtils.closeWithSuppressed(backgroundDispatcher, null);
                    } else {
                        // The error stream, or the callback's wrapping of it, can be null. The
                        // message is then extracted from an empty string.
                        InputStream errorStream = httpURLConnection.getErrorStream();
                        if (errorStream != null) {
                            InputStream errorBody = (InputStream) callback2.invoke(errorStream);
                            if (errorBody != null) {
                                try {
                                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorBody));
                                    try {
                                        arrayName = Kind.readText(bufferedReader);
                                    } catch (Throwable readFailure) {
                                        // A read failure closes the reader with that failure
                                        // attached before rethrowing, and the outer catch then
                                        // closes the wrapped stream the same way.
                                        PrintDeckUtils.closeWithSuppressed(bufferedReader, readFailure);
                                        throw readFailure;
                                    }
                                    bufferedReader.close();
                                } catch (Throwable th3) {
                                    PrintDeckUtils.closeWithSuppressed(errorBody, th3);
                                    throw th3;
                                }
                                errorBody.close();
                            }
                        }
                        // Always throws on a non-2xx status, carrying the code and the message
                        // extracted from the body text.
                        throw new MoonrakerHttpException(responseCode, ((MoonrakerClient) second).extractErrorMessage(arrayName != null ? arrayName : ""));
                    }
                    return unit;
                }
                default:
                    // The other kinds are in StatefulLambda.2.java until the names they use are joined.
                    throw new UnsupportedOperationException("StatefulLambda kind " + this.type);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /** Throws the given throwable unchanged, whether checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass without being declared
        // or wrapped. The RuntimeException return type lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }
}
