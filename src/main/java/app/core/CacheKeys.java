package app.core;

/**
 * Holders are created once, on first class initialization, and shared as final statics.
 */
public abstract class CacheKeys {
    public static final ComposableContent2 ENTRY_KEY_1;
    public static final ComposableContent2 ENTRY_KEY_2;
    public static final ComposableContent2 ENTRY_KEY_3;
    public static final ComposableContent2 ENTRY_KEY_4;
    public static final ComposableContent2 ENTRY_KEY_5;
    public static final ComposableContent2 ENTRY_KEY_6;
    public static final ComposableContent2 ENTRY_KEY_7;
    public static final ComposableContent2 ENTRY_KEY_8;
    public static final ComposableContent2 ENTRY_KEY_9;
    public static final ComposableContent2 ENTRY_KEY_10;
    public static final ComposableContent2 ENTRY_KEY_11;
    public static final ComposableContent2 ENTRY_KEY_12;
    public static final ComposableContent2 ENTRY_KEY_13;

    static {
        // Entry numbers do not follow action numbers. Keys 4, 6, 7, 10 and 11 wrap DialogContent
        // actions, and the rest wrap PanelContent. Every holder passes false and its own fixed
        // int.
        ENTRY_KEY_1 = new ComposableContent2(PanelContent.ACTION_14, false, 871421202);
        ENTRY_KEY_2 = new ComposableContent2(PanelContent.ACTION_17, false, 1824627478);
        ENTRY_KEY_3 = new ComposableContent2(PanelContent.ACTION_18, false, 737964905);
        ENTRY_KEY_4 = new ComposableContent2(DialogContent.ACTION_19, false, -1037187580);
        ENTRY_KEY_5 = new ComposableContent2(PanelContent.ACTION_19, false, -220058386);
        ENTRY_KEY_6 = new ComposableContent2(DialogContent.ACTION_20, false, 1271163821);
        ENTRY_KEY_7 = new ComposableContent2(DialogContent.ACTION_21, false, 93294767);
        ENTRY_KEY_8 = new ComposableContent2(PanelContent.ACTION_20, false, -1554777172);
        ENTRY_KEY_9 = new ComposableContent2(PanelContent.ACTION_21, false, 700867910);
        ENTRY_KEY_10 = new ComposableContent2(DialogContent.ACTION_17, false, -71823365);
        ENTRY_KEY_11 = new ComposableContent2(DialogContent.ACTION_18, false, -358946316);
        ENTRY_KEY_12 = new ComposableContent2(PanelContent.ACTION_15, false, 1119799334);
        ENTRY_KEY_13 = new ComposableContent2(PanelContent.ACTION_16, false, -451000292);
    }
}
