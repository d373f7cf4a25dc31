/*
 * Renders the fixed bodies of buttons and list rows for a machine status screen through one class
 * whose thirty preset instances differ only in their index. invoke switches on that index. Button
 * bodies cast the first argument to RowScope and draw a Chinese text label, sometimes after an
 * icon and a spacer. List-row bodies cast it to LazyItemScope and draw a heading or an empty-state
 * line through PrinterComposables. Cases 10 and 20 instead take a stats snapshot and pass a
 * remembered LambdaDispatcher to renderColorPanel; every other case reads an int flag word from
 * the third argument to decide whether drawing is skipped, and every case returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontWeight;

/* Composable content lambdas; the index selects which one is rendered. */
public final class DiagnosticItemContent implements BodyContent {
    /**
     * Index 0 is a Button body labelled 停止 (Stop). The presets hold no state but index, so one
     * instance can be shared by any number of call sites.
     */
    public static final DiagnosticItemContent StopButton = new DiagnosticItemContent(0);
    /**
     * Index 1 is a TextButton body that draws the filled refresh icon and then the 重试 (Retry)
     * label.
     */
    public static final DiagnosticItemContent RetryTextButton = new DiagnosticItemContent(1);
    /**
     * Index 2 is a Button labelled 取消 (Cancel); index 4 draws exactly the same label.
     */
    public static final DiagnosticItemContent CancelButton = new DiagnosticItemContent(2);
    /**
     * Index 3 is a Button labelled 确认 (Confirm).
     */
    public static final DiagnosticItemContent ConfirmButton = new DiagnosticItemContent(3);
    public static final DiagnosticItemContent CancelActionButton = new DiagnosticItemContent(4);
    /**
     * Index 5 is a Button labelled 删除 (Delete).
     */
    public static final DiagnosticItemContent DeleteButton = new DiagnosticItemContent(5);
    /**
     * Indices 6 to 9, 11 to 14, 16 to 19 and 21 to 23 are list items; this one draws the 系统
     * (System) heading.
     */
    public static final DiagnosticItemContent SystemInfoItem = new DiagnosticItemContent(6);
    /**
     * Index 7 draws the plain line shown when there are no network statistics.
     */
    public static final DiagnosticItemContent NoNetworkStatsItem = new DiagnosticItemContent(7);
    /**
     * Index 8 draws the heading of the sampling section.
     */
    public static final DiagnosticItemContent MoonrakerSampleItem = new DiagnosticItemContent(8);
    /**
     * Index 9 draws the plain line shown when there are no process samples.
     */
    public static final DiagnosticItemContent NoProcessSampleItem = new DiagnosticItemContent(9);
    /**
     * Index 10 takes a MachineStatsSnapshot as its first argument, not a scope, and draws it
     * through renderColorPanel.
     */
    public static final DiagnosticItemContent SampleValueItem = new DiagnosticItemContent(10);
    /**
     * Index 11 draws the 服务状态 (service status) heading.
     */
    public static final DiagnosticItemContent ServiceStatusItem = new DiagnosticItemContent(11);
    /**
     * Index 12 draws the plain line shown when no service information is available.
     */
    public static final DiagnosticItemContent NoServiceInfoItem = new DiagnosticItemContent(12);
    /**
     * Index 13 draws the 组件版本 (component versions) heading.
     */
    public static final DiagnosticItemContent ComponentVersionItem = new DiagnosticItemContent(13);
    /**
     * Index 14 draws the plain line shown when component information is missing.
     */
    public static final DiagnosticItemContent NoUpdateManagerInfoItem = new DiagnosticItemContent(14);
    /**
     * Index 15 is an OutlinedButton body labelled 重试 (Retry); index 24 draws the same body.
     */
    public static final DiagnosticItemContent RetryOutlinedButton = new DiagnosticItemContent(15);
    /**
     * Index 16 draws the 网络 (network) heading.
     */
    public static final DiagnosticItemContent NetworkItem = new DiagnosticItemContent(16);
    /**
     * Index 17 draws the plain line shown when there is no network interface information.
     */
    public static final DiagnosticItemContent NoNetworkInterfaceItem = new DiagnosticItemContent(17);
    /**
     * Index 18 draws the CAN heading.
     */
    public static final DiagnosticItemContent CanItem = new DiagnosticItemContent(18);
    /**
     * Index 19 draws the plain line shown when there is no CAN interface information.
     */
    public static final DiagnosticItemContent NoCanInfoItem = new DiagnosticItemContent(19);
    /**
     * Index 20 takes a MachineSystemInfoSnapshot and draws it through renderColorPanel, the same
     * way index 10 draws its snapshot.
     */
    public static final DiagnosticItemContent CurrentLoadItem = new DiagnosticItemContent(20);
    /**
     * Index 21 draws the 当前负载 (current load) heading.
     */
    public static final DiagnosticItemContent PerCoreItem = new DiagnosticItemContent(21);
    /**
     * Index 22 draws the 各核心 (per core) heading.
     */
    public static final DiagnosticItemContent NetworkTrafficItem = new DiagnosticItemContent(22);
    /**
     * Index 23 is a list item, not a button, and draws the 网络流量 (network traffic) heading.
     */
    public static final DiagnosticItemContent RetryOutlinedButtonAlt = new DiagnosticItemContent(23);
    public static final DiagnosticItemContent ViewButton = new DiagnosticItemContent(24);
    /**
     * Index 25 is a TextButton body: an open-in-new icon, a 6 spacer, then the 查看 (View) label.
     */
    public static final DiagnosticItemContent MarkReadButton = new DiagnosticItemContent(25);
    /**
     * Index 26 is a Button labelled 标为已读 (Mark as read).
     */
    public static final DiagnosticItemContent LoadMoreButton = new DiagnosticItemContent(26);
    /**
     * Index 27 is a Button labelled 加载更多 (Load more) at 14 sp.
     */
    public static final DiagnosticItemContent ReAddQueueButton = new DiagnosticItemContent(27);
    /**
     * Index 28 is a Button with the bold 14 sp label 再次加入队列 (Add to queue again).
     */
    public static final DiagnosticItemContent ReloadTextButton = new DiagnosticItemContent(28);
    /**
     * Index 29 has no case of its own and reaches the default branch: refresh icon, 8 spacer, then
     * the 重新加载 (Reload) label at 14 sp.
     */
    public static final DiagnosticItemContent DefaultReloadButton = new DiagnosticItemContent(29);
    /**
     * Chooses the branch of invoke; it is fixed at construction, and any value outside 0 to 28
     * falls through to the default branch.
     */
    public final int index;

    /**
     * Callers can build instances beyond the presets; an index such as 40 or -1 renders the same
     * reload button as 29.
     */
    public DiagnosticItemContent(int i) {
        this.index = i;
    }

    /**
     * Expects the receiver scope or snapshot as obj, the composer as obj2 and a Number flag word
     * as obj3, in that order. If a first argument of the wrong type for the chosen index is
     * passed, for example a LazyItemScope to a button case, the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0: {
                // Button bodies use the row scope only as a receiver; it is cast and checked but
                // never used in drawing.
                RowScope weightScope = (RowScope) obj;
                // The composer arrives untyped; UiComposer.of yields the UiComposer passed to
                // every drawing call below.
                UiComposer composer = UiComposer.of(obj2);
                // obj3 must be a Number, or this line throws ClassCastException; its int value is
                // the flag word tested below.
                int intValue = ((Number) obj3).intValue();
                // The string is the name reported for this receiver, and each case passes the
                // receiver name of its own lambda, such as $this$TextButton or $this$item.
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                // The mask keeps bits 0 and 4. Drawing is skipped only when bit 4 is set, bit 0 is
                // clear and ag() returns true. For example, 16 & 17 = 16, so with ag() true A()
                // runs and nothing is drawn; 17 & 17 = 17 and 0 & 17 = 0 always draw.
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // Only the text and the composer vary between the plain label calls; every
                    // call without a text size passes the same nulls, zeros and trailing 6, 0,
                    // 131070.
                    AppButton.Label("停止", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                // Every branch returns Unit.INSTANCE, because the lambda draws rather than
                // computes, yet invoke must return an Object.
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The icon is emitted before the label, so inside the button row it appears
                    // first.
                    TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), null, null, 0L, composer, 48, 12);
                    AppButton.Label("重试", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.Label("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.Label("确认", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.Label("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.Label("删除", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // List items take a LazyItemScope receiver and, like the buttons, use it only for
                // the null check.
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // HeadingText draws section titles, and PlainText draws the empty-state lines
                    // in cases such as 7, 9 and 12.
                    PrinterComposables.HeadingText("系统", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.PlainText("没有网络统计", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.HeadingText("Moonraker 采样", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.PlainText("没有进程采样", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // This case gets a data value instead of a scope and has no skip check. obj3 is
                // still converted to int, so a non-Number still fails, but its value is ignored
                // and the panel is always drawn.
                MachineStatsSnapshot machineStatsSnapshot = (MachineStatsSnapshot) obj;
                UiComposer composer = UiComposer.of(obj2);
                ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(machineStatsSnapshot, "value");
                // Padding of 16 is applied to b.c, and the resulting modifier is passed to
                // renderColorPanel below.
                Modifier modifier = SizeModifiers.padding(androidx.compose.foundation.layout.b.c, 16);
                // G with this case's own constant and r(false) bracket the steps that reuse or
                // replace the remembered value; case 20 uses a different constant with the same
                // pattern.
                composer.G(612368327);
                boolean changed = composer.i(machineStatsSnapshot);
                Object rememberedValue = composer.as();
                // A new dispatcher is built only when i reported a change for the snapshot or as()
                // returned the DefaultLayoutSpec.DEFAULT marker; otherwise the earlier object
                // returned by as() is reused unchanged.
                if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                    // Dispatcher tag 13 captures this snapshot, and the new object is handed to Q
                    // before it is used.
                    rememberedValue = new LambdaDispatcher(13, machineStatsSnapshot);
                    composer.Q(rememberedValue);
                }
                composer.r(false);
                // The remembered value is cast to Callback, so whatever as() returned must
                // implement it. The remaining panel arguments are fixed nulls, false and ints.
                ProfileInstallerUtils.renderColorPanel(6, 510, null, null, null, composer, null, (Callback) rememberedValue, null, modifier, null, false);
                return Unit.INSTANCE;
            }
            case 11: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.HeadingText("服务状态", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.PlainText("没有可用服务信息", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.HeadingText("组件版本", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.PlainText("没有 update_manager 组件信息", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.Label("重试", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.HeadingText("网络", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.PlainText("没有网络接口信息", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.HeadingText("CAN", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.PlainText("没有 CAN 接口信息", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                MachineSystemInfoSnapshot machineSystemInfoSnapshot = (MachineSystemInfoSnapshot) obj;
                UiComposer composer = UiComposer.of(obj2);
                ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(machineSystemInfoSnapshot, "value");
                Modifier modifier = SizeModifiers.padding(androidx.compose.foundation.layout.b.c, 16);
                // This repeats the remember steps of case 10 with its own constant, but builds
                // dispatcher tag 14 around the system-info snapshot.
                composer.G(-1996057190);
                boolean changed = composer.i(machineSystemInfoSnapshot);
                Object rememberedValue = composer.as();
                if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                    rememberedValue = new LambdaDispatcher(14, machineSystemInfoSnapshot);
                    composer.Q(rememberedValue);
                }
                composer.r(false);
                ProfileInstallerUtils.renderColorPanel(6, 510, null, null, null, composer, null, (Callback) rememberedValue, null, modifier, null, false);
                return Unit.INSTANCE;
            }
            case 21: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.HeadingText("当前负载", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.HeadingText("各核心", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    PrinterComposables.HeadingText("网络流量", composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.Label("重试", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The icon gets the modifier from b.n(…, 18) and the spacer the one from
                    // b.r(…, 6), giving icon, gap and then text; the default branch repeats this
                    // layout with a gap of 8.
                    TintedVectorIcon.TintedVectorIcon(PrintDeckHelpers.getOpenInNewIcon(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 18), 0L, composer, 432, 8);
                    Kind.Spacer(composer, androidx.compose.foundation.layout.b.r(Modifier.Companion, 6));
                    AppButton.Label("查看", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    AppButton.Label("标为已读", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // The 14 sp size is passed in the fourth position; this call and the default
                    // branch share the trailing ints 3078 and 131062, which differ from those of
                    // the plain label calls.
                    AppButton.Label("加载更多", null, 0L, TextSizes.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // Also passes FontWeight.Companion.getBold(), and the trailing ints change again along with it.
                    AppButton.Label("再次加入队列", null, 0L, TextSizes.sp(14), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return Unit.INSTANCE;
            }
            // Runs for index 29 and for any index outside 0 to 28, so an unknown index draws a
            // reload button instead of throwing.
            default: {
                RowScope weightScope = (RowScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.ag()) {
                    composer.A();
                } else {
                    // Uses the same refresh icon as index 1, but sized through b.n and followed by
                    // an 8 gap before the 14 sp label.
                    TintedVectorIcon.TintedVectorIcon(ProfileInstallerUtils.getFilledRefresh(), null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 18), 0L, composer, 432, 8);
                    Kind.Spacer(composer, androidx.compose.foundation.layout.b.r(Modifier.Companion, 8));
                    AppButton.Label("重新加载", null, 0L, TextSizes.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
