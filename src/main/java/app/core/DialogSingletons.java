package app.core;

/**
 * The neutral (cancel) button labels of the agent unbind and restore dialogs (PrinterDialogContent
 * kinds 2 and 4): "取消", as ActionButtonContent.CancelText draws it.
 */
public abstract class DialogSingletons {
    public static final ComposableContent2 unbindNeutralLabel = new ComposableContent2(ActionButtonContent.CancelText, false, 1424177476);

    public static final ComposableContent2 restoreNeutralLabel = new ComposableContent2(ActionButtonContent.CancelText, false, -1259198635);
}
