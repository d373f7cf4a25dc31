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
public final class StatefulLambda implements Callback {
    /**
     * The meaning of first, second, third and fourth depends entirely on type; each case below
     * casts them to the types it expects, so a wrong pairing fails with ClassCastException only
     * when invoked.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * The parameter named fourth is stored in the fourth field and third in the third field,
     * although they are passed in the opposite order.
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

    public StatefulLambda(Labeled second, CoroutineScope first, MutableState fourth, Object third, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Checked exceptions such as IOException from case 10 leave through rethrow unchanged and
        // unwrapped, although invoke declares none.
        try {
            String arrayName = null;
            Unit unit = Unit.INSTANCE;
            Object fourth = this.fourth;
            Object second = this.second;
            Object third = this.third;
            Object first = this.first;
            switch (this.type) {
                case 4: {
                    int intValue = (Integer) obj;
                    Labeled imageProvider = (Labeled) second;
                    // An index equal to getCount() clears the state instead of launching a task.
                    if (intValue == imageProvider.getCount()) {
                        ((MutableState) fourth).setValue(null);
                    } else {
                        Coroutines.launch((CoroutineScope) first, null, null, new FlagResetTask(imageProvider, (PrinterController) third, intValue, (MutableState) fourth, null), 3);
                    }
                    return unit;
                }
                case 5: {
                    Map map = (Map) obj;
                    ProfileInstallerUtils.checkNotNullParameter(map, "arguments");
                    Coroutines.launch((CoroutineScope) first, null, null, new ArgumentsTask((PrinterController) second, (ArgumentsProvider) third, map, (MutableState) fourth, null), 3);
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
        throw (T) thrown;
    }
}
