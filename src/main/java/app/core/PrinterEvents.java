/*
 * Builds JSON envelopes that wrap a data object with a type, printer id, fresh UUID and
 * timestamps, and turns a PrinterSnapshot into a MonitoredPrintJob with a derived status, display
 * name and whole-number progress. streamEvents is a fixed set of three event type names.
 */
package app.core;

import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.Bg;
import app.core.lb0;
import app.core.q00;
import kotlin.text.StringsKt;

public abstract class PrinterEvents {
    public static final Set streamEvents = AppHelpers.setOf(new String[]{"printer.state.snapshot", "printer.state.delta",
            "printer.online.changed"});

    public static final JSONObject buildEnvelope(String str, String str2, JSONObject jSONObject) throws JSONException {
        // Keys given JSONObject.NULL are present with a JSON null, whereas org.json drops a key
        // put with Java null; timestamp and observedAt come from two separate clock reads and can
        // differ by a millisecond.
        return new JSONObject()
                .put("v", 4)
                .put("id", UUID.randomUUID().toString())
                .put("type", str)
                .put("printerId", str2)
                .put("connectionEpoch", JSONObject.NULL)
                .put("stateSessionId", JSONObject.NULL)
                .put("sequence", JSONObject.NULL)
                .put("timestamp", System.currentTimeMillis())
                .put("observedAt", System.currentTimeMillis())
                .put("replyTo", JSONObject.NULL)
                .put("data", jSONObject);
    }

    public static final MonitoredPrintJob snapshotOf(PrinterSnapshot printerSnapshot, String str, String str2, long j) {
        PrintStatus printStatus;
        boolean z = printerSnapshot.connected;
        MotionPhotoInfo printJob = printerSnapshot.printJob;
        // The connection check comes first, so a disconnected printer is OFFLINE whatever its job
        // reports; an active job then yields PAUSED or PRINTING before printState is consulted.
        if (!z) {
            printStatus = PrintStatus.OFFLINE;
        } else if (printJob.active) {
            printStatus = printJob.paused ? PrintStatus.PAUSED : PrintStatus.PRINTING;
        } else {
            StatusMapper statusMapper = PrintStatus.statusMapper;
            String str3 = printerSnapshot.printState;
            // A null printState becomes empty, which matches no case and ends as UNKNOWN.
            if (str3 == null) {
                str3 = "";
            }
            statusMapper.getClass();
            // Locale.ROOT keeps the lowercasing independent of the device language: "Ready"
            // becomes "ready" and maps to STANDBY, and both "canceled" and "cancelled" map to
            // CANCELLED.
            String lowerCase = str3.toLowerCase(Locale.ROOT);
            q00.s(lowerCase, "toLowerCase(...)");
            switch (lowerCase) {
                case "standby":
                    printStatus = PrintStatus.STANDBY;
                    break;
                case "printing":
                    printStatus = PrintStatus.PRINTING;
                    break;
                case "paused":
                    printStatus = PrintStatus.PAUSED;
                    break;
                case "complete":
                    printStatus = PrintStatus.COMPLETE;
                    break;
                case "canceled":
                    printStatus = PrintStatus.CANCELLED;
                    break;
                case "error":
                    printStatus = PrintStatus.ERROR;
                    break;
                case "ready":
                    printStatus = PrintStatus.STANDBY;
                    break;
                case "cancelled":
                    printStatus = PrintStatus.CANCELLED;
                    break;
                default:
                    printStatus = PrintStatus.UNKNOWN;
                    break;
            }
        }
        String str4 = printerSnapshot.printerName;
        // The name falls back to str2, then to the fixed app name, each time StringsKt.isBlank accepts the
        // current candidate.
        if (StringsKt.isBlank(str4)) {
            str4 = StringsKt.isBlank(str2) ? "PrintDeck" : str2;
        }
        Number number = printJob.progress;
        // Progress goes through Bg.p with bounds 0.0 and 1.0, is multiplied by 100 and converted
        // by lb0.ao to the Integer; a null progress gives a null percentage.
        return new MonitoredPrintJob(str, str4, printJob.filename, printStatus, number != null ? Integer.valueOf(lb0.ao(Bg.p(number.doubleValue(), 0.0, 1.0) * 100.0)) : null, j);
    }
}
