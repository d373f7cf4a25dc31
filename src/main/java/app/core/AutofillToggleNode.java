package app.core;

import androidx.compose.ui.semantics.Role;

import android.view.autofill.AutofillValue;

public final class AutofillToggleNode extends ClickableBaseNode {
    public ToggleState toggleState;

    public AutofillToggleNode(final EventChannelHolder interactionSource, final IndicationSource indication, final boolean b, final boolean b2, final String s, final Role colors, final ValueProvider onClick) {
        super(interactionSource, indication, b, b2, s, colors, onClick);
    }

    /**
     * Fills autofill semantics for a toggle: its toggleable state, the toggle data type, a toggle
     * value and a click handler.
     */
    @Override
    public final void fillAutofillValue(final ScaleScope scope) {
        SemanticsSetters.setToggleableState(scope, this.toggleState);
        final ContentDataType toggleType = ContentDataTypes.toggle;
        scope.set(SemanticsKeys.contentDataType, toggleType);
        final boolean b = this.toggleState != ToggleState.Indeterminate && this.toggleState != ToggleState.Off;
        scope.set(SemanticsKeys.contentValue, new AutofillValueWrapper(AutofillValue.forToggle(b)));
        SemanticsSetters.setOnClick(scope, new ToggleClickHandler(scope, 1));
    }
}
