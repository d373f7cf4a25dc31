/*
 * Composable content for a button row with an optional clear button, a close button and a
 * test-and-save button, driven by the flags and callbacks captured at construction.
 */
package app.core;

import kotlin.Unit;

public final class TroubleshootButtons implements ComposeContentAction {
    public final boolean showClear;
    public final ValueProvider onClear;
    public final boolean busy;
    public final ValueProvider onClose;
    public final ValueProvider onTestAndSave;
    public final boolean canSave;

    public TroubleshootButtons(boolean showClear, ValueProvider onClear, boolean busy, ValueProvider onClose, ValueProvider onTestAndSave, boolean canSave) {
        this.showClear = showClear;
        this.onClear = onClear;
        this.busy = busy;
        this.onClose = onClose;
        this.onTestAndSave = onTestAndSave;
        this.canSave = canSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        int changed = ((Number) obj2).intValue();
        // Renders when the low two bits of changed are not 2 or when the composer is not skipping;
        // otherwise the whole body is skipped.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The replace group wraps only the optional clear button, whose presence depends on
            // showClear.
            composer.startReplaceGroup(1552486390);
            boolean showClear = this.showClear;
            boolean busy = this.busy;
            if (showClear) {
                ButtonStyle variant = ButtonStyle.GHOST;
                // Clear and close are disabled while busy. Test and save is enabled by canSave and
                // receives busy in the argument that the other two buttons leave false.
                ComposeComponents.ActionButton("清除", this.onClear, null, !busy, variant, false, composer, 24582, 36);
            }
            composer.end(false);
            ButtonStyle variant = ButtonStyle.GHOST;
            ComposeComponents.ActionButton("关闭", this.onClose, null, !busy, variant, false, composer, 24582, 36);
            boolean saving = this.busy;
            ComposeComponents.ActionButton("测试并保存", this.onTestAndSave, null, this.canSave, null, saving, composer, 6, 20);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
