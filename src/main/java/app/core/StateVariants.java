/*
 * Holds five shared ComposableContent2 instances built once at class initialisation. Each wraps
 * one enum content constant together with false and a fixed integer. One takes its content from
 * ConfigFieldContent, and the other four take theirs from ActionButtonContent.
 */
package app.core;

public abstract class StateVariants {
    public static final ComposableContent2 extractParamsContent;
    public static final ComposableContent2 tooltipContent;
    public static final ComposableContent2 recallContent;
    public static final ComposableContent2 ejectContent;
    public static final ComposableContent2 applyPressureContent;

    static {
        ConfigFieldContent extractParams = ConfigFieldContent.EXTRACT_PARAMS;
        // Each instance is created once in this static block and reused by every reader of the
        // field.
        extractParamsContent = new ComposableContent2(extractParams, false, -1792045373);

        ActionButtonContent tooltipBox = ActionButtonContent.PresetTooltip;
        tooltipContent = new ComposableContent2(tooltipBox, false, -396722800);

        ActionButtonContent recallButton = ActionButtonContent.RecallButton;
        recallContent = new ComposableContent2(recallButton, false, 138399924);

        ActionButtonContent ejectButton = ActionButtonContent.EjectButton;
        ejectContent = new ComposableContent2(ejectButton, false, 170226731);

        ActionButtonContent applyPressureButton = ActionButtonContent.ApplyPressureButton;
        applyPressureContent = new ComposableContent2(applyPressureButton, false, -993586874);
    }
}
