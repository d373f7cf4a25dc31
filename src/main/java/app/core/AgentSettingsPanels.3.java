package app.core;

import android.app.Activity;

import androidx.compose.foundation.layout.FillElement;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.core.AR;
import app.core.BR;
import app.core.Db0;
import app.core.Ep;
import app.core.Ev;
import app.core.FR;
import app.core.Fd0;
import app.core.HB;
import app.core.HX;
import app.core.Id0;
import app.core.Ij;
import app.core.Iv;
import app.core.L5;
import app.core.Mo;
import app.core.Ov;
import app.core.Qa;
import app.core.RM;
import app.core.Rn0;
import app.core.TE0;
import app.core.Ti;
import app.core.W61;
import app.core.WE0;
import app.core.XB0;
import app.core.XE0;
import app.core.ZX0;
import app.core.a21;
import app.core.aF0;
import app.core.aY;
import app.core.be;
import app.core.bl0;
import app.core.dF0;
import app.core.df;
import app.core.eF0;
import app.core.eK0;
import app.core.gH0;
import app.core.gw;
import app.core.h11;
import app.core.he;
import app.core.hw;
import app.core.ks;
import app.core.lb0;
import app.core.mh0;
import app.core.ms;
import app.core.p00;
import app.core.q00;
import app.core.r10;
import app.core.s11;
import app.core.t11;
import app.core.v0;
import app.core.wt;
import app.core.xj;
import app.core.zF0;

public abstract class AgentSettingsPanels {
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    public static final float DEFAULT_SIZE;

    public static final void startCloudLogin(Activity activity, AtomicLong requestCounter, DocumentInfo legalDocuments,
            CloudSessionManager sessionManager, HB scope, mh0 errorMessage, mh0 loginJob, mh0 loginInProgress,
            mh0 pendingChannel, mh0 qrDialogVisible, mh0 qrImage, mh0 qrStatus, mh0 sessionState,
            mh0 agreementState, LoginManager loginManager, LoginChannel channel, boolean cloudOnline) {
        // The checks run in this order: an offline cloud is rejected first, then the null managers
        // fall through to the message at the end, and then a null activity or missing legal
        // documents each stop the attempt before any state changes.
        if (!cloudOnline) {
            errorMessage.setValue("Cloud \u79bb\u7ebf\uff0c\u5f53\u524d\u4ec5\u53ef\u4f7f\u7528\u5c40\u57df\u7f51");
            return;
        }
        if (loginManager != null && sessionManager != null) {
            if (activity == null) {
                errorMessage.setValue("\u5f53\u524d\u9875\u9762\u65e0\u6cd5\u542f\u52a8\u767b\u5f55");
                return;
            }
            if (legalDocuments == null) {
                errorMessage.setValue("\u5f53\u671f\u6cd5\u5f8b\u6587\u6863\u5c1a\u672a\u52a0\u8f7d");
                return;
            }
            // The reset happens before the new attempt's state is written, so stale dialog, QR or
            // job values from an earlier attempt cannot survive into this one.
            resetState(requestCounter, loginManager, loginJob, loginInProgress, pendingChannel, qrDialogVisible,
                    qrImage, qrStatus, sessionState, errorMessage);
            // The id is taken only after the reset. It is passed together with the counter to both
            // the QR lambda and LoginCompletion, so each login attempt carries its own number.
            long requestId = requestCounter.incrementAndGet();
            errorMessage.setValue(null);
            pendingChannel.setValue(channel);
            loginInProgress.setValue(Boolean.TRUE);
            // Only a WECHAT channel that resolves to QR uses the dialog path. Every other channel
            // or type goes through startLogin with a completion.
            LoginType loginType = loginManager.resolveLoginType(channel);
            if (channel == LoginChannel.WECHAT && loginType == LoginType.QR) {
                // WeChat QR login runs as a coroutine whose job is kept so it can be cancelled.
                qrDialogVisible.setValue(Boolean.TRUE);
                loginJob.setValue(RM.F(scope, null, null,
                        new LoginResultLambda(sessionManager, requestCounter, requestId, loginManager, activity,
                        channel, qrImage, qrStatus, scope, sessionState, legalDocuments, agreementState,
                        qrDialogVisible, errorMessage, loginInProgress, pendingChannel, loginJob, null), 3));
                return;
            }
            LoginCompletion completion = new LoginCompletion(sessionManager, requestId, requestCounter, scope,
                    sessionState, legalDocuments, agreementState, qrDialogVisible, qrImage, qrStatus, errorMessage,
                    loginInProgress, pendingChannel, loginJob, 0);
            loginManager.startLogin(activity, channel, null, new SharedLambda(26), completion);
            return;
        }
        // Reached only when loginManager or sessionManager is null.
        errorMessage.setValue("\u5f53\u524d\u6784\u5efa\u672a\u914d\u7f6e PrintDeck Cloud");
    }

    public static final long currentOutlineColor(Ov composer) {
        composer.G(1670589407);
        ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens)).colors;
        composer.r(false);
        return colors.outline;
    }

    public static final void captionText(String text, long color, Ov composer, int changed) {
        composer.G(1222303562);
        ZX0.b(text, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((s11) composer.k(t11.a)).n, composer,
                changed & 0xe, 48, 55290);
        composer.r(false);
    }

    public static final void iconLabelRow(String label, float scale, Id0 modifier, boolean selected, aY icon,
            Ov composer, int changed, int defaults) {
        composer.H(-366720372);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A set bit in `defaults` marks an omitted argument. Its slot is then filled in as
        // unchanged without being compared, and the real default is applied only in the
        // non-skipped branch.
        int modifierDefault = defaults & 4;
        int dirtyModifier;
        Id0 rowModifier;
        if (modifierDefault != 0) {
            dirtyModifier = dirty | 0x180;
            rowModifier = modifier;
        } else {
            rowModifier = modifier;
            dirtyModifier = dirty | (composer.g(modifier) ? 256 : 128);
        }
        int selectedDefault = defaults & 8;
        if (selectedDefault != 0) {
            dirtyModifier |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyModifier |= composer.h(selected) ? 2048 : 1024;
        }
        int dirtyScale = dirtyModifier | 0x6000;
        int iconDefault = defaults & 0x20;
        int dirtyIcon;
        aY rowIcon;
        if (iconDefault != 0) {
            dirtyIcon = dirtyModifier | 0x36000;
            rowIcon = icon;
        } else {
            rowIcon = icon;
            dirtyIcon = dirtyScale | (composer.g(icon) ? 131072 : 65536);
        }
        // Skips only when bit 0 is clear and the label, modifier, selected, icon and slot-4
        // entries all read 2 (unchanged). The mask leaves the scale slot out, so a new scale by
        // itself never defeats the skip.
        if ((0x12483 & dirtyIcon) == 74882 && composer.ag()) {
            composer.A();
        } else {
            Fd0 companion = Fd0.a;
            if (modifierDefault != 0) {
                rowModifier = companion;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            rowIcon = iconDefault != 0 ? null : rowIcon;
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens)).colors;
            // The accent color marks the selected row, and both the icon and the label use this
            // color.
            long color = selected ? colors.accent : colors.mutedText;
            Id0 sizedModifier = androidx.compose.foundation.layout.b.i(
                    androidx.compose.foundation.layout.b.e(rowModifier, 1.0F), 32, 0.0F, 2);
            composer.G(-250783491);
            // The semantics lambda is created only on the first pass and reused after that.
            Object cached = composer.as();
            if (cached == Iv.a) {
                cached = new SharedLambda(16);
                composer.Q(cached);
            }
            BR semanticsBlock = (BR) cached;
            composer.r(false);
            Id0 semanticModifier = eK0.a(sizedModifier, false, semanticsBlock);
            Ti centerVertically = W61.t;
            eF0 measurePolicy = dF0.a(he.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.at);
            Rn0 locals = composer.m();
            Id0 materialized = p00.au(composer, semanticModifier);
            gw factory = Ev.b;
            composer.J();
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }
            zF0.l(measurePolicy, composer, Ev.f);
            zF0.l(locals, composer, Ev.e);
            zF0.e(composer, keyHash, Ev.g);
            zF0.k(composer, Ev.h);
            zF0.l(materialized, composer, Ev.d);
            HX.b(rowIcon == null ? selected ? L5.as() : lb0.y() : rowIcon, null,
                    androidx.compose.foundation.layout.b.n(companion, 20), color, composer, 432, 0);
            TE0.a(composer, androidx.compose.foundation.layout.b.r(companion, 8));
            composer.G(-179515577);
            ZX0.b(label, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((s11) composer.k(t11.a)).k,
                    composer, dirtyIcon & 0xe, 3120, 55290);
            composer.r(false);
            composer.r(true);
        }
        XB0 scope = composer.v();
        if (scope != null) {
            scope.d = new IconLabelRowRestart(label, scale, rowModifier, selected, rowIcon, changed, defaults);
        }
    }

    public static final void agentSetupDialog(boolean busy, BR loadRelease, BR createPrivateInstall,
            BR onLoadingChanged, AR onDismiss, Ov composer, int changed) {
        composer.H(-1400822);
        if (((changed | (composer.h(busy) ? 4 : 2) | (composer.i(loadRelease) ? 32 : 16)
                | (composer.i(createPrivateInstall) ? 256 : 128)) & 0x2493) == 9362 && composer.ag()) {
            composer.A();
        } else {
            composer.G(1057231547);
            // The busy value seen the first time is stored and never refreshed, so initiallyBusy
            // stays fixed even when later calls pass a different `busy`.
            Object cachedBusy = composer.as();
            be empty = Iv.a;
            if (cachedBusy == empty) {
                cachedBusy = busy;
                composer.Q(cachedBusy);
            }
            boolean initiallyBusy = (Boolean) cachedBusy;
            composer.r(false);
            mh0 busyState = gH0.m(busy, composer);
            mh0 loadingCallback = gH0.m(onLoadingChanged, composer);
            composer.G(1057237703);
            Object cachedRequest = composer.as();
            if (cachedRequest == empty) {
                cachedRequest = gH0.h(null);
                composer.Q(cachedRequest);
            }
            mh0 pendingRequest = (mh0) cachedRequest;
            Object cachedManifest = ComposeGroups.nextGroupSlot(1057239541, composer, false);
            if (cachedManifest == empty) {
                cachedManifest = gH0.h(null);
                composer.Q(cachedManifest);
            }
            mh0 manifest = (mh0) cachedManifest;
            Object cachedInstall = ComposeGroups.nextGroupSlot(1057242070, composer, false);
            if (cachedInstall == empty) {
                cachedInstall = gH0.h(null);
                composer.Q(cachedInstall);
            }
            mh0 install = (mh0) cachedInstall;
            Object cachedCommand = ComposeGroups.nextGroupSlot(1057244426, composer, false);
            if (cachedCommand == empty) {
                cachedCommand = gH0.h(null);
                composer.Q(cachedCommand);
            }
            mh0 command = (mh0) cachedCommand;
            Object cachedLoading = ComposeGroups.nextGroupSlot(1057246401, composer, false);
            if (cachedLoading == empty) {
                cachedLoading = gH0.h(Boolean.TRUE);
                composer.Q(cachedLoading);
            }
            mh0 loading = (mh0) cachedLoading;
            Object cachedError = ComposeGroups.nextGroupSlot(1057248042, composer, false);
            if (cachedError == empty) {
                cachedError = gH0.h(null);
                composer.Q(cachedError);
            }
            mh0 error = (mh0) cachedError;
            composer.r(false);
            // The dialog was opened while busy and the busy phase has ended with data already present.
            boolean needsReset;
            // needsReset can be true only if the dialog first appeared while busy. While it holds,
            // the command and release stay hidden.
            if (initiallyBusy && !busy && ((Boolean) loading.getValue() || manifest.getValue() != null)) {
                needsReset = true;
            } else {
                needsReset = false;
            }
            a21 unit = a21.a;
            composer.G(1057256430);
            boolean loadChanged = composer.i(loadRelease) | composer.g(busyState) | composer.i(createPrivateInstall);
            Object cachedLoadEffect = composer.as();
            // The load effect is rebuilt when loadRelease, busyState or createPrivateInstall
            // changes. It is passed with `unit` as its key.
            if (loadChanged || cachedLoadEffect == empty) {
                cachedLoadEffect = new LoadReleaseEffect(loadRelease, initiallyBusy, createPrivateInstall,
                        pendingRequest, busyState, install, manifest, command, error, loading, null);
                composer.Q(cachedLoadEffect);
            }
            FR loadEffect = (FR) cachedLoadEffect;
            composer.r(false);
            r10.l(unit, composer, loadEffect);
            Boolean resetKey = needsReset;
            composer.G(1057298093);
            boolean resetChanged = composer.h(needsReset);
            Object cachedResetEffect = composer.as();
            // Rebuilt whenever needsReset flips, so the reset work is keyed by that boolean
            // through resetKey.
            if (resetChanged || cachedResetEffect == empty) {
                cachedResetEffect = new DialogResetEffect(needsReset, pendingRequest, manifest, install, command,
                        loading, error, null);
                composer.Q(cachedResetEffect);
            }
            FR resetEffect = (FR) cachedResetEffect;
            composer.r(false);
            r10.l(resetKey, composer, resetEffect);
            composer.G(1057306010);
            boolean syncChanged = composer.g(loadingCallback) | composer.h(needsReset);
            Object cachedSync = composer.as();
            if (syncChanged || cachedSync == empty) {
                cachedSync = new LoadingStateLambda(needsReset, loadingCallback, loading, 1);
                composer.Q(cachedSync);
            }
            AR syncLoading = (AR) cachedSync;
            composer.r(false);
            r10.v(syncLoading, composer);
            composer.G(1057308762);
            boolean callbackChanged = composer.g(loadingCallback);
            Object cachedDispose = composer.as();
            if (callbackChanged || cachedDispose == empty) {
                cachedDispose = new StateCallbackLambda(loadingCallback, 11);
                composer.Q(cachedDispose);
            }
            BR disposeEffect = (BR) cachedDispose;
            composer.r(false);
            r10.h(unit, disposeEffect, composer);
            String commandText = (String) command.getValue();
            // The command is shown only after loading has finished, with no error and no reset
            // pending. Otherwise null is passed down.
            String shownCommand = !((Boolean) loading.getValue()).booleanValue() && error.getValue() == null
                    && !needsReset ? commandText : null;
            AgentRelease release = (AgentRelease) install.getValue();
            if (needsReset) {
                release = null;
            }
            String title;
            if (release != null) {
                // The title is the channel label and the version separated by a space. For
                // example, a label "Beta" with version "1.4.0" gives "Beta 1.4.0".
                title = channelLabel(release.channel) + " " + release.version;
            } else {
                title = "Agent \u5b89\u88c5\u547d\u4ee4";
            }
            Ep clipboard = (Ep) composer.k(hw.e);
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens)).colors;
            // The spinner is suppressed during a reset even if loading is still true.
            boolean showLoading = (Boolean) loading.getValue() && !needsReset;
            wt.p(onDismiss, false, 0.0F, 0.0F, 0.0F, 0L,
                    Mo.as(-1526377295, new SetupDialogContent(onDismiss, title, showLoading, colors, shownCommand,
                    clipboard, needsReset, error), composer), composer, 1572870, 62);
        }
        XB0 scope = composer.v();
        if (scope != null) {
            scope.d = new SetupDialogRestart(busy, loadRelease, createPrivateInstall, onLoadingChanged, onDismiss,
                    changed);
        }
    }

    public static final void agentListSection(float screenWidth, List agents, boolean lanScanFinished,
            boolean loadingCloud, boolean isAdmin, String busyAgentId, boolean usingPrivateWorker,
            boolean updatesAvailable, boolean installing, AgentRelease latestRelease, Map updateStatuses,
            Map agentMessages, Map updateAttempts, Map timings, String configPickerAgentId,
            OperationStatus lanDiscoveryStatus, boolean discoveryStopped, BR onAgentClick, AR onOpenConfigPicker,
            BR onAgentUpdate, boolean compactLayout, Id0 modifier, Ov composer, int changed) {
        composer.H(377634431);
        int dirty = changed | (composer.d(screenWidth) ? 4 : 2) | (composer.i(agents) ? 32 : 16);
        dirty |= composer.h(lanScanFinished) ? 256 : 128;
        dirty |= composer.h(loadingCloud) ? 2048 : 1024;
        dirty |= composer.h(isAdmin) ? 16384 : 8192;
        dirty |= composer.g(busyAgentId) ? 131072 : 65536;
        dirty |= composer.h(usingPrivateWorker) ? 1048576 : 524288;
        dirty |= composer.h(updatesAvailable) ? 8388608 : 4194304;
        dirty |= composer.h(installing) ? 67108864 : 33554432;
        dirty |= composer.i(latestRelease) ? 536870912 : 268435456;
        int dirty1 = (composer.i(updateStatuses) ? 4 : 2) | (composer.i(agentMessages) ? 32 : 16)
                | (composer.i(updateAttempts) ? 256 : 128) | (composer.i(timings) ? 2048 : 1024)
                | (composer.g(configPickerAgentId) ? 16384 : 8192) | (composer.g(lanDiscoveryStatus) ? 131072 : 65536)
                | (composer.h(discoveryStopped) ? 1048576 : 524288) | (composer.i(onAgentClick) ? 8388608 : 4194304)
                | (composer.i(onOpenConfigPicker) ? 67108864 : 33554432)
                | (composer.i(onAgentUpdate) ? 536870912 : 268435456);
        int dirty2 = (composer.h(compactLayout) ? 4 : 2) | (composer.g(modifier) ? 32 : 16);
        // Skips only when bit 0 of dirty is clear and every one of the ten slots in dirty and
        // dirty1 reads 2 (unchanged), with the same test on the two slots in dirty2. 306783378 is
        // 0x12492492, which is the 2 code repeated in each slot.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378 && (dirty2 & 0x13) == 18
                && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens);
            ThemeColors colors = tokens.colors;
            WE0 shape = XE0.a(tokens.shapes.card);
            float itemPadding = 12;
            Id0 container = xj.p(lb0.h(modifier, colors.surface, shape), 1, colors.border, shape);
            Db0 boxPolicy = Ij.d(W61.j, false);
            int keyHash = Long.hashCode(composer.at);
            Rn0 locals = composer.m();
            Id0 materialized = p00.au(composer, container);
            gw factory = Ev.b;
            composer.J();
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }
            Qa setMeasurePolicy = Ev.f;
            zF0.l(boxPolicy, composer, setMeasurePolicy);
            Qa setLocals = Ev.e;
            zF0.l(locals, composer, setLocals);
            Qa setKeyHash = Ev.g;
            zF0.e(composer, keyHash, setKeyHash);
            v0 applyKeyHash = Ev.h;
            zF0.k(composer, applyKeyHash);
            Qa setModifier = Ev.d;
            zF0.l(materialized, composer, setModifier);
            boolean noAgents = agents.isEmpty();
            Fd0 companion = Fd0.a;
            if (noAgents) {
                composer.G(-287745166);
                // Horizontal padding is 1.8% of screenWidth. For example, a width of 400 gives
                // 7.2.
                Id0 emptyModifier = df.ak(androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.b.e(companion, 1.0F), DEFAULT_SIZE),
                        0.018F * screenWidth, 0.0F, 2);
                Ti centerVertically = W61.t;
                eF0 rowPolicy = dF0.a(he.d, centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.at);
                Rn0 rowLocals = composer.m();
                Id0 rowModifier = p00.au(composer, emptyModifier);
                composer.J();
                if (composer.as) {
                    composer.l(factory);
                } else {
                    composer.T();
                }
                zF0.l(rowPolicy, composer, setMeasurePolicy);
                zF0.l(rowLocals, composer, setLocals);
                NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                zF0.l(rowModifier, composer, setModifier);
                HX.b(bl0.z(), null, androidx.compose.foundation.layout.b.n(companion, 20), colors.mutedText, composer,
                        432, 0);
                // The gap is 0.8% of screenWidth, which is 3.2 at a width of 400. The text size
                // below is 1.4%, which is 5.6 at the same width.
                TE0.a(composer, androidx.compose.foundation.layout.b.r(companion, 0.008F * screenWidth));
                String message;
                // The empty-list message is chosen by priority: cloud loading first, then a failed
                // LAN discovery, then "still searching" while discovery is neither stopped nor
                // finished, and otherwise the not-found text.
                if (loadingCloud) {
                    message = "\u6b63\u5728\u52a0\u8f7d\u4e91\u7aef Agent";
                } else if (lanDiscoveryStatus == OperationStatus.FAILED) {
                    message = "\u5c40\u57df\u7f51 Agent \u53d1\u73b0\u5931\u8d25";
                } else {
                    message = "\u672a\u53d1\u73b0 Agent";
                    if (!discoveryStopped && !lanScanFinished) {
                        message = "\u6b63\u5728\u67e5\u627e\u5c40\u57df\u7f51 Agent";
                    }
                }
                long fontSize = aF0.r(0.014F * screenWidth, 4294967296L);
                ZX0.b(message, null, colors.mutedText, fontSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 0, 3120, 120818);
                composer.r(true);
                composer.r(false);
            } else {
                be empty = Iv.a;
                // A compact layout draws every row directly in a column. The other layout hands
                // the same inputs to AgentListContent.
                if (compactLayout) {
                    composer.G(-286534523);
                    Id0 columnModifier = androidx.compose.foundation.layout.b.e(companion, 1.0F);
                    ms columnPolicy = ks.a(he.c, W61.v, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.at);
                    Rn0 columnLocals = composer.m();
                    Id0 columnMaterialized = p00.au(composer, columnModifier);
                    composer.J();
                    if (composer.as) {
                        composer.l(factory);
                    } else {
                        composer.T();
                    }
                    zF0.l(columnPolicy, composer, setMeasurePolicy);
                    zF0.l(columnLocals, composer, setLocals);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    zF0.l(columnMaterialized, composer, setModifier);
                    composer.G(1116135166);
                    Iterator iterator = agents.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        AgentSettingsItem item = (AgentSettingsItem) iterator.next();
                        int nextIndex = index + 1;
                        composer.G(1116135414);
                        // Dividers go only between rows, never above the first one.
                        if (index > 0) {
                            h11.z(df.ak(companion, itemPadding, 0.0F, 2), 0.0F, colors.border, composer, 6, 2);
                        }
                        composer.r(false);
                        boolean busy = q00.n(busyAgentId, item.id());
                        AgentUpdateStatus status = AgentUpdates.resolveStatus(
                                (AgentUpdateStatus) updateStatuses.get(item.id()),
                                AgentUpdates.baseStatus(item, latestRelease), latestRelease,
                                (AgentUpdateAttempt) updateAttempts.get(item.id()));
                        String message = (String) agentMessages.get(item.id());
                        TimingRecord timing = (TimingRecord) timings.get(item.id());
                        boolean pickingConfig = q00.n(configPickerAgentId, item.id());
                        // A row offers an update only when the item is updatable, updates exist
                        // and the private worker is in use.
                        boolean canUpdate = item.updatable && updatesAvailable && usingPrivateWorker;
                        composer.G(-1639573947);
                        // Rebuilt when onAgentClick's slot (0x1c00000 in dirty1) reads changed, or
                        // when the item differs.
                        boolean clickChanged = (dirty1 & 0x1c00000) == 8388608 | composer.i(item);
                        Object cachedClick = composer.as();
                        if (clickChanged || cachedClick == empty) {
                            cachedClick = new ItemActionLambda(onAgentClick, item, 0);
                            composer.Q(cachedClick);
                        }
                        AR onClick = (AR) cachedClick;
                        composer.r(false);
                        composer.G(-1639570804);
                        // Rebuilt when onAgentUpdate's slot (0x70000000 in dirty1) reads changed,
                        // or when the item differs.
                        boolean updateChanged = (dirty1 & 0x70000000) == 536870912 | composer.i(item);
                        Object cachedUpdate = composer.as();
                        if (updateChanged || cachedUpdate == empty) {
                            cachedUpdate = new ItemActionLambda(onAgentUpdate, item, 1);
                            composer.Q(cachedUpdate);
                        }
                        AR onUpdate = (AR) cachedUpdate;
                        composer.r(false);
                        // Re-pack this function's changed bits into the row's parameter positions.
                        int shiftedBy6 = dirty >> 6;
                        int shiftedBy3 = dirty >> 3;
                        agentRow(item, screenWidth, isAdmin, busy, usingPrivateWorker, updatesAvailable, loadingCloud,
                                installing, latestRelease, status, message, timing, pickingConfig, canUpdate, onClick,
                                onOpenConfigPicker, onUpdate, composer,
                                shiftedBy6 & 0x70000 | (dirty << 3 & 0x70 | shiftedBy6 & 0x380 | shiftedBy6 & 0xe000)
                                | dirty << 9 & 0x380000 | shiftedBy3 & 0x1c00000 | shiftedBy3 & 0xe000000,
                                dirty1 >> 9 & 0x70000);
                        index = nextIndex;
                    }
                    ComposeGroups.endGroups(composer, false, true, false);
                } else {
                    composer.G(-284775521);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
                    composer.G(-1948847448);
                    // The cached content must be rebuilt whenever any value it captures changes,
                    // whether that is seen from a dirty slot reading 4 or from a direct
                    // comparison. Leaving one out would keep stale data in the list.
                    boolean contentChanged = composer.i(agents) | composer.g(colors) | (dirty & 0xe) == 4
                            | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072
                            | (0x380000 & dirty) == 1048576 | (dirty & 0x1c00000) == 8388608
                            | (dirty & 0x1c00) == 2048 | (dirty & 0xe000000) == 67108864 | composer.i(latestRelease)
                            | composer.i(updateStatuses) | composer.i(updateAttempts) | composer.i(agentMessages)
                            | composer.i(timings) | (dirty1 & 0xe000) == 16384 | (dirty1 & 0x1c00000) == 8388608
                            | (dirty1 & 0xe000000) == 67108864 | (dirty1 & 0x70000000) == 536870912;
                    Object cachedContent = composer.as();
                    if (contentChanged || cachedContent == empty) {
                        AgentListContent content = new AgentListContent(agents, itemPadding, colors, screenWidth,
                                isAdmin, busyAgentId, usingPrivateWorker, updatesAvailable, loadingCloud, installing,
                                latestRelease, updateStatuses, updateAttempts, agentMessages, timings,
                                configPickerAgentId, onAgentClick, onOpenConfigPicker, onAgentUpdate);
                        composer.Q(content);
                        cachedContent = content;
                    }
                    BR listContent = (BR) cachedContent;
                    composer.r(false);
                    q00.f(6, 510, null, null, null, composer, null, listContent, null, fillMaxSize, null, false);
                    composer.r(false);
                }
            }
            composer.r(true);
        }
        XB0 scope = composer.v();
        if (scope != null) {
            scope.d = new AgentListSectionRestart(screenWidth, agents, lanScanFinished, loadingCloud, isAdmin,
                    busyAgentId, usingPrivateWorker, updatesAvailable, installing, latestRelease, updateStatuses,
                    agentMessages, updateAttempts, timings, configPickerAgentId, lanDiscoveryStatus, discoveryStopped,
                    onAgentClick, onOpenConfigPicker, onAgentUpdate, compactLayout, modifier, changed);
        }
    }
}
