// The control editor's modal bottom sheet as the compiled header calls it (body in EditorHeaderParts.kt).
package app.core;

public final class BottomSheet {
    private BottomSheet() {
    }

    /** Shows content in a modal bottom sheet while visible; the sheet's look parameters keep material3's defaults here. */
    public static void show(boolean visible, ValueProvider onDismiss, Object modifier, long maxWidth, Object shape, Object sheetState, Object dragHandle,
            long color, float elevation, float scrim, ComposableContent content, UiComposer composer, int changed, int defaults) {
        EditorHeaderParts.bottomSheetBody(visible, onDismiss, content, composer, 0);
    }
}
