/*
 * Holds up to three captured objects and an integer kind, and a(Object) switches on that kind to
 * run one of several single-argument callbacks. The callbacks are regex-match replacement with a
 * redaction counter, ExoPlayer listener registration, adding or removing a name in a selected set,
 * turning a drag on a colour wheel into an RGB lighting colour, and renaming a printer control
 * card under a nested state lock. invoke only forwards to a, so callers may use either entry
 * point. Each branch casts primary, secondary and tertiary to the types it expects, so a kind must
 * be paired with matching payloads or the casts throw ClassCastException.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.SetsKt;

// Generic lambda bridge; the "kind" selects the handler.
public final class ActionHandler implements ClearTask {
    /**
     * The payload fields carry no fixed meaning; each branch of a reads them as its own types, for
     * example an ExoPlayer in primary for kind 28 and a PrinterController there for kind 7.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Chosen at construction and never changed, so every call on one instance runs the same
     * branch.
     */
    public final int kind;

    public ActionHandler(final Object primary, final Object secondary, final Object tertiary, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Fixes kind 5 and stores the arguments out of their parameter order: url goes to tertiary,
     * headers to primary and errorState to secondary.
     */
    public ActionHandler(String url, Map headers, MutableState errorState) {
        this.kind = 5;
        this.tertiary = url;
        this.primary = headers;
        this.secondary = errorState;
    }

    @Override
    public final Object invoke(final Object o) {
        return a(o);
    }

    /**
     * Handles kind 22, with the argument read as the new checked flag, primary as the option whose
     * name is toggled, and tertiary as the state holding the selected set.
     */
    private final Object toggleSelection(Object o) {
        boolean checked = (Boolean) o;
        ((androidx.compose.runtime.MutableState) this.secondary).setValue(Boolean.FALSE);
        SyncRequest option = (SyncRequest) this.primary;
        androidx.compose.runtime.MutableState selected = (androidx.compose.runtime.MutableState) this.tertiary;
        String id = option.name;
        // Kotlin's set plus and minus return new sets, so the state always receives a fresh value.
        // Adding a name that is already present, or removing one that is absent, stores a set with
        // unchanged contents.
        selected.setValue(checked ? SetsKt.plus((java.util.Set) selected.getValue(), id) : SetsKt.minus((java.util.Set) selected.getValue(), id));
        return Unit.INSTANCE;
    }

    @Override
    public final Object a(final Object o) {
        switch (this.kind) {
            case 0: {
                // Kind 0 replaces one regex match: the argument is the match, primary an optional
                // BR, secondary the Redactor and tertiary the key passed to placeholderFor.
                final kotlin.text.MatchResult match = (kotlin.text.MatchResult) o;
                final BR br = (BR) this.primary;
                String s;
                // A null BR, or a BR result of null, falls through to the Redactor's placeholder
                // for this key and matched text.
                final String replaced = br != null ? (String) br.a(match) : null;
                if (replaced != null) {
                    s = replaced;
                }
                else {
                    final Redactor registry = (Redactor) this.secondary;
                    final String key = (String) this.tertiary;
                    final String b = match.getValue();
                    s = registry.placeholderFor(key, b);
                }
                // The counter is raised only when q00.n returns false for the result and the
                // original matched text, so a replacement that q00.n accepts as the match itself
                // is not counted.
                if (!q00.n(s, match.getValue())) {
                    final Redactor counter = (Redactor) this.secondary;
                    ++counter.redactionCount;
                }
                return s;
            }
            // The default branch; kind 28 (the timelapse player's listener effect) is the one
            // kind that reaches it.
            case 28: {
                final androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) this.secondary;
                final androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.tertiary;
                // A new listener is built on each call around the two states, so calling this
                // twice registers two separate listeners on the same player.
                final PlaybackStateListener listener = new PlaybackStateListener(firstState, secondState);
                final ExoPlayer exoPlayer = (ExoPlayer) this.primary;
                exoPlayer.addListener(listener);
                // The returned CleanupRunnable is given the same player and listener instance that
                // were just registered.
                return new CleanupRunnable(14, exoPlayer, listener);
            }
            case 22: {
                return toggleSelection(o);
            }
            case 14: {
                // Kind 14 turns a pointer offset into a colour: primary is the pointer scope,
                // secondary holds the current LightingColor and tertiary holds the BR that
                // receives the result.
                final androidx.compose.ui.geometry.Offset change = (androidx.compose.ui.geometry.Offset) o;
                final androidx.compose.ui.input.pointer.PointerInputScope node = (androidx.compose.ui.input.pointer.PointerInputScope) this.primary;
                final long size = DragHandler.sizeOf(node);
                final long halfWidthBits = Float.floatToRawIntBits((int) (size >> 32) / 2.0F);
                // Packs the two half-sizes as float bits, with x in the high word and y in the low
                // word. A 300 by 200 area gives a centre of (150, 100).
                final long center = Float.floatToRawIntBits((int) (size & 0xffffffffL) / 2.0F) & 0xffffffffL | halfWidthBits << 32;
                final long currentSize = DragHandler.sizeOf(node);
                // The radius is half the shorter side, so the same 300 by 200 area gives 100 and
                // the wheel fits inside the shorter dimension.
                float radius = Math.min((float) (int) (currentSize >> 32), (float) (int) (currentSize & 0xffffffffL)) / 2.0F;
                // The touch point is passed through constrainToRadius once here, and the result is
                // used for both saturation and hue.
                final long position = ProfileInstallerUtils.constrainToRadius(change.getPackedValue(), center, radius);
                final LightingColor lightingColor = (LightingColor) ((androidx.compose.runtime.MutableState) this.secondary).getValue();
                final HsvColor hsv = ProfileInstallerUtils.toHsv(lightingColor);
                // This clamp affects only saturation; constrainToRadius above already received the
                // unclamped radius.
                if (radius < 0.0F) {
                    radius = 0.0F;
                }
                double saturation;
                // A zero radius, which covers an empty area and a clamped negative one, gives
                // saturation 0 and avoids dividing by zero below.
                if (radius == 0.0F) {
                    saturation = 0.0;
                }
                else {
                    // The distance from the centre to the constrained point, divided by the
                    // radius, becomes saturation. A point 50 away on a radius of 100 gives 0.5.
                    final long delta = PackedOffset.minus(ProfileInstallerUtils.constrainToRadius(position, center, radius), center);
                    final float dx = Float.intBitsToFloat((int) (delta >> 32));
                    final float dy = Float.intBitsToFloat((int) (delta & 0xffffffffL));
                    // The ratio is passed to Bg.q together with the bounds 0 and 1.
                    saturation = Bg.q((float) Math.sqrt(dy * dy + dx * dx) / radius, 0.0F, 1.0F);
                }
                final long offset = PackedOffset.minus(position, center);
                final float offsetX = Float.intBitsToFloat((int) (offset >> 32));
                final float offsetY = Float.intBitsToFloat((int) (offset & 0xffffffffL));
                // At the exact centre there is no direction, so the previous hue is kept.
                // Dividing by 2π turns the angle into turns, within -0.5..0.5, before wrapUnit.
                final double hue = offsetX == 0.0F && offsetY == 0.0F
                        ? ProfileInstallerUtils.wrapUnit(hsv.hue)
                        : ProfileInstallerUtils.wrapUnit(Math.atan2(offsetY, offsetX) / 6.283185307179586);
                final BR onColorChange = (BR) ((androidx.compose.runtime.MutableState) this.tertiary).getValue();
                final double normalizedHue = ProfileInstallerUtils.wrapUnit(hue);
                final double normalizedSaturation = ProfileInstallerUtils.clampUnit(saturation);
                // Brightness is fixed at 1, so the wheel controls only hue and saturation, and
                // match below becomes 1 minus chroma. At saturation 0, chroma is 0 and every
                // channel comes out as 1.
                final double value = ProfileInstallerUtils.clampUnit(1.0);
                // Scales the hue to six 60-degree sectors. A hue of 0.25 gives 1.5, which is
                // sector 1.
                final double sector = normalizedHue * 6.0;
                int sectorIndex = (int) Math.floor(sector);
                // A normalised hue of exactly 1.0 would floor to 6, so it is capped to the last
                // sector.
                if (sectorIndex > 5) {
                    sectorIndex = 5;
                }
                final double chroma = normalizedSaturation * value;
                // This is the second-largest component, chroma times one minus the distance of
                // sector mod 2 from 1. For hue 0.25 at full saturation it is 1 times (1 - |1.5 -
                // 1|) = 0.5.
                final double secondary = (1.0 - Math.abs(sector % 2.0 - 1.0)) * chroma;
                // Added to each channel to lift the colour to the fixed brightness.
                final double match = value - chroma;
                kotlin.Triple rgbTriple;
                switch (sectorIndex) {
                    // The default arm serves sector 5 and also any index outside 0..4, giving red
                    // plus blue.
                    default: {
                        rgbTriple = new kotlin.Triple(chroma, 0.0, secondary);
                        break;
                    }
                    case 4: {
                        rgbTriple = new kotlin.Triple(secondary, 0.0, chroma);
                        break;
                    }
                    case 3: {
                        rgbTriple = new kotlin.Triple(0.0, secondary, chroma);
                        break;
                    }
                    case 2: {
                        rgbTriple = new kotlin.Triple(0.0, chroma, secondary);
                        break;
                    }
                    case 1: {
                        rgbTriple = new kotlin.Triple(secondary, chroma, 0.0);
                        break;
                    }
                    case 0: {
                        rgbTriple = new kotlin.Triple(chroma, secondary, 0.0);
                        break;
                    }
                }
                // Continuing the hue 0.25 example with saturation 1, sector 1 gives (0.5, 1, 0),
                // and adding match 0 leaves a yellow-green.
                final double red = ((Number) rgbTriple.getFirst()).doubleValue() + match;
                final double green = ((Number) rgbTriple.getSecond()).doubleValue() + match;
                final double blue = ((Number) rgbTriple.getThird()).doubleValue() + match;
                // The white channel is copied from the current colour, so a drag never changes it.
                onColorChange.a(new LightingColor(LightingColor.clamp(red), LightingColor.clamp(green), LightingColor.clamp(blue), LightingColor.clamp(lightingColor.white)));
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 renames the card whose instance id and index are given by the
                // NozzleTarget in secondary. The argument is the raw text typed by the user, and
                // tertiary is the editing state that is cleared at the end.
                final PrinterController model = (PrinterController) this.primary;
                final NozzleTarget slot = (NozzleTarget) this.secondary;
                final androidx.compose.runtime.MutableState editingState = (androidx.compose.runtime.MutableState) this.tertiary;
                final String input = (String) o;
                // The card is matched by instance id, while index selects the extruder entry and
                // the sensor key.
                final String instanceId = slot.cardName;
                final int index = slot.index;
                final Connection store = model.store;
                final DashboardOperationContext mc = model.getPrinter(6);
                // The whole read-check-commit sequence holds store.lock, so other updates that use
                // this lock cannot interleave.
                synchronized (store.lock) {
                    // Only the outermost nested update snapshots and later publishes the state.
                    final boolean outermost = store.depth == 0;
                    if (outermost) {
                        // The snapshot comes from the state flow before any nested change, and the
                        // finally block below relies on it being non-null.
                        store.savedState = (PrinterSessionState) store.stateFlow.getValue();
                    }
                    store.depth++;
                    // depth is raised before the try block so the finally block can always lower
                    // it, even when the update breaks out early or throws.
                    try {
                        update: {
                            // Each break update skips the commit and leaves the cards unchanged,
                            // but the finally block still runs and the editing state is still
                            // cleared.
                            if (!store.hasSession(mc)) {
                                break update;
                            }
                            final ControlCardPreferences qy = store.getControlState(mc.scope);
                            if (qy.locked) {
                                break update;
                            }
                            // A missing card ends the update without any change.
                            Card target = null;
                            final Iterator iterator = qy.cards.iterator();
                            while (iterator.hasNext()) {
                                final Object next = iterator.next();
                                if (q00.n(((Card) next).instanceId, instanceId)) {
                                    target = (Card) next;
                                    break;
                                }
                            }
                            if (target == null) {
                                break update;
                            }
                            // Trimmed text that is blank becomes null, which clears the label. For
                            // example, "  Hotend  " is stored as "Hotend" and "   " clears the
                            // label.
                            String label = null;
                            if (input != null) {
                                final String trimmed = StringsKt.trim(input).toString();
                                label = StringsKt.isBlank(trimmed) ? null : trimmed;
                            }
                            // Cards of these four kinds share one namespace for duplicate checks,
                            // so a name used by one of them blocks the same name on any other of
                            // them.
                            final Set sharedTypes = SetsKt.setOf(new CardKind[] { CardKind.NOZZLE, CardKind.BED, CardKind.CHAMBER, CardKind.EXTRA_TEMPERATURE });
                            final PrinterInfo role = DelayUtils.v(target.kind);
                            // slotKey names this slot's own entry in the assignment map, so that
                            // entry is not counted as a clash with itself.
                            final String slotKey = role != null ? DelayUtils.formatSensorKey(role, index) : null;
                            String name;
                            // With no label, the name to check falls back to the configured object
                            // name chosen by the ordinal of the card kind. Ordinals with no branch
                            // give no name, and then the uniqueness checks are skipped.
                            if (label == null) {
                                final int ordinal = target.kind.ordinal();
                                if (ordinal == 0) {
                                    final HeaterConfig entry = (HeaterConfig) store.currentState().heaterConfiguration.extruders.get(index);
                                    name = entry != null ? entry.objectName : null;
                                } else if (ordinal == 1) {
                                    final HeaterConfig entry = store.currentState().heaterConfiguration.bed;
                                    name = entry != null ? entry.objectName : null;
                                } else if (ordinal == 2) {
                                    final HeaterConfig entry = store.currentState().heaterConfiguration.chamber;
                                    name = entry != null ? entry.objectName : null;
                                } else if (ordinal == 5) {
                                    FanConfig active = null;
                                    final Iterator sources = store.currentState().heaterConfiguration.fans.iterator();
                                    while (sources.hasNext()) {
                                        final FanConfig candidate = (FanConfig) sources.next();
                                        if (candidate.isDefaultType()) {
                                            active = candidate;
                                            break;
                                        }
                                    }
                                    name = active != null ? active.objectName : null;
                                } else {
                                    name = null;
                                }
                            } else {
                                name = label;
                            }
                            if (name != null) {
                                // Other cards are compared only when they have the same kind, or
                                // when both kinds are in the shared set. Their objectName is
                                // checked against the new name with q00.n.
                                boolean duplicate = false;
                                final List objects = qy.cards;
                                if (!objects.isEmpty()) {
                                    for (final Object element : objects) {
                                        final Card other = (Card) element;
                                        if (q00.n(other.instanceId, instanceId)) {
                                            continue;
                                        }
                                        final CardKind type = other.kind;
                                        if (type != target.kind) {
                                            if (!sharedTypes.contains(type)) {
                                                continue;
                                            }
                                            if (!sharedTypes.contains(target.kind)) {
                                                continue;
                                            }
                                        }
                                        if (!q00.n(other.objectName, name)) {
                                            continue;
                                        }
                                        duplicate = true;
                                        break;
                                    }
                                }
                                boolean taken = false;
                                // This check runs only for shared types. Any assignment other
                                // than this slot's own, whose key starts with "nozzle:" and
                                // holds the same name, blocks the change. slotKey is null when
                                // DelayUtils.v gives no role, and then every key counts as another
                                // slot's.
                                if (sharedTypes.contains(target.kind)) {
                                    final Map assignments = qy.nozzleLabels;
                                    if (!assignments.isEmpty()) {
                                        for (final Map.Entry entry : (Set<Map.Entry>) assignments.entrySet()) {
                                            final String key = (String) entry.getKey();
                                            final String value = (String) entry.getValue();
                                            if (!q00.n(key, slotKey)) {
                                                if (StringsKt.startsWith(key, "nozzle" + ":", false) && q00.n(value, name)) {
                                                    taken = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // The target card is left out by instance id before the list is
                                // passed to store.aw, so the card is not compared with itself.
                                final ArrayList others = new ArrayList<>();
                                for (final Object element : (Iterable) qy.cards) {
                                    if (!q00.n(((Card) element).instanceId, instanceId)) {
                                        others.add(element);
                                    }
                                }
                                final boolean conflict = store.aw(others, target.kind, name);
                                // Any of the three checks rejects the rename without committing.
                                // Clearing a label can also be rejected when the fallback
                                // configured name clashes.
                                if (duplicate || taken || conflict) {
                                    break update;
                                }
                            }
                            // The card list is rebuilt in its original order, with only the
                            // matching non-NOZZLE card replaced.
                            final Iterable current = qy.cards;
                            final ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                            for (Card object : (Iterable<Card>) current) {
                                // NOZZLE objects are copied unchanged. For them the label
                                // reaches only the assignment map, and only when DelayUtils.v gives a
                                // role.
                                if (q00.n(object.instanceId, instanceId) && target.kind != CardKind.NOZZLE) {
                                    object = Card.copyCard(object, label, null, null, null, 59);
                                }
                                updated.add(object);
                            }
                            // Copying into a LinkedHashMap leaves qy.nozzleLabels itself
                            // unmodified and keeps the existing key order.
                            final LinkedHashMap assignments = new LinkedHashMap(qy.nozzleLabels);
                            final PrinterInfo assignmentRole = DelayUtils.v(target.kind);
                            // When DelayUtils.v gives no role, the map is committed unchanged;
                            // otherwise a null label removes this slot's key and a non-null label
                            // sets it.
                            if (assignmentRole != null) {
                                final String key = DelayUtils.formatSensorKey(assignmentRole, index);
                                if (label == null) {
                                    assignments.remove(key);
                                } else {
                                    assignments.put(key, label);
                                }
                            }
                            // Only a LIGHTING target also replaces qy.lightingLabel with the label; every
                            // other type keeps qy.lightingLabel.
                            store.commitState(mc, ControlCardPreferences.copy(qy, false, null, assignments,
                                    target.kind == CardKind.LIGHTING ? label : qy.lightingLabel, null, null, null, updated, null, 883));
                        }
                    } finally {
                        // Lowering depth first means the outermost call sees depth back at zero
                        // once it publishes.
                        store.depth--;
                        if (outermost) {
                            final PrinterSessionState saved = store.savedState;
                            if (saved == null) {
                                // This fires only if savedState was cleared or never set during
                                // the update.
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            store.savedState = null;
                            final MutableStateFlow flow = store.stateFlow;
                            Object current;
                            // The compare-and-set loop retries until the flow holds the saved
                            // state, replacing whatever value is current at that moment.
                            do {
                                current = flow.getValue();
                            } while (!flow.compareAndSet(current, saved));
                        }
                    }
                }
                // The editing state is cleared after the lock is released, whether the rename was
                // committed or rejected.
                editingState.setValue(null);
                return Unit.INSTANCE;
            }
            default:
                // The other kinds are in ActionHandler.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ActionHandler kind " + this.kind);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
