package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Result.Failure;

public abstract class PrinterCommands {
    /**
     * Delays in milliseconds: doubling from 1 s to 32 s, then 60 s, then held at 120 s for the
     * last six entries.
     */
    public static final List BACKOFF_DELAYS = Lists.listOf(new Long[]{0L, 1000L, 2000L, 4000L, 8000L, 16000L, 32000L, 60000L, 120000L, 120000L, 120000L, 120000L, 120000L, 120000L});

    /**
     * Blank failure messages fall back to fixed text; an unrecognised outcome type throws
     * RetryException.
     */
    public static final SendStatus stopResult(CommandOutcome response) {
        if (response instanceof Succeeded) {
            return StopAccepted.INSTANCE;
        }
        if (response instanceof FailedResult) {
            String message = ((FailedResult) response).message;
            return new NotSent(StringUtils.isBlank(message) ? "急停指令未执行" : message);
        }
        if (response instanceof NotSentOutcome) {
            String message2 = ((NotSentOutcome) response).message;
            return new NotSent(StringUtils.isBlank(message2) ? "急停指令未发送" : message2);
        }
        if (response instanceof ExpiredOutcome) {
            return new NotSent("急停指令已过期，未发送");
        }
        if (response instanceof UnknownResponse) {
            return new StopUnknown();
        }
        throw new RetryException(0);
    }

    /**
     * Same mapping as stopResult, with restore texts and result types.
     */
    public static final Marker6 restoreResult(CommandOutcome response) {
        if (response instanceof Succeeded) {
            return RestoreAccepted.INSTANCE;
        }
        if (response instanceof FailedResult) {
            String message = ((FailedResult) response).message;
            return new NotSent2(StringUtils.isBlank(message) ? "恢复指令未执行" : message);
        }
        if (response instanceof NotSentOutcome) {
            String message2 = ((NotSentOutcome) response).message;
            return new NotSent2(StringUtils.isBlank(message2) ? "恢复指令未发送" : message2);
        }
        if (response instanceof ExpiredOutcome) {
            return new NotSent2("恢复指令已过期，未发送");
        }
        if (response instanceof UnknownResponse) {
            return new UnknownRecoveryState();
        }
        throw new RetryException(0);
    }

    public static PrinterCommand createCommand$default(String method, Map params, String reference, int mask) {
        // Bit 2 replaces params with the shared empty map; bit 4 drops the reference.
        Map map = (mask & 2) != 0 ? EmptyMapHolder.EMPTY : params;
        String str = (mask & 4) != 0 ? null : reference;
        // Each command gets a fresh UUID and a timestamp 5000 ms after the current time.
        return new MethodCommand(Utils.newUuidString("toString(...)"), method, map, 5000 + System.currentTimeMillis(), str);
    }

}
