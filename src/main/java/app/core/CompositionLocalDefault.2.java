// The rest of class CompositionLocalDefault: kinds 15, 20 and 22, whose ModeValue, EmptyState and ThemeValue are not joined
// yet. Each moves back into CompositionLocalDefault.java once what it uses is in the build.
package app.core;

public final class CompositionLocalDefault extends LambdaBase implements ValueProvider {
    public final int index;

    public CompositionLocalDefault(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 15:
                return new ModeValue(3);
            case 20:
                return new EmptyState();
            case 22:
                return ThemeValue.LIGHT;
            default:
                throw new IllegalStateException("CompositionLocalDefault kind " + this.index);
        }
    }
}
