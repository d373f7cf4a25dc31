/*
 * Deferred call that re-runs PresetDialogHost with the content, scope, force flag and value
 * provider captured at construction, taking the composer from the first invoke argument.
 */
package app.core;

import kotlin.Unit;

public final class RecomposeAction implements ComposeContentAction {
    public final int kind;
    public final CameraControlState content;
    public final ControlSession scope;
    public final boolean force;
    public final ValueProvider composer;
    public final int changed;

    public RecomposeAction(
        final CameraControlState content,
        final ControlSession scope,
        final boolean force,
        final ValueProvider composer,
        final int changed,
        final int kind
    ) {
        super();
        this.kind = kind;
        this.content = content;
        this.scope = scope;
        this.force = force;
        this.composer = composer;
        this.changed = changed;
    }

    /**
     * The second argument must be a non-null Integer, because it is cast and unboxed, though its
     * value is not used. changed | 0x1 goes through mixBits, so a changed of 4 reaches mixBits as
     * 5.
     */
    @Override
    public final Object invoke(final Object o, final Object j) {
        // kind 0 and every other kind make the same call.
        switch (kind) {
            case 0:
                {
                    final UiComposer currentComposer = UiComposer.of(o);
                    ((Integer) j).intValue();
                    final int flags = CommonUtilsKt.mixBits(changed | 0x1);
                    InternalParcelApi.PresetDialogHost(content, scope, force, composer, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final UiComposer currentComposer = UiComposer.of(o);
                    ((Integer) j).intValue();
                    final int flags = CommonUtilsKt.mixBits(changed | 0x1);
                    InternalParcelApi.PresetDialogHost(content, scope, force, composer, currentComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
