/*
 * One class stands in for many small composable content lambdas, each taking a receiver, a
 * composer object and a boxed change int. The switchId field picks which body runs, and every body
 * draws with colours from the shared ThemeColors. Most bodies first null-check the receiver and
 * then test the change flags together with composer.ag(). When both conditions hold, they call
 * composer.A() and skip drawing; otherwise they draw a text label or a trailing icon. Case 2
 * instead builds a colour panel from a system-info snapshot, and case 4 always throws.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeLambdaWrapper2 implements BodyContent {
    public final int switchId;

    public final ThemeColors themeColors;

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        // Ids 0, 5 and 7 and the default draw the same cancel label; ids 1, 9 and 10 draw the same
        // forward-arrow icon.
        switch (this.switchId) {
            case 0: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                // The name given to the null check records which receiver scope the lambda
                // expects, here the content scope of a TextButton.
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$TextButton");
                // The mask 17 keeps bits 0 and 4, and the test holds only when bit 4 is set and
                // bit 0 is clear. For example, changed 16 or 18 passes to the composer.ag() check,
                // while 17 or 0 always draws.
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The label text reads "Cancel"; the trailing integers are call flags passed
                    // unchanged.
                    AppButton.text("取消", null, this.themeColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$SettingsWorkbenchSettingRow");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // This icon call, with the same modifier and flags, is repeated in cases 9 and
                    // 10.
                    TintedVectorIcon.icon(PrintDeckUtils.getArrowForwardIcon(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), this.themeColors.contentColor, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Here the receiver is a typed snapshot, not a scope, and this body does not test
                // the change flags before drawing.
                MachineSystemInfoSnapshot systemInfo = (MachineSystemInfoSnapshot) receiver;
                UiComposer composer = UiComposer.of(composerObj);
                ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(systemInfo, "value");
                Modifier modifier = SizeModifiers.padding(androidx.compose.foundation.layout.b.c, 16);
                composer.G(1794015914);
                // Using | rather than || means both composer.i(systemInfo) and
                // composer.g(themeColors) are called on every pass, not just the first one.
                boolean changed = composer.i(systemInfo) | composer.g(this.themeColors);
                Object remembered = composer.as();
                // The callback is rebuilt when either check reported true or composer.as()
                // returned DefaultLayoutSpec.DEFAULT; otherwise the value from composer.as() is
                // reused.
                if (changed || remembered == DefaultLayoutSpec.DEFAULT) {
                    // The 4 is passed through to DispatchFunction6 along with the snapshot and
                    // colours; the new callback is then handed to composer.Q.
                    remembered = new DispatchFunction6(4, systemInfo, this.themeColors);
                    composer.Q(remembered);
                }
                composer.r(false);
                // Only the flags, the remembered callback and the padded modifier are given; the
                // remaining panel arguments are null or false.
                ProfileInstallerUtils.renderColorPanel(6, 510, null, null, null, composer, null, (Callback) remembered, null, modifier, null, false);
                return Unit.INSTANCE;
            }
            case 3: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // This status line, meaning "Moonraker is processing update status", uses the
                    // muted colour, a 12 sp size and bottom padding, so its flag values differ
                    // from the plain labels.
                    AppButton.text("Moonraker 正在处理更新状态", SizeModifiers.paddingEdges(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8, 7), this.themeColors.mutedColor, TextSizes.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 (the update status panel) waits in ComposeLambdaWrapper2.2.java until UpdateStatus is joined.
                throw new UnsupportedOperationException("ComposeLambdaWrapper2 kind " + this.switchId);
            }
            case 5: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.text("取消", null, this.themeColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$SettingsWorkbenchSettingRow");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // Unlike the arrow cases, this icon gets no modifier and different flags.
                    TintedVectorIcon.icon(SettingIcons.trailingIcon(), null, null, this.themeColors.contentColor, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.text("取消", null, this.themeColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // This notice, meaning "Queue too long, showing only the first 500 items",
                    // uses the hint colour, 13 sp text and symmetric padding.
                    AppButton.text("队列过长，仅显示前 500 项", SizeModifiers.paddingSymmetric(Modifier.Companion, 0.0f, 14, 1), this.themeColors.hintColor, TextSizes.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$SettingsWorkbenchSettingRow");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    TintedVectorIcon.icon(PrintDeckUtils.getArrowForwardIcon(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), this.themeColors.contentColor, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$SettingsWorkbenchSettingRow");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    TintedVectorIcon.icon(PrintDeckUtils.getArrowForwardIcon(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), this.themeColors.contentColor, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The label reads "Restore defaults".
                    AppButton.text("恢复默认", null, this.themeColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The label reads "Clear".
                    AppButton.text("清空", null, this.themeColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Id 13 and any id not listed above end up here and draw the cancel label inside an
            // OutlinedButton scope.
            default: {
                Object scope = receiver;
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.text("取消", null, this.themeColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambdaWrapper2(ThemeColors themeColors, int switchId) {
        this.switchId = switchId;
        this.themeColors = themeColors;
    }
}
