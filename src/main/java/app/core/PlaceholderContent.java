// The placeholder of the Spoolman relation picker's search field (SpoolPickerDialog, kind 7): 搜索 and the kind of record
// the picker offers.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public final int kind;
    public final RelationResource resource;

    public PlaceholderContent(int kind, RelationResource resource) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        UiComposer composer = UiComposer.of(composerObj);
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppButton.text("\u641c\u7d22".concat(ComposeWidgets.getTypeLabel(this.resource)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
