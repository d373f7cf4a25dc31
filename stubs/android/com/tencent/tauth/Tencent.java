// Stand-in for QQ open SDK's com.tencent.tauth.Tencent (not served): the SDK's entry point, with the members this app calls.
package com.tencent.tauth;

import android.content.Context;
import com.tencent.connect.auth.QQAuth;
import com.tencent.open.utils.Global;

public class Tencent {
    /** Set by the app once the user has granted the SDK's privacy permission. */
    public static boolean permissionGranted;

    /** The QQ auth the logins go through. */
    public final QQAuth qqAuth = new QQAuth();

    public static Tencent createInstance(Context context) {
        if (context == null) {
            return null;
        }
        Global.setContext(context.getApplicationContext());
        return new Tencent();
    }

    /** The SDK's usage report; nothing is reported from the stand-in. */
    public static void logEvent(String event, String... params) {
    }

    /** Drops the cached QQ session; the stand-in never holds one. */
    public void clearSession() {
        qqAuth.session = null;
    }
}
