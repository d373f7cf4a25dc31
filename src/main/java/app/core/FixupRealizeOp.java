/*
 * A singleton operation that realizes pending fixups into a slot store and then moves the result
 * into the target editor. It opens an editor on the store from args and runs and clears the left
 * pending list through it. The editor is closed as committed on success and as failed on any
 * error, and the error is rethrown. The store's content at the given location is then inserted
 * into the caller's editor.
 */
package app.core;

public final class FixupRealizeOp extends ScreenshotCapturer {
    public static final FixupRealizeOp INSTANCE = new FixupRealizeOp(0, 3, 1);

    public FixupRealizeOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void capture(OperationArgs args, NodeApplier applier, SlotEditor editor, io.sentry.android.replay.screenshot.e manager, ErrorContext errorContext) {
        SlotStore slotStore = (SlotStore) args.getObject(1);
        LocationRef locationRef = (LocationRef) args.getObject(0);
        DualStateHolder dualStateHolder = (DualStateHolder) args.getObject(2);
        SlotEditor openedEditor = slotStore.openEditor();
        try {
            // The wrapper is built only when an errorContext is given; otherwise null is passed to
            // executeAndClear.
            VariantHolder variantHolder = errorContext != null ? new VariantHolder(25, errorContext, editor) : null;
            // A non-empty right state is only reported; the left state is still executed
            // afterwards.
            if (!dualStateHolder.rightState.isEmpty()) {
                RuntimeErrors.report("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            dualStateHolder.leftState.executeAndClear(applier, openedEditor, manager, variantHolder);
        } catch (Throwable th) {
            // Closing with false before rethrowing ensures the opened editor is not left open
            // after a failure.
            openedEditor.close(false);
            throw th;
        }
        openedEditor.close(true);
        editor.beginInsert();
        // Calling getClass() fails fast with NullPointerException if the location argument is
        // null.
        locationRef.getClass();
        // beginInsert and endInsert bracket the move, which takes the store's content starting at
        // the location's index.
        editor.moveFrom(slotStore, slotStore.indexOf(locationRef));
        editor.endInsert();
    }
}
