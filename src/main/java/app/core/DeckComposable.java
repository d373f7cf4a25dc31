/*
 * Supplies the content of two deck cards, with the layout chosen by classId. Variant 0 fills a
 * box-scoped card with a padded column node holding the "宏" title, a spacer, and then either a
 * centred "未发现宏" message or a list drawn from a remembered ListItemsBuilder. Any other classId
 * fills a row-scoped header with a running indicator when selected, a tool row, a mode row and a
 * spool card. Fields are shared between variants: items holds the macro list or the current tool,
 * and action holds the callback or the toolchanger snapshot. Each node is opened with startNode
 * and closed with endGroup(true) in strict nesting.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DeckComposable implements BodyContent {
    public final int classId;
    public final float weight;
    public final float size;
    public final Object items;
    public final boolean selected;
    public final boolean enabled;
    public final Object action;
    public final ThemeColors colors;

    /**
     * Builds variant 0. Here items must be the macro list and action the callback its rows use.
     */
    public DeckComposable(float weight, float size, List items, boolean selected, boolean enabled, Callback action, ThemeColors colors) {
        this.classId = 0;
        this.weight = weight;
        this.size = size;
        this.items = items;
        this.selected = selected;
        this.enabled = enabled;
        this.action = action;
        this.colors = colors;
    }

    /**
     * Builds the header variant. Here items holds a tool, which may be null, and action a
     * snapshot, which the header always reads and so must not be null.
     */
    public DeckComposable(boolean selected, float weight, float size, ToolRackTool tool, ToolchangerSnapshot snapshot, ThemeColors colors, boolean enabled) {
        this.classId = 1;
        this.selected = selected;
        this.weight = weight;
        this.size = size;
        this.items = tool;
        this.action = snapshot;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        ThemeColors colors = this.colors;
        Object items = this.items;
        Object action = this.action;
        // Only classId 0 draws the macro card, and every other value falls through to the header.
        switch (this.classId) {
            case 0: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) p0;
                UiComposer composer = UiComposer.of(p1);
                int changedFlags = ((Number) p2).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$DeckCard");
                // Skipping needs bit 0x10 set and bit 0x01 clear. For example, flags 16 may skip
                // when the composer is skipping, while 17 or 0 always recompose.
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifierBase = Modifier.Companion;
                    // The column's base modifier depends on the consumed compact-layout local,
                    // with b.e applied with 1.0 when it is true and the preset b.c otherwise.
                    Modifier widthModifier = ((Boolean) composer.consume(ComposeComponents.CompactLayoutLocal)).booleanValue()
                            ? androidx.compose.foundation.layout.b.e(modifierBase, 1.0F)
                            : androidx.compose.foundation.layout.b.c;
                    NullableValueHolder fillLocal = DeckComponents.shapeCache;
                    // Padding scales with weight by 1.15, so weight 10 gives 11.5.
                    Modifier paddedModifier = SizeModifiers.paddingAll(widthModifier, this.weight * 1.15F);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.TOP, Alignments.START, composer, 0);
                    // The key hash and locals are captured before startNode, so the new node
                    // records this call site's position.
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap columnLocals = composer.currentLocals();
                    Modifier columnModifier = DecoderLike.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    // On first composition a node is created with the factory, and on later passes
                    // the existing one is reused. The column closes at the final endGroup(true).
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UpdateAction setPolicy = PrinterDefaults.defaultLabelFont;
                    // The policy, locals, key hash, initializer and modifier are applied in this
                    // order through the PrinterDefaults actions, and the box node below reuses the
                    // same actions.
                    WebSocketListener.update(columnPolicy, composer, setPolicy);
                    UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
                    WebSocketListener.update(columnLocals, composer, setLocals);
                    Integer hashValue = columnHash;
                    UpdateAction setHash = PrinterDefaults.defaultCaptionFont;
                    WebSocketListener.setKeyHash(composer, hashValue, setHash);
                    ActionSelector initNode = PrinterDefaults.defaultTypography;
                    WebSocketListener.initialize(composer, initNode);
                    UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
                    WebSocketListener.update(columnModifier, composer, setModifier);
                    float size = this.size;
                    // Title and spacing all scale from size, and the spacer is one percent of it,
                    // so size 800 gives 8.
                    CollectionsKt.sectionTitle("宏", size, composer, 6);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(modifierBase, 0.01F * size));
                    List list = (List) items;
                    boolean empty = list.isEmpty();
                    // Float.MAX_VALUE is only an upper clamp, and because 1.0 is never above it
                    // the weight stays 1.0.
                    float maxWeight = Float.MAX_VALUE;
                    // The empty and non-empty branches use different replace-group keys, so
                    // switching between them replaces slots instead of mixing their contents.
                    if (empty) {
                        composer.startReplaceGroup(-188916885);
                        Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifierBase, 1.0F);
                        boolean fill = (Boolean) composer.consume(DeckComponents.shapeCache);
                        // The weight is the constant 1.0, so this requirement never fails.
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        // The list area takes weight 1.0, and the fill flag comes from the
                        // consumed shapeCache local.
                        Modifier weighted = fullWidth.then(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, fill));
                        MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.CENTER, false);
                        int boxHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocals = composer.currentLocals();
                        Modifier boxModifier = DecoderLike.materialize(composer, weighted);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WebSocketListener.update(boxPolicy, composer, setPolicy);
                        WebSocketListener.update(boxLocals, composer, setLocals);
                        Utils.applyKeyHash(boxHash, composer, setHash, composer, initNode);
                        WebSocketListener.update(boxModifier, composer, setModifier);
                        // The message font is 1.8 percent of size, so size 800 gives 14.4.
                        long fontSize = TextSizes.textUnit(size * 0.018F, 4294967296L);
                        AppButton.text("未发现宏", null, colors.textSecondary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 131058);
                        // The box node closes first and then the replace group, in reverse order
                        // of opening.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-188526781);
                        Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifierBase, 1.0F);
                        boolean fill = (Boolean) composer.consume(DeckComponents.shapeCache);
                        if (!(1.0F > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        Modifier weighted = fullWidth.then(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, fill));
                        // Row spacing is 0.6 percent and vertical padding 0.4 percent of size, so
                        // size 1000 gives 6 and 4.
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = Dimens3.spacedBy(0.006F * size);
                        PaddingValues contentPadding = SizeModifiers.paddingValues(0.0F, 0.004F * size, 1);
                        composer.startReplaceGroup(132476659);
                        boolean changedList = composer.changedInstance(list);
                        boolean selected = this.selected;
                        boolean anyChanged = changedList | composer.changed(selected);
                        boolean enabled = this.enabled;
                        boolean anyChanged1 = anyChanged | composer.changed(enabled) | composer.changed(size);
                        Callback callback = (Callback) action;
                        boolean anyChanged2 = anyChanged1 | composer.changed(callback);
                        Object remembered = composer.rememberedValue();
                        // The content builder is rebuilt when the list instance, selected,
                        // enabled, size or callback changed, or on first composition.
                        if (anyChanged2 || remembered == Composers.EMPTY) {
                            remembered = new ListItemsBuilder(list, selected, enabled, size, callback);
                            composer.updateRememberedValue(remembered);
                        }
                        Callback content = (Callback) remembered;
                        composer.endGroup(false);
                        // The remembered builder, the spacing, the padding and the weighted
                        // modifier go to renderColorPanel to draw the rows.
                        ProfileInstallerUtils.renderColorPanel(0, 490, null, arrangement, null, composer, null, content, null, weighted,
                                contentPadding, false);
                        composer.endGroup(false);
                    }
                    // This closes the column node opened by startNode above.
                    composer.endGroup(true);
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) p0;
                UiComposer composer = UiComposer.of(p1);
                int changedFlags = ((Number) p2).intValue();
                ProfileInstallerUtils.checkNotNullParameter(scope, "$this$DeckPrimaryHeader");
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The conditional indicator sits in its own replace group, so the slots that
                    // follow keep their positions whether selected is true or false.
                    composer.startReplaceGroup(1581133413);
                    if (this.selected) {
                        float size = this.size;
                        // The running indicator ("执行中") is drawn only when selected is true.
                        DeckComponents.statusIndicator("执行中", true, this.weight, null, size, null, composer, 54, 40);
                    }
                    composer.endGroup(false);
                    ToolchangerSnapshot snapshot = (ToolchangerSnapshot) action;
                    ToolRackTool tool = (ToolRackTool) items;
                    // A non-null tool shows its index, so index 2 gives "当前 T2". Without a tool
                    // the label is "无工具" when the snapshot is available, and otherwise "未检测".
                    String toolLabel = tool != null ? "当前 T" + tool.index : snapshot.available ? "无工具" : "未检测";
                    SpoolScreensKt.drawStatRow("工具组", toolLabel, colors.textPrimary, this.enabled, this.size, composer, 6);
                    boolean adaptive = snapshot.offsetsAdaptive;
                    // The mode is picked in priority order: adaptive offsets first, then fixed
                    // offsets, then a multi-tool setup when the snapshot is available, and
                    // otherwise a single nozzle.
                    String mode = adaptive ? "Adaptive Z"
                            : snapshot.offsetsAvailable ? "固定偏移" : snapshot.available ? "Multi Tool" : "Single Nozzle";
                    // Only the adaptive mode is drawn in the accent colour.
                    long modeColor = adaptive ? colors.accent : colors.textPrimary;
                    SpoolScreensKt.drawStatRow("模式", mode, modeColor, this.enabled, this.size, composer, 6);
                    // The spool card receives the tool even when it is null.
                    SpoolScreensKt.drawSpoolInfoCard(tool, this.enabled, this.size, composer, 0);
                }
                return unit;
            }
        }
    }
}
