// The rest of class WorkbenchContent: variant 0 (the account group), whose names (RedeemMode, JobsResult.mode, its
// WhenMappings, TextAppearance/TypeScale/TypeScaleLocal, LayoutBlocks, WorkbenchGroupContent) are not joined yet. It moves
// back into WorkbenchContent.java once they are in the build.
package app.core;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * A BodyContent whose invoke draws a body picked by variant from the values captured in its
 * fields. Only variant 0 draws anything here, and it casts each Object field to the type it needs,
 * so a field set built for another variant fails with ClassCastException on first use.
 */
public final class WorkbenchContent implements BodyContent {
    /**
     * Picks the branch of invoke; any value other than 0 ends in IllegalStateException.
     */
    public final int variant;
    public final ThemeColors colors;
    public final boolean firstFlag;
    /**
     * Variant 0 reads this as a JobsResult; null is allowed and leads to the default hint.
     */
    public final Object payload;
    public final Object detail;
    public final Object extra;
    public final Object state;
    public final boolean secondFlag;
    public final Object selection;
    public final boolean thirdFlag;
    public final Object items;
    public final Callback callback;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    ColumnScopeInstance groupScope = (ColumnScopeInstance) scope;
                    UiComposer composer = UiComposer.of(composerArg);
                    int flags = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNull(groupScope, "$this$AccountWorkbenchGroup");
                    // The body is skipped only when the changed bits masked with 0x11 give exactly
                    // 16 and the composer reports it can skip; any other combination draws the
                    // hint and the section again.
                    if ((flags & 0x11) == 16 && composer.skipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        JobsResult result = (JobsResult) this.payload;
                        RedeemMode mode;
                        if (result != null) {
                            mode = result.mode;
                        } else {
                            mode = null;
                        }
                        int index;
                        // A null payload and a payload with a null mode both lead to index -1, and
                        // so to the default hint.
                        if (mode == null) {
                            index = -1;
                        } else {
                            // WhenMappings turns the ordinal into a case number: 1, 2 and 3 each
                            // pick one hint, and any other number throws RetryException(0).
                            index = WhenMappings.$SwitchMap$x$R1[mode.ordinal()];
                        }
                        String hint;
                        if (index != -1) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new RetryException(0);
                                    }
                                    // Case number 3.
                                    hint = "\u5151\u6362\u6fc0\u6d3b\u7801\u5f00\u542f Cloud \u670d\u52a1\uff0c\u6709\u6548\u5929\u6570\u548c\u6253\u5370\u673a\u989d\u5ea6\u6309\u6fc0\u6d3b\u7801\u8ba1\u7b97\u3002";
                                } else {
                                    // Case number 2.
                                    hint = "\u4ece\u672c\u6b21\u5151\u6362\u5f00\u59cb\u8ba1\u65f6\uff0c\u6253\u5370\u673a\u989d\u5ea6\u6309\u65b0\u6fc0\u6d3b\u7801\uff0c\u4e14\u4e0d\u80fd\u4f4e\u4e8e\u5f53\u524d\u7ed1\u5b9a\u6570\u91cf\u3002";
                                }
                            } else {
                                // Case number 1.
                                hint = "\u65b0\u6fc0\u6d3b\u7801\u5929\u6570\u4ece\u539f\u5230\u671f\u65f6\u95f4\u53e0\u52a0\uff0c\u6253\u5370\u673a\u989d\u5ea6\u53d6\u8f83\u9ad8\u503c\uff1b\u4e0d\u9650\u989d\u5ea6\u7ee7\u7eed\u4fdd\u7559\u3002";
                            }
                        } else {
                            // Index -1, reached when there is no payload or no mode.
                            hint = "\u672a\u5230\u671f\u65f6\u53e0\u52a0\u5929\u6570\u5e76\u4fdd\u7559\u8f83\u9ad8\u989d\u5ea6\uff1b\u5df2\u5230\u671f\u65f6\u4ece\u5151\u6362\u5f00\u59cb\u8ba1\u65f6\uff0c\u989d\u5ea6\u6309\u65b0\u6fc0\u6d3b\u7801\u3002";
                        }
                        ThemeColors themeColors = this.colors;
                        TextAppearance style = ((TypeScale) composer.consume(TypeScaleLocal.current)).smallText;
                        Modifier modifier = Modifier.Companion;
                        // The same 12 is used twice: once in the label's symmetric padding, paired
                        // with 8, and once as the section's padding on all sides.
                        float padding = 12;
                        AppButton.label(hint, SizeModifiers.symmetric(modifier, padding, 8), themeColors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0,
                                65528);
                        Modifier sectionModifier = SizeModifiers.all(androidx.compose.foundation.layout.b.e(modifier, 1.0F), padding);
                        // These casts give the types WorkbenchGroupContent takes; payload and
                        // colors are used only by the hint label above.
                        DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) this.state;
                        Palette palette = (Palette) this.selection;
                        String extraText = (String) this.extra;
                        boolean third = this.thirdFlag;
                        boolean first = this.firstFlag;
                        String detailText = (String) this.detail;
                        Callback groupCallback = this.callback;
                        ValueProvider values = (ValueProvider) this.items;
                        boolean second = this.secondFlag;
                        // The section's content is a composable lambda under key -598558610 that
                        // captures the nine values in constructor order. Reordering them can swap
                        // the three booleans or the two strings without any compile error.
                        LayoutBlocks.section(sectionModifier, null, false, LayoutBlocks.composableLambda(-598558610, new WorkbenchGroupContent(first, detailText, groupCallback, tokens, palette, values, second, extraText, third), composer), composer, 3078, 6);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                // Variants other than 0 have no body here and fail with IllegalStateException.
                throw new IllegalStateException("WorkbenchContent variant " + this.variant);
        }
    }
}
