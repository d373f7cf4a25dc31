package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

// Kotlin's map extensions (kotlin.collections.MapsKt) under the names the files call; getValue and minusKey take
// the key first, toLinkedHashMap and toLinkedMap copy into a LinkedHashMap.
public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static Map minusKey(Object key, Map map) {
        return MapsKt.minus(map, key);
    }

    public static LinkedHashMap toLinkedHashMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static LinkedHashMap toLinkedMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static SortedMap toSortedMap(Map map) {
        return MapsKt.toSortedMap(map);
    }

    public static boolean isNotBlank(CharSequence text) {
        return !StringsKt.isBlank(text);
    }

    /** mapOf(vararg pairs): the same over an array of pairs. */
    public static Map toMap(Object[] pairs) {
        return toMap(java.util.Arrays.asList(pairs));
    }

    /** toMap over pairs: later pairs replace earlier ones with the same first value (Pair2 is the files' kotlin.Pair). */
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            Pair2 p = (Pair2) pair;
            map.put(p.first, p.second);
        }
        return map;
    }
    /** An extruder object name: "extruder" or "extruder" and an index with no leading zero (as MessageValidator). */
    public static boolean isValidExtruderName(String name) {
        return java.util.regex.Pattern.compile("extruder(?:[1-9][0-9]*)?").matcher(name).matches();
    }

    /** A name sent as one G-code parameter value (an excluded object): 1 to 128 characters, none blank or a control. */
    public static boolean isValidObjectName(String name) {
        return isGcodeParameterValue(name);
    }

    /** A bed mesh profile name, sent as one G-code parameter value: the same rule as isValidObjectName. */
    public static boolean isValidProfileName(String name) {
        return isGcodeParameterValue(name);
    }

    // One value of a G-code line's parameter: whitespace would end it and a line break would start another command.
    private static boolean isGcodeParameterValue(String value) {
        int length = value.length();
        if (length < 1 || length > 128) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c <= ' ' || c == 127 || Character.isWhitespace(c) || Character.isISOControl(c)) {
                return false;
            }
        }
        return true;
    }

    /** An extruder's object name: "extruder" itself or "extruder" followed by a positive number ("extruder1"). */
    public static boolean isExtruderName(String name) {
        if (name == null || !name.startsWith("extruder")) {
            return false;
        }
        if (name.equals("extruder")) {
            return true;
        }
        Integer index = TextUtils2.parseIntOrNull(name.substring("extruder".length()));
        return index != null && index.intValue() > 0;
    }

    /** A copy in the same iteration order, so later changes to the map don't reach it. */
    public static LinkedHashMap snapshot(LinkedHashMap map) {
        return new LinkedHashMap(map);
    }

    /** toMap over a list of pairs (Pair2): later pairs replace earlier ones with the same key. */
    public static Map fromPairs(java.util.List pairs) {
        return toMap((Iterable) pairs);
    }

    /** The initial capacity for a hash map that is to hold expectedSize entries. */
    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    /** kotlin.io's InputStream.copyTo: copies input to output through a bufferSize buffer; returns the bytes copied. */
    public static long copyStream(java.io.InputStream input, java.io.OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    /** mapOf(vararg pairs): an insertion-ordered map, a later pair replacing an earlier one with the same first value. */
    public static Map mapOf(Pair2[] pairs) {
        return toMap(pairs);
    }

    /** mapOf(pair): a one-entry map (Pair2 is the files' kotlin.Pair). */
    public static Map mapOf(Pair2 pair) {
        return MapsKt.mapOf(new kotlin.Pair(pair.first, pair.second));
    }

    /** putAll(map, pairs): puts each pair's first as key, its second as value. */
    public static void putAll(Map map, Pair2[] pairs) {
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    /** Kotlin's map + pair: a new map holding the entries of map, with pair's key set to pair's value. */
    public static java.util.Map plus(java.util.Map map, Pair2 pair) {
        java.util.LinkedHashMap result = new java.util.LinkedHashMap(map);
        result.put(pair.first, pair.second);
        return result;
    }

    /** The account page's bind of a sign-in channel (AccountBindAction), as AccountPage.bindAccount. */
    public static void bind(CloudSessionManager session, String userId, String sessionId, android.app.Activity activity,
            AccountSocialAuthGate gate, LoginManager loginManager, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState s1, androidx.compose.runtime.MutableState s2, androidx.compose.runtime.MutableState s3,
            androidx.compose.runtime.MutableState s4, androidx.compose.runtime.MutableState s5, androidx.compose.runtime.MutableState s6,
            androidx.compose.runtime.MutableState s7, androidx.compose.runtime.MutableState s8, androidx.compose.runtime.MutableState s9,
            androidx.compose.runtime.MutableState s10, ComposeContentAction contentAction, AiDiagnosisManager diagnosis, boolean debug,
            androidx.compose.runtime.MutableState s11, androidx.compose.runtime.MutableState s12, androidx.compose.runtime.MutableState s13,
            androidx.compose.runtime.MutableState s14, androidx.compose.runtime.MutableState s15, androidx.compose.runtime.MutableState s16,
            androidx.compose.runtime.MutableState s17, DocumentInfo documents, LoginChannel channel, BindAction action) {
        AccountPage.bindAccount(session, userId, sessionId, activity, gate, loginManager, scope, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10,
                contentAction, diagnosis, debug, s11, s12, s13, s14, s15, s16, s17, documents, channel, action);
    }

    /** The workbench's job queue tab (WorkbenchPages.QueueTab). */
    public static final void QueueTab(JobQueue jobQueue, AnnouncementLoadState loadState, String error, boolean connected, boolean busy,
            float scale, ValueProvider onReload, ValueProvider onStart, ValueProvider onPause, Callback onRemove, Callback onReorder,
            ValueProvider onClear, UiComposer composer, int changed) {
        WorkbenchPages.QueueTab(jobQueue, loadState, error, connected, busy, scale, onReload, onStart, onPause, onRemove, onReorder, onClear,
                composer, changed, 0);
    }

    /** The workbench's print history tab (WorkbenchPages.HistoryTab). */
    public static final void HistoryTab(PrintHistory history, AnnouncementLoadState loadState, String error, float scale,
            ValueProvider onReload, ValueProvider onClear, Callback onSelect, ValueProvider onLoadMore, UiComposer composer, int changed) {
        WorkbenchPages.HistoryTab(history, loadState, error, scale, onReload, onClear, onSelect, onLoadMore, composer, changed);
    }

    /** One history job's dialog (WorkbenchPages.HistoryEntryDialog). */
    public static final void HistoryEntryDialog(PrintHistoryJob job, boolean canReprint, boolean connected, boolean busy,
            ValueProvider onDismiss, ValueProvider onReprint, UiComposer composer, int changed) {
        WorkbenchPages.HistoryEntryDialog(job, canReprint, connected, busy, onDismiss, onReprint, composer, changed);
    }

    /** okio's AssertionError.isAndroidGetsocknameError (an assertion Android raises from a closed socket's getsockname). */
    public static boolean isIgnorableAssertion(AssertionError e) {
        return okio.Okio.isAndroidGetsocknameError(e);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector folderIcon;

    /** The file actions' folder icon (PrinterActionContent kind 13). A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector getFilledFolder() {
        if (folderIcon == null) {
            folderIcon = AgentChecksSupport.placeholderIcon("Filled.Folder");
        }
        return folderIcon;
    }

    /** kotlinx.coroutines' coroutineScope(block) for a compiled caller passing its continuation. */
    public static Object coroutineScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** kotlinx.coroutines' CoroutineScope(context) factory. */
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** androidx.core's HandlerCompat.createAsync: a handler whose messages are not synchronous with vsync. */
    public static android.os.Handler createHandler(android.os.Looper looper) {
        return androidx.core.os.HandlerCompat.createAsync(looper);
    }

    /** Guava's checkNonnegative (a capacity argument may not be negative). */
    public static int checkNonnegative(int value, String name) {
        com.google.common.base.Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}
