/*
 * Holds the data for several settings-screen slot bodies in shared fields and picks the body by
 * caseId when composed. The three constructors set caseId 0, 1 or 3 and put different types into
 * first, second, third and fourth, which invoke casts back for its case. Only the AiMode case
 * renders here. It builds the AI provider row of the settings workbench, taking its title and
 * subtitle from the mode, the online flag and the config.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class SettingsSlotLambda implements BodyContent {
    public final int caseId;
    /**
     * Holds the options list in case 0, the parameter list in case 1 and the AiMode in case 3.
     */
    public final Object first;
    /**
     * Holds the selected string in case 0, the MacroList in case 1 and the AiProviderConfig, which
     * may be null, in case 3.
     */
    public final Object second;
    /**
     * Means enabled in case 0, busy in case 1 and online in case 3.
     */
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final MutableState state;

    public SettingsSlotLambda(List options, String selected, boolean enabled, Callback onSelect, ThemeColors colors, MutableState state) {
        this.caseId = 0;
        this.first = options;
        this.second = selected;
        this.flag = enabled;
        this.third = onSelect;
        this.fourth = colors;
        this.state = state;
    }

    public SettingsSlotLambda(AiMode kind, boolean online, AiProviderConfig config, AiDiagnosisManager manager, ThemeColors colors, MutableState state) {
        this.caseId = 3;
        this.first = kind;
        this.flag = online;
        this.second = config;
        this.third = manager;
        this.fourth = colors;
        this.state = state;
    }

    public SettingsSlotLambda(MacroList macro, List parameters, boolean busy, MutableState state, LinkedHashMap values, ThemeColors colors) {
        this.caseId = 1;
        this.second = macro;
        this.first = parameters;
        this.flag = busy;
        this.state = state;
        this.third = values;
        this.fourth = colors;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        // Cases 0 to 2 throw. Any other caseId, including 3 from the AiMode constructor, renders
        // the AI provider row.
        switch (this.caseId) {
            case 0: case 1: case 2:
                // These cases are in SettingsSlotLambda.2.java until the names they use are joined.
                throw new UnsupportedOperationException("SettingsSlotLambda kind " + this.caseId);
            default:
                ProfileInstallerUtils.checkNotNullParameter((ColumnScope) receiver, "$this$SettingsWorkbenchGroup");
                int intValue4 = ((Number) flags).intValue();
                UiComposer composer4 = UiComposer.of(composerObject);
                // When flags has bit 0x10 set and bit 0x01 clear (16 & 0x11 gives 16, while 17
                // gives 17) and the composer may skip, the row is skipped.
                if ((intValue4 & 0x11) == 16 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    AiMode providerKind = AiMode.CLOUD;
                    AiMode kind = (AiMode) this.first;
                    String title = kind == providerKind ? "AI 诊断服务" : "OpenAI 兼容供应商";
                    // Offline takes precedence over every other case. When online, CLOUD gets the
                    // cloud service name, and any other mode shows the not-configured text for a
                    // null config or else the provider's label.
                    String subtitle = !this.flag ? "Cloud 离线模式下不可用" : kind == providerKind ? "PrintDeck Cloud AI" : ((AiProviderConfig) this.second) == null ? "未配置" : PrintDeckHelpers.providerLabel((AiProviderConfig) this.second);
                    AiDiagnosisManager aiDiagnosisManager = (AiDiagnosisManager) this.third;
                    boolean hasManager = aiDiagnosisManager != null;
                    Modifier testTag2 = AgentChecks.testTag(Modifier.Companion, "settings-workbench-row-ai-provider");
                    ThemeColors themeColors = (ThemeColors) this.fourth;
                    ComposableContent2 rememberRetainedHandle2 = CommonUtilsKt.rememberRetainedHandle(1573073420, new ProviderLambda(9, aiDiagnosisManager, themeColors), composer4);
                    // The StateUpdater2 over state is built only when the slot still holds the
                    // DefaultLayoutSpec.DEFAULT marker. After that the stored instance is reused
                    // on later compositions.
                    composer4.startReplaceableGroup(422337397);
                    Object rememberedValue7 = composer4.rememberedValue();
                    if (rememberedValue7 == DefaultLayoutSpec.DEFAULT) {
                        rememberedValue7 = new StateUpdater2(this.state, 2);
                        composer4.updateRememberedValue(rememberedValue7);
                    }
                    composer4.endReplaceableGroup(false);
                    SettingsSectionsKt.SettingItem(title, subtitle, rememberRetainedHandle2, testTag2, hasManager, "配置 AI 供应商", (ValueProvider) rememberedValue7, 0L, 0L, 0.0f, CommonUtilsKt.rememberRetainedHandle(1511240383, new ComposeContentLambda(11, aiDiagnosisManager, themeColors), composer4), composer4, 1772928, 896);
                }
                return Unit.INSTANCE;
        }
    }
}
