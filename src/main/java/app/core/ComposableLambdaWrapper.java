/*
 * Restart block that re-renders a composable: invoke ignores its int argument and calls
 * ComposableHost.renderLambda with the captured token and content, and with updateSet | 1 passed
 * through mixBits as flags.
 */
package app.core;

import kotlin.Unit;

public final class ComposableLambdaWrapper extends LambdaBase implements ComposeContentAction {
    public final ComposeContentAction content;
    public final long token;
    public final int updateSet;

    public ComposableLambdaWrapper(long j, ComposeContentAction composeContentAction, int i) {
        super(2);
        this.token = j;
        this.content = composeContentAction;
        this.updateSet = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        ((Number) obj2).intValue();
        i = this.updateSet | 1;
        ComposableHost.renderLambda(this.token, this.content, UiComposer.of(obj), CommonUtilsKt.mixBits(i));
        return Unit.INSTANCE;
    }
}
