// The rest of class ControlDashboardRenderer: kind 0 (the console card's body: its console lines in ScreenContent2 kind 0 inside
// BoxWithConstraints), whose names are not joined yet (ScreenContent2 is pending). It moves back into ControlDashboardRenderer.java's
// invoke once what it uses is in the build.
package app.core;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import kotlin.Unit;

public abstract class ControlDashboardRenderer {
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                {
                    BoxScope scope = (BoxScope) obj;
                    ControlCardLayout layout = (ControlCardLayout) obj2;
                    UiComposer composer = UiComposer.of(obj3);
                    int changed = ((Number) obj4).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$ControlDashboardCard");
                    Intrinsics.checkNotNullParameter(layout, "layout");
                    // 0x30 holds the layout's change state: if it is unknown, 32 means changed and
                    // 16 unchanged. Skipping needs (changed & 0x91) == 0x90: layout unchanged, bit
                    // 0x80 set and force bit 0x1 clear.
                    if ((((changed & 0x30) == 0 ? changed | (composer.changed(layout) ? 32 : 16) : changed) & 0x91) == 144 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier fillWidth = androidx.compose.foundation.layout.b.c;
                        ArrayList items = (ArrayList) this.label;
                        DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) this.options;
                        ThemeColors colors = (ThemeColors) this.state;
                        DashboardSize size = (DashboardSize) this.source;
                        ValueProvider action = (ValueProvider) this.content;
                        CommonUtilsKt.DrawCloudAiCard(fillWidth, null, false, CommonUtilsKt.rememberRetainedHandle(1487789116, new ScreenContent2(layout, size, items, action, tokens, colors, 0), composer), composer, 3078, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
