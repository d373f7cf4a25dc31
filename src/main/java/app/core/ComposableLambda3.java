/*
 * Base for suspend lambdas that report arity 2 through HasArity. Without a completion
 * continuation, toString renders the lambda's text; otherwise it uses the base text.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class ComposableLambda3 extends ContinuationBase implements HasArity {

    public final int arity = 2;

    public ComposableLambda3(Continuation resumableContinuation2) {
        super(resumableContinuation2);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.completion == null) {
            // The call only forces a null check on the factory before rendering.
            Reflection.factory.getClass();
            String lambdaToString = LambdaRenderer.render(this);
            // Fails if rendering yielded null instead of returning null from toString.
            ProfileInstallerUtils.requireNonNullNamed(lambdaToString, "renderLambdaToString(...)");
            return lambdaToString;
        }
        return super.toString();
    }
}
