// The rest of class ActionTask: the kinds whose names are not joined yet. Each moves back into
// ActionTask.java once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class ActionTask implements ValueProvider {
    /**
     * Runs the action chosen by kind using the first and second fields. Most cases call into first
     * with second as the argument and return Unit.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Callback) this.first).invoke((SyncSetting) this.second);
                return Unit.INSTANCE;
            case 1: {
                Counter2 counter = (Counter2) this.second;
                // The counter is incremented before refresh is called on first.
                counter.set(counter.get() + 1);
                ((AiDiagnosisManager) this.first).refresh();
                return Unit.INSTANCE;
            }
            case 2:
                ((Callback) this.first).invoke((SyncTarget) this.second);
                return Unit.INSTANCE;
            case 4: {
                Object value = this.second;
                ((UpdateTarget) this.first).update(value);
                return Unit.INSTANCE;
            }
            case 5: {
                ModelSource source = (ModelSource) this.first;
                Context context = source.context;
                // On API 33 and above without notification permission, only the permission request
                // is made and no model loads. Below 33 the permission check is skipped entirely.
                if (Build.VERSION.SDK_INT >= 33 && !NotificationPermissions.isGranted(context)) {
                    ((PermissionRequester) this.second).request("android.permission.POST_NOTIFICATIONS");
                } else {
                    Object value = source.state.getValue();
                    AvailableModel model;
                    // Loading starts only when the state currently holds an AvailableModel. Any
                    // other state value, null included, does nothing.
                    if (value instanceof AvailableModel) {
                        model = (AvailableModel) value;
                    } else {
                        model = null;
                    }
                    if (model != null) {
                        ModelListener listener = source.listener;
                        source.load(model.model, true, listener);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7:
                ((ActionHolder) this.first).action = (ValueProvider) this.second;
                return Unit.INSTANCE;
            case 8: {
                ShadowDrawNode node = (ShadowDrawNode) this.first;
                OutlineFactory shape = node.shape;
                ContentDrawingScope scope = (ContentDrawingScope) this.second;
                // Caches a new outline built from the drawing scope's size and layout direction,
                // with the scope itself as the third argument.
                node.cachedOutlineB = shape.createOutline(scope.g.b(), scope.getLayoutDirection(), scope);
                return Unit.INSTANCE;
            }
            case 9: {
                MX0 selection = (MX0) this.first;
                MutableState state = (MutableState) this.second;
                long range = ((MX0) state.getValue()).b;
                // The state is written only when the value would change. When oY0.b returns true
                // for the two b values, the selection is stored only if its c differs by
                // safeEquals. Otherwise it is stored unconditionally.
                if (oY0.b(selection.b, range)) {
                    oY0 composition = ((MX0) state.getValue()).c;
                    if (!ProfileInstallerUtils.safeEquals(selection.c, composition)) {
                        state.setValue(selection);
                    }
                } else {
                    state.setValue(selection);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                LazyValue lazyValue = (LazyValue) this.first;
                BaseValue result;
                // Applies each transform in list order to a scope seeded with the current value,
                // stores the outcome back in lazyValue.value, and returns it. With no transforms,
                // the stored value is returned as is. A null lazyValue or a null outcome falls
                // back to second.
                if (lazyValue != null) {
                    TransformList transforms = lazyValue.transforms;
                    if (transforms.isEmpty()) {
                        result = lazyValue.value;
                    } else {
                        BaseValue initial = lazyValue.value;
                        TransformScope scope = new TransformScope(initial);
                        int size = transforms.size();
                        for (int index = 0; index < size; index++) {
                            ((Callback) transforms.get(index)).invoke(scope);
                        }
                        result = scope.value;
                    }
                    lazyValue.value = result;
                    if (result != null) {
                        return result;
                    }
                }
                result = (BaseValue) this.second;
                return result;
            }
            case 11:
                ((Callback) this.first).invoke((SyncGroup) this.second);
                return Unit.INSTANCE;
            case 13: {
                Enum value = ((EnumOption) this.second).value;
                ((Callback) this.first).invoke(value);
                return Unit.INSTANCE;
            }
            case 14: {
                GroupEntry entry = (GroupEntry) this.second;
                EntryKey key = entry.key;
                Object value = entry.value;
                (UiComposer.of(this.first)).ai(key, entry.locals, value, true);
                return Unit.INSTANCE;
            }
            case 15: {
                // Searches the composer's group table for the first group whose node, or one of
                // whose slots, is the target itself or a WrappedValue holding it, compared by
                // identity. A match yields the trace collected for that group and slot, followed
                // by composer.al(). No match yields an empty list. Each reader is closed in a
                // finally block, even if the search throws.
                UiComposer composer = ((ComposerHolder) this.first).composer;
                GroupTable table = composer.c;
                GroupReader reader = table.openReader();
                GroupPosition position = null;
                // Finds the first group whose node or one of whose slots holds the target
                try {
                    search:
                    for (int group = 0; group < table.groupCount; group++) {
                        Object target = this.second;
                        if (reader.isNode(group)) {
                            Object node = reader.node(group);
                            WrappedValue wrappedNode;
                            if (node instanceof WrappedValue) {
                                wrappedNode = (WrappedValue) node;
                            } else {
                                wrappedNode = null;
                            }
                            // The node is checked before the group's slots, and a node match
                            // records a null slot index.
                            if (node == target || (wrappedNode != null ? wrappedNode.value : null) == target) {
                                position = new GroupPosition(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int start = GroupArrays.slotAnchor(group, groups);
                        int next = group + 1;
                        // A group's slots run from its anchor up to the next group's anchor, read
                        // from the groups array, or up to the reader's total slot count for the
                        // last group. For example, anchors 10 for this group and 14 for the next
                        // give a slotCount of 4.
                        int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotCount) - start;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.slot(group, slot);
                            WrappedValue wrappedValue;
                            if (value instanceof WrappedValue) {
                                wrappedValue = (WrappedValue) value;
                            } else {
                                wrappedValue = null;
                            }
                            if (value == target || (wrappedValue != null ? wrappedValue.value : null) == target) {
                                Integer slotIndex = slot;
                                position = new GroupPosition(group, slotIndex);
                                // The labeled break leaves both loops, so the first match wins.
                                break search;
                            }
                        }
                    }
                } finally {
                    reader.close();
                }
                List list;
                if (position != null) {
                    int group = position.group;
                    Integer slotIndex = position.slotIndex;
                    GroupReader traceReader = table.openReader();
                    ArrayList trace;
                    try {
                        trace = TraceBuilder.collectTrace(traceReader, group, slotIndex);
                    } finally {
                        traceReader.close();
                    }
                    list = Lists.concat(trace, composer.al());
                } else {
                    list = EmptyListHolder.INSTANCE;
                }
                return new ItemListChecker(list);
            }
            case 25:
                ((ConnectivityManager) ((NetworkMonitor) this.first).connectivityService).unregisterNetworkCallback((NetworkStateCallback) this.second);
                return Unit.INSTANCE;
            case 26: {
                Placement placement = (Placement) ((ValueProvider) this.second).invoke();
                // Gets the placement from the provider in second, takes the item's position for
                // it, and rounds that position into a packed long.
                long packed = OffsetMath.round(((ItemState) this.first).positionOf(placement));
                return new PackedPosition(packed);
            }
            case 27:
                ((VideoTuningClick) this.first).handler.invoke((ModelState) this.second);
                return Unit.INSTANCE;
            case 28: {
                EnumCodec codec = (EnumCodec) this.first;
                Enum[] values = (Enum[]) codec.values;
                int length = values.length;
                String name = (String) this.second;
                // Builds a descriptor named by second with one entry per enum constant, in the
                // order of codec.values, each added with false.
                GeneratedDescriptor descriptor = new EnumTypeDescriptor(name, length);
                for (Enum value : values) {
                    descriptor.addEntry(value.name(), false);
                }
                return descriptor;
            }
        }
    }
}
