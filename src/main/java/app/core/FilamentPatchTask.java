/*
 * A coroutine body that updates one Spoolman filament by comparing a draft against the current
 * snapshot. invoke makes a fresh copy through create and runs invokeSuspend, which checks the ids,
 * validates the draft and builds a JSON body holding only the fields whose new value differs. If
 * nothing differs, the current snapshot is returned and no request is sent. Otherwise the body is
 * sent as a PATCH through the client's Spoolman proxy, and the parsed reply is returned.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class FilamentPatchTask extends ArityLambda implements Function2<Object, Object, Object> {
   public final FilamentSnapshot current;
   public final MoonrakerClient this$0;
   public final int $filamentId;
   public final SpoolmanFilamentDraft $update;

   public FilamentPatchTask(MoonrakerClient client, int filamentId, FilamentSnapshot current, SpoolmanFilamentDraft update, Continuation continuation) {
      super(2, continuation);
      this.this$0 = client;
      this.$filamentId = filamentId;
      this.current = current;
      this.$update = update;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call builds a new instance bound to the given continuation and starts it with Unit as
      // the resume value.
      return ((FilamentPatchTask)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope value is ignored; only the captured client, id, snapshot and draft are copied.
      return new FilamentPatchTask(this.this$0, this.$filamentId, this.current, this.$update, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // If the coroutine was resumed with a failure, that failure is rethrown here.
         ResultKt.throwOnFailure(result);
         MoonrakerClient.checkSpoolId(this.this$0, this.$filamentId);
         // The snapshot must describe the filament being patched. A mismatch throws before any
         // JSON is built or any request is sent.
         if (this.current.id != this.$filamentId) {
            throw new IllegalArgumentException("Spoolman filament changed before update");
         } else {
            this.$update.validate();
            JSONObject body = new JSONObject();
            // The name is only trimmed, so a blank name stays an empty string. Material, article
            // number, comment and external id go through trimToNull instead.
            String name = StringUtils.trim(this.$update.name).toString();
            SdkUtils.putIfChanged(body, "name", this.current.name, name);
            SpoolmanVendorRecord vendor = this.current.vendor;
            Integer vendorId;
            // With no vendor on the snapshot, the current vendor id is null. Any non-null draft
            // vendorId then counts as a change.
            if (vendor != null) {
               vendorId = Integer.valueOf(vendor.spoolId);
            } else {
               vendorId = null;
            }

            SdkUtils.putIfChanged(body, "vendor_id", vendorId, this.$update.vendorId);
            String material = SdkUtils.trimToNull(this.$update.material);
            SdkUtils.putIfChanged(body, "material", this.current.material, material);
            SdkUtils.putIfChanged(body, "price", this.current.price, this.$update.price);
            SdkUtils.putIfChanged(body, "density", this.current.density, this.$update.density);
            SdkUtils.putIfChanged(body, "diameter", this.current.diameter, this.$update.diameter);
            SdkUtils.putIfChanged(body, "weight", this.current.weight, this.$update.filamentWeight);
            SdkUtils.putIfChanged(body, "spool_weight", this.current.spoolWeight, this.$update.spoolWeight);
            String articleNumber = SdkUtils.trimToNull(this.$update.articleNumber);
            SdkUtils.putIfChanged(body, "article_number", this.current.articleNumber, articleNumber);
            String newDirection = null;
            String comment = SdkUtils.trimToNull(this.$update.comment);
            SdkUtils.putIfChanged(body, "comment", this.current.comment, comment);
            SdkUtils.putIfChanged(body, "settings_extruder_temp", this.current.extruderTemp, this.$update.extruderTemp);
            SdkUtils.putIfChanged(body, "settings_bed_temp", this.current.bedTemp, this.$update.bedTemp);
            String colorHex = SdkUtils.normalizeHexColor(this.$update.colorHex);
            SdkUtils.putIfChanged(body, "color_hex", this.current.colorHex, colorHex);
            ArrayList hexes = new ArrayList();
            Iterator iterator = this.$update.multiColorHexes.iterator();

            // Each colour is normalised and null results are dropped. For example, three inputs
            // where one normalises to null leave two entries.
            while (iterator.hasNext()) {
               Object next = iterator.next();
               String hex = SdkUtils.normalizeHexColor((String)next);
               if (hex != null) {
                  hexes.add(hex);
               }
            }

            Object joined;
            // The cleaned list is compared as a whole. An empty list sends JSON null to clear the
            // field, and entries a and b are sent as "a,b".
            if (!ProfileInstallerUtils.safeEquals(this.current.multiColorHexes, hexes)) {
               if (hexes.isEmpty()) {
                  joined = JSONObject.NULL;
               } else {
                  joined = ListUtils.joinToString(hexes, ",", null, null, null, 62);
               }

               ProfileInstallerUtils.checkNotNull(joined);
               body.put("multi_color_hexes", joined);
            }

            FilamentMaterial direction = this.current.multiColorDirection;
            String currentDirection;
            if (direction != null) {
               currentDirection = direction.value;
            } else {
               currentDirection = null;
            }

            // Both directions are compared by their string value, and an unset direction on either
            // side compares as null.
            direction = this.$update.multiColorDirection;
            if (direction != null) {
               newDirection = direction.value;
            }

            SdkUtils.putIfChanged(body, "multi_color_direction", currentDirection, newDirection);
            String externalId = SdkUtils.trimToNull(this.$update.externalId);
            SdkUtils.putIfChanged(body, "external_id", this.current.externalId, externalId);
            // An empty body means no field differs, so the unchanged snapshot is returned without
            // contacting the server.
            if (body.length() == 0) {
               return this.current;
            } else {
               // The filament id goes into the path. If the reply can't be parsed into a filament,
               // an IllegalStateException is thrown.
               FilamentSnapshot updated = SdkUtils.parseFilament(this.this$0.proxySpoolmanObject("PATCH", "/v1/filament/" + this.$filamentId, body));
               if (updated == null) {
                  throw new IllegalStateException("Spoolman returned an invalid filament");
               } else {
                  return updated;
               }
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
