// Stand-in for QQ open SDK's com.tencent.open.web.security.JniInterface (not served): the native secure library is never loaded here.
package com.tencent.open.web.security;

import android.content.Context;
import java.io.File;

public class JniInterface {
    /** Set once the secure native library is loaded. */
    public static boolean a = false;

    /** Checks the extracted library file; the stand-in has no known digest, so it never passes. */
    public static boolean a(Context context, File file) {
        return false;
    }

    /** Clears the passwords held by the native library; nothing is held without it. */
    public static void clearAllPWD() {
    }
}
