/*
 * Renders the agent section of a settings column. From the agent count and the discovery and sync
 * flags, h picks one list state and then draws either a loading item, an error item with reload
 * and probe actions, an empty item with setup actions, or the agent list with optional status rows
 * and subtitles. Every input is a field captured by the constructor, and h always returns Unit.
 * Each c.G call in h is matched by a c.r(false) in the same branch, so any edit must keep the two
 * paired.
 */
package app.core;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;

public final class SettingsAgentGroup implements GR {
	public final List agents;
	public final boolean discovering;
	public final boolean syncFailed;
	public final DiscoveryPhase discoveryPhase;
	public final boolean cloudMissing;
	public final boolean backupAvailable;
	public final ValueProvider cloudAction;
	public final ValueProvider localAction;
	public final boolean showActions;
	public final float padding;
	public final boolean enabled;
	public final String title;
	public final boolean dense;
	public final boolean expanded;
	public final AgentRelease style;
	public final Map labels;
	public final Map icons;
	public final Map extras;
	public final Map tags;
	public final String footer;
	public final BR actionSpec;
	public final ValueProvider localActionSpec;
	public final BR refreshSpec;
	public final String cloudSubtitle;
	public final String localSubtitle;
	public final ValueProvider retryAction;
	public final ValueProvider scanAction;

	public SettingsAgentGroup(List agents, boolean discovering, boolean syncFailed, DiscoveryPhase discoveryPhase, boolean cloudMissing, boolean backupAvailable, ValueProvider cloudAction, ValueProvider localAction, boolean showActions, float padding, boolean enabled, String title, boolean dense, boolean expanded, AgentRelease style, Map labels, Map icons, Map extras, Map tags, String footer, BR actionSpec, ValueProvider localActionSpec, BR refreshSpec, String cloudSubtitle, String localSubtitle, ValueProvider retryAction, ValueProvider scanAction) {
		this.agents = agents;
		this.discovering = discovering;
		this.syncFailed = syncFailed;
		this.discoveryPhase = discoveryPhase;
		this.cloudMissing = cloudMissing;
		this.backupAvailable = backupAvailable;
		this.cloudAction = cloudAction;
		this.localAction = localAction;
		this.showActions = showActions;
		this.padding = padding;
		this.enabled = enabled;
		this.title = title;
		this.dense = dense;
		this.expanded = expanded;
		this.style = style;
		this.labels = labels;
		this.icons = icons;
		this.extras = extras;
		this.tags = tags;
		this.footer = footer;
		this.actionSpec = actionSpec;
		this.localActionSpec = localActionSpec;
		this.refreshSpec = refreshSpec;
		this.cloudSubtitle = cloudSubtitle;
		this.localSubtitle = localSubtitle;
		this.retryAction = retryAction;
		this.scanAction = scanAction;
	}

	@Override
	public final Object h(Object scope, Object composer, Object changed) {
		androidx.compose.foundation.layout.ColumnScope $this$SettingsWorkbenchGroup = (androidx.compose.foundation.layout.ColumnScope) scope;
		UiComposer composer2 = UiComposer.of(composer);
		int bits = ((Number) changed).intValue();
		androidx.compose.foundation.layout.ColumnScope columnScope = $this$SettingsWorkbenchGroup;
		q00.t(columnScope, "$this$SettingsWorkbenchGroup");
		// Only when the caller left bits 1 and 2 of changed clear does h set one itself: 4 if
		// composer2.g(scope) is true, otherwise 2.
		if ((bits & 6) == 0) {
			bits |= composer2.g($this$SettingsWorkbenchGroup) ? 4 : 2;
		}
		// bits & 19 keeps bits 0, 1 and 4, so 18 and 22 both give 18 while 20 gives 16. Only with
		// 18, and only if composer2.ag() is true, does composer2.A() replace the whole body.
		if ((bits & 19) == 18 && composer2.ag()) {
			composer2.A();
		} else {
			composer2.G(113103577);
			List agentList = this.agents;
			// This is the raw list size, so a single agent selects CONTENT whatever the failure
			// flags say.
			int visibleCount = agentList.size();
			q00.t(this.discoveryPhase, "localDiscoveryPhase");
			// No agents while discovering gives LOADING. No agents, idle, and discovery FAILED or
			// cloud missing gives ERROR if sync failed or discovery FAILED, and EMPTY otherwise.
			// Every remaining case stays LOADING. E.g. no agents, idle, cloudMissing true,
			// syncFailed false and phase not FAILED give EMPTY.
			SettingsListState settingsListState = ((visibleCount > 0) ? SettingsListState.CONTENT : (!this.discovering && (this.discoveryPhase == DiscoveryPhase.FAILED || this.cloudMissing)) ? (this.syncFailed || this.discoveryPhase == DiscoveryPhase.FAILED) ? SettingsListState.ERROR : SettingsListState.EMPTY : SettingsListState.LOADING);
			Modifier baseModifier = Modifier.Companion;
			// This default text can be replaced in ERROR, and CONTENT reuses it as the row title
			// when discovery failed.
			String errorTitle = "\u5c40\u57df\u7f51 Agent \u53d1\u73b0\u5931\u8d25";
			UiComposer c = composer2;
			switch (settingsListState) {
				case LOADING: {
					c.G(13899362);
					// The subtitle follows cloudMissing while discovering; when not discovering, a
					// third text is used.
					SettingsSectionsKt.SettingsDetailItem("\u6b63\u5728\u52a0\u8f7d Agent", this.discovering ? (!this.cloudMissing ? "\u6b63\u5728\u540c\u6b65 Cloud \u5e76\u67e5\u627e\u5c40\u57df\u7f51\u8bbe\u5907" : "\u6b63\u5728\u540c\u6b65 Cloud Agent \u4e0e\u5907\u4efd\u4fe1\u606f") : "\u6b63\u5728\u67e5\u627e\u5c40\u57df\u7f51 Agent", lb0.v(), bl0.av(baseModifier, "settings-agent-state"), true, false, false, null, null, null, null, null, null, c, 27654, 0, 8160);
					c.r(false);
					break;
				}
				case ERROR: {
					c.G(14454851);
					// Cloud counts as failed only when a backup is also available. localFailed
					// covers both a failed discovery and a missing cloud.
					boolean cloudFailed = this.syncFailed && this.backupAvailable;
					boolean discoveryFailed = this.discoveryPhase == DiscoveryPhase.FAILED;
					boolean localFailed = discoveryFailed || this.cloudMissing;
					// The first match wins: both failed, then cloud failed with cloud missing,
					// then cloud alone. With no cloud failure the default title stays, even though
					// the branch is ERROR.
					if (cloudFailed && discoveryFailed) {
						errorTitle = "Cloud \u540c\u6b65\u4e0e\u5c40\u57df\u7f51\u53d1\u73b0\u5747\u5931\u8d25";
					} else if (cloudFailed && this.cloudMissing) {
						errorTitle = "Cloud \u540c\u6b65\u5931\u8d25\uff0c\u5c40\u57df\u7f51\u6682\u672a\u53d1\u73b0 Agent";
					} else if (cloudFailed) {
						errorTitle = "Cloud Agent \u4e0e\u5907\u4efd\u4fe1\u606f\u52a0\u8f7d\u5931\u8d25";
					}
					androidx.compose.ui.graphics.vector.ImageVector errorIcon = L5.as();
					// The inverse of enabled, passed in SettingsDetailItem's seventh argument.
					boolean z = !this.enabled;
					Modifier taggedModifier = bl0.av(baseModifier, "settings-agent-state");
					c.G(1663061836);
					// The non-short-circuit | makes every c.h/c.g call run each time.
					// AgentReloadAction is rebuilt when any of them returns true or when the slot
					// holds Composer.Companion.getEmpty().
					boolean composed = c.h(cloudFailed) | c.g(this.cloudAction) | c.h(localFailed) | c.g(this.localAction);
					Object cached = c.as();
					if (composed || cached == Composer.Companion.getEmpty()) {
						cached = new AgentReloadAction(this.cloudAction, cloudFailed, this.localAction, localFailed);
						c.Q(cached);
					}
					ValueProvider reloadAction = (ValueProvider) cached;
					c.r(false);
					// retryAction is checked first because a method reference on a null receiver
					// throws NullPointerException as soon as it is evaluated.
					SettingsSectionsKt.SettingsDetailItem("\u65e0\u6cd5\u52a0\u8f7d Agent", errorTitle, errorIcon, taggedModifier, false, true, z, "\u91cd\u8bd5", (ValueProvider) reloadAction::invoke, "\u624b\u52a8\u63a2\u6d4b", this.retryAction == null ? null : (ValueProvider) this.retryAction::invoke, null, null, c, 818088966, 0, 6160);
					c.r(false);
					break;
				}
				case EMPTY: {
					c.G(15727556);
					// scanAction, retryAction and localAction are passed unwrapped here, so a null
					// one reaches SettingsDetailItem as null.
					SettingsSectionsKt.SettingsDetailItem("\u672a\u53d1\u73b0 Agent", "\u5f53\u524d Cloud \u4e0e\u5c40\u57df\u7f51\u5747\u6ca1\u6709\u53ef\u7528\u8bbe\u5907", lb0.v(), bl0.av(baseModifier, "settings-agent-state"), false, false, !this.enabled, "\u5b89\u88c5 Agent", this.scanAction, "\u624b\u52a8\u63a2\u6d4b", this.retryAction, "\u91cd\u65b0\u53d1\u73b0", this.localAction, c, 817892406, 48, 48);
					c.r(false);
					break;
				}
				case CONTENT: {
					c.G(11246661);
					c.G(1662929005);
					// Same test as cloudFailed in ERROR: the cloud status row appears only when
					// sync failed and a backup exists.
					if (this.syncFailed && this.backupAvailable) {
						AgentSettingsPanels.renderStatusRow(this.padding, this.enabled, "Cloud Agent \u4e0e\u5907\u4efd\u4fe1\u606f\u52a0\u8f7d\u5931\u8d25", "\u91cd\u65b0\u52a0\u8f7d Cloud Agent \u4e0e\u5907\u4efd", this.cloudAction, false, c, 54, 8);
						SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(baseModifier, 8), c, 0);
					}
					c.r(false);
					c.G(1662940691);
					if (this.discoveryPhase == DiscoveryPhase.FAILED || this.cloudMissing) {
						boolean discoveryFailed = this.discoveryPhase == DiscoveryPhase.FAILED;
						// A failed discovery shows the default error text and passes true, while a
						// merely missing cloud shows the other text and passes false.
						AgentSettingsPanels.renderStatusRow(this.padding, this.enabled, !discoveryFailed ? "\u6682\u672a\u53d1\u73b0\u5c40\u57df\u7f51 Agent" : errorTitle, "\u91cd\u8bd5\u5c40\u57df\u7f51 Agent \u53d1\u73b0", this.localAction, discoveryFailed, c, 48, 0);
						SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(baseModifier, 8), c, 0);
					}
					c.r(false);
					Modifier fillWidth = androidx.compose.foundation.layout.b.e(baseModifier, 1.0f);
					// The width is always filled. When showActions is false, ns.c(columnScope,
					// baseModifier, 1.0f) is chained after it.
					Modifier modifier = fillWidth.then(this.showActions ? baseModifier : ns.c(columnScope, baseModifier, 1.0f));
					AgentSettingsPanels.agentListSection(this.padding, this.agents, this.backupAvailable, this.discovering, this.enabled, this.title, this.dense, this.expanded, this.syncFailed, this.style, this.labels, this.icons, this.extras, this.tags, this.footer, this.discoveryPhase, this.cloudMissing, this.actionSpec, this.localActionSpec, this.refreshSpec, this.showActions, modifier, c, 0);
					c.G(1663002644);
					// Each non-null subtitle gets an 8-unit spacer above it. The local one passes
					// true as the fourth argument and different flag ints.
					if (this.cloudSubtitle != null) {
						SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(baseModifier, 8), c, 0);
						AgentSettingsPanels.iconLabelRow(this.cloudSubtitle, this.padding, null, false, null, c, 0, 60);
					}
					c.r(false);
					if (this.localSubtitle != null) {
						SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(baseModifier, 8), c, 0);
						AgentSettingsPanels.iconLabelRow(this.localSubtitle, this.padding, null, true, null, c, 3072, 52);
					}
					c.r(false);
					break;
				}
				default:
					// Any SettingsListState value without a case above reaches this throw.
					throw Outlines.noBranchMatched(1662930876, c, false);
			}
			composer2 = c;
			composer2.r(false);
		}
		return Unit.INSTANCE;
	}
}
