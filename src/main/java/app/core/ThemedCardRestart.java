// Restart block of AgentSettingsPanels.renderThemedCard: the runtime calls it to recompose that function with the same arguments.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class ThemedCardRestart implements ComposeContentAction {
    public final ImageVector spec;
    public final String statusMessage;
    public final float serviceScale;
    public final ValueProvider primaryAction;
    public final boolean success;
    public final boolean processing;
    public final boolean warning;
    public final boolean ghostButton;
    /**
     * i is the caller's change-flag word, replayed on restart; i2 is passed back unchanged as
     * renderThemedCard's last argument.
     */
    public final int i;
    public final int i2;

    public ThemedCardRestart(ImageVector spec, String statusMessage, float serviceScale, ValueProvider primaryAction, boolean success, boolean processing, boolean warning, boolean ghostButton, int i, int i2) {
        this.spec = spec;
        this.statusMessage = statusMessage;
        this.serviceScale = serviceScale;
        this.primaryAction = primaryAction;
        this.success = success;
        this.processing = processing;
        this.warning = warning;
        this.ghostButton = ghostButton;
        this.i = i;
        this.i2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Or-ing 1 into the saved flags sets their lowest bit before
        // CommonUtilsKt.updateChangedFlags adjusts them, so i = 6 goes in as 7. The other
        // arguments are the values captured when the restart block was made.
        AgentSettingsPanels.renderThemedCard(this.spec, this.statusMessage, this.serviceScale, this.primaryAction, this.success, this.processing, this.warning, this.ghostButton, composer, CommonUtilsKt.updateChangedFlags(this.i | 1), this.i2);
        return Unit.INSTANCE;
    }
}
