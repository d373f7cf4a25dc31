/*
 * Composable content lambda that draws a side panel inside a constrained box. It builds a chain of
 * modifiers: alignment and width, a height rule chosen by expanded, a clip to the shape, a
 * background and test tag, a remembered pointer handler, window insets when not expanded, and
 * elevation. It then emits a column layout node and calls the supplied content with the content
 * width and height. The composer's start and end calls must stay paired in this exact order,
 * because the composer matches groups by position across recompositions.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.WeakHashMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class DeckSidePanel3 implements ComposeContentAction {
    public final float width;
    public final float maxHeight;
    public final RoundedCornerShape shape;
    public final long containerColor;
    public final boolean useAlternateInsets;
    public final float elevation;
    public final ThemeColors colors;
    public final ComposableContent2 content;
    public final float contentWidth;
    public final float contentHeight;
    public final ConstrainedBoxScope scope;
    public final boolean expanded;

    public DeckSidePanel3(ConstrainedBoxScope scope, boolean expanded, float width, float maxHeight, RoundedCornerShape shape, long containerColor, boolean useAlternateInsets, float elevation, ThemeColors themeColors, ComposableContent2 content, float contentWidth, float contentHeight) {
        this.scope = scope;
        this.expanded = expanded;
        this.width = width;
        this.maxHeight = maxHeight;
        this.shape = shape;
        this.containerColor = containerColor;
        this.useAlternateInsets = useAlternateInsets;
        this.elevation = elevation;
        this.colors = themeColors;
        this.content = content;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // Only the low two bits of the changed mask are checked. When they equal 2 and the
        // composer reports skipping, the previous output is kept and none of the code below runs.
        int changed = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        if (changed == 2 && composer.isSkipping()) {
            composer.skipGroup();
            return unit;
        }
        Modifier base = Modifier.Companion;
        boolean expanded = this.expanded;
        // The expanded flag chooses both the alignment here and the height rule below, so the two
        // always change together.
        androidx.compose.ui.Alignment alignment = expanded ? Alignments.EXPANDED : Alignments.COLLAPSED;
        this.scope.getClass();
        // The width goes through b.r on the aligned modifier. Expanded panels then add b.i with 0
        // and maxHeight, collapsed ones add b.c with 1.0f, and the combined chain is clipped to
        // shape.
        Modifier clipped = ShapeModifiers.clip(androidx.compose.foundation.layout.b.r(BoxScopeInstance.INSTANCE.align(base, alignment), this.width)
                .then(expanded ? androidx.compose.foundation.layout.b.i(base, 0.0f, this.maxHeight, 1)
                : androidx.compose.foundation.layout.b.c(base, 1.0f)), this.shape);
        long unspecified = ColorValue.UNSPECIFIED;
        long color = this.containerColor;
        // A containerColor equal to ColorValue.UNSPECIFIED falls back to the theme's surface
        // color; any other color is used as given.
        Modifier tagged = AgentChecks.testTag(FlowBuilder.background(clipped, ColorValue.areEqual(color, unspecified) ? this.colors.surface : color, AgentChecks.DEFAULT_SHAPE), "deck-side-panel");
        // The pointer handler is remembered in its own keyed group. On the first composition the
        // slot holds the DEFAULT sentinel, so the shared HANDLER is stored; later passes read the
        // same object back.
        composer.startGroup(-65969780);
        Object remembered = composer.rememberedValue();
        if (remembered == DefaultLayoutSpec.DEFAULT) {
            remembered = PanelInputHandlers.HANDLER;
            composer.updateRememberedValue(remembered);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
        composer.endGroup(false);
        // Unit as the key never changes, so a key change never restarts the pointer input.
        Modifier withPointer = PointerModifiers.pointerInput(tagged, unit, handler);
        composer.startGroup(-65967291);
        Modifier insets = base;
        // Insets are added only for the collapsed panel; an expanded panel keeps the bare base
        // modifier here.
        if (!expanded) {
            AbstractObservable windowInsets;
            // useAlternateInsets picks holder.alternateInsets instead of defaultInsets. Each
            // branch has its own group key, so flipping the flag replaces the group instead of
            // reusing the other branch's slots.
            if (this.useAlternateInsets) {
                composer.startGroup(-65963530);
                WeakHashMap cache = InsetsHolder.CACHE;
                InsetsHolder holder = CodecFactory.rememberHolder(composer);
                composer.endGroup(false);
                windowInsets = holder.alternateInsets;
            } else {
                composer.startGroup(-65962568);
                WeakHashMap cache = InsetsHolder.CACHE;
                InsetsHolder holder = CodecFactory.rememberHolder(composer);
                composer.endGroup(false);
                windowInsets = holder.defaultInsets;
            }
            insets = CommonUtilsKt.wrapWithOverlay(InsetsModifiers.withInsets(base, windowInsets));
        }
        // Closes the group opened before the insets branch, so both states leave the slot table
        // balanced.
        composer.endGroup(false);
        Modifier elevated = SizeModifiers.elevate(withPointer.then(insets), this.elevation);
        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL, Alignments.COLUMN, composer, 0);
        // The key hash, current locals and materialized modifier are captured before the node
        // starts, then written onto it below.
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocals();
        Modifier materialized = DecoderLike.materializeModifier(composer, elevated);
        ComposeUiNode.Companion.getClass();
        Function0 constructor = PrinterDefaults.CONSTRUCTOR;
        composer.startNode();
        // inserting is true during first composition, when a node is created from CONSTRUCTOR; on
        // later passes the existing node is reused.
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // The node receives its measure policy, locals, key hash, attach hook and modifier in this
        // order.
        WebSocketListener.updateValue(columnPolicy, composer, PrinterDefaults.SET_MEASURE_POLICY);
        WebSocketListener.updateValue(locals, composer, PrinterDefaults.SET_LOCALS);
        WebSocketListener.updateKeyHash(composer, hashCode, PrinterDefaults.SET_COMPOSITE_KEY_HASH);
        WebSocketListener.applyHook(composer, PrinterDefaults.APPLY_ON_ATTACH);
        WebSocketListener.updateValue(materialized, composer, PrinterDefaults.SET_MODIFIER);
        PanelColumnScope columnScope = PanelColumnScope.INSTANCE;
        Dp widthValue = DpMath.box(this.contentWidth);
        Dp heightValue = DpMath.box(this.contentHeight);
        Integer integer = 6;
        // Content receives the column scope, the content width and height boxed as Dp, the
        // composer and 6 as its changed mask.
        this.content.invoke(columnScope, widthValue, heightValue, composer, integer);
        // endGroup(true) closes the node started above.
        composer.endGroup(true);
        return unit;
    }
}
