// The QQ open SDK's small utilities as the app's files name them: a shared cache, version comparison and stream copying.
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkCommonUtils {
    /** Shared cache of the SDK's loaded values. */
    public static final ConcurrentHashMap a = new ConcurrentHashMap();

    /**
     * Compares dotted version strings part by part, numerically; a missing part counts as 0.
     * Returns a negative number, 0 or a positive number as v1 is older, equal or newer.
     */
    public static int a(String v1, String v2) {
        if (v1 == null && v2 == null) {
            return 0;
        }
        if (v1 == null) {
            return -1;
        }
        if (v2 == null) {
            return 1;
        }
        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");
        int count = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < count; i++) {
            int p1 = i < parts1.length ? parseOrZero(parts1[i]) : 0;
            int p2 = i < parts2.length ? parseOrZero(parts2[i]) : 0;
            if (p1 != p2) {
                return p1 < p2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseOrZero(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies the input to the output until the input ends. */
    public static void f(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        out.flush();
    }
}
