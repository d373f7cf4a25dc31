/*
 * Handles a submitted profile name by storing it and launching a save in the given scope, at most
 * once and only when editing is allowed and autosave is off.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileNameHandler implements Callback {
    public final boolean $allowAutoSave;
    public final ComposeContentAction $onSave;
    public final MutableState $profileName$delegate;
    public final boolean $readOnly;
    public final CoroutineScope $scope;

    public ProfileNameHandler(boolean z, boolean z2, CoroutineScope coroutineScope, MutableState mutableState, ComposeContentAction composeContentAction) {
        this.$readOnly = z;
        this.$allowAutoSave = z2;
        this.$scope = coroutineScope;
        this.$profileName$delegate = mutableState;
        this.$onSave = composeContentAction;
    }

    @Override
    public final Object invoke(Object obj) {
        String nameInput = (String) obj;
        ProfileInstallerUtils.checkNotNullParameter(nameInput, "profileName");
        MutableState mutableState = this.$profileName$delegate;
        // Acts only while no name is stored and neither readOnly nor allowAutoSave is set.
        if (((String) mutableState.getValue()) == null && !this.$readOnly && !this.$allowAutoSave) {
            // The name is stored before the launch, so a second call finds it non-null and starts
            // no further save.
            mutableState.setValue(nameInput);
            Coroutines.launch(this.$scope, null, null, new StringInvokeCoroutine(this.$onSave, nameInput, mutableState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
