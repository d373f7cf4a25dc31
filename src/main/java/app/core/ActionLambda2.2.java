// The rest of class ActionLambda2: the kinds whose names are not joined yet. Each moves back into
// ActionLambda2.java once what it uses is in the build.
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.Map;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ActionLambda2 implements Function2 {
    /**
     * Dispatches on kind, reading first and second as the types each case expects. The composable
     * cases call getClass on second, cast to Integer, only so that a null argument fails with a
     * NullPointerException. They then render content through the composer taken from first.
     */
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                LazyUtils.Content(CommonUtilsKt.mixBits(1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                LazyUtils.Body(CommonUtilsKt.mixBits(1), composer);
                return Unit.INSTANCE;
            }
            case 3: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                ListHelpers.Content(CommonUtilsKt.mixBits(1), composer);
                return Unit.INSTANCE;
            }
            case 6: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                DeckComponents.Content(CommonUtilsKt.mixBits(1), composer);
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineContext acc = (CoroutineContext) first;
                Element element = (Element) second;
                CoroutineContext result = element;
                ProfileInstallerUtils.checkNotNullParameter(acc, "acc");
                ProfileInstallerUtils.checkNotNullParameter(result, "element");
                CoroutineContext remaining = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (remaining != empty) {
                    CoroutineNameKey interceptorKey = CoroutineNameKey.KEY;
                    ScopedElement interceptor = (ScopedElement) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(element, remaining);
                    } else {
                        CoroutineContext rest = remaining.minusKey(interceptorKey);
                        // With only the interceptor left, the result pairs the interceptor with
                        // element and nothing else.
                        if (rest == empty) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            CombinedContext combined = new CombinedContext(element, rest);
                            result = new CombinedContext(interceptor, combined);
                        }
                    }
                }
                return result;
            }
            case 13:
                ((Integer) second).getClass();
                // Ignores first and the integer's value, and returns a fresh DefaultSingleton on
                // each call.
                return new DefaultSingleton(1);
            case 14: {
                Integer[] integers = new Integer[2];
                PairState state = (PairState) second;
                integers[0] = state.position.first.getIntValue();
                integers[1] = state.position.second.getIntValue();
                // Packs the two int values of the pair state, first then second, into a
                // two-element list.
                return Lists.listOf(integers);
            }
            case 16: {
                Map map = ((CachedMapSource) second).collectValues();
                // The result is either null or a non-empty map, never an empty one.
                return map.isEmpty() ? null : map;
            }
            case 19: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                PrinterHelpers.Content(CommonUtilsKt.mixBits(1), composer);
                return Unit.INSTANCE;
            }
            case 20: {
                String url = (String) first;
                JSONObject subscription = (JSONObject) second;
                ProfileInstallerUtils.checkNotNullParameter(url, "url");
                ProfileInstallerUtils.checkNotNullParameter(subscription, "subscription");
                // Builds a holder from the URL and the subscription JSON, after null checks on
                // both. Case 25 does the same with differently named variables.
                return new ConnectionHolder(url, subscription);
            }
            case 22: {
                ((Integer) second).getClass();
                // The enter spec comes from one spring spec. The exit spec comes from a second
                // spring wrapped in EaseHolder, TransitionSpec and TransitionWrapper. The numeric
                // arguments pass straight through to those constructors.
                Shape2 enterSpec = Shapes.fromSpec(ProfileInstallerUtils.newSpringSpec(1600.0F, null, 4), 2);
                SpringSpec springSpec = ProfileInstallerUtils.newSpringSpec(400.0F, null, 5);
                long origin = PackedOffset.DEFAULT;
                EaseHolder ease = new EaseHolder(0.7F, origin, springSpec);
                TransitionSpec transitionSpec = new TransitionSpec(null, null, ease, null, 119);
                TransitionWrapper exitSpec = new TransitionWrapper(transitionSpec);
                return new AnimationConfig(enterSpec, exitSpec);
            }
            case 23: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                BottomBarHelpers.Content(CommonUtilsKt.mixBits(1), composer);
                return Unit.INSTANCE;
            }
            case 24: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                BottomBarHelpers.Bar(CommonUtilsKt.mixBits(7), composer);
                return Unit.INSTANCE;
            }
            case 25: {
                String baseUrl = (String) first;
                JSONObject jSONObject = (JSONObject) second;
                ProfileInstallerUtils.checkNotNullParameter(baseUrl, "baseUrl");
                ProfileInstallerUtils.checkNotNullParameter(jSONObject, "subscription");
                return new ConnectionHolder(baseUrl, jSONObject);
            }
            case 27: {
                // Copies each registered entry's collected values into the store's savedStates map
                // in place. A key whose collected map is empty is removed, and any other key is
                // overwritten. Keys in savedStates that are not in entries are left untouched.
                SaveableStore store = (SaveableStore) second;
                PackedHashMap entries = store.entries;
                Object[] keys = entries.keys;
                Object[] values = entries.values;
                long[] metadata = entries.metadata;
                int lastIndex = metadata.length - 2;
                Map savedStates = store.savedStates;
                // walk the occupied slots of the packed hash table, eight per metadata word
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Groups before lastIndex scan 8 slots. At group == lastIndex, ~0 >>>
                            // 31 is 1, so the last group scans 7 slots and the loop then exits.
                            int slotCount = 8 - (~(group - lastIndex) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // Occupied slots have a low byte below 128. Keys and values share
                                // the index group * 8 + slot.
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Map map = ((Callback2) values[index]).collectValues();
                                    if (map.isEmpty()) {
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, map);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                // Returns the store's own mutable map, or null when it ended up empty.
                return savedStates.isEmpty() ? null : savedStates;
            }
            default: {
                // Saves an entry as a mutable two-element list: its label first, then its content
                // saved with DEFAULT_SAVER in the given scope.
                Object[] values = new Object[2];
                ScopeHolder scope = (ScopeHolder) first;
                SavedEntry entry = (SavedEntry) second;
                values[0] = entry.label;
                StateSaver saver = SaverUtils.DEFAULT_SAVER;
                values[1] = SaverUtils.save(entry.content, saver, scope);
                return Lists.mutableListOf(values);
            }
        }
    }
}
