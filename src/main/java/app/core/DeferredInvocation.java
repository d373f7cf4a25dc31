/*
 * A zero-argument ValueProvider that, when invoked, passes its stored block, dialog properties and
 * layout direction to owner.execute in that order, then returns Unit.
 */
package app.core;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class DeferredInvocation extends LambdaBase implements ValueProvider {
    public final DeferredHost owner;
    public final ValueProvider block;
    public final androidx.compose.ui.window.DialogProperties state;
    /**
     * Holds the LayoutDirection given as the fourth constructor argument; it becomes execute's
     * third argument.
     */
    public final LayoutDirection onComplete;

    public DeferredInvocation(DeferredHost host, ValueProvider block, androidx.compose.ui.window.DialogProperties flagSet, LayoutDirection backdropLayoutState) {
        super(0);
        this.owner = host;
        this.block = block;
        this.state = flagSet;
        this.onComplete = backdropLayoutState;
    }

    @Override
    public final Object invoke() {
        this.owner.execute(this.block, this.state, this.onComplete);
        // Always returns Unit.INSTANCE, whatever execute does.
        return Unit.INSTANCE;
    }
}
