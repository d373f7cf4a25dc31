package app.core;

public abstract class ArityLambda extends AbstractCoroutineState implements ArityFunction {
    public final int arity;
    public ArityLambda(int arity, ResumableContinuation2 continuation) {
        super(continuation);
        this.arity = arity;
    }
    @Override
    public int getArity() {
        return arity;
    }

    /** Lambdas without a completion render their signature instead of the default string. */
    @Override
    public String toString() {
        if (this.completion != null) {
            return super.toString();
        }
        // Reading the static field initialises LambdaReflection, and getClass throws if factory is
        // null.
        LambdaReflection.factory.getClass();
        String renderLambdaToString = LambdaRenderer.render(this);
        // Throws when the renderer returns null, so toString never returns null.
        ProfileInstallerUtils.requireNonNullNamed(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
