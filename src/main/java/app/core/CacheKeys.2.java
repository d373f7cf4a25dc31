// The rest of class CacheKeys: the keys over PanelContent's lambdas whose bodies are not in the build (ACTION_14, 15, 17 to 21).
// Each moves back into CacheKeys.java once what it holds is in the build.
package app.core;

public abstract class CacheKeys {
    public static final ComposableContent2 ENTRY_KEY_1;
    public static final ComposableContent2 ENTRY_KEY_2;
    public static final ComposableContent2 ENTRY_KEY_3;
    public static final ComposableContent2 ENTRY_KEY_5;
    public static final ComposableContent2 ENTRY_KEY_8;
    public static final ComposableContent2 ENTRY_KEY_9;
    public static final ComposableContent2 ENTRY_KEY_12;

    static {
        ENTRY_KEY_1 = new ComposableContent2(PanelContent.ACTION_14, false, 871421202);
        ENTRY_KEY_2 = new ComposableContent2(PanelContent.ACTION_17, false, 1824627478);
        ENTRY_KEY_3 = new ComposableContent2(PanelContent.ACTION_18, false, 737964905);
        ENTRY_KEY_5 = new ComposableContent2(PanelContent.ACTION_19, false, -220058386);
        ENTRY_KEY_8 = new ComposableContent2(PanelContent.ACTION_20, false, -1554777172);
        ENTRY_KEY_9 = new ComposableContent2(PanelContent.ACTION_21, false, 700867910);
        ENTRY_KEY_12 = new ComposableContent2(PanelContent.ACTION_15, false, 1119799334);
    }
}
