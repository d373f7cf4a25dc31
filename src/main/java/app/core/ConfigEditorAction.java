/*
 * Callback whose kind picks its behaviour when invoked with an Offset. The offset is cast but
 * never used, and both branches return Unit.
 */
package app.core;

import kotlin.Unit;

public final class ConfigEditorAction implements Callback {
    public final int kind;
    public final KeyPressTracker owner;

    public ConfigEditorAction(KeyPressTracker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        Offset offset = (Offset) object;
        switch (this.kind) {
            case 0:
                // Kind 0 runs the owner's press callback if one is set. Then, only while the owner
                // is active, it sets the pointer-icon holder read from the composition local to 0.
                ValueProvider pressCallback = this.owner.pressCallback;
                if (pressCallback != null) {
                    pressCallback.invoke();
                }
                if (this.owner.active) {
                    ((IntHolder) ProfileInstallerUtils.readCompositionLocal(this.owner, PointerIconKey.pointerIconLocal)).set(0);
                }
                return Unit.INSTANCE;
            default:
                // Any other kind needs the owner to be a SyncState2, or the cast throws
                // ClassCastException. The owner's callback runs only while pending is true.
                if (((SyncState2) this.owner).pending) {
                    this.owner.callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
