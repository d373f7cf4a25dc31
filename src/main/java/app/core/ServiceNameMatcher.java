/*
 * A predicate that reports whether a given NsdServiceInfo has the same service name as the stored
 * serviceInfo, comparing through safeEquals.
 */
package app.core;

import android.net.nsd.NsdServiceInfo;

public final class ServiceNameMatcher implements Callback {
    public final int kind;
    public final NsdServiceInfo serviceInfo;

    public ServiceNameMatcher(NsdServiceInfo nsdServiceInfo, int i) {
        this.kind = i;
        this.serviceInfo = nsdServiceInfo;
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.kind;
        NsdServiceInfo nsdServiceInfo = this.serviceInfo;
        // The cast runs before the null check, so an argument of another type throws
        // ClassCastException, while null reaches the check.
        NsdServiceInfo it2 = (NsdServiceInfo) it;
        // Both kind values run the same name comparison.
        switch (i) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter(it2, "it");
                return ProfileInstallerUtils.safeEquals(it2.getServiceName(), nsdServiceInfo.getServiceName());
            default:
                ProfileInstallerUtils.checkNotNullParameter(it2, "it");
                return ProfileInstallerUtils.safeEquals(it2.getServiceName(), nsdServiceInfo.getServiceName());
        }
    }
}
