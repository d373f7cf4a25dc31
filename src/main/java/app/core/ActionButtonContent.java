/*
 * Supplies the bodies of button and tooltip slots as three-argument callbacks. Each instance holds
 * a fixed index, and invoke branches on it to emit a single label, an icon-and-label row, a
 * tooltip box or nothing. The caller passes the slot receiver, the composer and the change flags.
 * Every row branch wraps the composer with UiComposer.of and then either ends the group early or
 * calls AppButton.show. Tooltip branches instead hand a shared object to
 * TooltipBoxHelper.TooltipBox. Instances hold nothing but the final index, so the shared constants
 * can be reused by any number of callers.
 */
package app.core;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.b;

import com.evdavia.R;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Composable contents for dialog and toolbar buttons; the shown content is chosen by {@code actionIndex}.
 */
public final class ActionButtonContent implements BodyContent {
    /**
     * The constants cover indexes 0 to 29, one each. Several of them, such as 0, 2, 5, 9 and 16,
     * draw through identical AppButton.show calls and differ at most in the string given to the
     * receiver check.
     */
    public static final ActionButtonContent CancelText = new ActionButtonContent(0);
    public static final ActionButtonContent DeleteText = new ActionButtonContent(1);
    public static final ActionButtonContent CancelAlt = new ActionButtonContent(2);
    public static final ActionButtonContent StopPreviewText = new ActionButtonContent(3);
    public static final ActionButtonContent DeleteAlt = new ActionButtonContent(4);
    public static final ActionButtonContent CancelAlt2 = new ActionButtonContent(5);
    public static final ActionButtonContent RetryButton = new ActionButtonContent(6);
    public static final ActionButtonContent FontTooltip = new ActionButtonContent(7);
    /**
     * Index 8 emits no composable in either of its branches, so this instance yields an empty slot
     * body.
     */
    public static final ActionButtonContent EmptyContent = new ActionButtonContent(8);
    /**
     * No case label matches 29, so invoke reaches this instance's label through the default
     * branch.
     */
    public static final ActionButtonContent CancelButton = new ActionButtonContent(9);
    public static final ActionButtonContent CloseButton = new ActionButtonContent(10);
    public static final ActionButtonContent CancelWithLabel = new ActionButtonContent(11);
    public static final ActionButtonContent ClearButton = new ActionButtonContent(12);
    public static final ActionButtonContent EmergencyStopCancel = new ActionButtonContent(13);
    public static final ActionButtonContent EmergencyStopAction = new ActionButtonContent(14);
    public static final ActionButtonContent ExcludeButton = new ActionButtonContent(15);
    public static final ActionButtonContent CancelButton3 = new ActionButtonContent(16);
    public static final ActionButtonContent ConfirmExcludeButton = new ActionButtonContent(17);
    public static final ActionButtonContent PresetTooltip = new ActionButtonContent(18);
    public static final ActionButtonContent RecallButton = new ActionButtonContent(19);
    public static final ActionButtonContent EjectButton = new ActionButtonContent(20);
    public static final ActionButtonContent ApplyPressureButton = new ActionButtonContent(21);
    public static final ActionButtonContent EnqueueButton = new ActionButtonContent(22);
    public static final ActionButtonContent RestoreDefaultButton = new ActionButtonContent(23);
    public static final ActionButtonContent SaveButton = new ActionButtonContent(24);
    public static final ActionButtonContent CancelButton4 = new ActionButtonContent(25);
    public static final ActionButtonContent DeleteButton2 = new ActionButtonContent(26);
    public static final ActionButtonContent ElevatedTooltip = new ActionButtonContent(27);
    public static final ActionButtonContent CancelButton5 = new ActionButtonContent(28);
    public static final ActionButtonContent StopButton = new ActionButtonContent(29);
    /**
     * Set once at construction and read only by the switch in invoke, so it selects the content
     * for every call on this instance.
     */
    public final int actionIndex;

    /**
     * Any int is accepted. Every index other than 0 to 28 falls to the default branch, so new
     * ActionButtonContent(30) or new ActionButtonContent(-1) draws the same label as StopButton.
     */
    public ActionButtonContent(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    /**
     * obj must be a RowScope, or a TooltipBoxScope for indexes 7, 18 and 27. obj2 must be a
     * Composer, and obj3 a Number holding the change flags. A wrong type throws ClassCastException
     * at the cast. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts its own arguments, so the receiver type that is required depends on
        // the index. Branches 7, 18 and 27 are the only ones that skip the skip test.
        switch (actionIndex) {
            case 0: {
                // The receiver is cast and passed to the parameter check but is not otherwise used
                // by this branch.
                RowScope weightScope = (RowScope) obj;
                // The same wrapped composer serves both the skip test and the emitted button.
                UiComposer composer = UiComposer.of(obj2);
                // Only bits 0 and 4 of these flags take part in the row branches' skip test.
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                // Skip when nothing changed since the last composition
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    // With flags 16, 16 & 17 is 16, so a skipping composer ends the group here.
                    // Flags 17 give 17 and flags 0 give 0; both fail the test, so the label is
                    // emitted even when skipping is possible.
                    composer.skipToGroupEnding();
                } else {
                    // Branches that pass only a label use 6, 0 and 131070 as the trailing ints.
                    // Branches that add a text size (6, 25, 28) use 3078, 0 and 131062, and those
                    // that add both size and weight (15, 24, 26, default) use 199686, 0 and
                    // 131030. These trailing values therefore change together with the other
                    // arguments.
                    AppButton.show("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                // The same result is returned whether the group was skipped or drawn.
                return Unit.INSTANCE;
            }
            // Same flow as index 0 with a different label; index 4 repeats this branch exactly.
            case 1: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("删除", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Identical to index 0, including the receiver check string.
            case 2: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // A plain-label TextButton branch like index 0, with its own text.
            case 3: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("停止预览", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // An exact copy of index 1.
            case 4: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("删除", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // A copy of index 0. Indexes 9 and 16 make the same call and differ only in the string
            // given to the receiver check.
            case 5: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Unlike index 0, this branch passes TextSizes.textSize(12) as the fourth argument,
            // together with the trailing ints 3078, 0 and 131062.
            case 6: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("重试", null, 0L, TextSizes.textSize(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Tooltip branch with no skip test. The TooltipScope receiver goes straight to
            // TooltipBoxHelper.TooltipBox, with FontFamilies.sansFont as the ninth argument.
            case 7: {
                TooltipScope tooltipBoxScope = (TooltipScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(tooltipBoxScope, "$this$TooltipBox");
                // The flags keep only bits 1 to 3 and then have 100663296 ORed in. For flags 6 the
                // value passed is 6 | 100663296 = 100663302. For flags 16 it is plain 100663296,
                // because bit 4 is dropped.
                TooltipBoxHelper.TooltipBox(tooltipBoxScope, null, 0L, null, 0L, 0L, 0.0f, 0.0f, FontFamilies.sansFont, composer, (intValue & 14) | 100663296);
                return Unit.INSTANCE;
            }
            // Empty body: the skip test still runs, but the non-skip path has nothing to emit.
            case 8: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "<this>");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            }
            // Same label and arguments as index 0, called from a Button receiver.
            case 9: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // A plain-label branch built like index 0, with its own text.
            case 10: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Adds TextSizes.textSize(13) and passes 1 as the twelfth argument, with trailing ints
            // 3078, 3072 and 122870. A nonzero middle trailing int appears only in the branches
            // that pass 1 in that position.
            case 11: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("取消", null, 0L, TextSizes.textSize(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3078, 3072, 122870);
                }
                return Unit.INSTANCE;
            }
            // Adds a bold weight on top of index 11's size and the 1. The weight is fetched from
            // FontWeight.Companion.getBold() each time the branch draws.
            case 12: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("清空", null, 0L, TextSizes.textSize(13), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 199686, 3072, 122838);
                }
                return Unit.INSTANCE;
            }
            // The label is not a literal here. It is read from
            // R.string.emergency_stop_confirm_cancel through the composer each time the branch
            // draws.
            case 13: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    // Unlike the literal-label branches, the first trailing int here is 0. Index
                    // 14, which adds a bold weight, uses 196608 in that position.
                    AppButton.show(StringResources_androidKt.stringResource(R.string.emergency_stop_confirm_cancel, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122878);
                }
                return Unit.INSTANCE;
            }
            // Bold resource-backed label read from R.string.emergency_stop_confirm_action,
            // otherwise built like index 13.
            case 14: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show(StringResources_androidKt.stringResource(R.string.emergency_stop_confirm_action, composer, 0), null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 196608, 3072, 122846);
                }
                return Unit.INSTANCE;
            }
            // Text size 14 with a semibold weight; this is the only branch that calls getSemiBold.
            case 15: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("排除", null, 0L, TextSizes.textSize(14), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return Unit.INSTANCE;
            }
            // A copy of index 0, called from a Button receiver.
            case 16: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // A bold label with no text size. Its trailing ints 196614, 0 and 131038 differ from
            // both index 0 and the size-and-weight branches.
            case 17: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("确认排除", null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            }
            // Tooltip branch built like index 7, but passing StateVariants.extractParamsContent
            // instead of the font family; the same flag masking applies.
            case 18: {
                TooltipScope tooltipBoxScope = (TooltipScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(tooltipBoxScope, "$this$TooltipBox");
                TooltipBoxHelper.TooltipBox(tooltipBoxScope, null, 0L, null, 0L, 0L, 0.0f, 0.0f, StateVariants.extractParamsContent, composer, (intValue & 14) | 100663296);
                return Unit.INSTANCE;
            }
            // Emits three children in row order: a tinted icon from LazyUtils.createRetractIcon, a
            // spacer, and then the label.
            case 19: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    TintedVectorIcon.TintedVectorIcon(LazyUtils.createRetractIcon(), null, b.n(Modifier.Companion, 18), 0L, composer, 432, 8);
                    Kind.Spacer(composer, b.r(Modifier.Companion, 4));
                    // The label style is the labelLarge of the Typography consumed from the
                    // composer when the branch draws, so it follows whatever typography is
                    // provided at that point.
                    AppButton.show("回抽", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 6, 3072, 57342);
                }
                return Unit.INSTANCE;
            }
            // Same layout as index 19, with ImageUtils.createAddIcon as the icon and a different
            // label.
            case 20: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    TintedVectorIcon.TintedVectorIcon(ImageUtils.createAddIcon(), null, b.n(Modifier.Companion, 18), 0L, composer, 432, 8);
                    Kind.Spacer(composer, b.r(Modifier.Companion, 4));
                    AppButton.show("挤出", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 6, 3072, 57342);
                }
                return Unit.INSTANCE;
            }
            // Label-only form of index 19: no icon or spacer, but the same labelLarge typography
            // and the same trailing ints.
            case 21: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("应用压力提前", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 6, 3072, 57342);
                }
                return Unit.INSTANCE;
            }
            // Text size 14 with a bold weight and the same trailing ints as index 12 (199686, 3072
            // and 122838).
            case 22: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("加入队列", null, 0L, TextSizes.textSize(14), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 199686, 3072, 122838);
                }
                return Unit.INSTANCE;
            }
            // Uses an OutlinedButton receiver. Its icon and spacer calls take 20 and 8 where
            // indexes 19 and 20 take 18 and 4.
            case 23: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    TintedVectorIcon.TintedVectorIcon(Intrinsics.am(), null, b.n(Modifier.Companion, 20), 0L, composer, 432, 8);
                    Kind.Spacer(composer, b.r(Modifier.Companion, 8));
                    AppButton.show("恢复默认", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 6, 3072, 122878);
                }
                return Unit.INSTANCE;
            }
            // Text size 13 with a bold weight; it has the same argument set as index 26 and the
            // default branch and differs only in its label.
            case 24: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("保存", null, 0L, TextSizes.textSize(13), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return Unit.INSTANCE;
            }
            // Text size 13 with no weight; this is the same call as index 28.
            case 25: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("取消", null, 0L, TextSizes.textSize(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // A bold size-13 label with the same arguments as index 24.
            case 26: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("删除", null, 0L, TextSizes.textSize(13), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return Unit.INSTANCE;
            }
            // The third tooltip branch. It passes ButtonStyles.ElevatedButtonStyle as the ninth
            // argument and masks the flags the same way as index 7.
            case 27: {
                TooltipScope tooltipBoxScope = (TooltipScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(tooltipBoxScope, "$this$TooltipBox");
                TooltipBoxHelper.TooltipBox(tooltipBoxScope, null, 0L, null, 0L, 0L, 0.0f, 0.0f, ButtonStyles.ElevatedButtonStyle, composer, (intValue & 14) | 100663296);
                return Unit.INSTANCE;
            }
            // Identical to index 25.
            case 28: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("取消", null, 0L, TextSizes.textSize(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Serves index 29 and every index without its own case, including negative values and
            // values above 29. A new index therefore needs its own case before this branch, or it
            // will draw the stop label.
            default: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnding();
                } else {
                    AppButton.show("停止", null, 0L, TextSizes.textSize(13), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
