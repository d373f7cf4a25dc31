// A ComposableSingletons holder the files name ComposeStaticTokens: chipStyle is the account section's "sign out other devices"
// button label (ActionButtonLambda's merged body 12, which nothing else names), the content of AccountActionDialogContent's
// single button. buttonStyle and dialogStyle are the activation-code field's label (激活码, ConfigFieldContent 1) and
// placeholder (ConfigFieldContent 2, the sample code), which DiagnosticSymptomContent's variant 0 passes to the field
// beside the redemption button (SettingRowContent variant 0); nothing else names those two bodies. The group keys are
// fixed ones (the names' hashes).
package app.core;

public final class ComposeStaticTokens {
    public static final ComposableContent2 chipStyle = new ComposableContent2(ActionButtonLambda.VARIANT_12, false, -402639855);
    public static final ComposableContent2 buttonStyle = new ComposableContent2(ConfigFieldContent.ACTIVATION_CODE, false, 1995234795);
    public static final ComposableContent2 dialogStyle = new ComposableContent2(ConfigFieldContent.SAMPLE_CODE, false, -516594283);

    private ComposeStaticTokens() {
    }
}
