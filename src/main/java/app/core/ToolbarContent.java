package app.core;

import kotlin.Unit;

public final class ToolbarContent implements ComposeContentAction {

    public final float elevation;
    public final boolean enabled;
    public final boolean expanded;
    public final ValueProvider shape;
    public final float width;

    public ToolbarContent(float elevation, boolean z, boolean z2, ValueProvider draggingProvider, float width, int ig) {
        this.elevation = elevation;
        this.enabled = z;
        this.expanded = z2;
        this.shape = draggingProvider;
        this.width = width;
    }

    @Override
    public final Object invoke(Object second, Object value) {
        // The flags argument is only checked for null, since getClass() throws on null. The button
        // always receives mixBits(1) as its flags, whatever the caller passed.
        UiComposer composer = UiComposer.of(second);
        ((Integer) value).getClass();
        ValueProvider draggingProvider = this.shape;
        ControlCardUi.EditModeButton(this.elevation, enabled, expanded, draggingProvider, width, composer, CommonUtilsKt.mixBits(1));
        return Unit.INSTANCE;
    }
}
