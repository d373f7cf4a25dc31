// Restart block of AgentSettingsPanels.renderBrandButton: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class BrandButtonRestart implements ComposeContentAction {
    public final LoginChannel platform;
    public final boolean isLoggedIn;
    public final String label;
    public final boolean enabled;
    public final boolean loading;
    public final float serviceScale;
    public final ValueProvider onLoginAction;
    /**
     * The change bits that renderBrandButton was first called with; it takes no defaults mask, so
     * this is its only flag word.
     */
    public final int i;

    public BrandButtonRestart(LoginChannel platform, boolean isLoggedIn, String label, boolean enabled, boolean loading, float serviceScale, ValueProvider onLoginAction, int i) {
        this.platform = platform;
        this.isLoggedIn = isLoggedIn;
        this.label = label;
        this.enabled = enabled;
        this.loading = loading;
        this.serviceScale = serviceScale;
        this.onLoginAction = onLoginAction;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Setting bit 0 before updateChangedFlags makes the restarted renderBrandButton run its
        // body instead of skipping, with the same platform, label, state and login callback as
        // before.
        AgentSettingsPanels.renderBrandButton(this.platform, this.isLoggedIn, this.label, this.enabled, this.loading, this.serviceScale, this.onLoginAction, composer, CommonUtilsKt.updateChangedFlags(this.i | 1));
        return Unit.INSTANCE;
    }
}
