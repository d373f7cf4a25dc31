// The privacy panel's retry text-button content (ComposableSingletons$PrivacyPolicyDialogKt.retryButtonContent):
// the retry label the app's other retry buttons show ("重试"), in plain material3 Text.
package app.core;

public final class ComposableSingletons$PrivacyPolicyDialogKt {
    public static final ComposableContent2 retryButtonContent = new ComposableContent2(new RetryLabel(), false, 1360431452);

    private ComposableSingletons$PrivacyPolicyDialogKt() {
    }

    /** The TextButton's row content: the label at the button's default text style. */
    static final class RetryLabel implements BodyContent {
        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            UiComposer composer = UiComposer.of(composerArg);
            if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                AppButton.text("重试", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
