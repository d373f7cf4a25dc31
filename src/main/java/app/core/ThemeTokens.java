package app.core;

/**
 * Each field holds one ComposableContent2, built once when this class loads and shared by every
 * caller after that. Field names do not follow the wrapped content: headlineStyle wraps
 * CREATE_DIRECTORY and labelStyle wraps CancelButton.
 */
public abstract class ThemeTokens {

    public static final ComposableContent2 headlineStyle;
    public static final ComposableContent2 titleStyle;
    public static final ComposableContent2 bodyStyle;
    public static final ComposableContent2 labelStyle;
    public static final ComposableContent2 captionStyle;
    public static final ComposableContent2 overlineStyle;
    public static final ComposableContent2 displayStyle;

    static {
        ConfigFieldContent createDirectory = ConfigFieldContent.CREATE_DIRECTORY;
        headlineStyle = new ComposableContent2(createDirectory, false, 1506632668);
        ConfigFieldContent selectAllFiles = ConfigFieldContent.SELECT_ALL_FILES;
        titleStyle = new ComposableContent2(selectAllFiles, false, -2023949421);
        DialogContent action_0 = DialogContent.ACTION_0;
        bodyStyle = new ComposableContent2(action_0, false, -1536073042);
        DiagnosticItemContent cancelButton = DiagnosticItemContent.CancelButton;
        labelStyle = new ComposableContent2(cancelButton, false, 2337586);
        DiagnosticItemContent confirmButton = DiagnosticItemContent.ConfirmButton;
        captionStyle = new ComposableContent2(confirmButton, false, 246942185);
        DiagnosticItemContent cancelActionButton = DiagnosticItemContent.CancelActionButton;
        overlineStyle = new ComposableContent2(cancelActionButton, false, -1663842299);
        DiagnosticItemContent deleteButton = DiagnosticItemContent.DeleteButton;
        displayStyle = new ComposableContent2(deleteButton, false, -437642308);
    }
}
