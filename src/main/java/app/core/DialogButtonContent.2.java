// The rest of class DialogButtonContent: the case blocks whose names are not joined yet. Each moves back into
// DialogButtonContent.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.b;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * One class serves several Compose content lambdas. The index picks which body runs and scale
 * feeds every scaled size, so a caller must pass the index that matches the slot it fills.
 */
public final class DialogButtonContent implements Function3 {
    public final int index;
    public final float scale;

    /**
     * Scale comes first and index second, the reverse of the field order.
     */
    public DialogButtonContent(float f, int i) {
        this.index = i;
        this.scale = f;
    }

    @Override // app.core.AvatarRepository
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        float f = this.scale;
        switch (i) {
            case 3:
                RowScope button4 = (RowScope) obj;
                UiComposer composer4 = UiComposer.of(obj2);
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(button4, "$this$Button");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The icon and label keep their default sizes, and only the spacer between
                    // them follows scale.
                    TintedVectorIcon.TintedVectorIcon(FloatRangeUtil.getCheckIcon(), null, null, 0L, composer4, 48, 12);
                    AnimatableKt.Spacer(composer4, b.n(Modifier.Companion, f * 0.45f));
                    ScaffoldLayout.AppButton("我知道了", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                ColumnScope columnScope = (ColumnScope) obj;
                UiComposer composer5 = UiComposer.of(obj2);
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$DeckDialogScrollableBody");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Line height is 0.023 of scale against a text size of 0.016, so at scale 1000
                    // the text is 16 with 23 per line.
                    ScaffoldLayout.AppButton("更新仅会在打印机空闲且状态已同步时开始。安装过程中 Agent 会短暂断开，打印机本身不会重启。", null, Settings.getDefaultColor(composer5), TextSizes.sp(0.016f * f, 4294967296L), null, null, 0L, null, TextSizes.sp(f * 0.023f, 4294967296L), 0, false, 0, 0, null, composer5, 6, 0, 130034);
                }
                return Unit.INSTANCE;
        }
    }
}
