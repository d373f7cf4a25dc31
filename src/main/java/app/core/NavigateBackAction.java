/*
 * A no-argument callback that calls PrintDeckAuthorizedContent.navigateBack with the back stack
 * given at construction, then returns Unit. The variant number is stored, but every branch of
 * invoke, the default included, makes that same call. Any integer therefore gives the same
 * behaviour.
 */
package app.core;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;

public final class NavigateBackAction extends FunctionReference implements ValueProvider {
    public final int variant;
    /**
     * The stack is held by reference, so invoke acts on whatever state that shared stack has at
     * call time, each time it is invoked.
     */
    public final NavBackStack backStack;

    public NavigateBackAction(NavBackStack backStack, int variant) {
        // The superclass receives a description naming navigateBack and its signature. invoke
        // reads none of it and works only through the stored stack.
        super(0, DecoderLike.class, "navigateBack", "PrintDeckAuthorizedContent$navigateBack(Landroidx/navigation3/runtime/NavBackStack;)V", 0);
        this.variant = variant;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        NavBackStack backStack = this.backStack;
        switch (this.variant) {
            case 0:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            case 1:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            case 2:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            case 3:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            case 4:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            case 5:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            case 6:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            case 7:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            case 8:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
            default:
                PrintDeckAuthorizedContent.navigateBack(backStack);
                return Unit.INSTANCE;
        }
    }
}
