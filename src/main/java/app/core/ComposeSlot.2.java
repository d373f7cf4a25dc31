// The rest of class ComposeSlot: the kinds (0, 1, 4, 5) whose names are not joined yet. Each moves back into
// ComposeSlot.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.navigation3.runtime.NavBackStack;
import java.text.DecimalFormat;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Which of first, second and third is read, and as what type, depends on the kind; each case casts
 * them to its own types.
 */
public abstract class ComposeSlot {
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(lazyItemScope, "$this$item");
                // The body renders unless bit 0 is clear, bit 4 is set and the composer is
                // skipping, the same rule as the other slots.
                if ((intValue & 17) != 16 || !composer.isSkipping()) {
                    AccountWorkbenchPresentation accountWorkbenchPresentation = (AccountWorkbenchPresentation) this.first;
                    boolean z = accountWorkbenchPresentation.busy;
                    JobsResult jobsResult = accountWorkbenchPresentation.entitlement;
                    // The cloud status is derived from the entitlement and the busy flag together,
                    // so it is recomputed whenever either changes.
                    AccountCloudStatusPresentation cloudStatusFor = LazyUtils.cloudStatusFor(jobsResult, z, composer, 0);
                    ImageVector cloudIcon = DecoderLike.cloudIcon();
                    Modifier cloudTag = AgentChecks.testTag(Modifier.Companion, "account-workbench-group-CLOUD");
                    String expiry = null;
                    // Without an entitlement, expiry stays null and the Cloud group is shown with
                    // no expiry line.
                    if (jobsResult != null) {
                        SubscriptionStatus state = jobsResult.status;
                        // Only active or expired entitlements show an expiry line
                        if (state == SubscriptionStatus.ACTIVE || state == SubscriptionStatus.EXPIRED) {
                            String expiresAt = jobsResult.expiresAt;
                            String formatted;
                            // A null expiresAt, or a date that DateFormatting cannot format, falls
                            // back to 未知 (unknown). For example, an ACTIVE entitlement without a
                            // date shows "到期 未知".
                            if (expiresAt == null || (formatted = DateFormatting.format(expiresAt)) == null) {
                                formatted = "未知";
                            }
                            expiry = "到期 ".concat(formatted);
                        }
                    }
                    // The group's content is a WorkbenchLambda of kind 1 over the presentation,
                    // the cloud status and the second and third values, wrapped through
                    // rememberRetainedHandle under a fixed key.
                    LazyUtils.renderGroup("Cloud", cloudIcon, cloudTag, expiry, null, CommonUtilsKt.rememberRetainedHandle(1945532279, new WorkbenchLambda(accountWorkbenchPresentation, cloudStatusFor, (Callback) this.second, (ValueProvider) this.third, 1), composer), composer, 196614, 16);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                ColumnScope accountScope = (ColumnScope) obj;
                UiComposer composer1 = UiComposer.of(obj2);
                int intValue1 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(accountScope, "$this$AccountWorkbenchGroup");
                if ((intValue1 & 17) != 16 || !composer1.isSkipping()) {
                    AccountWorkbenchPresentation presentation = (AccountWorkbenchPresentation) this.first;
                    // A missing LEGAL entry renders neither the section nor its spacer. The
                    // replaceable group around it still opens and closes, so the group structure
                    // is the same in both cases.
                    AccountSectionState legalState = (AccountSectionState) presentation.sections.get(AccountSection.LEGAL);
                    composer1.startReplaceableGroup(222179009);
                    boolean busy = presentation.busy;
                    if (legalState != null) {
                        // The load action is passed only when the section's action is LOAD; every
                        // other action gets null.
                        LazyUtils.renderSection(legalState, busy, legalState.action == SectionAction.LOAD ? (ValueProvider) this.second : null, composer1, 0);
                        LazyUtils.renderSpacer(0, composer1);
                    }
                    composer1.endGroup(false);
                    composer1.startReplaceableGroup(222192253);
                    composer1.endGroup(false);
                    // The account actions follow the legal section whether or not that section
                    // exists, and they share the same busy flag.
                    LazyUtils.renderAccountActions(busy, (ValueProvider) this.third, composer1, 0);
                    return Unit.INSTANCE;
                }
                composer1.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                SettingsItemSlot settingsItemSlot = (SettingsItemSlot) obj;
                UiComposer composer4 = UiComposer.of(obj2);
                int intValue4 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(settingsItemSlot, "it");
                if ((intValue4 & 17) != 16 || !composer4.isSkipping()) {
                    // The printer UI state is read from a MutableState during composition, so a
                    // change to that state recomposes this slot.
                    SettingsPrinterUiState value2 = (SettingsPrinterUiState) ((MutableState) this.third).getValue();
                    composer4.startReplaceableGroup(1211503572);
                    NavBackStack navigateHandler2 = (NavBackStack) this.second;
                    boolean changed3 = composer4.changedInstance(navigateHandler2);
                    Object rememberedValue3 = composer4.rememberedValue();
                    // NavigateBackAction is rebuilt only when the back stack instance changes or
                    // the remembered slot is still empty. Otherwise the previous instance is
                    // reused, so the settings receive a stable callback.
                    if (changed3 || rememberedValue3 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue3 = new NavigateBackAction(navigateHandler2, 7);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    FunctionReference functionReference2 = (FunctionReference) rememberedValue3;
                    composer4.endGroup(false);
                    SizeModifiers.renderPrinterSettings(value2, (Repository) this.first, (ValueProvider) functionReference2, composer4, 0);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 5:
                ColumnScope columnScope = (ColumnScope) obj;
                UiComposer composer5 = UiComposer.of(obj2);
                int intValue5 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(columnScope, "$this$SettingsWorkbenchGroup");
                // As in the colour slot, an unset scope field is filled by asking the composer: 4
                // if the scope changed, 2 if not.
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer5.changed(columnScope) ? 4 : 2;
                }
                if ((intValue5 & 19) != 18 || !composer5.isSkipping()) {
                    ((ComposableContent2) this.first).invoke(columnScope, SettingsSection.PRINTER, composer5, Integer.valueOf((intValue5 & 14) | 48));
                    SettingsSectionsKt.SettingsPreview(0, composer5);
                    // The second callback maps a section to its summary text, and the AGENT
                    // section's summary becomes the item's subtitle.
                    String str = (String) ((Callback) this.second).invoke(SettingsSection.AGENT);
                    Modifier testTag = AgentChecks.testTag(Modifier.Companion, "settings-workbench-section-AGENT");
                    ComposableContent2 agentIcon = SettingsIcons.agentIcon;
                    composer5.startReplaceableGroup(-1263001838);
                    Callback callback = (Callback) this.third;
                    boolean changed4 = composer5.changed(callback);
                    Object rememberedValue4 = composer5.rememberedValue();
                    // The click handler is ActionDispatcher2 kind 13 over the third callback. It
                    // is rebuilt only when that callback changes or the slot is empty.
                    if (changed4 || rememberedValue4 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue4 = new ActionDispatcher2(13, callback);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    ValueProvider valueProvider = (ValueProvider) rememberedValue4;
                    composer5.endGroup(false);
                    // The item is titled Agent 与备份 (Agent and backup) with the agent icon and the
                    // settings-workbench-section-AGENT test tag, and it shows the backup icon as
                    // its final visual.
                    SettingsSectionsKt.SettingItem("Agent 与备份", str, agentIcon, testTag, false, "打开 Agent 与备份", valueProvider, 0L, 0L, 0.0f, SettingsIcons.backupIcon, composer5, 196998, 912);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
