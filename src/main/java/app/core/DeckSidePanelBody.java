/*
 * Renders the scrollable body of a panel where the user picks which printer component is bound to
 * a slot. An optional "follow default" entry comes first. Next comes a disabled entry if the
 * current binding is missing from the available ids. A section header and one option per candidate
 * of the slot's kind follow, leaving out ids already in use. Each option's click handler is stored
 * in the composer and rebuilt only when onSelect or the listed item changes. Replace groups with
 * fixed keys surround each conditional part and each list item, so the composer can match the
 * structure across recompositions.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;
import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class DeckSidePanelBody implements ComposeScopeAction {
    public final ComponentSlot slot;
    public final String defaultComponentId;
    /**
     * When null the slot has no explicit binding, and the follow-default entry is shown as
     * selected.
     */
    public final String boundComponentId;
    /**
     * Ids in this set are left out of every candidate list and make the default entry unselectable
     * when the default id is among them.
     */
    public final Set<String> usedComponentIds;
    public final float horizontalPadding;
    public final SelectionCallback onSelect;
    /**
     * Used only to tell whether the current binding is stale, not to build the candidate lists.
     */
    public final ArrayList<String> availableComponentIds;
    public final PrinterComponents components;

    public DeckSidePanelBody(ComponentSlot slot, String defaultComponentId, String boundComponentId, Set<String> usedComponentIds, float horizontalPadding, SelectionCallback onSelect, ArrayList<String> availableComponentIds, PrinterComponents components) {
        this.slot = slot;
        this.defaultComponentId = defaultComponentId;
        this.boundComponentId = boundComponentId;
        this.usedComponentIds = usedComponentIds;
        this.horizontalPadding = horizontalPadding;
        this.onSelect = onSelect;
        this.availableComponentIds = availableComponentIds;
        this.components = components;
    }

    @Override
    public final Object invoke(Object scrollableColumnScope, Object composerObj, Object flagsObj) {
        ScrollableBodyScope scope = (ScrollableBodyScope) scrollableColumnScope;
        UiComposer composer = UiComposer.of(composerObj);
        int intValue = ((Number) flagsObj).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$DeckSidePanelScrollableBody");
        // The body is skipped only when bit 0 is clear, bit 4 is set and the composer allows
        // skipping. For example, flags 16 can skip, while flags 17 never does.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This group surrounds the optional follow-default entry and is closed right after it,
            // whether or not the entry is emitted, so the group count stays the same on both
            // paths.
            composer.startReplaceGroup(857049890);
            Set<ComponentKind> kinds = UiUtils.setOf(new ComponentKind[]{ComponentKind.NOZZLE, ComponentKind.BED, ComponentKind.CHAMBER});
            ComponentSlot slot = this.slot;
            ComponentKind kind = slot.kind;
            Object empty = ComposerSentinels.EMPTY;
            String boundId = this.boundComponentId;
            // Offer the "follow default" option for heated slots and for the default fan slot
            if (kinds.contains(kind) || (kind == ComponentKind.FAN && Intrinsics.areEqual(slot.name, ComponentKinds.defaultName(ComponentKind.FAN)))) {
                String defaultId = this.defaultComponentId;
                // With no default id, a fixed fallback message is shown in place of the id.
                String defaultLabel = defaultId == null ? "当前没有可用的默认映射" : defaultId;
                boolean noBinding = boundId == null;
                // The entry is selectable when there is no default id, or when the default id is
                // not already used by another slot.
                boolean defaultSelectable = defaultId == null || !this.usedComponentIds.contains(defaultId);
                composer.startReplaceGroup(857067015);
                SelectionCallback callback = this.onSelect;
                boolean changed = composer.changed(callback);
                Object remembered = composer.rememberedValue();
                // The callback is rebuilt on first composition, when the stored value is still the
                // EMPTY sentinel, or when onSelect has changed. Otherwise the stored instance is
                // reused, so the option gets a stable lambda.
                if (changed || remembered == empty) {
                    remembered = new CallbackAction(12, callback);
                    composer.updateRememberedValue(remembered);
                }
                Function0 action = (Function0) remembered;
                composer.end(false);
                VectorIcon icon = DefaultIcons.followDefault();
                ComponentPicker.componentOption("跟随默认组件", defaultLabel, noBinding, defaultSelectable, this.horizontalPadding, action, false, icon, null, composer, 6, 320);
            }
            composer.end(false);
            composer.startReplaceGroup(857071008);
            // A binding that is set but not among the available ids is shown as a selected,
            // non-selectable entry, so the user can see the stale binding.
            if (boundId != null && !this.availableComponentIds.contains(boundId)) {
                composer.startReplaceGroup(857080919);
                Object remembered = composer.rememberedValue();
                // This handler is created only once, with no change keys, because
                // IndexedAction(11) takes nothing from this body.
                if (remembered == empty) {
                    remembered = new IndexedAction(11);
                    composer.updateRememberedValue(remembered);
                }
                Function0 action = (Function0) remembered;
                composer.end(false);
                VectorIcon blockIcon = IconCache.block;
                // The 24×24 Filled.Block vector is built from path data on first use and kept in
                // IconCache.block, so later calls skip the building.
                if (blockIcon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.Block", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor brush = ColorValue.solid(ColorValues.ICON_TINT);
                    IconPathBuilder path = Utils.startPath(12.0F, 2.0F);
                    path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                    path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                    path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                    path.close();
                    path.moveTo(4.0F, 12.0F);
                    path.curveToRelative(0.0F, -4.42F, 3.58F, -8.0F, 8.0F, -8.0F);
                    path.curveToRelative(1.85F, 0.0F, 3.55F, 0.63F, 4.9F, 1.69F);
                    path.lineTo(5.69F, 16.9F);
                    path.curveTo(4.63F, 15.55F, 4.0F, 13.85F, 4.0F, 12.0F);
                    path.close();
                    path.moveTo(12.0F, 20.0F);
                    path.curveToRelative(-1.85F, 0.0F, -3.55F, -0.63F, -4.9F, -1.69F);
                    path.lineTo(18.31F, 7.1F);
                    path.curveTo(19.37F, 8.45F, 20.0F, 10.15F, 20.0F, 12.0F);
                    path.curveToRelative(0.0F, 4.42F, -3.58F, 8.0F, -8.0F, 8.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, brush);
                    blockIcon = builder.build();
                    IconCache.block = blockIcon;
                }
                TrailingMode trailingMode = TrailingMode.NONE;
                float padding = this.horizontalPadding;
                // The stale id becomes the entry's description, with selected set to true and
                // selectable set to false.
                ComponentPicker.componentOption("当前绑定不可用", this.boundComponentId, true, false, padding, action, false, blockIcon, trailingMode, composer, 100863366, 64);
            }
            composer.end(false);
            // The header is always emitted, even when the candidate list that follows ends up
            // empty.
            ComponentPicker.sectionHeader("可用组件", this.horizontalPadding, composer, 6);
            // The choice of list depends on the kind's ordinal: 5 lists fans, 8 lists lightings,
            // and every other ordinal lists thermal components.
            int ordinal = kind.ordinal();
            if (ordinal == 5) {
                composer.startReplaceGroup(800039205);
                // Fans whose objectName is already used by another slot are removed before any
                // option is emitted.
                ArrayList<FanConfig> fans = new ArrayList<>();
                for (Object item : this.components.fans) {
                    if (!this.usedComponentIds.contains(((FanConfig) item).objectName)) {
                        fans.add((FanConfig) item);
                    }
                }
                for (FanConfig fan : fans) {
                    String name = fan.objectName;
                    String description = ComponentPicker.describeFan(fan);
                    boolean selected = Intrinsics.areEqual(boundId, fan.objectName);
                    // Every fan reuses the same group key, so each iteration opens and closes its
                    // own group around the stored handler.
                    composer.startReplaceGroup(2114875760);
                    // The non-short-circuit | makes both change checks run on every pass, which
                    // keeps the composer's stored-value reads in the same order.
                    boolean changed = composer.changed(this.onSelect) | composer.changedInstance(fan);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        // The handler captures both onSelect and this fan, which is why a change
                        // in either one forces a new instance.
                        remembered = new BindingAction(21, this.onSelect, fan);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.end(false);
                    VectorIcon icon = ComponentIcons.fan();
                    ComponentPicker.componentOption(name, description, selected, true, this.horizontalPadding, action, false, icon, null, composer, 3072, 320);
                }
                composer.end(false);
            } else if (ordinal != 8) {
                composer.startReplaceGroup(801200093);
                ArrayList<HeaterComponent> heaters = new ArrayList<>();
                for (Object item : this.components.thermalComponents) {
                    // Thermal components are filtered by id, while fans and lightings are filtered
                    // by objectName.
                    if (!this.usedComponentIds.contains(((HeaterComponent) item).id)) {
                        heaters.add((HeaterComponent) item);
                    }
                }
                for (HeaterComponent heaterComponent : heaters) {
                    String id = heaterComponent.id;
                    String description;
                    // Temperature fans and heaters are described as having a settable target, and
                    // any other kind is described as a read-only sensor.
                    if (heaterComponent.kind == MainComponentKind.TEMPERATURE_FAN) {
                        description = "温控风扇 · 可设置目标";
                    } else {
                        description = heaterComponent.kind == MainComponentKind.HEATER ? "加热器 · 可设置目标" : "温度传感器 · 只读";
                    }
                    // The component whose id equals the bound id is marked as selected. When the
                    // bound id is null, nothing in this list is selected.
                    boolean selected = Intrinsics.areEqual(boundId, heaterComponent.id);
                    composer.startReplaceGroup(2114919990);
                    boolean changed = composer.changed(this.onSelect) | composer.changedInstance(heaterComponent);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new BindingAction(23, this.onSelect, heaterComponent);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.end(false);
                    VectorIcon icon = UiUtils.heaterIcon();
                    ComponentPicker.componentOption(id, description, selected, true, this.horizontalPadding, action, false, icon, null, composer, 3072, 320);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(800615247);
                ArrayList<LightingComponent> lightings = new ArrayList<>();
                for (Object item : this.components.lightings) {
                    // Lightings already bound to another slot are dropped, in the same way as fans
                    // and thermal components.
                    if (!this.usedComponentIds.contains(((LightingComponent) item).objectName)) {
                        lightings.add((LightingComponent) item);
                    }
                }
                for (LightingComponent lighting : lightings) {
                    String name = lighting.objectName;
                    String description = ComponentPicker.describeLighting(lighting);
                    boolean selected = Intrinsics.areEqual(boundId, lighting.objectName);
                    composer.startReplaceGroup(2114894770);
                    boolean changed = composer.changed(this.onSelect) | composer.changedInstance(lighting);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        // This lighting handler is rebuilt whenever onSelect or the lighting
                        // instance changes, just like the fan and heater handlers.
                        remembered = new BindingAction(22, this.onSelect, lighting);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.end(false);
                    VectorIcon icon = ComponentIcons.lighting();
                    ComponentPicker.componentOption(name, description, selected, true, this.horizontalPadding, action, false, icon, null, composer, 3072, 320);
                }
                composer.end(false);
            }
        }
        return Unit.INSTANCE;
    }
}
