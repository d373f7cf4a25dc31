/*
 * Gathers unrelated static helpers around an abstract seeker whose subclasses supply findNext and
 * findPrevious, which the IndexSeeker methods here route through. The helpers read optional
 * org.json fields, throw null and range errors with this class's frames trimmed from the trace,
 * and write log lines under one shared lock. Others parse audio frame headers and bit streams with
 * media3 readers, build StaticLayout text, shift packed text ranges, and convert lighting colors
 * to HSV for a Compose dialog and colour wheel. Vector icons are built on first request and kept
 * in static fields, so later calls return the same ImageVector.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.animation.core.Easing;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.ParsableBitArray;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathNode.ArcTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class ProfileInstallerUtils implements IndexSeeker {
    public static final SingletonKind objectPool;
    public static final SingletonVariant singletonVariant;

    static {
        objectPool = new SingletonKind(29);
        singletonVariant = new SingletonVariant(11);
    }

    public static final int ZERO;
    public static final SentinelValue sentinel;
    public static final int[] channelsByMode;
    public static final int[] sampleRatesByIndex;
    public static final int[] twiceBitratesKbps;
    public static final int[] extendedSampleRates;
    public static final int[] uhdPayloadLengthBits;
    public static final int[] uhdMetadataSizeBits;
    public static final int[] uhdChunkIdBits;
    public static final int[] uhdChunkSizeBits;
    public static final int[] uhdHeaderSizeBits;
    /**
     * Serializes log writes: each log method holds it around its Log call, and formatLogMessage
     * takes it again while walking causes, which works because Java monitors are reentrant.
     */
    public static final Object lock;

    static {
        ZERO = 0;
        sentinel = new SentinelValue(0, false);
        channelsByMode = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
        sampleRatesByIndex = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000,
                -1, -1};
        twiceBitratesKbps = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
                1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
        extendedSampleRates = new int[]{8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000,
                24000, 48000, 96000, 192000, 384000};
        uhdPayloadLengthBits = new int[]{5, 8, 10, 12};
        uhdMetadataSizeBits = new int[]{6, 9, 12, 15};
        uhdChunkIdBits = new int[]{2, 4, 6, 8};
        uhdChunkSizeBits = new int[]{9, 11, 13, 16};
        uhdHeaderSizeBits = new int[]{5, 8, 10, 12};
        lock = new Object();
    }

    /**
     * Returns null when the key is absent, holds JSON null, holds a non-Number such as the string
     * "5", or gives a negative int. Number.intValue truncates, so 3.7 becomes 3 and -0.5 becomes
     * 0, which passes; a long such as 3000000000 wraps to a negative int and yields null.
     */
    public static final Integer optNonNegativeInt(String key, JSONObject json) {
        Number number;
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        Object opt = json.opt(key);
        if (opt instanceof Number) {
            number = (Number) opt;
        } else {
            number = null;
        }
        Integer valueOf = number != null ? Integer.valueOf(number.intValue()) : null;
        if (valueOf == null || valueOf.intValue() < 0) {
            return null;
        }
        return valueOf;
    }

    /**
     * Same rules as optNonNegativeInt but read with Number.longValue, so 3000000000 is kept, while
     * fractions still truncate toward zero.
     */
    public static final Long optNonNegativeLong(String key, JSONObject json) {
        Number number;
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        Object opt = json.opt(key);
        if (opt instanceof Number) {
            number = (Number) opt;
        } else {
            number = null;
        }
        Long valueOf = number != null ? Long.valueOf(number.longValue()) : null;
        if (valueOf == null || valueOf.longValue() < 0) {
            return null;
        }
        return valueOf;
    }

    /**
     * The comparison is case-sensitive: only the exact strings GET and HEAD return false, so "get"
     * or "head" count as needing a body.
     */
    public static final boolean requiresBody(String method) {
        checkNotNullParameter(method, "method");
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Maps a 4-bit block-size code to a sample count. Codes 6 and 7 read the count from
     * parsableBuffer, advancing it by one or two bytes, and the stored value is one less than the
     * count. Code 3 gives 576 << 1 = 1152, code 10 gives 256 << 2 = 1024, and code 6 with byte 255
     * gives 256. Code 0 and anything outside 1 to 15 give -1, which checkFrameHeader rejects.
     */
    public static int blockSize(int blockSizeKey, ParsableByteArray parsableBuffer) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6:
                return parsableBuffer.readUnsignedByte() + 1;
            case 7:
                return parsableBuffer.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * Drops every frame up to and including the last one whose class is className, so the trace
     * begins at the code that called into that class. If no frame matches, lastIndex stays -1 and
     * the whole trace is kept.
     */
    public static void trimStackTrace(RuntimeException runtimeException, String className) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }

    /**
     * A missing key or a value that is not an array gives the shared EmptyList. Otherwise each
     * element is read with optString and blank strings, empty or whitespace only, are dropped, so
     * ["a", " ", "b"] gives [a, b].
     */
    public static final List optStringList(String key, JSONObject json) {
        JSONArray optJSONArray = json.optJSONArray(key);
        if (optJSONArray == null) {
            return EmptyList.INSTANCE;
        }
        ListBuilder createListBuilder = CollectionsKt.createListBuilder();
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            String optString = optJSONArray.optString(i);
            if (StringsKt.isBlank(optString)) {
                optString = null;
            }
            if (optString != null) {
                createListBuilder.add(optString);
            }
        }
        return CollectionsKt.buildList(createListBuilder);
    }

    /**
     * The RetryException names the property, and this class's frames are trimmed before the throw,
     * so the trace starts at the code that read the property. The method never returns normally.
     */
    public static void throwUninitialized(String name) {
        RetryException retryException = new RetryException(Utils.concatThree("lateinit property ", name, " has not been initialized"));
        trimStackTrace(retryException, ProfileInstallerUtils.class.getName());
        throw retryException;
    }

    /**
     * Each log method formats first and then calls the matching android.util.Log level while
     * holding lock, so two calls through these helpers never run their Log calls at the same time.
     */
    public static void logWarning(String tag, String message) {
        synchronized (lock) {
            Log.w(tag, formatLogMessage(message, null));
        }
    }

    public static void logWarningWithCause(String tag, String message, Throwable throwable) {
        synchronized (lock) {
            Log.w(tag, formatLogMessage(message, throwable));
        }
    }

    public static void logDebug(String tag, String message) {
        synchronized (lock) {
            Log.d(tag, formatLogMessage(message, null));
        }
    }

    public static void logError(String tag, String message) {
        synchronized (lock) {
            Log.e(tag, formatLogMessage(message, null));
        }
    }

    public static void logErrorWithCause(String tag, String message, Throwable throwable) {
        synchronized (lock) {
            Log.e(tag, formatLogMessage(message, throwable));
        }
    }

    /**
     * Returns element itself when its key equals stateKey under areEqual, otherwise null; a null
     * stateKey is rejected first.
     */
    public static Element getElementForKey(Element element, StateKey stateKey) {
        checkNotNullParameter(stateKey, "key");
        if (areEqual(element.getKey(), stateKey)) {
            return element;
        }
        return null;
    }

    /**
     * Reads the 14-bit frame-size field from a position that depends on the first header byte,
     * then adds one. The two layouts that pack data into 14-bit words scale the result by 16/14: a
     * field of 1399 in such a stream gives 1400 * 16 / 14 = 1600. The branch for a first byte of
     * -1 reads index 9, so header needs ten bytes there.
     */
    public static int dtsFrameSize(byte[] header) {
        boolean uses14BitWords = false;
        byte first = header[0];
        int frameSize;
        if (first == -2) {
            int highBits = (header[4] & 3) << 12 | (header[7] & 0xff) << 4;
            frameSize = ((header[6] & 0xf0) >> 4 | highBits) + 1;
        } else if (first == -1) {
            int highBits = (header[7] & 3) << 12 | (header[6] & 0xff) << 4;
            frameSize = ((header[9] & 0x3c) >> 2 | highBits) + 1;
            uses14BitWords = true;
        } else if (first == 31) {
            int highBits = (header[6] & 3) << 12 | (header[7] & 0xff) << 4;
            frameSize = ((header[8] & 0x3c) >> 2 | highBits) + 1;
            uses14BitWords = true;
        } else {
            int highBits = (header[5] & 3) << 12 | (header[6] & 0xff) << 4;
            frameSize = ((header[7] & 0xf0) >> 4 | highBits) + 1;
        }
        return uses14BitWords ? frameSize * 16 / 14 : frameSize;
    }

    /**
     * Sorts a 32-bit sync word into a category code from 1 to 4, with 0 for any value not listed.
     * Several words share each code, and the match is exact, so a single differing bit gives 0.
     */
    public static int classifyMagic(int magic) {
        if (magic == 2147385345 || magic == -25230976 || magic == 536864768 || magic == -14745368) {
            return 1;
        }
        if (magic == 1683496997 || magic == 622876772) {
            return 2;
        }
        if (magic == 1078008818 || magic == -233094848) {
            return 3;
        }
        return (magic == 1908687592 || magic == -398277519) ? 4 : 0;
    }

    /**
     * Same locking and formatting as logWarning at info level; checkFrameHeader uses it to report
     * skipped frames.
     */
    public static void logInfo(String tag, String message) {
        synchronized (lock) {
            Log.i(tag, formatLogMessage(message, null));
        }
    }

    /**
     * Removes a key from a context made of this single element: a matching key leaves
     * EmptyCoroutineContext, and any other key leaves the element as it is.
     */
    public static CoroutineContext minusKey(Element element, StateKey key) {
        checkNotNullParameter(key, "key");
        return areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    // Wraps into [0, 1); non-finite input gives 0.
    public static final double wrapUnit(double value) {
        // Math.abs fails this test for NaN and both infinities. The second % 1.0 folds the 1.0
        // that whole inputs would otherwise give: -0.25 becomes (-0.25 + 1.0) % 1.0 = 0.75, and
        // 2.0 becomes (0.0 + 1.0) % 1.0 = 0.0.
        if (Math.abs(value) <= Double.MAX_VALUE) {
            return (value % 1.0 + 1.0) % 1.0;
        }
        return 0.0;
    }

    /**
     * Stores lastUpdateTime as one 8-byte big-endian long in filesDir, replacing any earlier file
     * of that name; try-with-resources closes the stream even when the write throws.
     */
    public static void writeLastUpdateTime(PackageInfo packageInfo, File filesDir) {
        File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException e) {
            // A failed write only means the profile is installed again next time.
        }
    }

    /**
     * optDouble falls back to NaN for a value it cannot read as a number, so that case, NaN itself
     * and both infinities all give null; a missing key or JSON null gives null before any reading.
     */
    public static final Double optFiniteDouble(String key, JSONObject json) {
        if (json.has(key) && !json.isNull(key)) {
            double optDouble = json.optDouble(key, Double.NaN);
            Double value = optDouble;
            if (!Double.isInfinite(optDouble) && !Double.isNaN(optDouble)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Adds a lower bound of zero to optFiniteDouble, so -0.0 passes the >= test while -0.01 gives
     * null.
     */
    public static final Double optNonNegativeDouble(String key, JSONObject json) {
        Double value = optFiniteDouble(key, json);
        if (value != null && value.doubleValue() >= 0.0) {
            return value;
        }
        return null;
    }

    /**
     * Without a throwable the message comes back unchanged. Otherwise causes are walked from the
     * outermost, and an UnknownHostException anywhere in the chain replaces the trace with a short
     * note; if the chain ends without one, the full stack trace is used with tabs widened to four
     * spaces. Every line of details is indented two spaces: message m with details "A\nB" gives
     * "m\n  A\n  B\n".
     */
    public static String formatLogMessage(String message, Throwable throwable) {
        String details;
        if (throwable != null) {
            synchronized (lock) {
                Throwable cause = throwable;
                while (true) {
                    if (cause == null) {
                        details = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    }
                    // Host lookup failures are logged without a stack trace.
                    if (cause instanceof UnknownHostException) {
                        details = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }
            }
        } else {
            details = null;
        }
        return !TextUtils.isEmpty(details) ? message + "\n  " + details.replace("\n", "\n  ") + "\n" : message;
    }

    /**
     * Null never matches, and because the unboxed comparison uses ==, NaN never equals NaN while
     * 0.0 equals -0.0.
     */
    public static boolean equalsValue(Double value, double other) {
        return value != null && value.doubleValue() == other;
    }

    /**
     * Two nulls are equal; otherwise first.equals decides, so for classes with one-sided equals
     * methods the argument order matters.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    // The same helpers under the other names the files call.
    public static boolean safeEquals(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * Delegates to checkNotNullExpressionValue, so a null value throws with the expression
     * followed by " must not be null".
     */
    public static void requireNonNullNamed(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * Delegates to checkNotNullWithMessage, which throws with message as given.
     */
    public static void checkNotNull(Object value, String message) {
        checkNotNullWithMessage(value, message);
    }

    /**
     * Out-of-range bounds are tested before order, so they win when both are wrong. For size 5,
     * (0, 5) and (3, 3) pass, (2, 6) throws IndexOutOfBoundsException, and (4, 2) throws
     * IllegalArgumentException.
     */
    public static void checkBoundsIndexes(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException(StringHelpers.builderOf("startIndex: ", startIndex, ", endIndex: ",
                    endIndex, ", size: ").append(size).toString());
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException(StringHelpers.joinInts(startIndex, endIndex, "startIndex: ", " > endIndex: "));
        }
    }

    /**
     * Throws a bare NullPointerException with this class's frames trimmed, so its trace begins at
     * the caller.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException e = new NullPointerException();
            trimStackTrace(e, ProfileInstallerUtils.class.getName());
            throw e;
        }
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            NullPointerException e = new NullPointerException(message);
            trimStackTrace(e, ProfileInstallerUtils.class.getName());
            throw e;
        }
    }

    /**
     * For expression "compile(...)" the message reads "compile(...) must not be null".
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            NullPointerException e = new NullPointerException(expression.concat(" must not be null"));
            trimStackTrace(e, ProfileInstallerUtils.class.getName());
            throw e;
        }
    }

    /**
     * The stack walk runs only on failure, so the non-null path is one comparison. When the check
     * is reached through another method of this class, such as requiresBody, the method named in
     * the message is the first one outside this class, which is that method's caller.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = ProfileInstallerUtils.class.getName();
            int i;
            // Skip to the first frame outside this class: that is the caller.
            for (i = 0; !stackTrace[i].getClassName().equals(name); i++) {}
            for (; stackTrace[i].getClassName().equals(name); i++) {}
            StackTraceElement element = stackTrace[i];
            String message = StringBuilders.concat("Parameter specified as non-null is null: method ",
                    element.getClassName(), ".", element.getMethodName(), ", parameter ").append(paramName).toString();
            NullPointerException e = new NullPointerException(message);
            trimStackTrace(e, ProfileInstallerUtils.class.getName());
            throw e;
        }
    }

    /**
     * Same checks as checkBoundsIndexes with fromIndex and toIndex wording: for size 10, (8, 11)
     * throws IndexOutOfBoundsException and (7, 3) throws IllegalArgumentException.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(StringHelpers.builderOf("fromIndex: ", fromIndex, ", toIndex: ",
                    toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(StringHelpers.joinInts(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Returns exactly -1, 0 or 1 rather than a difference, so no subtraction can overflow:
     * compareInts(Integer.MIN_VALUE, 1) is -1.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * Long version of compareInts with the same three possible results.
     */
    public static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * Lays out text from index 0 to end, so end counts from the start of text and must lie within
     * its length. Every invalid value is reported through ThrowHelpers.failIllegalArgument before
     * the builder is obtained. Line spacing is fixed at no extra space with a multiplier of 1,
     * indents are cleared, and the platform-specific steps run only once SDK_INT reaches 28, 33
     * and 35.
     */
    public static StaticLayout buildStaticLayout(CharSequence text, TextPaint paint, int width, int end,
            TextDirectionHeuristic textDirection, Layout.Alignment alignment, int maxLines,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int justificationMode, boolean includePadding,
            int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency) {
        if (end < 0) {
            ThrowHelpers.failIllegalArgument("invalid start value");
        }
        int length = text.length();
        if (end < 0 || end > length) {
            ThrowHelpers.failIllegalArgument("invalid end value");
        }
        if (maxLines < 0) {
            ThrowHelpers.failIllegalArgument("invalid maxLines value");
        }
        if (width < 0) {
            ThrowHelpers.failIllegalArgument("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            ThrowHelpers.failIllegalArgument("invalid ellipsizedWidth value");
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, width);
        builder.setTextDirection(textDirection);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(ellipsize);
        builder.setEllipsizedWidth(ellipsizedWidth);
        builder.setLineSpacing(0.0F, 1.0F);
        builder.setIncludePad(includePadding);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        int sdkInt = Build.VERSION.SDK_INT;
        builder.setJustificationMode(justificationMode);
        if (sdkInt >= 28) {
            StaticLayoutApi28.apply(builder);
        }
        // Line-break style and word style travel in one config object, built only on API 33 and
        // above.
        if (sdkInt >= 33) {
            StaticLayoutApi33.setLineBreakConfig(builder, StaticLayoutApi33.newConfigBuilder()
                    .setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
        }
        if (sdkInt >= 35) {
            StaticLayoutApi35.apply(builder);
        }
        return builder.build();
    }

    /**
     * Subclasses return the position after position; a result of -1 is what findNextValid treats
     * as no next position.
     */
    public abstract int findNext(int position);

    @Override
    public int locateNext(int position) {
        return findNext(position);
    }

    public abstract int findPrevious(int position);

    @Override
    public int locatePrevious(int position) {
        return findPrevious(position);
    }

    /**
     * Accepts a previous position only if another one exists before it as well. If findPrevious
     * gives 4 from 9, 0 from 4 and -1 from 0, then findPreviousValid(9) is 4 but
     * findPreviousValid(4) is -1.
     */
    @Override
    public int findPreviousValid(int position) {
        int findPrevious = findPrevious(position);
        if (findPrevious == -1 || findPrevious(findPrevious) == -1) {
            return -1;
        }
        return findPrevious;
    }

    /**
     * Mirror of findPreviousValid: a next position counts only when findNext can step past it too,
     * so the last position before the end is never returned.
     */
    @Override
    public int findNextValid(int position) {
        int findNext = findNext(position);
        if (findNext == -1 || findNext(findNext) == -1) {
            return -1;
        }
        return findNext;
    }

    /**
     * Adjusts the packed range target for the removal of the packed range deleted and returns the
     * result packed by PackedPair. Overlapping ranges fall into three cases: deleted covers
     * target, target holds deleted, or the two overlap at one edge; without overlap, target shifts
     * left when it lies after deleted and stays put otherwise.
     */
    public static final long intersectRange(long target, long deleted) {
        int start = TextRange.getStart(target);
        int end = TextRange.getEnd(target);
        if (TextRange.getStart(deleted) < TextRange.getEnd(target) & TextRange.getStart(target) < TextRange.getEnd(deleted)) {
            // Deleted [2, 10) covering target [4, 6) collapses it to the empty range [2, 2).
            if (TextRange.getStart(deleted) <= TextRange.getStart(target) & TextRange.getEnd(target) <= TextRange.getEnd(deleted)) {
                end = TextRange.getStart(deleted);
                start = end;
            } else if (TextRange.getStart(target) <= TextRange.getStart(deleted) & TextRange.getEnd(deleted) <= TextRange.getEnd(target)) {
                end -= TextRange.getLength(deleted);
            } else {
                // Edge overlap clips target to the part outside deleted: target [4, 10) with
                // deleted [2, 6) gives [2, 6), and target [2, 6) with deleted [4, 10) gives [2,
                // 4).
                int deletedStart = TextRange.getStart(deleted);
                if (start < TextRange.getEnd(deleted) && deletedStart <= start) {
                    start = TextRange.getStart(deleted);
                    end -= TextRange.getLength(deleted);
                } else {
                    end = TextRange.getStart(deleted);
                }
            }
        } else if (end > TextRange.getStart(deleted)) {
            start -= TextRange.getLength(deleted);
            end -= TextRange.getLength(deleted);
        }
        return PackedPair.pack(start, end);
    }

    /**
     * Bits of defaults pick fallbacks: 2 forces stiffness to 1500 and 4 clears obj; the first
     * SpringSpec argument is always 1.0.
     */
    public static SpringSpec newSpringSpec(float stiffness, Object obj, int defaults) {
        if ((defaults & 2) != 0) {
            stiffness = 1500.0f;
        }
        if ((defaults & 4) != 0) {
            obj = null;
        }
        return new SpringSpec(1.0f, stiffness, obj);
    }

    /**
     * Exactly 1 returns modifier itself without adding a layer; any other value, including values
     * above 1 or NaN, goes to AlphaKt.alpha.
     */
    public static final Modifier alpha(Modifier modifier, float alpha) {
        if (alpha == 1.0F) {
            return modifier;
        }
        return AlphaKt.alpha(modifier, alpha);
    }
    /**
     * Each field stays null until its getter first builds the icon, then holds that vector for
     * every later call.
     */
    public static ImageVector cachedFilledCloudQueue;
    public static ImageVector cachedDescription;
    public static ImageVector cachedInventory2;
    public static ImageVector cachedPalette;
    public static ImageVector cachedRefresh;

    /**
     * Returns the cached vector when present; otherwise builds the black path on a 24 by 24 grid
     * and stores it, so repeated calls skip path building.
     */
    public static final ImageVector getFilledCloudQueue() {
        ImageVector cached = cachedFilledCloudQueue;
        if (cached != null) {
            return cached;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.CloudQueue", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor vectorFill = ColorValue.solid(ColorValue.BLACK);
        // Two closed subpaths share one fill: the outer outline and an inner outline starting at
        // (19, 18).
        IconPathBuilder path = Utils.newPathAt(19.35f, 10.04f);
        path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
        path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
        path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
        path.horizontalLineToRelative(13.0f);
        path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
        path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
        path.close();
        path.moveTo(19.0f, 18.0f);
        path.horizontalLineTo(6.0f);
        path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
        path.reflectiveCurveToRelative(1.79f, -4.0f, 4.0f, -4.0f);
        path.horizontalLineToRelative(0.71f);
        path.curveTo(7.37f, 7.69f, 9.48f, 6.0f, 12.0f, 6.0f);
        path.curveToRelative(3.04f, 0.0f, 5.5f, 2.46f, 5.5f, 5.5f);
        path.verticalLineToRelative(0.5f);
        path.horizontalLineTo(19.0f);
        path.curveToRelative(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f);
        path.reflectiveCurveToRelative(-1.34f, 3.0f, -3.0f, 3.0f);
        path.close();
        VectorBuilder.addPath(vectorBuilder, path.nodes, vectorFill);
        return cachedFilledCloudQueue = vectorBuilder.build();
    }

    /**
     * Same caching as getFilledCloudQueue. The page outline with its cut top-right corner is
     * followed by two 8 by 2 bars spanning x 8 to 16 at y 16 to 18 and y 12 to 14, then a shape
     * from (13, 9) up to (13, 3.5) closed through Utils.addTwoPointsAndClose.
     */
    public static final ImageVector getFilledDescription() {
        ImageVector cached = cachedDescription;
        if (cached != null) {
            return cached;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Description", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor vectorFill = ColorValue.solid(ColorValue.BLACK);
        IconPathBuilder path = new IconPathBuilder(1);
        path.moveTo(14.0f, 2.0f);
        path.lineTo(6.0f, 2.0f);
        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        path.lineTo(4.0f, 20.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
        path.lineTo(18.0f, 22.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.lineTo(20.0f, 8.0f);
        path.lineToRelative(-6.0f, -6.0f);
        path.close();
        path.moveTo(16.0f, 18.0f);
        path.lineTo(8.0f, 18.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(16.0f, 14.0f);
        path.lineTo(8.0f, 14.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(13.0f, 9.0f);
        path.lineTo(13.0f, 3.5f);
        Utils.addTwoPointsAndClose(path, 18.5f, 9.0f, 13.0f, 9.0f);
        VectorBuilder.addPath(vectorBuilder, path.nodes, vectorFill);
        return cachedDescription = vectorBuilder.build();
    }

    /**
     * Same caching. Three closed subpaths: the box outline, a 6 by 2 slot from x 9 to 15 at y 12
     * to 14, and a band from x 4 to 20 at y 4 to 7.
     */
    public static final ImageVector getFilledInventory2() {
        ImageVector cached = cachedInventory2;
        if (cached != null) {
            return cached;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Inventory2", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor vectorFill = ColorValue.solid(ColorValue.BLACK);
        IconPathBuilder path = new IconPathBuilder(1);
        path.moveTo(20.0f, 2.0f);
        path.horizontalLineTo(4.0f);
        path.curveTo(3.0f, 2.0f, 2.0f, 2.9f, 2.0f, 4.0f);
        path.verticalLineToRelative(3.01f);
        path.curveTo(2.0f, 7.73f, 2.43f, 8.35f, 3.0f, 8.7f);
        path.verticalLineTo(20.0f);
        path.curveToRelative(0.0f, 1.1f, 1.1f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(14.0f);
        path.curveToRelative(0.9f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineTo(8.7f);
        path.curveToRelative(0.57f, -0.35f, 1.0f, -0.97f, 1.0f, -1.69f);
        path.verticalLineTo(4.0f);
        path.curveTo(22.0f, 2.9f, 21.0f, 2.0f, 20.0f, 2.0f);
        path.close();
        path.moveTo(15.0f, 14.0f);
        path.horizontalLineTo(9.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(6.0f);
        path.verticalLineTo(14.0f);
        path.close();
        path.moveTo(20.0f, 7.0f);
        path.horizontalLineTo(4.0f);
        path.verticalLineTo(4.0f);
        path.horizontalLineToRelative(16.0f);
        path.verticalLineTo(7.0f);
        path.close();
        VectorBuilder.addPath(vectorBuilder, path.nodes, vectorFill);
        return cachedInventory2 = vectorBuilder.build();
    }

    /**
     * Same caching. Adds five separately filled paths: the outline built with IconPathBuilder,
     * then four short node lists, each a MoveTo at (6.5, 11.5), (9.5, 7.5), (14.5, 7.5) or (17.5,
     * 11.5), a RelativeMoveTo 1.5 to the left and two ArcTo nodes of radius 1.5.
     */
    public static final ImageVector getOutlinedPalette() {
        ImageVector cached = cachedPalette;
        if (cached != null) {
            return cached;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        long black;
        // black is kept in a local so all five fills are built from the same value.
        SolidColor vectorFill = ColorValue.solid(black = ColorValue.BLACK);
        IconPathBuilder path = Utils.newPathAt(12.0f, 22.0f);
        path.curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f);
        path.reflectiveCurveTo(6.49f, 2.0f, 12.0f, 2.0f);
        path.reflectiveCurveToRelative(10.0f, 4.04f, 10.0f, 9.0f);
        path.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f);
        path.horizontalLineToRelative(-1.77f);
        path.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
        path.curveToRelative(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f);
        path.curveToRelative(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f);
        path.curveTo(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f);
        path.close();
        path.moveTo(12.0f, 4.0f);
        path.curveToRelative(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f);
        path.reflectiveCurveToRelative(3.59f, 8.0f, 8.0f, 8.0f);
        path.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
        path.curveToRelative(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f);
        path.curveToRelative(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f);
        path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
        path.horizontalLineTo(16.0f);
        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
        path.curveTo(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f);
        path.close();
        VectorBuilder.addPath(vectorBuilder, path.nodes, vectorFill);
        SolidColor vectorFill2 = ColorValue.solid(black);
        ArrayList addPath2 = new ArrayList<>(32);
        addPath2.add(new MoveTo(6.5f, 11.5f));
        addPath2.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
        addPath2.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
        addPath2.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
        VectorBuilder.addPath(vectorBuilder, addPath2, vectorFill2);
        SolidColor vectorFill3 = ColorValue.solid(black);
        ArrayList addPath3 = new ArrayList<>(32);
        addPath3.add(new MoveTo(9.5f, 7.5f));
        addPath3.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
        addPath3.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
        addPath3.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
        VectorBuilder.addPath(vectorBuilder, addPath3, vectorFill3);
        SolidColor vectorFill4 = ColorValue.solid(black);
        ArrayList addPath4 = new ArrayList<>(32);
        addPath4.add(new MoveTo(14.5f, 7.5f));
        addPath4.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
        addPath4.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
        addPath4.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
        VectorBuilder.addPath(vectorBuilder, addPath4, vectorFill4);
        SolidColor vectorFill5 = ColorValue.solid(black);
        ArrayList addPath5 = new ArrayList<>(32);
        addPath5.add(new MoveTo(17.5f, 11.5f));
        addPath5.add(new PathNode.RelativeMoveTo(-1.5f, 0.0f));
        addPath5.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
        addPath5.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
        VectorBuilder.addPath(vectorBuilder, addPath5, vectorFill5);
        return cachedPalette = vectorBuilder.build();
    }

    /**
     * Same caching; refreshIcon returns this getter's result, so both names share cachedRefresh.
     * One closed path draws the curved body and then the head from (13, 11) across to x 20 and up
     * to y 4.
     */
    public static final ImageVector getFilledRefresh() {
        ImageVector cached = cachedRefresh;
        if (cached != null) {
            return cached;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor vectorFill = ColorValue.solid(ColorValue.BLACK);
        IconPathBuilder path = Utils.newPathAt(17.65f, 6.35f);
        path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
        path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
        path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
        path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
        path.horizontalLineToRelative(-2.08f);
        path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
        path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
        path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
        path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
        path.lineTo(13.0f, 11.0f);
        path.horizontalLineToRelative(7.0f);
        path.verticalLineTo(4.0f);
        path.lineToRelative(-2.35f, 2.35f);
        path.close();
        VectorBuilder.addPath(vectorBuilder, path.nodes, vectorFill);
        return cachedRefresh = vectorBuilder.build();
    }

    /**
     * Adds one more frame of this class, which trimStackTrace removes with the rest.
     */
    public static void throwUninitializedProperty(String name) {
        throwUninitialized(name);
    }

    /**
     * foundation's LazyColumn under the name the files call, its arguments in their order; the
     * changed and defaults masks are LazyColumn's own, so every default keeps its meaning
     * (userScrollEnabled is always the default).
     */
    public static final void renderColorPanel(int changed, int defaults, Object horizontalAlignment, Object verticalArrangement,
            Object flingBehavior, androidx.compose.runtime.Composer composer, Object overscrollEffect, kotlin.jvm.functions.Function1 content,
            Object state, androidx.compose.ui.Modifier modifier, Object contentPadding, boolean reverseLayout) {
        // The untyped arguments are cast to LazyColumn's parameter types, so a value of the wrong
        // type throws ClassCastException here rather than failing at compile time.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, (androidx.compose.foundation.lazy.LazyListState) state,
                (androidx.compose.foundation.layout.PaddingValues) contentPadding, reverseLayout,
                (androidx.compose.foundation.layout.Arrangement.Vertical) verticalArrangement,
                (androidx.compose.ui.Alignment.Horizontal) horizontalAlignment,
                (androidx.compose.foundation.gestures.FlingBehavior) flingBehavior, true,
                (androidx.compose.foundation.OverscrollEffect) overscrollEffect, content, composer, changed, defaults);
    }

    /** checkNotNullParameter under the name the spool screen calls. */
    public static void requireParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /**
     * Runs the shared file-path validation first, then checks the last path segment, or the whole
     * value when it has no '/': 1 to 255 letters, digits, underscores, dots or hyphens, and,
     * ignoring case, either ending in .log or containing .log. anywhere. So "logs/app.log" and
     * "logs/app.LOG.2" pass, "logs/app.txt" fails the suffix check and "logs/my app.log" fails the
     * pattern.
     */
    public static final void validateLogPath(String value) {
        checkNotNullParameter(value, "value");
        MoonrakerFilesKt.validateFilePath(value, false);
        String fileName = StringsKt.substringAfterLast(value, '/', value);
        Pattern pattern = Pattern.compile("[A-Za-z0-9_.-]{1,255}");
        checkNotNullExpressionValue(pattern, "compile(...)");
        if (!pattern.matcher(fileName).matches()) {
            throw new IllegalArgumentException("Invalid diagnostic log path");
        }
        String lowerCase = fileName.toLowerCase(Locale.ROOT);
        checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (!TextUtils2.endsWith(lowerCase, ".log", false) && !StringsKt.contains(lowerCase, ".log.", false)) {
            throw new IllegalArgumentException("Only diagnostic log files may be opened");
        }
    }

    /**
     * Shows a 420 by 620 color dialog for entry. Edits live in local state seeded from color, so
     * the dialog follows the color argument only when entry.objectName changes.
     */
    public static final void showColorDialog(LightingComponent entry, LightingColor color, boolean expanded, boolean editable,
            boolean locked, ValueProvider onDismiss, Callback onToggle, Callback onColorChanged, UiComposer composer, int changed) {
        checkNotNullParameter(onDismiss, "onDismiss");
        checkNotNullParameter(onToggle, "onToggle");
        checkNotNullParameter(onColorChanged, "onColorChanged");
        composer.startRestartGroup(-1410357720);
        // Each argument gets a three-bit slot starting at bit 1: 4 << 3k when the composer reports
        // a change and 2 << 3k when not, ORed into the caller's changed flags.
        int dirty = changed | (composer.changedInstance(entry) ? 4 : 2) | (composer.changedInstance(color) ? 32 : 16)
                | (composer.changedBoolean(expanded) ? 256 : 128) | (composer.changedBoolean(editable) ? 2048 : 1024)
                | (composer.changedBoolean(locked) ? 16384 : 8192) | (composer.changedInstance(onDismiss) ? 131072 : 65536)
                | (composer.changedInstance(onToggle) ? 1048576 : 524288)
                | (composer.changedInstance(onColorChanged) ? 8388608 : 4194304);
        // Skipping needs the unchanged bit set in all eight slots, the low bit clear and the
        // composer in skipping mode; otherwise the dialog is composed again.
        if ((dirty & 0x492493) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors scheme = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            // The accent comes from the theme tokens in dark mode and from the fixed
            // DeckComponents.accentColor otherwise.
            long accent = ((Boolean) composer.consume(ThemeLocal.darkLocal)).booleanValue() ? scheme.accent
                    : DeckComponents.accentColor;
            composer.startReplaceGroup(-589618937);
            String id = entry.objectName;
            boolean idChanged = composer.changed(id);
            Object colorValue = composer.rememberedValue();
            Object empty = ComposeSlots.EMPTY;
            // Both remembered states are keyed by entry.objectName. A new id reseeds the normalized color
            // and expanded, while the same id keeps the user's edits.
            if (idChanged || colorValue == empty) {
                colorValue = StateFactory.mutableStateOf(color.clamped());
                composer.updateRememberedValue(colorValue);
            }
            MutableState colorState = (MutableState) colorValue;
            boolean fallback = false;
            boolean idChangedAgain = Utils.changedKeyGroup(composer, false, -589615874, id);
            Object expandedValue = composer.rememberedValue();
            if (idChangedAgain || expandedValue == empty) {
                expandedValue = StateFactory.mutableStateOf(expanded);
                composer.updateRememberedValue(expandedValue);
            }
            MutableState expandedState = (MutableState) expandedValue;
            composer.endGroup(false);
            // Editing inside the panel needs editable and not locked, so a locked entry stays
            // read-only even when editable is true.
            boolean canEdit = editable && !locked ? true : fallback;
            float width = 420;
            float height = 620;
            // dirty >> 15 & 0xe moves onDismiss's slot, bits 16 to 18, down to bits 1 to 3, the
            // first parameter slot of adaptiveDialog.
            Dialogs.adaptiveDialog(onDismiss, false, 0.46F, width, height, 0L,
                    ComposableLambdas.rememberLambda(1852139233, new DeckSidePanel2(onDismiss, entry, scheme,
                            colorState, editable, accent, expandedState, onToggle, canEdit, onColorChanged), composer),
                    composer, dirty >> 15 & 0xe | 0x186d80, 34);
        }
        // When the composer returns a restart scope, its block re-runs this function with the same
        // arguments and the caller's original changed flags, not the computed dirty value.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda2(entry, color, expanded, editable, locked, onDismiss, onToggle,
                    onColorChanged, changed);
        }
    }

    /**
     * Draws a full-width colour wheel for color and reports picks through onColorChange.
     */
    public static final void colorWheel(LightingColor color, boolean enabled, Modifier modifier, Function1 onColorChange,
            UiComposer composer, int changed) {
        // hsv is derived again on each composition, while color and onColorChange reach the drag
        // handler through the states from StateFactory.rememberUpdated, which also serve as keys
        // of the handler's remember block.
        checkNotNullParameter(color, "color");
        checkNotNullParameter(onColorChange, "onColorChange");
        composer.startRestartGroup(804415171);
        int dirty = changed | (composer.changedInstance(color) ? 4 : 2) | (composer.changedBoolean(enabled) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changedInstance(onColorChange) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HsvColor hsv = toHsv(color);
            MutableState colorState = StateFactory.rememberUpdated(color, composer);
            MutableState callbackState = StateFactory.rememberUpdated(onColorChange, composer);
            // Seven stops run red, yellow, green, cyan, blue, magenta and red again, so the hue
            // gradient ends on the colour it starts with.
            androidx.compose.ui.graphics.Color[] hues = new androidx.compose.ui.graphics.Color[7];
            long red = ColorValue.RED;
            hues[0] = ColorValue.box(red);
            long yellow = ColorValue.YELLOW;
            androidx.compose.ui.graphics.Color yellowValue = ColorValue.box(yellow);
            long green = ColorValue.GREEN;
            androidx.compose.ui.graphics.Color greenValue = ColorValue.box(green);
            long cyan = ColorValue.CYAN;
            androidx.compose.ui.graphics.Color cyanValue = ColorValue.box(cyan);
            long blue = ColorValue.BLUE;
            androidx.compose.ui.graphics.Color blueValue = ColorValue.box(blue);
            long magenta = ColorValue.MAGENTA;
            androidx.compose.ui.graphics.Color magentaValue = ColorValue.box(magenta);
            androidx.compose.ui.graphics.Color redValue = ColorValue.box(red);
            hues[1] = yellowValue;
            hues[2] = greenValue;
            hues[3] = cyanValue;
            hues[4] = blueValue;
            hues[5] = magentaValue;
            hues[6] = redValue;
            List hueList = Lists.listOf(hues);
            Modifier widthModifier = ProfileTranscoder.fillMaxWidth(modifier, 1.0F);
            composer.startReplaceGroup(1390630903);
            // The semantics block is rebuilt when the color instance or its HSV value changes.
            boolean semanticsChanged = composer.changedInstance(color) | composer.changed(hsv);
            Object semanticsValue = composer.rememberedValue();
            Object empty = ComposeSlots.EMPTY;
            if (semanticsChanged || semanticsValue == empty) {
                semanticsValue = new DispatchFunction6(1, color, hsv);
                composer.updateRememberedValue(semanticsValue);
            }
            Function1 semanticsBlock = (Function1) semanticsValue;
            composer.endGroup(false);
            Modifier semanticsModifier = SemanticsModifiers.semantics(widthModifier, true, semanticsBlock);
            MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(CoroutineNameKey.TOP_START_ALIGNMENT, false);
            // The following steps emit one layout node by hand: a new node is created while
            // inserting, otherwise the existing one is reused, then its measure policy,
            // composition locals, compound hash, update hook and modifier are set.
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = DecoderLike.materializeModifier(composer, semanticsModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy, composer, NodeSetters.SET_MEASURE_POLICY);
            Updater.set(localMap, composer, NodeSetters.SET_LOCAL_MAP);
            Updater.setCompositeHash(composer, hash, NodeSetters.SET_HASH);
            Updater.runUpdate(composer, NodeSetters.UPDATE_HOOK);
            Updater.set(materialized, composer, NodeSetters.SET_MODIFIER);
            Modifier fill = androidx.compose.foundation.layout.b.c;
            Boolean inputKey = enabled;
            composer.startReplaceGroup(1246842128);
            // (dirty & 0x70) == 32 tests enabled's slot for the changed mark, so toggling enabled
            // rebuilds the handler; enabled is also passed as the pointerInput key.
            boolean handlerChanged = (dirty & 0x70) == 32 | composer.changed(colorState) | composer.changed(callbackState);
            Object handlerValue = composer.rememberedValue();
            if (handlerChanged || handlerValue == empty) {
                handlerValue = new DragHandler(enabled, colorState, callbackState);
                composer.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            composer.endGroup(false);
            Modifier inputModifier = PointerModifiers.pointerInput(fill, inputKey, handler);
            composer.startReplaceGroup(1246874317);
            boolean hsvChanged = composer.changed(hsv);
            Object drawValue = composer.rememberedValue();
            // The draw lambda holds the hue list and hsv and is rebuilt only when hsv changes; the
            // hue list is rebuilt each time but always holds the same colours.
            if (hsvChanged || drawValue == empty) {
                drawValue = new DispatchFunction6(2, hueList, hsv);
                composer.updateRememberedValue(drawValue);
            }
            Function1 onDraw = (Function1) drawValue;
            composer.endGroup(false);
            androidx.compose.foundation.CanvasKt.Canvas(inputModifier, onDraw, composer, 0);
            composer.endGroup(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(color, enabled, modifier, onColorChange, changed, 6);
        }
    }
    /** Intrinsics.checkNotNullExpressionValue under the name the printer selector calls. */
    public static void checkNotNullValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter under the name the layout scopes call. */
    public static void checkParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.areEqual(Double, double): false for null. */
    public static boolean equalsDouble(Double first, double second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** getFilledRefresh under the name AgentSettingsPanels.renderStatusRow calls. */
    public static final ImageVector refreshIcon() {
        return getFilledRefresh();
    }
    public static ImageVector cachedIcon;

    /** The Filled.Backup vector that AgentSettingsPanels.renderAgentActions builds once and keeps here. */
    public static ImageVector backupIcon;
    // Clamps into [0, 1]; non-finite input gives 0.
    public static final double clampUnit(double value) {
        // 1.7 gives 1.0, -0.2 gives 0.0 and 0.4 passes through.
        if (Math.abs(value) <= Double.MAX_VALUE) {
            return ComposeKit.coerceIn(value, 0.0, 1.0);
        }
        return 0.0;
    }
    /**
     * Bits of defaults pick fallbacks: 1 sets a 300 ms duration, 2 a zero delay and 4
     * MotionDefaults.STANDARD_SPEC easing. A call (500, 40, e, 6) yields a 500 ms tween with no
     * delay and the standard easing.
     */
    public static androidx.compose.animation.core.TweenSpec newTweenSpec(int durationMillis, int delayMillis, Easing easing, int defaults) {
        if ((defaults & 1) != 0) {
            durationMillis = 300;
        }
        if ((defaults & 2) != 0) {
            delayMillis = 0;
        }
        if ((defaults & 4) != 0) {
            easing = MotionDefaults.STANDARD_SPEC;
        }
        return new androidx.compose.animation.core.TweenSpec(durationMillis, delayMillis, easing);
    }

    /**
     * Merging with the empty context returns element unchanged; any other context is folded with
     * element as the starting value, each of its elements passed to the ActionLambda2 combiner.
     */
    public static CoroutineContext mergeContext(Element element, CoroutineContext context) {
        checkNotNullParameter(context, "context");
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(element, new ActionLambda2(7));
    }

    /**
     * Channels are read as fractions and rounded to whole percents: red 0.5, green 0.126 and blue
     * 1.0 give R 50%, G 13% and B 100%. No clamping happens here, so 1.2 shows as 120%.
     */
    public static final String formatRgb(LightingColor color) {
        int red = FlowBuilder.roundToInt(color.red * 100.0);
        int green = FlowBuilder.roundToInt(color.green * 100.0);
        int blue = FlowBuilder.roundToInt(color.blue * 100.0);
        return Utils.appendIntString(StringHelpers.builderOf("R ", red, "% \u00b7 G ", green, "% \u00b7 B "), blue, "%");
    }

    /**
     * Works on the clamped color. value is the largest channel and delta the spread to the
     * smallest; hue comes from the sector of the largest channel, with red tested first, so ties
     * go to red, then green. For (1.0, 0.5, 0.0), delta is 1, the sector 0.5, hue 0.5 / 6 ≈ 0.083,
     * saturation 1 and value 1.
     */
    public static final HsvColor toHsv(LightingColor color) {
        checkNotNullParameter(color, "color");
        LightingColor normalized = color.clamped();
        double green = normalized.green;
        double blue = normalized.blue;
        double max = Math.max(green, blue);
        double red = normalized.red;
        double value = Math.max(red, max);
        double delta = value - Math.min(red, Math.min(green, blue));
        double hue;
        if (delta == 0.0) {
            hue = 0.0;
        } else if (value == red) {
            double sector = (green - blue) / delta % 6.0;
            // Java's % keeps the dividend's sign, so a negative sector is raised by 6: red 1,
            // green 0, blue 0.5 gives -0.5 + 6 = 5.5 and hue 5.5 / 6 ≈ 0.917.
            hue = (sector != 0.0 && Math.signum(sector) != Math.signum(6.0) ? sector + 6.0 : sector) / 6.0;
        } else {
            hue = value == green ? ((blue - red) / delta + 2.0) / 6.0 : ((red - green) / delta + 4.0) / 6.0;
        }
        double wrappedHue = wrapUnit(hue);
        // Black has value 0, so saturation falls back to 0 instead of dividing by zero.
        double saturation = value != 0.0 ? delta / value : 0.0;
        return new HsvColor(wrapUnit(wrappedHue), clampUnit(saturation), clampUnit(value));
    }

    public static final long toColorLong(LightingColor color) {
        checkNotNullParameter(color, "color");
        LightingColor normalized = color.clamped();
        // coerceIn guarantees each channel lies in [0, 1] before it is narrowed to float, whatever
        // clamped() returns.
        return PrinterUtils.colorOf((float) ComposeKit.coerceIn(normalized.red, 0.0, 1.0),
                (float) ComposeKit.coerceIn(normalized.green, 0.0, 1.0),
                (float) ComposeKit.coerceIn(normalized.blue, 0.0, 1.0), 0.0F, 24);
    }

    // Keeps offset within the given radius of center.
    public static final long constrainToRadius(long offset, long center, float radius) {
        // A negative radius is treated as 0, which returns center.
        if (radius < 0.0F) {
            radius = 0.0F;
        }
        if (radius == 0.0F) {
            return center;
        }
        // The delta holds x in the high 32 bits and y in the low 32, each as a float bit pattern.
        // Points within the radius come back unchanged; farther ones are scaled onto the circle:
        // center (0, 0), offset (6, 8) and radius 5 give distance 10 and the point (3, 4).
        long delta = PackedOffset.minus(offset, center);
        int xBits = (int) (delta >> 32);
        float x = Float.intBitsToFloat(xBits);
        float xSquared = Float.intBitsToFloat(xBits) * x;
        int yBits = (int) (0xffffffffL & delta);
        float y = Float.intBitsToFloat(yBits);
        float distance = (float) Math.sqrt(Float.intBitsToFloat(yBits) * y + xSquared);
        return !(distance <= radius) && distance != 0.0F ? PackedOffset.plus(center, PackedOffset.times(radius / distance, delta))
                : offset;
    }

    /**
     * Reads up to three 1 bits as a prefix that selects lengths[prefix], and skips each shorter
     * prefix's codes by adding 1 << lengths[i]. With lengths {1, 2, 3, 4} and bits 1 1 0, prefix 2
     * gives offset 2 + 4 = 6, and a following 3-bit value of 5 gives 11. lengths needs four
     * entries whenever three 1 bits can appear.
     */
    public static int readHuffmanSymbol(ParsableBitArray bitReader, int[] lengths) {
        int offset = 0;
        int prefixLength = 0;
        for (int i = 0; i < 3; i++) {
            if (!bitReader.readBit()) {
                break;
            }
            prefixLength++;
        }
        for (int i = 0; i < prefixLength; i++) {
            offset += 1 << lengths[i];
        }
        return bitReader.readBits(lengths[prefixLength]) + offset;
    }


    /**
     * Both serializer factories reject a null element serializer before building the
     * kotlinx.serialization wrapper; type is passed on without a check.
     */
    public static final ReferenceArraySerializer arraySerializer(KClass type, KSerializer elementSerializer) {
        checkNotNullParameter(elementSerializer, "elementSerializer");
        return new ReferenceArraySerializer(type, elementSerializer);
    }

    public static final ArrayListSerializer listSerializer(KSerializer elementSerializer) {
        checkNotNullParameter(elementSerializer, "elementSerializer");
        return new ArrayListSerializer(elementSerializer);
    }

    public static MutableState createDefaultState() {
        Unit unit = Unit.INSTANCE;
        // A Unit value is always equal to itself, so only a never-equal policy lets a write notify readers.
        SnapshotMutationPolicy policy = MotionTokens.neverEqualPolicy;
        return SnapshotStateKt.mutableStateOf(unit, policy);
    }

    /**
     * Frames whose first byte is 127, 100, 64 or 113 are read in place. Any other frame is copied
     * first, so frame itself is never changed, then byte-swapped when its first byte is one of the
     * listed values and repacked from 14-bit words when the result starts with 31. The returned
     * reader is positioned at bit 0 over the copy.
     */
    public static ParsableBitArray decodeBitstream(byte[] frame) {
        byte first = frame[0];
        if (first != 127 && first != 100 && first != 64 && first != 113) {
            byte[] copyOf = Arrays.copyOf(frame, frame.length);
            byte copyFirst = copyOf[0];
            // Little-endian streams are byte-swapped into big-endian order.
            if (copyFirst == -2 || copyFirst == -1 || copyFirst == 37 || copyFirst == -14 || copyFirst == -24) {
                // Pairs are swapped up to the last full pair; an odd trailing byte stays where it
                // is.
                for (int i = 0; i < copyOf.length - 1; i += 2) {
                    byte swap = copyOf[i];
                    int next = i + 1;
                    copyOf[i] = copyOf[next];
                    copyOf[next] = swap;
                }
            }
            ParsableBitArray bitReader = new ParsableBitArray(copyOf, copyOf.length);
            if (copyOf[0] == 31) {
                // 14-bit words are repacked into a contiguous bit stream.
                ParsableBitArray source = new ParsableBitArray(copyOf, copyOf.length);
                // Reading and writing share copyOf: source consumes 16 bits per word while
                // bitReader writes 14, so the write position stays behind the read position and
                // never overwrites bits still to be read. A tail shorter than 16 bits is left as
                // it was.
                while (source.bitsLeft() >= 16) {
                    source.skipBits(2);
                    int word = source.readBits(14) & 0x3fff;
                    // firstBits is how many of the 14 bits fit in the current byte: at bit offset
                    // 3, five bits go there with firstShift 0 and nine remain for the bytes after.
                    int firstBits = Math.min(8 - bitReader.getPosition() % 8, 14);
                    int bitOffset = bitReader.getPosition() % 8;
                    int firstShift = 8 - bitOffset - firstBits;
                    byte[] data = bitReader.data;
                    int byteIndex = bitReader.getPosition() / 8;
                    // The mask keeps the bits before the write position and below the new field:
                    // at offset 3 the low byte of 0xFF00 >> 3 is 0xE0, which keeps the top three
                    // bits.
                    byte masked = data[byteIndex] = (byte) (((65280 >> bitOffset) | ((1 << firstShift) - 1)) & data[byteIndex]);
                    int remaining = 14 - firstBits;
                    data[byteIndex] = (byte) (masked | ((word >>> remaining) << firstShift));
                    int index = byteIndex + 1;
                    // Whole bytes are written while more than 8 bits remain; with 9 left, one byte
                    // takes the next 8 bits and 1 bit goes to the final partial byte.
                    while (remaining > 8) {
                        bitReader.data[index] = (byte) (word >>> (remaining - 8));
                        remaining -= 8;
                        index++;
                    }
                    int lastShift = 8 - remaining;
                    byte[] target = bitReader.data;
                    // The final byte keeps its low lastShift bits and takes the last remaining
                    // bits of word above them.
                    target[index] = (byte) (((word & ((1 << remaining) - 1)) << lastShift) | (target[index] &= (1 << lastShift) - 1));
                    bitReader.skipBits(14);
                }
            }
            // reset rewinds the reader to bit 0 over the same array so the caller reads the result
            // from the start.
            bitReader.reset(copyOf, copyOf.length);
            return bitReader;
        }
        return new ParsableBitArray(frame, frame.length);
    }

    /**
     * Checks that data, positioned at a candidate FLAC frame, starts a header consistent with
     * streamInfo; any mismatch returns false. The sample number is stored in sampleNumberHolder
     * before the later checks, so the holder can change even when false is returned. data is
     * advanced past every field read, including the CRC byte, and is not rewound.
     */
    public static boolean checkFrameHeader(ParsableByteArray data, androidx.media3.extractor.FlacStreamMetadata streamInfo, int frameStartMarker,
            androidx.media3.extractor.FlacFrameReader.SampleNumberHolder sampleNumberHolder) {
        int frameStart = data.getPosition();
        long header = data.readUnsignedInt();
        long syncBits = header >>> 16;
        // The top 16 bits must equal frameStartMarker exactly; the lowest of them flags a variable
        // block size, and the lower 16 bits hold the four fields taken out below.
        if (syncBits == frameStartMarker) {
            int variableBlockSize = (syncBits & 1L) == 1L ? 1 : 0;
            int blockSizeKey = (int) (header >> 12 & 0xfL);
            int sampleRateKey = (int) (header >> 8 & 0xfL);
            int channelKey = (int) (header >> 4 & 0xfL);
            int bitsPerSampleKey = (int) (header >> 1 & 7L);
            int reservedBit = (header & 1L) == 1L ? 1 : 0;
            // Channel codes up to 7 must equal channels - 1, so stereo needs code 1; codes 8 to 10
            // are accepted only for two-channel streams, and 11 and up fail. A bits-per-sample
            // code of 0 skips that comparison, and the reserved bit must be clear.
            if ((channelKey <= 7 ? channelKey == streamInfo.channels - 1 : channelKey <= 10 && streamInfo.channels == 2)
                    && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleLookupKey) && reservedBit == 0) {
                long sampleNumber;
                try {
                    // A malformed coded number fails the header instead of letting the exception
                    // escape.
                    sampleNumber = data.readUtf8EncodedLong();
                } catch (NumberFormatException e) {
                    return false;
                }
                // Fixed-block headers carry a frame index, which is scaled by the maximum block
                // size: index 10 with 4096-sample blocks gives sample 40960.
                if (variableBlockSize == 0) {
                    sampleNumber *= (long) streamInfo.maxBlockSizeSamples;
                }
                long totalSamples = streamInfo.totalSamples;
                // A total of 0 means the stream length is unknown, so any sample number passes.
                if (totalSamples == 0L || sampleNumber <= totalSamples) {
                    sampleNumberHolder.sampleNumber = sampleNumber;
                    int frameBlockSize = blockSize(blockSizeKey, data);
                    long streamTotal = streamInfo.totalSamples;
                    // The minimum block size applies only when the total is known and the frame
                    // ends before it, so a short final frame passes; the maximum always applies.
                    // With total 10000, minimum 4096 and a 1000-sample frame, sample 9500 passes
                    // while sample 0 fails.
                    if (frameBlockSize != -1
                            && ((streamTotal != 0L && sampleNumber + frameBlockSize < streamTotal ? 0 : 1) != 0
                                    || frameBlockSize >= streamInfo.minBlockSizeSamples)
                            && frameBlockSize <= streamInfo.maxBlockSizeSamples) {
                        // Rate code 0 skips the check and 1 to 11 must equal the stream's lookup
                        // key. Code 12 reads a byte scaled by 1000, 13 a 16-bit value taken as is
                        // and 14 one scaled by 10, so 14 with 4410 matches 44100; code 15 fails.
                        if (sampleRateKey != 0) {
                            if (sampleRateKey <= 11) {
                                if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                                    return false;
                                }
                            } else {
                                int sampleRate = streamInfo.sampleRate;
                                if (sampleRateKey == 12) {
                                    if (data.readUnsignedByte() * 1000 != sampleRate) {
                                        return false;
                                    }
                                } else {
                                    if (sampleRateKey > 14) {
                                        return false;
                                    }
                                    int rateValue = data.readUnsignedShort();
                                    if ((sampleRateKey == 14 ? rateValue * 10 : rateValue) != sampleRate) {
                                        return false;
                                    }
                                }
                            }
                        }
                        int expectedCrc = data.readUnsignedByte();
                        int position = data.getPosition();
                        byte[] bytes = data.getData();
                        int crcEnd = position - 1;
                        // The CRC-8 runs from frameStart up to the CRC byte just read, not
                        // including it, with initial value 0.
                        int crc = androidx.media3.common.util.Util.crc8(bytes, frameStart, crcEnd, 0);
                        if (expectedCrc == crc) {
                            // When bytes follow, the first subframe header byte is peeked without
                            // advancing: its top bit must be zero, and a 6-bit type from 2 to 7 or
                            // 13 to 31 is logged and rejected.
                            if (data.bytesLeft() != 0) {
                                int subframeHeader = data.peekUnsignedByte();
                                if ((subframeHeader & 0x80) != 0) {
                                    return false;
                                }
                                int subframeType = (subframeHeader & 0x7e) >> 1;
                                if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                                    logInfo("FlacFrameReader",
                                            "Ignoring frame where first subframe has a reserved type: " + subframeType);
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
