// The rest of class ApiMapper: the cases of invoke whose names are not joined yet. Each moves back into
// ApiMapper.java's switch once what it uses is in the build.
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
import okhttp3.ResponseBody;

public abstract class ApiMapper {
    public final int index = 0;

    /**
     * invoke maps one input to one output according to index. Each case first casts obj to the
     * type that case works on.
     */
    public final Object invoke(Object obj) {
        try {
            switch (this.index) {
                case 1:
                    // Every registered listener receives the same input while the lock is held.
                    // The list size is read once, before any listener runs.
                    synchronized (SnapshotKt.lock) {
                        List listeners = (List) SnapshotKt.listeners;
                        int size = listeners.size();
                        for (int i = 0; i < size; i++) {
                            ((ClearTask) listeners.get(i)).apply(obj);
                        }
                    }
                    // Case 1 always yields Unit, so its only effect is the listener calls.
                    return Unit.INSTANCE;
                case 2:
                    // Case 2 builds a PrinterSessionUiState mostly by copying fields of the
                    // session state. Only the camera, the display name, the hero image context and
                    // the background image are derived.
                    PrinterSessionState state2 = (PrinterSessionState) obj;
                    Intrinsics.checkNotNullParameter(state2, "value");
                    List printers = state2.printers;
                    // Finds the selected printer by id. When no id matches, it falls back to the
                    // first printer in the list.
                    Iterator it = printers.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // obj is reused as the loop's cursor. After the loop it holds the
                            // matching profile, or null when the iterator ran out.
                            obj = it.next();
                            if (Intrinsics.safeEquals(((PrinterProfile) obj).id, state2.selectedPrinterId)) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    PrinterProfile printerProfile = (PrinterProfile) obj;
                    if (printerProfile == null) {
                        printerProfile = (PrinterProfile) ListUtils.first(printers);
                    }
                    List list = state2.webcams;
                    // The filtered list keeps the order of state2.webcams, so
                    // findCameraByNameOrFirst sees the remaining cameras in their original order.
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj2 : list) {
                        MapEntry mapEntry = (MapEntry) obj2;
                        // Webcams the app added are always kept. Others appear only when the
                        // printer reports the camera feature.
                        if (mapEntry.origin == PrinterType.APP || state2.capabilities.features.camera) {
                            arrayList3.add(obj2);
                        }
                    }
                    // The hero image context pairs the selected id with profileRefreshRevision.
                    // The background image is looked up under that same selected id.
                    return new PrinterSessionUiState(state2.snapshot, state2.route, state2.coordinatedState, state2.registeredTools, state2.reportedTemps, NodeViews.findCameraByNameOrFirst(state2.cameraOverrides.cameraName, arrayList3), state2.printers, state2.selectedPrinterId, DelayUtils.resolveDisplayName(printerProfile, state2.snapshot), new PrinterHeroImageOperationContext(state2.selectedPrinterId, state2.profileRefreshRevision), (PrinterKey) state2.backgroundImages.get(state2.selectedPrinterId), state2.isProcessing, state2.klipperRecoveryState, state2.capabilities.features, state2.statusEventRevision);
                case 9:
                    // Case 9 reads a number list as width and height. For example, [320, 240, 5]
                    // gives IntSize(320, 240), and later elements are ignored. Each value is
                    // narrowed with intValue.
                    List list2 = (List) obj;
                    // Expects at least two numbers and uses the first and second element. A
                    // shorter list throws.
                    return new IntSize(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
                // Case 10 returns the shared empty list whatever integer is passed.
                case 10:
                    ((Integer) obj).intValue();
                    Object layout = MeasureConstants.layout;
                    return EmptyList.INSTANCE;
                case 11:
                    ((Integer) obj).intValue();
                    Object layout2 = MeasureConstants.layout;
                    // Case 11 yields -1 for every integer input.
                    return -1;
                // Cases 14, 15 and 17 only cast their input to the expected type and yield Unit.
                case 14:
                    FineWrap fineWrap = (FineWrap) obj;
                    return Unit.INSTANCE;
                case 15:
                    Ion ion = (Ion) obj;
                    return Unit.INSTANCE;
                case 17:
                    AnchorScope anchorScope = (AnchorScope) obj;
                    return Unit.INSTANCE;
                case 23:
                    ConfigFile configFile = (ConfigFile) obj;
                    Intrinsics.checkNotNullParameter(configFile, "it");
                    return configFile.path + ":" + configFile.detail;
                // Case 26 repeats case 2's lookup of the selected printer, with the same
                // first-printer fallback, and builds a MessagesUiState instead.
                case 26:
                    PrinterSessionState state3 = (PrinterSessionState) obj;
                    Intrinsics.checkNotNullParameter(state3, "value");
                    List printers2 = state3.printers;
                    Iterator it2 = printers2.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            obj = it2.next();
                            if (Intrinsics.safeEquals(((PrinterProfile) obj).id, state3.selectedPrinterId)) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    PrinterProfile printerProfile2 = (PrinterProfile) obj;
                    if (printerProfile2 == null) {
                        printerProfile2 = (PrinterProfile) ListUtils.first(printers2);
                    }
                    // The messages state pairs the snapshot's items from SnapshotLists.itemsOf
                    // with the announcement list, its load state, its error and its revision. All
                    // of these come from the same session state.
                    return new MessagesUiState(state3.selectedPrinterId, DelayUtils.resolveDisplayName(printerProfile2, state3.snapshot), state3.snapshot, state3.route, state3.coordinatedState, state3.capabilities, SnapshotLists.itemsOf(state3.snapshot), state3.announcements, state3.announcementState, state3.announcementError, state3.announcementRevision);
            }
        } catch (Throwable thrown) {
            throw null;
        }
    }
}
