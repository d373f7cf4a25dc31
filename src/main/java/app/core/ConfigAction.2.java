// The rest of class ConfigAction: the case blocks whose names are not joined yet. Each moves back into
// ConfigAction.java once what it uses is in the build.
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ConfigAction implements ComposeContentAction {
    public final int mode;
    public final float size;
    public final Object payload;

    /**
     * Always selects mode 2 whatever mode is passed, so payload must be a Modifier here.
     */
    public ConfigAction(float dpSize, Modifier content, int mode) {
        this.mode = 2;
        this.size = dpSize;
        this.payload = content;
    }

    public ConfigAction(String name, float imageSize, int unused, int mode) {
        this.mode = mode;
        this.payload = name;
        this.size = imageSize;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UiComposer composer = UiComposer.of(arg0);
        // Modes 0 and 1 need a String payload; any other mode casts payload to Modifier.
        switch (this.mode) {
            case 0: {
                int mixBits = CommonUtilsKt.mixBits(7);
                LabelUi.DrawLabel((String) this.payload, this.size, composer, mixBits);
                return Unit.INSTANCE;
            }
        }
    }
}
