// The control editor's lock switch (EditorScreen kind 0): locks an unlocked layout and unlocks a locked one.
package app.core;

import kotlin.Unit;

public final class ToolbarAction implements ClearCallback {
    public final PrinterController controller;
    public final boolean locked;
    public final int kind;

    public ToolbarAction(PrinterController controller, boolean locked, int kind) {
        this.controller = controller;
        this.locked = locked;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            // setPaused writes ControlCardPreferences.locked of the shown layout.
            this.controller.setPaused(!this.locked);
            return Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("ToolbarAction kind " + this.kind);
    }
}
