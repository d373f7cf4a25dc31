// Stand-in for QQ open SDK's device information (not served): the build model the SDK reports, kept in the
// "device_info_file" preferences under "build_model".
package com.tencent.open.utils;

import android.content.Context;

public class DeviceInfoUtils {
    public String buildModel;

    /** Reads the saved build model, once a context is known. */
    public void init(Context context) {
        if (context != null && buildModel == null) {
            buildModel = context.getSharedPreferences("device_info_file", 4).getString("build_model", null);
        }
    }
}
