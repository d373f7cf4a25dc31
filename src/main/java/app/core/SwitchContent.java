/*
 * Compose form renderer that draws a labeled boolean option through
 * ComponentDefaults.DrawLabeledOption, always passing Modifier.Companion as the modifier. It skips
 * recomposition when the composer reports that nothing changed.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class SwitchContent implements FormContentRenderer {
    @Override
    public final Object render(String label, Boolean value, ContextMenuColors onValueChange, Object modifier, Object content, UiComposer composer, Integer num6) {
        Modifier emptyModifier = Modifier.Companion;
        // Unboxing value throws NullPointerException if it is null.
        boolean checked = value;
        BodyContent body = (BodyContent) modifier;
        ValueProvider provider = (ValueProvider) content;
        int changed = num6;
        // Change-tracking bits for each argument.
        int dirty;
        // Each argument owns a small group of bits in changed. When those bits are 0, the composer
        // is asked, and the higher code is set if the argument changed, the lower one if not. For
        // example, a changed label adds 32 and an unchanged label adds 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(emptyModifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(onValueChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(body) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(provider) ? 131072 : 65536;
        }
        // The body is skipped only when the masked bits equal 0x92492. That is the pattern in
        // which every slot reports unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Shifts the fields into the callee's parameter order; the Modifier field moves
            // up to the modifier position.
            ComponentDefaults.DrawLabeledOption(label, checked, onValueChange, emptyModifier, body, provider, composer, dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty | dirty & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
