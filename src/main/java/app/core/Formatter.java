// Snapshot.Companion's non-observable section as the compiled code calls it (Snapshot.withoutReadObservation inlined): the current thread snapshot, a non-observable one made current, then the first restored.
package app.core;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Formatter {
    private Formatter() {
    }

    /** Snapshot.currentThreadSnapshot (null outside any snapshot). */
    public static Snapshot currentSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Snapshot enter() { return currentSnapshot(); }
    public static Snapshot e() { return currentSnapshot(); }

    /** Snapshot.makeCurrentNonObservable(previous): reads inside are not observed. */
    public static Snapshot enterSnapshot(Snapshot previous) {
        return Snapshot.Companion.makeCurrentNonObservable(previous);
    }

    public static Snapshot beginNested(Snapshot previous) { return enterSnapshot(previous); }
    public static Snapshot j(Snapshot previous) { return enterSnapshot(previous); }

    /** Snapshot.restoreNonObservable(previous, nonObservable, observer). */
    public static void restoreSnapshot(Snapshot previous, Snapshot nonObservable, Function1 observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }

    public static void restore(Snapshot previous, Snapshot nonObservable, Function1 observer) { restoreSnapshot(previous, nonObservable, observer); }
    public static void m(Snapshot previous, Snapshot nonObservable, Function1 observer) { restoreSnapshot(previous, nonObservable, observer); }
}
