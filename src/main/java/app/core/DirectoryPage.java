/*
 * Composable body for a directory browser, called with a BoxWithConstraints scope, the composer
 * and change flags. It emits a row whose weighted column holds a toolbar, an optional banner and
 * one body: a progress indicator, a read error, an empty-directory message or the entry list. At
 * 600 or wider, a detail panel sits beside the column. Below that width, the details open in a
 * modal, and only while a directory is set, loadingState and itemsState are null and sortState is
 * false. All state lives in the constructor's MutableStates, which the callbacks capture.
 */
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

public final class DirectoryPage implements GR {
    /**
     * A non-null value here is required before the compact modal can open.
     */
    public final MutableState currentDirState;
    public final boolean writable;
    public final FilesUiState config;
    public final MutableState pathState;
    /**
     * Read as the banner text under the toolbar, and captured together with errorState by
     * onSelect.
     */
    public final MutableState selectedState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState itemsState;
    /**
     * Read as a Boolean; when true, the compact modal is withheld.
     */
    public final MutableState sortState;
    public final List entries;
    public final MutableState selection;
    public final MutableState permissionState;
    public final ThemeColors textStyle;
    /**
     * When true, the column body shows only the progress indicator, whatever the errors or
     * entries.
     */
    public final MutableState showProgress;
    public final MutableState errorMessage;
    public final boolean enabled;
    public final CoroutineScope dragHandler;
    public final NO callbacks;
    public final ManagedActivityResultLauncher colors;
    public final MutableState scrollState;

    public DirectoryPage(MutableState currentDirState, boolean writable, FilesUiState config, MutableState pathState, MutableState selectedState, MutableState errorState, MutableState loadingState, MutableState itemsState, MutableState sortState, List entries, MutableState selection, MutableState permissionState, ThemeColors textStyle, MutableState showProgress, MutableState errorMessage, boolean enabled, CoroutineScope dragHandler, NO callbacks, ManagedActivityResultLauncher colors, MutableState scrollState) {
        this.currentDirState = currentDirState;
        this.writable = writable;
        this.config = config;
        this.pathState = pathState;
        this.selectedState = selectedState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.itemsState = itemsState;
        this.sortState = sortState;
        this.entries = entries;
        this.selection = selection;
        this.permissionState = permissionState;
        this.textStyle = textStyle;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
        this.enabled = enabled;
        this.dragHandler = dragHandler;
        this.callbacks = callbacks;
        this.colors = colors;
        this.scrollState = scrollState;
    }

    @Override
    public final Object h(Object p0, Object p1, Object p2) {
        Vj BoxWithConstraints = new Vj(p0);
        UiComposer composer = UiComposer.of(p1);
        int changed = ((Number) p2).intValue();
        // If the caller did not say whether the scope changed, bit 4 or bit 2 records different or
        // same. Example: p2=16 with an unchanged scope gives 18, so the body is skipped when
        // composer.ag() allows it; p2=0 gives 2, which never matches 18, so the body runs.
        if ((changed & 6) == 0) {
            changed |= composer.g(BoxWithConstraints) ? 4 : 2;
        }
        if ((changed & 19) == 18 && composer.ag()) {
            composer.A();
            return Unit.INSTANCE;
        }
        // Below a width of 600 the details are shown separately instead of beside the list.
        boolean compact = zH.a(BoxWithConstraints.b(), 600) < 0;
        Modifier modifier = Modifier.Companion;
        Modifier fillElement = androidx.compose.foundation.layout.b.c;
        float spacing = 12;
        // Row measure policy built from the 12-unit spacing; the column below uses he.c and W61.v
        // instead.
        androidx.compose.ui.layout.MeasurePolicy contentPadding = dF0.a(he.g(spacing), W61.s, composer, 6);
        // Node emission pattern, repeated for the column and the progress box. Capture the
        // composite key hash and the local map, and materialize the modifier. Start the node with
        // J, then create it through the constructor factory when composer.as reports insertion, or
        // reuse it with T. Finally apply the measure policy, locals, key hash, effect and modifier
        // through the ComposeUiNode setters.
        int hashCode = Long.hashCode(composer.at);
        CompositionLocalMap compositionLocalMap = composer.m();
        Modifier materialized = p00.au(composer, fillElement);

        kotlin.jvm.functions.Function0 defaultWeight = ComposeUiNode.Companion.getConstructor();
        composer.J();
        if (composer.as) {
            composer.l(defaultWeight);
        } else {
            composer.T();
        }
        Function2 labelFont = ComposeUiNode.Companion.getSetMeasurePolicy();
        zF0.l(contentPadding, composer, labelFont);
        Function2 titleFont = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        zF0.l(compositionLocalMap, composer, titleFont);
        Integer hashInt = hashCode;
        Function2 captionFont = ComposeUiNode.Companion.getSetCompositeKeyHash();
        zF0.e(composer, hashInt, captionFont);
        Function1 effect = PrinterDefaults.defaultTypography;
        zF0.k(composer, effect);
        Function2 bodyFont = ComposeUiNode.Companion.getSetModifier();
        zF0.l(materialized, composer, bodyFont);
        Modifier weightModifier = androidx.compose.foundation.layout.b.c(modifier, 1.0f);
        if (!(1.0f > 0.0d)) {
            iZ.a("invalid weight; must be greater than zero");
        }
        Modifier weightElement = Sn.p(1.0f, weightModifier, true);
        Modifier fillModifier = wt.v(weightElement, 6, 0L, null, null, null, 62);
        androidx.compose.ui.layout.MeasurePolicy horizontalArrangement = ks.a(he.c, W61.v, composer, 0);
        int hashCode2 = Long.hashCode(composer.at);
        CompositionLocalMap compositionLocalMap2 = composer.m();
        Modifier materialized2 = p00.au(composer, fillModifier);
        composer.J();
        if (composer.as) {
            composer.l(defaultWeight);
        } else {
            composer.T();
        }
        zF0.l(horizontalArrangement, composer, labelFont);
        zF0.l(compositionLocalMap2, composer, titleFont);
        OutlinedUpdater.h(hashCode2, composer, captionFont, composer, effect);
        zF0.l(materialized2, composer, bodyFont);
        MutableState pathState = this.pathState;
        String pathValue = (String) pathState.getValue();
        MutableState permissionState = this.permissionState;
        GcodeListResult permissionValue = (GcodeListResult) permissionState.getValue();
        // Disk usage and writability both come from the GcodeListResult in permissionState; with
        // no result, the toolbar gets null usage and connected false.
        DiskUsage contextValue = permissionValue != null ? permissionValue.diskUsage : null;
        GcodeListResult permissionValue2 = (GcodeListResult) permissionState.getValue();
        boolean connected = permissionValue2 != null && permissionValue2.root.isWritable();
        FilesUiState config = this.config;
        boolean busy = config.busy;
        MutableState selection = this.selection;
        int size = ((Set) selection.getValue()).size();
        // Each toolbar callback is remembered in its own group. The slot is read with as(), and a
        // new lambda is stored with Q only when a captured state reports a change through g or the
        // slot still holds the empty sentinel, so each callback keeps its identity across
        // recompositions.
        composer.G(-1522643541);
        boolean pathChanged = composer.g(pathState);
        Object pathCallback = composer.as();
        Object sentinel = Composer.Companion.getEmpty();
        if (pathChanged || pathCallback == sentinel) {
            Object adapted = new JT(pathState, 20);
            pathCallback = adapted;
            composer.Q(adapted);
        }
        AR onPathChange = (AR) pathCallback;
        composer.r(false);
        composer.G(-1522639445);
        MutableState selectedState = this.selectedState;
        boolean selectedChanged = composer.g(selectedState);
        MutableState errorState = this.errorState;
        selectedChanged |= composer.g(errorState);
        Object selectCallback = composer.as();
        if (selectedChanged || selectCallback == sentinel) {
            // onSelect captures both selectedState and errorState, so a change to either rebuilds
            // it.
            Object adapted = new Z0(selectedState, errorState, 16);
            selectCallback = adapted;
            composer.Q(adapted);
        }
        AR onSelect = (AR) selectCallback;
        composer.r(false);
        composer.G(-1522635127);
        MutableState loadingState = this.loadingState;
        boolean loadingChanged = composer.g(loadingState);
        MutableState loadingValueRef = selectedState;
        Object loadingCallback = composer.as();
        if (loadingChanged || loadingCallback == sentinel) {
            Object adapted = new JT(loadingState, 21);
            loadingCallback = adapted;
            composer.Q(adapted);
        }
        AR onLoading = (AR) loadingCallback;
        // The result of this call starts the change check for onItems; itemsState is ORed in next
        // because onItems captures both states.
        boolean itemsChanged = GroupHelpers.nextGroupChanged(composer, false, -1522631250, pathState);
        MutableState itemsState = this.itemsState;
        itemsChanged |= composer.g(itemsState);
        Object itemsCallback = composer.as();
        if (itemsChanged || itemsCallback == sentinel) {
            Object adapted = new Z0(pathState, itemsState, 17);
            itemsCallback = adapted;
            composer.Q(adapted);
        }
        AR onItems = (AR) itemsCallback;
        composer.r(false);
        composer.G(-1522616250);
        MutableState sortState = this.sortState;
        boolean sortChanged = composer.g(sortState);
        Object sortCallback = composer.as();
        if (sortChanged || sortCallback == sentinel) {
            Object adapted = new JT(sortState, 22);
            sortCallback = adapted;
            composer.Q(adapted);
        }
        AR onSort = (AR) sortCallback;
        composer.r(false);
        composer.G(-1522614112);
        List entries = this.entries;
        boolean entriesChanged = composer.i(entries) | composer.g(selection);
        Object entriesCallback = composer.as();
        MutableState sortValueRef = sortState;
        if (entriesChanged || entriesCallback == sentinel) {
            Object adapted = new iN(8, entries, selection);
            entriesCallback = adapted;
            composer.Q(adapted);
        }
        AR onEntries = (AR) entriesCallback;
        composer.r(false);
        composer.G(-1522606089);
        // onClick captures entries, selection and itemsState, and is rebuilt when any of them
        // changes.
        boolean reselectChanged = composer.i(entries) | composer.g(selection) | composer.g(itemsState);
        Object reselectCallback = composer.as();
        if (reselectChanged || reselectCallback == sentinel) {
            Object adapted = new r6(entries, selection, itemsState, 20);
            reselectCallback = adapted;
            composer.Q(adapted);
        }
        AR onClick = (AR) reselectCallback;
        composer.r(false);
        // The toolbar gets the path text, disk usage, connected and writable flags, config's busy
        // flag, the selection count and the seven remembered callbacks.
        DirectoryComponents.toolbar(pathValue, contextValue, connected, this.writable, busy, size, onPathChange, onSelect, onLoading, onItems, onSort, onEntries, onClick, composer, 0);
        // The banner text comes from selectedState, held here as loadingValueRef; when it is null,
        // no banner is drawn.
        String errorText = (String) loadingValueRef.getValue();
        composer.G(-1522598685);
        ThemeColors style = this.textStyle;
        if (errorText != null) {
            long bodyColor = style.o;
            long errorColor = aF0.m(12);
            // The banner spans the full width and uses the same spacing value of 12 as the row.
            Modifier bannerModifier = df.aj(androidx.compose.foundation.layout.b.e(modifier, 1.0f), spacing, 4);
            ZX0.b(errorText, bannerModifier, bodyColor, errorColor, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3120, 3120, 120816);
        }
        composer.r(false);
        Boolean showValue = (Boolean) showProgress.getValue();
        MutableState currentDirState = this.currentDirState;
        // Branch order sets the priority: progress, then the read error, then the empty message,
        // then the list, so a pending error stays hidden while showProgress is true.
        if (showValue.booleanValue()) {
            composer.G(-1522585046);
            MeasurePolicy progressModifier = BoxPolicies.d(W61.n, false);
            int hashCode3 = Long.hashCode(composer.at);
            CompositionLocalMap compositionLocalMap3 = composer.m();
            Modifier materialized3 = p00.au(composer, fillElement);
            composer.J();
            if (composer.as) {
                composer.l(defaultWeight);
            } else {
                composer.T();
            }
            zF0.l(progressModifier, composer, labelFont);
            zF0.l(compositionLocalMap3, composer, titleFont);
            OutlinedUpdater.h(hashCode3, composer, captionFont, composer, effect);
            zF0.l(materialized3, composer, bodyFont);
            long backgroundColor = style.l;
            ProgressIndicators.circular(0.0f, 0, 0, 29, backgroundColor, 0L, composer, null);
            // r(true) closes the progress box node and r(false) closes its group.
            composer.r(true);
            composer.r(false);
        } else {
            String errorMsg = (String) errorMessage.getValue();
            if (errorMsg != null) {
                composer.G(-1522578709);
                // errorMessage is read a second time and falls back to an empty string if it is
                // null by then.
                String conversation = (String) errorMessage.getValue();
                if (conversation == null) {
                    conversation = "";
                }
                DirectoryComponents.statusMessage("无法读取目录", conversation, composer, 6);
                composer.r(false);
            } else if (entries.isEmpty()) {
                composer.G(-1522572926);
                GcodeListResult permValue = (GcodeListResult) permissionState.getValue();
                // With no GcodeListResult or a non-writable root, the subtitle is the read-only
                // text; otherwise it is the upload hint.
                String subtitle = (permValue == null || !permValue.root.isWritable()) ? "当前目录为只读" : "可上传 G-code 或新建目录";
                DirectoryComponents.statusMessage("目录为空", subtitle, composer, 6);
                composer.r(false);
            } else {
                composer.G(-1522564993);
                Modifier listModifier = df.ak(fillElement, 0.0f, 4, 1);
                composer.G(-1522563133);
                // The list action captures entries, currentDirState, selection and pathState, and
                // is rebuilt when any of them changes.
                boolean selectionChanged = composer.i(entries) | composer.g(currentDirState) | composer.g(selection) | composer.g(pathState);
                Object selectionCallback = composer.as();
                if (selectionChanged || selectionCallback == sentinel) {
                    Object adapted = new a6(15, entries, pathState, selection, currentDirState);
                    selectionCallback = adapted;
                    composer.Q(adapted);
                }
                BR selectionAction = (BR) selectionCallback;
                composer.r(false);
                // The entries are not passed here directly; only the remembered a6 action captures
                // them.
                ProfileInstallerUtils.renderColorPanel(6, 510, null, null, null, composer, null, selectionAction, null, listModifier, null, false);
                composer.r(false);
            }
        }
        // Closes the column node; the row stays open for the detail panel.
        composer.r(true);
        composer.G(2114297158);
        // Wide layouts place the detail panel inline beside the column, driven by the same states
        // the compact modal uses.
        if (!compact) {
            Modifier browserModifier = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.c(modifier, 1.0f), 244);
            NO callbacks = this.callbacks;
            DirectoryComponents.detailPanel(config, this.enabled, currentDirState, this.dragHandler, callbacks, this.colors, loadingState, itemsState, permissionState, this.scrollState, browserModifier, composer, 6);
        }
        composer.r(false);
        // Closes the row, so the modal below is emitted outside it.
        composer.r(true);
        // Example: on a 400-wide screen with a directory set, loadingState and itemsState null and
        // sortState false, the modal opens; any other combination adds nothing.
        if (compact) {
            ConfigFile dirValue = (ConfigFile) currentDirState.getValue();
            if (dirValue != null) {
                L60 loadingValue = (L60) loadingState.getValue();
                if (loadingValue == null) {
                    List items = (List) itemsState.getValue();
                    if (items == null) {
                        boolean empty = ((Boolean) sortValueRef.getValue()).booleanValue();
                        if (!empty) {
                            composer.G(-1822036093);
                            boolean dirChanged = composer.g(currentDirState);
                            Object dirCallback = composer.as();
                            if (dirChanged || dirCallback == sentinel) {
                                Object adapted = new JT(currentDirState, 23);
                                dirCallback = adapted;
                                composer.Q(adapted);
                            }
                            AR onDir = (AR) dirCallback;
                            composer.r(false);
                            MutableState dialogState = this.scrollState;
                            MutableState currentDirState2 = this.currentDirState;
                            FilesUiState config2 = this.config;
                            boolean enabled = this.enabled;
                            CoroutineScope dragHandler = this.dragHandler;
                            NO callbacks2 = this.callbacks;
                            ManagedActivityResultLauncher colors = this.colors;
                            MutableState loadingState2 = this.loadingState;
                            MutableState itemsState2 = this.itemsState;
                            // onDir::b is the modal's first argument. The content is a remembered
                            // composable lambda keyed -516693295, wrapping a ZL built from the
                            // same states and the theme colors.
                            DeckComponents.deckModal(onDir::b, false, 0.0f, 0.0f, 0.0f, 0L, Mo.as(-516693295, new ZL(currentDirState2, style, config2, enabled, dragHandler, callbacks2, colors, loadingState2, itemsState2, permissionState, dialogState), composer), composer, 1572864, 62);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
