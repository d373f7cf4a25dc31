// The runtime's state factories (SnapshotStateKt: mutableStateOf, derivedStateOf, rememberUpdatedState, collectAsState, snapshotFlow) under the names the compiled code calls; Async, StateHelpers and StateUtils extend it.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public class StateFactory {
    protected StateFactory() {
    }

    // ---- mutableStateOf(value), structural equality ----

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> mutableValueOf(T value) { return mutableStateOf(value); }
    public static <T> MutableState<T> mutableState(T value) { return mutableStateOf(value); }
    public static <T> MutableState<T> createStateFor(T value) { return mutableStateOf(value); }
    public static <T> MutableState<T> createState(T value) { return mutableStateOf(value); }
    public static <T> MutableState<T> of(T value) { return mutableStateOf(value); }
    public static <T> MutableState<T> stateOf(T value) { return mutableStateOf(value); }
    public static <T> MutableState<T> create(T value) { return mutableStateOf(value); }

    /** A state holding null. */
    public static <T> MutableState<T> createEmptyState() { return mutableStateOf(null); }

    // ---- derivedStateOf(calculation) ----

    public static <T> State<T> derive(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static <T> State<T> lazy(Function0<? extends T> calculation) { return derive(calculation); }
    public static <T> State<T> create(Function0<? extends T> calculation) { return derive(calculation); }

    public static <T> State<T> derived(Function0<? extends T> calculation, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    // ---- rememberUpdatedState(value): the remembered state always holds the latest value ----

    public static <T> MutableState<T> rememberUpdated(T value, Composer composer) {
        return (MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static <T> MutableState<T> rememberLatest(T value, Composer composer) { return rememberUpdated(value, composer); }

    // ---- flows ----

    /** collectAsState() of a StateFlow, in the composition's own context. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, changed & 0xe, 0);
    }

    /** snapshotFlow(block): emits the block's value whenever the states it reads change. */
    public static <T> Flow<T> observe(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
