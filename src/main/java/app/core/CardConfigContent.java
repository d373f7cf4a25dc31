// The card object choice inside ControlCardUi.CardConfigSection's sheet, drawn by ControlDialogs.cardConfigBody.
package app.core;

import java.util.Set;

/**
 * Holds the section's arguments so cardConfigBody can be called with them each time the sheet's
 * body composes.
 */
public final class CardConfigContent implements BodyContent {
    public final ConnectionSettings objects;
    public final ClearCallback onClear;
    public final Card card;
    public final String defaultObject;
    public final String currentLabel;
    /**
     * Raw set of names, handed unchanged to cardConfigBody.
     */
    public final Set usedNames;
    public final ClearTask onSelect;

    public CardConfigContent(ConnectionSettings objects, ClearCallback onClear, Card card, String defaultObject, String currentLabel, Set usedNames, ClearTask onSelect) {
        this.objects = objects;
        this.onClear = onClear;
        this.card = card;
        this.defaultObject = defaultObject;
        this.currentLabel = currentLabel;
        this.usedNames = usedNames;
        this.onSelect = onSelect;
    }

    /** The section's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        // Arguments follow cardConfigBody's order; scope and changedArg are not read, and a
        // changed mask of 0 makes the body compare its inputs itself.
        ControlDialogs.cardConfigBody(objects, onClear, card, defaultObject, currentLabel, usedNames, onSelect, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
