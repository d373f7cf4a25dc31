// The rest of class MultiContentRenderer: the kinds whose composables are not joined yet (account card, cloud sync
// status, announcement card). Each moves back into MultiContentRenderer.java once what it calls
// is in the build.
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class MultiContentRenderer implements ComposeContentAction {
    public final Object invoke(Object obj, Object obj2) {
        switch (i) {
            case 0:
                int mixBits = CommonUtilsKt.mixBits(385);
                CloudSessionManager cloudSessionManager = (CloudSessionManager) this.second;
                float f = this.weight;
                MapUtils.renderAccount((CloudAccount) this.first, cloudSessionManager, f, composer, mixBits);
                return Unit.INSTANCE;
            case 4:
                int mixBits5 = CommonUtilsKt.mixBits(1);
                float f4 = this.weight;
                ValueProvider valueProvider2 = (ValueProvider) this.second;
                ComposeHelpers.showSyncStatus((CloudPrinterCatalogState) this.first, f4, valueProvider2, composer, mixBits5);
                return Unit.INSTANCE;
            default:
                int mixBits6 = CommonUtilsKt.mixBits(1);
                Callback callback = (Callback) this.second;
                PrintDeckUtils.NotificationCard((MoonrakerAnnouncement) this.first, this.weight, callback, composer, mixBits6);
                return Unit.INSTANCE;
        }
    }
}
