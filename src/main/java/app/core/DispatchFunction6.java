package app.core;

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
import androidx.compose.ui.layout.Placeable;

// Several small function bodies merged into one class; caseId selects the body that runs.
public final class DispatchFunction6 implements Function1 {
    /**
     * Selects the body that invoke runs; any value outside 0..28 runs the default link-highlight
     * body.
     */
    public final int caseId;
    /**
     * The meaning and type of first and second depend on caseId; a value of the wrong type fails
     * with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public DispatchFunction6(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 6: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                LifecycleObserverAdapter observer = new LifecycleObserverAdapter(0, (AuthStateViewModel) this.second);
                Lifecycle registry = (Lifecycle) this.first;
                // With a null registry no observer is added, but the cleanup still receives the
                // same null registry and observer.
                if (registry != null) {
                    registry.addObserver(observer);
                }
                return new CleanupRunnable(9, registry, observer);
            }
            case 12: {
                Placeable.PlacementScope placeScope = (Placeable.PlacementScope) obj;
                FixedSizeLayoutNode fixedSizeLayoutNode = (FixedSizeLayoutNode) this.first;
                boolean clipEnabled = fixedSizeLayoutNode.clipEnabled;
                Placeable measureBox = (Placeable) this.second;
                if (clipEnabled) {
                    // clipEnabled chooses between two placement calls; both use the same rounded
                    // width and height as offsets.
                    placeScope.placeRelative(measureBox, Density.of(placeScope).roundToPx(fixedSizeLayoutNode.width), Density.of(placeScope).roundToPx(fixedSizeLayoutNode.height), 0.0f);
                } else {
                    placeScope.place(measureBox, Density.of(placeScope).roundToPx(fixedSizeLayoutNode.width), Density.of(placeScope).roundToPx(fixedSizeLayoutNode.height), 0.0f);
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                Bundle savedState = (Bundle) obj;
                DeserializationStrategy stateOwner = (DeserializationStrategy) this.first;
                Intrinsics.checkNotNullParameter(savedState, "savedState");
                SavedStateConfiguration configuration = (SavedStateConfiguration) this.second;
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                return new SavedStateDecoder(savedState, configuration).decodeSerializableValue(stateOwner);
            }
            case 26: {
                Set eventIds = (Set) this.first;
                String instanceId = (String) this.second;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(db, "db");
                // All deletes share one transaction. If any delete throws, endTransaction rolls
                // back, because setTransactionSuccessful was never reached. An empty set commits a
                // transaction with no deletes.
                db.beginTransaction();
                try {
                    Iterator iterator = ((Iterable) eventIds).iterator();
                    while (iterator.hasNext()) {
                        // Each row is matched on both instance_id and event_id.
                        db.delete("events", "instance_id=? AND event_id=?", new String[]{instanceId, (String) iterator.next()});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                ((kotlinx.coroutines.CompletableDeferred) this.first).complete(null);
                return UnitValue.INSTANCE;
            }
            case 27: {
                return new CleanupRunnable(12, (MutableState) this.first, (EventChannelHolder) this.second);
            }
            case 9: {
                MoonrakerAnnouncement entry = (MoonrakerAnnouncement) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                TokenLoadSuspendJob loadJob = new TokenLoadSuspendJob((DeckColorScheme) this.second, entry, null);
                // The job is launched and this returns at once without waiting for the load.
                Coroutines.launchDefault((CoroutineScope) this.first, null, null, loadJob, 3);
                return UnitValue.INSTANCE;
            }
            default:
                // The other kinds are in DispatchFunction6.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DispatchFunction6 kind " + this.caseId);
        }
    }
}
