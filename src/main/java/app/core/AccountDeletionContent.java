package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * One class serves three composable bodies, selected by kind. Each constructor stores its
 * arguments in the shared Object fields under different types, so every cast in invoke must match
 * the constructor that set kind.
 */
public final class AccountDeletionContent implements BodyContent {

    /**
     * 0 is the redemption submit button, 1 the deletion body, 2 the settings workbench row.
     */
    public final int kind;

    public final Object source;

    public final Object detail;

    public final Object style;

    public final Object label;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final kotlin.Function action;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier base = Modifier.Companion;
        Unit unit = UnitValue.INSTANCE;
        kotlin.Function action = this.action;
        Object label = this.label;
        Object style = this.style;
        Object detail = this.detail;
        boolean firstFlag = this.firstFlag;
        Object source = this.source;
        boolean secondFlag = this.secondFlag;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameter(modifier, "modifier");
                // Bits 6 hold the modifier's change state. If the caller left them unset, they are
                // filled in from the composer.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedObject(modifier) ? 4 : 2;
                }
                // Skips only when the modifier is unchanged ((intValue & 19) == 18) and the
                // composer reports skipping.
                if ((intValue & 19) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Shape shape = CornerShapes.rounded(((DeckWorkbenchTokens) source).shapes.cornerSize);
                    // The button is enabled only while firstFlag is false and detail has content.
                    boolean enabled = !firstFlag && MapUtils.isNotBlank((String) detail);
                    PaddingValues padding = ButtonStyles.contentPadding;
                    Palette palette = (Palette) style;
                    long disabledBackground = palette.disabledBackground;
                    long disabledForeground = palette.disabledForeground;
                    androidx.compose.material3.ButtonColors colors = ButtonStyles.colors(palette.background, palette.foreground, disabledBackground, disabledForeground, composer, 0);
                    Modifier buttonModifier = UiKit.testTag(androidx.compose.foundation.layout.b.i(modifier, 48, 0.0f, 2),
                            "account-cloud-redemption-submit");
                    ComposableContent2 content = ComposeSupport.composableLambda(-62917545, new ButtonLabelContent(secondFlag, palette, (String) label, 1), composer);
                    AgentChecks.button((ValueProvider) action, buttonModifier, enabled, shape, colors, null, null, null, content, composer, 805306368, 480);
                }
                return unit;
            }
            case 1:
                // Kind 1 is in AccountDeletionContent.2.java until the names it uses are joined.
                throw new UnsupportedOperationException("AccountDeletionContent kind " + this.kind);
            default: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameter(scope, "$this$SettingsWorkbenchGroup");
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // kind 2 layout: source holds the account, style the jobs result, and detail
                    // the default subtitle.
                    CloudAccount account = (CloudAccount) source;
                    // Title precedence is firstFlag first, then a missing account, then
                    // secondFlag. Otherwise the default title stays.
                    String title = "Cloud \u6743\u76ca\u4e0d\u53ef\u7528";
                    if (firstFlag) {
                        title = "Cloud \u79bb\u7ebf";
                    } else if (account == null) {
                        title = "\u767b\u5f55\u540e\u7ba1\u7406 Agent";
                    } else if (secondFlag) {
                        title = "\u6b63\u5728\u8bfb\u53d6 Cloud \u6743\u76ca";
                    }
                    String subtitle = (String) detail;
                    // When secondFlag is set, it replaces the subtitle whatever firstFlag or the
                    // account are.
                    if (secondFlag) {
                        subtitle = "Agent \u4e0e\u5907\u4efd\u72b6\u6001\u5c06\u5728\u540c\u6b65\u5b8c\u6210\u540e\u663e\u793a";
                    }
                    Modifier rowModifier = UiKit.testTag(base, "settings-workbench-row-agent-unavailable");
                    ImageVector icon = Reader.defaultIcon();
                    // Enabled only when firstFlag is false and both the account and the jobs
                    // result are present. secondFlag is passed to the row separately and does not
                    // affect this.
                    boolean enabled = !firstFlag && account != null && (JobsResult) style != null;
                    SettingsSectionsKt.SettingsDetailItem(title, subtitle, icon, rowModifier, this.secondFlag, enabled, false, (String) label, (ValueProvider) action, null, null, null, null, composer, 0, 0, 7744);
                }
                return unit;
            }
        }
    }

    /**
     * kind 0 layout: source holds the tokens, style the palette, detail the text checked for
     * content, and label the button text.
     */
    public AccountDeletionContent(DeckWorkbenchTokens tokens, boolean firstFlag, String detail, Palette palette, ValueProvider action, boolean secondFlag, String label) {
        this.kind = 0;
        this.source = tokens;
        this.firstFlag = firstFlag;
        this.detail = detail;
        this.style = palette;
        this.action = action;
        this.secondFlag = secondFlag;
        this.label = label;
    }

    /**
     * kind 2 constructor: source holds the account and style holds the JobsResult.
     */
    public AccountDeletionContent(boolean firstFlag, CloudAccount account, boolean secondFlag, String detail, JobsResult jobs, String label, ValueProvider action) {
        this.kind = 2;
        this.firstFlag = firstFlag;
        this.source = account;
        this.secondFlag = secondFlag;
        this.detail = detail;
        this.style = jobs;
        this.label = label;
        this.action = action;
    }

}
