/*
 * Builds transport capabilities for a connection route and holds two helpers: the restart method
 * names and a time-window check.
 */
package app.core;

import java.util.Set;

public abstract class RouteFactory {
    public static final Set restartMethods = AppHelpers.setOf("klipper.restart", "firmware.restart");

    public static final TransportCapabilities buildRoute(ConnectionRoute route) {
        ProfileInstallerUtils.checkNotNullParameter(route, "route");
        int i = route.ordinal();
        PrinterFeatures printerFeatures;
        // Only ordinals 0 and 1 are supported, each with a fixed feature mask; any other route
        // throws RetryException(0).
        if (i != 0) {
            if (i != 1) {
                throw new RetryException(0);
            }
            printerFeatures = new PrinterFeatures(59213825);
        } else {
            printerFeatures = new PrinterFeatures(67108849);
        }
        return new TransportCapabilities(route, printerFeatures, null, 12);
    }

    /**
     * True only for a non-null l that is no later than j and within 5000 of it: l=1000 with j=6000
     * passes, while j=6001 fails.
     */
    public static final boolean isWithinWindow(Long l, long j) {
        return l != null && l.longValue() <= j && j - l.longValue() <= 5000;
    }
}
