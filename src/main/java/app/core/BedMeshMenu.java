/*
 * Renders the body of a bed-mesh dropdown menu as five items: calibrate, save, remove, clear and
 * persist. Every item is disabled unless canCalibrate is true. Save, clear and persist also need
 * their own flag, and remove needs a non-null profileName. Each click handler is remembered in its
 * own replaceable group and rebuilt only when meshState changes, or for remove also profileName,
 * so recompositions reuse the same handler objects.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class BedMeshMenu implements BodyContent {
    /**
     * Captured by every click handler, so a change to it invalidates all five remembered handlers.
     */
    public final Callback meshState;
    public final boolean canCalibrate;
    public final boolean canSave;
    /**
     * A null value disables the remove item; the value is also captured by the remove handler.
     */
    public final String profileName;
    public final boolean canClear;
    public final ThemeColors theme;
    public final boolean canPersist;

    public BedMeshMenu(Callback meshState, boolean canCalibrate, boolean canSave,
                       String profileName, boolean canClear, ThemeColors theme, boolean canPersist) {
        this.meshState = meshState;
        this.canCalibrate = canCalibrate;
        this.canSave = canSave;
        this.profileName = profileName;
        this.canClear = canClear;
        this.theme = theme;
        this.canPersist = canPersist;
    }

    @Override
    public final Object invoke(Object menuScope, Object composer, Object changed) {
        UiComposer c = UiComposer.of(composer);
        int changedValue = ((Number) changed).intValue();
        // Fails immediately if the menu scope is null.
        Intrinsics.checkNotNullParameter((ColumnScope) menuScope, "$this$DropdownMenu");

        // Skips the whole body, reusing the previous output, only when the masked changed bits
        // equal 0x10 and the composer allows skipping.
        if ((changedValue & 0x11) == 0x10 && c.isSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // === 第一项：校准床网 ===
        Modifier tag1 = AgentChecks.testTag(Modifier.Companion, "bed-mesh-management-calibrate");
        ComposableContent2 icon1 = BedMeshIcons.calibrateText;
        // Group keys must stay fixed across compositions so the remembered handler is found again;
        // DefaultLayoutSpec.DEFAULT is compared as the empty-slot marker.
        c.startReplaceableGroup(1243272467);
        boolean invalid1 = c.changed(this.meshState);
        Object calibrateClick = c.rememberedValue();
        if (invalid1 || calibrateClick == DefaultLayoutSpec.DEFAULT) {
            // Handler 6 on meshState; save, clear and persist build their handlers the same way
            // with 7, 8 and 9.
            calibrateClick = new ActionDispatcher2(6, this.meshState);
            c.updateRememberedValue(calibrateClick);
        }
        AR onCalibrate = (AR) calibrateClick;
        c.endReplaceableGroup(false);
        MenuItems.ShowNoticeBar(icon1, onCalibrate, tag1, BedMeshIcons.calibrateIcon, null, this.canCalibrate, null, null, c, 3462, 464);

        // === 第二项：保存补偿 ===
        boolean enableSave = this.canCalibrate && this.canSave;
        Modifier tag2 = AgentChecks.testTag(Modifier.Companion, "bed-mesh-management-save");
        ComposableContent2 icon2 = BedMeshIcons.saveText;
        c.startReplaceableGroup(1243283861);
        boolean invalid2 = c.changed(this.meshState);
        Object saveClick = c.rememberedValue();
        if (invalid2 || saveClick == DefaultLayoutSpec.DEFAULT) {
            saveClick = new ActionDispatcher2(7, this.meshState);
            c.updateRememberedValue(saveClick);
        }
        AR onSave = (AR) saveClick;
        c.endReplaceableGroup(false);
        MenuItems.ShowNoticeBar(icon2, onSave, tag2, BedMeshIcons.saveIcon, null, enableSave, null, null, c, 3462, 464);

        // === 第三项：删除补偿 ===
        boolean enableRemove = this.canCalibrate && this.profileName != null;
        // Unlike the first two items, remove and clear build their text and icon from the theme
        // through remembered lambdas using PrinterActionContent variants 2 to 5.
        Modifier tag3 = AgentChecks.testTag(Modifier.Companion, "bed-mesh-management-remove");
        ThemeColors theme = this.theme;
        ComposableContent2 remIcon = ComposableLambdas.rememberLambda(1879248060, new PrinterActionContent(theme, 2), c);
        c.startReplaceableGroup(1243297648);
        boolean invalid3a = c.changed(this.meshState);
        boolean invalid3b = c.changed(this.profileName);
        Object removeClick = c.rememberedValue();
        // The non-short-circuit | makes both changed() calls run every time. Skipping one would
        // leave its remembered comparison slot out of step on later compositions.
        if (invalid3a | invalid3b || removeClick == DefaultLayoutSpec.DEFAULT) {
            // The handler captures profileName as well as meshState, which is why it is rebuilt
            // when the name changes.
            removeClick = new CallbackAction(this.meshState, this.profileName, 0);
            c.updateRememberedValue(removeClick);
        }
        ValueProvider onRemove = (ValueProvider) removeClick;
        c.endReplaceableGroup(false);
        MenuItems.ShowNoticeBar(remIcon, onRemove, tag3,
                ComposableLambdas.rememberLambda(463255833, new PrinterActionContent(theme, 3), c),
                null, enableRemove, null, null, c, 3462, 464);

        // === 第四项：清除当前补偿数据 ===
        boolean enableClear = this.canCalibrate && this.canClear;
        Modifier tag4 = AgentChecks.testTag(Modifier.Companion, "bed-mesh-management-clear");
        ComposableContent2 clrIcon = ComposableLambdas.rememberLambda(-76898853, new PrinterActionContent(theme, 4), c);
        c.startReplaceableGroup(1243314479);
        boolean invalid4 = c.changed(this.meshState);
        Object clearClick = c.rememberedValue();
        if (invalid4 || clearClick == DefaultLayoutSpec.DEFAULT) {
            clearClick = new ActionDispatcher2(8, this.meshState);
            c.updateRememberedValue(clearClick);
        }
        AR onClear = (AR) clearClick;
        c.endReplaceableGroup(false);
        MenuItems.ShowNoticeBar(clrIcon, onClear, tag4,
                ComposableLambdas.rememberLambda(-1492891080, new PrinterActionContent(theme, 5), c),
                null, enableClear, null, null, c, 3462, 464);

        // === 分割线 ===
        h11.z(null, 0.0F, this.theme.divider, c, 0, 3);

        // === 第五项：持久化补偿 ===
        boolean enablePersist = this.canCalibrate && this.canPersist;
        Modifier tag5 = AgentChecks.testTag(Modifier.Companion, "bed-mesh-management-persist");
        // The persist text depends on canPersist, which is passed into BedMeshPersistContent.
        ComposableContent2 persistIcon = ComposableLambdas.rememberLambda(-2033045766, new BedMeshPersistContent(0, this.canPersist), c);
        c.startReplaceableGroup(1243330161);
        boolean invalid5 = c.changed(this.meshState);
        Object persistClick = c.rememberedValue();
        if (invalid5 || persistClick == DefaultLayoutSpec.DEFAULT) {
            persistClick = new ActionDispatcher2(9, this.meshState);
            c.updateRememberedValue(persistClick);
        }
        AR onPersist = (AR) persistClick;
        c.endReplaceableGroup(false);
        MenuItems.ShowNoticeBar(persistIcon, onPersist, tag5, BedMeshIcons.persistIcon,
                null, enablePersist, null, null, c, 3462, 464);

        return Unit.INSTANCE;
    }
}
