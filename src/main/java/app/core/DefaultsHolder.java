package app.core;

public interface DefaultsHolder {
    /**
     * Interface fields are implicitly static and final, so every implementer shares this one
     * instance.
     */
    PrinterDefaults defaults = PrinterDefaults.INSTANCE;

    /** The same instance under the name the layout bodies read before emitting a node (ComposeUiNode.Companion). */
    PrinterDefaults COMPANION = PrinterDefaults.INSTANCE;

    /** Padding on each side, in dp (start, top, end, bottom): SizeModifiers.padding. */
    static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom) {
        return SizeModifiers.padding(modifier, start, top, end, bottom);
    }
}
