// The device catalogue that CloudInstanceManager builds (catalogService) and hands to ModelSource.
package app.core;

import android.content.Context;

public final class DeviceStore {
    public final Context context;

    public DeviceStore(Context context) {
        q00.t(context, "context");
        this.context = context;
    }
}
