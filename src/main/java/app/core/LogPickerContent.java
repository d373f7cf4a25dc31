/*
 * Draws one of two composable bodies, chosen by the kind its constructor sets, and keeps the
 * constructor arguments in shared fields whose meaning depends on that kind. Kind 1 builds a
 * two-card log browser inside an outer row. The fixed-size left card holds a titled header with an
 * action icon, then either the file list or a placeholder. The right card shows the selected
 * file's name, an export button, a status message and a content area driven by the selection and a
 * LoadState. Each node opened by startReusableNode is closed by end(true), and each replace group
 * by end(false), in strict nesting order.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind 0: camera options of a dropdown menu; kind 1: log file browser.
public final class LogPickerContent implements BodyContent {
    public final int kind;
    /**
     * Kind 0 stores the option list here; kind 1 stores the Function0 that the left header's icon
     * button runs.
     */
    public final Object optionsOrAction;
    /**
     * Kind 0 keeps the current webcam here; kind 1 keeps the file state that is handed to the
     * export task.
     */
    public final Object currentOrState;
    /**
     * Kind 0 keeps the default id here; kind 1 keeps the Repository that is handed to the export
     * task.
     */
    public final Object defaultIdOrScope;
    /**
     * In kind 1 this holds the selected LogFile. Null means no file is chosen, which hides the
     * export button and shows the selection prompt in the content area.
     */
    public final MutableState selectionState;
    /**
     * Kind 0 keeps the selection callback here; kind 1 keeps the document launcher that is handed
     * to the export task.
     */
    public final Object onSelectOrHost;
    /**
     * Kind 0 keeps the labels here; kind 1 keeps the MutableState of the LoadState behind the
     * right card's content area.
     */
    public final Object labelsOrLoadState;
    public final ThemeColors colors;
    /**
     * Kind 0 keeps the set-default callback here. Kind 1 keeps the MutableState of the status
     * message, whose null value hides the status line.
     */
    public final Object onSetDefaultOrMessage;

    /**
     * Kind 0 packs the menu inputs into the shared fields. Only selectionState and colors keep the
     * same meaning in both kinds.
     */
    public LogPickerContent(ArrayList options, PrinterWebcam current, String defaultId, MutableState selectionState, Callback onSelect, List labels, ThemeColors colors, Callback onSetDefault) {
        kind = 0;
        this.optionsOrAction = options;
        this.currentOrState = current;
        this.defaultIdOrScope = defaultId;
        this.selectionState = selectionState;
        this.onSelectOrHost = onSelect;
        this.labelsOrLoadState = labels;
        this.colors = colors;
        this.onSetDefaultOrMessage = onSetDefault;
    }

    /**
     * Kind 1. Stores the header action, the pending export's state, the repository and the document
     * launcher the export (StateTask kind 12) takes, the message state and the load state.
     */
    public LogPickerContent(MutableState selectedLog, ThemeColors colors, Function0 onAction, MutableState fileState, Repository taskScope, ManagedActivityResultLauncher host, MutableState message, MutableState loadState) {
        // Every shared field is assigned, so no field is left null by construction in kind 1.
        kind = 1;
        this.selectionState = selectedLog;
        this.colors = colors;
        this.optionsOrAction = onAction;
        this.currentOrState = fileState;
        this.defaultIdOrScope = taskScope;
        this.onSelectOrHost = host;
        this.onSetDefaultOrMessage = message;
        this.labelsOrLoadState = loadState;
    }

    /**
     * Composable body for kind 1. obj is the list of log files, obj2 the composer, and obj3 an
     * Integer change mask that is read but not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                // Kind 0 (the camera menu) is in LogPickerContent.2.java until the names it uses are joined.
                throw new UnsupportedOperationException("LogPickerContent kind " + kind);
            default: {
                MutableState selectedLog = selectionState;
                ThemeColors them = colors;
                List list2 = (List) obj;
                UiComposer ov2 = UiComposer.of(obj2);
                ((Number) obj3).intValue();
                // A null file list throws here, before any node is opened, so the composer is
                // never left with an unbalanced group.
                ProfileInstallerUtils.checkNotNullParameter(list2, "values");
                Modifier modifier = Modifier.Companion;
                // This one element is reused as the modifier of the outer row, the empty-list box,
                // the list panel, the right card and each content box.
                Modifier fillElement = androidx.compose.foundation.layout.b.c;
                // Outer row policy, with spacing 10 between the two cards.
                MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.spaced(10), CoroutineNameKey.rowTop, ov2, 6);
                // The same node pattern repeats for every layout node below. It reads the compound
                // key hash and the local map, materializes the modifier, then starts a reusable
                // node. It creates the node when inserting and reuses it otherwise. Finally it
                // applies the policy, locals, key hash, reuse hook and modifier through the shared
                // update actions.
                int hashCode = Long.hashCode(ov2.compoundKeyHash);
                CompositionLocalMap locals = ov2.currentCompositionLocalMap();
                Modifier rootModifier = DecoderLike.materialize(ov2, fillElement);
                // The result is discarded; the call only makes a null defaults instance fail here.
                DefaultsHolder.defaults.getClass();
                // The node factory and the five update actions are read once and reused for every
                // node in this body.
                NodeFactory factory = PrinterDefaults.defaultWeight;
                ov2.startReusableNode();
                // inserting is true while this part is composed for the first time, so a node is
                // created then; on later passes the existing node is reused.
                if (ov2.inserting) {
                    ov2.createNode(factory);
                } else {
                    ov2.useNode();
                }
                UpdateAction setPolicy = PrinterDefaults.defaultLabelFont;
                NodeUpdates.set(rowPolicy, ov2, setPolicy);
                UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
                NodeUpdates.set(locals, ov2, setLocals);
                Integer valueOf = Integer.valueOf(hashCode);
                UpdateAction setHash = PrinterDefaults.defaultCaptionFont;
                NodeUpdates.setKey(ov2, valueOf, setHash);
                Callback reuse = PrinterDefaults.defaultTypography;
                NodeUpdates.reuse(ov2, reuse);
                UpdateAction setModifier = PrinterDefaults.defaultBodyFont;
                NodeUpdates.set(rootModifier, ov2, setModifier);
                // The left card gets a fixed size from the 1.0f and 260 arguments and a deck card
                // surface with value 6, which the right card also uses.
                Modifier sizedModifier = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.c(modifier, 1.0f), 260);
                float dcDp = 6;
                Modifier deckCardSurface = DeckComponents.deckCardSurface(sizedModifier, dcDp, 0L, null, null, null, 62);
                androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = Dimens3.top;
                androidx.compose.ui.Alignment.Horizontal startAlignment = CoroutineNameKey.columnStart;
                // The column inside the left card stacks the header row above the list or the
                // placeholder.
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, ov2, 0);
                int hashCode2 = Long.hashCode(ov2.compoundKeyHash);
                CompositionLocalMap locals2 = ov2.currentCompositionLocalMap();
                Modifier columnModifier = DecoderLike.materialize(ov2, deckCardSurface);
                ov2.startReusableNode();
                if (ov2.inserting) {
                    ov2.createNode(factory);
                } else {
                    ov2.useNode();
                }
                NodeUpdates.set(columnPolicy, ov2, setPolicy);
                NodeUpdates.set(locals2, ov2, setLocals);
                // HashUtils.updateNodes combines the key-hash and reuse steps that the outer row
                // performs as two separate calls.
                HashUtils.updateNodes(hashCode2, ov2, setHash, ov2, reuse);
                NodeUpdates.set(columnModifier, ov2, setModifier);
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
                float dp2 = 52;
                // Header row: full width, 52 passed to the b.i helper and padding 8, with items
                // centered vertically.
                Modifier rowModifier = androidx.compose.foundation.layout.b.i(fullWidth, dp2, 0.0f, 2);
                float dp3 = 8;
                Modifier modifier12 = SizeModifiers.paddingWithDefaults(rowModifier, dp3, 0.0f, 2);
                androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.centerVertically;
                androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = Dimens3.start;
                MeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, ov2, 48);
                int hashCode3 = Long.hashCode(ov2.compoundKeyHash);
                CompositionLocalMap locals3 = ov2.currentCompositionLocalMap();
                Modifier headerModifier = DecoderLike.materialize(ov2, modifier12);
                ov2.startReusableNode();
                if (ov2.inserting) {
                    ov2.createNode(factory);
                } else {
                    ov2.useNode();
                }
                NodeUpdates.set(headerPolicy, ov2, setPolicy);
                NodeUpdates.set(locals3, ov2, setLocals);
                HashUtils.updateNodes(hashCode3, ov2, setHash, ov2, reuse);
                NodeUpdates.set(headerModifier, ov2, setModifier);
                long heapSize = TextSizes.sp(14);
                androidx.compose.ui.text.font.FontWeight fontWeight = TextWeight.SemiBold;
                // The weight is the constant 1.0, so this check cannot throw.
                if (!(1.0f > 0.0d)) {
                    AgentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // The title gets weight 1 in the header row, beside the 48-size icon button, and
                // is drawn at 14 sp in semi-bold.
                AppButton.label("日志", new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), them.textPrimary, heapSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, ov2, 199686, 0, 131024);
                float iconSize = 48;
                Modifier iconModifier = androidx.compose.foundation.layout.b.n(modifier, iconSize);
                // Icon content for the header action comes from PrinterActionContent variant 18,
                // held under a fixed key through rememberRetainedHandle.
                ComposableContent2 actionIcon = CommonUtilsKt.rememberRetainedHandle(-1440914168, new PrinterActionContent(them, 18), ov2);
                // A click runs the kind-1 action stored in optionsOrAction.
                FlowBuilder.iconButton((Function0) optionsOrAction, iconModifier, false, null, (Function2) actionIcon, ov2, 196656, 28);
                // Closes the left header row node.
                ov2.end(true);
                boolean empty = list2.isEmpty();
                // This sentinel is compared with rememberedValue to detect a slot with nothing
                // stored yet, so each remember block below also builds its value on the first
                // pass.
                Object emptyValue = DefaultLayoutSpec.DEFAULT;
                androidx.compose.ui.Alignment boxCenter = CoroutineNameKey.boxCenter;
                // An empty list shows a centered placeholder. Otherwise a remembered item builder
                // is given to the list panel.
                if (empty) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between an empty and a filled list swaps the groups instead of mixing their
                    // slots.
                    ov2.startReplaceGroup(1812512891);
                    MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(boxCenter, false);
                    int hashCode4 = Long.hashCode(ov2.compoundKeyHash);
                    CompositionLocalMap locals4 = ov2.currentCompositionLocalMap();
                    Modifier boxModifier = DecoderLike.materialize(ov2, fillElement);
                    ov2.startReusableNode();
                    if (ov2.inserting) {
                        ov2.createNode(factory);
                    } else {
                        ov2.useNode();
                    }
                    NodeUpdates.set(boxPolicy, ov2, setPolicy);
                    NodeUpdates.set(locals4, ov2, setLocals);
                    HashUtils.updateNodes(hashCode4, ov2, setHash, ov2, reuse);
                    NodeUpdates.set(boxModifier, ov2, setModifier);
                    PrinterComposables.PlainText("没有日志文件", ov2, 6);
                    ov2.end(true);
                    // Closes the empty-branch replace group; its box node was closed on the line
                    // above.
                    ov2.end(false);
                } else {
                    // An outer group wraps the list branch, and an inner group wraps only the
                    // remembered item builder.
                    ov2.startReplaceGroup(1443947162);
                    ov2.startReplaceGroup(1443948247);
                    // The bitwise | makes every changed() call run, so each input is recorded in
                    // its slot even after an earlier one has reported a change. The builder is
                    // rebuilt when the list instance, the selection state or the theme changes.
                    boolean changed = ov2.changedInstance(list2) | ov2.changed(selectedLog) | ov2.changed(them);
                    Object objAs = ov2.rememberedValue();
                    if (changed || objAs == emptyValue) {
                        objAs = new LogFileListContent(list2, them, selectedLog);
                        ov2.updateRememberedValue(objAs);
                    }
                    Callback itemsContent = (Callback) objAs;
                    ov2.end(false);
                    // The remembered builder and fillElement go into renderColorPanel; the other
                    // arguments are fixed constants.
                    ProfileInstallerUtils.renderColorPanel(6, 510, null, null, null, ov2, null, itemsContent, null, fillElement, null, false);
                    ov2.end(false);
                }
                // Closes the left card's column node.
                ov2.end(true);
                // The right card uses the same surface value 6, but on fillElement instead of the
                // fixed-size modifier.
                Modifier deckCardSurface2 = DeckComponents.deckCardSurface(fillElement, dcDp, 0L, null, null, null, 62);
                ColumnMeasurePolicy columnPolicy2 = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, ov2, 0);
                int hashCode5 = Long.hashCode(ov2.compoundKeyHash);
                CompositionLocalMap locals5 = ov2.currentCompositionLocalMap();
                Modifier columnModifier2 = DecoderLike.materialize(ov2, deckCardSurface2);
                ov2.startReusableNode();
                if (ov2.inserting) {
                    ov2.createNode(factory);
                } else {
                    ov2.useNode();
                }
                NodeUpdates.set(columnPolicy2, ov2, setPolicy);
                NodeUpdates.set(locals5, ov2, setLocals);
                HashUtils.updateNodes(hashCode5, ov2, setHash, ov2, reuse);
                NodeUpdates.set(columnModifier2, ov2, setModifier);
                Modifier fullWidth2 = androidx.compose.foundation.layout.b.e(modifier, 1.0f);
                // The right header row repeats the left header's modifiers and row policy.
                Modifier modifier122 = SizeModifiers.paddingWithDefaults(androidx.compose.foundation.layout.b.i(fullWidth2, dp2, 0.0f, 2), dp3, 0.0f, 2);
                MeasurePolicy headerPolicy2 = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, ov2, 48);
                int hashCode6 = Long.hashCode(ov2.compoundKeyHash);
                CompositionLocalMap locals6 = ov2.currentCompositionLocalMap();
                Modifier headerModifier2 = DecoderLike.materialize(ov2, modifier122);
                ov2.startReusableNode();
                if (ov2.inserting) {
                    ov2.createNode(factory);
                } else {
                    ov2.useNode();
                }
                NodeUpdates.set(headerPolicy2, ov2, setPolicy);
                NodeUpdates.set(locals6, ov2, setLocals);
                HashUtils.updateNodes(hashCode6, ov2, setHash, ov2, reuse);
                NodeUpdates.set(headerModifier2, ov2, setModifier);
                // The header text is the selected file's name. The prompt "选择日志" is used when
                // nothing is selected or the name is null.
                LogFile value = (LogFile) selectedLog.getValue();
                String str2 = value != null ? value.name : null;
                if (str2 == null) {
                    str2 = "选择日志";
                }
                long heapSize2 = TextSizes.sp(14);
                if (!(1.0f > 0.0d)) {
                    AgentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                AppButton.label(str2, new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), them.textPrimary, heapSize2, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, ov2, 199680, 0, 131024);
                LogFile value2 = (LogFile) selectedLog.getValue();
                // This group is opened and closed whether or not a file is selected, so the slot
                // layout after it stays in the same place.
                ov2.startReplaceGroup(-1015919544);
                if (value2 != null) {
                    ov2.startReplaceGroup(256317535);
                    MutableState fileState = (MutableState) currentOrState;
                    // The export task is rebuilt when the file state, the selected file, the
                    // repository or the launcher changes. Choosing another log changes value2, so
                    // a new StateTask 12 bound to that file replaces the stored one.
                    boolean changed2 = ov2.changed(fileState) | ov2.changedInstance(value2);
                    Repository taskScope = (Repository) defaultIdOrScope;
                    boolean changed3 = changed2 | ov2.changedInstance(taskScope);
                    ManagedActivityResultLauncher host = (ManagedActivityResultLauncher) onSelectOrHost;
                    boolean changed4 = changed3 | ov2.changedInstance(host);
                    Object objAs2 = ov2.rememberedValue();
                    if (changed4 || objAs2 == emptyValue) {
                        StateTask task = new StateTask(12, value2, taskScope, host, fileState);
                        ov2.updateRememberedValue(task);
                        objAs2 = task;
                    }
                    Function0 onExport = (Function0) objAs2;
                    ov2.end(false);
                    // The export icon button runs the remembered task, with its icon from
                    // PrinterActionContent variant 19.
                    FlowBuilder.iconButton(onExport, androidx.compose.foundation.layout.b.n(modifier, iconSize), false, null, (Function2) CommonUtilsKt.rememberRetainedHandle(1931458565, new PrinterActionContent(them, 19), ov2), ov2, 196656, 28);
                }
                ov2.end(false);
                // Closes the right header row node.
                ov2.end(true);
                // The status line is shown only while the message state holds a non-null string.
                String str3 = (String) ((MutableState) onSetDefaultOrMessage).getValue();
                ov2.startReplaceGroup(1444025704);
                if (str3 != null) {
                    // Only the exact text "日志已保存" is drawn in the success color; any other message
                    // uses the error color.
                    long color = str3.equals("日志已保存") ? them.success : them.error;
                    long heapSize3 = TextSizes.sp(11);
                    AppButton.label(str3, SizeModifiers.paddingSymmetric(modifier, 12, 4), color, heapSize3, null, null, 0L, null, 0L, 0, false, 0, 0, null, ov2, 3120, 0, 131056);
                }
                ov2.end(false);
                // The content area is chosen in this order: no selection, then loading, then load
                // message, then loaded data.
                if (((LogFile) selectedLog.getValue()) == null) {
                    ov2.startReplaceGroup(1444034016);
                    MeasurePolicy boxPolicy2 = BoxPolicies.boxMeasurePolicy(boxCenter, false);
                    int hashCode7 = Long.hashCode(ov2.compoundKeyHash);
                    CompositionLocalMap locals7 = ov2.currentCompositionLocalMap();
                    Modifier boxModifier2 = DecoderLike.materialize(ov2, fillElement);
                    ov2.startReusableNode();
                    if (ov2.inserting) {
                        ov2.createNode(factory);
                    } else {
                        ov2.useNode();
                    }
                    NodeUpdates.set(boxPolicy2, ov2, setPolicy);
                    NodeUpdates.set(locals7, ov2, setLocals);
                    HashUtils.updateNodes(hashCode7, ov2, setHash, ov2, reuse);
                    NodeUpdates.set(boxModifier2, ov2, setModifier);
                    PrinterComposables.PlainText("从左侧选择日志", ov2, 6);
                    ov2.end(true);
                    ov2.end(false);
                } else {
                    MutableState loadState = (MutableState) labelsOrLoadState;
                    // Loading is checked first, so it wins over a message or data held in the same
                    // LoadState.
                    if (((LoadState) loadState.getValue()).loading) {
                        ov2.startReplaceGroup(1444038260);
                        MeasurePolicy boxPolicy3 = BoxPolicies.boxMeasurePolicy(boxCenter, false);
                        int hashCode8 = Long.hashCode(ov2.compoundKeyHash);
                        CompositionLocalMap locals8 = ov2.currentCompositionLocalMap();
                        Modifier boxModifier3 = DecoderLike.materialize(ov2, fillElement);
                        ov2.startReusableNode();
                        if (ov2.inserting) {
                            ov2.createNode(factory);
                        } else {
                            ov2.useNode();
                        }
                        NodeUpdates.set(boxPolicy3, ov2, setPolicy);
                        NodeUpdates.set(locals8, ov2, setLocals);
                        HashUtils.updateNodes(hashCode8, ov2, setHash, ov2, reuse);
                        NodeUpdates.set(boxModifier3, ov2, setModifier);
                        // A centered circular progress indicator in the accent color.
                        ProgressIndicators.circular(0.0f, 0, 0, 29, them.accent, 0L, ov2, null);
                        ov2.end(true);
                        ov2.end(false);
                    } else if (((LoadState) loadState.getValue()).message != null) {
                        ov2.startReplaceGroup(1815681556);
                        androidx.compose.ui.Alignment.Horizontal centerHorizontally = CoroutineNameKey.centerHorizontally;
                        ColumnMeasurePolicy errorPolicy = ColumnPolicies.columnMeasurePolicy(Dimens3.center, centerHorizontally, ov2, 54);
                        int hashCode9 = Long.hashCode(ov2.compoundKeyHash);
                        CompositionLocalMap locals9 = ov2.currentCompositionLocalMap();
                        Modifier errorModifier = DecoderLike.materialize(ov2, fillElement);
                        ov2.startReusableNode();
                        if (ov2.inserting) {
                            ov2.createNode(factory);
                        } else {
                            ov2.useNode();
                        }
                        NodeUpdates.set(errorPolicy, ov2, setPolicy);
                        NodeUpdates.set(locals9, ov2, setLocals);
                        HashUtils.updateNodes(hashCode9, ov2, setHash, ov2, reuse);
                        NodeUpdates.set(errorModifier, ov2, setModifier);
                        String error = ((LoadState) loadState.getValue()).message;
                        // The message is read again here, and an empty string stands in if this
                        // second read returns null.
                        String str = error == null ? "" : error;
                        long heapSize4 = TextSizes.sp(12);
                        AppButton.label(str, null, them.error, heapSize4, null, null, 0L, null, 0L, 0, false, 4, 0, null, ov2, 3072, 3072, 122866);
                        Spacers.spacer(ov2, androidx.compose.foundation.layout.b.g(modifier, dp3));
                        long heapSize5 = TextSizes.sp(11);
                        AppButton.label("仍可下载完整日志", null, them.textSecondary, heapSize5, null, null, 0L, null, 0L, 0, false, 0, 0, null, ov2, 3078, 0, 131058);
                        ov2.end(true);
                        ov2.end(false);
                    } else {
                        ov2.startReplaceGroup(1816234348);
                        // The data is cast to LogEntry. A null entry leaves the area empty, but
                        // its group is still opened and closed.
                        LogEntry entry = (LogEntry) ((LoadState) loadState.getValue()).data;
                        if (entry != null) {
                            ov2.startReplaceGroup(-1015862307);
                            // The line list is recomputed only when the entry's name or text
                            // changes; on other passes the remembered list is reused.
                            boolean changedName = ov2.changed(entry.name);
                            String text = entry.text;
                            boolean changed6 = changedName | ov2.changed(text);
                            Object objAs3 = ov2.rememberedValue();
                            if (changed6 || objAs3 == emptyValue) {
                                // Split the text into its lines.
                                ProfileInstallerUtils.checkNotNullParameter(text, "<this>");
                                // No lines from the iterator give EmptyList, and exactly one gives
                                // a singleton list. More lines are copied into an ArrayList in
                                // iterator order.
                                LineIterator lineIterator = new LineIterator(text);
                                if (!lineIterator.hasNext()) {
                                    objAs3 = EmptyList.INSTANCE;
                                } else {
                                    Object first = lineIterator.next();
                                    if (!lineIterator.hasNext()) {
                                        objAs3 = CollectionsKt.listOf(first);
                                    } else {
                                        ArrayList lineList = new ArrayList<>();
                                        objAs3 = lineList;
                                        lineList.add(first);
                                        while (lineIterator.hasNext()) {
                                            lineList.add(lineIterator.next());
                                        }
                                    }
                                }
                                ov2.updateRememberedValue(objAs3);
                            }
                            List lines = (List) objAs3;
                            ov2.end(false);
                            // The lines are drawn by LogLinesContent variant 0 inside a
                            // SelectionContainer, so the text can be selected.
                            SelectionContainerKt.SelectionContainer(null, (Function2) CommonUtilsKt.rememberRetainedHandle(-1726419665, new LogLinesContent(entry, them, lines, 0), ov2), ov2, 48, 1);
                        }
                        ov2.end(false);
                    }
                }
                // Closes the right card's column, then the outer row.
                ov2.end(true);
                ov2.end(true);
                return UnitValue.INSTANCE;
            }
        }
    }
}
