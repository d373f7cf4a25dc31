package app.core;

/**
 * Shared default values held as static constants. The getters return the same instances every
 * time, and defaultShape has no getter, so it is read from the field.
 */
public final class PrinterDefaults {
    /**
     * INSTANCE carries no state, because every member is static.
     */
    public static final PrinterDefaults INSTANCE = new PrinterDefaults();

    public static final NodeFactory defaultWeight = NodeFactory.CONSTRUCTOR;
    public static final ShapeStyle defaultShape = ShapeStyle.DEFAULT;
    public static final UpdateAction defaultBodyFont = UpdateAction.DetachNode;
    public static final UpdateAction defaultTitleFont = UpdateAction.UpdateNodeState;
    public static final UpdateAction defaultLabelFont = UpdateAction.AttachNode;
    public static final UpdateAction defaultCaptionFont = UpdateAction.ConsumeInt;
    public static final ActionSelector defaultTypography = ActionSelector.KIND_19;

    public static ActionSelector getDefaultTypography() {
        return defaultTypography;
    }

    public static NodeFactory getDefaultWeight() {
        return defaultWeight;
    }

    public static UpdateAction getDefaultBodyFont() {
        return defaultBodyFont;
    }

    public static UpdateAction getDefaultTitleFont() {
        return defaultTitleFont;
    }

    public static UpdateAction getDefaultLabelFont() {
        return defaultLabelFont;
    }

    public static UpdateAction getDefaultCaptionFont() {
        return defaultCaptionFont;
    }

}
