/*
 * Composes the body of the home printer-selector popup. It is a clipped, bordered, scrollable
 * column that lists the configured printers, then the cloud printers that are not already
 * configured, then an optional cloud status row, a divider and a clickable footer row with an icon
 * and a label. Each entry is drawn by ComposeHelpers.drawAgentDevice with click, add and delete
 * callbacks that are remembered per entry. Cloud printers are first reduced to one per printerId,
 * then dropped when a configured printer matches them by cloudId or cloudDeviceId. Every
 * startGroup and startNode is closed in reverse order, and that balance must be kept.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PrinterSelectorPopup implements ComposeContentAction {
    /**
     * The base length unit. Most sizes, paddings and the label font size are fractions of it.
     */
    public final float widthDex;
    public final RoundedCornerShape context;
    public final ThemeColors layoutInfo;
    /**
     * The configured printers (AgentConfig), drawn first. The size of this list also decides the
     * multiple flag passed to each entry.
     */
    public final List template;
    public final CloudPrinterCatalogState cloudPrinters;
    public final ValueProvider onSelect;
    /**
     * Compared with each printer's id to mark the selected entry.
     */
    public final String selectedName;
    public final PrinterSnapshot itemStyle;
    public final Callback onItemClick;
    /**
     * Passed as the dismiss handler into every click, add, delete and footer action built below.
     */
    public final ValueProvider onSelectCloud;
    /**
     * onAddAction, onDeleteAction and onFooterAction are handed to the remembered lambdas; this
     * class never reads them itself.
     */
    public final MutableState onAddAction;
    public final MutableState onDeleteAction;
    public final Callback onCloudClick;
    public final MutableState onFooterAction;

    public PrinterSelectorPopup(float widthDex, RoundedCornerShape context, ThemeColors layoutInfo, List template, CloudPrinterCatalogState cloudPrinters, ValueProvider onSelect, String selectedName, PrinterSnapshot itemStyle, Callback onItemClick, ValueProvider onSelectCloud, MutableState onAddAction, MutableState onDeleteAction, Callback onCloudClick, MutableState onFooterAction) {
        this.widthDex = widthDex;
        this.context = context;
        this.layoutInfo = layoutInfo;
        this.template = template;
        this.cloudPrinters = cloudPrinters;
        this.onSelect = onSelect;
        this.selectedName = selectedName;
        this.itemStyle = itemStyle;
        this.onItemClick = onItemClick;
        this.onSelectCloud = onSelectCloud;
        this.onAddAction = onAddAction;
        this.onDeleteAction = onDeleteAction;
        this.onCloudClick = onCloudClick;
        this.onFooterAction = onFooterAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // Bits 0-1 of the change flags equal 2 when no argument changed. If the composer can also
        // skip, the whole body is skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.skipping()) {
            Modifier base = Modifier.Companion;
            Modifier tagged = AgentChecks.testTag(base, "home-printer-selector-popup");
            float unit = this.widthDex;
            // height capped at the smaller-or-larger of 58% of the unit and 220dp, then made scrollable
            Modifier scrollable = Scrolling.verticalScroll(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.s(tagged, 0.3F * unit,
                    0.56F * unit), 0.0F, ((Dp) ComposeHelpers.clamp(520, DpMath.box(0.58F * unit), DpMath.box(220))).getValue(), 1), Scrolling.rememberScrollState(composer), false, 14);
            RoundedCornerShape shape = this.context;
            // Clipping to the rounded shape comes before the background and border, so the
            // background drawn with DEFAULT_SHAPE is still cut to the rounded corners.
            Modifier clipped = UiKit.clip(scrollable, shape);
            ThemeColors colors = this.layoutInfo;
            Shape backgroundShape = AgentChecks.DEFAULT_SHAPE;
            // Modifier order matters here: background first, then a border of width 1 on the same
            // rounded shape, then padding, so the padding sits inside the border.
            Modifier styled = SizeModifiers.paddingWithDefaults(Borders.border(Backgrounds.background(clipped, colors.surface, backgroundShape), 1, colors.outline, shape), 0.0F, unit * 0.01F, 1);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.columnArrangement, CoroutineNameKey.columnAlignment, composer, 0);
            // The key hash, the current locals and the materialized modifier are read before
            // startNode so they can be applied to the node below.
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentLocals();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, styled);
            ComposeUiNode.Companion.getClass();
            NodeFactory columnFactory = NodeSetters.constructor;
            composer.startNode();
            // A node is created on first composition and reused on recomposition. The setters that
            // follow then update the measure policy, locals, key hash and modifier, in that order.
            if (composer.inserting) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(columnPolicy, composer, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(columnLocals, composer, NodeSetters.setLocals);
            NodeUpdater.setHash(composer, columnKeyHash, NodeSetters.setKeyHash);
            NodeUpdater.run(composer, NodeSetters.initNode);
            NodeUpdater.set(columnModifier, composer, NodeSetters.setModifier);

            composer.startGroup(1558528126);
            List printers = this.template;
            Iterator iterator = printers.iterator();
            // A remembered value equal to this sentinel means nothing has been stored in that slot
            // yet.
            Object empty = DefaultLayoutSpec.DEFAULT;
            PrinterSnapshot itemStyle = this.itemStyle;
            ValueProvider dismiss = this.onSelectCloud;
            while (iterator.hasNext()) {
                AgentConfig printer = (AgentConfig) iterator.next();
                boolean selected = ProfileInstallerUtils.safeEquals(printer.id, this.selectedName);
                // This depends only on the list size, so it is the same for every entry: true only
                // with two or more printers.
                boolean multiple = printers.size() > 1;
                boolean local = printer.source == PrinterSource.LOCAL;
                composer.startGroup(406656419);
                Callback onItemClick = this.onItemClick;
                // The non-short-circuit | makes both change checks run, so the composer records
                // both slots even when the first one already reports a change.
                boolean clickChanged = composer.changed(onItemClick) | composer.changedInstance(printer);
                Object clickAction = composer.rememberedValue();
                // The click action is rebuilt on first composition or when the callback or printer
                // instance changes. Otherwise the remembered instance is reused, and
                // drawAgentDevice gets a stable lambda.
                if (clickChanged || clickAction == empty) {
                    clickAction = new ClickLambda(dismiss, onItemClick, printer, 16);
                    composer.updateRememberedValue(clickAction);
                }
                ValueProvider onClick = (ValueProvider) clickAction;
                composer.endGroup(false);
                composer.startGroup(406661984);
                boolean addChanged = composer.changedInstance(printer);
                Object addAction = composer.rememberedValue();
                if (addChanged || addAction == empty) {
                    // Add and delete use the same PrinterMenuLambda class. They differ by the
                    // trailing 0 or 1 and by the state each one carries.
                    addAction = new PrinterMenuLambda(dismiss, printer, this.onAddAction, 0);
                    composer.updateRememberedValue(addAction);
                }
                ValueProvider onAdd = (ValueProvider) addAction;
                composer.endGroup(false);
                composer.startGroup(406667521);
                boolean deleteChanged = composer.changedInstance(printer);
                Object deleteAction = composer.rememberedValue();
                if (deleteChanged || deleteAction == empty) {
                    deleteAction = new PrinterMenuLambda(dismiss, printer, this.onDeleteAction, 1);
                    composer.updateRememberedValue(deleteAction);
                }
                ValueProvider onDelete = (ValueProvider) deleteAction;
                composer.endGroup(false);
                // Configured printers are drawn with the selected, multiple and local flags
                // computed above.
                ComposeHelpers.drawAgentDevice(printer, selected, itemStyle, unit, multiple, local, onClick, onAdd, onDelete, composer, 0);
            }
            composer.endGroup(false);

            composer.startGroup(1558562431);
            CloudPrinterCatalogState cloudState = this.cloudPrinters;
            Iterable cloudList = cloudState.printers;
            ProfileInstallerUtils.checkNotNullValue(cloudList, "cloudPrinters");
            // keep only the first cloud printer per id
            HashSet seenIds = new HashSet<>();
            ArrayList<CloudPrinterAgent> distinct = new ArrayList<>();
            for (Object item : cloudList) {
                CloudPrinterAgent cloud = (CloudPrinterAgent) item;
                // HashSet.add returns false for an id it has already seen. For example, ids A, B,
                // A give A then B, in list order.
                if (seenIds.add(cloud.printerId)) {
                    distinct.add(cloud);
                }
            }
            // drop cloud printers already shown as a local entry
            ArrayList<CloudPrinterAgent> unlisted = new ArrayList<>();
            for (CloudPrinterAgent cloud : distinct) {
                boolean listed = false;
                if (!printers.isEmpty()) {
                    for (Object item : printers) {
                        AgentConfig printer = (AgentConfig) item;
                        // A cloud printer counts as listed if any configured printer matches its
                        // printerId through cloudId or its deviceId through cloudDeviceId, and the
                        // search stops at the first match. With no configured printers, every
                        // distinct cloud printer is kept.
                        if (ProfileInstallerUtils.safeEquals(printer.cloudId, cloud.printerId) || ProfileInstallerUtils.safeEquals(printer.cloudDeviceId, cloud.deviceId)) {
                            listed = true;
                            break;
                        }
                    }
                }
                if (!listed) {
                    unlisted.add(cloud);
                }
            }
            for (CloudPrinterAgent cloud : unlisted) {
                // Synthetic entries get an id of the form cloud:<printerId>; for example,
                // printerId 42 becomes cloud:42.
                String entryId = "cloud:".concat(cloud.printerId);
                // The cloud printers' record (CloudPrinterAgent) holds no vendor or model (cloud.host, cloud.model):
                // the entry has none.
                AgentConfig entry = new AgentConfig(entryId, cloud.name, null, cloud.printerId, cloud.deviceId, null, null, null, 384);
                composer.startGroup(406689187);
                Callback onCloudClick = this.onCloudClick;
                // As above, | evaluates both checks so both slots are recorded.
                boolean clickChanged = composer.changed(onCloudClick) | composer.changedInstance(cloud);
                Object clickAction = composer.rememberedValue();
                if (clickChanged || clickAction == empty) {
                    clickAction = new ClickLambda(dismiss, onCloudClick, cloud, 17);
                    composer.updateRememberedValue(clickAction);
                }
                ValueProvider onClick = (ValueProvider) clickAction;
                // The add and delete slots of cloud entries are NoOpLambda instances remembered
                // once with no keys, so they are never rebuilt.
                Object firstAction = HashUtils.nextRemembered(406694622, composer, false);
                if (firstAction == empty) {
                    firstAction = new NoOpLambda(11);
                    composer.updateRememberedValue(firstAction);
                }
                ValueProvider onFirst = (ValueProvider) firstAction;
                Object secondAction = HashUtils.nextRemembered(406695998, composer, false);
                if (secondAction == empty) {
                    secondAction = new NoOpLambda(11);
                    composer.updateRememberedValue(secondAction);
                }
                ValueProvider onSecond = (ValueProvider) secondAction;
                composer.endGroup(false);
                // Cloud entries are always drawn as not selected, not multiple and not local.
                ComposeHelpers.drawAgentDevice(entry, false, itemStyle, unit, false, false, onClick, onFirst, onSecond, composer, 113467440);
            }
            composer.endGroup(false);

            composer.startGroup(1558584428);
            // The status row appears only when the user is signed in and the catalog is loading or
            // holds an error.
            if (cloudState.signedIn && (cloudState.loading || cloudState.error != null)) {
                ComposeHelpers.cloudPrinterStatus(cloudState, unit, this.onSelect, composer, 0);
            }
            composer.endGroup(false);
            Widgets.divider(null, 0.0F, colors.outline, composer, 0, 3);

            Modifier footerBase = androidx.compose.foundation.layout.b.e(base, 1.0F);
            composer.startGroup(1558604605);
            // The footer action is remembered with no keys. It keeps the dismiss handler and
            // onFooterAction from first composition even if those later change.
            Object footerAction = composer.rememberedValue();
            if (footerAction == empty) {
                footerAction = new DismissLambda(dismiss, this.onFooterAction, 4);
                composer.updateRememberedValue(footerAction);
            }
            ValueProvider onFooterClick = (ValueProvider) footerAction;
            composer.endGroup(false);
            // Padding is applied after clickable, so the padded area is still part of the click
            // target.
            Modifier footer = SizeModifiers.padding(Widgets.clickable(footerBase, false, null, null, onFooterClick, 15), unit * 0.018F, 0.014F * unit);
            androidx.compose.ui.Alignment.Vertical rowAlignment = CoroutineNameKey.rowAlignment;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.rowArrangement, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentLocals();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, footer);
            ComposeUiNode.Companion.getClass();
            NodeFactory rowFactory = NodeSetters.constructor;
            composer.startNode();
            // The footer row node uses the same create-or-reuse steps and setter order as the
            // column above.
            if (composer.inserting) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, composer, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(rowLocals, composer, NodeSetters.setLocals);
            NodeUpdater.setHash(composer, rowKeyHash, NodeSetters.setKeyHash);
            NodeUpdater.run(composer, NodeSetters.initNode);
            NodeUpdater.set(rowModifier, composer, NodeSetters.setModifier);
            // The same escaped string serves as the icon's content description and as the label
            // text below.
            IconView.icon(ImageUtils.createAddIcon(), "\u6dfb\u52a0\u6253\u5370\u673a", androidx.compose.foundation.layout.b.n(base, unit * 0.026F), colors.text,
                    composer, 48, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(base, unit * 0.012F));
            // 4294967296L marks the packed text size as sp
            long fontSize = TextSizes.pack(unit * 0.02F, 4294967296L);
            FontWeight fontWeight = FontWeights.MEDIUM;
            ZX0.b("\u6dfb\u52a0\u6253\u5370\u673a", null, colors.text, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    196614, 0, 131026);
            // The first endGroup(true) closes the row node and the second closes the column node,
            // in reverse of the order they were opened.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // When skipped, the previous output of this group stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
