// The retry button's label in the cloud settings group (CloudRetryCard): the text "重试", as the cloud status row (AgentSettingsPanels.renderCloudStatus) labels its retry.
package app.core;

import kotlin.Unit;

public final class RetryButtonContent implements BodyContent {
    /** The label as the button's RowScope content. */
    public static final ComposableContent2 label = new ComposableContent2(new RetryButtonContent(), false, -1176453431);

    private RetryButtonContent() {
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ZX0.b("\u91cd\u8bd5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
