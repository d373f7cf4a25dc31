package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/**
 * The click of a macro in the macro card editor's catalog list (ControlDashboardRenderer kind 2): picks the macro by name into
 * the selected state, drops the arguments given for the macro picked before (a new pick starts without them), and moves focus
 * off the text fields and hides the keyboard.
 */
public final class MacroSelectAction implements ValueProvider {
    public final MacroList macro;
    public final MutableState selected;
    public final MutableState arguments;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboard;

    public MacroSelectAction(MacroList macro, MutableState selected, MutableState arguments, FocusManager focusManager, SoftwareKeyboardController keyboard) {
        this.macro = macro;
        this.selected = selected;
        this.arguments = arguments;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
    }

    @Override
    public final Object invoke() {
        if (!TextUtils2.textEquals(this.macro.name, this.selected.getValue())) {
            this.arguments.setValue(MapsKt.emptyMap());
            this.selected.setValue(this.macro.name);
        }
        this.focusManager.clearFocus(false);
        if (this.keyboard != null) {
            this.keyboard.hide();
        }
        return Unit.INSTANCE;
    }
}
