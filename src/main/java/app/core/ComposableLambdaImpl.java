/*
 * Implements a two-argument composable body, called with a composer and a changed-flags number,
 * whose `mode` field picks one of four renderings of the `first` and `second` contents. Every mode
 * first checks the skip flags and, when it may skip, jumps to the group end without emitting
 * anything. Mode 1 wraps a new mode-0 instance over the same two contents in a retained handle and
 * passes it to `SurfaceStyle.surface`. Mode 0 then runs `first`, if present, inside a replace
 * group, followed by `second`. Mode 2 hands both contents to `SlotLayout.layout`, and any other
 * mode remembers a scope and a measure policy in slots and emits a layout node whose content is
 * built from both pieces.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableLambdaImpl extends LambdaBase implements ComposeContentAction {
    /**
     * Mode 0, 1 and 2 each have their own branch in invoke, and every other value falls to the
     * default branch.
     */
    public final int mode;
    /**
     * Only mode 0 checks `first` for null; `second` is called there without a check.
     */
    public final ComposableContent2 first;
    public final ComposableContent2 second;

    public ComposableLambdaImpl(ComposableContent2 first, ComposableContent2 second, int mode) {
        // The 2 matches the two arguments that invoke receives.
        super(2);
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object object, final Object changed) {
        final Unit unit = Unit.INSTANCE;
        final ComposableContent2 content = this.first;
        final ComposableContent2 content2 = this.second;
        switch (mode) {
            case 0: {
                UiComposer composer = UiComposer.of(object);
                // The low two bits of the changed flags are tested. For example, changed = 6 gives
                // 6 & 3 = 2, so a skipping composer skips the whole body, while changed = 3 gives
                // 3 and always runs it.
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The optional call sits in its own replace group, so the slot layout after it
                    // stays aligned whether or not `first` runs.
                    composer.startReplaceGroup(1497073862);
                    if (content != null) {
                        content.invoke(composer, 0);
                    }
                    composer.endReplaceGroup(false);
                    content2.invoke(composer, 0);
                }
                return unit;
            }
            case 1: {
                UiComposer composer = UiComposer.of(object);
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float defaultElevation = SurfaceStyle.defaultElevation;
                    // The mode-0 instance is created on each run here, and the handle call
                    // receives it under a fixed key with this composer.
                    SurfaceStyle.surface(CommonUtilsKt.rememberRetainedHandle(1887135077, new ComposableLambdaImpl(content, content2, 0), composer), composer, 438);
                }
                return unit;
            }
            case 2: {
                UiComposer composer = UiComposer.of(object);
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SlotLayout.layout(content, content2, composer, 0);
                }
                return unit;
            }
            default: {
                UiComposer composer = UiComposer.of(object);
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each `nextSlot` / `updateRememberedValue` pair stores a value on first
                    // composition and returns the stored one afterwards. The three slots are read
                    // in a fixed order, so reordering them would hand a stored value to the wrong
                    // cast.
                    Object obj3 = composer.nextSlot();
                    Object EMPTY2 = Composer.Companion.getEmpty();
                    if (obj3 == EMPTY2) {
                        CoroutineScope coroutineScope = SnakeDeviceTranscoder.createCoroutineScope(composer);
                        ScopeHolder scopeHolder = new ScopeHolder(coroutineScope);
                        composer.updateRememberedValue(scopeHolder);
                        obj3 = scopeHolder;
                    }
                    // The measure object created below takes this remembered scope, so both live
                    // as long as their slots.
                    CoroutineScope coroutineScope2 = ((ScopeHolder) obj3).scope;
                    Object obj5 = composer.nextSlot();
                    if (obj5 == EMPTY2) {
                        obj5 = new ListLayoutMeasure(coroutineScope2);
                        composer.updateRememberedValue(obj5);
                    }
                    ListLayoutMeasure listLayoutMeasure = (ListLayoutMeasure) obj5;
                    Sizing sizing = Sizing.Min;
                    final Modifier modifier2 = ImageUtils.createDefaultModifier();
                    // The list keeps the order `first`, then `second`, and the dispatch function
                    // and the content wrapper are built from that list.
                    List contents = Lists.listOf(new kotlin.jvm.functions.Function2[]{content, content2});
                    final DispatchFunction3 dispatchFunction32 = new DispatchFunction3(5, contents);
                    final ComposableContent2 composableLambdaInstance = new ComposableContent2(dispatchFunction32, true, 1271844412);
                    Object obj6 = composer.nextSlot();
                    if (obj6 == EMPTY2) {
                        obj6 = new androidx.compose.ui.layout.MultiContentMeasurePolicyImpl(listLayoutMeasure);
                        composer.updateRememberedValue(obj6);
                    }
                    final MeasurePolicy measurePolicy = (MeasurePolicy) obj6;
                    // The long key hash is folded to an int, which is then compared with the
                    // stored slot before the hash setter runs.
                    final int i6 = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalScope();
                    final Modifier materializedModifier = DecoderLike.materializeModifier(composer, modifier2);
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    // On first composition a node is created from the factory, and on
                    // recomposition the existing node is reused.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, the local map and the modifier are set only after the
                    // node exists.
                    Updater.set(measurePolicy, composer, PrinterDefaults.setMeasurePolicy);
                    Updater.set(currentCompositionLocalScope, composer, PrinterDefaults.setLocalMap);
                    final Function2 captionFont = PrinterDefaults.defaultCaptionFont;
                    // The hash is written only when inserting or when the stored slot differs from
                    // the current hash.
                    if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), i6)) {
                        NodeUpdates.setCompositeKeyHash(i6, composer, i6, captionFont);
                    }
                    Updater.set(materializedModifier, composer, PrinterDefaults.setModifier);
                    // The content runs last, after all of the node's properties have been applied.
                    Checks.invokeContent(0, composableLambdaInstance, composer, true);
                }
                return unit;
            }
        }
    }
}
