/*
 * Holds shared ComposableContent2 values, each pairing a content object with false and a fixed
 * int. The initializer of buttonContent runs before the static block. That block fills the six
 * ENTRY_KEY fields from DialogContent and PanelContent members, so initializing CacheKeys also
 * initializes those classes if they are not yet loaded.
 */
package app.core;

public abstract class CacheKeys {
    /**
     * Declared without initializers, as blank static finals. Each one is assigned exactly once in
     * the static block below.
     */
    public static final ComposableContent2 ENTRY_KEY_4;
    public static final ComposableContent2 ENTRY_KEY_6;
    public static final ComposableContent2 ENTRY_KEY_7;
    public static final ComposableContent2 ENTRY_KEY_10;
    public static final ComposableContent2 ENTRY_KEY_11;
    public static final ComposableContent2 ENTRY_KEY_13;

    /**
     * The label of the Spoolman relation picker's retry button, under the error of a load that found nothing: the text
     * "重试".
     */
    public static final ComposableContent2 buttonContent = new ComposableContent2(new ButtonLabelContent(false, null, "\u91cd\u8bd5", 1), false, 1119799335);

    static {
        ENTRY_KEY_4 = new ComposableContent2(DialogContent.ACTION_19, false, -1037187580);
        ENTRY_KEY_6 = new ComposableContent2(DialogContent.ACTION_20, false, 1271163821);
        ENTRY_KEY_7 = new ComposableContent2(DialogContent.ACTION_21, false, 93294767);
        ENTRY_KEY_10 = new ComposableContent2(DialogContent.ACTION_17, false, -71823365);
        ENTRY_KEY_11 = new ComposableContent2(DialogContent.ACTION_18, false, -358946316);
        ENTRY_KEY_13 = new ComposableContent2(PanelContent.ACTION_16, false, -451000292);
    }
}
