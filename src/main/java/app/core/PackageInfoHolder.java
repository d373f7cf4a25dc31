/*
 * Wraps one Android PackageInfo in a final field so it can be passed as a single value.
 */
package app.core;

import android.content.pm.PackageInfo;

public final class PackageInfoHolder {
    public final PackageInfo packageInfo;

    public PackageInfoHolder(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
