/*
 * A no-argument factory over a Context whose variant picks the result. Variant 0 gives an
 * OfflineAccessStore on the application context, and variant 1 gives the device boot count as an
 * Integer. Variant 2 gives a SecureStore named "printdeck-local-grants-v1" on the context exactly
 * as given. Any other value starts the activity from PrinterUtils.notificationSettingsIntent and
 * returns Unit.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;
import kotlin.Unit;
import kotlin.Result.Failure;

public final class ServiceFactory implements ValueProvider {
    public final int variant;
    public final Context context;

    public ServiceFactory(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.variant) {
            case 0:
                Context applicationContext = context.getApplicationContext();
                ProfileInstallerUtils.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
                return new OfflineAccessStore(applicationContext);
            case 1:
                Context applicationContext2 = context.getApplicationContext();
                ProfileInstallerUtils.requireNonNullNamed(applicationContext2, "getApplicationContext(...)");
                Object obj;
                try {
                    // Settings.Global.getInt without a default throws SettingNotFoundException
                    // when the setting is absent. That error and any other Throwable are caught,
                    // so the caller gets -1 instead of an exception.
                    obj = Integer.valueOf(Settings.Global.getInt(applicationContext2.getContentResolver(), "boot_count"));
                }
                catch (Throwable error) {
                    obj = ResultKt.createFailure(error);
                }
                if (obj instanceof Failure) {
                    obj = -1;
                }
                return ((Number) obj).intValue();
            case 2:
                return new SecureStore(context, "printdeck-local-grants-v1");
            default:
                context.startActivity(PrinterUtils.notificationSettingsIntent(context));
                return Unit.INSTANCE;
        }
    }
}
