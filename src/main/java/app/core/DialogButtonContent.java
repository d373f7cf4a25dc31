/*
 * Holds several Compose button and dialog body contents in one Function3, picked by the index
 * given at construction and scaled by one float. Each invoke casts its arguments to a layout
 * scope, a composer and an int of change flags, then emits icons, spacers and text. Sizes are
 * fixed fractions of the scale.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.b;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class DialogButtonContent implements Function3 {
    /**
     * Chooses the content to emit. Any value outside 0–5 falls to the default branch, which shows
     * the retry label.
     */
    public final int index;
    /**
     * Multiplies every size fraction below. For example, a scale of 1000 gives a 24 icon, an 8
     * spacer and a 16 text size in branch 0.
     */
    public final float scale;

    public DialogButtonContent(float f, int i) {
        this.index = i;
        this.scale = f;
    }

    @Override // app.core.AvatarRepository
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        float f = this.scale;
        switch (i) {
            case 0:
                RowScope button = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                // The body is skipped only when the masked change flags equal 16 and the composer
                // reports that it may skip. Otherwise the content is emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector filledRefresh = Intrinsics.getFilledRefresh();
                    Modifier identityModifier = Modifier.Companion;
                    // The icon size is 0.024 of the scale, and the spacer after it is 0.008 of the
                    // scale, so their ratio stays 3:1 at any scale.
                    TintedVectorIcon.TintedVectorIcon(filledRefresh, "重试", b.n(identityModifier, 0.024f * f), 0L, composer, 48, 8);
                    AnimatableKt.Spacer(composer, b.r(identityModifier, 0.008f * f));
                    ScaffoldLayout.AppButton("重新加载", null, 0L, TextSizes.sp(f * 0.016f, 4294967296L), FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131030);
                }
                return Unit.INSTANCE;
            case 1:
                RowScope button2 = (RowScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(button2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Pause and stop share the 0.015 text fraction and the same trailing
                    // arguments. They differ only in the label and in weight: semibold for pause,
                    // bold for stop.
                    ScaffoldLayout.AppButton("暂停打印", null, 0L, TextSizes.sp(f * 0.015f, 4294967296L), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 196614, 3072, 122838);
                }
                return Unit.INSTANCE;
            case 2:
                RowScope button3 = (RowScope) obj;
                UiComposer composer3 = UiComposer.of(obj2);
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(button3, "$this$Button");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ScaffoldLayout.AppButton("停止打印", null, 0L, TextSizes.sp(f * 0.015f, 4294967296L), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 1, 0, null, composer3, 196614, 3072, 122838);
                }
                return Unit.INSTANCE;
            case 5:
                RowScope button5 = (RowScope) obj;
                UiComposer composer6 = UiComposer.of(obj2);
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(button5, "$this$Button");
                if ((intValue6 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    TintedVectorIcon.TintedVectorIcon(Intrinsics.getFilledRefresh(), null, null, 0L, composer6, 48, 12);
                    // This spacer uses 0.55 of the scale, much larger than the 0.008 fraction in
                    // branch 0. So the scale given for this index must be on a different order
                    // than for the others.
                    AnimatableKt.Spacer(composer6, b.r(Modifier.Companion, f * 0.55f));
                    ScaffoldLayout.AppButton("重新生成二维码", null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            case 3:
                RowScope button4 = (RowScope) obj;
                UiComposer composer4 = UiComposer.of(obj2);
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(button4, "$this$Button");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    TintedVectorIcon.TintedVectorIcon(SurfaceActions.checkIcon(), null, null, 0L, composer4, 48, 12);
                    // Like branch 5, this uses a large spacer fraction (0.45), with a check icon
                    // before the label.
                    AnimatableKt.Spacer(composer4, b.r(Modifier.Companion, f * 0.45f));
                    ScaffoldLayout.AppButton("我知道了", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                // Unlike the other branches, this one expects a ColumnScope rather than a RowScope
                // as its receiver.
                ColumnScope columnScope = (ColumnScope) obj;
                UiComposer composer5 = UiComposer.of(obj2);
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$DeckDialogScrollableBody");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Sets two sizes from the scale, 0.016 and 0.023 of it, and uses the default
                    // color read from the composer. With a scale of 1000, these give 16 and 23.
                    ScaffoldLayout.AppButton("更新仅会在打印机空闲且状态已同步时开始。安装过程中 Agent 会短暂断开，打印机本身不会重启。", null, AgentSettingsPanels.getDefaultColor(composer5), TextSizes.sp(0.016f * f, 4294967296L), null, null, 0L, null, TextSizes.sp(f * 0.023f, 4294967296L), 0, false, 0, 0, null, composer5, 6, 0, 130034);
                }
                return Unit.INSTANCE;
            default:
                RowScope button6 = (RowScope) obj;
                UiComposer composer7 = UiComposer.of(obj2);
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(button6, "$this$Button");
                if ((intValue7 & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ScaffoldLayout.AppButton("重试", null, 0L, TextSizes.sp(f * 0.015f, 4294967296L), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131062);
                }
                return Unit.INSTANCE;
        }
    }
}
