// The rest of class DispatchLambda: the kinds (0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 12, 13, 14, 15, 16, 18, 19, 23, 26) whose names are not joined yet. Each moves back
// into DispatchLambda.java once what it uses is in the build.
package app.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import androidx.compose.ui.Modifier;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.savedstate.serialization.SavedStateEncoder;
import kotlinx.serialization.SerializationStrategy;

/**
 * Resolves a numbered lambda kind into one call: invoke switches on id, casts the two captured
 * fields (first, second) and the call arguments to the types that kind expects, and either stores
 * the outcome in result or returns it directly. Most kinds are composable bodies that wrap arg1 in
 * a UiComposer, derive change flags and forward to a screen or widget routine, yielding Unit.
 * Kinds 5, 12 and 14 act as measure lambdas taking a scope or density plus Constraints. Kind 7
 * visits slot values, and kind 26 feeds text selection into classification. Kind 5 builds a
 * further DispatchLambda of kind 6, so kinds can chain through this same class.
 */
public abstract class DispatchLambda {
    public final Object invoke(Object... args) {
        switch (this.id) {
         // Every pass-through kind has this shape: first and second are cast to the callee's
         // parameter types, and the change mask comes from RecomposeFlags.mixBits(1) instead of
         // from arg2.
         case 0: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(1);
            PrinterScreens.renderAgentSection((AgentInfo)this.first, (ModelSource)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(1);
            PrinterScreens.renderPanel((PanelSpec)this.first, (LayoutDimens)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(1);
            PrinterScreens.renderPanelContent((PanelContent)this.first, (LayoutDimens)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(1);
            PrinterWidgets.applyScreenOrientation((ScreenOrientation)this.first, (ValueProvider)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 4: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(1);
            PrinterWidgets.renderBedMeshChart((BedMeshChartData)this.first, (Modifier)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         // Measures through subcomposition: the captured content is composed inside a box scope,
         // and the captured MeasurePolicy then measures whatever that produced.
         case 5: {
            SuspendScope scope = (SuspendScope)arg1;
            Constraints constraints = (Constraints)arg2;
            // The box scope pairs the measure scope with the incoming packed constraints, so the
            // composed content can read them.
            BoxWithConstraintsScopeImpl boxScope = new BoxWithConstraintsScopeImpl(scope, constraints.cons);
            Unit unit = Unit.INSTANCE;
            // A nested dispatcher of kind 6 carries the captured content and the box scope, and
            // ComposableContent2 wraps it as the lambda that subcompose runs.
            DispatchLambda action = new DispatchLambda(6, (ComposableContent2)this.second, boxScope);
            ComposableContent2 composableLambda = new ComposableContent2(action, true, -431986394);
            // Unit is passed as the slot id, so every measure pass uses the same single id.
            List placeables = scope.subcompose(unit, composableLambda);
            MeasurePolicy measurePolicy = (MeasurePolicy)this.first;
            long packedConstraints = constraints.cons;
            // The same packed constraints given to this lambda are handed to the policy, and
            // whatever it returns becomes the result.
            result = measurePolicy.measure(scope, placeables, packedConstraints);
            break;
         }
         // arg1 is the slot index and arg2 the value stored there, and the value's runtime type
         // picks the action.
         case 7: {
            int index = (Integer)arg1;
            boolean isCallback = arg2 instanceof ActionCallback2;
            io.sentry.android.replay.screenshot.e handler = (io.sentry.android.replay.screenshot.e)this.first;
            // Callbacks are pushed onto a stack taken from the handler and do not go through the
            // slot-table check.
            if (isCallback) {
               ActionCallback2 callback = (ActionCallback2)arg2;
               NodeStack nodeStack = (NodeStack)handler.f;
               nodeStack.push(callback);
            } else if (!(arg2 instanceof InertSlotValue)) {
               SlotTableState slotTable = (SlotTableState)this.second;
               if (arg2 instanceof RememberedObserver) {
                  // The slot table is checked at this index before the observer is passed on, and
                  // the same check runs for StateObserverNode before release.
                  SlotTableChecks.checkSlotTable(slotTable, index, arg2);
                  handler.h((RememberedObserver)arg2);
               } else if (arg2 instanceof StateObserverNode) {
                  SlotTableChecks.checkSlotTable(slotTable, index, arg2);
                  ((StateObserverNode)arg2).release();
               }
            }

            result = Unit.INSTANCE;
            break;
         }
         case 8: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(1);
            ((ContextMenuBinder)this.first).render((ContextMenuColors)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         // Unlike the pass-through kinds, this body reads its change mask from arg2 and may skip
         // itself.
         case 9: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = (Integer)arg2;
            int lowBit = changed & 1;
            boolean render = true;
            // When the low two bits of changed equal 2 (for example changed = 2 or 6), render is
            // false and shouldRender decides from lowBit whether to skip. Any other pattern, such
            // as 0 or 3, leaves render true.
            if ((changed & 3) == 2) {
               render = false;
            }
            if (composer.shouldRender(lowBit, render)) {
               ItemState dataState = (ItemState)this.first;
               boolean dataChanged = composer.changed(dataState);
               Object next = composer.rememberedValue();
               // The remembered State is rebuilt only when dataState changed or nothing has been
               // stored yet, with ComposerEmpty as the empty sentinel. Otherwise the earlier one
               // is reused.
               if (dataChanged || next == ComposerEmpty.INSTANCE) {
                  // A function reference to ItemState's data() is wrapped by Async.create, and
                  // each read of the returned State's value gives the menu data.
                  TaskRunnable2 functionReference = new TaskRunnable2(0, dataState, ItemState.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 12);
                  next = Async.create(functionReference);
                  composer.updateRememberedValue(next);
               }

               State state = (State)next;
               ContextMenuData menuData = (ContextMenuData)state.getValue();
               ModelState modelState = (ModelState)this.second;
               // The menu is rendered with a change mask of 0.
               ContextMenu.render(modelState, menuData, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 10: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(1);
            ContextMenu.render((ModelState)this.first, (ContextMenuData)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         // Splits the available width into equal grid columns and positions them. The result pairs
         // the column sizes with their offsets.
         case 12: {
            Density density = Density.of(arg1);
            Constraints constraints = (Constraints)arg2;
            // An unbounded width only triggers a warning, and the computation continues with
            // Integer.MAX_VALUE as the width.
            if (Constraints.maxWidth(constraints.cons) == Integer.MAX_VALUE) {
               Preconditions.warn("LazyVerticalGrid's width should be bound by parent.");
            }

            int constraint = Constraints.maxWidth(constraints.cons);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = (androidx.compose.foundation.layout.Arrangement.Horizontal)this.second;
            int spacing = density.roundToPx(arrangement.spacing());
            MinSize minSize = (MinSize)this.first;
            int cellSize = density.roundToPx(minSize.size);
            // Number of columns that fit, but at least one.
            int lanes = Math.max((constraint + spacing) / (cellSize + spacing), 1);
            // Gaps exist only between lanes, so lanes minus one spacings are removed. For example,
            // width 1000, spacing 10 and min size 150 give lanes = 1010 / 160 = 6 and available =
            // 1000 − 50 = 950.
            int available = constraint - (lanes - 1) * spacing;
            int base = available / lanes;
            // The remainder is spread one pixel each over the first lanes. With 950 / 6 this gives
            // base 158 and extra 2, so the sizes are 159, 159, 158, 158, 158, 158, which sum
            // exactly to 950.
            int extra = available % lanes;
            List<Integer> sizes = new ArrayList<>(lanes);

            for (int index = 0; index < lanes; ++index) {
               int bonus = index < extra ? 1 : 0;
               int size = bonus + base;
               Integer boxedSize = size;
               sizes.add(boxedSize);
            }

            // The boxed sizes are copied into an int array because arrange works on primitive
            // arrays.
            int[] positions = new int[sizes.size()];
            int position = 0;
            Iterator<Integer> iterator = sizes.iterator();
            while (iterator.hasNext()) {
               positions[position] = ((Number)iterator.next()).intValue();
               position++;
            }
            int[] resultPositions = new int[positions.length];
            // The arrangement writes each lane's start offset into resultPositions, always laid
            // out left to right here, using the same width the sizes were cut from.
            arrangement.arrange(density, constraint, positions, LayoutDirection.Ltr, resultPositions);
            IntArrayPair pair = new IntArrayPair(positions, resultPositions);
            result = pair;
            break;
         }
         case 13: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = (Integer)arg2;
            int lowBit = changed & 1;
            boolean render = true;
            if ((changed & 3) == 2) {
               render = false;
            }

            if (composer.shouldRender(lowBit, render)) {
               LookupCache lookupCache = (LookupCache)this.first;
               SlotStorage storage = (SlotStorage)lookupCache.factory.get();
               Slot slot = (Slot)this.second;
               // The slot caches its last known position. That position is trusted only if it is
               // still in range and the key stored there still equals the slot's key.
               int position = slot.position;
               int count = storage.itemCount();
               Object key = slot.first;
               if (position >= count || !storage.getKey(position).equals(key)) {
                  // On a stale position, the index is looked up by key. If the result is -1 (key
                  // gone), the slot keeps its old position and nothing is rendered.
                  position = storage.getIndex(key);
                  if (position != -1) {
                     slot.position = position;
                  }
               }

               if (position != -1) {
                  // The present and absent cases open replace groups with different keys, so the
                  // composer treats them as distinct content, and one endReplaceGroup closes
                  // whichever was opened.
                  composer.startReplaceGroup(-1664741271);
                  AppUtils.RenderSlotContent(storage, lookupCache.store, position, slot.first, composer, 0);
               } else {
                  composer.startReplaceGroup(-1668376610);
               }

               composer.endReplaceGroup(false);
               boolean slotChanged = composer.changedInstance(slot);
               Object next = composer.rememberedValue();
               if (slotChanged || next == ComposerEmpty.INSTANCE) {
                  // The disposal callback, a LambdaDispatcher of kind 25 holding the slot, is
                  // recreated only when the slot instance changes.
                  next = new LambdaDispatcher(25, slot);
                  composer.updateRememberedValue(next);
               }

               Callback callback = (Callback)next;
               // The effect is keyed on the slot's key, so a new key disposes the old effect and
               // registers the callback again.
               ScreenHelpers.disposableEffect(key, callback, composer);
            } else {
               composer.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 14: {
            SuspendScope scope = (SuspendScope)arg1;
            Constraints constraints = (Constraints)arg2;
            // Wraps the lookup cache and measure scope in a SlotMeasurer and returns the handler's
            // measurement directly rather than through result.
            SlotMeasurer measurer = new SlotMeasurer((LookupCache)this.first, scope);
            long packedConstraints = constraints.cons;
            return ((MeasureHandler)this.second).measure(measurer, packedConstraints);
         }
         case 15: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = (Integer)arg2;
            int lowBit = changed & 1;
            boolean render = true;
            if ((changed & 3) == 2) {
               render = false;
            }

            if (composer.shouldRender(lowBit, render)) {
               CachedMapSource source = (CachedMapSource)this.second;
               // The content is invoked with a change mask of 0.
               Integer zero = 0;
               ((ComposableContent2)this.first).renderContent(source, composer, zero);
            } else {
               composer.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 16: {
            UiComposer composer = UiComposer.of(arg1);
            // Kinds 16, 18 and 23 pass 49 to mixBits, where the other pass-through kinds pass 1.
            int changed = RecomposeFlags.mixBits(49);
            ScreenHelpers.SizeClassContent((SizeClass)this.first, (ComposableContent2)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 18: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(49);
            MotionControls.renderMotionControl((MotionControlMode)this.first, (ValueProvider)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 19: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(1);
            PrinterScreens.renderPrintHistory((PrintHistoryJob)this.first, (ValueProvider)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 23: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(49);
            ComposableContent2 content = (ComposableContent2)this.second;
            SectionHost.render((Modifier)this.first, content, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         // arg1 is the classification signal and arg2 the Context. The holder supplies focus,
         // text, selection and the enabled flag.
         case 26: {
            SignalPair signal = (SignalPair)arg1;
            Context ctx = (Context)arg2;
            TextFieldHolder holder = (TextFieldHolder)this.first;
            boolean hasFocus = holder.hasFocus();
            AnnotatedString annotated = holder.getAnnotated();
            TextRange selectionRange = null;
            String text = annotated != null ? annotated.text : null;
            // The selection is packed as two 32-bit halves, with the start in the high word and
            // the end in the low word. For example, (3 << 32) | 7 means 3 to 7. Each end is
            // converted through holder.range and then repacked. With no selection, null is passed.
            TextRange selection = holder.selection;
            if (selection != null) {
               Range wordSplitter = holder.range;
               long packed = selection.packedValue;
               long pair = PackedPair.pack(wordSplitter.convert((int)(packed >> 32)), wordSplitter.convert((int)(packed & 4294967295L)));
               selectionRange = new TextRange(pair);
            }

            boolean editable = holder.enabled;
            // An ActionHandler of kind 26 captures the holder, coroutine scope and context, and
            // classification receives it as its commit action.
            ActionHandler commit = new ActionHandler(holder, (CoroutineScope)this.second, ctx, 26);
            TextSelectionHelper.applyClassification(signal, ctx, hasFocus, text, selectionRange, editable, commit);
            result = Unit.INSTANCE;
            break;
         }
        }
    }
}
