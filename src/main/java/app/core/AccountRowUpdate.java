// Restart block of AgentSettingsPanels.accountRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Holds every argument of one accountRow call, so that the runtime can run that function again
 * with the same values when its scope must recompose.
 */
public final class AccountRowUpdate implements ComposeContentAction {
    public final CloudAccount account;
    public final CloudSessionManager profileManager;
    public final boolean cloudConfigured;
    public final ValueProvider onOpenAccount;
    public final ValueProvider onLogin;
    public final boolean passwordChanging;
    public final String passwordChangeMessage;
    /**
     * The change flags that accountRow was first called with. invoke passes them back with bit 0
     * set.
     */
    public final int changed;

    public AccountRowUpdate(CloudAccount account, CloudSessionManager profileManager, boolean cloudConfigured, ValueProvider onOpenAccount, ValueProvider onLogin, boolean passwordChanging, String passwordChangeMessage, int changed) {
        this.account = account;
        this.profileManager = profileManager;
        this.cloudConfigured = cloudConfigured;
        this.onOpenAccount = onOpenAccount;
        this.onLogin = onLogin;
        this.passwordChanging = passwordChanging;
        this.passwordChangeMessage = passwordChangeMessage;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The first argument is the composer that the runtime hands in, taken through
        // UiComposer.of.
        UiComposer composer = UiComposer.of(obj);
        // ORing 1 into the stored flags sets bit 0 before updateChangedFlags gets them. For
        // example, 6 becomes 7 and 1 stays 1.
        AgentSettingsPanels.accountRow(this.account, this.profileManager, this.cloudConfigured, this.onOpenAccount, this.onLogin, this.passwordChanging, this.passwordChangeMessage, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
