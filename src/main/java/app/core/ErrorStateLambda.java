// The error row of the Spoolman relation picker's list (SpoolListContent's "error" item, kind 3): the failure of the
// last load, shown over the records already loaded.
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ErrorStateLambda implements BodyContent {
    public final MutableState errorState;
    public final int kind;

    public ErrorStateLambda(MutableState errorState, int kind) {
        this.errorState = errorState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        LazyItemScope item = (LazyItemScope) scope;
        UiComposer composer = UiComposer.of(composerObj);
        int changed = ((Number) changedObj).intValue();
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String message = (String) this.errorState.getValue();
            SpoolPickerParts.ErrorRow(message == null ? "" : message, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
