// The rest of class LambdaDispatcher: the case blocks whose names are not joined yet. Each moves back into LambdaDispatcher.java
// once what it uses is in the build.
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.ImageBitmap;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.Canvas;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

import androidx.compose.ui.unit.LayoutDirection;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.graphics.drawscope.DrawContext;

// Runs one of several small callbacks, chosen by kind, against the captured value.
public final class LambdaDispatcher implements Callback {
    /**
     * Selects which case of invoke runs. Kinds 2, 3, 5, 6, 8 to 16, 19 to 24, 26 and 28 have their
     * own cases; every other value, including 0, 1, 4, 7, falls to the default grid-scroll case.
     */
    public final int kind;
    /**
     * Each case casts this to its own type, so a kind paired with a value of another type fails
     * with ClassCastException when invoke runs, not when the object is built.
     */
    public final Object captured;
    
    /**
     * Takes the kind and its captured value as given; nothing is checked until invoke casts
     * captured for that kind.
     */
    public LambdaDispatcher(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }
    
    /**
     * Builds a kind 9 dispatcher over valueState, so invoke writes each incoming ValueSnapshot
     * into valueState.state.
     */
    public LambdaDispatcher(ValueState valueState, ActionSwitch actionSwitch) {
        this(9, valueState);
    }
    
    /**
     * The argument's type depends on kind: a Float delta for the scroll cases, an Integer index, a
     * semantics scope, a LazyListScope, a draw scope and so on. Side-effect cases return Unit; the
     * others return a predicate Boolean, a built object or the consumed scroll amount.
     */
    @Override
    public final Object invoke(final Object o) {
        // Shared result of the side-effect cases; the scroll cases also write this Unit into
        // remeasureTrigger to signal a new layout.
        Unit invoke = Unit.INSTANCE;
        final int kind = this.kind;
        final Object captured = this.captured;
        switch (kind) {
            case 28: {
                // The argument must be an Integer; it goes to resolve together with the function's
                // own source.
                final int intValue = ((Integer) o).intValue();
                final Function function = (Function) captured;
                return (Object) function.resolve(intValue, function.source);
            }
            case 26: {
                // The argument is ignored; each call returns a fresh CleanupTask of kind 14 over
                // the captured ScrollSlot.
                return new CleanupTask(14, (ScrollSlot) captured);
            }
            case 24: {
                // Consumes a scroll delta and returns the part that was used.
                float n = -(float) o;
                final DragState obj = (DragState) captured;
                // Scrolling toward an end the list can't move past is refused outright: n becomes
                // 0 and the method returns 0 without touching pendingScroll.
                if ((n < 0.0f && !obj.canScrollForward()) || (n > 0.0f && !obj.canScrollBackward())) {
                    n = 0.0f;
                } else {
                    // pendingScroll is expected to be within half a pixel when a drag step starts;
                    // a larger leftover is reported through DiagnosticLog.fail before the new
                    // delta is added.
                    if (!(Math.abs(obj.pendingScroll) <= 0.5f)) {
                        DiagnosticLog.fail("entered drag with non-zero pending scroll");
                    }
                    obj.pendingScroll += n;
                    // Sub-pixel amounts just accumulate. Only once more than 0.5 is pending is it
                    // rounded to whole pixels and applied, so 0.3 followed by 0.3 applies nothing
                    // on the first call and a one-pixel step on the second.
                    if (Math.abs(obj.pendingScroll) > 0.5f) {
                        final float pending = obj.pendingScroll;
                        final int delta = FlowBuilder.roundToInt(pending);
                        // Tries to shift the current measure result by delta without a new layout
                        // pass. A null result means it can't absorb the delta, and control goes to
                        // the remeasure branch.
                        final ScrollableMeasure f = ((ScrollableMeasure) obj.measureResultState.getValue()).withScrollDelta(delta, obj.isLookingAhead ^ true);
                        ScrollableMeasure c = null;
                        if (f != null) {
                            // When an approach result exists, it must accept the same delta too.
                            // If it returns null, c stays null and a full remeasure runs even
                            // though f itself was usable.
                            final ScrollableMeasure c2 = obj.approachMeasureResult;
                            if (c2 != null) {
                                final ScrollableMeasure f2 = c2.withScrollDelta(delta, true);
                                if (f2 != null) {
                                    obj.approachMeasureResult = f2;
                                    c = f;
                                }
                            }
                            else {
                                c = f;
                            }
                        }
                        if (c != null) {
                            // The shifted result is applied directly. The amount passed to
                            // prefetch is pending minus what is still in pendingScroll afterwards,
                            // i.e. whatever this apply removed from it.
                            obj.applyMeasureResult(c, obj.isLookingAhead, true);
                            obj.remeasureTrigger.setValue(invoke);
                            obj.notifyPrefetchOnScroll(pending - obj.pendingScroll, c);
                        }
                        else {
                            // Without a usable shifted result, a remeasure is forced if a
                            // remeasurement handle is set. Prefetch is still told how much
                            // pendingScroll changed, using the current layout info.
                            final ScrollHandle j = obj.remeasurement;
                            if (j != null) {
                                j.forceRemeasure();
                            }
                            obj.notifyPrefetchOnScroll(pending - obj.pendingScroll, obj.getLayoutInfo());
                        }
                    }
                    // More than half a pixel still pending means that part was not consumed. It is
                    // taken out of n and pendingScroll is cleared. Example: n = -3.4 with all -3.4
                    // still pending leaves n = 0, so 0 is returned.
                    if (!(Math.abs(obj.pendingScroll) <= 0.5f)) {
                        n -= obj.pendingScroll;
                        obj.pendingScroll = 0.0f;
                    }
                }
                return (Object) -n;
            }
            case 23: {
                // The argument is an Integer position handed straight to the captured ItemIndexer.
                return ((ItemIndexer) captured).getItem((int) o);
            }
            case 22: {
                final AgentEndpoint agentEndpoint = (AgentEndpoint) o;
                ProfileInstallerUtils.checkNotNullParameter(agentEndpoint, "it");
                boolean b2;
                // True only for an endpoint that has status 3, is enabled, and whose id equals the
                // captured config's selectedId. Any other endpoint gives false without comparing
                // ids.
                if (agentEndpoint.status == 3 && agentEndpoint.enabled) {
                    b2 = ProfileInstallerUtils.safeEquals(agentEndpoint.id, ((AgentConfig) captured).selectedId);
                }
                else {
                    b2 = false;
                }
                return (Object)b2;
            }
            case 21: {
                final ScopeState scopeState = (ScopeState) captured;
                ProfileInstallerUtils.checkNotNullParameter(ScaleScope.of(o), "$this$semantics");
                String s;
                // While an emergency stop is being sent, a fixed text replaces the status.
                // Otherwise statusText is used, and a null status becomes the empty string so the
                // description is never null.
                if (scopeState.sendingEmergencyStop) {
                    s = "\u6b63\u5728\u53d1\u9001\u6025\u505c";
                }
                else {
                    s = scopeState.statusText;
                    if (s == null) {
                        s = "";
                    }
                }
                SemanticsProps.setContentDescription(ScaleScope.of(o), s);
                return invoke;
            }
            case 20: {
                final StyleParams params = (StyleParams) o;
                // Resolves a copy of the params with the first field set to null and weight,
                // slant, synthesis and cacheKey kept. Only the resolved style is returned.
                return ((StyleResolver) captured).resolve(new StyleParams(null, params.weight, params.slant, params.synthesis, params.cacheKey)).style;
            }
            case 19: {
                final NodeStack nodeStack = (NodeStack) captured;
                final Object[] array = nodeStack.items;
                final int size = nodeStack.size;
                // Releases only the first size slots of items. Any array slots past size are left
                // untouched, and an empty stack releases nothing.
                for (int i = 0; i < size; ++i) {
                    ((Disposable)array[i]).release();
                }
                return invoke;
            }
            case 16: {
                ScreenDescriptor screenDescriptor = null;
                final ScreenDispatcher screenDispatcher = (ScreenDispatcher) captured;
                // Descriptors are keyed by the argument's runtime class, so each screen class
                // needs its own registered descriptor.
                final Object value = screenDispatcher.descriptors.get(ClassKeys.of(o.getClass()));
                if (value instanceof ScreenDescriptor) {
                    screenDescriptor = (ScreenDescriptor)value;
                }
                screenDispatcher.entries.get(o);
                // A missing entry, or one that is not a ScreenDescriptor, throws
                // IllegalStateException naming the screen.
                if (screenDescriptor == null) {
                    throw new IllegalStateException("Unknown screen " + o);
                }
                // The snapshot carries the screen itself, the key built by keyFactory, the
                // argument map built by argumentsFactory, and the descriptor's content.
                return new ScreenSnapshot(o, screenDescriptor.keyFactory.invoke(o), (Map) screenDescriptor.argumentsFactory.invoke(o), screenDescriptor.content);
            }
            case 15: {
                ProfileInstallerUtils.checkNotNullParameter((DisposableScope)o, "$this$DisposableEffect");
                // The dialog is shown as the effect starts; the returned CleanupTask of kind 9
                // over the same window is the object DisposableEffect keeps for when the effect
                // leaves.
                final Dialog window = (ManagedDialog) captured;
                window.show();
                return new CleanupTask(9, window);
            }
            case 14: {
                final LazyListScope lazyListScope = (LazyListScope)o;
                ProfileInstallerUtils.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // Items are added in display order: a header, eight info sections numbered 0 to 7,
                // then the network list and the CAN list, each under its own header.
                lazyListScope.item(null, null, (Function3) ComposableSingletons2.systemInfoHeader);
                final MachineSystemInfoSnapshot machineSystemInfoSnapshot = (MachineSystemInfoSnapshot)captured;
                lazyListScope.item(null, null, (Function3) new ComposableContent2(new SystemInfoSection(machineSystemInfoSnapshot, 0), true, -1828424703));
                lazyListScope.item(null, null, (Function3) new ComposableContent2(new SystemInfoSection(machineSystemInfoSnapshot, 1), true, 310415170));
                lazyListScope.item(null, null, (Function3) new ComposableContent2(new SystemInfoSection(machineSystemInfoSnapshot, 2), true, -1845712253));
                lazyListScope.item(null, null, (Function3) new ComposableContent2(new SystemInfoSection(machineSystemInfoSnapshot, 3), true, 293127620));
                lazyListScope.item(null, null, (Function3) new ComposableContent2(new SystemInfoSection(machineSystemInfoSnapshot, 4), true, -1862999803));
                lazyListScope.item(null, null, (Function3) new ComposableContent2(new SystemInfoSection(machineSystemInfoSnapshot, 5), true, 275840070));
                lazyListScope.item(null, null, (Function3) new ComposableContent2(new SystemInfoSection(machineSystemInfoSnapshot, 6), true, -1880287353));
                lazyListScope.item(null, null, (Function3) new ComposableContent2(new SystemInfoSection(machineSystemInfoSnapshot, 7), true, 258552520));
                lazyListScope.item(null, null, (Function3) ComposableSingletons2.systemNetworksHeader);
                // An empty network list gets a placeholder item. register still runs with a count
                // of 0, so it adds no rows.
                if (machineSystemInfoSnapshot.networks.isEmpty()) {
                    lazyListScope.item(null, null, (Function3) ComposableSingletons2.systemNetworksEmpty);
                }
                final PrinterKeyLookup networkKeys = PrinterKeyLookup.INSTANCE;
                final List networks = machineSystemInfoSnapshot.networks;
                // One row per network. register gets the count, two ItemContent lambdas over the
                // same list (kinds 3 and 4) and the row content built by ItemRow kind 2.
                lazyListScope.register(networks.size(), new ItemContent(3, networks), new ItemContent(networks, 4, false), new ComposableContent2(new ItemRow(2, networks), true, 802480018));
                lazyListScope.item(null, null, (Function3) ComposableSingletons2.canHeader);
                final List c3 = machineSystemInfoSnapshot.canInterfaces;
                if (c3.isEmpty()) {
                    lazyListScope.item(null, null, (Function3) ComposableSingletons2.canEmpty);
                }
                final FilamentKeyLookup canKeys = FilamentKeyLookup.INSTANCE;
                // The CAN interfaces follow the network pattern with ItemContent kinds 5 and 6 and
                // ItemRow kind 3; an empty list again shows only its placeholder.
                lazyListScope.register(c3.size(), new ItemContent(5, c3), new ItemContent(c3, 6, false), new ComposableContent2(new ItemRow(3, c3), true, 802480018));
                return invoke;
            }
            case 13: {
                final LazyListScope lazyListScope2 = (LazyListScope)o;
                ProfileInstallerUtils.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
                lazyListScope2.item(null, null, (Function3) ComposableSingletons2.statsHeader);
                final MachineStatsSnapshot machineStatsSnapshot = (MachineStatsSnapshot)captured;
                // Six stats sections, 0 to 5, always follow the header in order. The per-CPU,
                // network and sample blocks come after them.
                lazyListScope2.item(null, null, (Function3) new ComposableContent2(new StatsSection(machineStatsSnapshot, 0), true, -263778655));
                lazyListScope2.item(null, null, (Function3) new ComposableContent2(new StatsSection(machineStatsSnapshot, 1), true, -1495071198));
                lazyListScope2.item(null, null, (Function3) new ComposableContent2(new StatsSection(machineStatsSnapshot, 2), true, 1568603555));
                lazyListScope2.item(null, null, (Function3) new ComposableContent2(new StatsSection(machineStatsSnapshot, 3), true, 337311012));
                lazyListScope2.item(null, null, (Function3) new ComposableContent2(new StatsSection(machineStatsSnapshot, 4), true, -893981531));
                lazyListScope2.item(null, null, (Function3) new ComposableContent2(new StatsSection(machineStatsSnapshot, 5), true, -2125274074));
                // The per-CPU block appears only when there is at least one entry. Its entries are
                // sorted by key through toSortedMap, so rows follow key order and not the map's
                // own order.
                if (!machineStatsSnapshot.perCpuPercent.isEmpty()) {
                    lazyListScope2.item(null, null, (Function3) ComposableSingletons2.perCpuHeader);
                    final Set entries = MapUtils.toSortedMap(machineStatsSnapshot.perCpuPercent).entrySet();
                    ProfileInstallerUtils.checkNotNullExpressionValue(entries, "<get-entries>(...)");
                    final List perCpuEntries = ListUtils.toList((Iterable)entries);
                    final VelocityRequest keySelector = new VelocityRequest(5);
                    final int size = perCpuEntries.size();
                    // Per-CPU rows get their keys from an ItemKeyProvider of kind 2 that applies a
                    // VelocityRequest of kind 5 to the entry list.
                    lazyListScope2.register(size, new ItemKeyProvider(2, keySelector, perCpuEntries), new ItemContent(perCpuEntries, 0, false), new ComposableContent2(new ItemRow(0, perCpuEntries), true, 802480018));
                }
                lazyListScope2.item(null, null, (Function3) ComposableSingletons2.statsNetworksHeader);
                final List networks2 = machineStatsSnapshot.networks;
                // Networks show their placeholder when empty, as in kind 14, but here rows use
                // ItemContent kinds 1 and 2 and ItemRow kind 1.
                if (networks2.isEmpty()) {
                    lazyListScope2.item(null, null, (Function3) ComposableSingletons2.statsNetworksEmpty);
                }
                final ItemKeyLookup networkKeys = ItemKeyLookup.INSTANCE;
                lazyListScope2.register(networks2.size(), new ItemContent(1, networks2), new ItemContent(networks2, 2, false), new ComposableContent2(new ItemRow(1, networks2), true, 802480018));
                lazyListScope2.item(null, null, (Function3) ComposableSingletons2.samplesHeader);
                final List samples = machineStatsSnapshot.samples;
                if (samples.isEmpty()) {
                    lazyListScope2.item(null, null, (Function3) ComposableSingletons2.samplesEmpty);
                }
                final ItemGroup itemGroup = new ItemGroup(samples);
                final TimeSecondsProperty sampleKeys = TimeSecondsProperty.INSTANCE;
                // Samples are counted through ItemGroup. Both lookups are IndexedLookup views of
                // that group (kinds 0 and 1), and each row comes from ItemContentFactory kind 1.
                lazyListScope2.register(itemGroup.count(), new IndexedLookup(itemGroup, 0), new IndexedLookup(itemGroup, 1), new ComposableContent2(new ItemContentFactory(1, itemGroup), true, 802480018));
                return invoke;
            }
            case 12: {
                ProfileInstallerUtils.checkNotNullParameter(ScaleScope.of(o), "$this$semantics");
                // Sets the node's state description to the captured state's description text,
                // whatever it holds.
                SemanticsProps.setStateDescription(ScaleScope.of(o), ((DescribedState)captured).description);
                return invoke;
            }
            case 11: {
                final ControlTarget controlTarget = (ControlTarget)o;
                ProfileInstallerUtils.checkNotNullParameter(controlTarget, "target");
                // Looks up the live state for the target's scope and key through the captured
                // holder's Connection delegate.
                final CameraState cameraState = ((Connection) ((StateHolder7) captured).delegate).find(controlTarget.scope, controlTarget.key);
                Object o2;
                if (cameraState != null) {
                    o2 = cameraState.value;
                }
                else {
                    o2 = null;
                }
                // True when the found state's value equals target.value. A missing state compares
                // as null.
                return (Object)ProfileInstallerUtils.safeEquals(o2, controlTarget.value);
            }
            case 10: {
                // Builds the border drawing for the outline of the shape.
                final DrawScope drawScope = (DrawScope)o;
                final BorderParams borderParams = (BorderParams) captured;
                final float strokeWidth = borderParams.strokeWidth;
                DrawResult result;
                // Draws only when the stroke in pixels is not negative and the smaller side of the
                // size is positive. Anything else, such as a zero-height box, gets a NoopCallback.
                if (drawScope.getDensity() * strokeWidth >= 0.0f && PackedSize.minDimension(drawScope.cacheParams.getSize()) > 0.0f) {
                    float strokePx;
                    // A zero-width stroke is drawn as exactly one pixel. Otherwise Dp is scaled by
                    // density and rounded up, e.g. 1 dp at density 2.625 gives ceil(2.625) = 3 px.
                    if (DpMath.areEqual(borderParams.strokeWidth, 0.0f)) {
                        strokePx = 1.0f;
                    }
                    else {
                        strokePx = (float)Math.ceil(drawScope.getDensity() * borderParams.strokeWidth);
                    }
                    final float minDimension = PackedSize.minDimension(drawScope.cacheParams.getSize());
                    final float two = 2;
                    // Stroke is capped at half the smaller side, rounded up. For a 100 x 7 box the
                    // cap is ceil(3.5) = 4, so a 3 px stroke stays 3 and a 6 px stroke becomes 4.
                    final float min = Math.min(strokePx, (float)Math.ceil(minDimension / two));
                    // Insetting by half the stroke keeps a centred stroke line fully inside the
                    // bounds.
                    final float halfStroke = min / two;
                    // Two floats packed into one long: x's raw bits in the high 32 bits and y's in
                    // the low 32. The reads of getSize below unpack the same layout.
                    final long topLeft = (long)Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xFFFFFFFFL;
                    // Inset size is the full size minus one whole stroke, half taken from each
                    // side. Example: 100 x 40 with a 3 px stroke gives 97 x 37.
                    final float insetWidth = Float.intBitsToFloat((int)(drawScope.cacheParams.getSize() >> 32)) - min;
                    final float insetHeight = Float.intBitsToFloat((int)(drawScope.cacheParams.getSize() & 0xFFFFFFFFL)) - min;
                    final long insetSize = (long)Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xFFFFFFFFL;
                    final float doubleStroke = min * two;
                    boolean fillArea;
                    // When twice the stroke exceeds the smaller side, the two edges would overlap,
                    // so the shape is filled. In the 100 x 7 example a 4 px stroke gives 8 > 7, so
                    // fillArea is true.
                    if (doubleStroke > PackedSize.minDimension(drawScope.cacheParams.getSize())) {
                        fillArea = true;
                    }
                    else {
                        fillArea = false;
                    }
                    final Outline outline = borderParams.shapeFactory.createOutline(drawScope.cacheParams.getSize(), drawScope.cacheParams.getLayoutDirection(), drawScope);
                    if (outline instanceof androidx.compose.ui.graphics.Outline.Generic) {
                        final SolidColor brush = borderParams.brush;
                        final androidx.compose.ui.graphics.Outline.Generic stateDelegate = (androidx.compose.ui.graphics.Outline.Generic)outline;
                        // A generic outline that must be filled is drawn directly by an
                        // OutlineDraw of kind 9. The stroked case below renders through a cached
                        // bitmap.
                        if (fillArea) {
                            result = drawScope.onDraw(new OutlineDraw(9, stateDelegate, brush));
                        }
                        else {
                            ColorFilterHolder colorFilterHolder;
                            int config;
                            // A brush gives config 1 and a colour filter holding the brush's solid
                            // colour at full alpha. No brush gives config 0 and no filter.
                            if (brush != null) {
                                final long tint = ColorValue.copyWithAlpha(1.0f, ColorValue.solidValue(brush));
                                colorFilterHolder = new ColorFilterHolder(5, tint);
                                config = 1;
                            }
                            else {
                                config = 0;
                                colorFilterHolder = null;
                            }
                            final androidx.compose.ui.graphics.Path outlinePath = stateDelegate.getPath();
                            final Rect3 e = outlinePath.getBounds();
                            // The cache and its path are created on first use and kept in
                            // borderParams, so later draws reuse them. The path is reset each time
                            // before it is rebuilt.
                            if (borderParams.cache == null) {
                                borderParams.cache = new DrawCache();
                            }
                            final DrawCache cache = borderParams.cache;
                            ProfileInstallerUtils.checkNotNull(cache);
                            PathHolder pathHolder = cache.borderPath;
                            if (pathHolder == null) {
                                pathHolder = PathFactory.create();
                                cache.borderPath = pathHolder;
                            }
                            pathHolder.reset();
                            final float left = e.left;
                            final boolean leftIsNaN = Float.isNaN(left);
                            final float bottom = e.bottom;
                            final float right = e.right;
                            final float top = e.top;
                            // Every edge of the outline bounds must be a number; any NaN edge is
                            // reported through PathFactory.fail before the rectangle is built.
                            if (leftIsNaN || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                PathFactory.fail("Invalid rectangle, make sure no value is NaN");
                            }
                            if (pathHolder.rectF == null) {
                                pathHolder.rectF = new RectF();
                            }
                            final RectF b5 = pathHolder.rectF;
                            ProfileInstallerUtils.checkNotNull(b5);
                            b5.set(left, top, right, bottom);
                            final RectF b6 = pathHolder.rectF;
                            ProfileInstallerUtils.checkNotNull(b6);
                            // The path becomes the bounds rectangle, then op mode 0 combines it
                            // with the outline path. The result is drawn later as the second
                            // layer.
                            pathHolder.path.addRect(b6, Path.Direction.CCW);
                            pathHolder.op(pathHolder, outlinePath, 0);
                            final Ref.ObjectRef searchResult = new Ref.ObjectRef();
                            // The bitmap covers the outline bounds rounded up to whole pixels,
                            // packed the same way as the other sizes. A 10.2 x 4.5 bounds gives 11
                            // x 5.
                            final int bitmapWidth = (int)(float)Math.ceil(e.right - e.left);
                            final long bitmapSize = (long)bitmapWidth << 32 | (int)(float)Math.ceil(e.bottom - e.top) & 0xFFFFFFFFL;
                            final DrawCache cache2 = borderParams.cache;
                            ProfileInstallerUtils.checkNotNull(cache2);
                            ImageBitmap bitmapResult = cache2.imageBitmap;
                            CanvasState canvasState = cache2.canvas;
                            ImageConfig currentConfig;
                            if (bitmapResult != null) {
                                currentConfig = new ImageConfig(bitmapResult.getConfig());
                            }
                            else {
                                currentConfig = null;
                            }
                            boolean configMatches;
                            // configMatches is false when there is no cached bitmap. It is true
                            // when the cached config value is 0, or when it equals the wanted
                            // config.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageConfig existingConfig;
                                if (bitmapResult != null) {
                                    existingConfig = new ImageConfig(bitmapResult.getConfig());
                                }
                                else {
                                    existingConfig = null;
                                }
                                if (existingConfig == null || config != existingConfig.value) {
                                    configMatches = false;
                                }
                                else {
                                    configMatches = true;
                                }
                            }
                            else {
                                configMatches = true;
                            }
                            // Reuses the cached bitmap when it is large enough and has a fitting config.
                            reuse: {
                                // The cached bitmap and canvas are reused only when both exist,
                                // the draw size fits within the bitmap's width and height, and the
                                // config matches. Otherwise a new bitmap of bitmapSize and a
                                // canvas for it replace them in the cache.
                                if (bitmapResult != null && canvasState != null) {
                                    final float drawWidth = Float.intBitsToFloat((int)(drawScope.cacheParams.getSize() >> 32));
                                    final Bitmap bitmap = bitmapResult.bitmap;
                                    if (!(drawWidth > bitmap.getWidth())
                                            && !(Float.intBitsToFloat((int)(drawScope.cacheParams.getSize() & 0xFFFFFFFFL)) > bitmap.getHeight())
                                            && configMatches) {
                                        break reuse;
                                    }
                                }
                                bitmapResult = AgentChecks.createBitmap((int)(bitmapSize >> 32), (int)(bitmapSize & 0xFFFFFFFFL), config);
                                cache2.imageBitmap = bitmapResult;
                                canvasState = CommonUtilsKt.createCanvasFor(bitmapResult);
                                cache2.canvas = canvasState;
                            }
                            CanvasDrawer canvasDrawer = cache2.canvasDrawer;
                            if (canvasDrawer == null) {
                                canvasDrawer = new CanvasDrawer();
                                cache2.canvasDrawer = canvasDrawer;
                            }
                            final long drawSize = Outline.toSize(bitmapSize);
                            final LayoutDirection layoutDirection = drawScope.cacheParams.getLayoutDirection();
                            // The drawer's density, layout direction, canvas and size are saved,
                            // pointed at the bitmap for this draw, and put back after it.
                            final DrawParams g3 = canvasDrawer.drawParams;
                            final Density previousDensity = g3.density;
                            final LayoutDirection previousLayoutDirection = g3.layoutDirection;
                            final Canvas previousCanvas = g3.canvas;
                            final long previousSize = g3.size;
                            g3.density = drawScope;
                            g3.layoutDirection = layoutDirection;
                            g3.canvas = canvasState;
                            g3.size = drawSize;
                            canvasState.save();
                            // The whole bitmap is first filled with ColorValue.BLACK before the
                            // outline is drawn.
                            CanvasRenderer.drawRectDefault(canvasDrawer, ColorValue.BLACK, 0L, drawSize, 58);
                            // Shifting by the negated bounds origin puts the outline's top-left at
                            // the bitmap's (0, 0). The finally block shifts back even if drawing
                            // throws.
                            final float n10 = -e.left;
                            final float n11 = -e.top;
                            final DrawContext h = canvasDrawer.drawContext;
                            final CanvasRenderer renderer = canvasDrawer;
                            h.getTransform().translate(n10, n11);
                            try {
                                // Strokes the outline at doubleStroke. The scale below grows the
                                // next layer by one pixel on each axis about the centre: a 100 px
                                // wide bitmap scales by 101/100, giving exactly 101.
                                CanvasRenderer.drawPathDefault(renderer, stateDelegate.getPath(), brush, 0.0f, StrokeStyle.of(doubleStroke, 0.0f, 0, 0, null, 30), 52);
                                final float one = 1;
                                final float n12 = (Float.intBitsToFloat((int)(renderer.getSize() >> 32)) + one) / Float.intBitsToFloat((int)(renderer.getSize() >> 32));
                                final float n13 = (Float.intBitsToFloat((int)(renderer.getSize() & 0xFFFFFFFFL)) + one) / Float.intBitsToFloat((int)(renderer.getSize() & 0xFFFFFFFFL));
                                final long center = renderer.getCenter();
                                final long savedSize = h.getSize();
                                h.getCanvas().save();
                                // Canvas state and drawing size are restored in finally, so the
                                // scale never outlives the path drawn under it.
                                try {
                                    ((CanvasWrapper)h.delegate).scale(n12, n13, center);
                                    CanvasRenderer.drawPathDefault(renderer, pathHolder, brush, 0.0f, null, 28);
                                }
                                finally {
                                    h.getCanvas().restore();
                                    h.setSize(savedSize);
                                }
                            }
                            finally {
                                ((CanvasWrapper)h.delegate).translate(-n10, -n11);
                            }
                            canvasState.restore();
                            g3.density = previousDensity;
                            g3.layoutDirection = previousLayoutDirection;
                            g3.canvas = previousCanvas;
                            g3.size = previousSize;
                            // The finished bitmap is handed to ImageDrawCommand through the ref
                            // along with the bounds, bitmap size and tint filter. The draw then
                            // reuses this image instead of stroking the path.
                            bitmapResult.bitmap.prepareToDraw();
                            searchResult.element = bitmapResult;
                            result = drawScope.onDraw(new ImageDrawCommand(e, searchResult, bitmapSize, colorFilterHolder));
                        }
                    }
                    else if (outline instanceof RoundRectOutline) {
                        final SolidColor e2 = borderParams.brush;
                        final RoundRectUtils m = ((RoundRectOutline)outline).roundRect;
                        // Simple rounded rects go straight to ProgressDrawer with fillArea, the
                        // brush, the top-left radius, halfStroke, the stroke, the inset offset and
                        // size, and a stroke style of width min.
                        if (RoundRects.isSimple(m)) {
                            final Stroke strokeStyle = StrokeStyle.of(min, 0.0f, 0, 0, null, 30);
                            result = drawScope.onDraw(new ProgressDrawer(fillArea, e2, m.topLeftRadius, halfStroke, min, topLeft, insetSize, strokeStyle));
                        }
                        else {
                            if (borderParams.cache == null) {
                                borderParams.cache = new DrawCache();
                            }
                            final DrawCache cache3 = borderParams.cache;
                            ProfileInstallerUtils.checkNotNull(cache3);
                            PathHolder pathHolder3 = cache3.borderPath;
                            if (pathHolder3 == null) {
                                pathHolder3 = PathFactory.create();
                                cache3.borderPath = pathHolder3;
                            }
                            pathHolder3.reset();
                            PathHolder.addRoundRect(pathHolder3, m);
                            // Unless filling, an inner rounded rect is built with corners at min
                            // and at width or height minus min, each radius shrunk by min. Op mode
                            // 0 then combines it with the outer path.
                            if (!fillArea) {
                                final PathHolder a5 = PathFactory.create();
                                final float n18 = m.getWidth() - min;
                                final float n19 = m.getHeight() - min;
                                final long topLeftRadius = CornerRadii.shrink(min, m.topLeftRadius);
                                final long topRightRadius = CornerRadii.shrink(min, m.topRightRadius);
                                final long bottomLeftRadius = CornerRadii.shrink(min, m.bottomLeftRadius);
                                final long bottomRightRadius = CornerRadii.shrink(min, m.bottomRightRadius);
                                PathHolder.addRoundRect(a5, new RoundRectUtils(min, min, n18, n19, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                pathHolder3.op(pathHolder3, a5, 0);
                            }
                            result = drawScope.onDraw(new OutlineDraw(8, pathHolder3, e2));
                        }
                    }
                    else {
                        // Any outline that is not generic, a rounded rect or a PathOutline throws
                        // RetryException.
                        if (!(outline instanceof PathOutline)) {
                            throw new RetryException(0);
                        }
                        final SolidColor brush2 = borderParams.brush;
                        // Filling covers the whole size from offset 0. Stroking uses the inset
                        // offset and size with a stroke of width min, e.g. offset (1.5, 1.5) and
                        // 97 x 37 for a 100 x 40 box with a 3 px stroke.
                        final long vo5 = fillArea ? 0L : topLeft;
                        final long n15 = fillArea ? drawScope.cacheParams.getSize() : insetSize;
                        final DrawStyle a4 = fillArea ? FillStyle.INSTANCE : StrokeStyle.of(min, 0.0f, 0, 0, null, 30);
                        result = drawScope.onDraw(new BoundsDraw(brush2, vo5, n15, a4));
                    }
                }
                else {
                    result = drawScope.onDraw(new NoopCallback(22));
                }
                return result;
            }
            case 2: {
                final ScaleScope scaleScope = ScaleScope.of(o);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope, "$this$semantics");
                // Errors get live-region value 1 and every other severity 0, so only error
                // messages carry the assertive setting.
                SemanticsProps.setLiveRegion(scaleScope, ((StatusMessage) captured).severity == Severity.ERROR ? 1 : 0);
                return invoke;
            }
            case 3: {
                final Coordinates coordinates = (Coordinates) o;
                final TrackingNode trackingNode = (TrackingNode) captured;
                // Passes the new coordinates to the node's listener together with
                // ContextLocals.current as read from the same node.
                trackingNode.listener.onChanged(coordinates, ProfileInstallerUtils.currentValueOf(trackingNode, ContextLocals.current));
                return invoke;
            }
            case 5: {
                final LazyListScope lazyListScope3 = (LazyListScope) o;
                ProfileInstallerUtils.checkNotNullParameter(lazyListScope3, "$this$LazyColumn");
                final DetailSnapshot detailSnapshot = (DetailSnapshot) captured;
                // Sections 0 and 1 always come first. Section 2 appears only when items is
                // non-empty, then one row per item is registered with no key.
                lazyListScope3.item(null, null, (Function3) new ComposableContent2(new DetailSection(detailSnapshot, 0), true, -650712183));
                lazyListScope3.item(null, null, (Function3) new ComposableContent2(new DetailSection(detailSnapshot, 1), true, -27151566));
                if (!((Collection) detailSnapshot.items).isEmpty()) {
                    lazyListScope3.item(null, null, (Function3) new ComposableContent2(new DetailSection(detailSnapshot, 2), true, 1021959566));
                }
                final Object items = detailSnapshot.items;
                final int size = ((List) items).size();
                lazyListScope3.register(size, null, new ItemContentType(0, items), new ComposableContent2(new ItemContentFactory(0, (List) items), true, 2039820996));
                // Section 3 follows the rows only when extras is non-empty. A non-null message
                // adds one final MessageItem.
                if (!((Collection) detailSnapshot.extras).isEmpty()) {
                    lazyListScope3.item(null, null, (Function3) new ComposableContent2(new DetailSection(detailSnapshot, 3), true, 1092630519));
                }
                final String message = detailSnapshot.message;
                if (message != null) {
                    lazyListScope3.item(null, null, (Function3) new ComposableContent2(new MessageItem(message, 1), true, -1267235671));
                }
                return invoke;
            }
            case 6: {
                (ScaleScope.of(o)).set(SemanticsKeys.SELECTION_HANDLE, new HandleInfo(HandleType.Cursor, ((CursorState) captured).getPosition(), HandleAnchor.Middle, true));
                return invoke;
            }
            case 8: {
                // The argument is ignored; each call returns a new CleanupTask of kind 6 over the
                // captured LifecycleBinding.
                return new CleanupTask(6, (LifecycleBinding) captured);
            }
            case 9: {
                final ValueSnapshot valueSnapshot = (ValueSnapshot) o;
                final ValueState valueState = (ValueState) captured;
                // A null ValueState makes this a no-op; the snapshot is dropped.
                if (valueState != null) {
                    valueState.state.setValue(valueSnapshot);
                }
                return invoke;
            }
            default: {
                // Consumes a scroll delta and returns the part that was used.
                float n = -(float) o;
                final GridScrollState state = (GridScrollState) captured;
                if ((n < 0.0f && !state.canScrollForward()) || (n > 0.0f && !state.canScrollBackward())) {
                    n = 0.0f;
                } else {
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        DiagnosticLog.fail("entered drag with non-zero pending scroll");
                    }
                    state.hasScrolled = true;
                    state.pendingScroll += n;
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        final float pending = state.pendingScroll;
                        // Math.round rounds halves upward, so a pending -2.5 gives -2 and 2.5
                        // gives 3.
                        final int delta = Math.round(pending);
                        // As in kind 24, a null shifted result, or a null from the approach result
                        // when one exists, sends control to the remeasure branch.
                        final GridMeasureResult scrolled = ((GridMeasureResult) state.measureResultState.getValue()).withScrollDelta(delta, !state.isLookingAhead);
                        GridMeasureResult applied = null;
                        if (scrolled != null) {
                            final GridMeasureResult approach = state.approachMeasureResult;
                            if (approach != null) {
                                final GridMeasureResult approachScrolled = approach.withScrollDelta(delta, true);
                                if (approachScrolled != null) {
                                    state.approachMeasureResult = approachScrolled;
                                    applied = scrolled;
                                }
                            }
                            else {
                                applied = scrolled;
                            }
                        }
                        if (applied != null) {
                            state.applyMeasureResult(applied, state.isLookingAhead, true);
                            state.remeasureTrigger.setValue(invoke);
                            state.notifyPrefetchOnScroll(pending - state.pendingScroll, applied);
                        }
                        else {
                            final ScrollHandle remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            state.notifyPrefetchOnScroll(pending - state.pendingScroll, state.getLayoutInfo());
                        }
                    }
                    // Leftover above half a pixel is removed from n and cleared, so the returned
                    // -n counts only the scroll that was applied.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        n -= state.pendingScroll;
                        state.pendingScroll = 0.0f;
                    }
                }
                return (Object) -n;
            }
        }
    }
}
