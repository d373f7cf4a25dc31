/*
 * Resolves the platform SDK level once, at class load, into sdkVersion.
 */
package app.core;

public abstract class AndroidSdk {
    public static final Integer sdkVersion;

    static {
        Integer sdkInt;
        try {
            // Read through reflection so this also loads outside Android
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer)
                sdkInt = (Integer) obj;
            else
                sdkInt = null;
        } catch (Throwable unused) {
            sdkInt = null;
        }
        // Zero or negative levels count as unknown, same as a missing field.
        if (sdkInt != null && sdkInt > 0)
            sdkVersion = sdkInt;
        else
            sdkVersion = null;
    }
}
