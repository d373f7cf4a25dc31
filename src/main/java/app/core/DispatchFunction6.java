/*
 * A single Function1 whose invoke runs one of several unrelated bodies, picked by caseId at
 * construction, with first and second as captured inputs and the invoke argument as the per-call
 * input. Branches cover accessibility text and drawing for a colour wheel, lifecycle observer
 * registration, child placement, saved-state decoding, transactional event deletion, completing a
 * deferred, context-menu actions, selection updates and switching the active printer. Most
 * branches return UnitValue.INSTANCE, while the others return a cleanup object, a decoded value or
 * a new printer state. Any caseId without a branch throws UnsupportedOperationException.
 */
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
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.contextmenu.ContextMenuState_androidKt;

// Several small function bodies merged into one class; caseId selects the body that runs.
public final class DispatchFunction6 implements Function1 {
    public final int caseId;
    /**
     * The types of first and second depend on caseId, and each branch casts them unchecked, so
     * pairing an id with the wrong captured values fails with ClassCastException on first use.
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
            case 1: {
                // Case 1 sets a fixed content description plus a state description built from the
                // colour in first and the hue and saturation in second. For example, hue 0.25
                // gives 90 degrees and saturation 0.5 gives 50 percent. The trailing brightness
                // text is always 100%.
                ScaleScope semantics = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsProps.setContentDescription(semantics, "\u989c\u8272\u5706\u76d8");
                String colorText = ProfileInstallerUtils.formatRgb((LightingColor) this.first);
                HsvColor hsvColor = (HsvColor) this.second;
                SemanticsProps.setStateDescription(semantics, "\u5f53\u524d\u989c\u8272 " + colorText + "\uff0c\u8272\u76f8 "
                        + FlowBuilder.roundToInt(hsvColor.hue * 360.0) + "\u00b0\uff0c\u9971\u548c\u5ea6 "
                        + FlowBuilder.roundToInt(hsvColor.saturation * 100.0) + "%\uff0c\u660e\u5ea6 100%");
                return UnitValue.INSTANCE;
            }
            case 2: {
                DrawingScope canvas = DrawingScope.of(obj);
                Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                long size = canvas.getSize();
                // The packed size holds width bits in the high 32 and height bits in the low 32. A
                // 200 by 100 canvas gives minSide 100, radius 50 and centre (100, 50), and a
                // negative minimum is clamped to a radius of 0.
                float minSide = Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)));
                float radius = (minSide < 0.0f ? 0.0f : minSide) / 2.0f;
                float centerX = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) / 2.0f;
                float centerY = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) / 2.0f;
                // The centre is repacked in the same high-x, low-y layout that the drawing calls
                // expect.
                long center = ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
                // The sweep gradient built from the colour list in first is drawn first, and the
                // radial primary-to-secondary circle of the same size is then drawn over it, so
                // reversing the two calls changes what is visible.
                canvas.drawCircle(Gradients.sweep(center, (List) this.first), radius, center);
                long primary = ColorValue.primaryColor;
                long secondary = ColorValue.secondaryColor;
                List gradientColors = Lists.listOf(new androidx.compose.ui.graphics.Color[]{ColorValue.box(primary), ColorValue.box(secondary)});
                canvas.drawCircle(Gradients.radial(gradientColors, center, radius), radius, center);
                HsvColor hsvColor = (HsvColor) this.second;
                // The knob sits at an angle of the wrapUnit hue times 2π and a distance of radius
                // times the clamped saturation. With hue 0.25, saturation 0.5, radius 50 and
                // centre (100, 50), the angle is π/2, the distance is 25, and the knob lands near
                // (100, 75).
                double angle = ProfileInstallerUtils.wrapUnit(hsvColor.hue) * 2.0 * 3.141592653589793d;
                float distance = (!(radius < 0.0f) ? radius : 0.0f) * (float) ProfileInstallerUtils.clampUnit(hsvColor.saturation);
                float circleCenterX = Float.intBitsToFloat((int) (center >> 32));
                double cos = Math.cos(angle);
                double distanceD = distance;
                float knobY = Float.intBitsToFloat((int) (center & 4294967295L)) + (float) (Math.sin(angle) * distanceD);
                long knob = ((long) Float.floatToRawIntBits(circleCenterX + (float) (cos * distanceD)) << 32)
                        | (Float.floatToRawIntBits(knobY) & 4294967295L);
                // Knob size scales with the wheel: radius 50 gives a knob radius of 2.75 and a
                // stroke width of 0.9. The translucent fill is drawn before the primary-colour
                // outline so that the outline stays on top.
                float knobRadius = radius * 0.055f;
                DrawingScope.drawCircleDefault(canvas, ColorValue.withAlpha(0.48f, ColorValue.baseColor), knobRadius, knob, null, 120);
                DrawingScope.drawCircleDefault(canvas, primary, knobRadius, knob, StrokeStyle.of(radius * 0.018f, 0.0f, 0, 0, null, 30), 104);
                return UnitValue.INSTANCE;
            }
            case 6: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Case 6 builds an observer around the view model in second and registers it only
                // when the lifecycle in first is non-null. The returned CleanupRunnable carries
                // both objects, even when the lifecycle is null.
                LifecycleObserverAdapter observer = new LifecycleObserverAdapter(0, (AuthStateViewModel) this.second);
                Lifecycle registry = (Lifecycle) this.first;
                if (registry != null) {
                    registry.addObserver(observer);
                }
                return new CleanupRunnable(9, registry, observer);
            }
            case 12: {
                Placeable.PlacementScope placeScope = (Placeable.PlacementScope) obj;
                FixedSizeLayoutNode fixedSizeLayoutNode = (FixedSizeLayoutNode) this.first;
                // Case 12 uses placeRelative when clipEnabled is set, which mirrors the offset in
                // right-to-left layouts, and uses place otherwise. Both offsets are the node's
                // width and height rounded to pixels.
                boolean clipEnabled = fixedSizeLayoutNode.clipEnabled;
                Placeable measureBox = (Placeable) this.second;
                if (clipEnabled) {
                    placeScope.placeRelative(measureBox, Density.of(placeScope).roundToPx(fixedSizeLayoutNode.width), Density.of(placeScope).roundToPx(fixedSizeLayoutNode.height), 0.0f);
                } else {
                    placeScope.place(measureBox, Density.of(placeScope).roundToPx(fixedSizeLayoutNode.width), Density.of(placeScope).roundToPx(fixedSizeLayoutNode.height), 0.0f);
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                Bundle savedState = (Bundle) obj;
                DeserializationStrategy stateOwner = (DeserializationStrategy) this.first;
                // Case 25 decodes the Bundle with the strategy in first and the configuration in
                // second, and rejects a null bundle or configuration first.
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
                // Case 26 deletes each event id for one instance inside a single transaction.
                // Success is marked only after the loop, so an exception during any delete makes
                // endTransaction roll back all of them, while an empty set commits with nothing
                // deleted.
                db.beginTransaction();
                try {
                    Iterator iterator = ((Iterable) eventIds).iterator();
                    while (iterator.hasNext()) {
                        db.delete("events", "instance_id=? AND event_id=?", new String[]{instanceId, (String) iterator.next()});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            // Case 11 ignores its argument and only completes the deferred held in first with
            // null.
            case 11: {
                ((kotlinx.coroutines.CompletableDeferred) this.first).complete(null);
                return UnitValue.INSTANCE;
            }
            case 27: {
                // Case 27 does no work when invoked; it only returns a CleanupRunnable that holds
                // the state and the channel holder.
                return new CleanupRunnable(12, (MutableState) this.first, (EventChannelHolder) this.second);
            }
            case 9: {
                MoonrakerAnnouncement entry = (MoonrakerAnnouncement) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Case 9 starts the token load for the entry in the scope held in first and
                // returns at once without waiting for the job.
                TokenLoadSuspendJob loadJob = new TokenLoadSuspendJob((DeckColorScheme) this.second, entry, null);
                Coroutines.launchDefault((CoroutineScope) this.first, null, null, loadJob, 3);
                return UnitValue.INSTANCE;
            }
            case 23: {
                ContextMenuState showMenu = (ContextMenuState) obj;
                ((Function0) this.first).invoke();
                // The action in first always runs before the menu is closed. The menu then closes
                // unless second exists and returns false, so a null second always closes it. Case
                // 28 follows the same rule.
                Function0 closeCheck = (Function0) this.second;
                if (closeCheck != null ? ((Boolean) closeCheck.invoke()).booleanValue() : true) {
                    ContextMenuState_androidKt.close(showMenu);
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                ContextMenuState showMenu = (ContextMenuState) obj;
                ((Function0) this.first).invoke();
                Function0 closeCondition = (Function0) this.second;
                if (closeCondition != null ? ((Boolean) closeCondition.invoke()).booleanValue() : true) {
                    ContextMenuState_androidKt.close(showMenu);
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                // Case 22 stores the new selection in the manager before passing it to the
                // callback in second, so the callback already sees the updated manager.
                androidx.compose.foundation.text.selection.Selection updatedSelection = (androidx.compose.foundation.text.selection.Selection) obj;
                ((androidx.compose.foundation.text.selection.SelectionManager) this.first).setSelection(updatedSelection);
                ((Function1) this.second).invoke(updatedSelection);
                return UnitValue.INSTANCE;
            }
            case 15: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "state");
                String activePrinterId = state.activePrinterId;
                String printerId = (String) this.first;
                // Case 15 returns the state unchanged when the requested printer is already
                // active. Otherwise it looks up that printer's profiles, using an empty list when
                // none are stored, converts each profile to a camera entry, and copies the state
                // with the new printer id and camera list. It then returns whatever
                // store.applyState gives back.
                if (!Intrinsics.areEqual(activePrinterId, printerId)) {
                    Connection store = (Connection) this.second;
                    Iterable profiles = (List) store.profilesById.get(printerId);
                    if (profiles == null) {
                        profiles = EmptyListHolder.EMPTY_LIST;
                    }
                    ArrayList cameras = new ArrayList(IterableHelpers.collectionSizeOrDefault(profiles, 10));
                    for (Object profile : profiles) {
                        cameras.add(((ExternalCameraConfig) profile).toMoonraker());
                    }
                    state = store.applyState(PrinterSessionState.copy(state, null, printerId, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null,
                            null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                            cameras, null, null, null, false, null, null, false, null, null, 0L, false, null, null,
                            false, null, null, null, false, false, null, null, false, null, null, null, null, null,
                            false, null, -536870915, 268435455));
                }
                return state;
            }
            // Any caseId without a branch above reaches this point and fails with its id in the
            // message.
            default:
                // The other kinds are in DispatchFunction6.2.java until the names they use are joined.
                throw new UnsupportedOperationException("DispatchFunction6 kind " + this.caseId);
        }
    }
}
