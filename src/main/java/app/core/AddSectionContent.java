// The add-card sheet's choices (ControlCardUi.AddCardSection's content): the free card kinds and Klipper objects (ControlCardParts.addSectionBody).
package app.core;

import java.util.List;
import java.util.Set;

public final class AddSectionContent implements BodyContent {
    /**
     * The card kinds offered without an object come first, then the webcams, sensors, fans and
     * lights lists; all five go unchanged, in this order, to addSectionBody together with colors
     * and the two callbacks.
     */
    public final List kinds;
    public final List webcams;
    public final List sensors;
    public final List fans;
    public final List lights;
    public final ThemeColors colors;
    public final ConnectionSettings objects;
    public final ClearCallback onAddOther;
    public final PairCallback onSelect;
    public final Set usedNames;

    public AddSectionContent(List kinds, List webcams, List sensors, List fans, List lights, ThemeColors colors, ConnectionSettings objects,
            ClearCallback onAddOther, PairCallback onSelect, Set usedNames) {
        this.kinds = kinds;
        this.webcams = webcams;
        this.sensors = sensors;
        this.fans = fans;
        this.lights = lights;
        this.colors = colors;
        this.objects = objects;
        this.onAddOther = onAddOther;
        this.onSelect = onSelect;
        this.usedNames = usedNames;
    }

    /** The section's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // The scope and the caller's change flags are not read here: each invocation draws the
        // body with 0 as its change mask, and the lambda returns Unit.
        ControlCardParts.addSectionBody(this.kinds, this.webcams, this.sensors, this.fans, this.lights, this.colors, this.onAddOther, this.onSelect,
                UiComposer.of(composerArg), 0);
        return kotlin.Unit.INSTANCE;
    }
}
