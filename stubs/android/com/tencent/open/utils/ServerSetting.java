// Stand-in for QQ open SDK's com.tencent.open.utils.ServerSetting (not served): the server environment, always the given default.
package com.tencent.open.utils;

import android.content.Context;

public class ServerSetting {
    private static final ServerSetting INSTANCE = new ServerSetting();

    public static ServerSetting getInstance() {
        return INSTANCE;
    }

    /** The URL of the selected environment; only the default (formal) environment exists here. */
    public String getEnvUrl(Context context, String defaultUrl) {
        return defaultUrl;
    }
}
