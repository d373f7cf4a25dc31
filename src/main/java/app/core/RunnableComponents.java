// The bed mesh dialog's cancel button label (DeckPanelLambda4 kind 1, beside the start or save button): 取消, as
// ActionButtonContent draws it.
package app.core;

public abstract class RunnableComponents {
    public static final ComposableContent2 calibrateLabel = new ComposableContent2(ActionButtonContent.CancelAlt, false, 1920821511);
}
