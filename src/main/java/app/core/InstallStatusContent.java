/*
 * Two composable content blocks share this class, and the constructor used fixes variant. Variant
 * 0 lays out a box aligned to the center when expired and to the top start otherwise. When
 * expired, that box is also sized, clipped with a radius of 16, painted with panelBackground and
 * given a pointer-input handler, and in either case the content slot is invoked inside it. Variant
 * 1 shows a text line: a non-null payload in the highlight color, otherwise a fixed expiry notice
 * or the text from the MutableState, scaled by size.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.format.DateTimeFormatter;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class InstallStatusContent implements ComposeContentAction {
    public final int variant;
    public final Object payload;
    public final float size;
    public final boolean expired;
    public final Object contentSource;

    /**
     * Variant 1: payload is the text to show, and contentSource is a MutableState holding the
     * fallback text.
     */
    public InstallStatusContent(String payload, float size, boolean expired, MutableState contentSource) {
        this.variant = 1;
        this.payload = payload;
        this.size = size;
        this.expired = expired;
        this.contentSource = contentSource;
    }

    /**
     * Variant 0: payload is the box scope that limits the height, and contentSource is the slot
     * drawn inside the box.
     */
    public InstallStatusContent(ConstrainedBoxScope payload, boolean expired, float size, ComposableContent2 contentSource) {
        this.variant = 0;
        this.payload = payload;
        this.expired = expired;
        this.size = size;
        this.contentSource = contentSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        Object contentSource = this.contentSource;
        boolean expired = this.expired;
        float size = this.size;
        Object payload = this.payload;
        switch (this.variant) {
            case 0: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier boxModifier = Modifier.Companion;
                    androidx.compose.ui.Alignment topStart = CoroutineNameKey.TOP_START;
                    // The alignment positions the box within its parent, while the measure policy
                    // below always stacks children from the top start.
                    androidx.compose.ui.Alignment alignment = expired ? CoroutineNameKey.CENTER : topStart;
                    ConstrainedBoxScope boxScope = (ConstrainedBoxScope) payload;
                    boxScope.getClass();
                    BoxScopeInstance motionScope = BoxScopeInstance.INSTANCE;
                    Modifier aligned = motionScope.align(boxModifier, alignment);
                    composer.startReplaceableGroup(350618665);
                    if (expired) {
                        // When expired, the box fills the width and its height is capped at the
                        // smaller of size and the scope's maximum height; for example, size 300
                        // with maxHeight 200 gives 200.
                        Modifier sized = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(boxModifier, 1.0F), 0.0F, kotlin.ranges.RangesKt.coerceAtMost(size, boxScope.maxHeight()), 1);
                        float radius = 16;
                        Modifier clipped = ImageUtils.withColorFilter(sized, CornerSizes.rounded(radius, radius));
                        ThemeColors themeColors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.LocalTokens)).colors;
                        Shape rectangle = RectangleShapeKt.getRectangleShape();
                        Modifier background = Backgrounds.background(clipped, themeColors.panelBackground, rectangle);
                        composer.startReplaceableGroup(350631201);
                        Object rememberedValue = composer.rememberedValue();
                        // The handler is remembered once, and Unit is passed as its key below, so
                        // the pointer input does not restart on recomposition.
                        if (rememberedValue == DefaultLayoutSpec.DEFAULT) {
                            rememberedValue = PointerHandlers.DEFAULT;
                            composer.updateRememberedValue(rememberedValue);
                        }
                        PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue;
                        composer.endReplaceableGroup(false);
                        boxModifier = PointerModifiers.pointerInput(background, result, handler);
                    }
                    composer.endReplaceableGroup(false);
                    // Alignment applies first and the expired decorations follow. When not
                    // expired, boxModifier is still Modifier.Companion, so only the alignment
                    // takes effect.
                    Modifier combined = aligned.then(boxModifier);
                    MeasurePolicy measurePolicy = BoxPolicies.rememberBox(topStart, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localScope = composer.currentCompositionLocalScope();
                    Modifier materialized = ComposedModifiers.materialize(composer, combined);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetters.set(measurePolicy, composer, PrinterDefaults.defaultLabelFont);
                    NodeSetters.set(localScope, composer, PrinterDefaults.defaultTitleFont);
                    NodeSetters.update(composer, hashCode, PrinterDefaults.defaultCaptionFont);
                    NodeSetters.init(composer, PrinterDefaults.defaultTypography);
                    NodeSetters.set(materialized, composer, PrinterDefaults.defaultBodyFont);
                    Integer integer = 6;
                    ((ComposableContent2) contentSource).invoke(motionScope, composer, integer);
                    composer.endReplaceableGroup(true);
                }
                return result;
            }
            default: {
                UiComposer composer2 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if ((String) payload != null) {
                    composer2.startReplaceableGroup(1479373754);
                    long highlightColor = AgentSettingsPanels.getHighlightColor(composer2);
                    FontFamily colorSpec = ThemeDefaults2.defaultFontFamily;
                    // Font size and line height scale with size. For example, size 400 gives a
                    // font size of 6.0 and a line height of 8.4.
                    long fontSize = TextSizes.scaledTextUnit(0.015f * size, 4294967296L);
                    long lineHeight = TextSizes.scaledTextUnit(size * 0.021f, 4294967296L);
                    AppButton.text((String) payload, null, highlightColor, fontSize, null, colorSpec, 0L, null, lineHeight, 0, false, 0, 0, null, composer2, 0, 0, 129970);
                    composer2.endReplaceableGroup(false);
                } else {
                    composer2.startReplaceableGroup(1479770027);
                    String str;
                    // When expired, the fixed notice is shown and the state text is ignored.
                    // Otherwise a null state value falls back to a fixed "unavailable" notice.
                    if (expired) {
                        str = "Cloud 授权或权益已失效，请关闭后重新打开安装面板";
                    } else {
                        DateTimeFormatter dateTimeFormatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
                        str = (String) ((MutableState) contentSource).getValue();
                        if (str == null) {
                            str = "安装命令暂不可用";
                        }
                    }
                    AppButton.text(str, null, AgentSettingsPanels.getBorderColor(composer2), TextSizes.scaledTextUnit(size * 0.015f, 4294967296L), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131058);
                    composer2.endReplaceableGroup(false);
                }
                return result;
            }
        }
    }
}
