/*
 * Composable body, run inside BoxWithConstraints, that lays out the printer settings screen as a
 * row. From the box's maximum width and height it derives a sidebar width and a compact flag, then
 * emits one row node spaced by edgePadding and centered vertically. Outside mobile layouts the row
 * starts with a sidebar placeholder holding the header, the section content and the footer. The
 * rest of the row is either an overview destination (on mobile with neither files nor details
 * shown) or a weighted box that navigates to the chosen section by name.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

public final class PrinterScreenContent implements BodyContent {
    public final float edgePadding;
    public final boolean isMobile;
    public final SettingsSection mode;
    public final float panelWeight;
    public final boolean showFiles;
    public final boolean showDetails;
    public final NavigatorHost navigator;
    public final Callback headerContent;
    public final Callback footerContent;
    public final ComposableContent2 contentSlot;

    public PrinterScreenContent(float edgePadding, boolean isMobile, SettingsSection mode, float panelWeight, boolean showFiles, boolean showDetails, NavigatorHost navigator, Callback headerContent, Callback footerContent, ComposableContent2 contentSlot) {
        this.edgePadding = edgePadding;
        this.isMobile = isMobile;
        this.mode = mode;
        this.panelWeight = panelWeight;
        this.showFiles = showFiles;
        this.showDetails = showDetails;
        this.navigator = navigator;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object obj, Object p1, Object p2) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) obj;
        UiComposer composer = UiComposer.of(p1);
        int changed = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // The body is skipped only when the composer allows skipping and the change bits show
        // nothing relevant changed; if the caller left the scope's bits unset,
        // composer.changed(boxScope) fills them in first.
        if ((((changed & 6) == 0 ? changed | (composer.changed(boxScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float maxWidth = ConstraintsScope.maxWidth(boxScope);
            // Preferred sidebar width grows in steps with the available width
            float sidebarPreferred = DpMath.compare(maxWidth, 600) < 0 ? (float) 176 : DpMath.compare(maxWidth, 840) < 0 ? 192 : DpMath.compare(maxWidth, 1200) < 0 ? 216 : 232;
            float edgePadding = this.edgePadding;
            float available = maxWidth - edgePadding - SettingsSectionsKt.SidebarWidth;
            Dp availableDp = DpMath.box(available);
            Dp minimumDp = DpMath.box(SettingsSectionsKt.ItemHeight);
            // detailWidth is the available width, raised to at least ItemHeight, so a narrow
            // screen never yields a negative or tiny width.
            Dp detailWidth = ((Comparable) availableDp).compareTo(minimumDp) < 0 ? minimumDp : availableDp;
            // The sidebar takes the smaller of the stepped preference and detailWidth. For
            // example, a 900dp-wide box prefers 216dp, but if only 150dp remains after padding and
            // SidebarWidth (with ItemHeight below that), the sidebar gets 150dp.
            Dp sidebarWidth = (Dp) MiscUtils.minComparable(DpMath.box(sidebarPreferred), DpMath.box(detailWidth.getValue()));
            float maxHeight = ConstraintsScope.maxHeight(boxScope);
            int heightCompare = DpMath.compare(maxHeight, 260);
            float sidebarValue = sidebarWidth.getValue();
            // The layout is compact when the box is shorter than 260dp or the sidebar ended up
            // narrower than 176dp, as in the 150dp example; the flag is handed to the sidebar
            // content.
            boolean compact = heightCompare < 0 || DpMath.compare(sidebarValue, 176) < 0;
            // mode is remapped below, and the remapped section, not mode itself, drives both the
            // sidebar content and the navigation key, so the two always agree.
            SettingsSection mode = this.mode;
            boolean isMobile = this.isMobile;
            // The agent section is only available on mobile layouts
            SettingsSection settingsSection = !isMobile && mode == SettingsSection.AGENT ? SettingsSection.PRINTER : mode;
            Modifier root = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(edgePadding), Singletons.centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            DefaultsHolder.defaults.getClass();
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            // On recomposition the existing node is reused, and a new one is created only while
            // the composer is inserting; the setters below then apply the measure policy, locals,
            // key hash, init and modifier to that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdateAction setMeasurePolicy = PrinterDefaults.defaultLabelFont;
            NodeUpdater.set(rowPolicy, composer, setMeasurePolicy);
            UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
            NodeUpdater.set(locals, composer, setLocals);
            Integer boxedKeyHash = keyHash;
            UpdateAction setKeyHash = PrinterDefaults.defaultCaptionFont;
            NodeUpdater.setKeyHash(composer, boxedKeyHash, setKeyHash);
            ActionSelector initNode = PrinterDefaults.defaultTypography;
            NodeUpdater.init(composer, initNode);
            UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
            NodeUpdater.set(materialized, composer, setModifier);
            // Each startReplaceGroup here is paired with an endGroup(false) on the same path, so
            // the group structure is the same whether or not the sidebar is shown.
            composer.startReplaceGroup(-1613183752);
            float panelWeight = this.panelWeight;
            Callback headerContent = this.headerContent;
            Callback footerContent = this.footerContent;
            if (!isMobile) {
                // The sidebar is sized from sidebarValue and maxHeight and is tagged
                // settings-workbench-master so tests can find it.
                Modifier sidebarModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.r(root, sidebarValue),
                        0.0F, maxHeight, 1), "settings-workbench-master");
                SettingsSectionsKt.RaisedPlaceholder(panelWeight, 384, CommonUtilsKt.rememberRetainedHandle(1124741874, new SettingsLambda(5, headerContent, settingsSection, footerContent, compact), composer), composer, sidebarModifier);
            }
            composer.endGroup(false);
            ComposableContent2 contentSlot = this.contentSlot;
            NavigatorHost navigator = this.navigator;
            // Mobile layouts show the overview only when neither files nor details are open;
            // otherwise, and always on larger layouts, the selected section is shown.
            if (isMobile && !this.showFiles && !this.showDetails) {
                composer.startReplaceGroup(1532124520);
                navigator.navigateTo("overview", CommonUtilsKt.rememberRetainedHandle(-1327641171, new OverviewContent(edgePadding, contentSlot, headerContent, footerContent), composer), composer, 54);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1534522711);
                if (!(1.0F > 0.0)) {
                    Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // A LayoutWeightElement with weight 1 and fill true gives this box the row width
                // left over after the sidebar and spacing.
                Modifier weighted = androidx.compose.foundation.layout.b.c(new LayoutWeightElement(1.0F, true), 1.0F);
                composer.startReplaceGroup(1739817660);
                MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Singletons.topStart, false);
                int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals2 = composer.currentLocals();
                Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weighted);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(boxPolicy, composer, setMeasurePolicy);
                NodeUpdater.set(locals2, composer, setLocals);
                ComposeNodes.setKeyHashAndInit(keyHash2, composer, setKeyHash, composer, initNode);
                NodeUpdater.set(materialized2, composer, setModifier);
                // The section's name is the navigation key, so changing the section, including the
                // AGENT to PRINTER remap, changes the destination.
                navigator.navigateTo(settingsSection.name(), CommonUtilsKt.rememberRetainedHandle(803086721, new SelectedSectionContent(settingsSection, maxHeight, panelWeight, contentSlot), composer), composer, 48);
                HashUtils.endGroups(composer, true, false, false);
            }
            // Closes the reusable row node opened before the sidebar.
            composer.endGroup(true);
        }
        return UnitValue.INSTANCE;
    }
}
