// The rest of class DispatchFunction6: the case blocks whose names are not joined yet. Each moves back into DispatchFunction6.java
// once what it uses is in the build.
package app.core;

import androidx.compose.ui.layout.Placeable;

import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.savedstate.serialization.SavedStateDecoder;
import kotlinx.serialization.DeserializationStrategy;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.DisposableEffectScope;

import androidx.lifecycle.Lifecycle;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Matrix;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

// Several small function bodies merged into one class; caseId selects the body that runs.
public final class DispatchFunction6 implements Function1 {
    /**
     * Selects which case body runs in invoke, fixed at construction; a value with no matching case
     * falls through to the default body.
     */
    public final int caseId;
    /**
     * Per-case captured value; each case casts it to its own type, so the type must match what the
     * chosen case expects or invoke throws ClassCastException.
     */
    public final Object first;
    /**
     * Second captured value, cast per case like first; cases 17 and 19 tolerate null here, and
     * case 18 treats null as no close cause.
     */
    public final Object second;

    public DispatchFunction6(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument obj is also cast per case, so callers must pass the type that the case for
        // this caseId reads.
        switch (this.caseId) {
            case 0: {
                Map it = (Map) obj;
                // Wraps the incoming map together with the captured serializer and saver into a
                // new source object; nothing is read from the map here.
                return new CachedMapSource((EntrySerializer) this.first, it, (MapSaver) this.second);
            }
            case 3: {
                PlaceScope placeScope = (PlaceScope) obj;
                Function0 stateFunction = (Function0) ((LayoutMeasurePolicy) this.second).state;
                // The layout list is filtered through the state function held by the measure
                // policy; a null result means nothing is placed at all.
                ArrayList filterByState = AgentChecks.filterByState((List) this.first, stateFunction);
                if (filterByState != null) {
                    int count = filterByState.size();
                    for (int i = 0; i < count; i++) {
                        // Each surviving entry pairs a placeable with an optional offset supplier;
                        // a null supplier places the item at packed offset 0L, the origin.
                        ValuePair pair = (ValuePair) filterByState.get(i);
                        Placeable placeable = (Placeable) pair.first;
                        Function0 offsetFunction = (Function0) pair.second;
                        PlaceScope.placeRelativeAtOffset(placeScope, placeable,
                                offsetFunction != null ? ((PackedIntOffset) offsetFunction.invoke()).packedValue : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                LazyListBuilder lazyColumn = (LazyListBuilder) obj;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                // The header item is always emitted first, so the column is never empty even when
                // there are no services.
                LazyListBuilder.itemDefault(lazyColumn, null, StaticContent.servicesHeader, 3);
                MachineSystemInfoSnapshot snapshot = (MachineSystemInfoSnapshot) this.first;
                // An empty service list adds a placeholder item, but the items call below still
                // runs with a count of zero.
                if (snapshot.services.isEmpty()) {
                    LazyListBuilder.itemDefault(lazyColumn, null, StaticContent.servicesEmpty, 3);
                }
                DisplaySwitch displaySwitch = DisplaySwitch.INSTANCE;
                List services = snapshot.services;
                int serviceCount = services.size();
                // Both lambdas and the row content read the same services list by index, so the
                // count passed to items must be that list's size.
                DisplayItemLambda displayItemLambda = new DisplayItemLambda(15, services);
                DisplayItemLambda displayItemLambda2 = new DisplayItemLambda(services, 16, false);
                ItemRowContent rowContent = new ItemRowContent(services, (ThemeColors) this.second, 1);
                lazyColumn.items(serviceCount, displayItemLambda, displayItemLambda2, new ComposableContent(rowContent, true, 802480018));
                return UnitValue.INSTANCE;
            }
            case 5: {
                LazyListBuilder lazyColumn = (LazyListBuilder) obj;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                // Items are emitted in a fixed order: header, optional action card, optional
                // progress card, optional empty notice, then one row per entry.
                LazyListBuilder.itemDefault(lazyColumn, null, StaticContent.updatesHeader, 3);
                UpdateStatus updateStatus = (UpdateStatus) this.first;
                boolean updateAvailable = updateStatus.updateAvailable;
                ThemeColors themeColors = (ThemeColors) this.second;
                // The action card appears only when an update is flagged as available; the
                // progress card below is independent and depends only on progress being non-null.
                if (updateAvailable) {
                    ActionCardContent actionCard = new ActionCardContent(themeColors, 3);
                    LazyListBuilder.itemDefault(lazyColumn, null, new ComposableContent(actionCard, true, 457608488), 3);
                }
                Number progress = updateStatus.progress;
                if (progress != null) {
                    // Progress is passed on as an int, so any fractional part of the Number is
                    // dropped by intValue.
                    int progressValue = progress.intValue();
                    ProgressCardContent progressCard = new ProgressCardContent(progressValue);
                    LazyListBuilder.itemDefault(lazyColumn, null, new ComposableContent(progressCard, true, -1888452199), 3);
                }
                List entries = updateStatus.entries;
                if (entries.isEmpty()) {
                    LazyListBuilder.itemDefault(lazyColumn, null, StaticContent.updatesEmpty, 3);
                }
                EntryDisplaySwitch entryDisplaySwitch = EntryDisplaySwitch.INSTANCE;
                int entryCount = entries.size();
                DisplayItemLambda displayItemLambda3 = new DisplayItemLambda(17, entries);
                DisplayItemLambda displayItemLambda4 = new DisplayItemLambda(entries, 18, false);
                ItemRowContent rowContent = new ItemRowContent(entries, themeColors, 2);
                // Rows reuse the row-content type from the services case with a different selector
                // argument and the same theme colors.
                lazyColumn.items(entryCount, displayItemLambda3, displayItemLambda4, new ComposableContent(rowContent, true, 802480018));
                return UnitValue.INSTANCE;
            }
            case 7: {
                PrinterController printerController = (PrinterController) this.first;
                MutableState uiState = (MutableState) this.second;
                String uid = (String) obj;
                Intrinsics.checkNotNullParameter(uid, "uid");
                // The printer that the UI was showing is captured before taking the lock; the
                // change is applied only if the store still has that printer active.
                String expectedPrinterId = ((ControlUiState) uiState.getValue()).activePrinterId;
                Intrinsics.checkNotNullParameter(expectedPrinterId, "expectedPrinterId");
                PrinterStore store = printerController.store;
                boolean selected = false;
                // Entering the lock bumps a nesting depth; only the outermost entry snapshots the
                // holder value into savedState, so nested calls on the same thread share one
                // snapshot.
                synchronized (store.lock) {
                    boolean outermost = store.nestingDepth == 0;
                    if (outermost) {
                        store.savedState = (PrinterSessionState) store.stateHolder.getValue();
                    }
                    store.nestingDepth++;
                    try {
                        // The selection is rejected with false if the active printer changed, if
                        // the uid has surrounding whitespace, if its length is outside 1 to 128,
                        // or if no current webcam has that uid. For example " cam1" fails because
                        // trimming changes it, and a 129-character uid fails the range check.
                        if (expectedPrinterId.equals(store.currentState().activePrinterId)) {
                            String trimmed = StringOps.trim(uid).toString();
                            if (Intrinsics.areEqual(trimmed, uid)) {
                                int length = trimmed.length();
                                if (1 <= length && length < 129) {
                                    List webcams = store.currentState().webcams;
                                    if (webcams == null || !webcams.isEmpty()) {
                                        boolean known = false;
                                        Iterator iterator = webcams.iterator();
                                        while (iterator.hasNext()) {
                                            if (Intrinsics.areEqual(((PrinterWebcam) iterator.next()).uid, trimmed)) {
                                                known = true;
                                                break;
                                            }
                                        }
                                        if (known) {
                                            // Preferences are rewritten and published only when
                                            // the default webcam actually differs; choosing the
                                            // already-default uid still reports true without
                                            // writing.
                                            if (!Intrinsics.areEqual(store.currentState().controlCardPreferences.defaultWebcamUid, trimmed)) {
                                                store.updateControlCardPreferences(ControlCardPreferences.copy(
                                                        store.currentState().controlCardPreferences, false, null, null, null, null,
                                                        trimmed, null, null, null, 991));
                                                store.publishState();
                                            }
                                            selected = true;
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        // The finally block runs even when validation or the update throws, so the
                        // depth is always decremented and the outermost call always clears
                        // savedState.
                        store.nestingDepth--;
                        if (outermost) {
                            PrinterSessionState printerSessionState = store.savedState;
                            if (printerSessionState == null) {
                                // Reaching the outermost exit without a snapshot throws instead of
                                // storing null into the holder.
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            store.savedState = null;
                            AtomicStateHolder stateHolder = store.stateHolder;
                            Object value;
                            // The holder is set to the snapshot taken on entry by retrying
                            // compareAndSet until no concurrent writer has replaced the value
                            // between the read and the swap.
                            do {
                                value = stateHolder.getValue();
                            } while (!stateHolder.compareAndSet(value, printerSessionState));
                        }
                    }
                }
                return Boolean.valueOf(selected);
            }
            case 8: {
                String uid = (String) obj;
                Intrinsics.checkNotNullParameter(uid, "uid");
                MutableState shellState = (MutableState) this.second;
                // When the transport reports support, the camera session is submitted for any uid
                // without checking the webcam list.
                if (!((AppShellPrinterUiState) shellState.getValue()).transportCapabilities.details.supported) {
                    List webcams = ((AppShellPrinterUiState) shellState.getValue()).webcams;
                    if (webcams != null && webcams.isEmpty()) {
                        return UnitValue.INSTANCE;
                    }
                    Iterator iterator = webcams.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            return UnitValue.INSTANCE;
                        }
                        PrinterWebcam printerWebcam = (PrinterWebcam) iterator.next();
                        // Without transport support, a session starts only for a webcam with this
                        // uid whose origin is APP; an empty list or no match returns without
                        // submitting.
                        if (Intrinsics.areEqual(printerWebcam.uid, uid) && printerWebcam.origin == PrinterType.APP) {
                            break;
                        }
                    }
                }
                CameraSession cameraSession = new CameraSession(uid);
                ((CameraActionSink) this.first).submit(cameraSession);
                return UnitValue.INSTANCE;
            }
            case 10: {
                String axis = (String) obj;
                Intrinsics.checkNotNullParameter(axis, "axis");
                // The probe job is built from the controller and axis name and handed to the
                // captured function, which decides how and where it runs.
                ProbeSuspendJob probeJob = new ProbeSuspendJob((PrinterController) this.second, axis, null, 1);
                ((Function1) this.first).invoke(probeJob);
                return UnitValue.INSTANCE;
            }
            case 13: {
                PlaceScope placeScope = (PlaceScope) obj;
                OffsetModifier offsetModifier = (OffsetModifier) this.first;
                // The offset supplier is evaluated with the placement scope on every placement, so
                // the offset can change between layout passes without remeasuring.
                long offset = ((PackedIntOffset) offsetModifier.offset.invoke(placeScope)).packedValue;
                boolean rtlAware = offsetModifier.rtlAware;
                Placeable measureBox = (Placeable) this.second;
                if (rtlAware) {
                    // The packed long keeps x in the high 32 bits and y in the low 32 bits; for
                    // example 0x0000000A00000014 yields x = 10 and y = 20.
                    PlaceScope.placeRelativeWithLayerDefault(placeScope, measureBox, (int) (offset >> 32), (int) (offset & 4294967295L));
                } else {
                    // The non-relative branch places at the same x and y but does not mirror the
                    // position for right-to-left layouts.
                    PlaceScope.placeWithLayerDefault(placeScope, measureBox, (int) (offset >> 32), (int) (offset & 4294967295L), null, 12);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                PlaceScope placeScope = (PlaceScope) obj;
                PaddingNode paddingNode = (PaddingNode) this.first;
                boolean rtlAware = paddingNode.rtlAware;
                Placeable measureBox = (Placeable) this.second;
                if (rtlAware) {
                    // Start and top padding are rounded from density units to whole pixels with
                    // the placement scope's density before placing the child.
                    PlaceScope.placeRelativeDefault(placeScope, measureBox, placeScope.roundToPx(paddingNode.start), placeScope.roundToPx(paddingNode.top));
                } else {
                    placeScope.place(measureBox, placeScope.roundToPx(paddingNode.start), placeScope.roundToPx(paddingNode.top), 0.0f);
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                // Only webcams from the captured list whose origin is the one tested below are
                // kept; the others are replaced by the configured cameras.
                ArrayList moonrakerWebcams = new ArrayList();
                Iterator iterator = ((List) this.first).iterator();
                while (iterator.hasNext()) {
                    Object webcam = iterator.next();
                    if (((PrinterWebcam) webcam).origin == PrinterType.MOONRAKER) {
                        moonrakerWebcams.add(webcam);
                    }
                }
                // Camera profiles are looked up by the state's active printer id; a printer
                // without an entry gets an empty list, so only the kept webcams remain.
                Iterable profiles = (List) ((PrinterStore) this.second).profilesByPrinter.get(state.activePrinterId);
                if (profiles == null) {
                    profiles = EmptyCollections.LIST;
                }
                ArrayList cameras = new ArrayList(IterableHelpers.collectionSizeOrDefault(profiles, 10));
                for (Object profile : profiles) {
                    cameras.add(((ExternalCameraConfig) profile).toMoonraker());
                }
                // Returns a copy of the state in which only the webcam list is replaced, by the
                // kept webcams followed by the converted profiles; the trailing masks select which
                // copy arguments apply.
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        ListHelpers.plus(moonrakerWebcams, cameras), null, null, null, false, null, null, false, null, null, 0L, false, null,
                        null, false, null, null, null, false, false, null, null, false, null, null, null, null,
                        null, false, null, -536870913, 268435455);
            }
            case 17: {
                ((ResultSink) this.first).accept(obj);
                ResultObserver resultObserver = (ResultObserver) this.second;
                if (resultObserver != null) {
                    resultObserver.onResult(obj);
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                JobStateHolder jobStateHolder = (JobStateHolder) this.first;
                Throwable closeCause = (Throwable) this.second;
                Throwable cause = (Throwable) obj;
                // Under the holder's lock, a cancellation cause is ignored, and any other cause is
                // attached as a suppressed exception to the close cause only when both exist.
                synchronized (jobStateHolder.lock) {
                    if (closeCause != null && cause != null) {
                        if (cause instanceof CancellationException) {
                            cause = null;
                        }
                        if (cause != null) {
                            PrinterHelpers.addSuppressedException(closeCause, cause);
                        }
                    }
                    // The stored failure is the close cause, which may be null, and the state
                    // moves to ShutDown whatever the cause was.
                    jobStateHolder.failure = closeCause;
                    AtomicStateHolder jobState = jobStateHolder.state;
                    ShutdownState shutDown = ShutdownState.ShutDown;
                    jobState.getAndUpdate(null, shutDown);
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                LifecycleTracker tracker = (LifecycleTracker) this.second;
                LifecycleObserverAdapter observer = new LifecycleObserverAdapter(1, tracker);
                RegistryOwner owner = (RegistryOwner) this.first;
                // The observer is registered only if both the owner and its registry are non-null.
                if (owner != null) {
                    Lifecycle registry = owner.getRegistry();
                    if (registry != null) {
                        registry.addObserver(observer);
                    }
                }
                // Without an owner no lifecycle events will arrive, so the tracker is moved
                // directly to the target state of ON_RESUME, which is RESUMED, and synced.
                if (owner == null) {
                    Lifecycle.Event lifecycleEvent = Lifecycle.Event.ON_RESUME;
                    tracker.state = lifecycleEvent.getTargetState();
                    tracker.sync();
                }
                // The returned handler keeps the owner, observer and tracker so that the
                // registration can be undone later.
                return new OverscrollHandler(owner, observer, tracker, 5);
            }
            case 20: {
                ScrollEvent scrollEvent = (ScrollEvent) obj;
                // An inverted event scales the offset by -1, reversing its direction.
                float sign = scrollEvent.inverted ? -1.0f : 1.0f;
                ScrollAxis orientation = ((ScrollConfig) this.second).orientation;
                ScrollAxis horizontal = ScrollAxis.Horizontal;
                long position = scrollEvent.position;
                // A copy of the position chosen by orientation is scaled by the sign, so
                // horizontal and vertical configurations pass a different copy of the same event
                // position.
                long scaled = PackedOffset.times(sign, orientation == horizontal
                        ? PackedOffset.copy(position, 0.0f, 1)
                        : PackedOffset.copy(position, 0.0f, 2));
                ((OverscrollScroller) this.first).consumeScroll(1, scaled);
                return UnitValue.INSTANCE;
            }
            case 21: {
                StyledText text = (StyledText) obj;
                CoroutineStart startMode = CoroutineStart.UNDISPATCHED;
                ClipboardCopyJob copyJob = new ClipboardCopyJob((ClipboardHelper) this.second, text, null);
                // UNDISPATCHED starts the copy job immediately in the calling thread until its
                // first suspension, and only then uses the scope's dispatcher.
                Coroutines.launchDefault((CoroutineScope) this.first, null, startMode, copyJob, 1);
                return UnitValue.INSTANCE;
            }
            case 24: {
                SignalPair menuBuilder = (SignalPair) obj;
                // dispatch is called before any item is added and again after both optional items.
                menuBuilder.dispatch();
                MenuItemKind autofillKind = MenuItemKind.Autofill;
                TextSelectionHandler textSelectionHandler = (TextSelectionHandler) this.first;
                boolean hasSelection = textSelectionHandler.hasSelection();
                SelectionAction copyAction = new SelectionAction(textSelectionHandler, 5);
                Context localContext = (Context) this.second;
                Resources resources = localContext.getResources();
                // The copy click wraps the copy action in another instance of this class with
                // caseId 23 and no second value.
                DispatchFunction6 copyClick = new DispatchFunction6(23, copyAction, null);
                MenuItemList menuItems = menuBuilder.first;
                // Copy is offered only while something is selected.
                if (hasSelection) {
                    menuItems.add(new TextContextMenuItem(LazyUtils.copyGroup, resources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, copyClick));
                }
                MenuItemKind autofillKind2 = MenuItemKind.Autofill;
                LayoutCoords coordinates = textSelectionHandler.getLayoutCoordinates();
                DragState dragState = textSelectionHandler.dragState;
                ArrayList findSelectionRanges = dragState.findSelectionRanges(coordinates);
                // True when every non-empty selectable text is already fully selected.
                boolean allSelected = false;
                checkAll:
                {
                    // No selection ranges counts as all selected. Entries with empty text are
                    // skipped, and any other entry with no selection or a partial one leaves the
                    // flag false; for text of length 5, a selection from 0 to 5 counts as full,
                    // while one from 1 to 5 spans 4 and does not.
                    if (!findSelectionRanges.isEmpty()) {
                        int rangeCount = findSelectionRanges.size();
                        for (int i = 0; i < rangeCount; i++) {
                            SelectionEntry selectionEntry = (SelectionEntry) findSelectionRanges.get(i);
                            StyledText entryText = selectionEntry.getText();
                            if (entryText.text.length() != 0) {
                                TextSelection selection = (TextSelection) dragState.getSelectionMap().get(selectionEntry.key);
                                if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != entryText.text.length()) {
                                    break checkAll;
                                }
                            }
                        }
                    }
                    allSelected = true;
                }
                SelectionAction selectAllCloseCheck = new SelectionAction(textSelectionHandler, 6);
                SelectionAction selectAllAction = new SelectionAction(textSelectionHandler, 7);
                Resources resources2 = localContext.getResources();
                // Select All carries two actions, the select-all itself as first and a second
                // selection action as second, both wrapped in caseId 23.
                DispatchFunction6 selectAllClick = new DispatchFunction6(23, selectAllAction, selectAllCloseCheck);
                // Select All is hidden when everything is already selected.
                if (!allSelected) {
                    menuItems.add(new TextContextMenuItem(LazyUtils.selectAllGroup, resources2.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, selectAllClick));
                }
                menuBuilder.dispatch();
                return UnitValue.INSTANCE;
            }
            default: {
                // Any caseId without its own case lands here: it clips the layer to the outline of
                // a link range.
                LayerScope layerScope = (LayerScope) obj;
                LinkHighlighter highlighter = (LinkHighlighter) this.first;
                StyledText linkText = highlighter.text;
                SnapshotValue layoutState = highlighter.layoutState;
                LayoutResult layoutResult = (LayoutResult) layoutState.getValue();
                StyledText layoutText;
                LayoutInput layoutInput;
                // The layout's input text is compared with the highlighter's text, so a stale
                // layout built for different text produces no clip.
                if (layoutResult != null && (layoutInput = layoutResult.input) != null) {
                    layoutText = layoutInput.text;
                } else {
                    layoutText = null;
                }
                LayoutResult currentLayout;
                PathHolder pathHolder;
                LinkRange range;
                // All three conditions must hold, same text, a current layout and a range found in
                // it, before a path is built; otherwise pathHolder stays null and the layer is
                // left unchanged.
                if (Intrinsics.areEqual(linkText, layoutText) && (currentLayout = (LayoutResult) layoutState.getValue()) != null
                        && (range = LinkHighlighter.findRange((LinkRange) this.second, currentLayout)) != null) {
                    int start = range.start;
                    int end = range.end;
                    pathHolder = currentLayout.getPathForRange(start, end);
                    BoxBounds startBounds = currentLayout.getBoundingBox(start);
                    // The last character index is end minus one because end is exclusive, and its
                    // box gives the right edge of the range.
                    int lastIndex = end - 1;
                    BoxBounds endBounds = currentLayout.getBoundingBox(lastIndex);
                    ParagraphLayout paragraphs = currentLayout.paragraphs;
                    // Negated top-left of the range, so the path is moved to its own origin.
                    long translation = (((long) Float.floatToRawIntBits(paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(lastIndex)
                            ? Math.min(endBounds.left, startBounds.left) : 0.0f) << 32)
                            | (Float.floatToRawIntBits(startBounds.top) & 4294967295L)) ^ 0x8000000080000000L;
                    // The holder's matrix is created once and reset on later use, so each call
                    // applies a fresh translation rather than adding to the previous one.
                    Matrix matrix = pathHolder.matrix;
                    if (matrix == null) {
                        pathHolder.matrix = new Matrix();
                    } else {
                        matrix.reset();
                    }
                    // For example, a range on one line with left edges 12 and 30 and top 40 is
                    // translated by (-12, -40); a range spanning lines uses x = 0, so it moves
                    // only up by 40.
                    pathHolder.matrix.setTranslate(Float.intBitsToFloat((int) (translation >> 32)),
                            Float.intBitsToFloat((int) (translation & 4294967295L)));
                    pathHolder.path.transform(pathHolder.matrix);
                } else {
                    pathHolder = null;
                }
                OutlineShape outline = null;
                // The outline exists only when a path was built, and the clip is turned on only
                // together with setting that shape.
                if (pathHolder != null) {
                    outline = new OutlineShape(pathHolder);
                }
                if (outline != null) {
                    layerScope.setShape(outline);
                    layerScope.setClip(true);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
