/*
 * Renders an emergency-stop confirmation as Compose content, choosing between two layouts by
 * variant. The default variant runs inside a dialog scope and hands a fresh variant-0 instance,
 * holding the same fields, to DrawCloudAiCard as remembered content. Variant 0 then runs inside
 * BoxWithConstraints and builds a card holding a column: a title, a message naming the active
 * printer, and a row with a confirm button and a dismiss button. The canConfirm flag changes only
 * styling here: the card background and the dismiss button's text color. Both callbacks are passed
 * to the buttons whatever the flag's value.
 */
package app.core;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.res.Resources;

import com.evdavia.R;

import java.util.Arrays;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class EmergencyStopDialogContent implements BodyContent {
    /**
     * 0 selects the card body; any other value selects the dialog wrapper that creates a variant-0
     * copy.
     */
    public final int variant;
    public final RoundedCornerShape modifier;
    /**
     * When false, the card background is transparent and the dismiss button uses the muted content
     * color.
     */
    public final boolean canConfirm;
    public final ThemeColors colors;
    public final PrinterIdentity details;
    public final DeckWorkbenchTokens tokens;
    public final Palette primaryPalette;
    public final ClearCallback onConfirm;
    public final Palette secondaryPalette;
    public final ClearCallback onDismiss;

    public EmergencyStopDialogContent(RoundedCornerShape shape, boolean z, ThemeColors themeColors, PrinterIdentity entry, DeckWorkbenchTokens workbenchTokens, Palette palette, ClearCallback confirm, Palette palette1, ClearCallback dismiss, int i) {
        this.variant = i;
        this.modifier = shape;
        this.canConfirm = z;
        this.colors = themeColors;
        this.details = entry;
        this.tokens = workbenchTokens;
        this.primaryPalette = palette;
        this.onConfirm = confirm;
        this.secondaryPalette = palette1;
        this.onDismiss = dismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                // If bits 1–2 of the flags are clear, the scope's state is added as 4 (changed) or
                // 2 (same). For example, incoming 16 with an unchanged scope becomes 18, and 18 &
                // 19 is 18, so the body is skipped when the composer is skipping.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier identity = Modifier.Companion;
                    // The card takes 90% of the available width, capped at 420 dp. A 600 dp box
                    // gives 540, capped to 420; a 400 dp box gives 360.
                    float width = ConstraintsScope.maxWidth(scope) * 0.9f;
                    Modifier sized = androidx.compose.foundation.layout.b.r(identity, ((Dp) Utils.atMost(420, DpMath.box(width))).getValue());
                    RoundedCornerShape contentModifier = this.modifier;
                    Modifier clipped = ClipModifiers.clip(sized, contentModifier);
                    ThemeColors themeColors = this.colors;
                    boolean confirmable = this.canConfirm;
                    // Clipping before the background keeps the fill inside the rounded shape.
                    Modifier withBackground = Backgrounds.background(clipped, confirmable ? themeColors.surfaceColor : ColorValue.Transparent, UiKit.rectangleShape);
                    float borderWidth = 1;
                    // The 1 dp border follows the same shape as the clip, the 24 padding sits
                    // inside it, and the test tag marks the whole card.
                    Modifier cardModifier = UiKit.testTag(SizeModifiers.padding(Borders.border(withBackground, borderWidth, themeColors.borderColor, contentModifier), 24), "emergency-stop-confirmation");
                    // Children are spaced 16 apart and aligned by Alignments.columnHorizontal.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(16), Alignments.columnHorizontal, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier columnModifier = ComposedModifiers.materialize(composer, cardModifier);
                    NodeFactory constructor = NodeSetters.constructor;
                    // Each startReusableNode must be closed by a matching composer.end(true)
                    // below. The node is created only while inserting new content and is otherwise
                    // reused from the earlier composition.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash, init and modifier are written to the
                    // node in this order. The row node repeats the sequence.
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
                    Function2 setLocals = NodeSetters.setLocals;
                    NodeUpdater.set(locals, composer, setLocals);
                    Integer keyHash = hashCode;
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
                    Function1 initialize = NodeSetters.initialize;
                    NodeUpdater.init(composer, initialize);
                    Function2 setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(columnModifier, composer, setModifier);
                    // Title text from resources at 18 sp in the strong weight.
                    String stringResource = StringResources_androidKt.stringResource(R.string.emergency_stop_confirm_title, composer, 0);
                    long titleSize = TextSizes.sp(18);
                    FontWeight weight = TextWeights.strong;
                    AppButton.text(stringResource, null, themeColors.titleColor, titleSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    // The message resource is filled with the active printer's name as its only
                    // format argument.
                    Object[] objArr = {this.details.activePrinterName};
                    String message = ((Resources) composer.consume(AndroidLocals.localResources))
                            .getString(R.string.emergency_stop_confirm_message, Arrays.copyOf(objArr, 1));
                    long messageSize = TextSizes.sp(15);
                    AppButton.text(message, null, themeColors.bodyColor, messageSize, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072, 3120, 120818);
                    Modifier rowBase = androidx.compose.foundation.layout.b.e(identity, 1.0F);
                    MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedByAligned(10, Alignments.rowHorizontal), Alignments.rowVertical, composer, 6);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.currentLocals();
                    Modifier rowModifier = ComposedModifiers.materialize(composer, rowBase);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(rowPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(rowLocals, composer, setLocals);
                    // One call sets the row's key hash and runs its init, replacing the two
                    // separate calls used for the column.
                    Updater.setKeyHashAndInit(hashCode2, composer, setKeyHash, composer, initialize);
                    NodeUpdater.set(rowModifier, composer, setModifier);
                    DeckWorkbenchShapes shapes = this.tokens.shapes;
                    // Both buttons take their corner size from the workbench token shapes, so they
                    // match the theme.
                    RoundedCornerShape confirmShape = CornerShapes.rounded(shapes.cornerSize);
                    PaddingValues defaultPadding = ButtonStyles.contentPadding;
                    Palette palette = this.primaryPalette;
                    // The confirm button uses the primary palette's container and content colors,
                    // plus a 1 dp border in the palette's border color.
                    ButtonColors confirmColors = ButtonStyles.colors(palette.containerColor, palette.contentColor, 0L, 0L, composer, 12);
                    BorderStroke stroke = Strokes.stroke(borderWidth, palette.border);
                    float buttonSize = 48;
                    Modifier confirmModifier = androidx.compose.foundation.layout.b.i(identity, buttonSize, 0.0F, 2);
                    ComposableContent2 firstLabel = StyleDefaults.primaryStyle;
                    // The confirm button runs onConfirm; its label content comes from
                    // StyleDefaults.primaryStyle.
                    AgentChecks.button(this.onConfirm, confirmModifier, false, confirmShape, confirmColors, null, stroke, null, firstLabel, composer, 805306416, 420);
                    RoundedCornerShape actionShape = CornerShapes.rounded(shapes.cornerSize);
                    Palette palette2 = this.secondaryPalette;
                    // Only the dismiss button's text color depends on canConfirm; its container
                    // color always comes from the secondary palette.
                    long contentColor = confirmable ? palette2.contentColor : ContentColors.muted;
                    ButtonColors actionColors = ButtonStyles.colors(palette2.containerColor, contentColor, 0L, 0L, composer, 12);
                    Modifier actionModifier = UiKit.testTag(androidx.compose.foundation.layout.b.i(identity, buttonSize, 0.0F, 2),
                            "emergency-stop-confirmation-action");
                    ComposableContent2 secondLabel = StyleDefaults.secondaryStyle;
                    // The dismiss button runs onDismiss, has no border stroke and carries its own
                    // test tag.
                    AgentChecks.button(this.onDismiss, actionModifier, false, actionShape, actionColors, null, null, null, secondLabel, composer, 805306416, 484);
                    // The first end closes the row node and the second closes the column node,
                    // balancing the two startReusableNode calls.
                    composer.end(true);
                    composer.end(true);
                }
                return unit;
            default:
                DeckDialogScope dialogScope = (DeckDialogScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(dialogScope, "$this$DeckDialog");
                // 17 keeps bit 0 and bit 4. The value equals 16 only when bit 4 is set and bit 0
                // is clear, and only then may the body be skipped.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The inner content is remembered under a fixed key, so the card keeps one
                    // lambda identity across recompositions.
                    CommonUtilsKt.DrawCloudAiCard(null, null, false, CommonUtilsKt.rememberLambda(-281649932, new EmergencyStopDialogContent(this.modifier, this.canConfirm, this.colors, this.details, this.tokens, this.primaryPalette, this.onConfirm, this.secondaryPalette, this.onDismiss, 0), composer2), composer2, 3072, 7);
                }
                return unit;
        }
    }
}
