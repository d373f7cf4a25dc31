package app.core;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

public abstract class AgentSettingsPanels {
    /**
     * Minute precision on a 24-hour clock, with no seconds or zone. Epoch millis 0 viewed in UTC
     * prints as 1970-01-01 00:00.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static final int intStateValue(IntState state) {
        return state.getIntValue();
    }

    /**
     * The boolean readers in this class cast and then unbox. A holder carrying a non-Boolean
     * throws ClassCastException, and one carrying null throws NullPointerException.
     */
    public static final boolean booleanStateValue(StateHolder state) {
        return (Boolean) state.getValue();
    }

    public static final boolean flagStateValue(StateHolder state) {
        return (Boolean) state.getValue();
    }

    /**
     * A null value is returned as null. A non-String value throws ClassCastException.
     */
    public static final String textStateValue(StateHolder state) {
        return (String) state.getValue();
    }

    public static final boolean toggleStateValue(StateHolder state) {
        return (Boolean) state.getValue();
    }

    public static final String labelStateValue(StateHolder state) {
        return (String) state.getValue();
    }

    public static final void setBooleanState(StateHolder state, boolean value) {
        state.setValue(value);
    }

    public static final void setFlagState(StateHolder state, boolean value) {
        state.setValue(value);
    }

    public static final boolean switchStateValue(StateHolder state) {
        return (Boolean) state.getValue();
    }

    public static final boolean optionStateValue(StateHolder state) {
        return (Boolean) state.getValue();
    }

    /**
     * Account settings row. The subtitle takes the first case that applies: the passwordChanging
     * text, then passwordChangeMessage, then a signed-out or a signed-in default.
     */
    public static final void accountRow(Account account, ProfileManager profileManager, boolean cloudConfigured,
            ClearCallback onOpenAccount, ClearCallback onLogin, boolean passwordChanging,
            String passwordChangeMessage, Composer composer, int changed) {
        ClearCallback openAccount = onOpenAccount;
        String message = passwordChangeMessage;
        Intrinsics.checkNotNullParameter(onOpenAccount, "onOpenAccount");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        // Flag layout: each argument owns a 3-bit slot starting at bit 1. The lower bit of a slot
        // (2, 16, 128, ...) means unchanged and the next bit (4, 32, 256, ...) means changed. The
        // mask 0x492493 keeps bit 0 and the unchanged bit of slots 0 to 7, so 0x492492 (4793490)
        // matches only when bit 0 is clear and every slot reports unchanged. Slots 2 and 5 are not
        // compared here, so only the caller's changed can set them.
        composer.startRestartGroup(-784096658);
        // Skip recomposition when no argument changed.
        if (((changed | (composer.changedInstance(account) ? 4 : 2) | (composer.changedInstance(profileManager) ? 32 : 16)
                | (composer.changed(cloudConfigured) ? 2048 : 1024) | (composer.changedInstance(onOpenAccount) ? 16384 : 8192)
                | (composer.changed(passwordChanging) ? 1048576 : 524288)
                | (composer.changed(passwordChangeMessage) ? 8388608 : 4194304)) & 0x492493) == 4793490
                && composer.getInserting()) {
            composer.skipToGroupEnd();
        } else {
            ThemeSnapshot theme = (ThemeSnapshot) composer.consume(ThemeLocal.CURRENT_THEME);
            ColorTokens colors = theme.colors;
            TextStyle primaryText = TextStyleFactory.create(theme.typeScale.corner);
            String title = account != null ? account.displayName : "ForgeBay Cloud";
            String subtitle = passwordChanging ? "\u6b63\u5728\u6062\u590d\u767b\u5f55"
                    : passwordChangeMessage == null
                    ? account == null ? "\u767b\u5f55\u5e76\u5f00\u901a Cloud \u540e\u53ef\u7528\u514d\u8d39 AI \u8bca\u65ad"
                    : "\u8d26\u6237\u8d44\u6599\u4e0e\u5b89\u5168" : message;
            long accentColor = account != null ? colors.success : colors.accent;
            float buttonWidth = 40;
            // The row button works only when cloud is configured and no password change is in
            // flight.
            boolean enabled = cloudConfigured && !passwordChanging;
            String action = !passwordChanging
                    ? account == null ? "\u767b\u5f55 ForgeBay" : "\u6253\u5f00\u8d26\u6237\u4e0e\u5b89\u5168"
                    : "\u6b63\u5728\u6062\u590d\u767b\u5f55";
            // When signed out the button runs onLogin; when signed in it runs onOpenAccount.
            ClearCallback accountRowAction = account == null ? onLogin : openAccount;
            Modifier tagged = Base.testTag(IdentityModifier.INSTANCE, "settings-workbench-row-account-profile");
            SettingsSectionsKt.SettingItem(title, subtitle,
                    NodeViews.rememberRetainedHandle(1563123879,
                            new AccountHeaderContent(account, profileManager, colors, primaryText, 2), composer),
                    tagged, enabled, action, accountRowAction, 0L, accentColor, buttonWidth,
                    NodeViews.rememberRetainedHandle(-404021798, new SettingRowContent2(cloudConfigured, colors, 2), composer),
                    composer, 805306752, 128);
        }
        // The restart lambda keeps the caller's original changed, not the computed bits, so a
        // restart recomputes them from the same arguments.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AccountRowUpdate(account, profileManager, cloudConfigured, onOpenAccount, onLogin,
                    passwordChanging, passwordChangeMessage, changed);
        }
    }

    /**
     * Version row that shows the install or check state as its subtitle. While a download runs, a
     * progress bar appears beneath it.
     */
    public static final void updateRow(AgentInfo agentInfo, AppUpdateCheckState updateState,
            ScopeMarker updateInstallState, float contentInset, ClearCallback onCheckUpdate, Composer composer,
            int changed) {
        composer.startRestartGroup(345229689);
        // Slots 0 to 4 are agentInfo, updateState, updateInstallState, contentInset and
        // onCheckUpdate. Masking with 0x2493 and comparing to 0x2492 (9362) requires all five to
        // be unchanged and bit 0 to be clear.
        int dirty = changed | (composer.changed(agentInfo) ? 4 : 2) | (composer.changed(updateState) ? 32 : 16)
                | (composer.changed(updateInstallState) ? 256 : 128) | (composer.changed(contentInset) ? 2048 : 1024)
                | (composer.changedInstance(onCheckUpdate) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && composer.getInserting()) {
            composer.skipToGroupEnd();
        } else {
            ThemeSnapshot theme = (ThemeSnapshot) composer.consume(ThemeLocal.CURRENT_THEME);
            ColorTokens colors = theme.colors;
            TextStyle primaryText = TextStyleFactory.create(theme.typeScale.corner);
            ModelInfo updateInfo;
            if (updateState != null) {
                updateInfo = updateState.latestRelease;
            } else {
                updateInfo = null;
            }
            AuthorizingState authorizing = AuthorizingState.INSTANCE;
            boolean installing = Intrinsics.safeEquals(updateInstallState, authorizing);
            InstallerOpenedState installerOpened = InstallerOpenedState.INSTANCE;
            UnknownAppApprovalState approvalNeeded = UnknownAppApprovalState.INSTANCE;
            ReadyState ready = ReadyState.INSTANCE;
            VerifyingState verifying = VerifyingState.INSTANCE;
            String subtitle;
            // Subtitle priority: install state first, then the offline licence date, then the
            // update check result. An install in progress therefore overrides any check result.
            if (installing) {
                subtitle = "\u6b63\u5728\u8ba4\u8bc1\u66f4\u65b0\u6743\u9650";
            } else if (updateInstallState instanceof DownloadingState) {
                subtitle = "\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0";
            } else if (Intrinsics.safeEquals(updateInstallState, verifying)) {
                subtitle = "\u6b63\u5728\u6821\u9a8c\u66f4\u65b0\u5305";
            } else if (Intrinsics.safeEquals(updateInstallState, ready)) {
                subtitle = "\u66f4\u65b0\u5305\u5df2\u51c6\u5907\u5b8c\u6210";
            } else if (Intrinsics.safeEquals(updateInstallState, approvalNeeded)) {
                subtitle = "\u9700\u8981\u5141\u8bb8\u5b89\u88c5\u672a\u77e5\u5e94\u7528";
            } else if (Intrinsics.safeEquals(updateInstallState, installerOpened)) {
                subtitle = "\u5b89\u88c5\u5668\u5df2\u6253\u5f00";
            } else if (updateInstallState instanceof ErrorState) {
                subtitle = ((ErrorState) updateInstallState).message;
            } else if (agentInfo instanceof OfflineInfo) {
                // licensedUntil is epoch millis shown in the device's default zone, so the same
                // value prints differently in different zones.
                ZonedDateTime time = Instant.ofEpochMilli(((OfflineInfo) agentInfo).licensedUntil)
                        .atZone(ZoneId.systemDefault());
                subtitle = ComposeSupport.concat("Cloud \u79bb\u7ebf \u00b7 \u672c\u5730\u6388\u6743\u81f3 ",
                        AgentSettingsPanels.DATE_TIME_FORMATTER.format(time));
            } else {
                // This default stays while a check runs. It also stays when agentInfo is
                // UnknownAgentInfo and there is neither an error nor a release.
                subtitle = "\u6b63\u5728\u68c0\u67e5\u66f4\u65b0";
                if (updateState == null || !updateState.checking) {
                    if ((updateState != null ? updateState.error : null) != null) {
                        subtitle = updateState.error;
                    } else if (updateInfo != null) {
                        subtitle = TextBuilders.start("\u53d1\u73b0", channelLabel(updateInfo.channel), " ")
                                .append(updateInfo.version).toString();
                    } else if (!(agentInfo instanceof UnknownAgentInfo)) {
                        // Without a release, the order is: never checked, then LatestAgentInfo,
                        // then null agentInfo, then any other agent.
                        subtitle = updateState != null && !updateState.checked ? "\u5c1a\u672a\u68c0\u67e5\u66f4\u65b0"
                                : agentInfo instanceof LatestAgentInfo ? "\u5df2\u662f\u6700\u65b0\u7248\u672c"
                                : agentInfo == null ? "\u66f4\u65b0\u670d\u52a1\u672a\u914d\u7f6e"
                                : "\u6682\u65f6\u65e0\u6cd5\u68c0\u67e5\u66f4\u65b0";
                    }
                }
            }
            // Null when no install is active and no release was found. Authorizing, downloading
            // and verifying share one busy title.
            String actionTitle = Intrinsics.safeEquals(updateInstallState, ready) ? "\u5b89\u88c5"
                    : Intrinsics.safeEquals(updateInstallState, approvalNeeded) ? "\u6388\u6743"
                    : Intrinsics.safeEquals(updateInstallState, installerOpened) ? "\u91cd\u5f00"
                    : updateInstallState instanceof ErrorState ? "\u91cd\u8bd5"
                    : !Intrinsics.safeEquals(updateInstallState, authorizing)
                            && !(updateInstallState instanceof DownloadingState)
                            && !Intrinsics.safeEquals(updateInstallState, verifying)
                            ? updateInfo != null ? "\u66f4\u65b0" : null
                    : "\u5904\u7406\u4e2d";
            // Enabled only for LatestAgentInfo, and never while a check runs or while downloading,
            // verifying or authorizing.
            boolean actionEnabled = agentInfo instanceof LatestAgentInfo && (updateState == null || !updateState.checking)
                    && !(updateInstallState instanceof DownloadingState)
                    && !Intrinsics.safeEquals(updateInstallState, verifying)
                    && !Intrinsics.safeEquals(updateInstallState, authorizing);
            IdentityModifier baseModifier = IdentityModifier.INSTANCE;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
            MeasurePolicy columnMeasurePolicy = Layouts.columnMeasurePolicy(Dimens3.spacing, Alignments.START, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localValues = composer.currentScope();
            Modifier materialized = Reader.layoutNode(composer, fillMaxWidth);
            NodeFactory factory = UiNodeOps.CONSTRUCTOR;
            // Emit the column node that holds the row and the download progress.
            composer.startReusableNode();
            // The first composition creates the column node; later passes reuse the existing node.
            if (composer.creatingNodes) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(columnMeasurePolicy, composer, UiNodeOps.SET_MEASURE_POLICY);
            Updater.set(localValues, composer, UiNodeOps.SET_LOCAL_VALUES);
            Updater.setCompositeKeyHash(composer, currentCompositeKeyHash, UiNodeOps.SET_COMPOSITE_KEY_HASH);
            Updater.reconcile(composer, UiNodeOps.APPLY_ON_ATTACH);
            Updater.set(materialized, composer, UiNodeOps.SET_MODIFIER);
            // Danger when either the install or the check reports an error; accent otherwise.
            long statusColor = !(updateInstallState instanceof ErrorState)
                    && (updateState != null ? updateState.error : null) == null ? colors.accent : colors.danger;
            Modifier testTag = Base.testTag(baseModifier, "settings-workbench-row-app-version");
            // The click semantics object is built on the first pass and reused for as long as this
            // slot exists.
            composer.startReplaceableGroup(536787706);
            Object remembered = composer.rememberedValue();
            if (remembered == DefaultLayoutSpec.EMPTY) {
                remembered = new SharedConfig(13);
                composer.updateRememberedValue(remembered);
            }
            ClearTask semantics = (ClearTask) remembered;
            composer.end(false);
            Modifier clickableRow = ClickModifiers.clickable(testTag, false, semantics);
            SettingsSectionsKt.SettingItem("ForgeBay 0.0.56", subtitle,
                    NodeViews.rememberRetainedHandle(-513969368, new PrinterActionContent(colors, 28), composer),
                    clickableRow, false, null, null, 0L, statusColor, 0.0F,
                    NodeViews.rememberRetainedHandle(-993738405,
                            new ComposeRenderLambda(4, actionTitle, onCheckUpdate, primaryText, actionEnabled), composer),
                    composer, 384, 752);
            // This group wraps the optional progress bar, so the slot layout stays the same
            // whether or not the bar is emitted.
            composer.startReplaceableGroup(536812589);
            if (updateInstallState instanceof DownloadingState) {
                DownloadingState downloadingState = (DownloadingState) updateInstallState;
                long downloadedBytes = downloadingState.downloadedBytes;
                Modifier progressModifier = DeckSpacing.padding(
                        androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), 56, 0.0F, 12, 8, 2);
                // dirty >> 3 & 0x380 moves contentInset's bits from slot 3 (bits 10 to 12) to slot
                // 2 (bits 7 to 9), which is its position in UpdateProgressBar. 0xc00 sets both low
                // bits of slot 3, the progressModifier slot.
                XmlParser.UpdateProgressBar(downloadedBytes, downloadingState.totalBytes, contentInset, progressModifier,
                        composer, dirty >> 3 & 0x380 | 0xc00);
            }
            composer.end(false);
            // Closes the node opened by startReusableNode. The earlier end(false) calls close
            // replaceable groups.
            composer.end(true);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new UpdateRowRecompose(agentInfo, updateState, updateInstallState, contentInset,
                    onCheckUpdate, changed);
        }
    }

    public static final void emergencyStopRow(VisibilityMode mode, ClearCallback onShowEmergencyStopSelector,
            Composer composer, int changed) {
        composer.startRestartGroup(-654788510);
        // 0x13 keeps bits 0, 1 and 4. 18 is 2 | 16, so mode and slot 1 must both be unchanged, and
        // slot 1 is set only by the caller's changed.
        if (((changed | (composer.changed(mode) ? 4 : 2)) & 0x13) == 18 && composer.getInserting()) {
            composer.skipToGroupEnd();
        } else {
            ColorTokens colors = ((ThemeSnapshot) composer.consume(ThemeLocal.CURRENT_THEME)).colors;
            String modeLabel = visibilityModeLabel(mode);
            Modifier testTag = Base.testTag(IdentityModifier.INSTANCE, "settings-emergency-stop");
            SettingsSectionsKt.SettingItem("\u6025\u505c\u6309\u94ae", modeLabel,
                    NodeViews.rememberRetainedHandle(-446103607, new TitleContent(10, mode, colors), composer), testTag,
                    false, "\u9009\u62e9\u6025\u505c\u6309\u94ae\u6a21\u5f0f", onShowEmergencyStopSelector, 0L, 0L,
                    0.0F, NodeViews.rememberRetainedHandle(1423014006, new ContentLambdaB(colors, 9), composer),
                    composer, 1772934, 912);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda(mode, onShowEmergencyStopSelector, changed, 21);
        }
    }

    /**
     * Row that opens a target. action becomes the test tag suffix, so action "x" is tagged
     * "settings-workbench-row-x".
     */
    public static final void openActionRow(String title, String detail, FilamentSpec card, boolean singleColorMode,
            String action, ClearCallback onOpen, Composer composer, int changed) {
        composer.startRestartGroup(553711089);
        int dirty = (composer.changed(detail) ? 32 : 16) | changed | (composer.changed(card) ? 256 : 128);
        // singleColorMode's slot is bits 10 and 11 (0xc00). It is compared only when the caller
        // left that slot at zero; otherwise the caller's bits are kept.
        int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (composer.changed(singleColorMode) ? 2048 : 1024) : dirty)
                | (composer.changedInstance(onOpen) ? 131072 : 65536);
        // 0x12493 against 0x12492 (74898) checks slots 0 to 5. title and action are never
        // compared, so their unchanged bits come only from changed.
        if ((0x12493 & dirtyAll) == 74898 && composer.getInserting()) {
            composer.skipToGroupEnd();
        } else {
            ColorTokens colors = ((ThemeSnapshot) composer.consume(ThemeLocal.CURRENT_THEME)).colors;
            String openLabel = "\u6253\u5f00".concat(title);
            Modifier testTag = Base.testTag(IdentityModifier.INSTANCE, "settings-workbench-row-".concat(action));
            ComposableContent2 iconContent = NodeViews.rememberRetainedHandle(767045098,
                    new FilamentContent(singleColorMode, colors, card, 4), composer);
            ComposableContent2 trailingContent = NodeViews.rememberRetainedHandle(-1598818723,
                    new SettingRowContent2(singleColorMode, colors, 3), composer);
            int shifted = dirtyAll << 3;
            // Flags for SettingItem: detail stays in slot 1 (0x70). Shifting left by 3 moves
            // singleColorMode from slot 3 to slot 4 (0xe000) and onOpen from slot 5 to slot 6
            // (0x380000), matching their positions in this call. 0x186 is fixed.
            SettingsSectionsKt.SettingItem(title, detail, iconContent, testTag, singleColorMode, openLabel, onOpen, 0L,
                    0L, 0.0F, trailingContent, composer,
                    dirtyAll & 0x70 | 0x186 | 0xe000 & shifted | shifted & 0x380000, 896);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRenderer(title, detail, card, singleColorMode, action, onOpen, changed);
        }
    }

    public static final void printNotificationRow(boolean cloudBound, boolean printing, boolean disconnectedShown,
            String detail, String disconnectReason, ClearTask onToggle, ClearCallback onSendTest,
            ClearCallback onDisconnect, Composer composer, int changed) {
        composer.startRestartGroup(-561721482);
        // Slots 0 to 7 map to the eight row arguments in order. Each slot needs its unchanged bit
        // for 0x492492 to match.
        if (((changed | (composer.changed(cloudBound) ? 4 : 2) | (composer.changed(printing) ? 32 : 16)
                | (composer.changed(disconnectedShown) ? 256 : 128) | (composer.changed(detail) ? 2048 : 1024)
                | (composer.changed(disconnectReason) ? 16384 : 8192) | (composer.changedInstance(onToggle) ? 131072 : 65536)
                | (composer.changedInstance(onSendTest) ? 1048576 : 524288)
                | (composer.changedInstance(onDisconnect) ? 8388608 : 4194304)) & 0x492493) == 4793490
                && composer.getInserting()) {
            composer.skipToGroupEnd();
        } else {
            ThemeSnapshot theme = (ThemeSnapshot) composer.consume(ThemeLocal.CURRENT_THEME);
            ColorTokens colors = theme.colors;
            TextStyle primaryText = TextStyleFactory.create(theme.typeScale.corner);
            // Accent only when not printing and disconnectedShown is true; every other combination
            // uses danger.
            long statusColor = !printing && disconnectedShown ? colors.accent : colors.danger;
            Modifier testTag = Base.testTag(IdentityModifier.INSTANCE, "settings-workbench-row-print-notification");
            // Click semantics are built once and reused, as in the version row.
            composer.startReplaceableGroup(-18944465);
            Object remembered = composer.rememberedValue();
            if (remembered == DefaultLayoutSpec.EMPTY) {
                remembered = new SharedConfig(15);
                composer.updateRememberedValue(remembered);
            }
            ClearTask semantics = (ClearTask) remembered;
            composer.end(false);
            Modifier clickableRow = ClickModifiers.clickable(testTag, false, semantics);
            SettingsSectionsKt.SettingItem("\u6253\u5370\u901a\u77e5", detail,
                    NodeViews.rememberRetainedHandle(988500381, new PrinterActionContent2(cloudBound, colors, 4), composer),
                    clickableRow, false, null, null, 0L, statusColor, 0.0F,
                    NodeViews.rememberRetainedHandle(635494538, new SettingRowContent(disconnectReason, onSendTest,
                            primaryText, printing, onDisconnect, cloudBound, onToggle, disconnectedShown, colors),
                            composer),
                    composer, 390, 752);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PrintNotificationRowUpdate(cloudBound, printing, disconnectedShown, detail,
                    disconnectReason, onToggle, onSendTest, onDisconnect, changed);
        }
    }

    public static final void printerSummaryRow(String primary, String detail, float contentInset,
            ClearCallback onOpenPrinters, Composer composer, int changed) {
        composer.startRestartGroup(-1619756803);
        int dirty = changed | (composer.changed(primary) ? 4 : 2);
        String detailText = detail;
        int dirtyAll = dirty | (composer.changed(detail) ? 32 : 16) | (composer.changed(contentInset) ? 256 : 128)
                | (composer.changedInstance(onOpenPrinters) ? 2048 : 1024);
        // 0x493 against 0x492 (1170) checks slots 0 to 3: primary, detail, contentInset and
        // onOpenPrinters.
        if ((dirtyAll & 0x493) == 1170 && composer.getInserting()) {
            composer.skipToGroupEnd();
        } else {
            ThemeSnapshot theme = (ThemeSnapshot) composer.consume(ThemeLocal.CURRENT_THEME);
            ColorTokens colors = theme.colors;
            TextStyle primaryText = TextStyleFactory.create(theme.typeScale.corner);
            // A blank detail falls back to a fixed text; any other detail is shown as passed.
            String shownDetail = StringUtils.isBlank(detail) ? "\u672a\u914d\u7f6e Moonraker \u76f4\u8fde" : detailText;
            float buttonWidth = 40;
            Modifier testTag = Base.testTag(IdentityModifier.INSTANCE, "settings-workbench-row-printer-summary");
            // dirtyAll & 0xe forwards primary's slot 0 bits to the title slot. 0x30000180 is
            // fixed.
            SettingsSectionsKt.SettingItem(primary, shownDetail,
                    NodeViews.rememberRetainedHandle(-1153568330, new TitleContent(11, colors, primaryText), composer),
                    testTag, false, null, null, 0L, 0L, buttonWidth,
                    NodeViews.rememberRetainedHandle(-8154519, new ContentLambdaC(contentInset, onOpenPrinters, 3),
                            composer),
                    composer, dirtyAll & 0xe | 0x30000180, 496);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DeferredAction4(primary, detail, contentInset, onOpenPrinters, changed);
        }
    }

    public static final void themeModeRow(ThemeMode mode, ClearCallback onShowThemeSelector, Composer composer,
            int changed) {
        composer.startRestartGroup(733220384);
        // Same check as the emergency stop row: 18 needs mode unchanged plus the caller's slot 1
        // bit.
        if (((changed | (composer.changed(mode) ? 4 : 2)) & 0x13) == 18 && composer.getInserting()) {
            composer.skipToGroupEnd();
        } else {
            ColorTokens colors = ((ThemeSnapshot) composer.consume(ThemeLocal.CURRENT_THEME)).colors;
            String modeLabel = themeModeLabel(mode);
            Modifier testTag = Base.testTag(IdentityModifier.INSTANCE, "settings-theme-mode");
            SettingsSectionsKt.SettingItem("\u4e3b\u9898", modeLabel,
                    NodeViews.rememberRetainedHandle(-682572391, new ContentLambda(colors, 0), composer), testTag, false,
                    "\u9009\u62e9\u4e3b\u9898\u6a21\u5f0f", onShowThemeSelector, 0L, 0L, 0.0F,
                    NodeViews.rememberRetainedHandle(633186444, new ContentLambdaB(colors, 10), composer), composer,
                    1772934, 912);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda(mode, onShowThemeSelector, changed, 22);
        }
    }

    // Shows the full workbench when the agent is unlocked, otherwise only the cloud account panel.
    public static final void workbenchSettings(AgentInfo agentInfo, boolean cloudConfigured, Account account,
            CloudPlan cloudPlan, boolean passwordChanging, CloudQuota cloudQuota, ClearCallback onUpgrade,
            DiagnosisClient diagnosisClient, SyncStatus syncStatus, WorkbenchState workbenchState,
            ProfileSettings profileSettings, List panels, PanelLayout panelLayout, boolean primaryToggle,
            boolean secondaryToggle, boolean tertiaryToggle, boolean extraToggle, String primaryLabel,
            String secondaryLabel, PrinterHub printerHub, PanelStore panelStore, PanelSync panelSync,
            PanelEditor panelEditor, WorkbenchController workbenchController, ClearCallback onSettingsChanged,
            StateHolder dialogState, ClearCallback onConfirm, StateHolder diagnosisRunningState,
            StateHolder diagnosisResultState, StateHolder diagnosisErrorState, BiCallback onDiagnosisResult,
            StateHolder sheetState, StateHolder accountDialogState, StateHolder accountLoadingState,
            StateHolder selectionState, StateHolder panelSettingsState, StateHolder panelOverridesState,
            StateHolder panelLabelsState, StateHolder panelOrderState, StateHolder panelNameState,
            StateHolder savingState, StateHolder resettingState, StateHolder syncingState, StateHolder confirmState,
            StateHolder editingState, StateHolder savedState, StateHolder saveErrorState,
            StateHolder saveMessageState, StateHolder pendingState, StateHolder pendingTargetState,
            TaskScope taskScope, Modifier modifier, boolean wideLayout, float contentInset,
            ClearCallback onAccountAction, Composer composer, int changed) {
        // Every startReplaceableGroup here is closed by a matching end(false). Keep the pairs
        // aligned when moving code between branches, or later groups land in the wrong slots.
        composer.startReplaceableGroup(-822208873);
        // A null agentInfo counts as unlocked.
        boolean unlocked = agentInfo != null ? Base.isUnlocked(agentInfo) : true;
        EmptyMarker empty = DefaultLayoutSpec.EMPTY;
        if (unlocked) {
            composer.startReplaceableGroup(384567566);
            composer.startReplaceableGroup(-1373074642);
            // On the unlocked path, the account panel appears only while cloud is not configured
            // or nobody is signed in.
            if (!cloudConfigured || account == null) {
                composer.startReplaceableGroup(-1373060206);
                // Only account and onAccountAction key this callback. The two account state
                // holders are captured when the callback is built, so a new holder alone does not
                // rebuild it.
                boolean accountChanged = composer.changedInstance(account) | composer.changed(onAccountAction);
                Object remembered = composer.rememberedValue();
                if (accountChanged || remembered == empty) {
                    AccountAction accountAction = new AccountAction(account, onAccountAction, accountDialogState,
                            accountLoadingState, 0);
                    composer.updateRememberedValue(accountAction);
                    remembered = accountAction;
                }
                ClearCallback accountCallback = (ClearCallback) remembered;
                composer.end(false);
                cloudAccountPanel(account, cloudPlan, passwordChanging, cloudQuota, onUpgrade, contentInset,
                        accountCallback, null, false, true, composer, 905969664, 128);
            }
            composer.end(false);
            // Each cast assumes the holder stores the named type; a mismatch throws
            // ClassCastException.
            PanelSelection selection = (PanelSelection) selectionState.getValue();
            Map panelSettings = (Map) panelSettingsState.getValue();
            Map panelOverrides = (Map) panelOverridesState.getValue();
            Map panelLabels = (Map) panelLabelsState.getValue();
            Map panelOrder = (Map) panelOrderState.getValue();
            String panelName = (String) panelNameState.getValue();
            boolean accountReady = account != null && cloudConfigured;
            boolean diagnosisAvailable = diagnosisClient != null && cloudConfigured && account != null
                    && CloudPlans.includesDiagnosis(cloudPlan);
            // syncStatus and workbenchState are dereferenced here and below, so both must be
            // non-null on this path.
            boolean syncBusy = syncStatus.busy;
            boolean syncFailed;
            if (syncStatus.error != null) {
                syncFailed = true;
            } else {
                syncFailed = false;
            }
            boolean workbenchEnabled = workbenchState.enabled;
            // Busy when any of saving, diagnosis, reset or sync is running. Each of these holders
            // must hold a non-null Boolean.
            boolean busy = (Boolean) savingState.getValue() || (Boolean) diagnosisRunningState.getValue()
                    || (Boolean) resettingState.getValue() || (Boolean) syncingState.getValue();
            String diagnosisResult = (String) diagnosisResultState.getValue();
            String diagnosisError = (String) diagnosisErrorState.getValue();
            boolean confirming = (Boolean) confirmState.getValue();
            composer.startReplaceableGroup(-1372994449);
            Object editingToggle = composer.rememberedValue();
            // Built once and never rebuilt, so the editingState from the first pass stays
            // captured.
            if (editingToggle == empty) {
                editingToggle = new StateToggleAction(editingState, 25);
                composer.updateRememberedValue(editingToggle);
            }
            ClearCallback onToggleEditing = (ClearCallback) editingToggle;
            // Save is rebuilt only when printerHub, panelStore, panelSync or cloudConfigured
            // changes. The state holders it takes are captured when it is built.
            boolean saveChanged = ComposeSupport.nextGroupChangedInstance(composer, false, -1372988800, printerHub)
                    | composer.changedInstance(panelStore) | composer.changedInstance(panelSync)
                    | composer.changed(cloudConfigured);
            Object saveRemembered = composer.rememberedValue();
            if (saveChanged || saveRemembered == empty) {
                WorkbenchSaveAction saveAction = new WorkbenchSaveAction(printerHub, panelNameState, panelStore,
                        panelSync, cloudConfigured, selectionState, editingState, savedState, saveErrorState,
                        saveMessageState, panelOverridesState);
                composer.updateRememberedValue(saveAction);
                saveRemembered = saveAction;
            }
            ClearTask onSave = (ClearTask) saveRemembered;
            // The pending-clear action is built once and keeps the first pendingState and
            // pendingTargetState.
            Object pendingRemembered = ComposeGroups.nextRemembered(-1372923073, composer, false);
            if (pendingRemembered == empty) {
                pendingRemembered = new PairStateAction(pendingState, pendingTargetState, 25);
                composer.updateRememberedValue(pendingRemembered);
            }
            ClearCallback onClearPending = (ClearCallback) pendingRemembered;
            composer.end(false);
            composer.startReplaceableGroup(-1372917780);
            // Reset is rebuilt when any of its five non-state inputs changes.
            boolean resetChanged = composer.changedInstance(panelEditor) | composer.changedInstance(workbenchController)
                    | composer.changedInstance(workbenchState) | composer.changedInstance(printerHub)
                    | composer.changed(onSettingsChanged);
            Object resetRemembered = composer.rememberedValue();
            if (resetChanged || resetRemembered == empty) {
                resetRemembered = new WorkbenchResetAction(panelEditor, workbenchController, workbenchState, printerHub,
                        onSettingsChanged, 12);
                composer.updateRememberedValue(resetRemembered);
            }
            ClearCallback onReset = (ClearCallback) resetRemembered;
            // The dialog toggle is rebuilt only when dialogState itself changes.
            boolean dialogChanged = ComposeSupport.nextGroupChanged(composer, false, -1372904431, dialogState);
            Object dialogRemembered = composer.rememberedValue();
            if (dialogChanged || dialogRemembered == empty) {
                dialogRemembered = new StateToggleAction(dialogState, 26);
                composer.updateRememberedValue(dialogRemembered);
            }
            ClearCallback onToggleDialog = (ClearCallback) dialogRemembered;
            composer.end(false);
            composer.startReplaceableGroup(-1372894431);
            boolean confirmChanged = composer.changed(onConfirm);
            Object confirmRemembered = composer.rememberedValue();
            if (confirmChanged || confirmRemembered == empty) {
                confirmRemembered = new ConfirmAction(onConfirm, confirmState, 11);
                composer.updateRememberedValue(confirmRemembered);
            }
            ClearCallback onConfirmAction = (ClearCallback) confirmRemembered;
            composer.end(false);
            composer.startReplaceableGroup(-1372887471);
            // taskScope is not among the keys, so the diagnosis action keeps the scope it was
            // built with until another key changes.
            boolean diagnosisChanged = composer.changedInstance(diagnosisClient) | composer.changedInstance(printerHub)
                    | composer.changed(diagnosisRunningState) | composer.changed(diagnosisResultState)
                    | composer.changed(diagnosisErrorState) | composer.changedInstance(workbenchController)
                    | composer.changed(onDiagnosisResult) | composer.changedInstance(workbenchState)
                    | composer.changed(onSettingsChanged);
            Object diagnosisRemembered = composer.rememberedValue();
            if (diagnosisChanged || diagnosisRemembered == empty) {
                diagnosisRemembered = new DiagnosticsAction(diagnosisClient, printerHub, diagnosisRunningState,
                        diagnosisResultState, diagnosisErrorState, taskScope, workbenchController, onDiagnosisResult,
                        workbenchState, onSettingsChanged);
                composer.updateRememberedValue(diagnosisRemembered);
            }
            ClearTask onDiagnose = (ClearTask) diagnosisRemembered;
            boolean sheetChanged = ComposeSupport.nextGroupChanged(composer, false, -1372822460, sheetState);
            Object sheetRemembered = composer.rememberedValue();
            if (sheetChanged || sheetRemembered == empty) {
                sheetRemembered = new StateToggleAction(sheetState, 27);
                composer.updateRememberedValue(sheetRemembered);
            }
            ClearCallback onToggleSheet = (ClearCallback) sheetRemembered;
            composer.end(false);
            // profileSettings must be non-null, since its value is read directly.
            workbenchPanel(contentInset, wideLayout, true, panels, panelLayout, selection, panelSettings,
                    panelOverrides, panelLabels, panelOrder, panelName, accountReady, diagnosisAvailable, syncBusy,
                    syncFailed, primaryToggle, secondaryToggle, workbenchEnabled, workbenchState.primaryValue,
                    tertiaryToggle, extraToggle, primaryLabel, secondaryLabel, busy, diagnosisResult, diagnosisError,
                    workbenchState.secondaryValue, onToggleEditing, onSave, onClearPending, onReset, onToggleDialog,
                    onSettingsChanged, profileSettings.value, confirming, onConfirmAction, onDiagnose, onToggleSheet,
                    modifier, composer, 432, changed << 24 & 0xe000000);
            composer.end(false);
        } else {
            // Locked path: only the account panel is shown, and it receives the caller's modifier.
            // The unlocked path passes null instead.
            composer.startReplaceableGroup(392272399);
            composer.startReplaceableGroup(-1372803627);
            boolean accountChanged = composer.changedInstance(account) | composer.changed(onAccountAction);
            Object remembered = composer.rememberedValue();
            if (accountChanged || remembered == empty) {
                remembered = new AccountAction(account, onAccountAction, accountDialogState, accountLoadingState, 1);
                composer.updateRememberedValue(remembered);
            }
            ClearCallback accountCallback = (ClearCallback) remembered;
            composer.end(false);
            cloudAccountPanel(account, cloudPlan, passwordChanging, cloudQuota, onUpgrade, contentInset,
                    accountCallback, modifier, false, true, composer, changed << 21 & 0x1c00000 | 0x36000000, 0);
            composer.end(false);
        }
        composer.end(false);
    }
}
