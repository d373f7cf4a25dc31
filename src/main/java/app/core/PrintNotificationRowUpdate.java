// Restart block of AgentSettingsPanels.printNotificationRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class PrintNotificationRowUpdate implements ComposeContentAction {
    public final boolean cloudBound;
    public final boolean printing;
    public final boolean disconnectedShown;
    public final String detail;
    public final String disconnectReason;
    public final ClearTask onToggle;
    public final ClearCallback onSendTest;
    public final ClearCallback onDisconnect;
    public final int changed;

    public PrintNotificationRowUpdate(boolean cloudBound, boolean printing, boolean disconnectedShown, String detail, String disconnectReason, ClearTask onToggle, ClearCallback onSendTest, ClearCallback onDisconnect, int changed) {
        this.cloudBound = cloudBound;
        this.printing = printing;
        this.disconnectedShown = disconnectedShown;
        this.detail = detail;
        this.disconnectReason = disconnectReason;
        this.onToggle = onToggle;
        this.onSendTest = onSendTest;
        this.onDisconnect = onDisconnect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        AgentSettingsPanels.printNotificationRow(this.cloudBound, this.printing, this.disconnectedShown, this.detail, this.disconnectReason, this.onToggle, this.onSendTest, this.onDisconnect, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
