/*
 * Runs one of several one-argument conversions, chosen by the index fixed at construction. The
 * invoke method switches on that index, casts its argument to the type that branch expects, and
 * returns the converted value or Unit.INSTANCE. Several branches turn OkHttp responses from the
 * agent into results. Each reads the response body at most once and maps failing status codes to
 * exceptions with fixed Chinese messages. When the body is blank, the message falls back to one
 * that carries the numeric code. Other branches copy printer session state into files UI state,
 * URL-encode strings, restore a list scroll position or format a byte as two hex digits.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.layout.Placeable;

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
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiMapper implements ClearTask {
    /**
     * Chooses the branch that invoke takes on every call; it never changes after construction.
     */
    public final int index;

    public ApiMapper(int i) {
        this.index = i;
    }

    /**
     * Ignores both arguments and always sets the index to 14.
     */
    public ApiMapper(int i, DefaultConstructorMarker marker) {
        this.index = 14;
    }

    @Override // app.core.ClearTask
    public final Object invoke(Object obj) {
        try {
            // Any index not listed falls to the default branch, which expects a Byte argument.
            switch (this.index) {
                case 0:
                    // Copies the session fields one for one into a FilesUiState, in the order its
                    // constructor takes them, so changing either class means updating this
                    // argument list.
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
                    // Encodes key and value separately before joining them with "=", so an "=" or
                    // "&" inside either part cannot break the pair apart.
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
                    // Rebuilds a list scroll state from a saved two-element list: element 0 is the
                    // first visible item index and element 1 is its scroll offset. For example,
                    // [3, 120] restores item 3 scrolled by 120. A list shorter than two elements
                    // throws IndexOutOfBoundsException.
                    return new LazyListState(((Number) list3.get(0)).intValue(), ((Number) list3.get(1)).intValue());
                case 16:
                    List list4 = (List) obj;
                    return Unit.INSTANCE;
                case 18:
                    Response menuMultiLayer = (Response) obj;
                    Intrinsics.checkNotNullParameter(menuMultiLayer, "response");
                    boolean isSuccessful = menuMultiLayer.isSuccessful();
                    // An empty-string default keeps a missing body from reaching JSONObject as
                    // null; an empty body still fails to parse as JSON.
                    String str3 = "";
                    // The body is taken once before the status check, and each branch calls
                    // string() on it at most once, because an OkHttp body can be read only once.
                    ResponseBody responseBody = menuMultiLayer.body();
                    if (!isSuccessful) {
                        String string = responseBody != null ? responseBody.string() : null;
                        if (string == null) {
                            string = "";
                        }
                        String trim = StringUtils.trim(string).toString();
                        int i4 = menuMultiLayer.code();
                        // Status 403 and 404/405 replace whatever the body said with fixed
                        // messages. Any other failure keeps the trimmed body text, or uses a
                        // message with the code if that text is blank.
                        if (i4 == 403) {
                            trim = "当前局域网授权不允许修改远程 G-code";
                        } else if (i4 == 404 || i4 == 405) {
                            trim = "当前 Agent 版本不支持远程 G-code 开关";
                        } else if (StringUtils.isBlank(trim)) {
                            trim = HashMixerInt.concatWithInt("读取 Agent 远程控制设置失败 (", i4, ")");
                        }
                        String obj3 = trim.toString();
                        throw new IllegalStateException(obj3);
                    }
                    String string2 = responseBody != null ? responseBody.string() : null;
                    if (string2 != null) {
                        str3 = string2;
                    }
                    JSONObject jSONObject = new JSONObject(str3);
                    // Rejects a missing "enabled" key and also a non-boolean value such as the
                    // string "true", so only a real JSON boolean passes.
                    if (!jSONObject.has("enabled") || !(jSONObject.get("enabled") instanceof Boolean)) {
                        throw new IllegalArgumentException("Agent 返回了无效的远程 G-code 设置");
                    }
                    return Boolean.valueOf(jSONObject.getBoolean("enabled"));
                case 19:
                    Response menuMultiLayer2 = (Response) obj;
                    Intrinsics.checkNotNullParameter(menuMultiLayer2, "response");
                    ResponseBody responseBody2 = menuMultiLayer2.body();
                    String string3 = responseBody2 != null ? responseBody2.string() : null;
                    if (string3 == null) {
                        string3 = "";
                    }
                    int i5 = menuMultiLayer2.code();
                    // These codes are checked before isSuccessful, so they raise their own
                    // exception types rather than the IllegalStateException used for other
                    // failures.
                    if (i5 == 404 || i5 == 405) {
                        throw new RetryableException("当前 Agent 需要先手动升级一次");
                    }
                    if (i5 == 403) {
                        throw new AgentSyncingException();
                    }
                    if (!menuMultiLayer2.isSuccessful()) {
                        String trim2 = StringUtils.trim(string3).toString();
                        // For a 409, the trimmed body is checked for "idle" with the third
                        // argument true. That check picks between two fixed messages.
                        if (i5 == 409) {
                            trim2 = StringUtils.contains(trim2, "idle", true) ? "打印机正在工作或状态尚未同步，暂时不能更新" : "Agent 已有更新任务正在执行";
                        } else if (i5 == 502 || i5 == 503) {
                            trim2 = "Agent 当前无法验证 Cloud 授权";
                        } else if (StringUtils.isBlank(trim2)) {
                            trim2 = HashMixerInt.concatWithInt("Agent 更新请求失败 (", i5, ")");
                        }
                        String obj4 = trim2.toString();
                        throw new IllegalStateException(obj4);
                    }
                    // Only a successful body reaches the parser; an empty body becomes "" and
                    // makes JSONObject throw.
                    return Env.parseUpdateStatus(new JSONObject(string3));
                case 24:
                    Byte value = (Byte) obj;
                    // Formatter adds 256 to a negative Byte for %x, so -1 gives "ff" and 10 gives
                    // "0a", the same as the default branch.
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
                    return error.getCause();
                case 8:
                    Placeable.PlacementScope transitionParticleLayer = (Placeable.PlacementScope) obj;
                    return Unit.INSTANCE;
                case 20:
                    Response menuMultiLayer3 = (Response) obj;
                    if (!menuMultiLayer3.isSuccessful()) {
                        ResponseBody responseBody3 = menuMultiLayer3.body();
                        String string4 = responseBody3 != null ? responseBody3.string() : null;
                        if (string4 == null) {
                            string4 = "";
                        }
                        String trim3 = StringUtils.trim(string4).toString();
                        int code = menuMultiLayer3.code();
                        // A 413 body that mentions "10 MiB" is reported as the unpacked-size
                        // limit; any other 413 is reported as the 128 KiB archive limit.
                        if (code == 413) {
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
                    ResponseBody responseBody4 = menuMultiLayer3.body();
                    String string5 = responseBody4 != null ? responseBody4.string() : null;
                    if (string5 == null) {
                        string5 = "";
                    }
                    JSONObject jSONObject2 = new JSONObject(string5);
                    String optString = jSONObject2.optString("id");
                    // The id comes from optString, so a missing id becomes an empty string, while
                    // createdAt is fetched with getString and must be present.
                    String string6 = StringUtil.checkedGetString(optString, "optString(...)", jSONObject2, "createdAt", "getString(...)");
                    Object parsedInstant;
                    try {
                        parsedInstant = Instant.parse(string6);
                    } catch (Throwable th) {
                        parsedInstant = ResultKt.createFailure(th);
                    }
                    // Fall back to an offset date-time when the value is not a plain instant.
                    if (Result2.exceptionOrNull(parsedInstant) != null) {
                        // If this second parse also fails, its exception leaves invoke unchanged
                        // and no summary is returned.
                        parsedInstant = OffsetDateTime.parse(string6).toInstant();
                    }
                    Intrinsics.requireNonNullExpressionValue(parsedInstant, "getOrElse(...)");
                    long epochMilli = ((Instant) parsedInstant).toEpochMilli();
                    int i6 = jSONObject2.getInt("fileCount");
                    long j = jSONObject2.getLong("sourceBytes");
                    long j2 = jSONObject2.getLong("archiveBytes");
                    ConfigBackupSummary configBackupSummary = new ConfigBackupSummary(i6, epochMilli, j, j2, optString);
                    // The summary is built first but returned only if it passes checks: fileCount
                    // at least 1, sourceBytes not negative, and archiveBytes from 1 to 131072. For
                    // example, archiveBytes of 131072 passes, while 0 or 131073 throws.
                    if (i6 > 0 && j >= 0 && 1 <= j2 && j2 < 131073) {
                        return configBackupSummary;
                    }
                    throw new IllegalArgumentException("云端返回的备份信息无效");
                case 21:
                    Response menuMultiLayer4 = (Response) obj;
                    // A 404 or 405 returns null before the success check, so callers get null
                    // rather than an exception when this endpoint is absent.
                    if (menuMultiLayer4.code() == 404 || menuMultiLayer4.code() == 405) {
                        return null;
                    }
                    if (!menuMultiLayer4.isSuccessful()) {
                        ResponseBody responseBody5 = menuMultiLayer4.body();
                        String string7 = responseBody5 != null ? responseBody5.string() : null;
                        if (string7 == null) {
                            string7 = "";
                        }
                        String trim4 = StringUtils.trim(string7).toString();
                        if (StringUtils.isBlank(trim4)) {
                            trim4 = StringUtil.appendIntString(new StringBuilder("读取 Agent 连接信息失败 ("), menuMultiLayer4.code(), ")");
                        }
                        String obj6 = trim4.toString();
                        throw new IllegalStateException(obj6);
                    }
                    ResponseBody responseBody6 = menuMultiLayer4.body();
                    String string8 = responseBody6 != null ? responseBody6.string() : null;
                    if (string8 == null) {
                        string8 = "";
                    }
                    // optString yields an empty string for a missing key; after trimming, that
                    // counts as blank and is rejected below.
                    String optString2 = new JSONObject(string8).optString("moonrakerUrl");
                    Intrinsics.requireNonNullExpressionValue(optString2, "optString(...)");
                    String obj7 = StringUtils.trim(optString2).toString();
                    if (StringUtils.isBlank(obj7)) {
                        throw new IllegalArgumentException("Agent 返回了无效的 Moonraker 地址");
                    }
                    return obj7;
                case 22:
                    Response menuMultiLayer5 = (Response) obj;
                    if (!menuMultiLayer5.isSuccessful()) {
                        ResponseBody responseBody7 = menuMultiLayer5.body();
                        String string9 = responseBody7 != null ? responseBody7.string() : null;
                        if (string9 == null) {
                            string9 = "";
                        }
                        String trim5 = StringUtils.trim(string9).toString();
                        if (StringUtils.isBlank(trim5)) {
                            trim5 = StringUtil.appendIntString(new StringBuilder("Agent 恢复失败 ("), menuMultiLayer5.code(), ")");
                        }
                        String obj8 = trim5.toString();
                        throw new IllegalStateException(obj8);
                    }
                    // A successful response returns Unit without reading its body.
                    return Unit.INSTANCE;
                case 1: case 2: case 9: case 10: case 11: case 14: case 15: case 17: case 23: case 26:
                    // These kinds are in ApiMapper.2.java until the names they use are joined.
                    throw new UnsupportedOperationException("ApiMapper kind " + this.index);
                default:
                    // Masking with 255 turns the signed byte into 0–255 before formatting, so -1
                    // becomes "ff" and 15 becomes "0f".
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            }
        } catch (Throwable thrown) {
            // Every exception, including the IllegalStateException and IllegalArgumentException
            // raised above, leaves invoke as its original type, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
