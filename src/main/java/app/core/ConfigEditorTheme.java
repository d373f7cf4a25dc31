/*
 * An immutable editor color theme made of a dark flag plus seven color strings, compared and
 * hashed field by field so two themes with the same values are interchangeable. DEFAULT is the one
 * shared instance built here.
 */
package app.core;

public final class ConfigEditorTheme {
    /**
     * DEFAULT is dark, and each of its colors is written as "#" followed by six hex digits.
     */
    public static final ConfigEditorTheme DEFAULT = new ConfigEditorTheme(true, "#171B18", "#E8EEE9", "#49D49D", "#315947", "#1D231F", "#7F9187", "#222B25");
    public final boolean dark;
    public final String background;
    public final String text;
    public final String accent;
    public final String selection;
    public final String gutterBackground;
    public final String gutterText;
    public final String activeLine;

    /**
     * Arguments map in order to dark, background, text, accent, selection, gutterBackground,
     * gutterText and activeLine; the strings need to be non-null because equals and hashCode call
     * methods on each of them.
     */
    public ConfigEditorTheme(boolean z, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.dark = z;
        this.background = str;
        this.text = str2;
        this.accent = str3;
        this.selection = str4;
        this.gutterBackground = str5;
        this.gutterText = str6;
        this.activeLine = str7;
    }

    @Override
    public final boolean equals(Object obj) {
        // A theme equals itself at once; any other object must be a ConfigEditorTheme with the
        // same dark flag and equal text in all seven strings.
        if (this != obj) {
            return (obj instanceof ConfigEditorTheme) && this.dark == ((ConfigEditorTheme) obj).dark && this.background.equals(((ConfigEditorTheme) obj).background) && this.text.equals(((ConfigEditorTheme) obj).text) && this.accent.equals(((ConfigEditorTheme) obj).accent) && this.selection.equals(((ConfigEditorTheme) obj).selection) && this.gutterBackground.equals(((ConfigEditorTheme) obj).gutterBackground) && this.gutterText.equals(((ConfigEditorTheme) obj).gutterText) && this.activeLine.equals(((ConfigEditorTheme) obj).activeLine);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the dark flag's hash times 31, folds background through gutterText in field
        // order with HashUtils.hashString and 31, then adds activeLine's hash, so equal themes
        // hash alike.
        return this.activeLine.hashCode() + HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(Boolean.hashCode(this.dark) * 31, this.background, 31), this.text, 31), this.accent, 31), this.selection, 31), this.gutterBackground, 31), this.gutterText, 31);
    }

    @Override
    public final String toString() {
        return Utils.appendStringAndSuffix(new StringBuilder("ConfigEditorTheme(dark=").append(this.dark)
                .append(", background=").append(this.background).append(", text=").append(this.text)
                .append(", accent=").append(this.accent).append(", selection=").append(this.selection)
                .append(", gutterBackground=").append(this.gutterBackground).append(", gutterText=")
                .append(this.gutterText).append(", activeLine="), this.activeLine, ")");
    }
}
