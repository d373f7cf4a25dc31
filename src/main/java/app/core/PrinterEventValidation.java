/*
 * Holds static key sets and lenient readers for checking printer event JSON. ENVELOPE_KEYS names
 * the top-level envelope fields, and ALL_EVENT_TYPES joins the three state event types with five
 * history and job-queue types. Each reader fetches a key with opt and returns false or null when
 * the value is missing or of the wrong type.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

public abstract class PrinterEventValidation {
    public static final Set ENVELOPE_KEYS = AppHelpers.setOf(new String[]{"v", "id", "type", "printerId", "connectionEpoch", "stateSessionId", "sequence", "timestamp", "observedAt", "replyTo", "data"});
    public static final Set STATE_EVENT_TYPES = AppHelpers.setOf(new String[]{"printer.state.snapshot", "printer.state.delta", "printer.online.changed"});
    public static final LinkedHashSet ALL_EVENT_TYPES = AppHelpers.plusAll(STATE_EVENT_TYPES, (Iterable) AppHelpers.setOf(new String[]{"printer.temperature_history.snapshot", "printer.print_history.snapshot", "printer.print_history.changed", "printer.job_queue.snapshot", "printer.job_queue.changed"}));

    public static final boolean isStringLengthInRange(int minLength, String key, JSONObject json) {
        Object value = json.opt(key);
        String text = null;
        if (value instanceof String) {
            text = (String) value;
        }
        if (text != null) {
            int codePointCount = text.codePointCount(0, text.length());
            // Counts code points rather than chars, so a surrogate pair counts once; the accepted
            // length is minLength through 80 inclusive. With minLength 1, an empty string fails.
            if (minLength <= codePointCount && codePointCount < 81) {
                return true;
            }
        }
        return false;
    }

    public static final Double optFiniteNonNegativeDouble(String key, JSONObject json) {
        Object value = json.opt(key);
        Number number;
        if (value instanceof Number) {
            number = (Number) value;
        } else {
            number = null;
        }
        if (number != null) {
            double doubleValue = number.doubleValue();
            Double boxed = doubleValue;
            // Rejects NaN, infinities, negatives and anything above Integer.MAX_VALUE; an Integer
            // 5 is returned as 5.0.
            if (!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue) && doubleValue >= 0.0d
                    && doubleValue <= 2.147483647E9d) {
                return boxed;
            }
        }
        return null;
    }

    public static final boolean hasIntAtLeast(JSONObject json, String key, long min) {
        Object value = json.opt(key);
        boolean result = false;
        // Only Integer or Long values count, so a Double such as 5.0 returns false even when it is
        // at least min.
        if (value instanceof Integer) {
            if (((Number) value).intValue() >= min) {
                result = true;
            }
        } else if ((value instanceof Long) && ((Number) value).longValue() >= min) {
            result = true;
        }
        return result;
    }

    /** The duration fields' reader (MessageValidator): the same rule as optFiniteNonNegativeDouble. */
    public static final Double readDouble(String key, JSONObject json) {
        return optFiniteNonNegativeDouble(key, json);
    }
}
