/*
 * Two-argument function that forwards a SelectionScope, the rulers array and a float to
 * NavigationUiKt.selectExtremeValue, with kind choosing the boolean flag.
 */
package app.core;

public final class DirectionalAnimator extends LambdaBase implements BinaryFunction {
    public final int kind;
    public final RulerNode[] rulers;

    public DirectionalAnimator(RulerNode[] rulers, int kind) {
        super(2);
        this.kind = kind;
        this.rulers = rulers;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // kind 0 passes true and every other kind passes false; apart from that flag the two
            // calls are identical.
            case 0:
                SelectionScope selectionScope = (SelectionScope) obj;
                float floatValue = ((Number) obj2).floatValue();
                return NavigationUiKt.selectExtremeValue(selectionScope, true, this.rulers, floatValue);
            default:
                SelectionScope selectionScope2 = (SelectionScope) obj;
                float floatValue2 = ((Number) obj2).floatValue();
                return NavigationUiKt.selectExtremeValue(selectionScope2, false, this.rulers, floatValue2);
        }
    }
}
