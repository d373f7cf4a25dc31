/*
 * A no-argument callback that hands the held scope and a new continuation over a UserInputSource
 * to Coroutines.launch. Only the order of the constructor arguments selects the variant: source
 * first gives 0, scope first gives 1. Swapping the arguments at a call site therefore changes the
 * behaviour.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedFlowCollector extends LambdaBase implements ValueProvider {
    public final int variant;
    public final CoroutineScope scope;
    public final UserInputSource source;

    public ScopedFlowCollector(UserInputSource userInputSource, CoroutineScope lifecycleScope) {
        super(0);
        this.variant = 0;
        this.source = userInputSource;
        this.scope = lifecycleScope;
    }

    public ScopedFlowCollector(CoroutineScope lifecycleScope, UserInputSource service) {
        super(0);
        this.variant = 1;
        this.scope = lifecycleScope;
        this.source = service;
    }

    @Override
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                // Variant 0 launches only while isReady() is true and returns Unit either way. The
                // default branch launches every time and returns Boolean.TRUE instead.
                if(this.source.isReady()) {
                    Coroutines.launch(this.scope, null, null, new FlagResetContinuation(this.source, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Coroutines.launch(this.scope, null, null, new ObserveContinuation(this.source, null), 3);
                return Boolean.TRUE;
            }
        }
    }
}
