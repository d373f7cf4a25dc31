package app.core;

import com.evdavia.R;
import java.time.format.DateTimeFormatter;

/**
 * Settings panels for the agent and cloud screens. Every entry point follows one protocol: open a
 * group, fold each argument's change state into a flag word, skip the body when nothing changed,
 * then register a restart block that re-invokes the same function with the caller's original
 * flags.
 */
public abstract class AgentSettingsPanels {
    /**
     * 24-hour clock with minute precision. It has no seconds and no zone, so parsing a formatted
     * value back loses both.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static final void showSelectionSheet(EmergencyStopButtonMode selectedMode, ValueProvider onDismiss, Callback onSelect, UiComposer g, int i) {
        g.startRestartGroup(-113556472);
        // Each parameter owns a flag slot where the lower bit means "unchanged" and the upper bit
        // means "changed". Here selectedMode uses 2/4 and onSelect uses 128/256. Caller bits in i
        // are OR-ed in as given.
        int i2 = i | ((g.changed(selectedMode) ? 4 : 2) | (g.changedInstance(onSelect) ? 256 : 128));
        // 147 is bit 0 plus the unchanged bits 2, 16 and 128. The body is skipped only when the
        // masked word equals 146 and the composer allows skipping. Any changed bit, or bit 0 set,
        // forces it to run.
        if ((i2 & 147) != 146 || !g.skipping()) {
            DeckComponents.dialog(onDismiss, false, false, true, CommonUtilsKt.rememberRetainedHandle(2010889583, new SelectionSheetContent(onDismiss, selectedMode, onSelect, 1), g), g, 27654, 6);
        } else {
            g.skipToGroupEnd();
        }
        // A null scope means nothing can recompose this call alone, so no restart block is stored.
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            // The restart passes the original i rather than i2, so change bits from this pass are
            // not carried into the next one.
            scope.block = new SelectionSheetRestart(selectedMode, onDismiss, onSelect, i, 11);
        }
    }

    public static final void renderThemedCard(FilamentSpec spec, String statusMessage, float serviceScale, ValueProvider primaryAction, boolean success, boolean processing, boolean warning, boolean ghostButton, UiComposer g, int i, int i2) {
        g.startRestartGroup(1613166386);
        int i3;
        if ((i & 6) == 0) {
            i3 = (g.changed(spec) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= g.changed(statusMessage) ? 32 : 16;
        }
        if ((i & 3072) == 0) {
            i3 |= g.changedInstance(primaryAction) ? 2048 : 1024;
        }
        // Bits 16, 32, 64 and 128 of i2 request the declared default for success, processing,
        // warning and ghostButton. A defaulted slot is forced to both bits (24576 = 16384 | 8192),
        // so it never blocks skipping.
        int i4 = i2 & 16;
        if (i4 != 0) {
            i3 |= 24576;
        } else {
            if ((24576 & i) == 0) {
                i3 |= g.changedBoolean(success) ? 16384 : 8192;
            }
        }
        int i5 = i2 & 32;
        if (i5 != 0) {
            i3 |= 196608;
        } else {
            if ((196608 & i) == 0) {
                i3 |= g.changedBoolean(processing) ? 131072 : 65536;
            }
        }
        int i6 = i2 & 64;
        if (i6 != 0) {
            i3 |= 1572864;
        } else {
            if ((1572864 & i) == 0) {
                i3 |= g.changedBoolean(warning) ? 1048576 : 524288;
            }
        }
        int i7 = i2 & 128;
        if (i7 != 0) {
            i3 |= 12582912;
        } else {
            if ((12582912 & i) == 0) {
                i3 |= g.changedBoolean(ghostButton) ? 8388608 : 4194304;
            }
        }
        // The defaults are applied only on the run path. When skipped, the stale parameter values
        // are never read.
        if ((4793363 & i3) != 4793362 || !g.skipping()) {
            if (i4 != 0) {
                success = true;
            }
            if (i5 != 0) {
                processing = false;
            }
            if (i6 != 0) {
                warning = false;
            }
            if (i7 != 0) {
                ghostButton = false;
            }
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) g.consume(ThemeLocal.workbenchTokens);
            ThemeColors themeTokens = tokens.colors;
            // Precedence matters: ghostButton wins over processing, and the outline colour is used
            // only when both are false.
            long outlineColor = ghostButton ? themeTokens.muted : processing ? themeTokens.accent : themeTokens.outline;
            CardSurface.render(CardShapes.current(g), CommonUtilsKt.rememberRetainedHandle(-1974132771, new TitleContent(statusMessage, 8), g), CardSurface.defaultColors(g), null, false, false, CommonUtilsKt.rememberRetainedHandle(-1360588105, new ThemedCardContent(statusMessage, primaryAction, success, warning, outlineColor, tokens, spec), g), g, 1572912, 56);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new ThemedCardRestart(spec, statusMessage, serviceScale, primaryAction, success, processing, warning, ghostButton, i, i2);
        }
    }

    public static final void renderCloudSection(CloudAccount details, JobsResult plan, boolean offlineMode, CloudState auth, ValueProvider onAuthAction, float serviceScale, ValueProvider onLoginAction, UiModifier modifier, boolean isBusy, boolean advanced, UiComposer g, int i, int i2) {
        g.startRestartGroup(-744683854);
        int i3;
        if ((i & 6) == 0) {
            i3 = (g.changedInstance(details) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= g.changedInstance(plan) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= g.changedBoolean(offlineMode) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // Bit 4096 in i chooses how auth is compared, by instance when set and by equality
            // otherwise.
            i3 |= ((i & 4096) == 0 ? g.changed(auth) : g.changedInstance(auth)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= g.changedInstance(onAuthAction) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= g.changedFloat(serviceScale) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i3 |= g.changedInstance(onLoginAction) ? 1048576 : 524288;
        }
        int i4 = i2 & 128;
        UiModifier cloudModifier = modifier;
        if (i4 != 0) {
            i3 |= 12582912;
        } else {
            if ((12582912 & i) == 0) {
                i3 |= g.changed(modifier) ? 8388608 : 4194304;
            }
        }
        if ((100663296 & i) == 0) {
            i3 |= g.changedBoolean(isBusy) ? 67108864 : 33554432;
        }
        // The advanced slot uses bits 268435456/536870912, the last in this flag word.
        int i5 = (805306368 & i) == 0 ? i3 | (g.changedBoolean(advanced) ? 536870912 : 268435456) : i3;
        if ((306783379 & i5) != 306783378 || !g.skipping()) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            // Bit 128 of i2 means the caller omitted modifier, so the plain root modifier is used.
            if (i4 != 0) {
                cloudModifier = root;
            }
            g.startReplaceableGroup(649594874);
            // Any auth state other than CloudStateReady shows the auth status instead of the plan
            // copy.
            boolean showPlanCopy = auth instanceof CloudStateReady;
            HorizontalAlign horizontalAlignment = AlignmentDefaults.start;
            if (!showPlanCopy) {
                if (advanced) {
                    g.startReplaceableGroup(-1336720979);
                    // Advanced layout shows a full settings card for the auth state. Compact
                    // layout shows only renderCloudStatus in a column.
                    SettingsWidgets.SettingsCard("Cloud 访问", DecoderLike.cloudIcon(), androidx.compose.foundation.layout.b.e(cloudModifier, 1.0F), false, false, null, CommonUtilsKt.rememberRetainedHandle(220421877, new CardContentLambda(8, auth, onAuthAction), g), g, 12607494, 104);
                    g.endGroup(false);
                } else {
                    g.startReplaceableGroup(-1336458099);
                    UiModifier weight1 = androidx.compose.foundation.layout.b.e(cloudModifier, 1.0F);
                    ColumnPolicy measurePolicy = ColumnLayout.rememberPolicy(Dimens3.columnTop, horizontalAlignment, g, 0);
                    int keyHash = Long.hashCode(g.compositeKeyHash);
                    LocalValueMap currentCompositionLocalMap = g.getApplier();
                    UiModifier materializedModifier = DecoderLike.materialize(g, weight1);
                    NodeFactory setRoot = PrinterDefaults.nodeFactory;
                    g.startNode();
                    if (g.inserting) {
                        g.createNode(setRoot);
                    } else {
                        g.useNode();
                    }
                    NodeUpdater.update(measurePolicy, g, PrinterDefaults.setMeasurePolicy);
                    NodeUpdater.update(currentCompositionLocalMap, g, PrinterDefaults.setLocalMap);
                    NodeUpdater.updateHash(g, keyHash, PrinterDefaults.setKeyHash);
                    NodeUpdater.runAction(g, PrinterDefaults.nodeInit);
                    NodeUpdater.update(materializedModifier, g, PrinterDefaults.setModifier);
                    renderCloudStatus(auth, onAuthAction, g);
                    // endGroup(true) closes the column node and the following endGroup(false)
                    // closes group -1336458099. The counts must match startNode and the
                    // replaceable group, or the slot table is corrupted.
                    g.endGroup(true);
                    g.endGroup(false);
                }
                // Early returns must close group 649594874 and the restart group before leaving.
                // Each path stores its own restart block, and the last argument (0, 2, 1) tells
                // the paths apart.
                g.endGroup(false);
                RestartObserver scope = g.endRestartGroup();
                if (scope != null) {
                    scope.block = new ComposableCall(details, plan, offlineMode, auth, onAuthAction, serviceScale, onLoginAction, cloudModifier, isBusy, advanced, i, i2, 0);
                    return;
                }
                return;
            }
            g.endGroup(false);
            // Message order: offline wins, then no account, then plan still loading (null), then
            // expired. Any other non-null plan gets the generic requirement text.
            String value = offlineMode ? "Cloud 离线，当前仅可使用 Moonraker 直连" : details == null ? "登录并开通 Cloud 后，可使用 Agent、配置备份和免费 AI 诊断；AI 次数由激活码决定。" : plan == null ? "正在读取 Cloud 权益" : plan.status == SubscriptionStatus.EXPIRED ? "Cloud 权益已到期" : "需要有效的 Cloud 权益";
            g.startReplaceableGroup(649640008);
            if (advanced) {
                // cloudLoading is true only when online with an account whose plan has not
                // arrived. No button is shown then.
                boolean cloudLoading = !offlineMode && details != null && plan == null;
                // A null label hides the card's button. Offline and loading both give null, no
                // account gives the login label, and a loaded plan gives the benefits label.
                String primaryButtonLabel = offlineMode || cloudLoading ? null : details == null ? "登录" : "查看权益";
                SettingsWidgets.SettingsCard("Cloud 访问", DecoderLike.cloudIcon(), AgentChecks.withTestTag(androidx.compose.foundation.layout.b.e(cloudModifier, 1.0F), "settings-workbench-group-agent-devices"), false, false, null, CommonUtilsKt.rememberRetainedHandle(27540121, new AccountDeletionContent(offlineMode, details, cloudLoading, value, plan, primaryButtonLabel, onLoginAction), g), g, 12607494, 104);
                g.endGroup(false);
                RestartObserver scope = g.endRestartGroup();
                if (scope != null) {
                    scope.block = new ComposableCall(details, plan, offlineMode, auth, onAuthAction, serviceScale, onLoginAction, cloudModifier, isBusy, advanced, i, i2, 2);
                    return;
                }
                return;
            }
            g.endGroup(false);
            UiModifier weight = androidx.compose.foundation.layout.b.e(cloudModifier, 1.0F);
            ColumnPolicy measurePolicy2 = ColumnLayout.rememberPolicy(Dimens3.columnCenter, horizontalAlignment, g, 6);
            int keyHash2 = Long.hashCode(g.compositeKeyHash);
            LocalValueMap currentCompositionLocalMap2 = g.getApplier();
            UiModifier materializedModifier2 = DecoderLike.materialize(g, weight);
            NodeFactory setRoot = PrinterDefaults.nodeFactory;
            g.startNode();
            if (g.inserting) {
                g.createNode(setRoot);
            } else {
                g.useNode();
            }
            UpdateAction setColumn = PrinterDefaults.setMeasurePolicy;
            NodeUpdater.update(measurePolicy2, g, setColumn);
            UpdateAction setCustomActions = PrinterDefaults.setLocalMap;
            NodeUpdater.update(currentCompositionLocalMap2, g, setCustomActions);
            Integer valueOf2 = keyHash2;
            UpdateAction setRecording = PrinterDefaults.setKeyHash;
            NodeUpdater.updateHash(g, valueOf2, setRecording);
            NodeAction setConnected = PrinterDefaults.nodeInit;
            NodeUpdater.runAction(g, setConnected);
            UpdateAction setIsRefining = PrinterDefaults.setModifier;
            NodeUpdater.update(materializedModifier2, g, setIsRefining);
            g.startReplaceableGroup(-1758263885);
            // While busy, a divider plus a vertical gap of 0.016 × serviceScale precedes the row,
            // for example 16 at a scale of 1000.
            if (isBusy) {
                Dividers.horizontal(null, 0.0F, getDividerColor(g), g, 0, 3);
                Spacers.spacer(g, androidx.compose.foundation.layout.b.g(root, 0.016F * serviceScale));
            }
            g.endGroup(false);
            VerticalAlign contentAlignment = AlignmentDefaults.centerVertically;
            RowPolicy measurePolicy3 = RowLayout.rememberPolicy(Dimens3.rowStart, contentAlignment, g, 48);
            int keyHash3 = Long.hashCode(g.compositeKeyHash);
            LocalValueMap currentCompositionLocalMap3 = g.getApplier();
            UiModifier materializedModifier3 = DecoderLike.materialize(g, root);
            g.startNode();
            if (g.inserting) {
                g.createNode(setRoot);
            } else {
                g.useNode();
            }
            NodeUpdater.update(measurePolicy3, g, setColumn);
            NodeUpdater.update(currentCompositionLocalMap3, g, setCustomActions);
            Utils.composeTwoStates(keyHash3, g, setRecording, g, setConnected);
            NodeUpdater.update(materializedModifier3, g, setIsRefining);
            AppButton.drawIcon(AgentChecks.agentIcon(), null, null, getDefaultColor(g), g, 48, 4);
            // Horizontal gap between the icon and the text column: 0.01 × serviceScale, for
            // example 10 at a scale of 1000.
            Spacers.spacer(g, androidx.compose.foundation.layout.b.r(root, 0.01F * serviceScale));
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier weight2 = new WeightModifier(1.0F, true);
            ColumnPolicy measurePolicy4 = ColumnLayout.rememberPolicy(Dimens3.columnTop, horizontalAlignment, g, 0);
            int keyHash4 = Long.hashCode(g.compositeKeyHash);
            LocalValueMap currentCompositionLocalMap4 = g.getApplier();
            UiModifier materializedModifier4 = DecoderLike.materialize(g, weight2);
            g.startNode();
            if (g.inserting) {
                g.createNode(setRoot);
            } else {
                g.useNode();
            }
            NodeUpdater.update(measurePolicy4, g, setColumn);
            NodeUpdater.update(currentCompositionLocalMap4, g, setCustomActions);
            Utils.composeTwoStates(keyHash4, g, setRecording, g, setConnected);
            NodeUpdater.update(materializedModifier4, g, setIsRefining);
            Texts.label("Agent 与备份", null, getHighlightColor(g), 0L, FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, g, 196614, 0, 131034);
            Texts.label(value, null, getDefaultColor(g), TextSizes.toSp(0.014F * serviceScale, 4294967296L), null, null, 0L, null, 0L, 0, false, 0, 0, null, g, 0, 0, 131058);
            g.endGroup(true);
            g.startReplaceableGroup(-548281893);
            // This is the same condition under which the advanced card gets a non-null label: not
            // offline and not loading.
            if (!offlineMode && (details == null || plan != null)) {
                ButtonShape itemShape = getPrimaryTextStyle(g);
                Theme defaultPadding = PaddingDefaults.defaultPadding;
                ColorValues buttonColors = PaddingDefaults.colors(getOutlineColor(g), getHighlightColor(g), 0L, 0L, g, 12);
                // (i5 >> 18) & 14 moves onLoginAction's bits 524288/1048576 down to 2/4, the slot
                // of actionButton's first parameter.
                AgentChecks.actionButton(onLoginAction, androidx.compose.foundation.layout.b.i(root, 48, 0.0F, 2), false, itemShape, buttonColors, null, null, null, CommonUtilsKt.rememberRetainedHandle(-214043539, new ComposeLambda4(9, details), g), g, (i5 >> 18) & 14 | 0x30000030, 484);
            }
            // Closes the inner column, the row and the outer column opened above, in that order.
            ComposerUtils.closeGroups(g, false, true, true);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableCall(details, plan, offlineMode, auth, onAuthAction, serviceScale, onLoginAction, cloudModifier, isBusy, advanced, i, i2, 1);
        }
    }

    /**
     * Replaceable group only, with no restart scope. It recomposes only as part of its caller.
     */
    public static final void renderCloudStatus(CloudState auth, ValueProvider onAuthAction, UiComposer g) {
        g.startReplaceableGroup(-805857891);
        String value = CloudStateText.statusText(auth);
        // A null status text becomes an empty string, so the detail item always receives a value.
        if (value == null) {
            value = "";
        }
        FilamentSpec al2 = DecoderLike.cloudIcon();
        boolean isPlanCopy = auth instanceof CloudStatePending;
        boolean isRetryActive = CloudStateText.canRetry(auth);
        // The retry label and the retry flag come from the same check, so a label appears only
        // when retry is active.
        String retryLabel = CloudStateText.canRetry(auth) ? "重试" : null;
        SettingsWidgets.SettingsDetailItem(value, "恢复后将自动启用可用的账户与 Agent 功能", al2, AgentChecks.withTestTag(ModifierRoot.INSTANCE, "settings-agent-cloud-status"), isPlanCopy, isRetryActive, false, retryLabel, onAuthAction, null, null, null, null, g, 3120, 0, 7744);
        g.endGroup(false);
    }

    public static final void renderTextInputDialog(boolean isVisible, String title, ValueProvider onDismiss, ComposeContentAction onConfirm, UiComposer g, int i) {
        g.startRestartGroup(-1554124600);
        if (((i | (g.changedBoolean(isVisible) ? 4 : 2) | (g.changed(title) ? 32 : 16) | (g.changedInstance(onConfirm) ? 2048 : 1024)) & 1171) != 1170 || !g.skipping()) {
            g.startReplaceableGroup(-31159589);
            // Two text states are created once, when their slots hold the EMPTY sentinel, and both
            // start as empty strings. Later passes reuse them, so typed input survives
            // recomposition.
            Object rememberedValue = g.rememberedValue();
            EmptyValue empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = States.mutable("");
                g.updateRememberedValue(rememberedValue);
            }
            StateHolder state = (StateHolder) rememberedValue;
            // Reads the next remembered slot inside group -31158053 (a new group for the second
            // state).
            Object rememberedValue2 = ComposerUtils.nextRemembered(-31158053, g, false);
            if (rememberedValue2 == empty) {
                rememberedValue2 = States.mutable("");
                g.updateRememberedValue(rememberedValue2);
            }
            StateHolder state2 = (StateHolder) rememberedValue2;
            g.endGroup(false);
            DeckComponents.sizedDialog(onDismiss, false, 0.0F, 0.0F, 0.0F, 0L, CommonUtilsKt.rememberRetainedHandle(194494913, new TextInputDialogContent(onDismiss, isVisible, title, onConfirm, state, state2), g), g, 1572870, 62);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new TextInputDialogRestart(isVisible, title, onDismiss, onConfirm, i, 11);
        }
    }

    public static final void showModeSelector(app.core.ThemeMode selectedMode, ValueProvider onDismiss, Callback onSelect, UiComposer g, int i) {
        g.startRestartGroup(-861212744);
        int i2;
        if ((i & 6) == 0) {
            i2 = (g.changed(selectedMode) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= g.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= g.changedInstance(onSelect) ? 256 : 128;
        }
        if ((i2 & 147) != 146 || !g.skipping()) {
            // (i2 >> 3) & 14 moves onDismiss's bits 16/32 to 2/4, because onDismiss is dialog's
            // first parameter.
            DeckComponents.dialog(onDismiss, false, false, true, CommonUtilsKt.rememberRetainedHandle(1645244511, new ModeSelectorContent(onDismiss, selectedMode, onSelect, 1), g), g, (i2 >> 3) & 14 | 27648, 6);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new ModeSelectorRestart(selectedMode, onDismiss, onSelect, i, 17);
        }
    }

    public static final void showConfirmDialog(boolean busy, ValueProvider valueProvider, ValueProvider valueProvider2, UiComposer composer, int i) {
        composer.startRestartGroup(1948997754);
        int i2 = (composer.changedBoolean(busy) ? 4 : 2) | i | (composer.changedInstance(valueProvider) ? 32 : 16) | (composer.changedInstance(valueProvider2) ? 256 : 128);
        if ((i2 & 147) != 146 || !composer.skipping()) {
            // Both flags passed as !busy are false while busy and true otherwise.
            DeckComponents.dialog(valueProvider, !busy, !busy, false, CommonUtilsKt.rememberRetainedHandle(-1955205965, new ConfirmDialogContent(3, valueProvider, valueProvider2, busy), composer), composer, (i2 >> 3) & 14 | 24576, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartObserver scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConfirmDialogRestart(busy, valueProvider, valueProvider2, i, 1);
        }
    }

    public static final void showSizedDialog(SizedDialogModel s, SizedDialogState thresholdPx, boolean detailStatus, ValueProvider scrollToEnd, ValueProvider onClose, UiComposer g, int i) {
        g.startRestartGroup(153697335);
        if (((i | (g.changedInstance(s) ? 4 : 2) | (g.changedInstance(thresholdPx) ? 32 : 16) | (g.changedBoolean(detailStatus) ? 256 : 128) | (g.changedInstance(onClose) ? 16384 : 8192)) & 9363) != 9362 || !g.skipping()) {
            // The second dialog flag is the inverse of detailStatus.
            boolean z = !detailStatus;
            DeckComponents.sizedDialog(scrollToEnd, z, 0.44F, 400, 600, 0L, CommonUtilsKt.rememberRetainedHandle(-2134781072, new SizedDialogContent(s, detailStatus, thresholdPx, scrollToEnd, onClose), g), g, 1600902, 32);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new SizedDialogRestart(s, thresholdPx, detailStatus, scrollToEnd, onClose, i, 4);
        }
    }

    public static final void showActionDialog(boolean busy, ValueProvider valueProvider, ValueProvider valueProvider2, UiComposer composer, int i) {
        composer.startRestartGroup(180286185);
        int i2 = (composer.changedBoolean(busy) ? 4 : 2) | i | (composer.changedInstance(valueProvider) ? 32 : 16) | (composer.changedInstance(valueProvider2) ? 256 : 128);
        if ((i2 & 147) != 146 || !composer.skipping()) {
            // Same as showConfirmDialog except for the group key, content variant 5 and restart
            // variant 2.
            DeckComponents.dialog(valueProvider, !busy, !busy, false, CommonUtilsKt.rememberRetainedHandle(2041928930, new ConfirmDialogContent(5, valueProvider, valueProvider2, busy), composer), composer, (i2 >> 3) & 14 | 24576, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartObserver scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConfirmDialogRestart(busy, valueProvider, valueProvider2, i, 2);
        }
    }

    public static final void renderBrandButton(AgentRelease platform, boolean isLoggedIn, String label, boolean enabled, boolean loading, float serviceScale, ValueProvider onLoginAction, UiComposer g, int i) {
        g.startRestartGroup(1880212592);
        int i1;
        if ((i & 6) == 0) {
            i1 = (g.changed(platform) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= g.changedBoolean(isLoggedIn) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i1 |= g.changed(label) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i1 |= g.changedBoolean(enabled) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i1 |= g.changedBoolean(loading) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i1 |= g.changedFloat(serviceScale) ? 131072 : 65536;
        }
        int i2 = (1572864 & i) == 0 ? i1 | (g.changedInstance(onLoginAction) ? 1048576 : 524288) : i1;
        if ((599187 & i2) != 599186 || !g.skipping()) {
            // Only ordinals 0 and 1 are mapped to brand icons. Any other platform throws
            // RetryException before anything is drawn.
            int ordinal = platform.ordinal();
            int brandIcon;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new RetryException(0);
                }
                brandIcon = R.drawable.pd_brand_qq;
            } else {
                brandIcon = R.drawable.pd_brand_wechat;
            }
            ButtonShape type = getPrimaryTextStyle(g);
            UiModifier loginModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(ModifierRoot.INSTANCE, 1.0F), 56, 0.0F, 2);
            Theme overlayState = PaddingDefaults.defaultPadding;
            long primaryContainer = getOutlineColor(g);
            long startRegion = getHighlightColor(g);
            // Loading and idle take different theme colours, each read inside its own replaceable
            // group so the group structure stays stable when loading toggles.
            long activeState;
            if (loading) {
                g.startReplaceableGroup(-2144325332);
                activeState = getOutlineColor(g);
                g.endGroup(false);
            } else {
                g.startReplaceableGroup(-2144324695);
                g.startReplaceableGroup(131686011);
                ThemeColors themeColors = ((DeckWorkbenchTokens) g.consume(ThemeLocal.workbenchTokens)).colors;
                g.endGroup(false);
                g.endGroup(false);
                activeState = themeColors.container;
            }
            long remaining;
            if (loading) {
                g.startReplaceableGroup(-2144322842);
                remaining = getHighlightColor(g);
            } else {
                g.startReplaceableGroup(-2144322393);
                remaining = getDefaultColor(g);
            }
            g.endGroup(false);
            // (i2 >> 18) & 14 maps onLoginAction to slot 0, and (i2 >> 3) & 896 maps enabled's
            // bits 1024/2048/4096 to 128/256/512, the third-parameter slot.
            AgentChecks.actionButton(onLoginAction, loginModifier, enabled, type, PaddingDefaults.colors(primaryContainer, startRegion, activeState, remaining, g, 0), null, null, null, CommonUtilsKt.rememberRetainedHandle(2028321888, new BrandButtonContent(brandIcon, enabled, loading, serviceScale, platform, isLoggedIn, label), g), g, (i2 >> 18) & 14 | 805306416 | ((i2 >> 3) & 896), 480);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new BrandButtonRestart(platform, isLoggedIn, label, enabled, loading, serviceScale, onLoginAction, i);
        }
    }
}
