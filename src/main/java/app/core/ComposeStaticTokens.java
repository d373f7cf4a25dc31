// A ComposableSingletons holder the files name ComposeStaticTokens: chipStyle is the account section's "sign out other devices"
// button label (ActionButtonLambda's merged body 12, which nothing else names), the content of AccountActionDialogContent's
// single button. Its group key isn't in the first commit: a fixed one of ours (the name's hash).
package app.core;

public final class ComposeStaticTokens {
    public static final ComposableContent2 chipStyle = new ComposableContent2(ActionButtonLambda.VARIANT_12, false, -402639855);

    private ComposeStaticTokens() {
    }
}
