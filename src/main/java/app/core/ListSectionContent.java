/*
 * Function object that, when invoked with a composer, renders ListSection with the stored name and
 * item list. Every kind value takes the same path and passes changed flags from
 * updateChangedFlags(7) rather than the flags argument.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionContent implements Function2 {
    public final int kind;
    public final String name;
    public final Object items;

    /**
     * items is held as Object and cast back to List on each call.
     */
    public ListSectionContent(String name, List<?> items, int unused, int kind) {
        this.kind = kind;
        this.name = name;
        this.items = items;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        UiComposer composer = UiComposer.of(composerObj);
        switch (kind) {
            case 0: {
                int changed = CommonUtilsKt.updateChangedFlags(7);
                ListSectionKt.ListSection(name, (List<?>) items, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = CommonUtilsKt.updateChangedFlags(7);
                ListSectionKt.ListSection(name, (List<?>) items, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
