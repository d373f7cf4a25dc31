/*
 * Compose screens and parts for a printer's file workbench, with small helpers for colors, keys,
 * labels and thumbnail loading. WorkbenchScreen is the entry point: it keeps per-printer UI state
 * in remembered slots and wires effects that rerun on tab, printer and revision changes. It then
 * either shows an opened timelapse or hands that state to a PrintPageContent body; the other
 * composables draw tabs, cards, placeholders and error or empty states. The preview composables
 * turn a URL into a PreviewState through produceState and pick a loading bar, the image or a drawn
 * fallback. loadThumbnail shares one Deferred per cache key through the static pendingLoads map,
 * with loads running on the static IO scope.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.evdavia.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.text.StringsKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The class is abstract and every member is static, including the two process-wide objects the
 * thumbnail loader shares: scope and pendingLoads.
 */
public abstract class WorkbenchComposablesKt {
    /**
     * The single shared ThumbnailCache that loadThumbnail reads; a hit there returns the bitmap
     * without creating any Deferred.
     */
    public static final ThumbnailCache thumbnailCache = ThumbnailCache.INSTANCE;

    /**
     * Stores a boxed Boolean in the state cell. It pairs with readFlag, which casts the value
     * back, so the cell must hold only Booleans.
     */
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Draws an empty box whose modifier carries a color made from the theme's surfaceVariant. The
     * skip test looks at the modifier's bit pair. With changed = 0, composer.g(modifier) true
     * gives 4 and 4 & 3 = 0, so the body runs. False gives 2 and 2 & 3 = 2, so the body runs only
     * when composer.ag() is false. ModelPreview and TimelapsePreview pass changed = 6, and 6 & 3 =
     * 2 leaves the choice to composer.ag() alone.
     */
    public static final void LoadingBar(Modifier modifier, UiComposer composer, int changed) {
        composer.H(-218217114);
        if ((((changed & 6) == 0 ? (composer.g(modifier) ? 4 : 2) | changed : changed) & 3) == 2 && composer.ag()) {
            composer.A();
        } else {
            BoxPolicies.a(lb0.h(modifier, Ur.b(0.72F, ((DeckWorkbenchTokens) composer.k(k61.d)).colors.surfaceVariant), bl0.d), composer, 0);
        }
        // The restart object gets the caller's original changed value, not the merged bits.
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new LoadingBarRestart(modifier, changed);
        }
    }

    /**
     * Builds no string at all. It hands modifier and a remembered PlaceholderFillDraw(3,
     * placeholderColor) to sz.e. ModelPreview uses it as its failure fallback.
     */
    public static final void FileSizeText(long placeholderColor, Modifier modifier, UiComposer composer, int changed) {
        composer.H(-618874511);
        int dirty;
        // Bits 1-3 carry the color's report: when the caller set neither bit of 6,
        // composer.f(color) true gives 4 and false gives 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(placeholderColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-6 do the same for modifier, using 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of each of the two fields. 18 is 2 + 16, the value when
        // both fields hold their lower report and bit 0 is clear. Any 4 or 32 breaks the match, so
        // the body runs.
        if ((dirty & 0x13) == 18 && composer.ag()) {
            composer.A();
        } else {
            composer.G(-1523900769);
            // This is true only for 4 in bits 1-3, that is, when composer.f(color) returned true.
            // That and an empty slot are the only ways a new PlaceholderFillDraw is made, so an
            // unchanged color reuses the stored one.
            boolean colorChanged = (dirty & 0xe) == 4;
            Object drawState = composer.as();
            if (colorChanged || drawState == Composer.Companion.getEmpty()) {
                drawState = new PlaceholderFillDraw(3, placeholderColor);
                composer.Q(drawState);
            }
            BR onDraw = (BR) drawState;
            composer.r(false);
            // dirty >> 3 & 0xe moves the modifier field into bits 1-3, the slot of sz.e's first
            // argument: 32 becomes 4 and 16 becomes 2.
            sz.e(modifier, onDraw, composer, dirty >> 3 & 0xe);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new ColorFillRestart(placeholderColor, modifier, changed, 0);
        }
    }

    /**
     * Has the same flag layout as FileSizeText. It draws over a background made from Ur.b(0.28F,
     * color) with a ProgressDiscDraw of color and the theme's onSurface. TimelapsePreview uses it
     * as its failure fallback.
     */
    public static final void ProgressFill(long color, Modifier modifier, UiComposer composer, int changed) {
        composer.H(-1144419517);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.ag()) {
            composer.A();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(k61.d)).colors;
            Modifier background = lb0.h(modifier, Ur.b(0.28F, color), bl0.d);
            composer.G(-608100588);
            boolean colorChanged = (dirty & 0xe) == 4;
            long accent = colors.onSurface;
            // The stored ProgressDiscDraw also depends on the theme color, so composer.f(accent)
            // joins the check. A theme change therefore rebuilds it even when color is unchanged.
            boolean drawChanged = colorChanged | composer.f(accent);
            Object drawState = composer.as();
            if (drawChanged || drawState == Composer.Companion.getEmpty()) {
                drawState = new ProgressDiscDraw(color, accent);
                composer.Q(drawState);
            }
            BR onDraw = (BR) drawState;
            composer.r(false);
            // Passes 0 rather than shifted bits, because background is a Modifier built here, not
            // the caller's parameter.
            sz.e(background, onDraw, composer, 0);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new ColorFillRestart(color, modifier, changed, 1);
        }
    }

    /**
     * Casts and unboxes the stored value; it pairs with setFlag.
     */
    public static final boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Picks one of four fixed palette entries from the timelapse id's hash, using index =
     * Math.abs(hashCode) % size. For example, a hash of 10 gives 10 % 4 = 2, the third entry. The
     * same id lands on the same entry every time. The long returned is the a field of the chosen
     * Ur.
     */
    public static final long avatarColor(Timelapse timelapse) {
        Ur[] palette = new Ur[4];
        long first = y61.e(4282799697L);
        palette[0] = new Ur(first);
        long second = y61.e(4284048480L);
        palette[1] = new Ur(second);
        long third = y61.e(4283261531L);
        palette[2] = new Ur(third);
        long fourth = y61.e(4284831565L);
        palette[3] = new Ur(fourth);
        List colors = KotlinListHelpers.p0(palette);
        return ((Ur) colors.get(Math.abs(timelapse.id.hashCode()) % colors.size())).a;
    }

    /**
     * Joins printerId, size, modified, thumbnailUrl and revision with '|', so a change to any of
     * the five gives a different key. For example, printer p1, size 2048, modified 1200, url
     * /t.png and revision 3 give p1|2048|1200|/t.png|3.
     */
    public static final String cacheKey(FileEntry fileEntry) {
        return fileEntry.printerId + "|" + fileEntry.size + "|" + fileEntry.modified + "|" + fileEntry.thumbnailUrl
                + "|" + fileEntry.revision;
    }

    /**
     * Works like avatarColor, but over its own four entries and with Math.floorMod, which maps
     * every hash, negatives included, into 0 to size - 1. For example, a hash of -7 gives
     * floorMod(-7, 4) = 1, the second entry.
     */
    public static final long identityColor(String identity) {
        q00.t(identity, "identity");
        Ur[] palette = new Ur[4];
        long first = y61.e(4283655261L);
        palette[0] = new Ur(first);
        long second = y61.e(4286604378L);
        palette[1] = new Ur(second);
        long third = y61.e(4284639594L);
        palette[2] = new Ur(third);
        long fourth = y61.e(4284050808L);
        palette[3] = new Ur(fourth);
        List colors = KotlinListHelpers.p0(palette);
        return ((Ur) colors.get(Math.floorMod(identity.hashCode(), colors.size()))).a;
    }

    /**
     * Process-wide scope for thumbnail loads. The static block builds it from a SupervisorJob,
     * whose children fail without cancelling one another, and from Dispatchers.IO.
     */
    public static final CoroutineScope scope;
    /**
     * Maps a cache key to the Deferred of the load started for it. putIfAbsent in loadThumbnail
     * makes the first caller's Deferred the one that every caller for that key awaits.
     */
    public static final ConcurrentHashMap pendingLoads;

    static {
        kotlinx.coroutines.CompletableJob supervisor = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(q00.E(supervisor, dispatcher));
        pendingLoads = new ConcurrentHashMap<>();
    }

    /**
     * Sizes of at least 1048576 bytes show as MB with at most one decimal: 1572864 bytes gives
     * 1.5, and 1048576 gives 1 because the pattern #.# drops a zero fraction. Smaller sizes show
     * as whole KB, rounded down but never below 1: 500 bytes gives 1 KB and 524288 gives 512 KB.
     */
    public static final String formatSizeAndDate(long sizeBytes, long modifiedSeconds) {
        NumberFormat format = new DecimalFormat("#.#");
        double megabytes = sizeBytes / 1024.0 / 1024.0;
        String size;
        if (megabytes >= 1.0) {
            size = Sn.f(format.format(megabytes), " MB");
        } else {
            long kilobytes = sizeBytes / 1024;
            size = (kilobytes < 1L ? 1L : kilobytes) + " KB";
        }
        String date;
        // A time of zero or less gives an empty date. The blank filter below drops it, leaving
        // only the size text.
        if (modifiedSeconds <= 0L) {
            date = "";
        } else {
            // modifiedSeconds is in seconds, so it is multiplied by 1000 to give the milliseconds
            // Date expects. The MM-dd HH:mm text uses the default locale and time zone. Both
            // format objects are made fresh on each call, so no instance is shared between
            // threads.
            date = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(modifiedSeconds * 1000L));
            q00.s(date, "format(...)");
        }
        // Blank parts are left out of the joined text.
        Iterable parts = KotlinListHelpers.p0(new String[]{size, date});
        ArrayList nonBlank = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                nonBlank.add(part);
            }
        }
        // The parts that survive the filter are passed with a two-space separator. With both
        // present, the size comes first, then the date.
        return ListUtils.joinToString(nonBlank, "  ", null, null, null, 62);
    }

    /**
     * Builds a key such as file-workbench-tab-Models from the prefix and the enum constant's name.
     * TabBar gives it as each TabItem's third value, so renaming a constant changes that key.
     */
    public static final String tabLabelKey(WorkbenchTab tab) {
        return uK.j("file-workbench-tab-", tab.name());
    }

    /**
     * Keeps all screen state in remembered slots. The cells for the opened timelapse, the pending
     * file action, the pending dialog and the reload flag are recreated, empty or false, whenever
     * composer.g on the fresh uiState.toSummary() returns true. The selected tab and the pending
     * upload are created once and survive such changes. Unless a timelapse is open, everything is
     * handed to a PrintPageContent body composed inside Mo.c.
     */
    public static final void WorkbenchScreen(FilesUiState uiState, StateHolderWrapper actions, AR onBack, UiComposer composer,
            int changed) {
        q00.t(uiState, "uiState");
        q00.t(actions, "actions");
        q00.t(onBack, "onBack");
        composer.H(1939498716);
        // The bit pairs 4/2, 32/16 and 256/128 report uiState, actions and onBack. 0x93 with 146
        // (2 + 16 + 128) requires all three lower reports and bit 0 clear; only then is
        // composer.ag() called.
        if (((changed | (composer.i(uiState) ? 4 : 2) | (composer.i(actions) ? 32 : 16) | (composer.i(onBack) ? 256 : 128))
                & 0x93) == 146 && composer.ag()) {
            composer.A();
        } else {
            // toSummary is called again for each keyed slot below, and each call feeds that slot's
            // own check.
            PrinterOperationContext printer = uiState.toSummary();
            composer.G(438823940);
            boolean actionsChanged = composer.g(actions);
            boolean boundChanged = composer.g(printer) | actionsChanged;
            Object boundState = composer.as();
            Object empty = Composer.Companion.getEmpty();
            // boundActions pairs actions.state with the printer summary taken at rebuild time. It
            // is rebuilt when either the actions check or the summary check returns true.
            if (boundChanged || boundState == empty) {
                PrinterOperationContext currentPrinter = uiState.toSummary();
                boundState = new StateHolderWrapper(actions.state, currentPrinter);
                composer.Q(boundState);
            }
            StateHolderWrapper boundActions = (StateHolderWrapper) boundState;
            composer.r(false);
            // The scope from r10.ah is stored once, with no key, and reused on every later pass.
            // The picker callback below captures it.
            Object scopeState = composer.as();
            if (scopeState == empty) {
                scopeState = r10.ah(composer);
                composer.Q(scopeState);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeState;
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(k61.d)).colors;
            composer.G(438831431);
            Object tabState = composer.as();
            if (tabState == empty) {
                // Starts on the Models tab. It is not keyed on the printer, so the chosen tab
                // carries over when the summary changes.
                tabState = SnapshotStateKt.mutableStateOf(WorkbenchTab.Models, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(tabState);
            }
            MutableState selectedTab = (MutableState) tabState;
            composer.r(false);
            PrinterOperationContext timelapsePrinter = uiState.toSummary();
            composer.G(438833800);
            boolean timelapseKeyChanged = composer.g(timelapsePrinter);
            Object timelapseState = composer.as();
            if (timelapseKeyChanged || timelapseState == empty) {
                // Holds the Timelapse to show. A non-null value makes the branch further down
                // replace the whole page.
                timelapseState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(timelapseState);
            }
            MutableState openedTimelapse = (MutableState) timelapseState;
            composer.r(false);
            PrinterOperationContext fileActionPrinter = uiState.toSummary();
            composer.G(438837189);
            boolean fileActionKeyChanged = composer.g(fileActionPrinter);
            Object fileActionState = composer.as();
            if (fileActionKeyChanged || fileActionState == empty) {
                fileActionState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(fileActionState);
            }
            MutableState pendingFileAction = (MutableState) fileActionState;
            composer.r(false);
            PrinterOperationContext dialogPrinter = uiState.toSummary();
            composer.G(438840533);
            boolean dialogKeyChanged = composer.g(dialogPrinter);
            Object dialogState = composer.as();
            if (dialogKeyChanged || dialogState == empty) {
                dialogState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(dialogState);
            }
            MutableState pendingDialog = (MutableState) dialogState;
            composer.r(false);
            PrinterOperationContext reloadPrinter = uiState.toSummary();
            composer.G(438844600);
            boolean reloadKeyChanged = composer.g(reloadPrinter);
            Object reloadState = composer.as();
            if (reloadKeyChanged || reloadState == empty) {
                reloadState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(reloadState);
            }
            MutableState reloadRequested = (MutableState) reloadState;
            composer.r(false);
            PrinterFeatures features = uiState.transportCapabilities.features;
            boolean queueSupported = features.fileManagement;
            ConnectionRoute remoteAgent = ConnectionRoute.REMOTE_AGENT;
            // The file browser (PrintPageContent's first flag) needs file management and a local
            // route; through the remote agent the models tab shows its own grid instead.
            boolean uploadAllowed = uiState.connectionRoute != remoteAgent && queueSupported;
            composer.G(438863180);
            Object pendingState = composer.as();
            if (pendingState == empty) {
                pendingState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(pendingState);
            }
            // Created once and never reset by a printer change. It is handed to both the picker
            // callback (WorkbenchFileCallback variant 21, with the scope) and PrintPageContent.
            MutableState pendingUpload = (MutableState) pendingState;
            composer.r(false);
            UploadPickerContract pickContract = new UploadPickerContract(0);
            composer.G(438867966);
            boolean scopeChanged = composer.i(coroutineScope);
            Object pickedState = composer.as();
            if (scopeChanged || pickedState == empty) {
                pickedState = new WorkbenchFileCallback(21, coroutineScope, pendingUpload);
                composer.Q(pickedState);
            }
            BR onPicked = (BR) pickedState;
            composer.r(false);
            // The launcher is built from UploadPickerContract(0) and onPicked. PrintPageContent
            // receives it next to pendingUpload.
            ManagedActivityResultLauncher pickerLauncher = r8.E(pickContract, onPicked, composer);
            composer.G(438874628);
            boolean actionsInstanceChanged = composer.i(actions);
            Object eventState = composer.as();
            if (actionsInstanceChanged || eventState == empty) {
                eventState = new z(18, actions);
                composer.Q(eventState);
            }
            BR onEvent = (BR) eventState;
            composer.r(false);
            // r10.h gets uiState.activePrinterId and a handler that is rebuilt only when the
            // actions instance changes.
            r10.h(uiState.activePrinterId, onEvent, composer);
            // Key array for the PN effect: the selected tab, the printer summary, the queue flag
            // and the history flag. A change in any of the four gives r10.m a different array.
            Object[] loadKeys = new Object[4];
            loadKeys[0] = (WorkbenchTab) selectedTab.getValue();
            loadKeys[1] = uiState.toSummary();
            loadKeys[2] = queueSupported;
            boolean historySupported = features.timelapse;
            loadKeys[3] = historySupported;
            composer.G(438883047);
            boolean loadChanged = composer.h(queueSupported) | composer.h(historySupported) | composer.i(actions)
                    | composer.i(uiState) | composer.i(boundActions);
            Object loadState = composer.as();
            if (loadChanged || loadState == empty) {
                loadState = new PN(queueSupported, historySupported, actions, uiState, boundActions, selectedTab, null);
                composer.Q(loadState);
            }
            FR loadEffect = (FR) loadState;
            composer.r(false);
            r10.m(loadKeys, loadEffect, composer);
            // The QN effect gets the selected tab, the summary and uiState.jobQueueChangeRevision,
            // so a new queue revision gives r10.j a different value. The QN instance is replaced
            // only when boundActions changes.
            WorkbenchTab jobsTab = (WorkbenchTab) selectedTab.getValue();
            PrinterOperationContext jobsPrinter = uiState.toSummary();
            Long jobsUpdatedAt = uiState.jobQueueChangeRevision;
            composer.G(438914192);
            boolean jobsActionsChanged = composer.i(boundActions);
            Object jobsState = composer.as();
            if (jobsActionsChanged || jobsState == empty) {
                jobsState = new QN(boundActions, selectedTab, null);
                composer.Q(jobsState);
            }
            FR jobsEffect = (FR) jobsState;
            composer.r(false);
            r10.j(jobsTab, jobsPrinter, jobsUpdatedAt, jobsEffect, composer);
            // Same shape for history, using printHistoryChangeRevision. RN also holds
            // reloadRequested, so a new reload cell replaces it as well.
            WorkbenchTab historyTab = (WorkbenchTab) selectedTab.getValue();
            PrinterOperationContext historyPrinter = uiState.toSummary();
            Long historyUpdatedAt = uiState.printHistoryChangeRevision;
            composer.G(438920153);
            boolean historyChanged = composer.g(reloadRequested) | composer.i(boundActions);
            Object historyState = composer.as();
            if (historyChanged || historyState == empty) {
                historyState = new RN(boundActions, selectedTab, reloadRequested, null);
                composer.Q(historyState);
            }
            FR historyEffect = (FR) historyState;
            composer.r(false);
            r10.j(historyTab, historyPrinter, historyUpdatedAt, historyEffect, composer);
            // The array starts with a constant false, followed by four feature flags.
            // TabSelectionEffect is rebuilt when one of those flags or the reload cell's check
            // reports true.
            Object[] tabKeys = new Object[5];
            tabKeys[0] = Boolean.FALSE;
            tabKeys[1] = queueSupported;
            tabKeys[2] = historySupported;
            boolean timelapsesSupported = features.jobQueue;
            tabKeys[3] = timelapsesSupported;
            boolean uploadSupported = features.printHistory;
            tabKeys[4] = uploadSupported;
            composer.G(438934517);
            boolean tabKeysChanged = composer.h(queueSupported) | composer.h(timelapsesSupported)
                    | composer.h(uploadSupported) | composer.h(historySupported) | composer.g(reloadRequested);
            Object tabFallbackState = composer.as();
            if (tabKeysChanged || tabFallbackState == empty) {
                tabFallbackState = new TabSelectionEffect(queueSupported, timelapsesSupported, uploadSupported, historySupported,
                        selectedTab, reloadRequested, null);
                composer.Q(tabFallbackState);
            }
            ComposeContentAction tabFallbackEffect = (ComposeContentAction) tabFallbackState;
            composer.r(false);
            r10.m(tabKeys, tabFallbackEffect, composer);
            composer.G(438958601);
            boolean reloadStateChanged = composer.g(reloadRequested);
            Object selectState = composer.as();
            if (reloadStateChanged || selectState == empty) {
                // A WebViewStateUpdater (variant 4) over the selected-tab and reload cells. It is
                // passed to PrintPageContent together with the same two cells.
                selectState = new WebViewStateUpdater(selectedTab, reloadRequested, 4);
                composer.Q(selectState);
            }
            BR onSelectTab = (BR) selectState;
            composer.r(false);
            // RM.z gets whether a timelapse is open and a TimelapseCloseAction (variant 26) over
            // the same cell.
            boolean timelapseOpen = (Timelapse) openedTimelapse.getValue() != null;
            composer.G(438965764);
            boolean openedChanged = composer.g(openedTimelapse);
            Object closeState = composer.as();
            if (openedChanged || closeState == empty) {
                closeState = new TimelapseCloseAction(openedTimelapse, 26);
                composer.Q(closeState);
            }
            AR closeTimelapse = (AR) closeState;
            composer.r(false);
            RM.z(timelapseOpen, closeTimelapse, composer, 0, 0);
            Timelapse timelapse = (Timelapse) openedTimelapse.getValue();
            composer.G(438967923);
            // With a timelapse open, only XF0.c is composed, with its own TimelapseCloseAction
            // (variant 27). The method then records WorkbenchScreenRestart variant 0 and returns,
            // so the page body below is not built.
            if (timelapse != null) {
                composer.G(1507647159);
                boolean dismissKeyChanged = composer.g(openedTimelapse);
                Object dismissState = composer.as();
                if (dismissKeyChanged || dismissState == empty) {
                    dismissState = new TimelapseCloseAction(openedTimelapse, 27);
                    composer.Q(dismissState);
                }
                AR onDismiss = (AR) dismissState;
                composer.r(false);
                XF0.c(timelapse, onDismiss, composer, 0);
                composer.r(false);
                RestartScope restartScope = composer.v();
                if (restartScope != null) {
                    restartScope.d = new WorkbenchScreenRestart(uiState, actions, onBack, changed, 0);
                }
                return;
            }
            composer.r(false);
            // The page fills the size over the theme background. PrintPageContent receives the
            // colors, flags, cells, launcher and callbacks gathered above, with onBack adapted to
            // ValueProvider through its invoke method.
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            Shape rectangle = bl0.d;
            Mo.c(wt.w(0, 1, composer, lb0.h(fillMaxSize, colors.background, rectangle)), null, false,
                    Mo.as(860483142,
                    new PrintPageContent(colors, uploadAllowed, uiState, boundActions, features.fileUpload,
                            timelapsesSupported, coroutineScope, pendingFileAction, pendingDialog, openedTimelapse,
                            pickerLauncher, pendingUpload, (ValueProvider) onBack::invoke, queueSupported, historySupported, uploadSupported,
                            onSelectTab, selectedTab, reloadRequested),
                    composer), composer, 3072, 6);
        }
        // Variant 1 marks the normal path; variant 0 is recorded only on the early timelapse exit.
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new WorkbenchScreenRestart(uiState, actions, onBack, changed, 1);
        }
    }

    /**
     * Lays out one full-width row. The tab strip takes the remaining width through weight 1, and
     * when showUpload is true a Spacer sized from wt.x(scale) and a slot sized from controlSize
     * follow it. Tabs go in the order Models, JobQueue, PrintHistory, Timelapses, each only when
     * its flag is true, whatever the parameter order. With every flag false the list is empty. The
     * upload icon appears only on the Models tab; on other tabs the slot stays empty but keeps its
     * size.
     */
    public static final void TabBar(WorkbenchTab selectedTab, boolean showModels, boolean showTimelapses,
            boolean showQueue, boolean showHistory, boolean showUpload, boolean uploadEnabled, float scale,
            float controlSize, BR onSelectTab, AR onUpload, UiComposer composer, int changed) {
        q00.t(selectedTab, "selectedTab");
        q00.t(onSelectTab, "onSelectTab");
        q00.t(onUpload, "onUpload");
        composer.H(367360739);
        // Ten three-bit fields in parameter order: selectedTab in bits 1-3, then showModels,
        // showTimelapses, showQueue, showHistory, showUpload, uploadEnabled, scale and
        // controlSize, up to onSelectTab in bits 28-30. onUpload does not fit in the same int, so
        // it gets its own dirty1 of 4 or 2.
        int dirty = changed | (composer.g(selectedTab) ? 4 : 2) | (composer.h(showModels) ? 32 : 16)
                | (composer.h(showTimelapses) ? 256 : 128) | (composer.h(showQueue) ? 2048 : 1024)
                | (composer.h(showHistory) ? 16384 : 8192) | (composer.h(showUpload) ? 131072 : 65536)
                | (composer.h(uploadEnabled) ? 1048576 : 524288) | (composer.d(scale) ? 8388608 : 4194304)
                | (composer.d(controlSize) ? 67108864 : 33554432) | (composer.i(onSelectTab) ? 536870912 : 268435456);
        int dirty1;
        if (composer.i(onUpload)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        // 0x12492493 keeps bit 0 and the low bit of every field. 306783378 is 0x12492492, the
        // value when all ten fields hold their lower report. dirty1 must also be exactly 2.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.ag()) {
            composer.A();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(k61.d)).colors;
            float spacing = wt.x(scale);
            Modifier modifierBase = Modifier.Companion;
            Modifier rowWidth = androidx.compose.foundation.layout.b.e(modifierBase, 1.0F);
            androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.at);
            CompositionLocalMap rowLocals = composer.m();
            Modifier rowModifier = p00.au(composer, rowWidth);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            zF0.l(rowPolicy, composer, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            zF0.l(rowLocals, composer, setLocals);
            Integer rowKeyValue = rowKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            zF0.e(composer, rowKeyValue, setCompositeKey);
            Function1 applyKey = PrinterDefaults.defaultTypography;
            zF0.k(composer, applyKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            zF0.l(rowModifier, composer, setModifier);
            ListBuilder tabItems = h11.A();
            if (showModels) {
                tabItems.add(new TabItem(WorkbenchTab.Models, "\u6a21\u578b", tabLabelKey(WorkbenchTab.Models)));
            }
            if (showQueue) {
                tabItems.add(new TabItem(WorkbenchTab.JobQueue, "\u961f\u5217", tabLabelKey(WorkbenchTab.JobQueue)));
            }
            if (showHistory) {
                tabItems.add(new TabItem(WorkbenchTab.PrintHistory, "\u5386\u53f2",
                        tabLabelKey(WorkbenchTab.PrintHistory)));
            }
            if (showTimelapses) {
                tabItems.add(new TabItem(WorkbenchTab.Timelapses, "\u5f71\u50cf", tabLabelKey(WorkbenchTab.Timelapses)));
            }
            java.util.List tabs = h11.ao(tabItems);
            if (!(1.0F > 0.0)) {
                iZ.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // Argument bits for deckTabs are moved out of TabBar's fields. selectedTab's bits 1-3
            // shifted left by 3 land in 4-6 (0x70). dirty >> 15 moves scale from 22-24 to 7-9
            // (0x380), controlSize from 25-27 to 10-12 (0x1c00) and onSelectTab from 28-30 to
            // 13-15 (0xe000), matching deckTabs' argument order. For example, scale's 8388608
            // becomes 256.
            int shiftedLeft = dirty << 3;
            int shiftedRight = dirty >> 15;
            int scaleBits = shiftedRight & 0x380;
            DeckComponents.deckTabs((java.util.AbstractList) tabs, selectedTab, scale, controlSize, onSelectTab::a, weight, "file-workbench-tabs-viewport", false, null,
                    composer, shiftedLeft & 0x70 | 0x180000 | scaleBits | shiftedRight & 0x1c00 | 0xe000 & shiftedRight,
                    384);
            composer.G(333523921);
            if (showUpload) {
                SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(modifierBase, spacing), composer, 0);
                // The slot's width comes from controlSize whether or not the icon is shown, and it
                // is tagged with the given string.
                Modifier slotModifier = bl0.av(androidx.compose.foundation.layout.b.n(modifierBase, controlSize),
                        "file-workbench-upload-slot");
                MeasurePolicy boxPolicy = BoxPolicies.d(W61.n, false);
                int slotKey = Long.hashCode(composer.at);
                CompositionLocalMap slotLocals = composer.m();
                Modifier slotMaterialized = p00.au(composer, slotModifier);
                composer.J();
                if (composer.as) {
                    composer.l(factory);
                } else {
                    composer.T();
                }
                zF0.l(boxPolicy, composer, setMeasurePolicy);
                zF0.l(slotLocals, composer, setLocals);
                Sn.u(slotKey, composer, setCompositeKey, composer, applyKey);
                zF0.l(slotMaterialized, composer, setModifier);
                composer.G(1246142864);
                // The icon button is composed only on the Models tab, enabled by uploadEnabled.
                // Its bits: dirty >> 3 moves uploadEnabled from 19-21 to 16-18, dirty1 << 9 puts
                // onUpload in 10-12, scaleBits fills 7-9, and shiftedLeft moves controlSize to
                // 28-30.
                if (selectedTab == WorkbenchTab.Models) {
                    DeckComponents.deckIconButton(WorkbenchPages.getUploadIcon(), "\u4e0a\u4f20 G-code", scale, onUpload::b, null, uploadEnabled, null, colors.primary, 0L,
                            controlSize, composer,
                            dirty >> 3 & 0x70000 | (scaleBits | 0x30 | dirty1 << 9 & 0x1c00) | shiftedLeft & 0x70000000,
                            336);
                }
                composer.r(false);
                composer.r(true);
            }
            composer.r(false);
            composer.r(true);
        }
        // Built from the original changed value, not from dirty or dirty1.
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new TabBarRestart(selectedTab, showModels, showTimelapses, showQueue, showHistory, showUpload,
                    uploadEnabled, scale, controlSize, onSelectTab, onUpload, changed);
        }
    }

    /** LoadingPlaceholder under the name PrintPageContent calls it by: the list (compact) or grid before anything is loaded. */
    public static final void LoadingState(float scale, boolean compact, UiComposer composer, int changed) {
        LoadingPlaceholder(scale, compact, composer, changed);
    }

    /** A list that failed to load, with retry: the file workbench's FileLoadError. */
    public static final void ErrorState(String message, float scale, ValueProvider onRetry, UiComposer composer, int changed) {
        FileLoadError(message, scale, onRetry::invoke, composer, changed);
    }

    /** FileFolderCard under the name PrintPageContent calls it by: an empty list's folder icon, title and hint. */
    public static final void EmptyState(String title, String hint, float scale, UiComposer composer, int changed) {
        FileFolderCard(title, hint, scale, composer, changed);
    }

    /** The selected file's dialog (WorkbenchPages.FileDetailsDialog). */
    public static final void FileDetailsDialog(FileEntry file, float scale, boolean busy, boolean connected, ValueProvider onDismiss,
            ValueProvider onPrint, ValueProvider onDelete, boolean printingAllowed, ValueProvider onQueue, UiComposer composer, int changed) {
        WorkbenchPages.FileDetailsDialog(file, scale, busy, connected, onDismiss, onPrint, onDelete, printingAllowed, onQueue, composer, changed);
    }

    /**
     * Centers a column inside a full-size box. The column holds the folder drawable sized 0.05 ×
     * scale, then name as semibold onSurface text sized from 0.026 × scale, then path as
     * onSurfaceVariant text sized from 0.016 × scale, spaced 0.01 × scale apart. Every size grows
     * linearly with scale, so scale = 1000 gives 50, 26 and 16.
     */
    public static final void FileFolderCard(String name, String path, float scale, UiComposer composer, int changed) {
        composer.H(-1546447140);
        // Fields: name 4/2, path 32/16, scale 256/128. 0x93 with 146 checks for the three lower
        // reports and bit 0 clear.
        int dirty = changed | (composer.g(name) ? 4 : 2) | (composer.g(path) ? 32 : 16) | (composer.d(scale) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.ag()) {
            composer.A();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(k61.d)).colors;
            Modifier modifierBase = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            MeasurePolicy boxPolicy = BoxPolicies.d(W61.n, false);
            int boxKey = Long.hashCode(composer.at);
            CompositionLocalMap boxLocals = composer.m();
            Modifier boxModifier = p00.au(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            zF0.l(boxPolicy, composer, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            zF0.l(boxLocals, composer, setLocals);
            Integer boxKeyValue = boxKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            zF0.e(composer, boxKeyValue, setCompositeKey);
            Function1 applyKey = PrinterDefaults.defaultTypography;
            zF0.k(composer, applyKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            zF0.l(boxModifier, composer, setModifier);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = W61.w;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.g(0.01F * scale), centerHorizontally, composer, 48);
            int columnKey = Long.hashCode(composer.at);
            CompositionLocalMap columnLocals = composer.m();
            Modifier columnModifier = p00.au(composer, modifierBase);
            composer.J();
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }
            zF0.l(columnPolicy, composer, setMeasurePolicy);
            zF0.l(columnLocals, composer, setLocals);
            Sn.u(columnKey, composer, setCompositeKey, composer, applyKey);
            zF0.l(columnModifier, composer, setModifier);
            bb0.ad(p00.av(R.drawable.pd_icon_file_folder_card, composer, 0), null,
                    androidx.compose.foundation.layout.b.n(modifierBase, 0.05F * scale), null, null, 0.58F, null,
                    composer, 196664, 88);
            long titleSize = aF0.r(0.026F * scale, 4294967296L);
            androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            // dirty & 0xe forwards name's bits to the text's first argument. The path text below
            // gets dirty >> 3 & 0xe, which moves path from bits 4-6 to 1-3.
            ZX0.b(name, null, colors.onSurface, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, dirty & 0xe | 0x30000, 0, 131026);
            long pathSize = aF0.r(0.016F * scale, 4294967296L);
            ZX0.b(path, null, colors.onSurfaceVariant, pathSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, dirty >> 3 & 0xe, 3120, 120818);
            composer.r(true);
            composer.r(true);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new FileFolderCardRestart(name, path, scale, changed, 0);
        }
    }

    /**
     * Full-size centered column holding a fixed semibold title, a spacer from 0.008 × scale,
     * message in onSurfaceMuted sized from 0.016 × scale, and a spacer from 0.018 × scale. Last
     * comes a button that runs onRetry, shaped from the theme's medium shape, colored
     * surfaceVariant with onSurface, and labelled by WorkbenchButtonLabel(scale, 0).
     */
    public static final void FileLoadError(String message, float scale, AR onRetry, UiComposer composer, int changed) {
        composer.H(-938469356);
        // message adds no bits here; its field holds only what the caller put in changed. scale
        // reports 32/16 and onRetry reports 256/128.
        int dirty = changed | (composer.d(scale) ? 32 : 16) | (composer.i(onRetry) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            Modifier modifierBase = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = W61.w;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.d, centerHorizontally, composer, 54);
            int columnKey = Long.hashCode(composer.at);
            CompositionLocalMap columnLocals = composer.m();
            Modifier columnModifier = p00.au(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            if (composer.as) {
                composer.l(factory);
            } else {
                composer.T();
            }
            zF0.l(columnPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            zF0.l(columnLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            zF0.e(composer, columnKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
            zF0.k(composer, PrinterDefaults.defaultTypography);
            zF0.l(columnModifier, composer, ComposeUiNode.Companion.getSetModifier());
            long titleSize = aF0.r(0.026F * scale, 4294967296L);
            androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Companion.getSemiBold();
            ZX0.b("\u65e0\u6cd5\u52a0\u8f7d\u6587\u4ef6", null, colors.onSurface, titleSize, titleWeight, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 196614, 0, 131026);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifierBase, 0.008F * scale), composer, 0);
            long messageSize = aF0.r(0.016F * scale, 4294967296L);
            ZX0.b(message, null, colors.onSurfaceMuted, messageSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, dirty & 0xe, 3120, 120818);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(modifierBase, 0.018F * scale), composer, 0);
            RoundedCornerShape buttonShape = XE0.a(theme.shapes.medium);
            PaddingValues buttonDefaults = MaterialButtonDefaults.a;
            bl0.e(onRetry, null, false, buttonShape, MaterialButtonDefaults.a(colors.surfaceVariant, colors.onSurface, 0L, 0L, composer, 12),
                    null, null, null, Mo.as(1882656366, new WorkbenchButtonLabel(scale, 0), composer), composer,
                    dirty >> 6 & 0xe | 0x30000000, 486);
            composer.r(true);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new MultiContentRenderer(message, scale, onRetry, changed, 3);
        }
    }

    /**
     * Wraps a FileEntryCardBody in wt.e with onClick. The body receives every argument plus the
     * two shapes, the colors and a menuExpanded cell. The container color is elevatedSurface when
     * the Boolean from k61.e is true, and WorkbenchThemeValues.c otherwise.
     */
    public static final void FileEntryCard(FileEntry entry, float scale, boolean selected, boolean selectionMode,
            AR onClick, AR onLongClick, AR onPrint, boolean printEnabled, AR onSelect, UiComposer composer, int changed) {
        composer.H(1689467452);
        // Nine fields in parameter order, from entry in bits 1-3 to onSelect in bits 25-27.
        // 0x2492493 with 38347922 (0x2492492) requires every lower report and bit 0 clear.
        int dirty = changed | (composer.i(entry) ? 4 : 2) | (composer.d(scale) ? 32 : 16)
                | (composer.h(selected) ? 256 : 128) | (composer.h(selectionMode) ? 2048 : 1024)
                | (composer.i(onClick) ? 16384 : 8192) | (composer.i(onLongClick) ? 131072 : 65536)
                | (composer.i(onPrint) ? 1048576 : 524288) | (composer.h(printEnabled) ? 8388608 : 4194304)
                | (composer.i(onSelect) ? 67108864 : 33554432);
        if ((dirty & 0x2492493) == 38347922 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            DeckWorkbenchShapes shapes = theme.shapes;
            RoundedCornerShape smallShape = XE0.a(shapes.small);
            RoundedCornerShape mediumShape = XE0.a(shapes.medium);
            long containerColor;
            if ((Boolean) composer.k(k61.e)) {
                containerColor = colors.elevatedSurface;
            } else {
                containerColor = WorkbenchThemeValues.c;
            }
            String path = entry.path;
            composer.G(-882276545);
            // The menu cell is keyed on entry.path. A different path starts it closed again; other
            // changes to an entry with the same path keep it as it was.
            boolean pathChanged = composer.g(path);
            Object menuState = composer.as();
            if (pathChanged || menuState == Composer.Companion.getEmpty()) {
                menuState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.Q(menuState);
            }
            MutableState menuExpanded = (MutableState) menuState;
            composer.r(false);
            // dirty >> 12 & 0xe forwards onClick's bits 13-15 as bits 1-3, because onClick is
            // wt.e's first argument; 16384 becomes 4.
            wt.e(onClick, false, false, true,
                    Mo.as(-2052987403, new FileEntryCardBody(smallShape, containerColor, colors, entry, onClick, selected, scale,
                            mediumShape, menuExpanded, onPrint, selectionMode, printEnabled, onSelect, onLongClick, 1),
                            composer),
                    composer, dirty >> 12 & 0xe | 0x6c00, 6);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new ScreenContent(entry, scale, selected, selectionMode, onClick, onLongClick, onPrint, printEnabled,
                    onSelect, changed);
        }
    }


    /**
     * When listMode is true, draws a scrolling column of four fixed-size rows; otherwise it draws
     * a full-size grid of two rows by three cells whose sizes follow scale. Line color is outline
     * when the Boolean from k61.e is true, else WorkbenchThemeValues.e. The fainter line color is
     * derived from it with Ur.b(0.72F, …).
     */
    public static final void LoadingPlaceholder(float scale, boolean listMode, UiComposer composer, int changed) {
        composer.H(151025799);
        if (((changed | (composer.d(scale) ? 4 : 2) | (composer.h(listMode) ? 32 : 16)) & 0x13) == 18 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            RoundedCornerShape cardShape = XE0.a(theme.shapes.medium);
            long lineColor;
            if ((Boolean) composer.k(k61.e)) {
                lineColor = colors.outline;
            } else {
                lineColor = WorkbenchThemeValues.e;
            }
            long faintLineColor = Ur.b(0.72F, lineColor);
            composer.G(1099371377);
            androidx.compose.ui.Alignment.Horizontal startAlignment = W61.v;
            Shape rectangle = bl0.d;
            Modifier modifierBase = Modifier.Companion;
            long blockColor = colors.surfaceVariant;
            long cardColor = colors.surface;
            if (listMode) {
                Modifier scrollModifier = I4.I(androidx.compose.foundation.layout.b.c, I4.az(composer), false, 14);
                float spacing = 12;
                androidx.compose.ui.layout.MeasurePolicy listPolicy = ks.a(he.g(spacing), startAlignment, composer, 6);
                int listKey = Long.hashCode(composer.at);
                CompositionLocalMap listLocals = composer.m();
                Modifier listModifier = p00.au(composer, scrollModifier);
                ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 listFactory = ComposeUiNode.Companion.getConstructor();
                composer.J();
                if (composer.as) {
                    composer.l(listFactory);
                } else {
                    composer.T();
                }
                zF0.l(listPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                zF0.l(listLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                zF0.e(composer, listKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(listModifier, composer, ComposeUiNode.Companion.getSetModifier());
                composer.G(1394351625);
                // Always four rows, so the placeholder's height does not depend on how many files
                // will arrive.
                for (int row = 0; row < 4; row++) {
                    Modifier rowBackground = lb0.h(ClipKt.clip(androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 1.0F), 132), cardShape), cardColor,
                            rectangle);
                    float padding = 14;
                    Modifier rowModifier = df.ai(rowBackground, padding);
                    androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.g(padding), centerVertically, composer, 54);
                    int rowKey = Long.hashCode(composer.at);
                    CompositionLocalMap rowLocals = composer.m();
                    Modifier rowMaterialized = p00.au(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    composer.J();
                    if (composer.as) {
                        composer.l(rowFactory);
                    } else {
                        composer.T();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    zF0.l(rowPolicy, composer, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    zF0.l(rowLocals, composer, setLocals);
                    Integer rowKeyValue = rowKey;
                    Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    zF0.e(composer, rowKeyValue, setCompositeKey);
                    Function1 applyKey = PrinterDefaults.defaultTypography;
                    zF0.k(composer, applyKey);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    zF0.l(rowMaterialized, composer, setModifier);
                    BoxPolicies.a(lb0.h(ClipKt.clip(androidx.compose.foundation.layout.b.n(modifierBase, 104), cardShape),
                            Ur.b(0.72F, blockColor), rectangle), composer, 0);
                    if (!(1.0F > 0.0)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy textPolicy = ks.a(he.g(spacing), startAlignment, composer, 6);
                    int textKey = Long.hashCode(composer.at);
                    CompositionLocalMap textLocals = composer.m();
                    Modifier textModifier = p00.au(composer, weight);
                    composer.J();
                    if (composer.as) {
                        composer.l(rowFactory);
                    } else {
                        composer.T();
                    }
                    zF0.l(textPolicy, composer, setMeasurePolicy);
                    zF0.l(textLocals, composer, setLocals);
                    Sn.u(textKey, composer, setCompositeKey, composer, applyKey);
                    zF0.l(textModifier, composer, setModifier);
                    BoxPolicies.a(lb0.h(androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 0.72F), 18), lineColor, rectangle),
                            composer, 0);
                    BoxPolicies.a(lb0.h(androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 0.48F), padding), faintLineColor,
                            rectangle), composer, 0);
                    composer.r(true);
                    composer.r(true);
                }
                composer.r(false);
                composer.r(true);
                composer.r(false);
                // The list branch ends the method here, recording LoadingPlaceholderRestart
                // variant 0; the grid path below records variant 1.
                RestartScope restartScope = composer.v();
                if (restartScope != null) {
                    restartScope.d = new LoadingPlaceholderRestart(scale, listMode, changed, 0);
                }
                return;
            }
            composer.r(false);
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            // gap, 0.018 × scale, is both the space between the two grid rows and the height of
            // each cell's title line; scale = 1000 gives 18.
            float gap = 0.018F * scale;
            androidx.compose.ui.layout.MeasurePolicy gridPolicy = ks.a(he.g(gap), startAlignment, composer, 0);
            int gridKey = Long.hashCode(composer.at);
            CompositionLocalMap gridLocals = composer.m();
            Modifier gridModifier = p00.au(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 gridFactory = ComposeUiNode.Companion.getConstructor();
            composer.J();
            if (composer.as) {
                composer.l(gridFactory);
            } else {
                composer.T();
            }
            zF0.l(gridPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            zF0.l(gridLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            zF0.e(composer, gridKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
            zF0.k(composer, PrinterDefaults.defaultTypography);
            zF0.l(gridModifier, composer, ComposeUiNode.Companion.getSetModifier());
            composer.G(1394390246);
            // Each of the two rows takes weight 1 in the full-size column, so they split the
            // height evenly. The three cells in a row also take weight 1 and split the width into
            // thirds.
            for (int row = 0; row < 2; row++) {
                Modifier rowWidth = androidx.compose.foundation.layout.b.e(modifierBase, 1.0F);
                double weightValue = 1.0F;
                int weightSign = weightValue > 0.0 ? 1 : weightValue == 0.0 ? 0 : -1;
                if (weightSign <= 0) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                Modifier rowModifier = Sn.p(1.0F, rowWidth, true);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.g(0.025F * scale), W61.s, composer, 0);
                int rowKey = Long.hashCode(composer.at);
                CompositionLocalMap rowLocals = composer.m();
                Modifier rowMaterialized = p00.au(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                composer.J();
                if (composer.as) {
                    composer.l(rowFactory);
                } else {
                    composer.T();
                }
                zF0.l(rowPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                zF0.l(rowLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                zF0.e(composer, rowKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(rowMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
                composer.G(-1473503922);
                for (int column = 0; column < 3; column++) {
                    if (weightSign <= 0) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    Modifier cellBackground = lb0.h(ClipKt.clip(androidx.compose.foundation.layout.b.c(new LayoutWeightElement(1.0F, true), 1.0F),
                            cardShape), cardColor, rectangle);
                    float cellPadding = WorkbenchThemeValues.k;
                    androidx.compose.runtime.ProvidableCompositionLocal defaultSpec = wt.e;
                    // Cell padding is WorkbenchThemeValues.k scaled by 1.15.
                    Modifier cellModifier = df.ai(cellBackground, cellPadding * 1.15F);
                    androidx.compose.ui.layout.MeasurePolicy cellPolicy = ks.a(he.g(0.012F * scale), startAlignment, composer, 0);
                    int cellKey = Long.hashCode(composer.at);
                    CompositionLocalMap cellLocals = composer.m();
                    Modifier cellMaterialized = p00.au(composer, cellModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 cellFactory = ComposeUiNode.Companion.getConstructor();
                    composer.J();
                    if (composer.as) {
                        composer.l(cellFactory);
                    } else {
                        composer.T();
                    }
                    zF0.l(cellPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    zF0.l(cellLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    zF0.e(composer, cellKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    zF0.k(composer, PrinterDefaults.defaultTypography);
                    zF0.l(cellMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
                    Modifier blockWidth = androidx.compose.foundation.layout.b.e(modifierBase, 1.0F);
                    if (weightSign <= 0) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    // The block takes weight 1 in the cell's column and fills whatever height the
                    // two lines leave. The lines are 64% and 42% wide, with heights gap and 0.014
                    // × scale.
                    BoxPolicies.a(lb0.h(ClipKt.clip(blockWidth.then(new LayoutWeightElement(1.0F, true)), cardShape), Ur.b(0.72F, blockColor),
                            rectangle), composer, 0);
                    Modifier titleLine = androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 0.64F), gap);
                    RoundedCornerShape roundedLine = XE0.a;
                    BoxPolicies.a(lb0.h(ClipKt.clip(titleLine, roundedLine), lineColor, rectangle), composer, 0);
                    BoxPolicies.a(lb0.h(ClipKt.clip(androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 0.42F), 0.014F * scale), roundedLine),
                            faintLineColor, rectangle), composer, 0);
                    composer.r(true);
                }
                composer.r(false);
                composer.r(true);
            }
            composer.r(false);
            composer.r(true);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new LoadingPlaceholderRestart(scale, listMode, changed, 1);
        }
    }


    /**
     * Builds a card of the given height across the full width, in INTERACTIVE mode, that runs
     * onClick. The string passed to wt.b is a fixed prefix plus the text after the last '/', or
     * the whole path when there is no '/'; models/part.gcode gives part.gcode. OpenButtonCardBody
     * variant 1 receives the entry, the thumbnail size and showThumbnail.
     */
    public static final void FileOpenButton(FileEntry entry, float scale, float thumbnailSize, float height,
            boolean showThumbnail, AR onClick, UiComposer composer, int changed) {
        composer.H(613439841);
        int dirty = changed | (composer.i(entry) ? 4 : 2) | (composer.d(scale) ? 32 : 16)
                | (composer.d(thumbnailSize) ? 256 : 128) | (composer.d(height) ? 2048 : 1024)
                | (composer.h(showThumbnail) ? 16384 : 8192) | (composer.i(onClick) ? 131072 : 65536);
        // Six fields, from entry to onClick. 0x12493 with 74898 (0x12492) requires each lower
        // report and bit 0 clear.
        if ((0x12493 & dirty) == 74898 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            RoundedCornerShape cardShape = XE0.a(theme.shapes.medium);
            Modifier fillWidth = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F);
            CardMode mode = CardMode.INTERACTIVE;
            String path = entry.path;
            wt.b(height, fillWidth, mode, onClick, "\u6253\u5f00\u6587\u4ef6 ".concat(StringsKt.substringAfterLast(path, '/', path)),
                    Mo.as(114874975, new OpenButtonCardBody(showThumbnail, thumbnailSize, cardShape, colors, entry, scale, 1), composer),
                    composer, dirty >> 9 & 0xe | 0x301b0 | dirty >> 6 & 0x1c00, 0);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new OpenButtonRestart(entry, scale, thumbnailSize, height, showThumbnail, onClick, changed, 1);
        }
    }


    /**
     * Resolves url and name into one of three PreviewStates. It shows LoadingBar while loading,
     * the image scaled to fit once loaded, and the FileSizeText fallback in placeholderColor on
     * failure.
     */
    public static final void ModelPreview(String url, long placeholderColor, Modifier modifier, String name, UiComposer composer,
            int changed) {
        q00.t(url, "url");
        q00.t(modifier, "modifier");
        composer.H(-1960575122);
        // url reports 4/2, placeholderColor 32/16 and name 2048/1024. modifier adds no bits, so
        // its field comes only from changed.
        int dirty = changed | (composer.g(url) ? 4 : 2) | (composer.f(placeholderColor) ? 32 : 16)
                | (composer.g(name) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.ag()) {
            composer.A();
        } else {
            composer.C();
            if ((changed & 1) != 0 && !composer.ad()) {
                composer.A();
            }
            composer.s();
            PreviewLoading loading = PreviewLoading.INSTANCE;
            composer.G(-2080985911);
            // A new ModelPreviewProducer is made when url's field is 4 or name's field is 2048. At
            // 2048, 2048 ^ 0xc00 = 1024 ≤ 2048 and dirty & 0xc00 = 2048, so the inner test is
            // false and its negation true. At 1024, the xor gives 2048 and dirty & 0xc00 = 1024,
            // so the negation is false and the stored producer is reused.
            boolean keysChanged = (dirty & 0xe) == 4
                    | !((((dirty & 0x1c00) ^ 0xc00) <= 2048 || !composer.g(name)) && (dirty & 0xc00) != 2048);
            Object loaderState = composer.as();
            if (keysChanged || loaderState == Composer.Companion.getEmpty()) {
                loaderState = new ModelPreviewProducer(url, name, null);
                composer.Q(loaderState);
            }
            FR loader = (FR) loaderState;
            composer.r(false);
            int shifted = dirty >> 3;
            // produceState starts at PreviewLoading and takes url and name as keys. dirty << 3 &
            // 0x70 moves url's bits to 4-6, and shifted & 0x380 moves name's from 10-12 to 7-9:
            // the slots of produceState's second and third arguments.
            PreviewState state = (PreviewState) SnapshotStateKt.produceState(loading, url, name, loader, composer,
                    dirty << 3 & 0x70 | 6 | shifted & 0x380).getValue();
            if (q00.n(state, loading)) {
                composer.G(-2080979849);
                LoadingBar(modifier, composer, 6);
                composer.r(false);
            } else if (state instanceof PreviewLoaded) {
                composer.G(-2080977429);
                bb0.ae(((PreviewLoaded) state).image, "\u6a21\u578b\u9884\u89c8", modifier, ContentScale.Companion.getFit(), composer, 25008);
                composer.r(false);
            } else {
                // Loading, PreviewLoaded and PreviewFailed are the three handled outcomes; any
                // other value reaches the throw.
                if (!q00.n(state, PreviewFailed.INSTANCE)) {
                    throw Sn.m(-2080981843, composer, false);
                }
                composer.G(-2080970627);
                // shifted & 0x7e carries placeholderColor (bits 4-6 to 1-3) and modifier (7-9 to
                // 4-6), the first two arguments of FileSizeText.
                FileSizeText(placeholderColor, modifier, composer, shifted & 0x7e);
                composer.r(false);
            }
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new InvokeAction(url, placeholderColor, modifier, name, changed);
        }
    }


    /**
     * Same card and flag layout as FileOpenButton. The string passed to wt.b is a different fixed
     * prefix plus timelapse.name, and the body is OpenButtonCardBody variant 2 with the Timelapse.
     */
    public static final void TimelapseOpenButton(Timelapse timelapse, float scale, float thumbnailSize, float height,
            boolean showThumbnail, AR onClick, UiComposer composer, int changed) {
        composer.H(-477082187);
        int dirty = changed | (composer.i(timelapse) ? 4 : 2) | (composer.d(scale) ? 32 : 16)
                | (composer.d(thumbnailSize) ? 256 : 128) | (composer.d(height) ? 2048 : 1024)
                | (composer.h(showThumbnail) ? 16384 : 8192) | (composer.i(onClick) ? 131072 : 65536);
        if ((0x12493 & dirty) == 74898 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            RoundedCornerShape cardShape = XE0.a(theme.shapes.medium);
            wt.b(height, androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F), CardMode.INTERACTIVE, onClick,
                    "\u6253\u5f00\u5ef6\u65f6\u6444\u5f71 ".concat(timelapse.name),
                    Mo.as(-1226095625, new OpenButtonCardBody(showThumbnail, thumbnailSize, cardShape, colors, timelapse, scale, 2),
                            composer),
                    composer, dirty >> 9 & 0xe | 0x301b0 | dirty >> 6 & 0x1c00, 0);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new OpenButtonRestart(timelapse, scale, thumbnailSize, height, showThumbnail, onClick, changed, 0);
        }
    }


    /**
     * Keyed on imageUrl alone: the producer is rebuilt only when imageUrl's field is 4, and
     * produceState restarts when the URL changes. Loaded images are cropped to fill rather than
     * fit. Failure shows ProgressFill in placeholderColor instead of FileSizeText.
     */
    public static final void TimelapsePreview(String imageUrl, long placeholderColor, Modifier modifier, UiComposer composer,
            int changed) {
        composer.H(-315728733);
        int dirty = changed | (composer.g(imageUrl) ? 4 : 2) | (composer.f(placeholderColor) ? 32 : 16);
        if ((dirty & 0x93) == 146 && composer.ag()) {
            composer.A();
        } else {
            PreviewLoading loading = PreviewLoading.INSTANCE;
            composer.G(1867970695);
            boolean urlChanged = (dirty & 0xe) == 4;
            Object loaderState = composer.as();
            if (urlChanged || loaderState == Composer.Companion.getEmpty()) {
                loaderState = new TimelapsePreviewProducer(imageUrl, null);
                composer.Q(loaderState);
            }
            FR loader = (FR) loaderState;
            composer.r(false);
            PreviewState state = (PreviewState) SnapshotStateKt.produceState(loading, imageUrl, loader, composer, dirty << 3 & 0x70 | 6)
                    .getValue();
            if (q00.n(state, loading)) {
                composer.G(1867976447);
                LoadingBar(modifier, composer, 6);
                composer.r(false);
            } else if (state instanceof PreviewLoaded) {
                composer.G(1867978870);
                bb0.ae(((PreviewLoaded) state).image, "\u5ef6\u65f6\u6444\u5f71\u9884\u89c8", modifier, ContentScale.Companion.getCrop(), composer,
                        25008);
                composer.r(false);
            } else {
                if (!q00.n(state, PreviewFailed.INSTANCE)) {
                    throw Sn.m(1867974456, composer, false);
                }
                composer.G(1867985765);
                // dirty >> 3 & 0x7e moves placeholderColor to bits 1-3 and modifier to 4-6.
                // modifier's field holds only what changed carried, since no bits were added for
                // it here.
                ProgressFill(placeholderColor, modifier, composer, dirty >> 3 & 0x7e);
                composer.r(false);
            }
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new TimelapsePreviewRestart(imageUrl, placeholderColor, modifier, changed);
        }
    }


    /**
     * Returns null for a blank source without reading the cache, and the cached bitmap on a hit.
     * Otherwise it returns the result of one load shared by every concurrent caller with the same
     * key. Sharing is decided by key alone: two callers with different sources but the same key
     * get the same result.
     */
    public static final Object loadThumbnail(String source, String key, YT0 continuation) {
        if (StringsKt.isBlank(source)) {
            return null;
        }
        ImageBitmap cached = (ImageBitmap) thumbnailCache.get(key);
        if (cached != null) {
            return cached;
        }
        // Concurrent requests for the same key share one lazily started load.
        CoroutineStart start = CoroutineStart.LAZY;
        // A LAZY Deferred does no work until start(), so a copy that loses the putIfAbsent race
        // below is cancelled before its ThumbnailLoadTask ever runs.
        ThumbnailLoadTask loader = new ThumbnailLoadTask(source, key, null);
        Deferred deferred = RM.aj(scope, start, loader, 1);
        // putIfAbsent returns the Deferred already stored for key, or null when this call stored
        // its own; null is mapped to deferred so the identity test picks the winner. Example: A
        // and B ask for key K. A stores DA and starts it. B gets DA back, cancels its unstarted
        // DB, and both await DA.
        Deferred existing = (Deferred) WorkbenchComposablesKt.pendingLoads.putIfAbsent(key, deferred);
        if (existing == null) {
            existing = deferred;
        }
        if (existing == deferred) {
            // Only the winning Deferred gets the completion handler, built from the key and that
            // Deferred, and it is attached before start() launches the load.
            deferred.invokeOnCompletion(new WorkbenchFileCallback(20, key, deferred));
            deferred.start();
        } else {
            deferred.cancel((java.util.concurrent.CancellationException) null);
        }
        // Every caller, winner or not, awaits the stored Deferred through its own continuation, so
        // all of them receive the same bitmap or the same failure.
        return existing.await(continuation);
    }
}
