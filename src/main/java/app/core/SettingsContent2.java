// Class SettingsContent2's static helpers (the settings screen's account click and selection reset); the screen body itself
// waits in SettingsContent2.2.java until its names join.
package app.core;

import androidx.compose.runtime.MutableState;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.functions.Function1;

public final class SettingsContent2 {

    /**
     * A signed-in user gets the request run at once. Otherwise the request is parked in
     * pendingState, the account section is shown with busy cleared, and the counter rises by one.
     * It rises on every blocked attempt, including repeats of the same request.
     */
    public static final void handleAccountClick(boolean signedIn, Function1 callback, MutableState sectionState, MutableState visibleState, MutableState busyState, MutableState pendingState, Counter2 counter, PendingAction request) {
        if (signedIn) {
            callback.invoke(request);
            return;
        }
        SettingsSection loginIntent = SettingsSection.ACCOUNT;
        // reading the shared formatter initializes its holder class
        DateTimeFormatter dateTimeFormatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
        sectionState.setValue(loginIntent);
        visibleState.setValue(Boolean.TRUE);
        busyState.setValue(Boolean.FALSE);
        pendingState.setValue(request);
        counter.setCount(counter.getCount() + 1);
    }

    /**
     * Writes false to both states every time, even when they already hold false.
     */
    public static final void resetSelection(MutableState primaryState, MutableState secondaryState) {
        DateTimeFormatter dateTimeFormatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
        Boolean off = Boolean.FALSE;
        primaryState.setValue(off);
        secondaryState.setValue(off);
    }
}
