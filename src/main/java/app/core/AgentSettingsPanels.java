/*
 * Builds the agent, cloud and account parts of a settings screen as static Compose functions,
 * along with the login starter, theme token getters and the small MutableState readers they use.
 * Most composables work the same way: they pack per-parameter change bits, skip when every tested
 * slot reports unchanged, and otherwise read theme tokens and emit nodes or hand lambdas to
 * SettingsSectionsKt. Each then registers a restart block holding the same arguments.
 * renderAgentSettings feeds agentListSection, which draws one renderAgentStatus row per agent, and
 * those functions, like renderAgentActions, draw their buttons through renderThemedCard, so change
 * bits are re-packed at each hop. startCloudLogin must run resetState before it takes a new
 * request id, because resetState cancels the stored job and clears the shared holders that the
 * login handlers also receive.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.foundation.shape.CornerBasedShape;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;
import android.app.Activity;
import android.content.Context;
import androidx.compose.ui.Modifier;
import com.evdavia.R;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Job;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Base for the status row of one agent. The class is abstract and every member is static, so it is
 * never instantiated.
 * The theme getters, channel and mode labels that the panels and their callers name
 * AgentSettingsPanels.getDefaultColor, themeModeLabel, ... stand in x.UiUtils, the other part of
 * the same merged statics: they are inherited from it.
 */
public abstract class AgentSettingsPanels extends x.UiUtils {

    /**
     * Validates preconditions in a fixed order, then starts one of two login paths. Each failed
     * check writes a message to errorMessage and returns before resetState runs, so a rejected
     * attempt leaves the previous job, dialog flag and pending channel as they were. When all
     * checks pass, the request id is taken after resetState has already bumped the counter once. A
     * counter at 5 becomes 6 inside resetState and 7 here, so requestId is 7. The same counter and
     * requestId go into whichever result handler is built.
     */
    public static final void startCloudLogin(Activity activity, AtomicLong requestCounter, DocumentInfo legalDocuments,
            CloudSessionManager sessionManager, CoroutineScope scope, MutableState errorMessage, MutableState loginJob, MutableState loginInProgress,
            MutableState pendingChannel, MutableState qrDialogVisible, MutableState qrImage, MutableState qrStatus, MutableState sessionState,
            MutableState agreementState, LoginManager loginManager, LoginChannel channel, boolean cloudOnline) {
        // Checked before the manager checks, so with cloudOnline false the offline message wins
        // even when loginManager or sessionManager is null.
        if (!cloudOnline) {
            errorMessage.setValue("Cloud \u79bb\u7ebf\uff0c\u5f53\u524d\u4ec5\u53ef\u4f7f\u7528\u5c40\u57df\u7f51");
            return;
        }
        // Both managers are needed. If either is null, none of the nested checks run and control
        // drops to the final message after this block.
        if (loginManager != null && sessionManager != null) {
            // An activity is required on both paths, since startLogin and the QR lambda each
            // receive it.
            if (activity == null) {
                errorMessage.setValue("\u5f53\u524d\u9875\u9762\u65e0\u6cd5\u542f\u52a8\u767b\u5f55");
                return;
            }
            // The legal documents go to both result handlers, so a null here stops the attempt
            // before any state is reset.
            if (legalDocuments == null) {
                errorMessage.setValue("\u5f53\u671f\u6cd5\u5f8b\u6587\u6863\u5c1a\u672a\u52a0\u8f7d");
                return;
            }
            // The argument order differs from resetState's parameter names. pendingChannel lands
            // in loginChallenge, qrDialogVisible in loginWaiting, qrImage in loginLink, qrStatus
            // in loginPolling, sessionState in loginConfirming and errorMessage in loginMessage.
            // Keep the order in step if either signature changes.
            resetState(requestCounter, loginManager, loginJob, loginInProgress, pendingChannel, qrDialogVisible,
                    qrImage, qrStatus, sessionState, errorMessage);
            long requestId = requestCounter.incrementAndGet();
            errorMessage.setValue(null);
            // pendingChannel and loginInProgress are set after resetState cleared them, so they
            // describe the new attempt and not the cancelled one.
            pendingChannel.setValue(channel);
            loginInProgress.setValue(Boolean.TRUE);
            // The resolved type picks the path: only the pair of the WECHAT channel and the QR
            // type uses the job-based branch.
            ChannelStatus loginType = loginManager.resolveLoginType(channel);
            // Any other channel, or WECHAT with a non-QR type, falls through to startLogin below.
            if (channel == LoginChannel.WECHAT && loginType == ChannelStatus.QR) {
                // WeChat QR login runs as a coroutine whose job is kept so it can be cancelled.
                qrDialogVisible.setValue(Boolean.TRUE);
                // The dialog flag is raised before the lambda is handed over. Whatever RM.F
                // returns is stored in loginJob, which resetState later reads as a Job and
                // cancels. The lambda also receives loginJob itself, together with every holder it
                // may update.
                loginJob.setValue(RM.F(scope, null, null,
                        new LoginResultLambda(sessionManager, requestCounter, requestId, loginManager, activity,
                        channel, qrImage, qrStatus, scope, sessionState, legalDocuments, agreementState,
                        qrDialogVisible, errorMessage, loginInProgress, pendingChannel, loginJob, null), 3));
                return;
            }
            // The non-QR path hands its results to a LoginCompletion holding requestId, the
            // counter and the same state holders as the QR lambda, but not the activity, the
            // channel or the login manager.
            LoginCompletion completion = new LoginCompletion(sessionManager, requestId, requestCounter, scope,
                    sessionState, legalDocuments, agreementState, qrDialogVisible, qrImage, qrStatus, errorMessage,
                    loginInProgress, pendingChannel, loginJob, 0);
            // This path stores nothing in loginJob itself; loginJob is still handed to
            // LoginCompletion.
            loginManager.startLogin(activity, channel, null, new SharedLambda(26), completion);
            return;
        }
        // Reached only when loginManager or sessionManager is null.
        errorMessage.setValue("\u5f53\u524d\u6784\u5efa\u672a\u914d\u7f6e PrintDeck Cloud");
    }

	/**
	 * Returns every login holder to idle. The counter is bumped first. Then any running job is
	 * cancelled and dropped, then the coordinator is reset when present, and finally the flags are
	 * set to false and the challenge, link and message to null. Flags receive boxed Boolean
	 * values, so later Boolean reads of these holders unbox without meeting a null. With no job
	 * and a null coordinator, it only increments the counter and writes the eight holders.
	 */
	public static final void resetState(AtomicLong loginGeneration, LoginManager loginCoordinator,
			MutableState loginJob, MutableState loginBusy, MutableState loginChallenge,
			MutableState loginWaiting, MutableState loginLink, MutableState loginPolling,
			MutableState loginConfirming, MutableState loginMessage) {
		// The counter is incremented before the cancel, so it already differs from any id captured
		// by the old request by the time that request's job is cancelled.
		loginGeneration.incrementAndGet();
		Job job = (Job) loginJob.getValue();
		// loginJob is null when no QR login was started or after a previous reset. cancel(null)
		// passes no cause.
		if (job != null) {
			job.cancel(null);
		}
		loginJob.setValue(null);
		// A null coordinator is allowed here. startCloudLogin, by contrast, calls resetState only
		// inside its branch where loginManager is non-null.
		if (loginCoordinator != null) {
			loginCoordinator.reset();
		}
		loginBusy.setValue(Boolean.FALSE);
		loginChallenge.setValue(null);
		// One boxed FALSE serves both the waiting and the polling holders. Boolean.FALSE is a
		// cached constant, so this allocates nothing.
		Boolean no = Boolean.FALSE;
		loginWaiting.setValue(no);
		loginLink.setValue(null);
		loginPolling.setValue(no);
		// setFlag autoboxes false to the same constant, so loginConfirming gets the same value as
		// the other flags.
		setFlag(loginConfirming, false);
		loginMessage.setValue(null);
	}

	/**
	 * Autoboxes value before storing it. The Boolean readers below cast back with (Boolean) and
	 * unbox what this writes.
	 */
	public static final void setFlag(MutableState state, boolean value) {
		state.setValue(value);
	}

	/** The flag setter under the name ResetOrInvokeTask calls (the agent auto-update "done" flag): the same as setFlag. */
	public static final void setAutoUpdateFlag(MutableState state, boolean value) {
		setFlag(state, value);
	}

	// The login side panel's colours and card shape (LoginSidePanel reads them through the composer): the
	// theme's workbench colours, read as currentOutlineColor reads its colour.
	public static final long accentColor(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.accent;
	}

	public static final long textColor(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.textPrimary;
	}

	public static final long mutedColor(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.textSecondary;
	}

	public static final long hintColor(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.textMuted;
	}

	public static final long errorColor(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.danger;
	}

	public static final androidx.compose.ui.graphics.Shape cardShape(UiComposer composer) {
		return CornerSizes.rounded(((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).shapes.medium);
	}

	// The agent unbind and restore dialogs' panel and button colours and shapes (PrinterDialogContent kinds 2 and 4),
	// read from the theme's workbench tokens as above.
	public static final long panelBackground(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.panelBackground;
	}

	public static final long panelBorder(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.panelBorder;
	}

	public static final long neutralContainer(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.surfaceVariant;
	}

	public static final long accentContainer(UiComposer composer) {
		// Returns colors.accent, the same field accentColor reads, so both follow one theme token.
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.accent;
	}

	public static final long onAccent(UiComposer composer) {
		return ((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).colors.onAccent;
	}

	/**
	 * panelShape uses the large corner token; buttonShape and cardShape both use the medium one.
	 */
	public static final androidx.compose.foundation.shape.RoundedCornerShape panelShape(UiComposer composer) {
		return CornerSizes.rounded(((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).shapes.large);
	}

	public static final androidx.compose.foundation.shape.RoundedCornerShape buttonShape(UiComposer composer) {
		return CornerSizes.rounded(((DeckWorkbenchTokens) composer.k(ThemeLocal.tokens)).shapes.medium);
	}

	/** A sign-in channel's row in the login side panel (LoginPanelViews.LoginChannelRow). */
	public static final void channelRow(LoginChannel channel, boolean qrOnly, String hint, boolean enabled,
			boolean selected, float panelWidth, kotlin.jvm.functions.Function0 onSelect, UiComposer composer, int changed) {
		// Arguments and changed are passed straight through in the same order, so each change-bit
		// slot keeps its position.
		LoginPanelViews.LoginChannelRow(channel, qrOnly, hint, enabled, selected, panelWidth, onSelect, composer, changed);
	}

    /**
     * A minute-precision pattern with no seconds and no zone text. renderAgentStatus uses it for
     * the backup time after converting epoch millis to the system default zone.
     */
    public static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Casts and unboxes the held value. A holder containing null throws NullPointerException on
     * unboxing, and one holding another type throws ClassCastException, so the Boolean readers in
     * this group assume the state was seeded with a Boolean.
     */
    public static final boolean readBoolean(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Unlike the Boolean readers, reference casts like this one pass null through, so callers must
     * handle a null item themselves.
     */
    public static final AgentSettingsItem readAgentItem(MutableState state) {
        return (AgentSettingsItem) state.getValue();
    }

    /**
     * Returns the Map as held, with no copy and no element type checks.
     */
    public static final Map readMap(MutableState state) {
        return (Map) state.getValue();
    }

    public static final AgentSettingsItem readAgentItemState(MutableState state) {
        return (AgentSettingsItem) state.getValue();
    }

    public static final String readString(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Same pattern as TIME_FORMATTER. updateRow formats the offline licence end with this one.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Reads the primitive int directly, avoiding the boxing that a MutableState of Integer would
     * need.
     */
    public static final int intStateValue(IntState state) {
        return state.getIntValue();
    }

    public static final boolean booleanStateValue(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean flagStateValue(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final String textStateValue(MutableState state) {
        return (String) state.getValue();
    }

    public static final boolean toggleStateValue(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final String labelStateValue(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Stores value autoboxed to Boolean.TRUE or Boolean.FALSE, which is what the Boolean readers
     * expect to unbox.
     */
    public static final void setBooleanState(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final void setFlagState(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final boolean switchStateValue(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean optionStateValue(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * agentListSection uses it as the height of the empty-list message row.
     */
    public static final float DEFAULT_SIZE = Dimens.DEFAULT_SIZE;

    /**
     * Unlike the token getters above, this reads from ThemeLocal.LocalTokens, and it brackets the
     * read with composer.G and composer.r. Only the outline colour, a long, is returned.
     */
    public static final long currentOutlineColor(UiComposer composer) {
        composer.G(1670589407);
        ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens)).colors;
        composer.r(false);
        return colors.outline;
    }

	/**
	 * Each of these visibility readers unboxes like readBoolean, so a dialog or sheet flag must
	 * hold a Boolean before it is read.
	 */
	public static final boolean isDialogShown(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean isSheetShown(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean isSelectorShown(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean isPromptShown(MutableState state) {
		return (Boolean) state.getValue();
	}

    /**
     * Renders the theme row, whose second text is themeModeLabel(mode). Only mode gets a slot
     * here. onShowThemeSelector contributes no bits of its own, so its slot comes from changed as
     * received. The restart block reuses that incoming changed, not the bits computed in this
     * pass.
     */
    public static final void themeModeRow(ThemeMode mode, ValueProvider onShowThemeSelector, UiComposer composer,
            int changed) {
        composer.startRestartGroup(733220384);
        // 0x13 keeps bits 0, 1 and 4. Equality with 18 needs three things: bit 1 set (mode
        // reported 2, unchanged, rather than 4), bit 4 set (the selector slot marked unchanged by
        // the caller), and bit 0 clear. A skipping composer is also required. With mode's slot
        // empty in changed, a changed mode yields 4, leaves bit 1 clear and runs the body.
        if (((changed | (composer.changed(mode) ? 4 : 2)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.CURRENT_THEME)).colors;
            String modeLabel = themeModeLabel(mode);
            Modifier testTag = Controls.testTag(Modifier.Companion, "settings-theme-mode");
            // The mode label goes in as the second argument and onShowThemeSelector as the row
            // callback. The icon and trailing content are lambdas over the theme colours, each
            // wrapped by NodeViews.rememberRetainedHandle under its own key.
            SettingsSectionsKt.SettingItem("\u4e3b\u9898", modeLabel,
                    NodeViews.rememberRetainedHandle(-682572391, new ContentLambda(colors, 0), composer), testTag, false,
                    "\u9009\u62e9\u4e3b\u9898\u6a21\u5f0f", onShowThemeSelector, 0L, 0L, 0.0F,
                    NodeViews.rememberRetainedHandle(633186444, new ContentLambdaB(colors, 10), composer), composer,
                    1772934, 912);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block holds mode, the callback and the incoming changed, so a restart re-enters
            // with the caller's bits.
            scope.block = new DispatchLambda(mode, onShowThemeSelector, changed, 22);
        }
    }

    /**
     * Shows the mode picker as a dialog. A slot is filled only when the caller left it
     * undetermined, meaning its two low bits in i are zero; otherwise the caller's bits stand.
     */
    public static final void showModeSelector(app.core.ThemeMode selectedMode, ValueProvider onDismiss, Callback onSelect, UiComposer g, int i) {
        g.startRestartGroup(-861212744);
        int i2;
        // (i & 6) == 0 means mode's slot is empty. 4 or 2 then records changed or unchanged, and i
        // is ORed in.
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
        // 147 masks bits 0, 1, 4 and 7, and 146 means all three arguments are unchanged and
        // nothing is forced. The body runs unless that holds and the composer is skipping, which
        // is the inverted form of the test in themeModeRow.
        if ((i2 & 147) != 146 || !g.skipping()) {
            // Shifting i2 right by 3 and masking with 14 moves onDismiss's slot from bits 4-6 down
            // to bits 1-3, the dialog's first parameter, before the constant flags are ORed in.
            // For example, a changed onDismiss puts 32 in i2, which becomes 4.
            DeckComponents.dialog(onDismiss, false, false, true, CommonUtilsKt.rememberRetainedHandle(1645244511, new DialogContent2(onDismiss, selectedMode, onSelect, 1), g), g, (i2 >> 3) & 14 | 27648, 6);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            // The restart block keeps i, the caller's bits, so the next pass fills each slot the
            // same way.
            scope.block = new ModeSelectorRestart(selectedMode, onDismiss, onSelect, i, 17);
        }
    }

    /**
     * Renders the account row. Text, accent colour, enablement and action all follow from account,
     * passwordChanging and passwordChangeMessage. The click goes to onLogin when account is null
     * and to onOpenAccount otherwise. For example, account null, passwordChanging false and
     * message null give the sign-in subtitle, the sign-in action label, onLogin and the accent
     * colour.
     */
    public static final void accountRow(CloudAccount account, CloudSessionManager profileManager, boolean cloudConfigured,
            ValueProvider onOpenAccount, ValueProvider onLogin, boolean passwordChanging,
            String passwordChangeMessage, UiComposer composer, int changed) {
        ValueProvider openAccount = onOpenAccount;
        String message = passwordChangeMessage;
        Intrinsics.checkNotNullParameter(onOpenAccount, "onOpenAccount");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        // The skip test covers bit 0 and bits 1, 4, 7, 10, 13, 16, 19 and 22. Bits 7 and 16 are
        // never set by this method, so those slots must arrive marked unchanged in changed.
        // onLogin is not compared by instance at all, so swapping only that callback does not
        // rerun the body.
        composer.startRestartGroup(-784096658);
        // Skip recomposition when no argument changed.
        if (((changed | (composer.changedInstance(account) ? 4 : 2) | (composer.changedInstance(profileManager) ? 32 : 16)
                | (composer.changed(cloudConfigured) ? 2048 : 1024) | (composer.changedInstance(onOpenAccount) ? 16384 : 8192)
                | (composer.changed(passwordChanging) ? 1048576 : 524288)
                | (composer.changed(passwordChangeMessage) ? 8388608 : 4194304)) & 0x492493) == 4793490
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.CURRENT_THEME);
            ThemeColors colors = theme.colors;
            androidx.compose.ui.graphics.Shape primaryText = CornerShapes.rounded(theme.shapes.corner);
            // A null account shows the fixed title string instead of a display name.
            String title = account != null ? account.displayName : "ForgeBay Cloud";
            // passwordChanging wins first, then a non-null passwordChangeMessage, then a subtitle
            // chosen by whether account is null.
            String subtitle = passwordChanging ? "\u6b63\u5728\u6062\u590d\u767b\u5f55"
                    : passwordChangeMessage == null
                    ? account == null ? "\u767b\u5f55\u5e76\u5f00\u901a Cloud \u540e\u53ef\u7528\u514d\u8d39 AI \u8bca\u65ad"
                    : "\u8d26\u6237\u8d44\u6599\u4e0e\u5b89\u5168" : message;
            // Signed-in rows use the success colour and signed-out rows the accent colour.
            long accentColor = account != null ? colors.success : colors.accent;
            float buttonWidth = 40;
            // The row is disabled when cloud is not configured or while passwordChanging is true,
            // whatever the account state.
            boolean enabled = cloudConfigured && !passwordChanging;
            // While passwordChanging is true, the action shows the same text as the subtitle.
            String action = !passwordChanging
                    ? account == null ? "\u767b\u5f55 ForgeBay" : "\u6253\u5f00\u8d26\u6237\u4e0e\u5b89\u5168"
                    : "\u6b63\u5728\u6062\u590d\u767b\u5f55";
            // openAccount is the local copy of onOpenAccount; both names refer to the same
            // callback.
            ValueProvider accountRowAction = account == null ? onLogin : openAccount;
            Modifier tagged = Base.testTag(Modifier.Companion, "settings-workbench-row-account-profile");
            SettingsSectionsKt.SettingItem(title, subtitle,
                    NodeViews.rememberRetainedHandle(1563123879,
                            new AccountHeaderContent(account, profileManager, colors, primaryText, 2), composer),
                    tagged, enabled, action, accountRowAction, 0L, accentColor, buttonWidth,
                    NodeViews.rememberRetainedHandle(-404021798, new SettingRowContent2(cloudConfigured, colors, 2), composer),
                    composer, 805306752, 128);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the incoming changed, so the bits computed in this pass
            // are recomputed on restart.
            scope.block = new AccountRowUpdate(account, profileManager, cloudConfigured, onOpenAccount, onLogin,
                    passwordChanging, passwordChangeMessage, changed);
        }
    }

    /**
     * Same shape as themeModeRow: only mode gets a slot, and its label comes from
     * visibilityModeLabel. The icon lambda also receives mode, unlike the theme row's icon.
     */
    public static final void emergencyStopRow(EmergencyStopButtonMode mode, ValueProvider onShowEmergencyStopSelector,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-654788510);
        // Same arithmetic as the theme row. 0x13 and 18 require mode unchanged, the callback slot
        // marked unchanged by the caller, and no force bit.
        if (((changed | (composer.changed(mode) ? 4 : 2)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.CURRENT_THEME)).colors;
            String modeLabel = visibilityModeLabel(mode);
            Modifier testTag = Base.testTag(Modifier.Companion, "settings-emergency-stop");
            SettingsSectionsKt.SettingItem("\u6025\u505c\u6309\u94ae", modeLabel,
                    NodeViews.rememberRetainedHandle(-446103607, new EmergencyStopModeIcon(mode, colors), composer), testTag,
                    false, "\u9009\u62e9\u6025\u505c\u6309\u94ae\u6a21\u5f0f", onShowEmergencyStopSelector, 0L, 0L,
                    0.0F, NodeViews.rememberRetainedHandle(1423014006, new ContentLambdaB(colors, 9), composer),
                    composer, 1772934, 912);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda(mode, onShowEmergencyStopSelector, changed, 21);
        }
    }

    /** The emergency stop row as SettingsWorkbenchContent (the safety card) calls it, with its opener as AR. */
    public static final void emergencyStopModeSelector(EmergencyStopButtonMode mode, AR onShowSelector, UiComposer composer,
            int changed) {
        // A new adapter object is created on each call. emergencyStopRow never compares its
        // callback, so the new identity does not by itself cause recomposition.
        emergencyStopRow(mode, onShowSelector::invoke, composer, changed);
    }

    /**
     * Unlike showModeSelector, this fills mode's and onSelect's slots on every pass whatever the
     * caller's bits say. onDismiss's slot (bits 4-6) is taken from i as received.
     */
    public static final void showSelectionSheet(EmergencyStopButtonMode selectedMode, ValueProvider onDismiss, Callback onSelect, UiComposer g, int i) {
        g.startRestartGroup(-113556472);
        int i2 = i | ((g.changed(selectedMode) ? 4 : 2) | (g.changedInstance(onSelect) ? 256 : 128));
        // Same 147/146 test: all three slots unchanged and no force bit let the composer skip.
        if ((i2 & 147) != 146 || !g.skipping()) {
            // The flags here are a constant, so onDismiss's change bits are not forwarded to the
            // dialog the way showModeSelector forwards them.
            DeckComponents.dialog(onDismiss, false, false, true, CommonUtilsKt.rememberRetainedHandle(2010889583, new SelectionSheetContent(onDismiss, selectedMode, onSelect, 1), g), g, 27654, 6);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            // DispatchLambda4 kind 11 restarts it with the flags 48 | 1 folded in, so change bits
            // from this pass are not carried into the next one.
            scope.block = new DispatchLambda4(selectedMode, onDismiss, onSelect, 11);
        }
    }

    /**
     * Renders the app-version row and, during a download, a progress bar beneath it, both inside
     * one column. The subtitle is chosen first by the install state, then by an offline licence,
     * then by the check state. The button title and enablement follow from the install state, the
     * release and the agent kind. All five parameters get slots on every pass.
     */
    public static final void updateRow(AgentInfo agentInfo, AppUpdateCheckState updateState,
            ScopeMarker updateInstallState, float contentInset, ClearCallback onCheckUpdate, UiComposer composer,
            int changed) {
        composer.startRestartGroup(345229689);
        int dirty = changed | (composer.changed(agentInfo) ? 4 : 2) | (composer.changed(updateState) ? 32 : 16)
                | (composer.changed(updateInstallState) ? 256 : 128) | (composer.changed(contentInset) ? 2048 : 1024)
                | (composer.changedInstance(onCheckUpdate) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the low bit of each of the five slots. 9362 is those five bits
        // with bit 0 clear, so any argument reported as changed (4 rather than 2 in its slot) runs
        // the body.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.CURRENT_THEME);
            ThemeColors colors = theme.colors;
            androidx.compose.ui.graphics.Shape primaryText = CornerShapes.rounded(theme.shapes.corner);
            ModelInfo updateInfo;
            if (updateState != null) {
                updateInfo = updateState.latestRelease;
            } else {
                updateInfo = null;
            }
            // Install states that carry no data are singleton INSTANCE objects compared with
            // Intrinsics.safeEquals. ProgressState and FailedState carry data and are matched by
            // type.
            AuthorizingState authorizing = AuthorizingState.INSTANCE;
            boolean installing = Intrinsics.safeEquals(updateInstallState, authorizing);
            InstallerOpenedState installerOpened = InstallerOpenedState.INSTANCE;
            UnknownAppApprovalState approvalNeeded = UnknownAppApprovalState.INSTANCE;
            CompletedState ready = CompletedState.INSTANCE;
            VerifyingState verifying = VerifyingState.INSTANCE;
            String subtitle;
            // The install state outranks everything else. A failed install shows
            // FailedState.message even if updateState also holds an error.
            if (installing) {
                subtitle = "\u6b63\u5728\u8ba4\u8bc1\u66f4\u65b0\u6743\u9650";
            } else if (updateInstallState instanceof ProgressState) {
                subtitle = "\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0";
            } else if (Intrinsics.safeEquals(updateInstallState, verifying)) {
                subtitle = "\u6b63\u5728\u6821\u9a8c\u66f4\u65b0\u5305";
            } else if (Intrinsics.safeEquals(updateInstallState, ready)) {
                subtitle = "\u66f4\u65b0\u5305\u5df2\u51c6\u5907\u5b8c\u6210";
            } else if (Intrinsics.safeEquals(updateInstallState, approvalNeeded)) {
                subtitle = "\u9700\u8981\u5141\u8bb8\u5b89\u88c5\u672a\u77e5\u5e94\u7528";
            } else if (Intrinsics.safeEquals(updateInstallState, installerOpened)) {
                subtitle = "\u5b89\u88c5\u5668\u5df2\u6253\u5f00";
            } else if (updateInstallState instanceof FailedState) {
                subtitle = ((FailedState) updateInstallState).message;
            } else if (agentInfo instanceof OfflineInfo) {
                // Reached only with no recognised install state. The licence end, in epoch millis,
                // is shown in the system default zone through DATE_TIME_FORMATTER.
                ZonedDateTime time = Instant.ofEpochMilli(((OfflineInfo) agentInfo).licensedUntil)
                        .atZone(ZoneId.systemDefault());
                subtitle = ComposeSupport.concat("Cloud \u79bb\u7ebf \u00b7 \u672c\u5730\u6388\u6743\u81f3 ",
                        AgentSettingsPanels.DATE_TIME_FORMATTER.format(time));
            } else {
                // This default stays while a check runs. It also stays when agentInfo is
                // AccessUnknown and there is neither an error nor a release.
                subtitle = "\u6b63\u5728\u68c0\u67e5\u66f4\u65b0";
                // While updateState.checking is true, the default set just above stays, and the
                // error, release and fallback texts are not considered.
                if (updateState == null || !updateState.checking) {
                    if ((updateState != null ? updateState.error : null) != null) {
                        // An error beats a found release. For example, a non-null error with a
                        // non-null latestRelease still shows the error.
                        subtitle = updateState.error;
                    } else if (updateInfo != null) {
                        // The release text joins a fixed prefix, channelLabel(updateInfo.channel),
                        // a space and the version.
                        subtitle = TextBuilders.start("\u53d1\u73b0", channelLabel(updateInfo.channel), " ")
                                .append(updateInfo.version).toString();
                    } else if (agentInfo != AccessUnknown.INSTANCE) {
                        // Without a release, the order is: never checked, then ActiveState,
                        // then null agentInfo, then any other agent.
                        subtitle = updateState != null && !updateState.checked ? "\u5c1a\u672a\u68c0\u67e5\u66f4\u65b0"
                                : agentInfo instanceof ActiveState ? "\u5df2\u662f\u6700\u65b0\u7248\u672c"
                                : agentInfo == null ? "\u66f4\u65b0\u670d\u52a1\u672a\u914d\u7f6e"
                                : "\u6682\u65f6\u65e0\u6cd5\u68c0\u67e5\u66f4\u65b0";
                    }
                }
            }
            // Install-state titles come first. When none of the authorizing, progress or verifying
            // states applies, the title depends on whether a release is known and is null without
            // one. Those three busy states share the last title. For example, updateInstallState
            // null and updateInfo null give null, so the row button gets no title.
            String actionTitle = Intrinsics.safeEquals(updateInstallState, ready) ? "\u5b89\u88c5"
                    : Intrinsics.safeEquals(updateInstallState, approvalNeeded) ? "\u6388\u6743"
                    : Intrinsics.safeEquals(updateInstallState, installerOpened) ? "\u91cd\u5f00"
                    : updateInstallState instanceof FailedState ? "\u91cd\u8bd5"
                    : !Intrinsics.safeEquals(updateInstallState, authorizing)
                            && !(updateInstallState instanceof ProgressState)
                            && !Intrinsics.safeEquals(updateInstallState, verifying)
                            ? updateInfo != null ? "\u66f4\u65b0" : null
                    : "\u5904\u7406\u4e2d";
            // Enabled only for ActiveState, and never while a check runs or while downloading,
            // verifying or authorizing.
            boolean actionEnabled = agentInfo instanceof ActiveState && (updateState == null || !updateState.checking)
                    && !(updateInstallState instanceof ProgressState)
                    && !Intrinsics.safeEquals(updateInstallState, verifying)
                    && !Intrinsics.safeEquals(updateInstallState, authorizing);
            Modifier baseModifier = Modifier.Companion;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
            MeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.spacing, Alignments.START, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localValues = composer.currentScope();
            Modifier materialized = Reader.layoutNode(composer, fillMaxWidth);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // Emit the column node that holds the row and the download progress.
            composer.startReusableNode();
            // creatingNodes is true on first insertion, when the node is built from factory. On
            // later passes the existing node is reused.
            if (composer.creatingNodes) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The node is configured in a fixed order: measure policy, composition locals, key
            // hash, the on-attach action, then the materialised modifier.
            Updater.set(columnMeasurePolicy, composer, NodeSetters.SET_MEASURE_POLICY);
            Updater.set(localValues, composer, NodeSetters.SET_LOCAL_VALUES);
            Updater.setCompositeKeyHash(composer, currentCompositeKeyHash, NodeSetters.SET_COMPOSITE_KEY_HASH);
            Updater.reconcile(composer, NodeSetters.APPLY_ON_ATTACH);
            Updater.set(materialized, composer, NodeSetters.SET_MODIFIER);
            // The danger colour is used when the install failed or the check returned an error;
            // the accent colour otherwise.
            long statusColor = !(updateInstallState instanceof FailedState)
                    && (updateState != null ? updateState.error : null) == null ? colors.accent : colors.danger;
            Modifier testTag = Base.testTag(baseModifier, "settings-workbench-row-app-version");
            composer.startReplaceableGroup(536787706);
            // The SharedConfig instance is created once and read back from the slot on later
            // passes, so the clickable modifier receives the same object each time.
            Object remembered = composer.rememberedValue();
            if (remembered == DefaultLayoutSpec.EMPTY) {
                remembered = new SharedConfig(13);
                composer.updateRememberedValue(remembered);
            }
            ClearTask semantics = (ClearTask) remembered;
            composer.end(false);
            Modifier clickableRow = Clickables.clickable(testTag, false, semantics);
            // The row title is a fixed string. The button lambda is wrapped under its own key with
            // the title, callback, shape and enabled flag computed above.
            SettingsSectionsKt.SettingItem("ForgeBay 0.0.56", subtitle,
                    NodeViews.rememberRetainedHandle(-513969368, new SettingsRowIcon("Outlined.Download", colors.accent), composer),
                    clickableRow, false, null, null, 0L, statusColor, 0.0F,
                    NodeViews.rememberRetainedHandle(-993738405,
                            new UpdateRowButton(actionTitle, onCheckUpdate, primaryText, actionEnabled), composer),
                    composer, 384, 752);
            composer.startReplaceableGroup(536812589);
            // The bar is emitted only for ProgressState. The replaceable group around it opens and
            // closes either way, so the group structure stays the same across passes.
            if (updateInstallState instanceof ProgressState) {
                ProgressState downloadingState = (ProgressState) updateInstallState;
                long downloadedBytes = downloadingState.downloadedBytes;
                Modifier progressModifier = DeckSpacing.padding(
                        androidx.compose.foundation.layout.b.e(baseModifier, 1.0F), 56, 0.0F, 12, 8, 2);
                // dirty >> 3 & 0x380 moves contentInset's slot from bits 10-12 down to bits 7-9,
                // the bar's third parameter, and 0xc00 is ORed in as a constant. For example, a
                // changed contentInset puts 2048 in dirty, which becomes 256.
                UpdateRowParts.UpdateProgressBar(downloadedBytes, downloadingState.totalBytes, contentInset, progressModifier,
                        composer, dirty >> 3 & 0x380 | 0xc00);
            }
            composer.end(false);
            // end(true) closes the column node opened with startReusableNode; the end(false) calls
            // before it closed the two replaceable groups.
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the incoming changed, not dirty.
            scope.block = new UpdateRowRecompose(agentInfo, updateState, updateInstallState, contentInset,
                    onCheckUpdate, changed);
        }
    }

    /**
     * Draws one caption in the given colour with a style read from the Typography local. Only bits
     * 1-3 of changed, the text's slot, are forwarded to the text call.
     */
    public static final void captionText(String text, long color, UiComposer composer, int changed) {
        composer.G(1222303562);
        ZX0.b(text, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer.consume(TypographyLocals.local)).n, composer,
                changed & 0xe, 48, 55290);
        composer.r(false);
    }

    /**
     * Draws a card whose title lambda and content lambda both receive statusMessage, plus an
     * action. Bits 16, 32, 64 and 128 of i2 mark success, processing, warning and ghostButton as
     * defaulted. Defaulted values become true, false, false and false, and their slots are marked
     * as set without a comparison. For example, i2 = 224 (128 + 64 + 32) defaults all but success,
     * and i2 = 96 defaults processing and warning only.
     */
    public static final void renderThemedCard(ImageVector spec, String statusMessage, float serviceScale, ValueProvider primaryAction, boolean success, boolean processing, boolean warning, boolean ghostButton, UiComposer g, int i, int i2) {
        g.startRestartGroup(1613166386);
        int i3;
        // A slot is filled only when the caller's bits for it are zero. serviceScale's slot (bits
        // 7-9) is never filled here, and primaryAction uses instance comparison.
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
        // The default bits are read before the skip test, so a defaulted flag counts as unchanged.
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
        // 4793363 is 0x492413: bit 0 plus the low bit of every slot except serviceScale's.
        // Equality with 4793362 needs all seven tested slots unchanged and no force bit, so a
        // change to serviceScale alone does not rerun the body.
        if ((4793363 & i3) != 4793362 || !g.skipping()) {
            // Defaults replace the arguments only when the body runs. The restart block below
            // still gets the raw arguments with i and i2, so a restart applies them again.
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
            // ghostButton takes precedence over processing, and a card that is neither uses the
            // plain outline colour.
            long outlineColor = ghostButton ? themeTokens.muted : processing ? themeTokens.accent : themeTokens.outline;
            // success and warning go only to the content lambda, while processing affects just the
            // outline colour passed to it.
            CardSurface.render(CardShapes.current(g), CommonUtilsKt.rememberRetainedHandle(-1974132771, new TitleContent(statusMessage, 8), g), CardSurface.defaultColors(g), null, false, false, CommonUtilsKt.rememberRetainedHandle(-1360588105, new ThemedCardContent(statusMessage, primaryAction, success, warning, outlineColor, tokens, spec), g), g, 1572912, 56);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            // Holds i and i2 as received, so defaults and caller bits are replayed on restart.
            scope.block = new ThemedCardRestart(spec, statusMessage, serviceScale, primaryAction, success, processing, warning, ghostButton, i, i2);
        }
    }

    /**
     * Draws an icon and then a label in one row, coloured by selected. Bits 4, 8 and 32 of
     * defaults mark modifier, selected and icon as defaulted, to Modifier.Companion, false and
     * null. Callers in this class pass 16, 20, 52 and 60: 20 (16 + 4) defaults the modifier only,
     * 52 (32 + 16 + 4) defaults modifier and icon, 60 adds selected, and 16 defaults none of the
     * three. Bit 16 itself is not read here.
     */
    public static final void iconLabelRow(String label, float scale, Modifier modifier, boolean selected, androidx.compose.ui.graphics.vector.ImageVector icon,
            UiComposer composer, int changed, int defaults) {
        composer.H(-366720372);
        int dirty;
        // (changed & 6) == 0 means the label slot is undetermined, so it is filled with 4 or 2
        // from composer.g(label); otherwise the caller's bits are used.
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 4;
        int dirtyModifier;
        Modifier rowModifier;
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
        // The slot at bits 13-15 is always marked with 0x6000 rather than filled from a
        // comparison, so it passes the skip test whatever argument it stands for.
        int dirtyScale = dirtyModifier | 0x6000;
        int iconDefault = defaults & 0x20;
        int dirtyIcon;
        androidx.compose.ui.graphics.vector.ImageVector rowIcon;
        if (iconDefault != 0) {
            dirtyIcon = dirtyModifier | 0x36000;
            rowIcon = icon;
        } else {
            rowIcon = icon;
            dirtyIcon = dirtyScale | (composer.g(icon) ? 131072 : 65536);
        }
        // 0x12483 keeps bits 0, 1, 7, 10, 13 and 16, and 74882 is the same without bit 0. Bits
        // 4-6, the second parameter's slot, are outside the test.
        if ((0x12483 & dirtyIcon) == 74882 && composer.ag()) {
            composer.A();
        } else {
            Modifier companion = Modifier.Companion;
            // Defaults are resolved only on the rendering path. The restart block later receives
            // these resolved values together with the defaults bits, which resolve them the same
            // way again.
            if (modifierDefault != 0) {
                rowModifier = companion;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            rowIcon = iconDefault != 0 ? null : rowIcon;
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens)).colors;
            // Selected rows use the accent colour for both icon and label; others use mutedText.
            long color = selected ? colors.accent : colors.mutedText;
            Modifier sizedModifier = androidx.compose.foundation.layout.b.i(
                    androidx.compose.foundation.layout.b.e(rowModifier, 1.0F), 32, 0.0F, 2);
            composer.G(-250783491);
            Object cached = composer.as();
            // Composer.Companion.getEmpty() marks a slot with nothing stored yet, so
            // SharedLambda(16) is created on the first pass and read back on later ones.
            if (cached == Composer.Companion.getEmpty()) {
                cached = new SharedLambda(16);
                composer.Q(cached);
            }
            BR semanticsBlock = (BR) cached;
            composer.r(false);
            Modifier semanticModifier = SemanticsModifierKt.semantics(sizedModifier, false, semanticsBlock);
            androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = dF0.a(he.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.at);
            CompositionLocalMap locals = composer.m();
            Modifier materialized = p00.au(composer, semanticModifier);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }
            zF0.l(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            zF0.l(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            zF0.e(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            zF0.k(composer, PrinterDefaults.defaultTypography);
            zF0.l(materialized, composer, ComposeUiNode.Companion.getSetModifier());
            // With no icon argument, one of two fallback values is chosen by selected; an icon
            // that is passed is used as is.
            IconView.icon(rowIcon == null ? selected ? L5.as() : lb0.y() : rowIcon, null,
                    androidx.compose.foundation.layout.b.n(companion, 20), color, composer, 432, 0);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(companion, 8), composer, 0);
            composer.G(-179515577);
            // dirtyIcon & 0xe forwards only the label's slot bits to the text call.
            ZX0.b(label, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer.consume(TypographyLocals.local)).k,
                    composer, dirtyIcon & 0xe, 3120, 55290);
            composer.r(false);
            composer.r(true);
        }
        RestartScope scope = composer.v();
        if (scope != null) {
            scope.d = new IconLabelRowRestart(label, scale, rowModifier, selected, rowIcon, changed, defaults);
        }
    }

    /**
     * Renders the print-notification row, using detail as its second text and putting the toggle,
     * send-test and disconnect callbacks in its trailing lambda. All eight parameters get slots on
     * every pass, and 0x492493 with 4793490 require each slot's unchanged bit and a clear force
     * bit before skipping.
     */
    public static final void printNotificationRow(boolean cloudBound, boolean printing, boolean disconnectedShown,
            String detail, String disconnectReason, ClearTask onToggle, ClearCallback onSendTest,
            ClearCallback onDisconnect, UiComposer composer, int changed) {
        composer.startRestartGroup(-561721482);
        if (((changed | (composer.changed(cloudBound) ? 4 : 2) | (composer.changed(printing) ? 32 : 16)
                | (composer.changed(disconnectedShown) ? 256 : 128) | (composer.changed(detail) ? 2048 : 1024)
                | (composer.changed(disconnectReason) ? 16384 : 8192) | (composer.changedInstance(onToggle) ? 131072 : 65536)
                | (composer.changedInstance(onSendTest) ? 1048576 : 524288)
                | (composer.changedInstance(onDisconnect) ? 8388608 : 4194304)) & 0x492493) == 4793490
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.consume(ThemeLocal.CURRENT_THEME);
            ThemeColors colors = theme.colors;
            RoundedCornerShape primaryText = XE0.a(theme.shapes.corner);
            // The accent colour is used only when not printing and disconnectedShown is true.
            // Printing, or disconnectedShown false, gives the danger colour; for example, printing
            // false with disconnectedShown false gives danger.
            long statusColor = !printing && disconnectedShown ? colors.accent : colors.danger;
            Modifier testTag = Base.testTag(Modifier.Companion, "settings-workbench-row-print-notification");
            composer.startReplaceableGroup(-18944465);
            // Created once per slot, like the one in updateRow, so the clickable modifier keeps
            // the same object.
            Object remembered = composer.rememberedValue();
            if (remembered == DefaultLayoutSpec.EMPTY) {
                remembered = new SharedConfig(15);
                composer.updateRememberedValue(remembered);
            }
            ClearTask semantics = (ClearTask) remembered;
            composer.end(false);
            Modifier clickableRow = Clickables.clickable(testTag, false, semantics);
            // The trailing lambda receives every flag and callback, so the toggle, test and
            // disconnect controls are laid out inside it rather than here.
            SettingsSectionsKt.SettingItem("\u6253\u5370\u901a\u77e5", detail,
                    NodeViews.rememberRetainedHandle(988500381, new PrinterActionContent2(cloudBound, colors, 4), composer),
                    clickableRow, false, null, null, 0L, statusColor, 0.0F,
                    NodeViews.rememberRetainedHandle(635494538, new SettingRowContent(disconnectReason, onSendTest,
                            primaryText, printing, onDisconnect, cloudBound, onToggle, disconnectedShown, colors),
                            composer),
                    composer, 390, 752);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda2(cloudBound, printing, disconnectedShown, detail,
                    disconnectReason, onToggle, onSendTest, onDisconnect, changed);
        }
    }
    /**
     * Draws a full-width row holding an icon-label that takes the weighted width, followed by a
     * card with refreshIcon. It opens a replace group instead of a restart group, so it has no
     * skip test and no restart block and runs whenever the enclosing function does. Bit 8 of
     * changed1 defaults expanded to true.
     */
    public static final void renderStatusRow(float scale, boolean enabled, String title, String subtitle, ValueProvider onToggle, boolean expanded, UiComposer composer, int changed, int changed1) {
        composer.startReplaceGroup(590733226);
        if ((changed1 & 8) != 0) {
            expanded = true;
        }
        Modifier modifierI = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 48, 0.0f, 2);
        androidx.compose.ui.Alignment.Vertical alignCenterVertically = CoroutineNameKey.centerVertically;

        androidx.compose.foundation.layout.RowMeasurePolicy rowMeasure = RowPolicies.create(Dimens3.start, alignCenterVertically, composer, 48);
        int r = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierC = DecoderLike.materializeModifier(composer, modifierI);

        DefaultsHolder.defaults.getClass();
        NodeFactory defaultWeight = PrinterDefaults.defaultWeight;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(defaultWeight);
        } else {
            composer.useNode();
        }
        WebSocketListener.set(rowMeasure, composer, PrinterDefaults.defaultLabelFont);
        WebSocketListener.set(currentCompositionLocalMap, composer, PrinterDefaults.defaultTitleFont);
        WebSocketListener.setKeyHash(composer, r, PrinterDefaults.defaultKeyHash);
        WebSocketListener.apply(composer, PrinterDefaults.defaultTypography);
        WebSocketListener.set(modifierC, composer, PrinterDefaults.defaultBodyFont);

        // expanded picks the row's icon and is also passed as its selected flag, so an expanded
        // row is drawn in the accent colour.
        ImageVector spec = expanded ? PrintDeckHelpers.errorIcon() : AgentChecks.infoIcon();

        float f = 1.0f;
        if (!(f > 0.0d)) {
            MathUtils.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }

        // defaults 16 leaves modifier, selected and icon as given. changed & 0x1c0e forwards bits
        // 1-3 and 10-12, the label and selected slots in iconLabelRow's layout.
        iconLabelRow(title, scale, new LayoutWeightElement(1.0f, true), expanded, spec, composer, changed & 0x1c0e, 16);

        // The card's success argument is the inverse of enabled. i = 48 fills bits 4-5, the
        // statusMessage slot, so the card treats subtitle as unchanged without comparing it. i2 =
        // 224 defaults the last three flags to false, which matches the literals passed.
        renderThemedCard(ProfileInstallerUtils.refreshIcon(), subtitle, scale, onToggle, !enabled, false, false, false, composer, 48, 224);
        // end(true) closes the row node, and end(false) closes the replace group opened at the
        // top.
        composer.end(true);
        composer.end(false);
    }
    /**
     * Shows the cloud status detail item inside a replace group, with no skip test. A null status
     * text becomes the empty string. The fifth argument is true only for CloudStateChecking, and
     * retryLabel is null unless ProfileTranscoder.isCloudActive(auth) is true.
     */
    public static final void renderCloudStatus(CloudState auth, ValueProvider onAuthAction, UiComposer g) {
        g.startReplaceableGroup(-805857891);
        String value = ProfileTranscoder.cloudStatusText(auth);
        if (value == null) {
            value = "";
        }
        ImageVector al2 = DecoderLike.cloudIcon();
        boolean isPlanCopy = auth instanceof CloudStateChecking;
        boolean isRetryActive = ProfileTranscoder.isCloudActive(auth);
        String retryLabel = ProfileTranscoder.isCloudActive(auth) ? "重试" : null;
        SettingsSectionsKt.SettingsDetailItem(value, "恢复后将自动启用可用的账户与 Agent 功能", al2, AgentChecks.withTestTag(Modifier.Companion, "settings-agent-cloud-status"), isPlanCopy, isRetryActive, false, retryLabel, onAuthAction, null, null, null, null, g, 3120, 0, 7744);
        g.endGroup(false);
    }

    /**
     * Lays out the install and probe cards, plus the backup and restore cards when restoring is
     * true, in one spaced row. Parameter names do not match the values renderAgentSettings passes
     * at both call sites: compact receives busy, restoring receives syncing, cloudLoadFailed
     * receives backupExpanded, loading receives cloudDevicesExpanded, and discoverable receives
     * devicesExpanded. Because compact is busy there, every card's success argument is false while
     * renderAgentSettings is busy.
     */
    public static final void renderAgentActions(boolean compact, AgentOperation state, float scale, ValueProvider onInstallAgent, ValueProvider onManualProbe, boolean restoring, boolean cloudLoadFailed, boolean loading, ValueProvider onBackup, boolean discoverable, boolean localOnly, ValueProvider onRestore, UiComposer composer) {
        composer.startReplaceGroup(892831870);
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontal = Dimens3.spacedBy(8);
        androidx.compose.ui.Alignment.Vertical alignCenterVertically = CoroutineNameKey.centerVertically;
        Modifier align = Modifier.Companion;
        RowMeasurePolicy rowMeasure = RowPolicies.create(horizontal, alignCenterVertically, composer, 54);
        int r = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierC = DecoderLike.materializeModifier(composer, align);
        DefaultsHolder.defaults.getClass();

        NodeFactory defaultWeight = PrinterDefaults.defaultWeight;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(defaultWeight);
        } else {
            composer.useNode();
        }

        WebSocketListener.set(rowMeasure, composer, PrinterDefaults.defaultLabelFont);
        WebSocketListener.set(currentCompositionLocalMap, composer, PrinterDefaults.defaultTitleFont);
        WebSocketListener.setKeyHash(composer, r, PrinterDefaults.defaultKeyHash);
        WebSocketListener.apply(composer, PrinterDefaults.defaultTypography);
        WebSocketListener.set(modifierC, composer, PrinterDefaults.defaultBodyFont);

        ImageVector installIcon = PrintDeckHelpers.installIcon();
        boolean enabled = !compact;
        // The install card is the only one whose processing flag follows state, true while state
        // is INSTALL. i2 = 192 defaults warning and ghostButton.
        renderThemedCard(installIcon, "安装新 Agent", scale, onInstallAgent, enabled, state == AgentOperation.INSTALL, false, false, composer, 48, 192);

        // i2 = 224 defaults processing, warning and ghostButton, which matches the false literals.
        renderThemedCard(FlowBuilder.probeIcon(), "手动探测 Agent", scale, onManualProbe, enabled, false, false, false, composer, 48, 224);

        composer.startReplaceGroup(-497935992);
        if (restoring) {
            // The backup icon is built once and cached.
            ImageVector backupIcon = ProfileInstallerUtils.backupIcon;
            // The cache is the static field ProfileInstallerUtils.backupIcon, so the vector is
            // built on the first pass that reaches here and read back from the field afterwards.
            if (backupIcon == null) {
                VectorBuilder vectorBuilderA = new VectorBuilder("Filled.Backup", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = ZeroConstants.ZERO;
                SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                IconPathBuilder vectorBuilder = Utils.createMoveTo(19.35f, 10.04f);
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

            // cloudLoadFailed, which is backupExpanded at the call sites, switches the backup text
            // and is also passed as the warning flag.
            String str = cloudLoadFailed ? "正在备份配置" : "备份配置";
            // processing is true only when state is NONE and loading is true. With i = 0 every
            // slot is filled by comparison, and i2 = 128 defaults only ghostButton.
            renderThemedCard(backupIcon, str, scale, onBackup, loading && !compact, state == AgentOperation.NONE && loading, cloudLoadFailed, false, composer, 0, 128);

            ImageVector spec = XmlTagUtils.restoreIcon();
            String text = discoverable ? "正在恢复配置" : "恢复最新配置备份";
            boolean clickable = localOnly && !compact;
            // i = 196608 fills bits 16-17, the processing slot, which matches the false literal.
            // discoverable drives both the text and the warning flag.
            renderThemedCard(spec, text, scale, onRestore, clickable, false, discoverable, false, composer, 196608, 128);
        }
        GroupHelpers.endGroups(composer, false, true, false);
    }

    /**
     * Renders the cloud access area in one of four forms. When auth is not CloudStateIdle, it
     * shows the live status: a settings card if advanced is true, otherwise a column holding
     * renderCloudStatus. When auth is idle, it builds an explanatory line and shows it either in a
     * card or in an inline column with an icon, two texts and a login button. Every exit registers
     * its own restart block before returning.
     */
    public static final void renderCloudSection(CloudAccount details, JobsResult plan, boolean offlineMode, CloudState auth, ValueProvider onAuthAction, float serviceScale, ValueProvider onLoginAction, Modifier modifier, boolean isBusy, boolean advanced, UiComposer g, int i, int i2) {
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
            // Bit 12 (4096) of i selects how auth is compared: changed when clear, changedInstance
            // when set.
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
        // Bit 128 of i2 defaults modifier to Modifier.Companion and marks its slot as set.
        int i4 = i2 & 128;
        Modifier cloudModifier = modifier;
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
        int i5 = (805306368 & i) == 0 ? i3 | (g.changedBoolean(advanced) ? 536870912 : 268435456) : i3;
        // 0x12492493 keeps bit 0 and the low bit of all ten slots, and 306783378 is the same
        // without bit 0, so any argument reported as changed reruns the body.
        if ((306783379 & i5) != 306783378 || !g.skipping()) {
            Modifier root = Modifier.Companion;
            if (i4 != 0) {
                cloudModifier = root;
            }
            // This replaceable group is closed on each branch, but in different places, so any
            // edit must keep the opens and closes balanced on every path.
            g.startReplaceableGroup(649594874);
            // showPlanCopy is true only for CloudStateIdle; every other auth state takes the
            // status branch.
            boolean showPlanCopy = auth instanceof CloudStateIdle;
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = Alignments.start;
            if (!showPlanCopy) {
                if (advanced) {
                    g.startReplaceableGroup(-1336720979);
                    SettingsSectionsKt.SettingsCard("Cloud 访问", DecoderLike.cloudIcon(), androidx.compose.foundation.layout.b.e(cloudModifier, 1.0F), false, false, null, CommonUtilsKt.rememberRetainedHandle(220421877, new ComposeContentLambda(8, auth, onAuthAction), g), g, 12607494, 104);
                    g.endGroup(false);
                } else {
                    g.startReplaceableGroup(-1336458099);
                    Modifier weight1 = androidx.compose.foundation.layout.b.e(cloudModifier, 1.0F);
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.rememberPolicy(Dimens3.columnTop, horizontalAlignment, g, 0);
                    int keyHash = Long.hashCode(g.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = g.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = DecoderLike.materialize(g, weight1);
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
                    g.endGroup(true);
                    g.endGroup(false);
                }
                g.endGroup(false);
                // The restart block has to be registered before this return, because the shared
                // registration at the end of the method is not reached from this branch.
                RestartObserver scope = g.endRestartGroup();
                if (scope != null) {
                    scope.block = new ComposableCall(details, plan, offlineMode, auth, onAuthAction, serviceScale, onLoginAction, cloudModifier, isBusy, advanced, i, i2, 0);
                    return;
                }
                return;
            }
            g.endGroup(false);
            // The text is chosen in order: offline first, then signed out, then plan still
            // loading, then an expired plan, and otherwise a general entitlement text. For
            // example, online with details present and plan null gives the third text.
            String value = offlineMode ? "Cloud 离线，当前仅可使用 Moonraker 直连" : details == null ? "登录并开通 Cloud 后，可使用 Agent、配置备份和免费 AI 诊断；AI 次数由激活码决定。" : plan == null ? "正在读取 Cloud 权益" : plan.status == SubscriptionStatus.EXPIRED ? "Cloud 权益已到期" : "需要有效的 Cloud 权益";
            g.startReplaceableGroup(649640008);
            if (advanced) {
                // cloudLoading is exactly the plan-loading case of the ladder above. The button
                // label is null while offline or loading, and otherwise depends on whether details
                // is null.
                boolean cloudLoading = !offlineMode && details != null && plan == null;
                String primaryButtonLabel = offlineMode || cloudLoading ? null : details == null ? "登录" : "查看权益";
                SettingsSectionsKt.SettingsCard("Cloud 访问", DecoderLike.cloudIcon(), AgentChecks.withTestTag(androidx.compose.foundation.layout.b.e(cloudModifier, 1.0F), "settings-workbench-group-agent-devices"), false, false, null, CommonUtilsKt.rememberRetainedHandle(27540121, new AccountDeletionContent(offlineMode, details, cloudLoading, value, plan, primaryButtonLabel, onLoginAction), g), g, 12607494, 104);
                g.endGroup(false);
                RestartObserver scope = g.endRestartGroup();
                if (scope != null) {
                    scope.block = new ComposableCall(details, plan, offlineMode, auth, onAuthAction, serviceScale, onLoginAction, cloudModifier, isBusy, advanced, i, i2, 2);
                    return;
                }
                return;
            }
            g.endGroup(false);
            Modifier weight = androidx.compose.foundation.layout.b.e(cloudModifier, 1.0F);
            ColumnMeasurePolicy measurePolicy2 = ColumnPolicies.rememberPolicy(Dimens3.columnCenter, horizontalAlignment, g, 6);
            int keyHash2 = Long.hashCode(g.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = g.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = DecoderLike.materialize(g, weight);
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
            Function1 setConnected = PrinterDefaults.nodeInit;
            NodeUpdater.runAction(g, setConnected);
            UpdateAction setIsRefining = PrinterDefaults.setModifier;
            NodeUpdater.update(materializedModifier2, g, setIsRefining);
            g.startReplaceableGroup(-1758263885);
            // isBusy adds a divider and a spacer of 0.016 × serviceScale above the content; a
            // serviceScale of 1000 gives 16.
            if (isBusy) {
                Dividers.horizontal(null, 0.0F, getDividerColor(g), g, 0, 3);
                Spacers.spacer(g, androidx.compose.foundation.layout.b.g(root, 0.016F * serviceScale));
            }
            g.endGroup(false);
            androidx.compose.ui.Alignment.Vertical contentAlignment = Alignments.centerVertically;
            MeasurePolicy measurePolicy3 = RowPolicies.rememberPolicy(Dimens3.rowStart, contentAlignment, g, 48);
            int keyHash3 = Long.hashCode(g.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap3 = g.getCurrentCompositionLocalMap();
            Modifier materializedModifier3 = DecoderLike.materialize(g, root);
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
            TintedVectorIcon.icon(AgentChecks.agentIcon(), null, null, getDefaultColor(g), g, 48, 4);
            // The gap between the icon and the texts is 0.01 × serviceScale, which is 10 for a
            // scale of 1000.
            Spacers.spacer(g, androidx.compose.foundation.layout.b.r(root, 0.01F * serviceScale));
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier weight2 = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy measurePolicy4 = ColumnPolicies.rememberPolicy(Dimens3.columnTop, horizontalAlignment, g, 0);
            int keyHash4 = Long.hashCode(g.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap4 = g.getCurrentCompositionLocalMap();
            Modifier materializedModifier4 = DecoderLike.materialize(g, weight2);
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
            AppButton.label("Agent 与备份", null, getHighlightColor(g), 0L, FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, g, 196614, 0, 131034);
            // The explanation's text size is 0.014 × serviceScale, passed to TextSizes.toSp; a
            // scale of 1000 gives 14.
            AppButton.label(value, null, getDefaultColor(g), TextSizes.toSp(0.014F * serviceScale, 4294967296L), null, null, 0L, null, 0L, 0, false, 0, 0, null, g, 0, 0, 131058);
            g.endGroup(true);
            g.startReplaceableGroup(-548281893);
            // The button appears only online and when details is null or plan is loaded, which is
            // the same as offlineMode and cloudLoading both being false.
            if (!offlineMode && (details == null || plan != null)) {
                RoundedCornerShape itemShape = getPrimaryTextStyle(g);
                Theme defaultPadding = PaddingDefaults.defaultPadding;
                ColorValues buttonColors = PaddingDefaults.colors(getOutlineColor(g), getHighlightColor(g), 0L, 0L, g, 12);
                // (i5 >> 18) & 14 moves onLoginAction's slot from bits 19-21 to bits 1-3, the
                // button's first parameter. A changed callback puts 1048576 in i5, which becomes
                // 4.
                AgentChecks.renderButton(onLoginAction, androidx.compose.foundation.layout.b.i(root, 48, 0.0F, 2), false, itemShape, buttonColors, null, null, null, CommonUtilsKt.rememberRetainedHandle(-214043539, new ComposeLambda4(9, details), g), g, (i5 >> 18) & 14 | 0x30000030, 484);
            }
            GroupHelpers.endGroups(g, false, true, true);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            // Reached from the inline idle branch and after a skip.
            scope.block = new ComposableCall(details, plan, offlineMode, auth, onAuthAction, serviceScale, onLoginAction, cloudModifier, isBusy, advanced, i, i2, 1);
        }
    }

    /**
     * Shows a confirmation dialog whose content is PrinterDialogContent kind 3. All three
     * arguments get slots on every pass, and !busy is passed as both the second and third dialog
     * arguments, so those two flip together with busy.
     */
    public static final void showConfirmDialog(boolean busy, ValueProvider valueProvider, ValueProvider valueProvider2, UiComposer composer, int i) {
        composer.startRestartGroup(1948997754);
        int i2 = (composer.changedBoolean(busy) ? 4 : 2) | i | (composer.changedInstance(valueProvider) ? 32 : 16) | (composer.changedInstance(valueProvider2) ? 256 : 128);
        if ((i2 & 147) != 146 || !composer.skipping()) {
            // (i2 >> 3) & 14 moves the first callback's slot from bits 4-6 down to the dialog's
            // first slot before the constant is ORed in.
            DeckComponents.dialog(valueProvider, !busy, !busy, false, CommonUtilsKt.rememberRetainedHandle(-1955205965, new PrinterDialogContent(3, valueProvider, valueProvider2, busy), composer), composer, (i2 >> 3) & 14 | 24576, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartObserver scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewActionInvoker(busy, valueProvider, valueProvider2, i, 1);
        }
    }

    /**
     * Same as showConfirmDialog except for the group key, content kind 5 and restart kind 2.
     */
    public static final void showActionDialog(boolean busy, ValueProvider valueProvider, ValueProvider valueProvider2, UiComposer composer, int i) {
        composer.startRestartGroup(180286185);
        int i2 = (composer.changedBoolean(busy) ? 4 : 2) | i | (composer.changedInstance(valueProvider) ? 32 : 16) | (composer.changedInstance(valueProvider2) ? 256 : 128);
        if ((i2 & 147) != 146 || !composer.skipping()) {
            DeckComponents.dialog(valueProvider, !busy, !busy, false, CommonUtilsKt.rememberRetainedHandle(2041928930, new PrinterDialogContent(5, valueProvider, valueProvider2, busy), composer), composer, (i2 >> 3) & 14 | 24576, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartObserver scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewActionInvoker(busy, valueProvider, valueProvider2, i, 2);
        }
    }

    /**
     * Renders one agent row: a tinted device icon; a column with the profile name, a status
     * summary, a backup line and an update progress, success, hint or failure caption; and an
     * actions row with at most one update card and one bind or unbind card. Bind ability comes
     * from the endpoint's binding status and update ability from AppUtils and the release.
     * Parameter names do not describe the values agentListSection passes; the mapping is given
     * below.
     */
    public static final void renderAgentStatus(final AgentSettingsItem status, final float padding, final boolean toggling,
            final boolean deleting, final boolean renaming, final boolean testing, final boolean checking,
            final boolean buildingProfiles, final AgentRelease updates, final AgentUpdateStatus renamedStatus,
            final String msg, final TimingRecord startedAt, final boolean checkboxPadding, final boolean updateStatus,
            final ValueProvider backupAction, final ValueProvider restoreAction, final ValueProvider renameAction,
            final UiComposer $composer, final int $changed, final int i) {
        // agentListSection passes, by position: isAdmin as toggling, busy as deleting,
        // usingPrivateWorker as renaming, updatesAvailable as testing, loadingCloud as checking,
        // installing as buildingProfiles, latestRelease as updates, the resolved update status as
        // renamedStatus, the agent message as msg, the timing record as startedAt, pickingConfig
        // as checkboxPadding, and canUpdate as updateStatus. The click, config picker and update
        // callbacks arrive as backupAction, restoreAction and renameAction.
        $composer.startRestartGroup(281212969);
        // Dirty flags for the first parameter group
        int dirtyPartial;
        if (($changed & 6) == 0) {
            dirtyPartial = $changed | ($composer.changedInstance(status) ? 4 : 2);
        } else {
            dirtyPartial = $changed;
        }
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
        int dirty = ($changed & 0x30000000) == 0
                ? dirtyPartial | ($composer.changedInstance(renamedStatus) ? 536870912 : 268435456)
                : dirtyPartial;
        // Dirty flags for the second parameter group
        int dirty1Partial;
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
        // Both words must be clean to skip. 0x12492493 with 306783378 covers the ten slots of the
        // first word, and 0x92493 with 599186 covers the seven of the second; each also requires
        // its force bit clear.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x92493) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) $composer.consume(ThemeLocal.tokens);
            ThemeColors colors = theme.colors;
            CornerBasedShape cardShape = CornerSizes.rounded(theme.shapes.card);
            // With no local endpoint, bindingState stays null. Null counts as compatible but not
            // bindable, so no bind card is shown for such an agent.
            AgentEndpoint endpoint = status.localEndpoint;
            String errorText = null;
            BindingStatus bindingState;
            if (endpoint != null) {
                bindingState = MiscUtils.bindingStatus(endpoint);
            } else {
                bindingState = null;
            }
            int compatible = bindingState != BindingStatus.INCOMPATIBLE ? 1 : 0;
            BindingStatus bindable = BindingStatus.BINDABLE;
            int canBind;
            if (bindingState == bindable) {
                canBind = 1;
            } else {
                canBind = 0;
            }
            // bindEnabled needs a bindable endpoint, renaming false and testing true. For example,
            // BINDABLE with renaming false and testing false gives false.
            boolean bindEnabled = canBind != 0 && !renaming && testing;
            // updateAvailable alone does not enable the update button. canUpdate also needs a
            // publicly distributed release on a TLS endpoint, a bound-session profile, or a pending
            // identity state.
            boolean updateAvailable = AppUtils.hasPendingChange(status, updates);
            int canUpdate;
            // updateAvailable is required, and beyond it any one of the three alternatives is
            // enough. For example, updateAvailable true with no TLS endpoint, no cloud printer
            // built and a status other than PENDING gives canUpdate 0, which can later show the
            // same-network hint caption.
            if (updateAvailable && (updates != null && updates.publicDistribution && endpoint != null && endpoint.tls
                    || AppUtils.buildCloudPrinter(status) != null
                    || status.getStatus() == VerificationStatus.PENDING)) {
                canUpdate = 1;
            } else {
                canUpdate = 0;
            }
            int updating;
            // updating is 1 when checkboxPadding is true or the resolved status is active. It
            // forces the success argument of every action card to false.
            if (!checkboxPadding && (renamedStatus == null || !renamedStatus.isActive())) {
                updating = 0;
            } else {
                updating = 1;
            }
            // Set only when a timing record exists: one text while isUnconfirmed() is true and
            // another while waiting for reconnection. It is null otherwise, which lets the stage
            // labels below take over.
            String progressMessage = startedAt != null
                    ? startedAt.isUnconfirmed()
                    ? "\u6682\u65f6\u65e0\u6cd5\u786e\u8ba4\u66f4\u65b0\u7ed3\u679c\uff0c\u6b63\u5728\u7ee7\u7eed\u91cd\u8fde"
                    : "\u7b49\u5f85 Agent \u91cd\u65b0\u8fde\u63a5" : null;
            long secondaryColor = colors.secondaryText;
            long progressColor = colors.warning;
            long warningColor;
            // warningColor is colors.warning in all three branches. progressColor is warning for
            // an unconfirmed result, secondaryText while a confirmed timing record exists, and
            // primary when there is no record.
            if (startedAt != null && startedAt.isUnconfirmed()) {
                warningColor = progressColor;
            } else if (startedAt != null) {
                warningColor = progressColor;
                progressColor = secondaryColor;
            } else {
                warningColor = progressColor;
                progressColor = colors.primary;
            }
            boolean currentDevice = status.currentPrinter;
            // A highlighted row is compatible, not the current device and not bindable right now.
            int highlighted = compatible != 0 && !currentDevice && !bindEnabled ? 1 : 0;
            long iconColor;
            // The icon is warning for incompatible agents, secondaryText for exactly the
            // highlighted rows, and primary for the current device or a row ready to bind.
            if (compatible == 0) {
                iconColor = warningColor;
            } else if (!currentDevice && !bindEnabled) {
                iconColor = secondaryColor;
            } else {
                iconColor = colors.primary;
            }
            // The first match wins: identity mismatch; a pending TLS identity on a persisted
            // agent; incompatibility, persisted or not; persisted with or without an endpoint; an
            // endpoint already BOUND; bindable cases split by testing and renaming; any endpoint;
            // then unknown. For example, an unpersisted agent whose endpoint is BINDABLE but not
            // BOUND, with testing true and renaming false, reaches the generic endpoint text.
            String statusText = status.getStatus() == VerificationStatus.MISMATCH
                    ? "\u8eab\u4efd\u5f02\u5e38 \u00b7 \u5c40\u57df\u7f51\u7ba1\u7406\u5df2\u505c\u7528"
                    : status.getStatus() == VerificationStatus.PENDING && status.isPersisted()
                    ? "TLS \u8eab\u4efd\u5f85\u540c\u6b65 \u00b7 \u8bf7\u539f\u4f4d\u66f4\u65b0 Agent"
                    : compatible == 0 && status.isPersisted() ? "\u5df2\u7ed1\u5b9a \u00b7 \u4e0d\u517c\u5bb9"
                    : compatible == 0 ? "\u4e0d\u517c\u5bb9"
                    : status.isPersisted() && endpoint != null ? "\u5df2\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : status.isPersisted() ? "\u5df2\u7ed1\u5b9a \u00b7 \u672a\u5728\u5f53\u524d\u5c40\u57df\u7f51\u53d1\u73b0"
                    : (endpoint != null ? endpoint.binding : null) == BindingState.BOUND
                    ? "\u5df2\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : canBind != 0 && !testing ? "\u767b\u5f55\u540e\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : canBind != 0 && renaming
                    ? "\u9700\u5148\u89e3\u9664\u5f53\u524d\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : endpoint != null ? "\u53ef\u7ed1\u5b9a \u00b7 \u5c40\u57df\u7f51\u5728\u7ebf"
                    : "\u72b6\u6001\u672a\u77e5";
            // With a cloud agent, the line comes from its backup summary or a no-backup text.
            // Without one, the text explains why no backup is shown, testing persistence together
            // with testing, checking and buildingProfiles in that order, and then the binding
            // state for unpersisted agents.
            CloudPrinterAgent cloudInfo = status.cloudAgent;
            String backupText;
            if (cloudInfo != null) {
                ConfigBackupSummary snapshot;
                if (cloudInfo != null) {
                    snapshot = cloudInfo.backup;
                } else {
                    snapshot = null;
                }
                if (snapshot != null) {
                    String backupTime = Instant.ofEpochMilli(snapshot.timestamp).atZone(ZoneId.systemDefault())
                            .format(AgentSettingsPanels.TIME_FORMATTER);
                    long sizeBytes = snapshot.sizeBytes;
                    // Sizes use binary units: 1572864 bytes gives 1.5 MiB, 2048 gives 2.0 KiB and
                    // 512 gives 512 B. String.format uses the default locale, so the decimal
                    // separator follows the device locale.
                    String sizeText = sizeBytes >= 1048576L
                            ? String.format("%.1f MiB",
                            Arrays.copyOf(new Object[]{Double.valueOf(sizeBytes / 1.048576E06)}, 1))
                            : sizeBytes >= 1024L
                            ? String.format("%.1f KiB",
                            Arrays.copyOf(new Object[]{Double.valueOf(sizeBytes / 1024.0)}, 1))
                            : sizeBytes + " B";
                    // The line joins the formatted time, the file count and the size text with the
                    // separator string.
                    backupText = backupTime + " \u00b7 " + snapshot.fileCount + " \u4e2a\u6587\u4ef6 \u00b7 " + sizeText;
                    if (backupText == null) {
                        backupText = "\u5c1a\u65e0\u4e91\u7aef\u5907\u4efd";
                    }
                } else {
                    backupText = "\u5c1a\u65e0\u4e91\u7aef\u5907\u4efd";
                }
            } else if (status.isPersisted() && !testing) {
                backupText = "\u767b\u5f55\u540e\u67e5\u770b\u4e91\u7aef\u5907\u4efd";
            } else if (status.isPersisted() && checking) {
                backupText = "\u6b63\u5728\u8bfb\u53d6\u4e91\u7aef\u5907\u4efd";
            } else if (status.isPersisted() && buildingProfiles) {
                backupText = "\u4e91\u7aef\u5907\u4efd\u4fe1\u606f\u52a0\u8f7d\u5931\u8d25";
            } else if (status.isPersisted()) {
                backupText = "\u4e91\u7aef\u672a\u8fd4\u56de\u6b64\u8bbe\u5907\u7684\u5907\u4efd\u4fe1\u606f";
            } else if (!testing) {
                backupText = "\u767b\u5f55\u5e76\u7ed1\u5b9a\u540e\u53ef\u7528";
            } else if (bindingState == bindable) {
                backupText = "\u7ed1\u5b9a\u540e\u53ef\u7528";
            } else if (bindingState == BindingStatus.BOUND) {
                backupText = "\u5f53\u524d\u8d26\u6237\u65e0\u6743\u67e5\u770b\u5907\u4efd";
            } else {
                backupText = "\u5907\u4efd\u4e0d\u53ef\u7528";
            }
            // summary always starts with statusText. The agent part is added only when getName()
            // is not blank, so with a blank name the summary is statusText alone.
            ListBuilder parts = ListBuilders.createBuilder();
            parts.add(statusText);
            String agentVersion = status.getName();
            if (StringUtils.isBlank(agentVersion)) {
                agentVersion = null;
            }
            if (agentVersion != null) {
                parts.add("Agent ".concat(agentVersion));
            }
            String summary = CollectionUtils.joinToString(ListBuilders.build(parts), " \u00b7 ", null, null, null, 62);
            Modifier root = Modifier.Companion;
            Modifier widthModifier = androidx.compose.foundation.layout.b.i(
                    androidx.compose.foundation.layout.b.e(root, 1.0F), 72, 0.0F, 2);
            float horizontalPadding = 12;
            float spacing = 8;
            Modifier rowModifier = SizeModifiers.padding(widthModifier, horizontalPadding, spacing);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = Arrangements.start;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap localValues = $composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize($composer, rowModifier);
            Function0 nodeConstructor = NodeSetters.constructor;
            // Every nested layout below (the outer row, icon box, text column, title row and
            // actions row) repeats this emission sequence, and each startReusableNode is matched
            // by an end(true). The icon box closes right after its icon, the title row after the
            // current-device tag, the text column after the captions, and the actions row and
            // outer row at the very end.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Function2 setPolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(rowPolicy, $composer, setPolicy);
            Function2 setLocals = NodeSetters.setLocalValues;
            NodeUpdater.set(localValues, $composer, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.setKeyHash($composer, keyHashValue, setKeyHash);
            Function1 onAttach = NodeSetters.onAttach;
            NodeUpdater.init($composer, onAttach);
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(materialized, $composer, setModifier);
            // Device icon box
            Modifier iconBoxModifier = FlowBuilder.background(androidx.compose.foundation.layout.b.n(root, 32),
                    highlighted != 0 ? colors.surfaceVariant : ColorValue.withAlpha(0.12F, iconColor), cardShape);
            // The box background above is surfaceVariant for highlighted rows and iconColor at 12%
            // alpha otherwise, so warning and primary icons sit on a matching tint.
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false);
            int iconKeyHash = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap iconLocalValues = $composer.currentCompositionLocalMap();
            Modifier iconMaterialized = ModifierMaterializer.materialize($composer, iconBoxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(boxPolicy, $composer, setPolicy);
            NodeUpdater.set(iconLocalValues, $composer, setLocals);
            HashUtils.updateNodes(iconKeyHash, $composer, setKeyHash, $composer, onAttach);
            NodeUpdater.set(iconMaterialized, $composer, setModifier);
            IconView.render(AppIcons.device(), null, androidx.compose.foundation.layout.b.n(root, 18), iconColor,
                    $composer, 432, 0);
            $composer.end(true);
            Kind.spacer($composer, androidx.compose.foundation.layout.b.r(root, horizontalPadding));
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier weight = new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start,
                    $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap columnLocalValues = $composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize($composer, weight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnPolicy, $composer, setPolicy);
            NodeUpdater.set(columnLocalValues, $composer, setLocals);
            HashUtils.updateNodes(columnKeyHash, $composer, setKeyHash, $composer, onAttach);
            NodeUpdater.set(columnMaterialized, $composer, setModifier);
            // Title row
            RowMeasurePolicy titleRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically,
                    $composer, 48);
            int titleKeyHash = Long.hashCode($composer.compositeKeyHash);
            CompositionLocalMap titleLocalValues = $composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize($composer, root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(titleRowPolicy, $composer, setPolicy);
            NodeUpdater.set(titleLocalValues, $composer, setLocals);
            HashUtils.updateNodes(titleKeyHash, $composer, setKeyHash, $composer, onAttach);
            NodeUpdater.set(titleMaterialized, $composer, setModifier);
            $composer.startReplaceGroup(1737077414);
            String title = status.getProfileName();
            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = TypographyLocals.localTypography;
            TextStyle titleStyle = ((Typography) $composer.consume(typographyLocal)).title;
            FontWeight fontWeight = FontWeights.emphasized;
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            AppButton.render(title, new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false),
                    colors.onSurface, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, $composer,
                    196608, 3120, 55256);
            $composer.end(false);
            $composer.startReplaceGroup(1737092494);
            // Only the current device gets the extra tag after its title.
            if (currentDevice) {
                Kind.spacer($composer, androidx.compose.foundation.layout.b.r(root, spacing));
                TextStyle currentDeviceStyle = ((Typography) $composer.consume(typographyLocal)).caption;
                AppButton.render("\u5f53\u524d\u8bbe\u5907", null, colors.primary, 0L, null, null, 0L, null, 0L, 0, false,
                        1, 0, currentDeviceStyle, $composer, 6, 3072, 57338);
            }
            $composer.end(false);
            $composer.end(true);
            $composer.startReplaceGroup(-228124630);
            TextStyle captionStyle = ((Typography) $composer.consume(typographyLocal)).caption;
            AppButton.render(summary, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    captionStyle, $composer, 0, 3120, 55290);
            String backupLine = "\u5907\u4efd\uff1a".concat(backupText);
            TextStyle backupStyle = ((Typography) $composer.consume(typographyLocal)).caption;
            AppButton.render(backupLine, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    backupStyle, $composer, 0, 3120, 55290);
            $composer.end(false);
            // The progress block needs both updating and a non-null status. When updating comes
            // from checkboxPadding alone with a null status, control falls through to the caption
            // branches.
            if (updating != 0 && renamedStatus != null) {
                $composer.startReplaceGroup(1518729907);
                int progress = renamedStatus.progress;
                String progressLabel;
                // progressLabel, used for the bar's semantics, always carries the percentage.
                // progressMessage, shown in the caption, is rebuilt below.
                if (progressMessage == null) {
                    progressLabel = StringUtils.concat("Agent \u66f4\u65b0\u8fdb\u5ea6 ", progress, "%");
                } else {
                    progressLabel = progressMessage + "\uff0c\u4e0a\u6b21\u8fdb\u5ea6 " + progress + "%";
                }
                if (progressMessage == null) {
                    String stage = renamedStatus.stage;
                    String stageLabel;
                    // A switch on a String calls hashCode on it, so stage must be non-null
                    // whenever no timing record supplied a message. Unknown stages get the waiting
                    // label.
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
                        // complete is split on the result: FAILED gets its own label, and any
                        // other result gets the completed label.
                        case "complete":
                            {
                                UpdatePhase failed = UpdatePhase.FAILED;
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
                    // For example, stage downloading at 40 gives the download label, the separator
                    // and 40%.
                    progressMessage = stageLabel + " \u00b7 " + progress + "%";
                } else if (startedAt == null || !startedAt.isUnconfirmed()) {
                    // A confirmed timing message gets the percentage appended. An unconfirmed one
                    // is left without it, while progressLabel still reports the last progress.
                    progressMessage = progressMessage + " \u00b7 " + progress + "%";
                }
                float barHeight = 4;
                Kind.spacer($composer, androidx.compose.foundation.layout.b.g(root, barHeight));
                $composer.startReplaceGroup(-228080513);
                boolean statusChanged = $composer.changedInstance(renamedStatus);
                Object progressProvider = $composer.rememberedValue();
                // Recreated when the status instance changes, so the bar's progress supplier reads
                // the current status object.
                if (statusChanged || progressProvider == ComposerSlots.EMPTY) {
                    progressProvider = new StatusLambda(4, renamedStatus);
                    $composer.updateRememberedValue(progressProvider);
                }
                ValueProvider progressSupplier = (ValueProvider) progressProvider;
                $composer.end(false);
                Modifier barModifier = androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.b.e(root, 1.0F), barHeight);
                $composer.startReplaceGroup(-228074402);
                boolean labelChanged = $composer.changed(progressLabel);
                Object semanticsBlock = $composer.rememberedValue();
                // Keyed on progressLabel, so the semantics block is rebuilt whenever the label
                // text changes.
                if (labelChanged || semanticsBlock == ComposerSlots.EMPTY) {
                    semanticsBlock = new TextLambda(progressLabel, 19);
                    $composer.updateRememberedValue(semanticsBlock);
                }
                ValueConsumer semanticsHandler = (ValueConsumer) semanticsBlock;
                $composer.end(false);
                ProgressBar.render(progressSupplier, SemanticsModifiers.semantics(barModifier, false, semanticsHandler),
                        progressColor, colors.surfaceVariant, 0, 0.0F, null, $composer, 0);
                captionText(progressMessage, progressColor, $composer, 0);
                $composer.end(false);
            } else if ((renamedStatus != null ? renamedStatus.result : null) != UpdatePhase.FAILED && msg == null) {
                if ((renamedStatus != null ? renamedStatus.result : null) == UpdatePhase.SUCCEEDED) {
                    $composer.startReplaceGroup(1520331925);
                    captionText("Agent \u66f4\u65b0\u5b8c\u6210", colors.success, $composer, 6);
                    $composer.end(false);
                } else if (updateAvailable && canUpdate == 0) {
                    $composer.startReplaceGroup(1520451027);
                    // Shown when an update exists but canUpdate is 0. String.valueOf turns a null
                    // version into the text null.
                    captionText("\u8fde\u63a5\u540c\u4e00\u5c40\u57df\u7f51\u540e\u53ef\u66f4\u65b0\u5230 "
                            + String.valueOf(updates != null ? updates.version : null), secondaryColor, $composer, 0);
                    $composer.end(false);
                } else {
                    // This empty group keeps the group structure the same across all three
                    // outcomes.
                    $composer.startReplaceGroup(1520558659);
                    $composer.end(false);
                }
            } else {
                $composer.startReplaceGroup(1520062380);
                String failureText;
                // msg takes precedence. Otherwise the status message is used, and a null or blank
                // one falls back to the generic failure text; for example, msg null, result FAILED
                // and an empty message show the fallback.
                if (msg == null) {
                    if (renamedStatus != null) {
                        errorText = renamedStatus.message;
                    }
                    if (errorText == null) {
                        errorText = "";
                    }
                    failureText = StringUtils.isBlank(errorText)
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
            CompositionLocalMap actionsLocalValues = $composer.currentCompositionLocalMap();
            Modifier actionsModifier = ModifierMaterializer.materialize($composer, root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(actionsPolicy, $composer, setPolicy);
            NodeUpdater.set(actionsLocalValues, $composer, setLocals);
            HashUtils.updateNodes(actionsKeyHash, $composer, setKeyHash, $composer, onAttach);
            NodeUpdater.set(actionsModifier, $composer, setModifier);
            $composer.startReplaceGroup(-228037066);
            // The update card shows while an update is possible or running. dirty << 3 & 0x380
            // moves padding from bits 4-6 to the card's serviceScale slot, and dirty1 >> 9 &
            // 0x1c00 moves renameAction from bits 19-21 to primaryAction at bits 10-12. dirty1 <<
            // 12 & 0x380000 moves checkboxPadding from bits 7-9 to the warning slot, and 0x30000
            // marks processing, which is a literal true.
            if (canUpdate != 0 || updating != 0) {
                renderThemedCard(UpdateIcons.systemUpdate(),
                        checkboxPadding
                        ? Utils.concat("\u6b63\u5728\u542f\u52a8 ", status.getProfileName(),
                                " \u7684 Agent \u66f4\u65b0")
                        : updating != 0
                        ? Utils.concat(status.getProfileName(), " \u7684 Agent \u6b63\u5728\u66f4\u65b0")
                        : Utils.concat("\u66f4\u65b0 ", status.getProfileName(), " \u7684 Agent"),
                        padding, renameAction, canUpdate != 0 && !toggling && updating == 0, true, checkboxPadding,
                        false, $composer, dirty << 3 & 0x380 | 0x30000 | dirty1 >> 9 & 0x1c00 | dirty1 << 12 & 0x380000,
                        128);
            }
            $composer.end(false);
            // The bind card takes precedence over unbind. dirty1 >> 3 & 0x1c00 moves backupAction
            // from bits 13-15 to primaryAction, and dirty << 9 & 0x380000 moves deleting from bits
            // 10-12 to the warning slot. bindEnabled is also passed as processing.
            if (canBind != 0) {
                $composer.startReplaceGroup(1521469842);
                renderThemedCard(Visuals.linkIcon(),
                        deleting ? Utils.concat("\u6b63\u5728\u7ed1\u5b9a ", status.getProfileName())
                        : !testing ? Utils.concat("\u767b\u5f55\u540e\u53ef\u7ed1\u5b9a ", status.getProfileName())
                        : renaming ? Utils.concat("\u89e3\u9664\u5f53\u524d\u7ed1\u5b9a\u540e\u53ef\u7ed1\u5b9a ",
                                status.getProfileName())
                        : Utils.concat("\u7ed1\u5b9a ", status.getProfileName()), padding, backupAction,
                        bindEnabled && !toggling && updating == 0, bindEnabled, deleting, false, $composer,
                        dirty << 3 & 0x380 | dirty1 >> 3 & 0x1c00 | dirty << 9 & 0x380000, 128);
                $composer.end(false);
            } else if (updateStatus) {
                // Unbind shows only when updateStatus is true and the agent cannot be bound. It is
                // a ghost card: 0xc00000 marks that literal, i2 = 96 defaults processing and
                // warning, and dirty1 >> 6 & 0x1c00 moves restoreAction from bits 16-18 to
                // primaryAction.
                $composer.startReplaceGroup(1522133180);
                renderThemedCard(AppIcons.linkOff(),
                        Utils.concat("\u89e3\u9664 ", status.getProfileName(), " \u7684 Agent \u7ed1\u5b9a"),
                        padding, restoreAction, !toggling && updating == 0, false, false, true, $composer,
                        dirty << 3 & 0x380 | 0xc00000 | dirty1 >> 6 & 0x1c00, 96);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1522478179);
                $composer.end(false);
            }
            $composer.end(true);
            $composer.end(true);
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // The block receives $changed and i as received, for replay on restart.
            restartScope.updateBlock = new AgentStatusRestartBlock(status, padding, toggling, deleting, renaming,
                    testing, checking, buildingProfiles, updates, renamedStatus, msg, startedAt, checkboxPadding,
                    updateStatus, backupAction, restoreAction, renameAction, $changed, i);
        }
    }

    /**
     * Draws the bordered agent list. An empty list shows one message row. A compact layout emits
     * every row directly in a column; otherwise the rows come from a content lambda given to
     * ProfileInstallerUtils.renderColorPanel. Per-agent state is looked up by agent id in the four
     * maps.
     */
    public static final void agentListSection(float screenWidth, List agents, boolean lanScanFinished,
            boolean loadingCloud, boolean isAdmin, String busyAgentId, boolean usingPrivateWorker,
            boolean updatesAvailable, boolean installing, AgentRelease latestRelease, Map updateStatuses,
            Map agentMessages, Map updateAttempts, Map timings, String configPickerAgentId,
            DiscoveryPhase lanDiscoveryStatus, boolean discoveryStopped, BR onAgentClick, ValueProvider onOpenConfigPicker,
            BR onAgentUpdate, boolean compactLayout, Modifier modifier, UiComposer composer, int changed) {
        composer.H(377634431);
        // All twenty-two arguments get a slot on every pass, whatever changed says for them: ten
        // in dirty, ten in dirty1 and two in dirty2.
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
        // Skips only when all twenty-two slots hold their unchanged bit and the force bit in dirty
        // is clear.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378 && (dirty2 & 0x13) == 18
                && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens);
            ThemeColors colors = tokens.colors;
            RoundedCornerShape shape = XE0.a(tokens.shapes.card);
            float itemPadding = 12;
            // PrintDeckUtils.withBorder adds a width-1 border in colors.border, with the card
            // shape, around the modifier built from colors.surface and the same shape.
            Modifier container = PrintDeckUtils.withBorder(lb0.h(modifier, colors.surface, shape), 1, colors.border, shape);
            MeasurePolicy boxPolicy = BoxPolicies.d(W61.j, false);
            int keyHash = Long.hashCode(composer.at);
            CompositionLocalMap locals = composer.m();
            Modifier materialized = p00.au(composer, container);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            zF0.l(boxPolicy, composer, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            zF0.l(locals, composer, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            zF0.e(composer, keyHash, setKeyHash);
            Function1 applyKeyHash = PrinterDefaults.defaultTypography;
            zF0.k(composer, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            zF0.l(materialized, composer, setModifier);
            // An empty list takes the message branch whatever the loading or discovery state; that
            // state only picks the message.
            boolean noAgents = agents.isEmpty();
            Modifier companion = Modifier.Companion;
            if (noAgents) {
                composer.G(-287745166);
                Modifier emptyModifier = df.ak(androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.b.e(companion, 1.0F), DEFAULT_SIZE),
                        0.018F * screenWidth, 0.0F, 2);
                androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.d, centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.at);
                CompositionLocalMap rowLocals = composer.m();
                Modifier rowModifier = p00.au(composer, emptyModifier);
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
                IconView.icon(bl0.z(), null, androidx.compose.foundation.layout.b.n(companion, 20), colors.mutedText, composer,
                        432, 0);
                SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(companion, 0.008F * screenWidth), composer, 0);
                String message;
                // The message is chosen in order: cloud loading, then a failed LAN discovery, then
                // an active scan unless discovery stopped or the scan finished, and otherwise
                // nothing found. For example, loadingCloud false, a phase other than FAILED,
                // discoveryStopped false and lanScanFinished true give the nothing-found text.
                if (loadingCloud) {
                    message = "\u6b63\u5728\u52a0\u8f7d\u4e91\u7aef Agent";
                } else if (lanDiscoveryStatus == DiscoveryPhase.FAILED) {
                    message = "\u5c40\u57df\u7f51 Agent \u53d1\u73b0\u5931\u8d25";
                } else {
                    message = "\u672a\u53d1\u73b0 Agent";
                    if (!discoveryStopped && !lanScanFinished) {
                        message = "\u6b63\u5728\u67e5\u627e\u5c40\u57df\u7f51 Agent";
                    }
                }
                // The font size is 0.014 × screenWidth; a width of 1000 gives 14.
                long fontSize = aF0.r(0.014F * screenWidth, 4294967296L);
                ZX0.b(message, null, colors.mutedText, fontSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 0, 3120, 120818);
                composer.r(true);
                composer.r(false);
            } else {
                Object empty = Composer.Companion.getEmpty();
                if (compactLayout) {
                    composer.G(-286534523);
                    Modifier columnModifier = androidx.compose.foundation.layout.b.e(companion, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, W61.v, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap columnLocals = composer.m();
                    Modifier columnMaterialized = p00.au(composer, columnModifier);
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
                        // Rows after the first are preceded by an h11.z call in colors.border; the
                        // first row has none.
                        if (index > 0) {
                            h11.z(df.ak(companion, itemPadding, 0.0F, 2), 0.0F, colors.border, composer, 6, 2);
                        }
                        composer.r(false);
                        boolean busy = q00.n(busyAgentId, item.getAgentId());
                        // The update status is resolved from the stored status, whether a change
                        // is pending, the latest release and the stored attempt. Both maps are
                        // read by agent id, and Map.get gives null for an unknown id.
                        AgentUpdateStatus status = AppUtils.resolveStatus(
                                (AgentUpdateStatus) updateStatuses.get(item.getAgentId()),
                                AppUtils.hasPendingChange(item, (AgentUpdateStatus) updateStatuses.get(item.getAgentId())), latestRelease,
                                (AgentUpdateAttempt) updateAttempts.get(item.getAgentId()));
                        // Messages and timings are also read by agent id. An absent id gives null,
                        // which renderAgentStatus handles as no message and no timing record.
                        String message = (String) agentMessages.get(item.getAgentId());
                        TimingRecord timing = (TimingRecord) timings.get(item.getAgentId());
                        boolean pickingConfig = q00.n(configPickerAgentId, item.getAgentId());
                        // A row offers unbinding (renderAgentStatus' updateStatus) only for the
                        // current printer's agent, and only when both flags are set.
                        boolean canUpdate = item.currentPrinter && updatesAvailable && usingPrivateWorker;
                        composer.G(-1639573947);
                        // The click lambda is rebuilt when onAgentClick's slot reads changed (bits
                        // 22-24 equal to 8388608, which is 4 << 21) or composer.i(item) is true.
                        // Otherwise the stored lambda is reused.
                        boolean clickChanged = (dirty1 & 0x1c00000) == 8388608 | composer.i(item);
                        Object cachedClick = composer.as();
                        if (clickChanged || cachedClick == empty) {
                            cachedClick = new ItemActionLambda(onAgentClick, item, 0);
                            composer.Q(cachedClick);
                        }
                        ValueProvider onClick = (ValueProvider) cachedClick;
                        composer.r(false);
                        composer.G(-1639570804);
                        // The update lambda works the same way, using onAgentUpdate's slot at bits
                        // 28-30, where 536870912 is 4 << 27.
                        boolean updateChanged = (dirty1 & 0x70000000) == 536870912 | composer.i(item);
                        Object cachedUpdate = composer.as();
                        if (updateChanged || cachedUpdate == empty) {
                            cachedUpdate = new ItemActionLambda(onAgentUpdate, item, 1);
                            composer.Q(cachedUpdate);
                        }
                        ValueProvider onUpdate = (ValueProvider) cachedUpdate;
                        composer.r(false);
                        // Re-pack this function's changed bits into the row's parameter positions.
                        int shiftedBy6 = dirty >> 6;
                        int shiftedBy3 = dirty >> 3;
                        // For example, dirty << 3 & 0x70 moves screenWidth from bits 1-3 to
                        // padding's bits 4-6, and shiftedBy6 & 0x380 moves isAdmin from bits 13-15
                        // to toggling at bits 7-9. In the second word, dirty1 >> 9 & 0x70000 moves
                        // onOpenConfigPicker from bits 25-27 to restoreAction at bits 16-18. The
                        // other second-word slots are passed as zero and filled inside
                        // renderAgentStatus.
                        renderAgentStatus(item, screenWidth, isAdmin, busy, usingPrivateWorker, updatesAvailable, loadingCloud,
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
                    Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
                    composer.G(-1948847448);
                    // The content lambda is rebuilt when any listed input changes. Each (dirty &
                    // mask) == value test is that slot's changed bit, such as (dirty & 0xe) == 4
                    // for screenWidth, while the maps and the release are tested directly.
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
                    // In the non-compact layout the rows come from listContent; renderColorPanel
                    // also gets the fill modifier and fixed int arguments.
                    ProfileInstallerUtils.renderColorPanel(6, 510, null, null, null, composer, null, listContent, null, fillMaxSize, null, false);
                    composer.r(false);
                }
            }
            composer.r(true);
        }
        RestartScope scope = composer.v();
        if (scope != null) {
            scope.d = new AgentListSectionRestart(screenWidth, agents, lanScanFinished, loadingCloud, isAdmin,
                    busyAgentId, usingPrivateWorker, updatesAvailable, installing, latestRelease, updateStatuses,
                    agentMessages, updateAttempts, timings, configPickerAgentId, lanDiscoveryStatus, discoveryStopped,
                    onAgentClick, onOpenConfigPicker, onAgentUpdate, compactLayout, modifier, changed);
        }
    }

    /**
     * Renders the agents and backup section, either as a grouped settings card or as an inline
     * column with a header row, failure rows, the agent list and warning lines. busy is derived
     * here and passed on, and it turns off the success argument of the action cards. Several
     * arguments are passed on under different names; for example, the list receives busy as
     * isAdmin, which renderAgentStatus uses as toggling.
     */
    public static final void renderAgentSettings(float scale, boolean compact, boolean grouped, List agents, AgentOperation state, AgentRelease activeAction, Map updateStatuses, Map updateErrors, Map updateAttempts, Map updateReconnectStates, String agentError, boolean agentExpanded, boolean backupRunning, boolean restoring, boolean cloudLoadFailed, boolean loading, boolean syncing, boolean backupExpanded, boolean devicesExpanded, boolean cloudDevicesExpanded, boolean localOnly, String backupNotice, String backupError, boolean localDiscoveryExpanded, String agentHint, String agentBackupWarning, String agentBackupError, ValueProvider onInstallAgent, Callback onUpdateAgent, ValueProvider onManualProbe, ValueProvider onBackup, ValueProvider onRestore, ValueProvider onRetry, DiscoveryPhase localDiscoveryPhase, boolean localDiscoveryError, ValueProvider onRetryLocalDiscovery, Callback onBind, ValueProvider onUnbind, Modifier modifier, UiComposer composer, int changed, int changed1) {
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
        if ((changed & 6) == 0) {
            changedC = changed | (composer.changed(scale) ? 4 : 2);
        } else {
            changedC = changed;
        }
        if ((changed & 0x180) == 0) {
            changedC |= composer.changed(grouped) ? 256 : 128;
        }
        // compact's slot at bits 4-6 is never filled here, so it comes from changed as received.
        // scale and grouped are filled only when the caller left them blank, and agents onward on
        // every pass.
        changedC |= composer.changedInstance(agents) ? 2048 : 1024;
        changedC |= composer.changed(state) ? 16384 : 8192;
        changedC |= composer.changedInstance(activeAction) ? 131072 : 65536;
        changedC |= composer.changedInstance(updateStatuses) ? 1048576 : 524288;
        changedC |= composer.changedInstance(updateErrors) ? 8388608 : 4194304;
        changedC |= composer.changedInstance(updateAttempts) ? 67108864 : 33554432;
        changedC |= composer.changedInstance(updateReconnectStates) ? 536870912 : 268435456;
        // changedC2 holds agentError through cloudDevicesExpanded, and every one of these slots is
        // filled on each pass.
        int changedC2 = (composer.changed(agentError) ? 4 : 2) | (composer.changed(agentExpanded) ? 32 : 16) | (composer.changed(backupRunning) ? 256 : 128) | (composer.changed(restoring) ? 2048 : 1024) | (composer.changed(cloudLoadFailed) ? 16384 : 8192) | (composer.changed(loading) ? 131072 : 65536) | (composer.changed(syncing) ? 1048576 : 524288) | (composer.changed(backupExpanded) ? 8388608 : 4194304) | (composer.changed(devicesExpanded) ? 67108864 : 33554432) | (composer.changed(cloudDevicesExpanded) ? 536870912 : 268435456);
        // The slots at bits 22 and 28 (onInstallAgent and onManualProbe) are compared by
        // instance, so replacing either callback forces recomposition.
        int changedC3 = (composer.changedInstance(onInstallAgent) ? 8388608 : 4194304) | (composer.changedInstance(onManualProbe) ? 536870912 : 268435456) | (composer.changed(localOnly) ? 4 : 2) | (composer.changed(localDiscoveryExpanded) ? 2048 : 1024) | (composer.changed(agentHint) ? 16384 : 8192) | (composer.changed(agentBackupWarning) ? 131072 : 65536) | (composer.changed(agentBackupError) ? 1048576 : 524288) | (composer.changedInstance(onUpdateAgent) ? 67108864 : 33554432);
        // changedC4's slots are filled only when changed1 leaves them blank, like the leading
        // slots of the first word.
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
            // Reached when all four words pass their masks. 0x12492403 leaves out bits 4 and 7 of
            // changedC3, the slots of backupNotice and backupError, which are never filled, so a
            // change to those two alone does not rerun the body.
            composer.skipToGroupEnd();
        } else {
            // True while any agent update or other operation is in progress.
            boolean busy;
            // busy is true outright when local discovery is expanded, restoring is set, or a hint
            // or error exists. Otherwise it is true if any stored update status is active or
            // either expanded flag is set. For example, all flags false, hint and error null and
            // no active status give false.
            if (!localDiscoveryExpanded && !restoring && agentHint == null && agentError == null) {
                boolean anyInProgress = false;
                Iterator it = updateStatuses.values().iterator();
                while (it.hasNext()) {
                    if (((AgentUpdateStatus) it.next()).isActive()) {
                        anyInProgress = true;
                        break;
                    }
                }
                busy = anyInProgress || backupExpanded || devicesExpanded;
            } else {
                busy = true;
            }
            // grouped wraps everything in SettingsCard. The actions lambda is built only for a
            // non-empty agent list, and null is passed otherwise.
            if (grouped) {
                composer.startReplaceGroup(1079191364);
                ImageVector spec = AgentChecks.devicesIcon();
                // The test tag suffix depends on agentExpanded, so the card carries one of two
                // tags.
                Modifier testTag = AgentChecks.testTag(modifier, "settings-workbench-group-".concat(agentExpanded ? "agent-devices" : "agent-public-updates"));
                composer.startReplaceGroup(1558843071);
                ComposableContent2 composableLambdaRememberRetainedHandle = !agents.isEmpty() ? CommonUtilsKt.rememberRetainedHandle(1741773494, new AgentActionsLambda(busy, state, scale, onInstallAgent, onManualProbe, syncing, backupExpanded, cloudDevicesExpanded, onBackup, devicesExpanded, localOnly, onRestore), composer) : null;
                composer.end(false);
                SettingsSectionsKt.SettingsCard("设备与备份", spec, testTag, false, false, composableLambdaRememberRetainedHandle, CommonUtilsKt.rememberRetainedHandle(-721055868, new SettingsAgentGroup(agents, restoring, cloudLoadFailed, localDiscoveryPhase, localDiscoveryError, agentExpanded, onRetry, onRetryLocalDiscovery, compact, scale, busy, agentHint, loading, backupRunning, activeAction, updateStatuses, updateErrors, updateAttempts, updateReconnectStates, agentError, onBind, onUnbind, onUpdateAgent, agentBackupWarning, agentBackupError, onManualProbe, onInstallAgent), composer), composer, 12607494, 40);
                composer.end(false);
            } else {
                // In the inline layout, the column opened here holds the header row, an optional
                // separate actions row in compact mode, the failure rows, the list and the warning
                // lines, and it is closed at the end of the branch.
                composer.startReplaceGroup(1079717868);
                ColumnMeasurePolicy columnMeasure = ColumnPolicies.create(Dimens3.top, CoroutineNameKey.start, composer, 0);
                int r = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifierC = DecoderLike.materializeModifier(composer, modifier);
                PrinterDefaults defaults = DefaultsHolder.defaults;
                defaults.getClass();
                NodeFactory defaultWeight = PrinterDefaults.defaultWeight;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(defaultWeight);
                } else {
                    composer.useNode();
                }
                UpdateAction setMeasurePolicy = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(columnMeasure, composer, setMeasurePolicy);
                UpdateAction setDensity = PrinterDefaults.defaultTitleFont;
                WebSocketListener.set(currentCompositionLocalMap, composer, setDensity);
                Integer keyHash = r;
                UpdateAction setLocal = PrinterDefaults.defaultKeyHash;
                WebSocketListener.setKeyHash(composer, keyHash, setLocal);
                ActionSelector setBlock = PrinterDefaults.defaultTypography;
                WebSocketListener.apply(composer, setBlock);
                UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(modifierC, composer, setModifier);
                Modifier fillMaxWidth = Modifier.Companion;
                Modifier fillMaxWidth2 = androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f);
                float padding = 48;
                Modifier modifierI = androidx.compose.foundation.layout.b.i(fillMaxWidth2, padding, 0.0f, 2);
                androidx.compose.ui.Alignment.Vertical alignCenterVertically = CoroutineNameKey.centerVertically;
                androidx.compose.foundation.layout.Arrangement.Horizontal sentinelA = Dimens3.start;
                RowMeasurePolicy rowMeasure = RowPolicies.create(sentinelA, alignCenterVertically, composer, 48);
                int r2 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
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
                // The header size is 0.018 × scale and the count text 0.013 × scale; a scale of
                // 1000 gives 18 and 13.
                long sp = TextSizes.pack(0.018f * scale, 4294967296L);
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                composer.startReplaceGroup(1569032598);
                Object objRememberedValue = composer.rememberedValue();
                // The semantics callback is created once and read back on later passes.
                if (objRememberedValue == DefaultLayoutSpec.DEFAULT) {
                    objRememberedValue = new SharedConfig(14);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Callback callback = (Callback) objRememberedValue;
                composer.end(false);
                AppButton.text("Agent 与备份", SemanticsModifiers.semantics(fillMaxWidth, false, callback), highlightColor, sp, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131024);
                composer.startReplaceGroup(1569034449);
                if (!agents.isEmpty()) {
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.r(fillMaxWidth, 0.008f * scale));
                    // The count line is the agent count with a fixed suffix, shown only when the
                    // list is not empty.
                    AppButton.text(ComposeHelpers.prefixWithInt(agents.size(), " 台"), null, getDefaultColor(composer), TextSizes.pack(0.013f * scale, 4294967296L), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
                }
                composer.end(false);
                double weight = 1.0f;
                if (!(weight > 0.0d)) {
                    MathUtils.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // The weighted spacer pushes what follows in the header, which is the actions in
                // non-compact mode, toward the row's end.
                Kind.spacer(composer, new LayoutWeightElement(1.0f, true));
                composer.startReplaceGroup(1569045651);
                if (!compact) {
                    renderAgentActions(busy, state, scale, onInstallAgent, onManualProbe, syncing, backupExpanded, cloudDevicesExpanded, onBackup, devicesExpanded, localOnly, onRestore, composer);
                }
                composer.end(false);
                composer.end(true);
                composer.startReplaceGroup(2088687406);
                // Compact mode moves the actions into their own full-width row below the header,
                // arranged with Dimens3.end.
                if (compact) {
                    Modifier modifierI2 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f), padding, 0.0f, 2);
                    RowMeasurePolicy rowMeasure2 = RowPolicies.create(Dimens3.end, alignCenterVertically, composer, 54);
                    int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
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
                // A cloud load failure adds a selected error row and a gap of 0.005 × scale.
                // defaults 20 defaults only the modifier.
                if (cloudLoadFailed) {
                    iconLabelRow("云端 Agent 与备份信息加载失败", scale, null, true, PrintDeckHelpers.errorIcon(), composer, 3078, 20);
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(fillMaxWidth, scale * 0.005f));
                }
                composer.end(false);
                composer.startReplaceGroup(2145526643);
                DiscoveryPhase failedPhase = DiscoveryPhase.FAILED;
                // A FAILED phase or a local discovery error adds a row with a message, a weighted
                // spacer and a retry card. The message and the selected flag depend on whether the
                // phase is FAILED, and the retry card's success argument is false while busy.
                // defaults 52 leaves selected as given.
                if (localDiscoveryPhase == failedPhase || localDiscoveryError) {
                    Modifier modifierE = androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f);
                    RowMeasurePolicy rowMeasure3 = RowPolicies.create(sentinelA, alignCenterVertically, composer, 48);
                    int iHashCode3 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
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
                    Kind.spacer(composer, new LayoutWeightElement(1.0f, true));
                    renderThemedCard(ProfileInstallerUtils.refreshIcon(), "重试局域网 Agent 发现", scale, onRetryLocalDiscovery, !busy, false, false, false, composer, 48, 224);
                    composer.end(true);
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(fillMaxWidth, scale * 0.005f));
                }
                composer.end(false);
                Modifier modifierE2;
                // A non-compact list takes a weight of 1 in the column, while a compact list only
                // fills the width.
                if (!compact) {
                    Modifier fullWidth = androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f);
                    if (!(weight > 0.0d)) {
                        MathUtils.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    modifierE2 = Utils.weight(1.0f, fullWidth, true);
                } else {
                    modifierE2 = androidx.compose.foundation.layout.b.e(fillMaxWidth, 1.0f);
                }
                // Arguments are positional. agentExpanded arrives as lanScanFinished, restoring as
                // loadingCloud, busy as isAdmin, agentHint as busyAgentId, loading as
                // usingPrivateWorker, backupRunning as updatesAvailable and cloudLoadFailed as
                // installing. onBind, onUnbind and onUpdateAgent become the click, config and
                // update callbacks. changed 0 leaves every slot for agentListSection to fill.
                agentListSection(scale, agents, agentExpanded, restoring, busy, agentHint, loading, backupRunning, cloudLoadFailed, activeAction, updateStatuses, updateErrors, updateAttempts, updateReconnectStates, agentError, localDiscoveryPhase, localDiscoveryError, onBind, onUnbind, onUpdateAgent, compact, modifierE2, composer, 0);
                composer.startReplaceGroup(2145594825);
                // The warning and error lines each add a gap of 0.007 × scale. defaults 60 makes
                // the warning line unselected and so mutedText, while the error line passes
                // selected true with defaults 52.
                if (agentBackupWarning != null) {
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(fillMaxWidth, scale * 0.007f));
                    iconLabelRow(agentBackupWarning, scale, null, false, null, composer, 0, 60);
                }
                composer.end(false);
                if (agentBackupError != null) {
                    Kind.spacer(composer, androidx.compose.foundation.layout.b.g(fillMaxWidth, scale * 0.007f));
                    iconLabelRow(agentBackupError, scale, null, true, null, composer, 3072, 52);
                }
                GroupHelpers.endGroups(composer, false, true, false);
            }
        }
        RestartScope xbV = composer.endRestartGroup();
        if (xbV != null) {
            xbV.block = new AgentSettingsRestartLambda(scale, compact, grouped, agents, state, activeAction, updateStatuses, updateErrors, updateAttempts, updateReconnectStates, agentError, agentExpanded, backupRunning, restoring, cloudLoadFailed, loading, syncing, backupExpanded, devicesExpanded, cloudDevicesExpanded, localOnly, backupNotice, backupError, localDiscoveryExpanded, agentHint, agentBackupWarning, agentBackupError, onInstallAgent, onUpdateAgent, onManualProbe, onBackup, onRestore, onRetry, localDiscoveryPhase, localDiscoveryError, onRetryLocalDiscovery, onBind, onUnbind, modifier, changed, changed1);
        }
    }

    /**
     * Draws a full-width sign-in button for a channel. Ordinals 0 and 1 pick the two brand
     * drawables, and any other ordinal throws RetryException before anything is drawn. Colours
     * switch on loading: outline and highlight while loading, and the theme container and default
     * colour otherwise.
     */
    public static final void renderBrandButton(LoginChannel platform, boolean isLoggedIn, String label, boolean enabled, boolean loading, float serviceScale, ValueProvider onLoginAction, UiComposer g, int i) {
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
        // 599187 is 0x92493, bit 0 plus the low bit of all seven slots. 599186 means nothing
        // changed and nothing is forced.
        if ((599187 & i2) != 599186 || !g.skipping()) {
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
            RoundedCornerShape type = getPrimaryTextStyle(g);
            Modifier loginModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F), 56, 0.0F, 2);
            Theme overlayState = PaddingDefaults.defaultPadding;
            long primaryContainer = getOutlineColor(g);
            long startRegion = getHighlightColor(g);
            long activeState;
            if (loading) {
                // The colour reads sit in replaceable groups with distinct keys per branch, so
                // switching loading swaps groups rather than reusing one group's slots.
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
            // (i2 >> 18) & 14 moves onLoginAction from bits 19-21 to the button's first slot, and
            // (i2 >> 3) & 896 moves enabled from bits 10-12 to bits 7-9, its third slot. For
            // example, a changed enabled puts 2048 in i2, which becomes 256.
            AgentChecks.button(onLoginAction, loginModifier, enabled, type, PaddingDefaults.colors(primaryContainer, startRegion, activeState, remaining, g, 0), null, null, null, CommonUtilsKt.rememberRetainedHandle(2028321888, new BrandButtonContent(brandIcon, enabled, loading, serviceScale, platform, isLoggedIn, label), g), g, (i2 >> 18) & 14 | 805306416 | ((i2 >> 3) & 896), 480);
        } else {
            g.skipToGroupEnd();
        }
        RestartObserver scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new BrandButtonRestart(platform, isLoggedIn, label, enabled, loading, serviceScale, onLoginAction, i);
        }
    }

    /**
     * Shows the agent install dialog and drives its data through six remembered states: a pending
     * request, the manifest, the install release, the command text, a loading flag and an error.
     * busy is captured once as initiallyBusy, while rememberUpdatedState keeps the latest busy and
     * onLoadingChanged readable from the effects. needsReset hides stale data once a dialog that
     * opened while busy sees busy drop.
     */
    public static final void agentSetupDialog(boolean busy, BR loadRelease, BR createPrivateInstall,
            BR onLoadingChanged, AR onDismiss, UiComposer composer, int changed) {
        composer.H(-1400822);
        // Only busy, loadRelease and createPrivateInstall get slots. 0x2493 with 9362 also
        // requires bits 10 and 13, the slots of onLoadingChanged and onDismiss, to arrive
        // unchanged in changed.
        if (((changed | (composer.h(busy) ? 4 : 2) | (composer.i(loadRelease) ? 32 : 16)
                | (composer.i(createPrivateInstall) ? 256 : 128)) & 0x2493) == 9362 && composer.ag()) {
            composer.A();
        } else {
            composer.G(1057231547);
            Object cachedBusy = composer.as();
            Object empty = Composer.Companion.getEmpty();
            // The value is stored only when the slot is empty, so initiallyBusy keeps the first
            // busy value for as long as the dialog stays composed.
            if (cachedBusy == empty) {
                cachedBusy = busy;
                composer.Q(cachedBusy);
            }
            boolean initiallyBusy = (Boolean) cachedBusy;
            composer.r(false);
            MutableState busyState = (MutableState) SnapshotStateKt.rememberUpdatedState(busy, composer, 0);
            MutableState loadingCallback = (MutableState) SnapshotStateKt.rememberUpdatedState(onLoadingChanged, composer, 0);
            composer.G(1057237703);
            Object cachedRequest = composer.as();
            if (cachedRequest == empty) {
                cachedRequest = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(cachedRequest);
            }
            MutableState pendingRequest = (MutableState) cachedRequest;
            Object cachedManifest = ComposeGroups.nextGroupSlot(1057239541, composer, false);
            if (cachedManifest == empty) {
                cachedManifest = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(cachedManifest);
            }
            MutableState manifest = (MutableState) cachedManifest;
            Object cachedInstall = ComposeGroups.nextGroupSlot(1057242070, composer, false);
            if (cachedInstall == empty) {
                cachedInstall = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(cachedInstall);
            }
            MutableState install = (MutableState) cachedInstall;
            Object cachedCommand = ComposeGroups.nextGroupSlot(1057244426, composer, false);
            if (cachedCommand == empty) {
                cachedCommand = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(cachedCommand);
            }
            MutableState command = (MutableState) cachedCommand;
            Object cachedLoading = ComposeGroups.nextGroupSlot(1057246401, composer, false);
            if (cachedLoading == empty) {
                // loading starts as TRUE; the other five states start as null.
                cachedLoading = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(cachedLoading);
            }
            MutableState loading = (MutableState) cachedLoading;
            Object cachedError = ComposeGroups.nextGroupSlot(1057248042, composer, false);
            if (cachedError == empty) {
                cachedError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(cachedError);
            }
            MutableState error = (MutableState) cachedError;
            composer.r(false);
            // The dialog was opened while busy and the busy phase has ended with data already present.
            boolean needsReset;
            // For example, a dialog opened with busy true, now with busy false and loading still
            // true, gives needsReset true. A dialog opened with busy false always gives false.
            if (initiallyBusy && !busy && ((Boolean) loading.getValue() || manifest.getValue() != null)) {
                needsReset = true;
            } else {
                needsReset = false;
            }
            Unit unit = Unit.INSTANCE;
            composer.G(1057256430);
            boolean loadChanged = composer.i(loadRelease) | composer.g(busyState) | composer.i(createPrivateInstall);
            Object cachedLoadEffect = composer.as();
            // The load effect object is rebuilt when loadRelease, the busy holder or
            // createPrivateInstall changes, and it is passed to r10.l together with Unit.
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
            // The reset effect is keyed on needsReset, both as the value passed with it and in its
            // rebuild test, so a change of needsReset produces a new effect object.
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
                // LoadingStateLambda gets needsReset, the latest callback holder and loading, and
                // is rebuilt when either the holder or needsReset changes.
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
            // The command is passed only after loading finished with no error and no reset
            // pending; otherwise null is passed.
            String shownCommand = !((Boolean) loading.getValue()).booleanValue() && error.getValue() == null
                    && !needsReset ? commandText : null;
            AgentRelease release = (AgentRelease) install.getValue();
            // A pending reset also drops the release, so the title falls back to the generic text.
            if (needsReset) {
                release = null;
            }
            String title;
            if (release != null) {
                title = channelLabel(release.releaseChannel) + " " + release.version;
            } else {
                title = "Agent \u5b89\u88c5\u547d\u4ee4";
            }
            androidx.compose.ui.platform.ClipboardManager clipboard = (androidx.compose.ui.platform.ClipboardManager) composer.k(androidx.compose.ui.platform.CompositionLocalsKt.getLocalClipboardManager());
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens)).colors;
            // showLoading is false during a reset even while loading is still true.
            boolean showLoading = (Boolean) loading.getValue() && !needsReset;
            // onDismiss::invoke adapts the AR callback for the dialog. The content lambda gets
            // every derived value plus the clipboard from LocalClipboardManager.
            DeckComponents.sizedDialog(onDismiss::invoke, false, 0.0F, 0.0F, 0.0F, 0L,
                    Mo.as(-1526377295, new SetupDialogContent(onDismiss, title, showLoading, colors, shownCommand,
                    clipboard, needsReset, error), composer), composer, 1572870, 62);
        }
        RestartScope scope = composer.v();
        if (scope != null) {
            scope.d = new SetupDialogRestart(busy, loadRelease, createPrivateInstall, onLoadingChanged, onDismiss,
                    changed);
        }
    }



    /**
     * Shows a dialog backed by two remembered strings, both starting empty. Nothing here clears
     * them, so they keep their text across recompositions and changes of isVisible.
     * TextInputDialogContent receives both along with the callbacks.
     */
    public static final void renderTextInputDialog(boolean isVisible, String title, ValueProvider onDismiss, ComposeContentAction onConfirm, UiComposer g, int i) {
        g.startRestartGroup(-1554124600);
        // 1171 is 0x493: bit 0 and the slots of isVisible, title, onDismiss and onConfirm.
        // onDismiss's bit 7 is never set here, so it must arrive unchanged.
        if (((i | (g.changedBoolean(isVisible) ? 4 : 2) | (g.changed(title) ? 32 : 16) | (g.changedInstance(onConfirm) ? 2048 : 1024)) & 1171) != 1170 || !g.skipping()) {
            g.startReplaceableGroup(-31159589);
            Object rememberedValue = g.rememberedValue();
            Object empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                g.updateRememberedValue(rememberedValue);
            }
            MutableState state = (MutableState) rememberedValue;
            Object rememberedValue2 = GroupHelpers.nextRemembered(-31158053, g, false);
            if (rememberedValue2 == empty) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                g.updateRememberedValue(rememberedValue2);
            }
            MutableState state2 = (MutableState) rememberedValue2;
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

    /**
     * Draws a settings row whose action text is a fixed prefix joined to title and whose test tag
     * ends with action. Only detail, card, singleColorMode and onOpen get slots here, and
     * singleColorMode only when the caller left its slot blank.
     */
    public static final void openActionRow(String title, String detail, ImageVector card, boolean singleColorMode,
            String action, ClearCallback onOpen, UiComposer composer, int changed) {
        composer.startRestartGroup(553711089);
        int dirty = (composer.changed(detail) ? 32 : 16) | changed | (composer.changed(card) ? 256 : 128);
        int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (composer.changed(singleColorMode) ? 2048 : 1024) : dirty)
                | (composer.changedInstance(onOpen) ? 131072 : 65536);
        // 0x12493 with 74898 also needs bits 1 and 13, the slots of title and action, which this
        // method never sets, to arrive unchanged.
        if ((0x12493 & dirtyAll) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.CURRENT_THEME)).colors;
            String openLabel = "\u6253\u5f00".concat(title);
            Modifier testTag = Base.testTag(Modifier.Companion, "settings-workbench-row-".concat(action));
            ComposableContent2 iconContent = NodeViews.rememberRetainedHandle(767045098,
                    new FilamentContent(singleColorMode, colors, card, 4), composer);
            ComposableContent2 trailingContent = NodeViews.rememberRetainedHandle(-1598818723,
                    new SettingRowContent2(singleColorMode, colors, 3), composer);
            int shifted = dirtyAll << 3;
            // dirtyAll & 0x70 keeps detail at bits 4-6, the second slot. shifted & 0xe000 moves
            // singleColorMode from bits 10-12 to bits 13-15, the fifth slot, and shifted &
            // 0x380000 moves onOpen from bits 16-18 to bits 19-21, the seventh slot, where onOpen
            // is passed. 0x186 is ORed in as a constant.
            SettingsSectionsKt.SettingItem(title, detail, iconContent, testTag, singleColorMode, openLabel, onOpen, 0L,
                    0L, 0.0F, trailingContent, composer,
                    dirtyAll & 0x70 | 0x186 | 0xe000 & shifted | shifted & 0x380000, 896);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRenderer(title, detail, card, singleColorMode, action, onOpen, changed);
        }
    }
}
