// Stand-in for QQ open SDK's com.tencent.connect.auth.QQAuth (not served): QQ is not installed here, so a login
// starts nothing and its listener hears only what a caller hands it.
package com.tencent.connect.auth;

import android.app.Activity;
import com.tencent.tauth.IUiListener;
import java.util.Map;

public class QQAuth {
    /** The session of the last completed login; none without QQ. */
    public Object session;

    /** Starts a QQ login; returns the SDK's result code, 0 meaning started. No QQ client or web login is here. */
    public int login(Activity activity, String scope, IUiListener listener, boolean userInfo, Map params) {
        return 0;
    }
}
