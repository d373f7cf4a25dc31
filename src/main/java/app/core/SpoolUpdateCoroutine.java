/*
 * Runs as a coroutine body that sends a Spoolman spool edit through the Moonraker proxy. It first
 * checks that the stored record still matches spoolId and that the draft validates. Then it builds
 * a JSON body from the fields the draft changes. If nothing changed it returns the current record
 * without a request. Otherwise it PATCHes the spool and returns the parsed reply.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

public final class SpoolUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MoonrakerClient api;
	public final int spoolId;
	public final SpoolmanSpoolRecord spool;
	public final SpoolmanSpoolDraft update;

	public SpoolUpdateCoroutine(MoonrakerClient moonrakerClient, int r2, SpoolmanSpoolRecord spoolmanSpoolRecord, SpoolmanSpoolDraft spoolmanSpoolDraft, Continuation continuation) {
		super(2, continuation);
		this.api = moonrakerClient;
		this.spoolId = r2;
		this.spool = spoolmanSpoolRecord;
		this.update = spoolmanSpoolDraft;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Each invocation runs on a fresh copy made by create, with the same client, id, record
		// and draft.
		return ((SpoolUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new SpoolUpdateCoroutine(this.api, this.spoolId, this.spool, this.update, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failure result delivered on resume before any work starts.
		ResultKt.throwOnFailure(obj);
		MoonrakerClient client = this.api;
		int id = this.spoolId;
		MoonrakerClient.checkSpoolId(client, id);
		SpoolmanSpoolRecord current = this.spool;
		// The record must describe the same spool as the id being patched. Otherwise the update
		// stops before a body is built.
		if (current.id != id) {
			throw new IllegalArgumentException("Spoolman spool changed before update");
		}
		SpoolmanSpoolDraft update = this.update;
		update.validate();
		JSONObject body = new JSONObject();
		// Each putIfChanged call compares the record's current value with the draft's value for
		// one JSON key. Whether a key is added decides if a request is sent at all.
		SdkUtils.putIfChanged(body, "filament_id", current.filament.id, update.filamentId);
		SdkUtils.putIfChanged(body, "price", current.price, update.price);
		SdkUtils.putIfChanged(body, "initial_weight", current.initialWeight, update.initialWeight);
		SdkUtils.putIfChanged(body, "spool_weight", current.spoolWeight, update.spoolWeight);
		SdkUtils.putIfChanged(body, "remaining_weight", current.remainingWeight, update.remainingWeight);
		// Text fields go through trimToNull before comparison, so a draft value trims to null
		// before it is compared with the record.
		String location = SdkUtils.trimToNull(update.location);
		SdkUtils.putIfChanged(body, "location", current.location, location);
		String lotNumber = SdkUtils.trimToNull(update.lotNumber);
		SdkUtils.putIfChanged(body, "lot_nr", current.lotNumber, lotNumber);
		String comment = SdkUtils.trimToNull(update.comment);
		SdkUtils.putIfChanged(body, "comment", current.comment, comment);
		SdkUtils.putIfChanged(body, "archived", current.archived, update.archived);
		// An empty body means no key was added, so the unchanged record is returned and no network
		// call is made.
		if (body.length() == 0) {
			return current;
		}
		// The id goes into the path, so spool 7 is patched at "/v1/spool/7". A reply that parses
		// to null is turned into an IllegalStateException.
		SpoolmanSpoolRecord updated = SdkUtils.parseSpool(client.proxySpoolmanObject("PATCH", "/v1/spool/" + id, body));
		if (updated == null) {
			throw new IllegalStateException("Spoolman returned an invalid spool");
		}
		return updated;
	}
}
