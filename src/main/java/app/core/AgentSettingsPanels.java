package app.core;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;

/**
 * Base for the status row of one agent. The class is abstract and every member is static, so it is
 * never instantiated.
 */
public abstract class AgentSettingsPanels {
    /**
     * DateTimeFormatter is immutable, so one shared instance serves every call. The pattern uses a
     * 24-hour clock and drops seconds.
     */
    public static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Draws one agent row: an icon box, a text column (title, summary, backup line, then update
     * progress or a result caption), and an actions row. $changed packs the change flags for the
     * first eleven parameters and i packs them for the rest, three bits per parameter.
     */
    public static final void renderAgentStatus(final AgentSettingsItem status, final float padding, final boolean toggling,
            final boolean deleting, final boolean renaming, final boolean testing, final boolean checking,
            final boolean buildingProfiles, final AgentRelease updates, final AgentUpdateStatus renamedStatus,
            final String msg, final TimingRecord startedAt, final boolean checkboxPadding, final boolean updateStatus,
            final ValueProvider backupAction, final ValueProvider restoreAction, final ValueProvider renameAction,
            final Composer $composer, final int $changed, final int i) {
        // Must be balanced by endRestartGroup at the end, on the skip path as well as the draw
        // path.
        $composer.startRestartGroup(281212969);
        // Dirty flags for the first parameter group
        int dirtyPartial;
        // A zero slot means the caller did not know whether this parameter changed, so it is
        // compared here. The result is 4 for changed and 2 for same, in the parameter's own
        // three-bit slot.
        if (($changed & 6) == 0) {
            dirtyPartial = $changed | ($composer.changedInstance(status) ? 4 : 2);
        } else {
            dirtyPartial = $changed;
        }
        // These locals hold the "same" bit of each slot. The second group reuses them because its
        // slots sit at the same bit positions.
        int bit16 = 16;
        if (($changed & 0x30) == 0) {
            dirtyPartial |= $composer.changed(padding) ? 32 : 16;
        }
        int bit128 = 128;
        if (($changed & 0x180) == 0) {
            dirtyPartial |= $composer.changed(toggling) ? 256 : 128;
        }
        int bit1024 = 1024;
        if (($changed & 0xc00) == 0) {
            dirtyPartial |= $composer.changed(deleting) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if (($changed & 0x6000) == 0) {
            dirtyPartial |= $composer.changed(renaming) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if (($changed & 0x30000) == 0) {
            dirtyPartial |= $composer.changed(testing) ? 131072 : 65536;
        }
        int bit524288 = 524288;
        if (($changed & 0x180000) == 0) {
            dirtyPartial |= $composer.changed(checking) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            dirtyPartial |= $composer.changed(buildingProfiles) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            dirtyPartial |= $composer.changedInstance(updates) ? 67108864 : 33554432;
        }
        // The last slot of the first group is bits 28 to 30.
        int dirty = ($changed & 0x30000000) == 0
                ? dirtyPartial | ($composer.changedInstance(renamedStatus) ? 536870912 : 268435456)
                : dirtyPartial;
        // Dirty flags for the second parameter group
        int dirty1Partial;
        // The second group restarts at slot 0, with msg in bits 1 to 3.
        if ((i & 6) == 0) {
            dirty1Partial = i | ($composer.changed(msg) ? 4 : 2);
        } else {
            dirty1Partial = i;
        }
        if ((i & 0x30) == 0) {
            dirty1Partial |= $composer.changed(startedAt) ? 32 : bit16;
        }
        if ((i & 0x180) == 0) {
            dirty1Partial |= $composer.changed(checkboxPadding) ? 256 : bit128;
        }
        if ((i & 0xc00) == 0) {
            dirty1Partial |= $composer.changed(updateStatus) ? 2048 : bit1024;
        }
        if ((i & 0x6000) == 0) {
            dirty1Partial |= $composer.changedInstance(backupAction) ? 16384 : bit8192;
        }
        if ((i & 0x30000) == 0) {
            dirty1Partial |= $composer.changedInstance(restoreAction) ? 131072 : bit65536;
        }
        int dirty1 = (i & 0x180000) == 0
                ? dirty1Partial | ($composer.changedInstance(renameAction) ? 1048576 : bit524288)
                : dirty1Partial;
        // The mask picks the force bit and the "same" bit of every slot. A match means no force
        // and every parameter unchanged, so the whole body can be skipped.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x92493) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            AppTheme theme = (AppTheme) $composer.consume(ThemeLocals.localTheme);
            ColorScheme colors = theme.colors;
            CornerShape cardShape = ShapeFactory.create(theme.shapes.card);
            LanEndpoint endpoint = status.localEndpoint;
            String errorText = null;
            LanDiscoveryOverlay bindingState;
            // A missing endpoint leaves bindingState null. That still counts as compatible, but
            // not as bindable.
            if (endpoint != null) {
                bindingState = AppUtils.getEndpointBindingState(endpoint);
            } else {
                bindingState = null;
            }
            int compatible = bindingState != LanDiscoveryOverlay.INCOMPATIBLE ? 1 : 0;
            LanDiscoveryOverlay bindable = LanDiscoveryOverlay.BINDABLE;
            int canBind;
            if (bindingState == bindable) {
                canBind = 1;
            } else {
                canBind = 0;
            }
            // Binding needs all three: a bindable endpoint, renaming false and testing true.
            boolean bindEnabled = canBind != 0 && !renaming && testing;
            // updateAvailable alone does not enable the update button. canUpdate also needs a
            // LAN-capable release on an updatable endpoint, an active update, or a pending
            // identity state.
            boolean updateAvailable = AgentUpdateRules.situationIndex(status, updates);
            int canUpdate;
            if (updateAvailable && (updates != null && updates.supportsLanUpdate && endpoint != null && endpoint.updatable
                    || AgentUpdateRules.activeUpdate(status) != null
                    || status.identityState() == IdentityState.PENDING)) {
                canUpdate = 1;
            } else {
                canUpdate = 0;
            }
            int updating;
            // The row counts as updating while checkboxPadding is set or the renamed status
            // reports active.
            if (!checkboxPadding && (renamedStatus == null || !renamedStatus.isActive())) {
                updating = 0;
            } else {
                updating = 1;
            }
            // progressMessage is null when startedAt is null, and one of two fixed texts
            // otherwise, depending on isUnconfirmed.
            String progressMessage = startedAt != null
                    ? startedAt.isUnconfirmed()
                    ? "\u6682\u65f6\u65e0\u6cd5\u786e\u8ba4\u66f4\u65b0\u7ed3\u679c\uff0c\u6b63\u5728\u7ee7\u7eed\u91cd\u8fde"
                    : "\u7b49\u5f85 Agent \u91cd\u65b0\u8fde\u63a5" : null;
            long secondaryColor = colors.secondaryText;
            long progressColor = colors.warning;
            // warningColor is always colors.warning. progressColor is warning while unconfirmed,
            // secondary text while startedAt is present but confirmed, and primary when there is
            // no startedAt.
            long warningColor;
            if (startedAt != null && startedAt.isUnconfirmed()) {
                warningColor = progressColor;
            } else if (startedAt != null) {
                warningColor = progressColor;
                progressColor = secondaryColor;
            } else {
                warningColor = progressColor;
                progressColor = colors.primary;
            }
            boolean currentDevice = status.isCurrentDevice;
            // Highlighted rows get the neutral surfaceVariant background. All others get iconColor
            // at 12% alpha.
            int highlighted = compatible != 0 && !currentDevice && !bindEnabled ? 1 : 0;
            long iconColor;
            if (compatible == 0) {
                iconColor = warningColor;
            } else if (!currentDevice && !bindEnabled) {
                iconColor = secondaryColor;
            } else {
                iconColor = colors.primary;
            }
            // The first matching case wins. An identity mismatch therefore outranks every binding
            // and compatibility text, and a pending identity only shows for bound items.
            String statusText = status.identityState() == IdentityState.MISMATCH
                    ? "\u8eab\u4efd\u5f02\u5e38 \u00b7 \u5c40\u57df\u7f51\u7ba1\u7406\u5df2\u505c\u7528"
                    : status.identityState() == IdentityState.PENDING && status.isBound()
                    ? "TLS \u8eab\u4efd\u5f85\u540c\u6b65 \u00b7 \u8bf7\u539f\u4f4d\u66f4\u65b0 Agent"
                    : compatible == 0 && status.isBound() ? "\u5df2\u7ed1\u5b9a \u00b7 \u4e0d\u517c\u5bb9"
                    : compatible == 0 ? "\u4e0d\u517c\u5bb9"
                    : status.isBound() && endpoint != null ? "\u5df2\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : status.isBound() ? "\u5df2\u7ed1\u5b9a \u00b7 \u672a\u5728\u5f53\u524d\u5c40\u57df\u7f51\u53d1\u73b0"
                    : (endpoint != null ? endpoint.bindStatus : null) == BindStatus.BOUND
                    ? "\u5df2\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : canBind != 0 && !testing ? "\u767b\u5f55\u540e\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : canBind != 0 && renaming
                    ? "\u9700\u5148\u89e3\u9664\u5f53\u524d\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : endpoint != null ? "\u53ef\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : "\u72b6\u6001\u672a\u77e5";
            CloudDeviceInfo cloudInfo = status.cloudInfo;
            String backupText;
            // With cloud info present, only the snapshot decides the text. The bound, testing,
            // checking and buildingProfiles flags are consulted only when cloudInfo is null.
            if (cloudInfo != null) {
                BackupSnapshot snapshot;
                if (cloudInfo != null) {
                    snapshot = cloudInfo.latestBackup;
                } else {
                    snapshot = null;
                }
                if (snapshot != null) {
                    // The time is shown in the device's default zone, so the same snapshot can
                    // read differently on devices in other zones.
                    String backupTime = Instant.ofEpochMilli(snapshot.timestamp).atZone(ZoneId.systemDefault())
                            .format(AgentSettingsPanels.TIME_FORMATTER);
                    long sizeBytes = snapshot.sizeBytes;
                    // Sizes use binary units with one decimal. For example, 1572864 bytes gives
                    // "1.5 MiB", 1536 gives "1.5 KiB" and 512 gives "512 B".
                    String sizeText = sizeBytes >= 1048576L
                            ? String.format("%.1f MiB",
                            Arrays.copyOf(new Object[]{Double.valueOf(sizeBytes / 1.048576E06)}, 1))
                            : sizeBytes >= 1024L
                            ? String.format("%.1f KiB",
                            Arrays.copyOf(new Object[]{Double.valueOf(sizeBytes / 1024.0)}, 1))
                            : sizeBytes + " B";
                    // The text is the time, the file count and the size, joined by a middle dot.
                    backupText = backupTime + " \u00b7 " + snapshot.fileCount + " \u4e2a\u6587\u4ef6 \u00b7 " + sizeText;
                    if (backupText == null) {
                        backupText = "\u5c1a\u65e0\u4e91\u7aef\u5907\u4efd";
                    }
                } else {
                    backupText = "\u5c1a\u65e0\u4e91\u7aef\u5907\u4efd";
                }
            } else if (status.isBound() && !testing) {
                backupText = "\u767b\u5f55\u540e\u67e5\u770b\u4e91\u7aef\u5907\u4efd";
            } else if (status.isBound() && checking) {
                backupText = "\u6b63\u5728\u8bfb\u53d6\u4e91\u7aef\u5907\u4efd";
            } else if (status.isBound() && buildingProfiles) {
                backupText = "\u4e91\u7aef\u5907\u4efd\u4fe1\u606f\u52a0\u8f7d\u5931\u8d25";
            } else if (status.isBound()) {
                backupText = "\u4e91\u7aef\u672a\u8fd4\u56de\u6b64\u8bbe\u5907\u7684\u5907\u4efd\u4fe1\u606f";
            } else if (!testing) {
                backupText = "\u767b\u5f55\u5e76\u7ed1\u5b9a\u540e\u53ef\u7528";
            } else if (bindingState == bindable) {
                backupText = "\u7ed1\u5b9a\u540e\u53ef\u7528";
            } else if (bindingState == LanDiscoveryOverlay.BOUND) {
                backupText = "\u5f53\u524d\u8d26\u6237\u65e0\u6743\u67e5\u770b\u5907\u4efd";
            } else {
                backupText = "\u5907\u4efd\u4e0d\u53ef\u7528";
            }
            ListBuilder parts = ListUtils.newListBuilder();
            parts.add(statusText);
            String agentVersion = status.agentVersion();
            // A blank version is treated as absent, so the summary then holds only the status
            // text.
            if (StringChecks.isBlank(agentVersion)) {
                agentVersion = null;
            }
            if (agentVersion != null) {
                parts.add("Agent ".concat(agentVersion));
            }
            // Parts are joined with a middle dot, e.g. the status text followed by "Agent 1.2.3".
            String summary = CollectionUtils.joinToString(ListUtils.build(parts), " \u00b7 ", null, null, null, 62);
            EmptyModifier root = EmptyModifier.INSTANCE;
            Modifier widthModifier = androidx.compose.foundation.layout.b.i(
                    androidx.compose.foundation.layout.b.e(root, 1.0F), 72, 0.0F, 2);
            float horizontalPadding = 12;
            float spacing = 8;
            Modifier rowModifier = PaddingModifiers.padding(widthModifier, horizontalPadding, spacing);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement startArrangement = Arrangements.start;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, $composer, 48);
            // The key hash, locals and materialized modifier are read before the node starts,
            // because the setters below apply them to it.
            int keyHash = Long.hashCode($composer.compositeKeyHash);
            LocalValues localValues = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize($composer, rowModifier);
            NodeConstructor nodeConstructor = UiNodeOps.constructor;
            // The node is created on first composition and reused afterwards. The setters run in
            // both cases, so changed values reach an existing node.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setPolicy = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(rowPolicy, $composer, setPolicy);
            NodeSetter setLocals = UiNodeOps.setLocalValues;
            NodeUpdater.set(localValues, $composer, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            NodeUpdater.setKeyHash($composer, keyHashValue, setKeyHash);
            NodeAction onAttach = UiNodeOps.onAttach;
            NodeUpdater.init($composer, onAttach);
            NodeSetter setModifier = UiNodeOps.setModifier;
            NodeUpdater.set(materialized, $composer, setModifier);
            // Device icon box
            Modifier iconBoxModifier = Visuals.background(androidx.compose.foundation.layout.b.n(root, 32),
                    highlighted != 0 ? colors.surfaceVariant : ColorUtils.withAlpha(0.12F, iconColor), cardShape);
            BoxMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false);
            int iconKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalValues iconLocalValues = $composer.currentCompositionLocalMap();
            Modifier iconMaterialized = ModifierMaterializer.materialize($composer, iconBoxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(boxPolicy, $composer, setPolicy);
            NodeUpdater.set(iconLocalValues, $composer, setLocals);
            InlineHelpers.updateKeyHash(iconKeyHash, $composer, setKeyHash, $composer, onAttach);
            NodeUpdater.set(iconMaterialized, $composer, setModifier);
            IconView.render(AppIcons.device(), null, androidx.compose.foundation.layout.b.n(root, 18), iconColor,
                    $composer, 432, 0);
            // Closes the icon box node opened above. The gap and text column that follow are
            // siblings inside the outer row.
            $composer.end(true);
            Gap.render($composer, androidx.compose.foundation.layout.b.r(root, horizontalPadding));
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 gives the text column the width left after the icon box and the gap.
            WeightModifier weight = new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start,
                    $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalValues columnLocalValues = $composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize($composer, weight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnPolicy, $composer, setPolicy);
            NodeUpdater.set(columnLocalValues, $composer, setLocals);
            InlineHelpers.updateKeyHash(columnKeyHash, $composer, setKeyHash, $composer, onAttach);
            NodeUpdater.set(columnMaterialized, $composer, setModifier);
            // Title row
            RowMeasurePolicy titleRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically,
                    $composer, 48);
            int titleKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalValues titleLocalValues = $composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize($composer, root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(titleRowPolicy, $composer, setPolicy);
            NodeUpdater.set(titleLocalValues, $composer, setLocals);
            InlineHelpers.updateKeyHash(titleKeyHash, $composer, setKeyHash, $composer, onAttach);
            NodeUpdater.set(titleMaterialized, $composer, setModifier);
            // Replace groups keep the slot table aligned when optional content, such as the
            // current-device badge, appears or disappears.
            $composer.startReplaceGroup(1737077414);
            String title = status.displayName();
            CompositionLocalKey typographyLocal = TypographyLocals.localTypography;
            TextStyleSpec titleStyle = ((TextStyles) $composer.consume(typographyLocal)).title;
            FontWeightSpec fontWeight = FontWeightSpec.emphasized;
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            Label.render(title, new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false),
                    colors.onSurface, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, $composer,
                    196608, 3120, 55256);
            $composer.end(false);
            $composer.startReplaceGroup(1737092494);
            if (currentDevice) {
                Gap.render($composer, androidx.compose.foundation.layout.b.r(root, spacing));
                TextStyleSpec currentDeviceStyle = ((TextStyles) $composer.consume(typographyLocal)).caption;
                Label.render("\u5f53\u524d\u8bbe\u5907", null, colors.primary, 0L, null, null, 0L, null, 0L, 0, false,
                        1, 0, currentDeviceStyle, $composer, 6, 3072, 57338);
            }
            $composer.end(false);
            // Closes the title row. The summary and backup lines render below it in the column.
            $composer.end(true);
            $composer.startReplaceGroup(-228124630);
            TextStyleSpec captionStyle = ((TextStyles) $composer.consume(typographyLocal)).caption;
            Label.render(summary, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    captionStyle, $composer, 0, 3120, 55290);
            String backupLine = "\u5907\u4efd\uff1a".concat(backupText);
            TextStyleSpec backupStyle = ((TextStyles) $composer.consume(typographyLocal)).caption;
            Label.render(backupLine, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    backupStyle, $composer, 0, 3120, 55290);
            $composer.end(false);
            // Progress UI needs a renamedStatus even when updating is set by checkboxPadding
            // alone.
            if (updating != 0 && renamedStatus != null) {
                $composer.startReplaceGroup(1518729907);
                int progress = renamedStatus.progress;
                String progressLabel;
                if (progressMessage == null) {
                    progressLabel = Texts.concat("Agent \u66f4\u65b0\u8fdb\u5ea6 ", progress, "%");
                } else {
                    progressLabel = progressMessage + "\uff0c\u4e0a\u6b21\u8fdb\u5ea6 " + progress + "%";
                }
                if (progressMessage == null) {
                    String stage = renamedStatus.stage;
                    String stageLabel;
                    // stage must not be null, because a switch on a null String throws
                    // NullPointerException. Unknown stages fall to the default label.
                    switch (stage) {
                        case "restarting":
                            stageLabel = "\u91cd\u542f Agent";
                            break;
                        case "verifying":
                            stageLabel = "\u6821\u9a8c\u66f4\u65b0";
                            break;
                        case "downloading":
                            stageLabel = "\u4e0b\u8f7d\u66f4\u65b0";
                            break;
                        case "preparing":
                            stageLabel = "\u51c6\u5907\u66f4\u65b0";
                            break;
                        case "complete":
                            {
                                UpdateResult failed = UpdateResult.FAILED;
                                // A "complete" stage shows the failure label only when the result
                                // is FAILED. Any other result shows the completion label.
                                stageLabel = renamedStatus.result == failed
                                        ? "\u66f4\u65b0\u5931\u8d25" : "\u66f4\u65b0\u5b8c\u6210";
                                break;
                            }
                        case "health_check":
                            stageLabel = "\u68c0\u67e5\u670d\u52a1";
                            break;
                        case "installing":
                            stageLabel = "\u5b89\u88c5\u66f4\u65b0";
                            break;
                        default:
                            stageLabel = "\u7b49\u5f85\u66f4\u65b0";
                            break;
                    }
                    progressMessage = stageLabel + " \u00b7 " + progress + "%";
                } else if (startedAt == null || !startedAt.isUnconfirmed()) {
                    progressMessage = progressMessage + " \u00b7 " + progress + "%";
                }
                float barHeight = 4;
                Gap.render($composer, androidx.compose.foundation.layout.b.g(root, barHeight));
                $composer.startReplaceGroup(-228080513);
                // The provider is rebuilt only when a different renamedStatus instance arrives.
                // Otherwise the remembered one is reused, and the bar reads progress through it.
                boolean statusChanged = $composer.changedInstance(renamedStatus);
                Object progressProvider = $composer.rememberedValue();
                if (statusChanged || progressProvider == ComposerSlots.EMPTY) {
                    progressProvider = new StatusLambda(4, renamedStatus);
                    $composer.updateRememberedValue(progressProvider);
                }
                ValueProvider progressSupplier = (ValueProvider) progressProvider;
                $composer.end(false);
                Modifier barModifier = androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.b.e(root, 1.0F), barHeight);
                $composer.startReplaceGroup(-228074402);
                // The semantics block is keyed by label equality, so an unchanged label reuses the
                // remembered block.
                boolean labelChanged = $composer.changed(progressLabel);
                Object semanticsBlock = $composer.rememberedValue();
                if (labelChanged || semanticsBlock == ComposerSlots.EMPTY) {
                    semanticsBlock = new TextLambda(progressLabel, 19);
                    $composer.updateRememberedValue(semanticsBlock);
                }
                ValueHandler semanticsHandler = (ValueHandler) semanticsBlock;
                $composer.end(false);
                ProgressBar.render(progressSupplier, Semantics.semantics(barModifier, false, semanticsHandler),
                        progressColor, colors.surfaceVariant, 0, 0.0F, null, $composer, 0);
                // Shows progressMessage as rewritten above, not the value computed before the
                // branch.
                captionText(progressMessage, progressColor, $composer, 0);
                $composer.end(false);
            } else if ((renamedStatus != null ? renamedStatus.result : null) != UpdateResult.FAILED && msg == null) {
                if ((renamedStatus != null ? renamedStatus.result : null) == UpdateResult.SUCCEEDED) {
                    $composer.startReplaceGroup(1520331925);
                    captionText("Agent \u66f4\u65b0\u5b8c\u6210", colors.success, $composer, 6);
                    $composer.end(false);
                } else if (updateAvailable && canUpdate == 0) {
                    $composer.startReplaceGroup(1520451027);
                    // String.valueOf turns a missing release version into the text "null".
                    captionText("\u8fde\u63a5\u540c\u4e00\u5c40\u57df\u7f51\u540e\u53ef\u66f4\u65b0\u5230 "
                            + String.valueOf(updates != null ? updates.version : null), secondaryColor, $composer, 0);
                    $composer.end(false);
                } else {
                    // Empty group so this position in the slot table holds a group in every
                    // branch.
                    $composer.startReplaceGroup(1520558659);
                    $composer.end(false);
                }
            } else {
                // Reached on a FAILED result or a non-null msg. msg takes priority over the
                // status's error message, and a blank error falls back to a generic text.
                $composer.startReplaceGroup(1520062380);
                String failureText;
                if (msg == null) {
                    if (renamedStatus != null) {
                        errorText = renamedStatus.errorMessage;
                    }
                    if (errorText == null) {
                        errorText = "";
                    }
                    failureText = StringChecks.isBlank(errorText)
                            ? "Agent \u66f4\u65b0\u5931\u8d25\uff0c\u53ef\u91cd\u8bd5" : errorText;
                } else {
                    failureText = msg;
                }
                captionText(failureText, warningColor, $composer, 0);
                $composer.end(false);
            }
            $composer.end(true);
            // Action buttons row
            RowMeasurePolicy actionsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing),
                    centerVertically, $composer, 48);
            int actionsKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalValues actionsLocalValues = $composer.currentCompositionLocalMap();
            Modifier actionsModifier = ModifierMaterializer.materialize($composer, root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(actionsPolicy, $composer, setPolicy);
            NodeUpdater.set(actionsLocalValues, $composer, setLocals);
            InlineHelpers.updateKeyHash(actionsKeyHash, $composer, setKeyHash, $composer, onAttach);
            NodeUpdater.set(actionsModifier, $composer, setModifier);
            $composer.startReplaceGroup(-228037066);
            // The update card stays visible while updating but is disabled then, and also while
            // toggling.
            if (canUpdate != 0 || updating != 0) {
                renderThemedCard(UpdateIcons.systemUpdate(),
                        checkboxPadding
                        ? InlineHelpers.concat3("\u6b63\u5728\u542f\u52a8 ", status.displayName(),
                                " \u7684 Agent \u66f4\u65b0")
                        : updating != 0
                        ? InlineHelpers.concat(status.displayName(), " \u7684 Agent \u6b63\u5728\u66f4\u65b0")
                        : InlineHelpers.concat3("\u66f4\u65b0 ", status.displayName(), " \u7684 Agent"),
                        padding, renameAction, canUpdate != 0 && !toggling && updating == 0, true, checkboxPadding,
                        false, $composer, dirty << 3 & 0x380 | 0x30000 | dirty1 >> 9 & 0x1c00 | dirty1 << 12 & 0x380000,
                        128);
            }
            $composer.end(false);
            // The bind card takes priority. The unbind card shows only for non-bindable items with
            // updateStatus set.
            if (canBind != 0) {
                $composer.startReplaceGroup(1521469842);
                renderThemedCard(Visuals.linkIcon(),
                        deleting ? Texts.join("\u6b63\u5728\u7ed1\u5b9a ", status.displayName())
                        : !testing ? Texts.join("\u767b\u5f55\u540e\u53ef\u7ed1\u5b9a ", status.displayName())
                        : renaming ? Texts.join("\u89e3\u9664\u5f53\u524d\u7ed1\u5b9a\u540e\u53ef\u7ed1\u5b9a ",
                                status.displayName())
                        : Texts.join("\u7ed1\u5b9a ", status.displayName()), padding, backupAction,
                        bindEnabled && !toggling && updating == 0, bindEnabled, deleting, false, $composer,
                        dirty << 3 & 0x380 | dirty1 >> 3 & 0x1c00 | dirty << 9 & 0x380000, 128);
                $composer.end(false);
            } else if (updateStatus) {
                $composer.startReplaceGroup(1522133180);
                renderThemedCard(AppIcons.linkOff(),
                        InlineHelpers.concat3("\u89e3\u9664 ", status.displayName(), " \u7684 Agent \u7ed1\u5b9a"),
                        padding, restoreAction, !toggling && updating == 0, false, false, true, $composer,
                        dirty << 3 & 0x380 | 0xc00000 | dirty1 >> 6 & 0x1c00, 96);
                $composer.end(false);
            } else {
                // Empty group keeps the slot layout identical when no action card shows.
                $composer.startReplaceGroup(1522478179);
                $composer.end(false);
            }
            // Closes the actions row, and the next line closes the outer row opened first.
            $composer.end(true);
            $composer.end(true);
        }
        // Null means there is no scope to restart. Otherwise the block re-invokes this method with
        // the same arguments and the original change flags.
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new AgentStatusRestartBlock(status, padding, toggling, deleting, renaming,
                    testing, checking, buildingProfiles, updates, renamedStatus, msg, startedAt, checkboxPadding,
                    updateStatus, backupAction, restoreAction, renameAction, $changed, i);
        }
    }

    /**
     * These readers cast the held value directly. A value of another type throws
     * ClassCastException, and a null Boolean throws NullPointerException on unboxing.
     */
    public static final boolean readBoolean(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final AgentSettingsItem readAgentItem(MutableState state) {
        return (AgentSettingsItem) state.getValue();
    }

    public static final Map readMap(MutableState state) {
        return (Map) state.getValue();
    }

    public static final AgentSettingsItem readAgentItemState(MutableState state) {
        return (AgentSettingsItem) state.getValue();
    }

    public static final String readString(MutableState state) {
        return (String) state.getValue();
    }
}
