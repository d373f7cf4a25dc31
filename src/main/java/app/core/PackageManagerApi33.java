// PackageManager calls that take the API 33 flag objects.
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Calls the PackageManager overloads that take ApplicationInfoFlags, which exist from API 33.
 * defaultFlags is a zero value that requests no extra information, and getApplicationInfo throws
 * NameNotFoundException for a package that is not installed.
 */
public final class PackageManagerApi33 {
    public static PackageManager.ApplicationInfoFlags defaultFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static ApplicationInfo getApplicationInfo(PackageManager packageManager, String packageName,
            PackageManager.ApplicationInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }
}
