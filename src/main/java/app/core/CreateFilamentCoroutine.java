/*
 * Suspendable block that turns a SpoolmanFilamentDraft into a JSON body, posts it through
 * MoonrakerClient.proxySpoolmanObject to the Spoolman filament endpoint and returns the parsed
 * FilamentSnapshot. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * The body has no suspension point, so the snapshot or exception comes back from that call rather
 * than COROUTINE_SUSPENDED. Any failure, checked or not, leaves through rethrow unchanged.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import app.core.aE0;
import app.core.q00;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CreateFilamentCoroutine extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient client;
    public final SpoolmanFilamentDraft filament;

    public CreateFilamentCoroutine(MoonrakerClient moonrakerClient, SpoolmanFilamentDraft spoolmanFilamentDraft, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.client = moonrakerClient;
        this.filament = spoolmanFilamentDraft;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreateFilamentCoroutine $this$createFilament = (CreateFilamentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return $this$createFilament.invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        // Copies client and filament into a new instance bound to the given continuation; the
        // scope argument is ignored.
        return new CreateFilamentCoroutine(this.client, this.filament, resumableContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            aE0.u(obj);
            SpoolmanFilamentDraft $this$toSpoolmanRequestBody = this.filament;

            q00.t($this$toSpoolmanRequestBody, "<this>");
            // validate runs before any field is read, so whatever it throws propagates before any
            // JSON is built.
            $this$toSpoolmanRequestBody.validate();

            // name is the only key always written, after trimming. The other keys go through
            // putIfNotNull, and the free-text fields pass through trimToNull first.
            JSONObject jSONObjectPut = new JSONObject().put("name", StringUtils.trim($this$toSpoolmanRequestBody.name).toString());
            q00.q(jSONObjectPut);
            SdkUtils.putIfNotNull(jSONObjectPut, "vendor_id", $this$toSpoolmanRequestBody.vendorId);
            SdkUtils.putIfNotNull(jSONObjectPut, "material", SdkUtils.trimToNull($this$toSpoolmanRequestBody.material));
            SdkUtils.putIfNotNull(jSONObjectPut, "price", $this$toSpoolmanRequestBody.price);
            SdkUtils.putIfNotNull(jSONObjectPut, "density", $this$toSpoolmanRequestBody.density);
            SdkUtils.putIfNotNull(jSONObjectPut, "diameter", $this$toSpoolmanRequestBody.diameter);
            SdkUtils.putIfNotNull(jSONObjectPut, "weight", $this$toSpoolmanRequestBody.filamentWeight);
            SdkUtils.putIfNotNull(jSONObjectPut, "spool_weight", $this$toSpoolmanRequestBody.spoolWeight);
            SdkUtils.putIfNotNull(jSONObjectPut, "article_number", SdkUtils.trimToNull($this$toSpoolmanRequestBody.articleNumber));
            SdkUtils.putIfNotNull(jSONObjectPut, "comment", SdkUtils.trimToNull($this$toSpoolmanRequestBody.comment));
            SdkUtils.putIfNotNull(jSONObjectPut, "settings_extruder_temp", $this$toSpoolmanRequestBody.extruderTemp);
            SdkUtils.putIfNotNull(jSONObjectPut, "settings_bed_temp", $this$toSpoolmanRequestBody.bedTemp);
            // Single and multiple colours both go through normalizeHexColor before being sent.
            SdkUtils.putIfNotNull(jSONObjectPut, "color_hex", SdkUtils.normalizeHexColor($this$toSpoolmanRequestBody.colorHex));

            // Entries that normalizeHexColor maps to null are dropped. If none survive,
            // multi_color_hexes is left out entirely. For example, entries normalizing to A, null
            // and B are sent as the single string "A,B".
            ArrayList arrayList = new ArrayList();
            Iterator iterator = $this$toSpoolmanRequestBody.multiColorHexes.iterator();
            while (iterator.hasNext()) {
                String normalizeHexColor = SdkUtils.normalizeHexColor((String) iterator.next());
                if (normalizeHexColor != null) {
                    arrayList.add(normalizeHexColor);
                }
            }
            if (!arrayList.isEmpty()) {
                jSONObjectPut.put("multi_color_hexes", arrayList.isEmpty() ? JSONObject.NULL : ListUtils.joinToString(arrayList, ",", null, null, null, 62));
            }
            FilamentMaterial multiColorDirection = $this$toSpoolmanRequestBody.multiColorDirection;
            // A null multiColorDirection omits the key; otherwise its value field is sent.
            SdkUtils.putIfNotNull(jSONObjectPut, "multi_color_direction", multiColorDirection != null ? multiColorDirection.value : null);
            SdkUtils.putIfNotNull(jSONObjectPut, "external_id", SdkUtils.trimToNull($this$toSpoolmanRequestBody.externalId));

            MoonrakerClient $this$proxySpoolman$iv = this.client;

            // A null parse result becomes an IllegalStateException, so callers never receive null
            // from this block.
            FilamentSnapshot filamentSnapshotParseFilament = SdkUtils.parseFilament($this$proxySpoolman$iv.proxySpoolmanObject("POST", "/v1/filament", jSONObjectPut));
            if (filamentSnapshotParseFilament != null) {
                return filamentSnapshotParseFilament;
            }
            throw new IllegalStateException("Spoolman returned an invalid filament");
        } catch (Throwable thrown) {
            // The caught Throwable is thrown again as is. The throw written in front of the call
            // only satisfies the compiler, since rethrow itself always throws and never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as Kotlin does
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
