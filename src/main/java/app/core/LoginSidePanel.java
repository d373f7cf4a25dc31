/*
 * Renders the login side panel as a five-argument callback whose invoke emits one of two views.
 * When qrVisible holds true, the QR state and three remembered actions go to QrPanel.content.
 * Otherwise invoke builds a weighted column: a compact dialog or a header row, intro text, a
 * preparing, notice or internal-status block, one row per LoginChannel, an optional error box and
 * a footer. The MutableState holders are shared with every action object built here. Each action
 * is stored through composer.Q and rebuilt only when a key check returns true or the stored slot
 * is DefaultLayoutSpec.DEFAULT.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.app.Activity;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.core.iZ;
import app.core.ns;
import app.core.q00;
import app.core.zH;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.text.StringsKt;

/**
 * Every dependency is a final field set once by the constructor, so the managers, activity,
 * document and scope that the actions capture can change only through a new instance.
 */
public final class LoginSidePanel implements PentaFunction {

    /**
     * Passed to every action built here except the notice dismiss action, and used as a remember
     * key for each of them; invoke itself never reads or changes its value.
     */
    public final AtomicLong loginAttempt;
    /**
     * May be null: channel rows then get ChannelStatus.UNAVAILABLE instead of a status from
     * statusOf. It is also a remember key for every login and reset action.
     */
    public final LoginManager loginManager;
    /**
     * A primitive flag, so it is checked as a key through composer.h rather than composer.i, and
     * forwarded to LoginRequestLambda and ChannelSelectLambda.
     */
    public final boolean loginFlag;
    /**
     * When null, every channel row is passed enabled as false, and a configured channel gets the
     * hint 服务不可用 (service unavailable).
     */
    public final CloudSessionManager cloudSessionManager;
    public final Activity activity;
    /**
     * When null, every channel row is disabled and the status slot stays empty. Otherwise its
     * publicationStatus decides whether SessionRenewer.panel appears.
     */
    public final DocumentInfo documentInfo;
    public final CoroutineScope scope;
    /**
     * Read once per call, near the start of invoke, to choose between the QR path and the full
     * channel list.
     */
    public final MutableState qrVisible;
    /**
     * qrImage, qrScanned, loginInProgress, qrExpired and errorMessage feed QrPanel.content on the
     * QR path. loginInProgress also gates the compact dialog, the header refresh button and the
     * channel rows, and errorMessage drives the error box.
     */
    public final MutableState qrImage;
    public final MutableState qrScanned;
    public final MutableState loginInProgress;
    public final MutableState qrExpired;
    public final MutableState errorMessage;
    /**
     * Never read in invoke; it is only handed to the cancel, reset, request and channel-select
     * actions.
     */
    public final MutableState pendingLogin;
    /**
     * Compared by identity with each LoginChannel, so at most one row is passed selected as true.
     */
    public final MutableState selectedChannel;
    /**
     * Given to ResetTask, LoginRequestLambda and ChannelSelectLambda, but not to
     * CancelSocialAuthRef.
     */
    public final MutableState loginResult;
    /**
     * When true, a spinner row takes the slot after the intro text, ahead of any notice.
     */
    public final MutableState preparing;
    /**
     * A non-null value shows a notice row with a dismiss button, unless preparing is true.
     */
    public final MutableState noticeMessage;
    /**
     * Wrapped once in DismissLambda with tag 3 for the notice row's text button.
     */
    public final DismissCallback dismissCallback;

    /**
     * Stores the arguments as given, without checks. loginManager, cloudSessionManager and
     * documentInfo are null-checked where they are used. The MutableState fields whose getValue is
     * called in invoke must not be null.
     */
    public LoginSidePanel(
            AtomicLong loginAttempt,
            LoginManager loginManager,
            boolean loginFlag,
            CloudSessionManager cloudSessionManager,
            Activity activity,
            DocumentInfo documentInfo,
            CoroutineScope scope,
            MutableState qrVisible,
            MutableState qrImage,
            MutableState qrScanned,
            MutableState loginInProgress,
            MutableState qrExpired,
            MutableState errorMessage,
            MutableState pendingLogin,
            MutableState selectedChannel,
            MutableState loginResult,
            MutableState preparing,
            MutableState noticeMessage,
            DismissCallback dismissCallback) {
        this.loginAttempt = loginAttempt;
        this.loginManager = loginManager;
        this.loginFlag = loginFlag;
        this.cloudSessionManager = cloudSessionManager;
        this.activity = activity;
        this.documentInfo = documentInfo;
        this.scope = scope;
        this.qrVisible = qrVisible;
        this.qrImage = qrImage;
        this.qrScanned = qrScanned;
        this.loginInProgress = loginInProgress;
        this.qrExpired = qrExpired;
        this.errorMessage = errorMessage;
        this.pendingLogin = pendingLogin;
        this.selectedChannel = selectedChannel;
        this.loginResult = loginResult;
        this.preparing = preparing;
        this.noticeMessage = noticeMessage;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object widthArg, Object spacingArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        float panelWidth = ((zH) widthArg).g;
        float spacing = ((zH) spacingArg).g;
        UiComposer composerUnused = null;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();

        q00.t(columnScope, "$this$DeckSidePanel");

        int dirty;
        // Builds the change mask for the first three arguments. For each one, if the caller's bits
        // for it are zero, the composer is asked and 4 or 2, 32 or 16, or 256 or 128 is set;
        // otherwise the caller's bits are kept. With changed = 0 and every check false, flags = 2
        // | 16 | 128 = 146.
        if ((changed & 6) == 0) {
            dirty = (composer.g(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(panelWidth) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (composer.d(spacing) ? 256 : 128) : dirty;

        // 0x493 selects bits 1, 2, 16, 128 and 1024, and 1170 requires every one of them except
        // bit 1. Bit 1024 can only come from changed, so the body is skipped only when the caller
        // set it and composer.ag() also returns true. For example, changed = 1024 with every check
        // false gives 1024 | 2 | 16 | 128 = 1170.
        if ((flags & 0x493) == 1170 && composer.ag()) {
            composer.A();
        } else {
            // This group is closed by composer.r(false) on both branches: after QrPanel.content on
            // the QR path, and as the first call of the else branch.
            composer.G(1690864620);
            boolean qrShown = (Boolean) this.qrVisible.getValue();

            if (qrShown) {
                LoginChannel wechat = LoginChannel.WECHAT;
                // These values are read on every pass, so any change to the QR holders reaches
                // QrPanel.content on the next pass.
                byte[] qrCode = (byte[]) this.qrImage.getValue();
                boolean scanned = (Boolean) this.qrScanned.getValue();
                boolean busy = (Boolean) this.loginInProgress.getValue();
                boolean expired = (Boolean) this.qrExpired.getValue();
                String error = (String) this.errorMessage.getValue();

                composer.G(1690880205);
                // The | operator runs both composer.i calls on every pass. A new
                // CancelSocialAuthRef is stored through composer.Q only when either call returns
                // true or composer.as yields DefaultLayoutSpec.DEFAULT; otherwise the stored
                // instance is reused. Only loginAttempt and loginManager are compared; the
                // MutableState holders are captured but not checked.
                boolean cancelKeysChanged = composer.i(this.loginAttempt) | composer.i(this.loginManager);
                Object cancelRemembered = composer.as();
                if (cancelKeysChanged || cancelRemembered == DefaultLayoutSpec.DEFAULT) {
                    cancelRemembered = new CancelSocialAuthRef(
                            this.loginAttempt,
                            this.loginManager,
                            this.pendingLogin,
                            this.loginInProgress,
                            this.selectedChannel,
                            this.qrVisible,
                            this.qrImage,
                            this.qrScanned,
                            this.qrExpired,
                            this.errorMessage);
                    composer.Q(cancelRemembered);
                }
                CancelSocialAuthRef cancelRef = (CancelSocialAuthRef) cancelRemembered;
                composer.r(false);
                Function0 onCancel = (Function0) cancelRef;

                composer.G(1690882040);
                // Same keys and pattern as the cancel action, but this ResetTask also receives
                // loginResult and tag 1. The compact close action and the header refresh action
                // build ResetTask with tags 2 and 3.
                boolean refreshKeysChanged = composer.i(this.loginAttempt) | composer.i(this.loginManager);
                Object refreshRemembered = composer.as();
                if (refreshKeysChanged || refreshRemembered == DefaultLayoutSpec.DEFAULT) {
                    refreshRemembered = new ResetTask(
                            this.loginAttempt,
                            this.loginManager,
                            this.pendingLogin,
                            this.loginInProgress,
                            this.selectedChannel,
                            this.qrVisible,
                            this.qrImage,
                            this.qrScanned,
                            this.qrExpired,
                            this.errorMessage,
                            this.loginResult,
                            1);
                    composer.Q(refreshRemembered);
                }
                Function0 onRefresh = (Function0) refreshRemembered;
                composer.r(false);

                composer.G(1690887106);
                boolean flagChanged = composer.h(this.loginFlag);
                // Seven keys are compared: loginManager, loginFlag through composer.h,
                // cloudSessionManager, activity, documentInfo, loginAttempt and scope. A change to
                // any of them replaces the stored LoginRequestLambda. The | operator keeps every
                // check running, so the number and order of calls are the same on each pass.
                boolean requestKeysChanged = composer.i(this.loginManager)
                        | flagChanged
                        | composer.i(this.cloudSessionManager)
                        | composer.i(this.activity)
                        | composer.i(this.documentInfo)
                        | composer.i(this.loginAttempt)
                        | composer.i(this.scope);
                Object requestRemembered = composer.as();
                if (requestKeysChanged || requestRemembered == DefaultLayoutSpec.DEFAULT) {
                    LoginRequestLambda request = new LoginRequestLambda(
                            this.loginFlag,
                            this.loginManager,
                            this.cloudSessionManager,
                            this.activity,
                            this.documentInfo,
                            this.loginAttempt,
                            this.scope,
                            this.errorMessage,
                            this.pendingLogin,
                            this.loginInProgress,
                            this.selectedChannel,
                            this.qrVisible,
                            this.qrImage,
                            this.qrScanned,
                            this.qrExpired,
                            this.loginResult);
                    composer.Q(request);
                    requestRemembered = request;
                }
                Function0 onRequest = (Function0) requestRemembered;
                composer.r(false);

                // Repacks the mask for QrPanel.content. flags & 0xE keeps the scope bits. Shifting
                // by 21 moves the width bits 0x30 into 0x6000000 and the spacing bits 0x180 into
                // 0x30000000, which the two masks keep, and 0x1B0 is ORed in as a fixed value. For
                // flags = 146 the result is 0x2 | 0x1B0 | 0x2000000 | 0x10000000.
                int shiftedFlags = flags << 21;
                QrPanel.content(
                        columnScope,
                        "登录",
                        qrCode,
                        scanned,
                        busy,
                        expired,
                        error,
                        panelWidth,
                        spacing,
                        onCancel,
                        onRefresh,
                        onRequest,
                        composer,
                        flags & 0xE | 0x1B0 | 0xE000000 & shiftedFlags | shiftedFlags & 0x70000000);

                composer.r(false);
            } else {
                // Closes the group opened before qrVisible was read. The non-QR content then runs
                // under its own group, opened next.
                composer.r(false);
                composer.G(1690891742);

                // When CompactLayoutLocal is true, a ConfirmDialog titled 登录 PrintDeck is emitted.
                // Its action is the ResetTask with tag 2, and its fifth argument is true only
                // while loginInProgress is false. The header row below is emitted only when the
                // same local is false, so a pass shows either this dialog or the header, never
                // both.
                if ((Boolean) composer.k(ComposeComponents.CompactLayoutLocal)) {
                    composer.G(1690893984);
                    boolean attemptChanged = composer.i(this.loginAttempt);
                    boolean closeKeysChanged = composer.i(this.loginManager) | attemptChanged;
                    Object closeRemembered = composer.as();
                    if (closeKeysChanged || closeRemembered == DefaultLayoutSpec.DEFAULT) {
                        ResetTask closeTask = new ResetTask(
                                this.loginAttempt,
                                this.loginManager,
                                this.pendingLogin,
                                this.loginInProgress,
                                this.selectedChannel,
                                this.qrVisible,
                                this.qrImage,
                                this.qrScanned,
                                this.qrExpired,
                                this.errorMessage,
                                this.loginResult,
                                2);
                        composer.Q(closeTask);
                        closeRemembered = closeTask;
                    }
                    Function0 onClose = (Function0) closeRemembered;
                    composer.r(false);

                    // The label 关闭登录面板 reads "close login panel". The two trailing ints are passed
                    // through unchanged.
                    ComposeComponents.ConfirmDialog(
                            "登录 PrintDeck",
                            (ValueProvider) onClose,
                            null,
                            null,
                            !(Boolean) this.loginInProgress.getValue(),
                            "关闭登录面板",
                            composer,
                            196614,
                            12);
                }
                composer.r(false);

                Modifier modifier = Modifier.Companion;
                // The outer column gets weight 1.0F in columnScope, with the boolean from
                // DeckComponents.shapeCache as its fill flag. The result then goes through I4.I
                // together with I4.az(composer).
                Modifier scrollModifier = I4.I(
                        columnScope.weight(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 1.0F,
                                (Boolean) composer.k(DeckComponents.shapeCache)),
                        I4.az(composer),
                        false,
                        14);

                // Outer column
                ColumnMeasurePolicy columnLayout = ColumnPolicies.columnPolicy(
                        Dimens3.columnArrangement,
                        MotionTokens.columnAlignment,
                        composer,
                        0);
                // Each layout node follows one order. The key hash and locals are captured and the
                // modifier is materialized. Then composer.l with the factory is called when
                // composer.as is true, or composer.T otherwise. Finally the measure policy,
                // locals, key hash, attach callback and modifier are applied through the
                // PrinterDefaults setters. Later nodes repeat this order, some through
                // StringUtil.updateKeyHash for the hash and attach steps, and some through
                // PrinterDefaults getter methods.
                int columnKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap columnLocals = composer.m();
                Modifier columnModifier = DecoderLike.materialize(composer, scrollModifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory factory = PrinterDefaults.createNode;
                composer.J();
                if (composer.as) {
                    composer.l(factory);
                } else {
                    composer.T();
                }
                Function2 setMeasurePolicy = PrinterDefaults.setMeasurePolicy;
                ComposeNodes.update(columnLayout, composer, setMeasurePolicy);
                Function2 setLocals = PrinterDefaults.setLocals;
                ComposeNodes.update(columnLocals, composer, setLocals);
                Integer boxedKeyHash = columnKeyHash;
                Function2 setKeyHash = PrinterDefaults.setKeyHash;
                ComposeNodes.updateHash(composer, boxedKeyHash, setKeyHash);
                Function1 onAttach = PrinterDefaults.onAttach;
                ComposeNodes.runInit(composer, onAttach);
                Function2 setModifier = PrinterDefaults.setModifier;
                ComposeNodes.update(columnModifier, composer, setModifier);

                composer.G(1036729164);
                boolean compact = (Boolean) composer.k(ComposeComponents.CompactLayoutLocal);
                // The header appears only in the non-compact layout, and its values scale with
                // panelWidth. At width 400 the badge and icon arguments are 23.2 and 12, the title
                // size is 11.6 and the subtitle size 6.4.
                if (!compact) {
                    // Header row: icon badge, title and refresh button
                    MeasurePolicy headerLayout = BoxPolicies.rowPolicy(
                            Dimens3.rowArrangement,
                            MotionTokens.rowAlignment,
                            composer,
                            48);
                    int headerKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap headerLocals = composer.m();
                    Modifier headerModifier = DecoderLike.materialize(composer, modifier);
                    composer.J();
                    if (composer.as) {
                        composer.l(factory);
                    } else {
                        composer.T();
                    }
                    ComposeNodes.update(headerLayout, composer, setMeasurePolicy);
                    ComposeNodes.update(headerLocals, composer, setLocals);
                    StringUtil.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, onAttach);
                    ComposeNodes.update(headerModifier, composer, setModifier);

                    // The badge background is the accent color at alpha 0.12 in the card shape,
                    // holding an icon tinted with the full accent color.
                    Modifier badgeBackground = FlowBuilder.background(
                            androidx.compose.foundation.layout.b.n(modifier, 0.058F * panelWidth),
                            ColorValue.withAlpha(0.12F, AgentSettingsPanels.accentColor(composer)),
                            AgentSettingsPanels.cardShape(composer));
                    MeasurePolicy badgeLayout = BoxPolicies.boxPolicy(MotionTokens.boxAlignment, false);
                    int badgeKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap badgeLocals = composer.m();
                    Modifier badgeModifier = DecoderLike.materialize(composer, badgeBackground);
                    composer.J();
                    if (composer.as) {
                        composer.l(factory);
                    } else {
                        composer.T();
                    }
                    ComposeNodes.update(badgeLayout, composer, setMeasurePolicy);
                    ComposeNodes.update(badgeLocals, composer, setLocals);
                    StringUtil.updateKeyHash(badgeKeyHash, composer, setKeyHash, composer, onAttach);
                    ComposeNodes.update(badgeModifier, composer, setModifier);
                    ImageVector headerIcon = q00.af();
                    long accentColor = AgentSettingsPanels.accentColor(composer);
                    TintedVectorIcon.TintedVectorIcon(
                            headerIcon,
                            null,
                            androidx.compose.foundation.layout.b.n(modifier, 0.03F * panelWidth),
                            accentColor,
                            composer,
                            48,
                            0);
                    composer.r(true);

                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifier, spacing), composer, 0);

                    // The weight must be greater than zero. The constant 1.0F passes, so iZ.a is
                    // reached only if the value is changed to zero or less.
                    if (!(1.0F > 0.0)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0F with fill true lets the title column take the row width left
                    // between the badge and the refresh button.
                    WeightModifier titleWeight = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy titleLayout = ColumnPolicies.columnPolicy(
                            Dimens3.columnArrangement,
                            MotionTokens.columnAlignment,
                            composer,
                            0);
                    int titleKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap titleLocals = composer.m();
                    Modifier titleModifier = DecoderLike.materialize(composer, titleWeight);
                    composer.J();
                    if (composer.as) {
                        composer.l(factory);
                    } else {
                        composer.T();
                    }
                    ComposeNodes.update(titleLayout, composer, setMeasurePolicy);
                    ComposeNodes.update(titleLocals, composer, setLocals);
                    StringUtil.updateKeyHash(titleKeyHash, composer, setKeyHash, composer, onAttach);
                    ComposeNodes.update(titleModifier, composer, setModifier);
                    AppButton.text(
                            "登录 PrintDeck",
                            null,
                            AgentSettingsPanels.textColor(composer),
                            TextSizes.withType(0.029F * panelWidth, 4294967296L),
                            FontWeight.Companion.getSemiBold(),
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            196614,
                            0,
                            131026);
                    // The subtitle 选择一个已有账号继续 reads "choose an existing account to continue" and
                    // uses the muted color.
                    AppButton.text(
                            "选择一个已有账号继续",
                            null,
                            AgentSettingsPanels.mutedColor(composer),
                            TextSizes.withType(0.016F * panelWidth, 4294967296L),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131058);
                    composer.r(true);

                    // The refresh button is enabled only while loginInProgress is false. Its
                    // action is the ResetTask with tag 3, keyed on loginAttempt and loginManager
                    // like the other reset actions.
                    boolean refreshEnabled = !(Boolean) this.loginInProgress.getValue();
                    Modifier refreshButtonModifier = androidx.compose.foundation.layout.b.n(modifier, 48);

                    composer.G(2043975990);
                    boolean refreshKeysChanged = composer.i(this.loginAttempt) | composer.i(this.loginManager);
                    Object refreshRemembered = composer.as();
                    if (refreshKeysChanged || refreshRemembered == DefaultLayoutSpec.DEFAULT) {
                        refreshRemembered = new ResetTask(
                                this.loginAttempt,
                                this.loginManager,
                                this.pendingLogin,
                                this.loginInProgress,
                                this.selectedChannel,
                                this.qrVisible,
                                this.qrImage,
                                this.qrScanned,
                                this.qrExpired,
                                this.errorMessage,
                                this.loginResult,
                                3);
                        composer.Q(refreshRemembered);
                    }
                    Function0 onRefresh = (Function0) refreshRemembered;
                    composer.r(false);

                    FlowBuilder.iconButton(onRefresh, refreshButtonModifier, refreshEnabled, null,
                            ButtonContents.iconContent, composer, 196656, 24);

                    composer.r(true);
                }
                composer.r(false);

                // The gap above the intro is 1.35 × spacing, so spacing 16 gives 21.6.
                SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, 1.35F * spacing), composer, 0);

                // The intro text says that logging in syncs printer bindings so they can be
                // managed from other devices. Its two size arguments are 0.018 and 0.025 ×
                // panelWidth, which is 7.2 and 10 at width 400.
                AppButton.text(
                        "登录后可同步打印机绑定，并在其他设备上继续管理。",
                        null,
                        AgentSettingsPanels.textColor(composer),
                        TextSizes.withType(panelWidth * 0.018F, 4294967296L),
                        null,
                        null,
                        0L,
                        null,
                        TextSizes.withType(panelWidth * 0.025F, 4294967296L),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        130034);

                SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, spacing), composer, 0);

                // One block fills the slot after the intro, chosen in priority order. preparing
                // comes before a notice, and a notice comes before the documentInfo check. When
                // info is null, or its status check fails, nothing visible is added.
                boolean isPreparing = (Boolean) this.preparing.getValue();
                DocumentInfo info = this.documentInfo;
                if (isPreparing) {
                    composer.G(1036796947);

                    MeasurePolicy preparingLayout = BoxPolicies.rowPolicy(
                            Dimens3.rowArrangement,
                            MotionTokens.rowAlignment,
                            composer,
                            48);
                    int preparingKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap preparingLocals = composer.m();
                    Modifier preparingModifier = DecoderLike.materialize(composer, modifier);
                    composer.J();
                    if (composer.as) {
                        composer.l(factory);
                    } else {
                        composer.T();
                    }
                    ComposeNodes.update(preparingLayout, composer, setMeasurePolicy);
                    ComposeNodes.update(preparingLocals, composer, setLocals);
                    StringUtil.updateKeyHash(preparingKeyHash, composer, setKeyHash, composer, onAttach);
                    ComposeNodes.update(preparingModifier, composer, setModifier);

                    // The preparing row holds a spinner in the accent color, a gap of 0.65 ×
                    // spacing, and the text 正在准备登录 ("preparing login").
                    Modifier spinnerModifier = androidx.compose.foundation.layout.b.n(modifier, 20);
                    ProgressIndicators.spinner(
                            2,
                            0,
                            390,
                            24,
                            AgentSettingsPanels.accentColor(composer),
                            0L,
                            composer,
                            spinnerModifier);

                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifier, spacing * 0.65F), composer, 0);

                    AppButton.text(
                            "正在准备登录",
                            null,
                            AgentSettingsPanels.mutedColor(composer),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131066);

                    composer.r(true);
                    composer.r(false);
                } else {
                    // noticeMessage is read a second time below. The fallback there to an empty
                    // string keeps a null out of AppButton.text if the value changes between the
                    // two reads.
                    if ((String) this.noticeMessage.getValue() != null) {
                        composer.G(1036817059);

                        // The notice background is the error color at alpha 0.1 in the card shape,
                        // padded by spacing through SizeModifiers.all.
                        Modifier noticeBackground = SizeModifiers.all(
                                FlowBuilder.background(
                                        androidx.compose.foundation.layout.b.e(modifier, 1.0F),
                                        ColorValue.withAlpha(0.1F, AgentSettingsPanels.errorColor(composer)),
                                        AgentSettingsPanels.cardShape(composer)),
                                spacing);

                        MeasurePolicy noticeLayout = BoxPolicies.rowPolicy(
                                Dimens3.rowArrangement,
                                MotionTokens.rowAlignment,
                                composer,
                                48);
                        int noticeKeyHash = Long.hashCode(composer.at);
                        CompositionLocalMap noticeLocals = composer.m();
                        Modifier noticeModifier = DecoderLike.materialize(composer, noticeBackground);
                        composer.J();
                        if (composer.as) {
                            composer.l(factory);
                        } else {
                            composer.T();
                        }
                        ComposeNodes.update(noticeLayout, composer, setMeasurePolicy);
                        ComposeNodes.update(noticeLocals, composer, setLocals);
                        StringUtil.updateKeyHash(noticeKeyHash, composer, setKeyHash, composer, onAttach);
                        ComposeNodes.update(noticeModifier, composer, setModifier);

                        TintedVectorIcon.TintedVectorIcon(
                                AlertIcons.alert(),
                                null,
                                null,
                                AgentSettingsPanels.errorColor(composer),
                                composer,
                                48,
                                4);

                        SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifier, spacing * 0.65F), composer, 0);

                        String notice = (String) this.noticeMessage.getValue();
                        if (notice == null) {
                            notice = "";
                        }
                        long noticeColor = AgentSettingsPanels.mutedColor(composer);
                        if (!(1.0F > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        AppButton.text(
                                notice,
                                new WeightModifier(1.0F, true),
                                noticeColor,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                131064);

                        // This action is remembered with no keys. Later passes therefore reuse the
                        // DismissLambda first stored, even if dismissCallback differs in a later
                        // instance.
                        composer.G(2044042551);
                        Object dismissRemembered = composer.as();
                        if (dismissRemembered == DefaultLayoutSpec.DEFAULT) {
                            dismissRemembered = new DismissLambda(this.dismissCallback, 3);
                            composer.Q(dismissRemembered);
                        }
                        Function0 onDismiss = (Function0) dismissRemembered;
                        composer.r(false);

                        AgentChecks.textButton(
                                onDismiss,
                                null,
                                false,
                                AgentSettingsPanels.cardShape(composer),
                                null,
                                null,
                                ButtonContents.textContent,
                                composer,
                                805306374,
                                502);

                        composer.r(true);
                        composer.r(false);
                    } else if (info != null) {
                        composer.G(2077415529);
                        composer.G(1036844709);
                        // SessionRenewer.panel and its spacer are added only when q00.n returns
                        // true for publicationStatus and "internal". flags >> 3 & 0xE moves the
                        // width bits 16 and 32 to 2 and 4, so flags 146 gives 2.
                        if (q00.n(info.publicationStatus, "internal")) {
                            SessionRenewer.panel(panelWidth, null, composer, flags >> 3 & 0xE);
                            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, spacing * 0.65F), composer, 0);
                        }
                        composer.r(false);
                        composer.r(false);
                    } else {
                        // This empty group keeps the group structure balanced when neither a
                        // notice nor documentInfo is present.
                        composer.G(2078477992);
                        composer.r(false);
                    }
                }

                SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, spacing), composer, 0);

                long sectionColor = AgentSettingsPanels.mutedColor(composer);
                // The caption size is 0.014 × panelWidth, which is 5.6 at width 400. It is reused
                // for the footer text.
                float captionSize = 0.014F * panelWidth;
                AppButton.text(
                        "登录方式",
                        null,
                        sectionColor,
                        TextSizes.withType(captionSize, 4294967296L),
                        FontWeight.Companion.getMedium(),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        196614,
                        0,
                        131026);

                // The section label 登录方式 ("login method") uses medium weight and sits 0.6 ×
                // spacing above the first channel row.
                SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, 0.6F * spacing), composer, 0);

                composer.G(1036891450);
                // Emits one row per LoginChannel.entries, in declaration order. Only ordinals 0
                // and 1 are handled; any further entry throws RetryException(0) while rendering.
                for (LoginChannel channel : (Iterable<LoginChannel>) LoginChannel.entries) {
                    int ordinal = channel.ordinal();
                    int configured;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new RetryException(0);
                        }
                        // configured is 0 when StringsKt.isBlank returns true for the channel's string, and 1
                        // otherwise.
                        if (StringsKt.isBlank("APP_ID_PLACEHOLDER")) {
                            configured = 0;
                        } else {
                            configured = 1;
                        }
                    } else if (StringsKt.isBlank("")) {
                        configured = 0;
                    } else {
                        configured = 1;
                    }

                    // A null loginManager makes the status UNAVAILABLE, and qrOnly below is true
                    // only when the status is ChannelStatus.QR.
                    ChannelStatus status = this.loginManager != null
                            ? this.loginManager.statusOf(channel)
                            : ChannelStatus.UNAVAILABLE;
                    CloudSessionManager sessionManager = this.cloudSessionManager;
                    boolean enabled;
                    // A row is enabled only when its channel is configured, cloudSessionManager
                    // and documentInfo are non-null, and no login is in progress; if any one of
                    // these fails, enabled is false.
                    if (configured != 0 && sessionManager != null && info != null
                            && !(Boolean) this.loginInProgress.getValue()) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                    boolean qrOnly = status == ChannelStatus.QR;
                    boolean selected;
                    String hint;

                    // The hint is 未配置 ("not configured") for an unconfigured channel, otherwise
                    // 服务不可用 when sessionManager is null, otherwise null. selected is set true on
                    // every branch and cleared just below, so it ends up true only for the channel
                    // equal to selectedChannel.
                    if (configured == 0) {
                        hint = "未配置";
                        selected = true;
                    } else if (sessionManager != null) {
                        selected = true;
                        hint = null;
                    } else {
                        hint = "服务不可用";
                        selected = true;
                    }

                    if ((LoginChannel) this.selectedChannel.getValue() != channel) {
                        selected = false;
                    }

                    composer.G(2044128339);
                    boolean flag = this.loginFlag;
                    // Eight keys decide whether the stored ChannelSelectLambda is replaced:
                    // loginFlag, loginManager, sessionManager, activity, info, loginAttempt,
                    // scope, and the channel itself through composer.g. The channel is also passed
                    // into the lambda.
                    boolean keysChanged = composer.h(flag) | composer.i(this.loginManager) | composer.i(sessionManager);
                    Activity currentActivity = this.activity;
                    keysChanged = keysChanged | composer.i(currentActivity) | composer.i(info)
                            | composer.i(this.loginAttempt);
                    CoroutineScope currentScope = this.scope;
                    keysChanged = keysChanged | composer.i(currentScope) | composer.g(channel);
                    Object selectRemembered = composer.as();
                    if (keysChanged || selectRemembered == DefaultLayoutSpec.DEFAULT) {
                        ChannelSelectLambda select = new ChannelSelectLambda(
                                currentActivity,
                                this.loginAttempt,
                                info,
                                sessionManager,
                                currentScope,
                                this.errorMessage,
                                this.pendingLogin,
                                this.loginInProgress,
                                this.selectedChannel,
                                this.qrVisible,
                                this.qrImage,
                                this.qrScanned,
                                this.qrExpired,
                                this.loginResult,
                                this.loginManager,
                                channel,
                                flag);
                        composer.Q(select);
                        selectRemembered = select;
                    }
                    Function0 onSelect = (Function0) selectRemembered;
                    composer.u();
                    // flags << 12 & 0x70000 moves the width bits 16 and 32 to 0x10000 and 0x20000,
                    // so flags 146 gives 0x10000.
                    AgentSettingsPanels.channelRow(
                            channel,
                            qrOnly,
                            hint,
                            enabled,
                            selected,
                            panelWidth,
                            onSelect,
                            composer,
                            flags << 12 & 0x70000);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, spacing * 0.65F), composer, 0);
                }
                composer.u();

                String error = (String) this.errorMessage.getValue();
                composer.G(1036929056);
                // The error box depends only on errorMessage being non-null, so it can appear
                // alongside the notice or preparing block. Its title is 登录未完成 ("login not
                // completed"), placed above the error text.
                if (error != null) {
                    Modifier errorBackground = SizeModifiers.all(
                            FlowBuilder.background(
                                    androidx.compose.foundation.layout.b.f(modifier),
                                    ColorValue.withAlpha(0.1F, AgentSettingsPanels.errorColor(composer)),
                                    AgentSettingsPanels.cardShape(composer)),
                            spacing);

                    composer.G(2044142626);
                    // Remembered with no keys, so one SharedConfig(20) instance is reused on every
                    // pass and applied to the background through ModifierUtils.withBlock.
                    Object configRemembered = composer.as();
                    if (configRemembered == DefaultLayoutSpec.DEFAULT) {
                        configRemembered = new SharedConfig(20);
                        composer.Q(configRemembered);
                    }
                    Callback configBlock = (Callback) configRemembered;
                    composer.u();
                    Modifier errorBox = ModifierUtils.withBlock(errorBackground, configBlock);

                    MeasurePolicy errorLayout = BoxPolicies.rowPolicy(
                            Dimens3.rowArrangement,
                            MotionTokens.rowAlignment,
                            composer,
                            48);
                    int errorKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap errorLocals = composer.ab();
                    Modifier errorModifier = DecoderLike.materialize(composer, errorBox);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory errorFactory = PrinterDefaults.nodeFactory();
                    composer.J();
                    if (composer.af()) {
                        composer.l(errorFactory);
                    } else {
                        composer.T();
                    }
                    ComposeNodes.update(errorLayout, composer, PrinterDefaults.measurePolicySetter());
                    ComposeNodes.update(errorLocals, composer, PrinterDefaults.localsSetter());
                    ComposeNodes.updateHash(composer, errorKeyHash, PrinterDefaults.keyHashSetter());
                    ComposeNodes.runInit(composer, PrinterDefaults.attachCallback());
                    ComposeNodes.update(errorModifier, composer, PrinterDefaults.modifierSetter());

                    TintedVectorIcon.TintedVectorIcon(
                            AlertIcons.alert(),
                            null,
                            null,
                            AgentSettingsPanels.errorColor(composer),
                            composer,
                            48,
                            4);

                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifier, spacing * 0.7F), composer, 0);

                    if (!(1.0F > 0.0)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0F with fill true lets the text column take the width left after
                    // the icon and its 0.7 × spacing gap.
                    WeightModifier errorTextWeight = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy errorTextLayout = ColumnPolicies.columnPolicy(
                            Dimens3.columnArrangement,
                            MotionTokens.columnAlignment,
                            composer,
                            0);
                    int errorTextKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap errorTextLocals = composer.ab();
                    Modifier errorTextModifier = DecoderLike.materialize(composer, errorTextWeight);
                    NodeFactory errorTextFactory = PrinterDefaults.nodeFactory();
                    composer.J();
                    if (composer.af()) {
                        composer.l(errorTextFactory);
                    } else {
                        composer.T();
                    }
                    ComposeNodes.update(errorTextLayout, composer, PrinterDefaults.measurePolicySetter());
                    ComposeNodes.update(errorTextLocals, composer, PrinterDefaults.localsSetter());
                    ComposeNodes.updateHash(composer, errorTextKeyHash, PrinterDefaults.keyHashSetter());
                    ComposeNodes.runInit(composer, PrinterDefaults.attachCallback());
                    ComposeNodes.update(errorTextModifier, composer, PrinterDefaults.modifierSetter());

                    AppButton.text(
                            "登录未完成",
                            null,
                            AgentSettingsPanels.textColor(composer),
                            0L,
                            FontWeight.Companion.getMedium(),
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            196614,
                            0,
                            131034);

                    // The error text uses the hint color at size 0.015 × panelWidth, which is 6 at
                    // width 400.
                    AppButton.text(
                            error,
                            null,
                            AgentSettingsPanels.hintColor(composer),
                            TextSizes.sp(0.015F * panelWidth),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131058);

                    composer.t();
                    composer.t();
                }
                composer.u();

                SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifier, spacing), composer, 0);

                // Footer row
                MeasurePolicy footerLayout = BoxPolicies.rowPolicy(
                        Dimens3.rowArrangement,
                        MotionTokens.rowAlignment,
                        composer,
                        48);
                int footerKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap footerLocals = composer.ab();
                Modifier footerModifier = DecoderLike.materialize(composer, modifier);
                ComposeUiNode.Companion.getClass();
                NodeFactory footerFactory = PrinterDefaults.nodeFactory();
                composer.J();
                if (composer.af()) {
                    composer.l(footerFactory);
                } else {
                    composer.T();
                }
                ComposeNodes.update(footerLayout, composer, PrinterDefaults.measurePolicySetter());
                ComposeNodes.update(footerLocals, composer, PrinterDefaults.localsSetter());
                ComposeNodes.updateHash(composer, footerKeyHash, PrinterDefaults.keyHashSetter());
                ComposeNodes.runInit(composer, PrinterDefaults.attachCallback());
                ComposeNodes.update(footerModifier, composer, PrinterDefaults.modifierSetter());

                // The footer holds an icon whose argument is 0.021 × panelWidth, a gap of 0.55 ×
                // spacing, and a caption-sized note saying that authorization is done through the
                // official client or by scanning a code.
                ImageVector footerIcon = PrintDeckUtils.footerIcon();
                long footerColor = AgentSettingsPanels.hintColor(composer);
                TintedVectorIcon.TintedVectorIcon(
                        footerIcon,
                        null,
                        androidx.compose.foundation.layout.b.n(modifier, panelWidth * 0.021F),
                        footerColor,
                        composer,
                        48,
                        0);

                SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifier, spacing * 0.55F), composer, 0);

                AppButton.text(
                        "授权由官方客户端或扫码完成",
                        null,
                        AgentSettingsPanels.hintColor(composer),
                        TextSizes.sp(captionSize),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131058);

                composer.t();
                composer.t();
            }
        }

        // Unit.INSTANCE is returned on every path, including the skipped one.
        return Unit.INSTANCE;
    }
}
