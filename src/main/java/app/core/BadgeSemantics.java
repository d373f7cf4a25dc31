// The semantics block of the navigation's alert badge (NavigationUiKt.NavDrawerItem, kind 5): the badge reads out as its description.
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class BadgeSemantics implements Callback {
    public final int kind;
    public final AlertBadgeState badge;

    public BadgeSemantics(int kind, AlertBadgeState badge) {
        this.kind = kind;
        this.badge = badge;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.setContentDescription(semantics, this.badge.contentDescription);
        return Unit.INSTANCE;
    }
}
