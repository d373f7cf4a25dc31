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
                    return Unit.INSTANCE;
                case 2:
                    PrinterSessionState state2 = (PrinterSessionState) obj;
                    Intrinsics.checkNotNullParameter(state2, "value");
                    List printers = state2.printers;
                    // Finds the selected printer by id. When no id matches, it falls back to the
                    // first printer in the list.
                    Iterator it = printers.iterator();
                    while (true) {
                        if (it.hasNext()) {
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
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj2 : list) {
                        MapEntry mapEntry = (MapEntry) obj2;
                        // Webcams the app added are always kept. Others appear only when the
                        // printer reports the camera feature.
                        if (mapEntry.origin == PrinterType.APP || state2.capabilities.features.camera) {
                            arrayList3.add(obj2);
                        }
                    }
                    return new PrinterSessionUiState(state2.snapshot, state2.route, state2.coordinatedState, state2.registeredTools, state2.reportedTemps, NodeViews.findCameraByNameOrFirst(state2.cameraOverrides.cameraName, arrayList3), state2.printers, state2.selectedPrinterId, DelayUtils.resolveDisplayName(printerProfile, state2.snapshot), new PrinterHeroImageOperationContext(state2.selectedPrinterId, state2.profileRefreshRevision), (PrinterKey) state2.backgroundImages.get(state2.selectedPrinterId), state2.isProcessing, state2.klipperRecoveryState, state2.capabilities.features, state2.statusEventRevision);
                case 8:
                    TransitionParticleLayer transitionParticleLayer = (TransitionParticleLayer) obj;
                    return Unit.INSTANCE;
                case 9:
                    List list2 = (List) obj;
                    // Expects at least two numbers and uses the first and second element. A
                    // shorter list throws.
                    return new IntSize(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
                case 10:
                    ((Integer) obj).intValue();
                    Object layout = MeasureConstants.layout;
                    return EmptyList.INSTANCE;
                case 11:
                    ((Integer) obj).intValue();
                    Object layout2 = MeasureConstants.layout;
                    return -1;
                case 14:
                    FineWrap fineWrap = (FineWrap) obj;
                    return Unit.INSTANCE;
                case 15:
                    Ion ion = (Ion) obj;
                    return Unit.INSTANCE;
                case 17:
                    AnchorScope anchorScope = (AnchorScope) obj;
                    return Unit.INSTANCE;
                case 20:
                    MenuMultiLayer menuMultiLayer3 = (MenuMultiLayer) obj;
                    if (!menuMultiLayer3.isSuccessful()) {
                        ResponseBody responseBody3 = menuMultiLayer3.body;
                        String string4 = responseBody3 != null ? responseBody3.string() : null;
                        if (string4 == null) {
                            string4 = "";
                        }
                        String trim3 = StringUtils.trim(string4).toString();
                        int code = menuMultiLayer3.code;
                        if (code == 413) {
                            // A 413 whose body mentions the 10 MiB limit means the unpacked size
                            // was exceeded. Any other 413 is reported as the archive being over
                            // 128 KiB.
                            trim3 = StringUtils.contains(trim3, "10 MiB", false) ? "配置文件解压后总大小超过 10 MiB" : "配置备份 ZIP 超过 128 KiB";
                        } else if (code == 422) {
                            trim3 = "没有找到 .cfg 或 .conf 配置文件";
                        } else if (code == 502 || code == 503) {
                            trim3 = "Agent 无法连接 PrintDeck Cloud";
                        } else if (code == 402) {
                            trim3 = "Cloud 订阅已到期，无法使用云端配置备份";
                        } else if (code == 403) {
                            trim3 = "Agent 尚未绑定云端打印机";
                        } else if (code == 404 || code == 405) {
                            trim3 = "当前 Agent 版本不支持云端配置备份";
                        } else if (StringUtils.isBlank(trim3)) {
                            trim3 = HashMixerInt.concatWithInt("Agent 备份失败 (", code, ")");
                        }
                        String obj5 = trim3.toString();
                        throw new IllegalStateException(obj5);
                    }
                    ResponseBody responseBody4 = menuMultiLayer3.body;
                    String string5 = responseBody4 != null ? responseBody4.string() : null;
                    if (string5 == null) {
                        string5 = "";
                    }
                    JSONObject jSONObject2 = new JSONObject(string5);
                    String optString = jSONObject2.optString("id");
                    String string6 = StringUtil.checkedGetString(optString, "optString(...)", jSONObject2, "createdAt", "getString(...)");
                    Object parsedInstant;
                    try {
                        // createdAt is first tried as a plain instant. If the offset form also
                        // fails, that second parse exception propagates.
                        parsedInstant = Instant.parse(string6);
                    } catch (Throwable th) {
                        parsedInstant = ResultKt.createFailure(th);
                    }
                    // Fall back to an offset date-time when the value is not a plain instant.
                    if (Result2.exceptionOrNull(parsedInstant) != null) {
                        parsedInstant = OffsetDateTime.parse(string6).toInstant();
                    }
                    Intrinsics.requireNonNullExpressionValue(parsedInstant, "getOrElse(...)");
                    long epochMilli = ((Instant) parsedInstant).toEpochMilli();
                    int i6 = jSONObject2.getInt("fileCount");
                    long j = jSONObject2.getLong("sourceBytes");
                    long j2 = jSONObject2.getLong("archiveBytes");
                    ConfigBackupSummary configBackupSummary = new ConfigBackupSummary(i6, epochMilli, j, j2, optString);
                    // The summary is accepted only with at least one file, a non-negative source
                    // size, and an archive size from 1 to 131072 bytes. 131072 bytes is 128 KiB,
                    // the same limit as the 413 message.
                    if (i6 > 0 && j >= 0 && 1 <= j2 && j2 < 131073) {
                        return configBackupSummary;
                    }
                    throw new IllegalArgumentException("云端返回的备份信息无效");
                case 21:
                    MenuMultiLayer menuMultiLayer4 = (MenuMultiLayer) obj;
                    // 404 and 405 return null instead of failing, so an agent without this
                    // endpoint reads as having no connection info.
                    if (menuMultiLayer4.code == 404 || menuMultiLayer4.code == 405) {
                        return null;
                    }
                    if (!menuMultiLayer4.isSuccessful()) {
                        ResponseBody responseBody5 = menuMultiLayer4.body;
                        String string7 = responseBody5 != null ? responseBody5.string() : null;
                        if (string7 == null) {
                            string7 = "";
                        }
                        String trim4 = StringUtils.trim(string7).toString();
                        if (StringUtils.isBlank(trim4)) {
                            trim4 = StringUtil.appendIntString(new StringBuilder("读取 Agent 连接信息失败 ("), menuMultiLayer4.code, ")");
                        }
                        String obj6 = trim4.toString();
                        throw new IllegalStateException(obj6);
                    }
                    ResponseBody responseBody6 = menuMultiLayer4.body;
                    String string8 = responseBody6 != null ? responseBody6.string() : null;
                    if (string8 == null) {
                        string8 = "";
                    }
                    // A missing moonrakerUrl yields an empty string, which the blank check then
                    // rejects.
                    String optString2 = new JSONObject(string8).optString("moonrakerUrl");
                    Intrinsics.requireNonNullExpressionValue(optString2, "optString(...)");
                    String obj7 = StringUtils.trim(optString2).toString();
                    if (StringUtils.isBlank(obj7)) {
                        throw new IllegalArgumentException("Agent 返回了无效的 Moonraker 地址");
                    }
                    return obj7;
                case 22:
                    MenuMultiLayer menuMultiLayer5 = (MenuMultiLayer) obj;
                    if (!menuMultiLayer5.isSuccessful()) {
                        ResponseBody responseBody7 = menuMultiLayer5.body;
                        String string9 = responseBody7 != null ? responseBody7.string() : null;
                        if (string9 == null) {
                            string9 = "";
                        }
                        String trim5 = StringUtils.trim(string9).toString();
                        if (StringUtils.isBlank(trim5)) {
                            trim5 = StringUtil.appendIntString(new StringBuilder("Agent 恢复失败 ("), menuMultiLayer5.code, ")");
                        }
                        String obj8 = trim5.toString();
                        throw new IllegalStateException(obj8);
                    }
                    return Unit.INSTANCE;
                case 23:
                    ConfigFile configFile = (ConfigFile) obj;
                    Intrinsics.checkNotNullParameter(configFile, "it");
                    return configFile.path + ":" + configFile.detail;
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
                    return new MessagesUiState(state3.selectedPrinterId, DelayUtils.resolveDisplayName(printerProfile2, state3.snapshot), state3.snapshot, state3.route, state3.coordinatedState, state3.capabilities, SnapshotLists.itemsOf(state3.snapshot), state3.announcements, state3.announcementState, state3.announcementError, state3.announcementRevision);
            }
        } catch (Throwable thrown) {
            throw null;
        }
    }
}
