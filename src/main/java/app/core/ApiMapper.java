package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.ResponseBody;

/**
 * Picks one of many unrelated mappings by index. Each branch casts its input to the type it
 * expects, so the wrong input type fails with a ClassCastException.
 */
public final class ApiMapper implements ClearTask {
    public final int index;

    public ApiMapper(int i) {
        this.index = i;
    }

    /**
     * Ignores both arguments and always selects index 14, whose branch returns Unit.
     */
    public ApiMapper(int i, DefaultConstructorMarker marker) {
        this.index = 14;
    }

    @Override // app.core.ClearTask
    public final Object invoke(Object obj) {
        try {
            switch (this.index) {
                case 0:
                    PrinterSessionState state = (PrinterSessionState) obj;
                    Intrinsics.checkNotNullParameter(state, "value");
                    return new FilesUiState(state.activePrinterId, state.snapshot, state.connectionRoute, state.transportCapabilities, state.busy, state.files, state.filesLoadState, state.filesError, state.timelapses, state.timelapsesLoadState, state.timelapsesError, state.jobQueue, state.jobQueueLoadState, state.jobQueueError, state.jobQueueChangeRevision, state.printHistory, state.printHistoryLoadState, state.printHistoryError, state.printHistoryChangeRevision, state.operationGeneration);
                case 3:
                    ScaleScope scaleScope = ScaleScope.of(obj);
                    Intrinsics.checkNotNullParameter(scaleScope, "$this$semantics");
                    SemanticsProps.setContentDescription(scaleScope, "设备主图");
                    return Unit.INSTANCE;
                case 4:
                    ScaleScope scaleScope2 = ScaleScope.of(obj);
                    Intrinsics.checkNotNullParameter(scaleScope2, "$this$semantics");
                    SemanticsProps.setContentDescription(scaleScope2, "设备主图");
                    return Unit.INSTANCE;
                case 5:
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    String str = (String) pair.getFirst();
                    String str2 = (String) pair.getSecond();
                    // Produces key=value, with the key and the value encoded separately before
                    // joining.
                    return StringUtil.joinThree(PrinterStatusUtils.encodeUrlComponentUnchecked(str), "=", PrinterStatusUtils.encodeUrlComponentUnchecked(str2));
                case 6:
                    return PrinterStatusUtils.encodeUrlComponent((String) obj);
                case 7:
                    return PrinterStatusUtils.encodeUrlComponent((String) obj);
                case 12:
                    ((Integer) obj).intValue();
                    return null;
                case 13:
                    List list3 = (List) obj;
                    return new LazyListState(((Number) list3.get(0)).intValue(), ((Number) list3.get(1)).intValue());
                case 16:
                    List list4 = (List) obj;
                    return Unit.INSTANCE;
                case 24:
                    Byte value = (Byte) obj;
                    // Formatting a Byte with %x uses the byte's own width, so -1 gives "ff",
                    // matching the masked form in the default branch.
                    return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
                case 25:
                    ((Long) obj).longValue();
                    return Unit.INSTANCE;
                case 27:
                    String str4 = (String) obj;
                    Intrinsics.checkNotNullParameter(str4, "it");
                    return PrinterStatusUtils.encodeUrlComponentUnchecked(str4);
                case 28:
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(error, "it");
                    // Returns null when the error has no cause.
                    return error.getCause();
                default:
                    // Masks to 0..255 before formatting, so (byte) -1 gives "ff" and 10 gives
                    // "0a".
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, checked or not, so callers see the original
            // exception rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
