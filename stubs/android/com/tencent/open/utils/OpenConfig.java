// Stand-in for QQ open SDK's com.tencent.open.utils.OpenConfig (not served): the SDK's downloaded per-app config,
// which is never downloaded here, so every value is unset (0).
package com.tencent.open.utils;

import android.content.Context;

public class OpenConfig {
    public static OpenConfig getInstance(Context context, String appId) {
        return new OpenConfig();
    }

    public int getInt(String key) {
        return 0;
    }
}
