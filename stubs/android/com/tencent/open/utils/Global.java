// Stand-in for QQ open SDK's com.tencent.open.utils.Global (not served): the application context the SDK keeps once
// Tencent.createInstance has been given one.
package com.tencent.open.utils;

import android.content.Context;

public final class Global {
    private static Context context;

    private Global() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value;
    }
}
