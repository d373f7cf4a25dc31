/*
 * Adapts two composable calls to a two-argument invoke, chosen by kind: kind 0 forwards to
 * LazyUtils.listSection and kind 1 to ComposeWidgets.showSelectField. Each constructor fixes kind
 * and fills the shared fields, so deviceId, extra and modifier hold different types per kind, and
 * invoke casts them back to match.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.Modifier;
import app.core.ns;
import kotlin.Unit;

public final class ScreenContentLambda implements ComposeContentAction {
    public final ValueProvider onPrimary;
    public final ValueProvider onSecondary;
    public final int kind;
    public final int changedFlags;
    public final boolean expanded;
    public final boolean flag;
    /**
     * extra, deviceId and modifier are typed Object because kind 0 stores a List, a ColumnScope
     * and a ListSectionConfig, while kind 1 stores two Strings and a Modifier. A mismatched kind
     * would make invoke's casts throw ClassCastException.
     */
    public final Object extra;
    public final Object deviceId;
    public final Object modifier;
    public final String name;

    public ScreenContentLambda(String name, String deviceId, String extra, boolean flag, boolean expanded, ValueProvider onPrimary, ValueProvider onSecondary, Modifier modifier, int changed, int changedFlags) {
        this.kind = 1;
        this.name = name;
        this.deviceId = deviceId;
        this.extra = extra;
        this.flag = flag;
        this.expanded = expanded;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public ScreenContentLambda(androidx.compose.foundation.layout.ColumnScope scope, List items, boolean flag, String name, ListSectionConfig config, boolean expanded, ValueProvider onPrimary, ValueProvider onSecondary, int changedFlags) {
        this.kind = 0;
        this.deviceId = scope;
        this.extra = items;
        this.flag = flag;
        this.name = name;
        this.modifier = config;
        this.expanded = expanded;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // Kind 0 sets bit 1 on changedFlags before CommonUtilsKt.mixBits; for example, 6
                // becomes 7.
                int mixedFlags = CommonUtilsKt.mixBits(this.changedFlags | 1);
                LazyUtils.listSection((androidx.compose.foundation.layout.ColumnScope) this.deviceId, (List) this.extra, this.flag, this.name, (ListSectionConfig) this.modifier, this.expanded, this.onPrimary, this.onSecondary, composer, mixedFlags);
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).getClass();
                // Kind 1 mixes the fixed value 12585991 instead and passes changedFlags unmixed as
                // the last argument.
                int mixedFlags2 = CommonUtilsKt.mixBits(12585991);
                ComposeWidgets.showSelectField(this.name, (String) this.deviceId, (String) this.extra, this.flag, this.expanded, this.onPrimary, this.onSecondary, (Modifier) this.modifier, composer2, mixedFlags2, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
