package app.core;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AgentSettingsPanels {

    /**
     * Minute precision on a 24-hour clock, with no seconds and no zone.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Parameter names here do not follow what callers pass. renderAgentSettings passes busy as
     * compact, syncing as restoring, backupExpanded as cloudLoadFailed, cloudDevicesExpanded as
     * loading and devicesExpanded as discoverable. The first flag disables every card, and the
     * backup and restore cards appear only when restoring is true.
     */
    public static final void renderAgentActions(boolean compact, AgentOperation state, float scale, ValueProvider onInstallAgent, ValueProvider onManualProbe, boolean restoring, boolean cloudLoadFailed, boolean loading, ValueProvider onBackup, boolean discoverable, boolean localOnly, ValueProvider onRestore, Composer composer) {
        composer.startReplaceGroup(892831870);
        Arrangement horizontal = Dimens3.spacedBy(8);
        VerticalAlign alignCenterVertically = CoroutineNameKey.centerVertically;
        IdentityModifier align = IdentityModifier.INSTANCE;
        RowMeasure rowMeasure = RowMeasures.create(horizontal, alignCenterVertically, composer, 54);
        int r = Long.hashCode(composer.compoundKeyHash);
        EventSource currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierC = DecoderLike.materializeModifier(composer, align);
        // getClass() throws NullPointerException if defaults is null, so a missing defaults object
        // fails here before the node is started.
        DefaultsHolder.defaults.getClass();

        CompositionLocalDefault defaultWeight = PrinterDefaults.defaultWeight;
        // A new node is created only while the composer is inserting. On recomposition the
        // existing node is reused and the setters below update it.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(defaultWeight);
        } else {
            composer.useNode();
        }

        WebSocketListener.set(rowMeasure, composer, PrinterDefaults.defaultLabelFont);
        WebSocketListener.set(currentCompositionLocalMap, composer, PrinterDefaults.defaultCaptionFont);
        WebSocketListener.setKeyHash(composer, r, PrinterDefaults.defaultKeyHash);
        WebSocketListener.apply(composer, PrinterDefaults.defaultTypography);
        WebSocketListener.set(modifierC, composer, PrinterDefaults.defaultBodyFont);

        FilamentSpec installIcon = PrintDeckHelpers.installIcon();
        boolean enabled = !compact;
        // The install card is highlighted only while state is INSTALL; the probe card below is
        // never highlighted.
        renderThemedCard(installIcon, "安装新 Agent", scale, onInstallAgent, enabled, state == AgentOperation.INSTALL, false, false, composer, 48, 192);

        renderThemedCard(FlowBuilder.probeIcon(), "手动探测 Agent", scale, onManualProbe, enabled, false, false, false, composer, 48, 224);

        composer.startReplaceGroup(-497935992);
        if (restoring) {
            // The backup icon is built once and cached.
            FilamentSpec backupIcon = ProfileInstallerUtils.backupIcon;
            // Only the first call builds the path, and every later call shares it. Its coordinates
            // lie within the 24 by 24 size passed to the builder.
            if (backupIcon == null) {
                VectorBuilder vectorBuilderA = new VectorBuilder("Filled.Backup", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = ZeroConstants.value;
                ColorBrush brush = new ColorBrush(ColorValue.BLACK);
                PathBuilder vectorBuilder = ComposeHelpers.createMoveTo(19.35f, 10.04f);
                vectorBuilder.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                vectorBuilder.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                vectorBuilder.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                vectorBuilder.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                vectorBuilder.horizontalLineToRelative(13.0f);
                vectorBuilder.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                vectorBuilder.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                vectorBuilder.close();
                vectorBuilder.moveTo(14.0f, 13.0f);
                vectorBuilder.verticalLineToRelative(4.0f);
                vectorBuilder.horizontalLineToRelative(-4.0f);
                vectorBuilder.verticalLineToRelative(-4.0f);
                vectorBuilder.horizontalLineTo(7.0f);
                vectorBuilder.lineToRelative(5.0f, -5.0f);
                vectorBuilder.lineToRelative(5.0f, 5.0f);
                vectorBuilder.horizontalLineToRelative(-3.0f);
                vectorBuilder.close();
                VectorBuilder.addPath(vectorBuilderA, vectorBuilder.nodes, brush);
                backupIcon = vectorBuilderA.build();
                ProfileInstallerUtils.backupIcon = backupIcon;
            }

            // While the third flag is set, the label switches to the in-progress wording and the
            // same flag is passed to the card.
            String str = cloudLoadFailed ? "正在备份配置" : "备份配置";
            // Clickable only when loading is set and compact is not; highlighted only when state
            // is NONE and loading is set.
            renderThemedCard(backupIcon, str, scale, onBackup, loading && !compact, state == AgentOperation.NONE && loading, cloudLoadFailed, false, composer, 0, 128);

            FilamentSpec spec = XmlTagUtils.restoreIcon();
            // discoverable selects the in-progress wording; the card accepts clicks only when
            // localOnly is set and compact is not.
            String text = discoverable ? "正在恢复配置" : "恢复最新配置备份";
            boolean clickable = localOnly && !compact;
            renderThemedCard(spec, text, scale, onRestore, clickable, false, discoverable, false, composer, 196608, 128);
        }
        LayoutGroups.close(composer, false, true, false);
    }

    /**
     * Renders agents and backup controls in one of two ways. When grouped, everything goes into
     * one SettingsCard. Otherwise it builds a column with a header row, failure rows, the agent
     * list and the backup messages.
     */
    public static final void renderAgentSettings(float scale, boolean compact, boolean grouped, List agents, AgentOperation state, AgentRelease activeAction, Map updateStatuses, Map updateErrors, Map updateAttempts, Map updateReconnectStates, String agentError, boolean agentExpanded, boolean backupRunning, boolean restoring, boolean cloudLoadFailed, boolean loading, boolean syncing, boolean backupExpanded, boolean devicesExpanded, boolean cloudDevicesExpanded, boolean localOnly, String backupNotice, String backupError, boolean localDiscoveryExpanded, String agentHint, String agentBackupWarning, String agentBackupError, ValueProvider onInstallAgent, Callback onUpdateAgent, ValueProvider onManualProbe, ValueProvider onBackup, ValueProvider onRestore, ValueProvider onRetry, DiscoveryPhase localDiscoveryPhase, boolean localDiscoveryError, ValueProvider onRetryLocalDiscovery, Callback onBind, ValueProvider onUnbind, Modifier modifier, Composer composer, int changed, int changed1) {
        ProfileInstallerUtils.checkNotNullParameter(updateStatuses, "updateStatuses");
        ProfileInstallerUtils.checkNotNullParameter(updateErrors, "updateErrors");
        ProfileInstallerUtils.checkNotNullParameter(updateAttempts, "updateAttempts");
        ProfileInstallerUtils.checkNotNullParameter(updateReconnectStates, "updateReconnectStates");
        ProfileInstallerUtils.checkNotNullParameter(onInstallAgent, "onInstallAgent");
        ProfileInstallerUtils.checkNotNullParameter(onUpdateAgent, "onUpdateAgent");
        ProfileInstallerUtils.checkNotNullParameter(onManualProbe, "onManualProbe");
        ProfileInstallerUtils.checkNotNullParameter(onBackup, "onBackup");
        ProfileInstallerUtils.checkNotNullParameter(onRestore, "onRestore");
        ProfileInstallerUtils.checkNotNullParameter(onRetry, "onRetry");
        ProfileInstallerUtils.checkNotNullParameter(localDiscoveryPhase, "localDiscoveryPhase");
        ProfileInstallerUtils.checkNotNullParameter(onRetryLocalDiscovery, "onRetryLocalDiscovery");
        ProfileInstallerUtils.checkNotNullParameter(onBind, "onBind");
        ProfileInstallerUtils.checkNotNullParameter(onUnbind, "onUnbind");
        composer.startRestartGroup(-408658686);
        int changedC;
        // Each parameter owns a 3-bit slot starting at bit 1. A slot the caller already filled
        // (mask 6 for slot 0, 0x180 for slot 2) is kept as given. Otherwise 4 is ORed in when the
        // value changed and 2 when it did not. Slot 1, compact, is never computed here and comes
        // only from the caller's bits.
        if ((changed & 6) == 0) {
            changedC = changed | (composer.changed(scale) ? 4 : 2);
        } else {
            changedC = changed;
        }
        if ((changed & 0x180) == 0) {
            changedC |= composer.changed(grouped) ? 256 : 128;
        }
        changedC |= composer.changedInstance(agents) ? 2048 : 1024;
        changedC |= composer.changed(state) ? 16384 : 8192;
        changedC |= composer.changedInstance(activeAction) ? 131072 : 65536;
        changedC |= composer.changedInstance(updateStatuses) ? 1048576 : 524288;
        changedC |= composer.changedInstance(updateErrors) ? 8388608 : 4194304;
        changedC |= composer.changedInstance(updateAttempts) ? 67108864 : 33554432;
        changedC |= composer.changedInstance(updateReconnectStates) ? 536870912 : 268435456;
        // These slots are always recomputed, and changedC2 does not start from changed, so any
        // bits the caller set for these parameters are dropped.
        int changedC2 = (composer.changed(agentError) ? 4 : 2) | (composer.changed(agentExpanded) ? 32 : 16) | (composer.changed(backupRunning) ? 256 : 128) | (composer.changed(restoring) ? 2048 : 1024) | (composer.changed(cloudLoadFailed) ? 16384 : 8192) | (composer.changed(loading) ? 131072 : 65536) | (composer.changed(syncing) ? 1048576 : 524288) | (composer.changed(backupExpanded) ? 8388608 : 4194304) | (composer.changed(devicesExpanded) ? 67108864 : 33554432) | (composer.changed(cloudDevicesExpanded) ? 536870912 : 268435456);
        // 0x30c00000 presets both bits of the slots at bits 22 and 28 (onInstallAgent and
        // onManualProbe). That always passes the skip test, so replacing only those two callbacks
        // does not by itself force recomposition.
        int changedC3 = 0x30c00000 | (composer.changed(localOnly) ? 4 : 2) | (composer.changed(localDiscoveryExpanded) ? 2048 : 1024) | (composer.changed(agentHint) ? 16384 : 8192) | (composer.changed(agentBackupWarning) ? 131072 : 65536) | (composer.changed(agentBackupError) ? 1048576 : 524288) | (composer.changedInstance(onUpdateAgent) ? 67108864 : 33554432);
        int changedC4;
        if ((changed1 & 6) == 0) {
            changedC4 = changed1 | (composer.changedInstance(onBackup) ? 4 : 2);
        } else {
            changedC4 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            changedC4 |= composer.changedInstance(onRestore) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            changedC4 |= composer.changedInstance(onRetry) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            changedC4 |= composer.changed(localDiscoveryPhase) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            changedC4 |= composer.changed(localDiscoveryError) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            changedC4 |= composer.changedInstance(onRetryLocalDiscovery) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            changedC4 |= composer.changedInstance(onBind) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            changedC4 |= composer.changedInstance(onUnbind) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            changedC4 |= composer.changed(modifier) ? 67108864 : 33554432;
        }
        // Skips recomposition when no argument has changed.
        if ((changedC & 0x12492493) == 306783378 && (changedC2 & 0x12492493) == 306783378 && (changedC3 & 0x12492403) == 306783234 && (changedC4 & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // True while any agent update or other operation is in progress.
            boolean busy;
            // Any of these four conditions makes busy true without scanning the map. Otherwise
            // busy is true only if some UpdateStatus reports in progress, or if backupExpanded or
            // devicesExpanded is set. With all flags false, both strings null and an empty
            // updateStatuses map, busy is false.
            if (!localDiscoveryExpanded && !restoring && agentHint == null && agentError == null) {
                boolean anyInProgress = false;
                Iterator it = updateStatuses.values().iterator();
                while (it.hasNext()) {
                    if (((UpdateStatus) it.next()).isInProgress()) {
                        anyInProgress = true;
                        break;
                    }
                }
                busy = anyInProgress || backupExpanded || devicesExpanded;
            } else {
                busy = true;
            }
            if (grouped) {
                composer.startReplaceGroup(1079191364);
                FilamentSpec spec = FlowBuilder.devicesIcon();
                // With agentExpanded true the tag is "settings-workbench-group-agent-devices",
                // otherwise "settings-workbench-group-agent-public-updates".
                Modifier testTag = AgentChecks.testTag(modifier, "settings-workbench-group-".concat(agentExpanded ? "agent-devices" : "agent-public-updates"));
                composer.startReplaceGroup(1558843071);
                // Action cards are supplied only when agents is non-empty; with an empty list the
                // card gets null for that slot. busy goes in as the first flag, so all actions are
                // disabled while busy.
                ComposableContent2 composableLambdaRememberRetainedHandle = !agents.isEmpty() ? LambdaHolders.rememberRetainedHandle(1741773494, new AgentActionsLambda(busy, state, scale, onInstallAgent, onManualProbe, syncing, backupExpanded, cloudDevicesExpanded, onBackup, devicesExpanded, localOnly, onRestore), composer) : null;
                composer.end(false);
                SettingsCards.SettingsCard("设备与备份", spec, testTag, false, false, composableLambdaRememberRetainedHandle, LambdaHolders.rememberRetainedHandle(-721055868, new SettingsAgentGroup(agents, restoring, cloudLoadFailed, localDiscoveryPhase, localDiscoveryError, agentExpanded, onRetry, onRetryLocalDiscovery, compact, scale, busy, agentHint, loading, backupRunning, activeAction, updateStatuses, updateErrors, updateAttempts, updateReconnectStates, agentError, onBind, onUnbind, onUpdateAgent, agentBackupWarning, agentBackupError, onManualProbe, onInstallAgent), composer), composer, 12607494, 40);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1079717868);
                ColumnMeasure columnMeasure = ColumnMeasures.create(Dimens3.top, CoroutineNameKey.start, composer, 0);
                int r = Long.hashCode(composer.compoundKeyHash);
                EventSource currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifierC = DecoderLike.materializeModifier(composer, modifier);
                PrinterDefaults defaults = DefaultsHolder.defaults;
                defaults.getClass();
                CompositionLocalDefault defaultWeight = PrinterDefaults.defaultWeight;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(defaultWeight);
                } else {
                    composer.useNode();
                }
                UpdateAction setMeasurePolicy = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(columnMeasure, composer, setMeasurePolicy);
                UpdateAction setDensity = PrinterDefaults.defaultCaptionFont;
                WebSocketListener.set(currentCompositionLocalMap, composer, setDensity);
                Integer keyHash = r;
                UpdateAction setLocal = PrinterDefaults.defaultKeyHash;
                WebSocketListener.setKeyHash(composer, keyHash, setLocal);
                ActionSelector setBlock = PrinterDefaults.defaultTypography;
                WebSocketListener.apply(composer, setBlock);
                UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(modifierC, composer, setModifier);
                IdentityModifier fillMaxWidth = IdentityModifier.INSTANCE;
                Modifier fillMaxWidth2 = androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f);
                float padding = 48;
                Modifier modifierI = androidx.compose.foundation.layout.b.i(fillMaxWidth2, padding, 0.0f, 2);
                VerticalAlign alignCenterVertically = CoroutineNameKey.centerVertically;
                SentinelValue sentinelA = Dimens3.start;
                RowMeasure rowMeasure = RowMeasures.create(sentinelA, alignCenterVertically, composer, 48);
                int r2 = Long.hashCode(composer.compoundKeyHash);
                EventSource currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierC2 = DecoderLike.materializeModifier(composer, modifierI);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(defaultWeight);
                } else {
                    composer.useNode();
                }
                WebSocketListener.set(rowMeasure, composer, setMeasurePolicy);
                WebSocketListener.set(currentCompositionLocalMap2, composer, setDensity);
                ComposeHelpers.applyKeyHash(r2, composer, setLocal, composer, setBlock);
                WebSocketListener.set(modifierC2, composer, setModifier);
                long highlightColor = getHighlightColor(composer);
                long sp = TextSizes.pack(0.018f * scale, 4294967296L);
                FontWeight fontWeight = FontWeight.k;
                composer.startReplaceGroup(1569032598);
                Object objRememberedValue = composer.rememberedValue();
                // The slot holds DefaultLayoutSpec.DEFAULT until first composition. The
                // SharedConfig is then created once and reused on every recomposition at this
                // position.
                if (objRememberedValue == DefaultLayoutSpec.DEFAULT) {
                    objRememberedValue = new SharedConfig(14);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Callback callback = (Callback) objRememberedValue;
                composer.end(false);
                AppButton.text("Agent 与备份", SemanticsModifiers.semantics(fillMaxWidth, false, callback), highlightColor, sp, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131024);
                composer.startReplaceGroup(1569034449);
                // The count line is shown only when there is at least one agent.
                if (!agents.isEmpty()) {
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.r(fillMaxWidth, 0.008f * scale));
                    AppButton.text(ComposeHelpers.prefixWithInt(agents.size(), " 台"), null, getDefaultColor(composer), TextSizes.pack(0.013f * scale, 4294967296L), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
                }
                composer.end(false);
                // weight is the constant 1, so these checks never throw. They keep LayoutWeight
                // from receiving a non-positive value if the constant is changed.
                double weight = 1.0f;
                if (!(weight > 0.0d)) {
                    MathUtils.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                Kind.spacer(composer, new LayoutWeight(1.0f, true));
                composer.startReplaceGroup(1569045651);
                // Actions go in the header row only when not compact. The compact branch below
                // puts them in their own row, so they are drawn exactly once.
                if (!compact) {
                    renderAgentActions(busy, state, scale, onInstallAgent, onManualProbe, syncing, backupExpanded, cloudDevicesExpanded, onBackup, devicesExpanded, localOnly, onRestore, composer);
                }
                composer.end(false);
                composer.end(true);
                composer.startReplaceGroup(2088687406);
                if (compact) {
                    Modifier modifierI2 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f), padding, 0.0f, 2);
                    RowMeasure rowMeasure2 = RowMeasures.create(Dimens3.end, alignCenterVertically, composer, 54);
                    int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                    EventSource currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierC3 = DecoderLike.materializeModifier(composer, modifierI2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(defaultWeight);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.set(rowMeasure2, composer, setMeasurePolicy);
                    WebSocketListener.set(currentCompositionLocalMap3, composer, setDensity);
                    ComposeHelpers.applyKeyHash(iHashCode2, composer, setLocal, composer, setBlock);
                    WebSocketListener.set(modifierC3, composer, setModifier);
                    renderAgentActions(busy, state, scale, onInstallAgent, onManualProbe, syncing, backupExpanded, cloudDevicesExpanded, onBackup, devicesExpanded, localOnly, onRestore, composer);
                    composer.end(true);
                }
                composer.end(false);
                composer.startReplaceGroup(2115059859);
                composer.startReplaceGroup(2145516633);
                if (cloudLoadFailed) {
                    iconLabelRow("云端 Agent 与备份信息加载失败", scale, null, true, PrintDeckHelpers.errorIcon(), composer, 3078, 20);
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(fillMaxWidth, scale * 0.005f));
                }
                composer.end(false);
                composer.startReplaceGroup(2145526643);
                DiscoveryPhase failedPhase = DiscoveryPhase.FAILED;
                // The row appears when the phase is FAILED or when the error flag alone is set.
                // Only FAILED gets the failure wording and the error styling; the flag alone shows
                // the not-found wording.
                if (localDiscoveryPhase == failedPhase || localDiscoveryError) {
                    Modifier modifierE = androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f);
                    RowMeasure rowMeasure3 = RowMeasures.create(sentinelA, alignCenterVertically, composer, 48);
                    int iHashCode3 = Long.hashCode(composer.compoundKeyHash);
                    EventSource currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierC4 = DecoderLike.materializeModifier(composer, modifierE);
                    defaults.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(defaultWeight);
                    } else {
                        composer.useNode();
                    }
                    WebSocketListener.set(rowMeasure3, composer, setMeasurePolicy);
                    WebSocketListener.set(currentCompositionLocalMap4, composer, setDensity);
                    ComposeHelpers.applyKeyHash(iHashCode3, composer, setLocal, composer, setBlock);
                    WebSocketListener.set(modifierC4, composer, setModifier);
                    iconLabelRow(localDiscoveryPhase == failedPhase ? "局域网 Agent 发现失败，可重试或手动探测" : "暂未发现局域网 Agent，可重试或手动探测", scale, null, localDiscoveryPhase == failedPhase, null, composer, 0, 52);
                    if (!(weight > 0.0d)) {
                        MathUtils.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Kind.spacer(composer, new LayoutWeight(1.0f, true));
                    // Retry is disabled while busy, like the other actions.
                    renderThemedCard(ProfileInstallerUtils.refreshIcon(), "重试局域网 Agent 发现", scale, onRetryLocalDiscovery, !busy, false, false, false, composer, 48, 224);
                    composer.end(true);
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(fillMaxWidth, scale * 0.005f));
                }
                composer.end(false);
                Modifier modifierE2;
                // Outside compact mode the list gets a weight of 1 so it takes the space left in
                // the column. In compact mode it only fills the width.
                if (!compact) {
                    Modifier fullWidth = androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f);
                    if (!(weight > 0.0d)) {
                        MathUtils.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    modifierE2 = ComposeHelpers.weight(1.0f, fullWidth, true);
                } else {
                    modifierE2 = androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f);
                }
                agentListSection(scale, agents, agentExpanded, restoring, busy, agentHint, loading, backupRunning, cloudLoadFailed, activeAction, updateStatuses, updateErrors, updateAttempts, updateReconnectStates, agentError, localDiscoveryPhase, localDiscoveryError, onBind, onUnbind, onUpdateAgent, compact, modifierE2, composer, 0);
                composer.startReplaceGroup(2145594825);
                // The warning is shown with the error flag false and the error with it true; both
                // can appear together.
                if (agentBackupWarning != null) {
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(fillMaxWidth, scale * 0.007f));
                    iconLabelRow(agentBackupWarning, scale, null, false, null, composer, 0, 60);
                }
                composer.end(false);
                if (agentBackupError != null) {
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(fillMaxWidth, scale * 0.007f));
                    iconLabelRow(agentBackupError, scale, null, true, null, composer, 3072, 52);
                }
                LayoutGroups.close(composer, false, true, false);
            }
        }
        StateObserverNode xbV = composer.endRestartGroup();
        if (xbV != null) {
            // endRestartGroup returns null when there is nothing to restart. Otherwise the lambda
            // re-invokes this function with the same arguments and the original changed and
            // changed1, not the recomputed masks.
            xbV.block = new AgentSettingsRestartLambda(scale, compact, grouped, agents, state, activeAction, updateStatuses, updateErrors, updateAttempts, updateReconnectStates, agentError, agentExpanded, backupRunning, restoring, cloudLoadFailed, loading, syncing, backupExpanded, devicesExpanded, cloudDevicesExpanded, localOnly, backupNotice, backupError, localDiscoveryExpanded, agentHint, agentBackupWarning, agentBackupError, onInstallAgent, onUpdateAgent, onManualProbe, onBackup, onRestore, onRetry, localDiscoveryPhase, localDiscoveryError, onRetryLocalDiscovery, onBind, onUnbind, modifier, changed, changed1);
        }
    }

    public static final void renderStatusRow(float scale, boolean enabled, String title, String subtitle, ValueProvider onToggle, boolean expanded, Composer composer, int changed, int changed1) {
        composer.startReplaceGroup(590733226);
        // Bit 8 of changed1 marks expanded as not supplied, and it then becomes true whatever
        // value was passed.
        if ((changed1 & 8) != 0) {
            expanded = true;
        }
        Modifier modifierI = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(IdentityModifier.INSTANCE, 1.0f), 48, 0.0f, 2);
        VerticalAlign alignCenterVertically = CoroutineNameKey.centerVertically;

        RowMeasure rowMeasure = RowMeasures.create(Dimens3.start, alignCenterVertically, composer, 48);
        int r = Long.hashCode(composer.compoundKeyHash);
        EventSource currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierC = DecoderLike.materializeModifier(composer, modifierI);

        DefaultsHolder.defaults.getClass();
        CompositionLocalDefault defaultWeight = PrinterDefaults.defaultWeight;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(defaultWeight);
        } else {
            composer.useNode();
        }
        WebSocketListener.set(rowMeasure, composer, PrinterDefaults.defaultLabelFont);
        WebSocketListener.set(currentCompositionLocalMap, composer, PrinterDefaults.defaultCaptionFont);
        WebSocketListener.setKeyHash(composer, r, PrinterDefaults.defaultKeyHash);
        WebSocketListener.apply(composer, PrinterDefaults.defaultTypography);
        WebSocketListener.set(modifierC, composer, PrinterDefaults.defaultBodyFont);

        // expanded picks the error icon over the info icon and is also passed as the error flag of
        // iconLabelRow.
        FilamentSpec spec = expanded ? PrintDeckHelpers.errorIcon() : AgentChecks.infoIcon();

        float f = 1.0f;
        if (!(f > 0.0d)) {
            MathUtils.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }

        iconLabelRow(title, scale, new LayoutWeight(1.0f, true), expanded, spec, composer, changed & 0x1c0e, 16);

        // The button takes the negation of enabled, in the same way the retry button in
        // renderAgentSettings takes !busy.
        renderThemedCard(ProfileInstallerUtils.refreshIcon(), subtitle, scale, onToggle, !enabled, false, false, false, composer, 48, 224);
        // end(true) closes the row node, then end(false) closes the replace group opened at the
        // start of this method.
        composer.end(true);
        composer.end(false);
    }
}
