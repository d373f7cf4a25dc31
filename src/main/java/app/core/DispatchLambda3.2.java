// The rest of class DispatchLambda3: the case blocks whose names are not joined yet. Each moves back into DispatchLambda3.java
// once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.ui.focus.FocusManager;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.graphics.SolidColor;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Ref;
import kotlin.collections.builders.ListBuilder;

/**
 * Resolves a numbered callback kind into one action on two captured objects: invoke switches on
 * kind, reads captured as first and capturedSecond as second, and casts the single argument as
 * that kind needs. Kinds 5 and 26 and the default branch set up an effect (registering a handler,
 * pushing a holder, adding an entry) and return a CleanupRunnable built from the same pair, so the
 * teardown sees exactly what was registered. Other kinds update state, cancel pending work, draw,
 * scroll, describe edit commands for a log line, or compute per-item constraints for a grid line
 * (27, 28). Any kind not listed falls to the default branch.
 */
public final class DispatchLambda3 implements Callback {
    public final int kind;
    public final Object captured;
    public final Object capturedSecond;

    public DispatchLambda3(int kind, Object captured, Object capturedSecond) {
        this.kind = kind;
        this.captured = captured;
        this.capturedSecond = capturedSecond;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.capturedSecond;
        Object first = this.captured;
        switch(this.kind) {
            // Cancels the node's pending request and hands unit to the holder's pending job. Both
            // fields are then set to null, even when they already were, so a later event finds
            // nothing left to act on.
            case 4: {
                ReleaseEvent event = (ReleaseEvent)arg;
                BringIntoViewNode2 node = (BringIntoViewNode2)first;
                RectRequest request = node.pendingRequest;
                if (request != null) {
                    request.cancel();
                }

                node.pendingRequest = null;
                RequesterHolder holder = (RequesterHolder)second;
                Y00 job = holder.pendingJob;
                if (job != null) {
                    job.ay(unit);
                }

                holder.pendingJob = null;
                return unit;
            }
            // Registers the entry's back handling with whichever dispatcher the holder has,
            // preferring the navigation dispatcher. If neither is set, an IllegalStateException is
            // thrown.
            case 5: {
                DisposableEffectScope scope = (DisposableEffectScope)arg;
                BackDispatcherHolder holder = (BackDispatcherHolder)first;
                androidx.navigationevent.NavigationEventDispatcher navigationDispatcher = holder.navigationDispatcher;
                BackCallbackEntry entry = (BackCallbackEntry)second;
                if (navigationDispatcher != null) {
                    navigationDispatcher.addHandler(entry.listener);
                } else {
                    BackDispatcher dispatcher = holder.backPressedDispatcher;
                    if (dispatcher == null) {
                        throw new IllegalStateException("Unreachable");
                    }

                    ListenerRegistry2 callback = entry.callback;
                    Intrinsics.checkNotNullParameter(callback, "onBackPressedCallback");
                    // The link ties the callback to its removal action, and it is recorded in the
                    // callback's cancellables before being added to the dispatcher.
                    CallbackRemoval removal = new CallbackRemoval(callback, null);
                    CallbackLink link = new CallbackLink(callback, removal);
                    callback.cancellables.add(link);
                    dispatcher.dispatcher.addHandler(link);
                }

                // A CleanupRunnable of kind 3 over the same holder and entry is returned as this
                // effect's disposal.
                return new CleanupRunnable(3, holder, entry);
            }
            case 7: {
                Choice choice = (Choice)arg;
                Intrinsics.checkNotNullParameter(choice, "it");
                ((MutableState)first).setValue(choice);
                // Each selection stores the choice and bumps the counter by one, for example from
                // 4 to 5, even when the same choice is picked again.
                Counter2 counter = (Counter2)second;
                counter.set(counter.get() + 1);
                return unit;
            }
            case 10: {
                Throwable error = (Throwable)arg;
                ((NodeStack)((SdkHolder)first).target).remove((StackEntry)second);
                return unit;
            }
            case 15: {
                ContentDrawingScope drawing = ContentDrawingScope.of(arg);
                drawing.a();
                InteractionFlags flags = (InteractionFlags)first;
                // The rectangle is drawn only while at least one of the two flags is true, with
                // zero offsets and the brush or colour captured in second.
                if ((Boolean)flags.primaryFlag.getValue() || (Boolean)flags.secondaryFlag.getValue()) {
                    DrawingScope.drawRect(drawing, (rk)second, 0L, 0L, 0.0F, null, 126);
                }

                return unit;
            }
            case 16:
                Intrinsics.checkNotNullParameter((KeyboardActionScope)arg, "$this$KeyboardActions");
                MacroCommandPanel.handleAction((FocusManager)first, (ConfigMarker)second);
                return unit;
            case 17: {
                long delta = ((DragDelta)arg).value;
                ScrollNode node = (ScrollNode)second;
                // A reversed node negates the delta by scaling it with -1 before the axis is
                // picked.
                long scaled = PackedOffset.times(node.reversed ? -1.0F : 1.0F, delta);
                Orientation orientation = node.orientation;
                ScrollConfig config = ScrollDefaults.DEFAULT_CONFIG;
                // The packed offset keeps x in the high 32 bits and y in the low 32 bits as float
                // bits. A vertical orientation therefore reads the low word, and a horizontal one
                // the high word.
                float amount = Float.intBitsToFloat((int)(orientation == Orientation.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                ((ScopedHolder)first).delegate.scrollBy(amount);
                return unit;
            }
            case 18: {
                // Builds a one-line description of an edit command. Text commands report only
                // their text length and cursor position, not the text itself.
                EditCommand command = (EditCommand)arg;
                ((SecureStore)second).getClass();
                String description;
                if (command instanceof CommitText) {
                    StringBuilder builder = new StringBuilder("CommitTextCommand(text.length=");
                    CommitText commit = (CommitText)command;
                    builder.append(commit.text.value.length());
                    builder.append(", newCursorPosition=");
                    description = TextBuilders.finish(builder, commit.newCursorPosition, ')');
                } else if (command instanceof ComposingTextCommand) {
                    StringBuilder builder = new StringBuilder("SetComposingTextCommand(text.length=");
                    ComposingTextCommand composing = (ComposingTextCommand)command;
                    builder.append(composing.text.value.length());
                    builder.append(", newCursorPosition=");
                    description = TextBuilders.finish(builder, composing.newCursorPosition, ')');
                } else if (command instanceof RegionEdit) {
                    description = ((RegionEdit)command).toString();
                } else if (command instanceof DeleteEdit) {
                    description = ((DeleteEdit)command).toString();
                } else if (command instanceof DeleteCodePointsEdit) {
                    description = ((DeleteCodePointsEdit)command).toString();
                } else if (command instanceof SelectionEdit) {
                    description = ((SelectionEdit)command).toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    ((FinishComposingTextCommand)command).getClass();
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    ((DeleteAllCommand)command).getClass();
                    description = "DeleteAllCommand()";
                } else {
                    // Unmatched command types are named by their Kotlin simple name, with a fixed
                    // placeholder when that name is null.
                    String simpleName = Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }

                // The marker " > " is used only when the command is the very instance captured in
                // first (reference equality). Otherwise three spaces keep the descriptions
                // aligned.
                return ((EditCommand)first == command ? " > " : "   ") + description;
            }
            case 21: {
                Uri uri = (Uri)arg;
                MutableState state = (MutableState)second;
                StateHolderWrapper value = (StateHolderWrapper)state.getValue();
                // The pending value is cleared before the null check, so a null uri still consumes
                // it. The import launches only when both the uri and the stored value are
                // non-null.
                state.setValue(null);
                if (uri != null && value != null) {
                    ImportTask task = new ImportTask(value, uri, null);
                    Coroutines.launch((CoroutineScope)first, null, null, task, 3);
                }

                return unit;
            }
            case 24: {
                RegexMatch match = (RegexMatch)arg;
                Ref.IntRef best = (Ref.IntRef)first;
                // first is filled only while it still holds the -1 sentinel, so it keeps the start
                // of the first match seen. second is overwritten on every match, so it ends up
                // with the last match's end bound plus one.
                if (best.element == -1) {
                    Matcher matcher = match.matcher;
                    best.element = MiscUtils.createIntRange(matcher.start(), matcher.end()).first;
                }

                Matcher matcher = match.matcher;
                int end = MiscUtils.createIntRange(matcher.start(), matcher.end()).last + 1;
                ((Ref.IntRef)second).element = end;
                // Every match maps to an empty string.
                return "";
            }
            case 26: {
                DisposableEffectScope scope = (DisposableEffectScope)arg;
                ExpandableSection section = (ExpandableSection)first;
                NodeStack items = section.items;
                NumberStateHolder holder = (NumberStateHolder)second;
                // The holder is pushed and the section marked expanded when the effect starts. A
                // CleanupRunnable of kind 7 over the same pair is returned as its disposal.
                items.push(holder);
                Boolean expanded = Boolean.TRUE;
                section.expanded.setValue(expanded);
                return new CleanupRunnable(7, section, holder);
            }
            case 27: {
                // Produces one (item index, constraints) pair for each span entry in the given
                // grid line.
                int lineIndex = (Integer)arg;
                io.sentry.k0 line = ((GridLayoutInfo)first).lineAt(lineIndex);
                List spans = (List)line.i;
                ArrayList result = new ArrayList<>(spans.size());
                int size = ((Collection)spans).size();
                int itemIndex = line.h;
                int offset = 0;

                // Item indices rise by one per entry from the line's starting value, while the
                // offset grows by each span. For example, spans 1, 2, 1 give offsets 0, 1, 3.
                for (int index = 0; index < size; index++) {
                    int span = (int)((SpanItem)spans.get(index)).span;
                    Integer key = itemIndex;
                    long constraints = ((SpanMeasurer)second).childConstraints(offset, span);
                    Constraints boxed = new Constraints(constraints);
                    result.add(new Pair2(key, boxed));
                    itemIndex++;
                    offset += span;
                }

                return result;
            }
            case 28: {
                // Measures the item at this index as if it sat at offset 0, giving it constraints
                // as wide as its own span.
                int lineIndex = (Integer)arg;
                SpanMeasurer measurer = (SpanMeasurer)first;
                GridLayoutInfo info = (GridLayoutInfo)measurer.layoutInfo;
                int spanCount = info.spanCount;
                int span = info.spanOf(lineIndex);
                long constraints = measurer.childConstraints(0, span);
                ItemProvider provider = (ItemProvider)second;
                return provider.measureItem(lineIndex, constraints, 0, span, provider.config);
            }
            default: {
                // Adds second to the source's entries and returns a CleanupRunnable of kind 8 over
                // the same pair as the disposal.
                DisposableEffectScope scope = (DisposableEffectScope)arg;
                CachedMapSource source = (CachedMapSource)first;
                source.entries.add(second);
                return new CleanupRunnable(8, source, second);
            }
        }
    }
}
