// The rest of class StatefulLambda: the case blocks whose names are not joined yet. Each moves back into StatefulLambda.java
// once what it uses is in the build.
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.State;
import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

/**
 * Single-argument callback whose behaviour is selected by {@code type}; the captured values are
 * interpreted according to that type.
 */
public final class StatefulLambda implements Callback {
    /**
     * Selects which case of invoke runs; the four Object slots mean something different in each
     * case, so a constructor must put each value in the slot that case casts it from.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * The parameter order puts fourth before third, so callers pass the two states in that order.
     */
    public StatefulLambda(int type, Object first, Object second, MutableState fourth, MutableState third) {
        this.type = type;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Type comes last here, and each value lands in the slot of the same name, in order.
     */
    public StatefulLambda(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes type 12, the main-axis size summing; the tag argument is not stored anywhere.
     */
    public StatefulLambda(ArrayList first, Ref.IntRef second, List third, int tag, ScrollableMeasure fourth) {
        this.type = 12;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes type 11, the number-animation frame step; the scope goes into first although it is
     * passed last.
     */
    public StatefulLambda(MutableState fourth, NumberAnimation second, FloatValue third, CoroutineScope first) {
        this.type = 11;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * The caller picks the type; the image provider fills second, the scope first, the state
     * fourth and the extra value third.
     */
    public StatefulLambda(ImageProvider second, CoroutineScope first, MutableState fourth, Object third, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Casts obj and the captured slots to what the chosen case needs and returns Unit or, for the
     * effect cases, a handle or result object; any type not listed, such as 2 or 10, falls into
     * the default case.
     */
    @Override
    public final Object invoke(Object obj) {
        // Any Throwable from a cast or a callee, checked ones included, goes out through rethrow
        // unchanged instead of being wrapped.
        try {
            String arrayName = null;
            Unit unit = Unit.INSTANCE;
            Object fourth = this.fourth;
            Object second = this.second;
            Object third = this.third;
            Object first = this.first;
            switch (this.type) {
                // Case 0 launches a DownloadTask on scope first with the context, settings and
                // state; a null Uri launches nothing and still returns Unit.
                case 0: {
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        Context context = (Context) second;
                        Coroutines.launch((CoroutineScope) first, null, null, new DownloadTask(context, uri, (DownloadSettings) third, (MutableState) fourth, null), 3);
                    }
                    return unit;
                }
                // Case 1 binds the animation scope to the holder's internal state, then normalizes
                // the current animated value. If that changes the value, the normalized value goes
                // to the target and the session state, the callback runs, the animation is
                // disposed and the flag in fourth is set true. If not, only the callback runs.
                case 1: {
                    AnimationScope null2 = (AnimationScope) obj;
                    StateObject rememberUpdatedState = (StateObject) first;
                    XmlTagUtils.bind(null2, rememberUpdatedState.internalState);
                    MutableState state = null2.state;
                    Object normalize = StateObject.normalize(rememberUpdatedState, state.getValue());
                    if (!ProfileInstallerUtils.safeEquals(normalize, state.getValue())) {
                        rememberUpdatedState.internalState.target.setValue(normalize);
                        ((Session) second).state.setValue(normalize);
                        Callback callback = (Callback) third;
                        if (callback != null) {
                            callback.invoke(rememberUpdatedState);
                        }
                        null2.dispose();
                        ((Ref.BooleanRef) fourth).element = true;
                    } else {
                        Callback callback = (Callback) third;
                        if (callback != null) {
                            callback.invoke(rememberUpdatedState);
                        }
                    }
                    return unit;
                }
                // Case 3 is a DisposableEffect body. It registers a ControlListener on the
                // provider's listener list and returns a kind 1 handle built from the same
                // provider, listener, session and target, for the effect's disposal.
                case 3: {
                    ProfileInstallerUtils.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                    ControlListener controlListener = new ControlListener((ControlSession) second, (ControlTarget) third, (MutableState) fourth, 0);
                    LayoutProvider2 layoutProvider2 = (LayoutProvider2) first;
                    layoutProvider2.getListeners().add(controlListener);
                    return new DisposableHandle(layoutProvider2, controlListener, (ControlSession) second, (ControlTarget) third, 1);
                }
                // Case 6 does its work only while coproc is active. It builds a fetcher, reports
                // the request to the tracker, and publishes the fetcher in the holder's current
                // reference, in sessionHolder and in coproc.fetcher. It returns EffectResult(1)
                // whether or not coproc was active.
                case 6: {
                    Coproc coproc = (Coproc) first;
                    if (coproc.isActive()) {
                        ObjectHolder sessionHolder = new ObjectHolder(0);
                        GcOutputStream spanWatcher = coproc.spanWatcher;
                        CipherFactory segmentWatcher = coproc.segmentWatcher;
                        SkipDecoder skipDecoder = new SkipDecoder(spanWatcher, segmentWatcher, sessionHolder, 24);
                        ClasspathDependencyHolderInfo classpathDependencyHolderInfo = (ClasspathDependencyHolderInfo) second;
                        RequestTracker tracker = classpathDependencyHolderInfo.tracker;
                        tracker.onRequestStarted((StyleDefinition) third, (StylesheetData) fourth, skipDecoder, coproc.requestCallback);
                        RemoteResourceFetcher atlas = new RemoteResourceFetcher(classpathDependencyHolderInfo, tracker);
                        classpathDependencyHolderInfo.current.set(atlas);
                        // The SkipDecoder received sessionHolder before the fetcher existed, so it
                        // can reach the fetcher only through the holder once this line has run.
                        sessionHolder.value = atlas;
                        coproc.fetcher = atlas;
                    }
                    return new EffectResult(1);
                }
                // Case 7 adds the element in second to set first, then returns a handle carrying
                // both sets, the element and the state.
                case 7: {
                    Set set = (Set) first;
                    set.add(second);
                    MutableState logExportUiState = (MutableState) fourth;
                    Set otherSet = (Set) third;
                    return new DisposableHandle(set, second, otherSet, logExportUiState);
                }
                // Case 8 runs on each frame. It hands the change since the last recorded value to
                // the scroller, records the new value, and stores the eased fraction of the
                // current time in third. If the scroller's step differs from the change by more
                // than 0.5, the animation stops: a change of 10 with a step of 9 differs by 1, so
                // it stops.
                case 8: {
                    AnimationScope infiniteCarouselIndex = (AnimationScope) obj;
                    float floatValue = ((Number) infiniteCarouselIndex.state.getValue()).floatValue();
                    FloatValue expectedAnimationValue = (FloatValue) first;
                    float delta = floatValue - expectedAnimationValue.value;
                    float scrollStep = ((FlingScroller) second).scrollStep(delta);
                    expectedAnimationValue.value = ((Number) infiniteCarouselIndex.state.getValue()).floatValue();
                    ((FloatValue) third).value = ((Number) infiniteCarouselIndex.spec.easing.transform(infiniteCarouselIndex.time)).floatValue();
                    if (Math.abs(delta - scrollStep) > 0.5f) {
                        infiniteCarouselIndex.dispose();
                    }
                    ((Params) fourth).getClass();
                    return unit;
                }
                // Case 9 handles a picked value. If it equals the column's initial target, the
                // pending state is cleared and nothing launches. Any other value launches
                // ColumnTask with that value.
                case 9: {
                    int intValue2 = (Integer) obj;
                    TemperatureColumn temperatureColumn = (TemperatureColumn) second;
                    if (intValue2 == temperatureColumn.initialTarget) {
                        ((MutableState) fourth).setValue(null);
                    } else {
                        BodyContent bodyContent = (BodyContent) third;
                        Coroutines.launch((CoroutineScope) first, null, null, new ColumnTask(bodyContent, temperatureColumn, intValue2, (MutableState) fourth, null), 3);
                    }
                    return unit;
                }
                // Case 11 steps every number animation for one frame. A State held in fourth
                // overrides the frame time passed in. A first run (lastUpdate is Long.MIN_VALUE),
                // or a scale from currentEpoch that differs from the cached one, resets lastUpdate
                // and marks all items complete so each restarts.
                case 11: {
                    long longValue = ((Number) obj).longValue();
                    NumberAnimation numberAnimatedContent = (NumberAnimation) second;
                    FloatValue cachedCupertinoTextStyle = (FloatValue) third;
                    CoroutineScope iconManager = (CoroutineScope) first;
                    State nsHttpHeaders = (State) (((MutableState) fourth).getValue());
                    long frameTime = nsHttpHeaders != null ? ((Number) nsHttpHeaders.getValue()).longValue() : longValue;
                    if (numberAnimatedContent.lastUpdate == Long.MIN_VALUE || cachedCupertinoTextStyle.value != XmlTagUtils.currentEpoch(iconManager.getCoroutineContext())) {
                        numberAnimatedContent.lastUpdate = longValue;
                        Object[] objArr = numberAnimatedContent.items.elements;
                        int length = numberAnimatedContent.items.size;
                        for (int i = 0; i < length; i++) {
                            ((NumberStateHolder) objArr[i]).isComplete = true;
                        }
                        cachedCupertinoTextStyle.value = XmlTagUtils.currentEpoch(iconManager.getCoroutineContext());
                    }
                    float f = cachedCupertinoTextStyle.value;
                    if (f == 0.0f) {
                        // Animations are disabled: jump straight to the initial values
                        Object[] objArr2 = numberAnimatedContent.items.elements;
                        int length2 = numberAnimatedContent.items.size;
                        for (int i2 = 0; i2 < length2; i2++) {
                            NumberStateHolder numberStateHolder = (NumberStateHolder) objArr2[i2];
                            numberStateHolder.state.setValue(numberStateHolder.animation.initialValue);
                            numberStateHolder.isComplete = true;
                        }
                    } else {
                        // Elapsed frame time is divided by the scale: 1000 since lastUpdate at
                        // scale 2 gives a play time of 500.
                        long playTime = (long) ((frameTime - numberAnimatedContent.lastUpdate) / f);
                        Object[] objArr3 = numberAnimatedContent.items.elements;
                        int length3 = numberAnimatedContent.items.size;
                        boolean z2 = true;
                        for (int i3 = 0; i3 < length3; i3++) {
                            NumberStateHolder numberStateHolder2 = (NumberStateHolder) objArr3[i3];
                            // Only items whose isRunning is false advance, and isRunning then
                            // takes the animation's isFinished result for the new elapsed time.
                            if (!numberStateHolder2.isRunning) {
                                numberStateHolder2.scope.expanded.setValue(Boolean.FALSE);
                                // A completed item restarts at the current play time, so its
                                // elapsed time begins at 0.
                                if (numberStateHolder2.isComplete) {
                                    numberStateHolder2.isComplete = false;
                                    numberStateHolder2.startTime = playTime;
                                }
                                long elapsed = playTime - numberStateHolder2.startTime;
                                numberStateHolder2.state.setValue(numberStateHolder2.animation.valueAt(elapsed));
                                numberStateHolder2.isRunning = numberStateHolder2.animation.isFinished(elapsed);
                            }
                            if (!numberStateHolder2.isRunning) {
                                z2 = false;
                            }
                        }
                        // z2 stays true only if every item ends with isRunning true, so visible is
                        // true while any item is still advancing; an empty list sets it false.
                        numberAnimatedContent.visible.setValue(Boolean.valueOf(!z2));
                    }
                    return unit;
                }
                // Case 12 sums the measured sizes along the main axis: the low 32 bits when
                // vertical, the high 32 bits otherwise. For example, 0x0000006400000032 adds 50
                // vertically or 100 horizontally. Null sizes give a total of 0. The total is
                // appended to first if that list exists.
                case 12: {
                    MeasuredItems measuredItems = (MeasuredItems) obj;
                    PackedArray packedArray = measuredItems.sizes;
                    int size = packedArray != null ? packedArray.size() : 0;
                    int total = 0;
                    for (int index = 0; index < size; index++) {
                        // Each entry packs width in the high and height in the low 32 bits
                        if (((ScrollableMeasure) fourth).direction == Orientation.Vertical) {
                            PackedArray packedArray2 = measuredItems.sizes;
                            total += (int) ((packedArray2 != null ? packedArray2.get(index) : 0L) & 4294967295L);
                        } else {
                            PackedArray packedArray3 = measuredItems.sizes;
                            total += (int) ((packedArray3 != null ? packedArray3.get(index) : 0L) >> 32);
                        }
                    }
                    List list = (ArrayList) first;
                    if (list != null) {
                        list.add(Integer.valueOf(total));
                    }
                    // The counter stops advancing once it equals the size of list third.
                    Ref.IntRef searchBest = (Ref.IntRef) second;
                    if (searchBest.element != ((List) third).size()) {
                        searchBest.element++;
                    }
                    return unit;
                }
                // Case 13 builds an io.sentry.M2 whose fields h, i and j take second, third and
                // fourth, with g set true. It installs that object as the prefetcher's session and
                // returns a kind 13 CleanupTask holding the prefetcher.
                case 13: {
                    SlotPolicy rootNode = (SlotPolicy) third;
                    SubcomposeSlots slots = (SubcomposeSlots) fourth;
                    LookupCache lookupCache = (LookupCache) second;
                    io.sentry.M2 m2 = new io.sentry.M2();
                    m2.h = lookupCache;
                    m2.i = rootNode;
                    m2.j = slots;
                    m2.g = true;
                    LazyPrefetcher lazyPrefetcher = (LazyPrefetcher) first;
                    lazyPrefetcher.session = m2;
                    return new CleanupTask(13, lazyPrefetcher);
                }
                // Case 14 takes the pending transfer out of fourth and clears it before checking
                // the Uri, so a null Uri still drops it. FileTransferTask launches only when both
                // the Uri and the transfer are non-null.
                case 14: {
                    Uri uri2 = (Uri) obj;
                    MutableState mutableState = (MutableState) fourth;
                    PendingFileTransfer fileLabel = (PendingFileTransfer) mutableState.getValue();
                    mutableState.setValue(null);
                    if (uri2 != null && fileLabel != null) {
                        Coroutines.launch((CoroutineScope) first, null, null, new FileTransferTask(fileLabel, uri2, (MutableState) second, (MutableState) third, null), 3);
                    }
                    return unit;
                }
                // Case 15 emits one LazyColumn item per element of list first; the item provider,
                // the key provider and the content all read that same list, and the content also
                // gets three states.
                case 15: {
                    LazyListScope actionDispatcher3 = (LazyListScope) obj;
                    ProfileInstallerUtils.checkNotNullParameter(actionDispatcher3, "$this$LazyColumn");
                    ApiMapper supportName = new ApiMapper(23);
                    List droppedTaskKey = (List) first;
                    actionDispatcher3.items(droppedTaskKey.size(), new ItemProvider(11, supportName, droppedTaskKey), new ItemKeyProvider(droppedTaskKey, 11, false), (Function4) new ComposableContent2(new ContentParams(droppedTaskKey, (MutableState) fourth, (MutableState) second, (MutableState) third), true, 802480018));
                    return unit;
                }
                // Case 16 follows the same take-and-clear pattern as case 14 for the pending log
                // download, launching LogExportTask with the repository in second.
                case 16: {
                    Uri uri3 = (Uri) obj;
                    MutableState mutableState2 = (MutableState) fourth;
                    PendingDiagnosticLogDownload diagnosticLogDownload = (PendingDiagnosticLogDownload) mutableState2.getValue();
                    mutableState2.setValue(null);
                    if (uri3 != null && diagnosticLogDownload != null) {
                        Coroutines.launch((CoroutineScope) first, null, null, new LogExportTask((Repository) second, diagnosticLogDownload, uri3, (MutableState) third, null), 3);
                    }
                    return unit;
                }
                // The default case offers each frame's change to the consumer when that change is
                // not nearly zero. If the part left unconsumed is not nearly zero either, the
                // animation stops at once and the recorded value is left unchanged. Otherwise the
                // recorded value advances by the change, and the animation stops when predicate
                // fourth accepts the new value.
                default: {
                    AnimationScope animationScope = (AnimationScope) obj;
                    float floatValue3 = ((Number) animationScope.state.getValue()).floatValue();
                    FloatValue expectedAnimationValue2 = (FloatValue) first;
                    float f2 = floatValue3 - expectedAnimationValue2.value;
                    if (!FloatUtils.isNearlyZero(f2)) {
                        if (!FloatUtils.isNearlyZero(f2 - ((ProfileInstallTask) second).consume((OverscrollScroller) third, f2))) {
                            animationScope.dispose();
                            return unit;
                        }
                        expectedAnimationValue2.value += f2;
                    }
                    if (((Boolean) ((BooleanPredicate) fourth).test(Float.valueOf(expectedAnimationValue2.value))).booleanValue()) {
                        animationScope.dispose();
                    }
                    return unit;
                }
            }
        } catch (Throwable th) {
            // Declared to return RuntimeException so this line can be a throw statement and the
            // catch block needs no return.
            throw rethrow(th);
        }
    }

    /** Throws the given throwable unchanged, whether checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as is, without a
        // checked-exception declaration on invoke.
        throw (T) thrown;
    }
}
