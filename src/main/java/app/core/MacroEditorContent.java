// The macro card's body inside ControlCardUi.MacroEditor's card frame (CardContainer.container), drawn by ControlCardParts.macroEditorBody.
package app.core;

public final class MacroEditorContent implements SettingsContent {
    public final String title;
    public final String description;
    public final boolean enabled;
    public final boolean hasParameters;
    public final ThemeColors colors;
    public final String command;

    public MacroEditorContent(String title, String description, boolean enabled, boolean hasParameters, ThemeColors colors, String command) {
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.hasParameters = hasParameters;
        this.colors = colors;
        this.command = command;
    }

    /** The card frame's box scope, the card's layout, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object layout, Object composerArg, Object changedArg) {
        ControlCardParts.macroEditorBody(title, description, enabled, hasParameters, command, UiComposer.of(composerArg), 0);
        return kotlin.Unit.INSTANCE;
    }
}
