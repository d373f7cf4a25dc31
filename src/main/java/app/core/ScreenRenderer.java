/*
 * Captures arguments for one of three composable layouts; the constructor used fixes kind and
 * decides which loosely typed field holds each value. invoke resolves the composer from its first
 * argument. For kind 2 it replays the captured values into AgentSettingsPanels.openActionRow, with
 * changed flags built from flags | 1.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ScreenRenderer implements ComposeContentAction {
    public final int kind;
    public final String title;
    /**
     * Holds the second string for kinds 1 and 2 but holds MenuColors for kind 0.
     */
    public final Object subtitle;
    public final Object modifier;
    public final boolean enabled;
    public final Object content;
    public final ValueProvider onAction;
    public final int flags;

    /**
     * Kind 2: modifier holds the ImageVector and content holds the third string.
     */
    public ScreenRenderer(String str, String str2, ImageVector filamentSpec, boolean z, String str3, ValueProvider valueProvider, int i) {
        this.kind = 2;
        this.title = str;
        this.subtitle = str2;
        this.modifier = filamentSpec;
        this.enabled = z;
        this.content = str3;
        this.onAction = valueProvider;
        this.flags = i;
    }

    /**
     * Kind 1: content holds the ImageVector and modifier holds the Id0.
     */
    public ScreenRenderer(String str, String str2, ImageVector filamentSpec, boolean z, ValueProvider valueProvider, Modifier id0, int i) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.content = filamentSpec;
        this.enabled = z;
        this.onAction = valueProvider;
        this.modifier = id0;
        this.flags = i;
    }

    /**
     * Kind 0: subtitle holds MenuColors, modifier holds the Modifier and content holds the
     * BodyContent, while title and enabled are stored as for the other kinds.
     */
    public ScreenRenderer(String str, boolean z, MenuColors colors, Modifier id0, BodyContent bodyContent, ValueProvider valueProvider, int i) {
        this.kind = 0;
        this.title = str;
        this.enabled = z;
        this.subtitle = colors;
        this.modifier = id0;
        this.content = bodyContent;
        this.onAction = valueProvider;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 wait in ScreenRenderer.2.java until their names are joined.
                throw new UnsupportedOperationException("ScreenRenderer kind " + this.kind);
            default:
                // flags | 1 always sets the lowest bit before updateChangedFlags, so flags 4
                // becomes 5.
                UiComposer composer3 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                AgentSettingsPanels.openActionRow(this.title, (String) this.subtitle, (ImageVector) this.modifier, this.enabled, (String) this.content, ClearCallback.of(this.onAction), composer3, CommonUtilsKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
