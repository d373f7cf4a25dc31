// The account row's leading icon in the settings (kind 2): the account symbol, in the success colour when signed in and the accent colour when not.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountHeaderContent implements Function2 {
    /**
     * Built lazily on the first accountIcon() call and then shared by every instance; the method
     * is synchronized, so that check and build run under one lock.
     */
    private static ImageVector accountIcon;

    public final CloudAccount account;
    public final CloudSessionManager session;
    public final ThemeColors colors;
    public final Shape shape;
    public final int kind;

    public AccountHeaderContent(CloudAccount account, CloudSessionManager session, ThemeColors colors, Shape shape, int kind) {
        this.account = account;
        this.session = session;
        this.colors = colors;
        this.shape = shape;
        this.kind = kind;
    }

    private static synchronized ImageVector accountIcon() {
        if (accountIcon == null) {
            accountIcon = AgentChecksSupport.placeholderIcon("Outlined.AccountCircle");
        }
        return accountIcon;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        UiComposer composer = UiComposer.of(p1);
        int flags = ((Number) p2).intValue();
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // icon from the previous composition is kept; for example, flags 2 while skipping skips,
        // and flags 3 draws.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tint depends only on whether account is non-null: a signed-in account gives
            // colors.success, and null gives colors.accent.
            long tint = this.account != null ? this.colors.success : this.colors.accent;
            // b.n sizes the icon at 20 dp square, and the content description is null.
            TintedVectorIcon.icon(accountIcon(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
