/*
 * Toggleable node that exposes its checked state both as toggle semantics and as autofill data.
 * applySemantics writes an On or Off toggle state, the autofill type, an autofill toggle value
 * built from checked, and a semantics action. checked must be updated before semantics are applied
 * again for all of these to agree.
 */
package app.core;

import androidx.compose.ui.semantics.Role;

import android.view.autofill.AutofillValue;

public final class AutofillToggleNode2 extends SelectableItemNode {
    public boolean checked;
    public Callback onCheckedChange;
    public final Loader semantics;

    public AutofillToggleNode2(boolean z, EventChannelHolder eventChannelHolder, boolean z2, boolean z3, Role colorSet, Callback callback) {
        super(eventChannelHolder, null, z2, z3, null, colorSet, new CheckedSemantics(callback, z, 2));
        this.checked = z;
        this.onCheckedChange = callback;
        this.semantics = new Loader(12, this);
    }

    @Override
    public final void applySemantics(ScaleScope scope) {
        SemanticsProps.setToggleState(scope, this.checked ? ToggleState.On : ToggleState.Off);
        AutofillType autofillType = CoroutineNameKey.autofillType;
        PropertyKey typeKey = SemanticsKeys.autofillTypeKey;
        SemanticsDescriptor[] descriptors = SemanticsHelper.descriptors;
        SemanticsDescriptor typeDescriptor = descriptors[9];
        scope.set(typeKey, autofillType);
        boolean checked = this.checked;
        // AutofillValue.forToggle is the platform's toggle value, carrying the current checked
        // flag for autofill.
        AutofillValueHolder valueHolder = new AutofillValueHolder(AutofillValue.forToggle(checked));
        PropertyKey valueKey = SemanticsKeys.autofillValueKey;
        SemanticsDescriptor valueDescriptor = descriptors[10];
        scope.set(valueKey, valueHolder);
        SemanticsProps.setCallback(scope, new ToggleSemanticsAction(scope, 0));
    }
}
