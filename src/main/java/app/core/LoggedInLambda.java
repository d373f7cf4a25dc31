// The print-notification switch's change handler (SettingsWorkbenchGroupContent's remembered function reference): asks for the notification permission or passes the choice on.
package app.core;

import android.content.Context;
import android.os.Build;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Called with the switch's new value. Whether the notification permission (needed from API 33) is
 * missing is written to [permissionState] first (the row then offers the system settings); switching
 * on without it asks for it through [launcher], otherwise [onChange] takes the new value.
 */
public final class LoggedInLambda extends FunctionReference implements ClearTask {
    public final Callback onChange;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState permissionState;

    public LoggedInLambda(Callback onChange, Context context, ManagedActivityResultLauncher launcher, MutableState permissionState) {
        super(1, SettingsWorkbenchGroupContent.class, "onPrintNotificationsChange", "onPrintNotificationsChange(Z)V", 0);
        this.onChange = onChange;
        this.context = context;
        this.launcher = launcher;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        boolean granted = Build.VERSION.SDK_INT < 33 || PrinterUtils.hasNotificationPermission(this.context);
        this.permissionState.setValue(!granted);
        if (enabled && !granted) {
            this.launcher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            this.onChange.invoke(enabled);
        }
        return Unit.INSTANCE;
    }
}
