// The trailing icon of the Spoolman relation picker's search field (SpoolPickerDialog, kind 5): while the search holds
// text, a button that clears it (the 清除搜索 icon, CacheKeys.ENTRY_KEY_11).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrailingContent implements Function2 {
    public final MutableState searchText;
    public final int kind;

    public TrailingContent(MutableState searchText, int kind) {
        this.searchText = searchText;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        UiComposer composer = UiComposer.of(composerObj);
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (((String) this.searchText.getValue()).length() > 0) {
            SpoolPickerParts.ClearButton(this.searchText, CacheKeys.ENTRY_KEY_11, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
