package app.core;

public abstract class ComposeDefaults {
    /**
     * Created once at class initialization and shared by every caller.
     */
    public static final ComposableContent2 defaultHolder;

    static {
        ActionButtonContent cancelButton = ActionButtonContent.CancelButton;
        defaultHolder = new ComposableContent2(cancelButton, false, 744349910);
    }
}
