/*
 * Multi-purpose callback whose behaviour depends on `kind`, with three untyped slots reused
 * differently per kind. Kind 6 forwards an agent's id together with a name and URL to a body
 * callback, then clears a state holder. Kind 7 builds an authorised update request. Kind 3 applies
 * a card edit to the selected printer. Kinds outside the listed cases render a selection sheet.
 * Any Throwable raised inside `invoke` is rethrown unchanged without a checked-exception
 * declaration.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import java.util.regex.Pattern;

import okhttp3.Request;
import org.json.JSONObject;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DispatchLambda4 implements ComposeContentAction, PairCallback {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Generic constructor. The slots are stored in argument order, and `kind` can be any value.
    */
   public DispatchLambda4(Object arg1, Object arg2, Object arg3, int kind) {
      this.kind = kind;
      this.first = arg1;
      this.second = arg2;
      this.third = arg3;
   }

   /**
    * Kind 6. The AgentConfig goes to `third` and the MutableState goes to `second`, which is the
    * reverse of the argument order.
    */
   public DispatchLambda4(BodyContent arg1, AgentConfig arg2, MutableState arg3) {
      this.kind = 6;
      this.first = arg1;
      this.third = arg2;
      this.second = arg3;
   }

   /**
    * Sets kind 2 with the Modifier in `first`, the String in `second` and the ValueProvider in
    * `third`. The `flags` argument is not stored.
    */
   public DispatchLambda4(String arg1, ValueProvider arg2, Modifier arg3, int flags) {
      this.kind = 2;
      this.second = arg1;
      this.third = arg2;
      this.first = arg3;
   }

   /**
    * The fields are copied into locals once, and each branch casts them to the types its kind
    * expects. Every kind except 7 returns Unit.
    */
   @Override
   public final Object invoke(Object var1, Object var2) {
      try {
         Unit done = Unit.INSTANCE;
         Object first = this.first;
         Object third = this.third;
         Object second = this.second;
         switch(this.kind) {
            case 6: {
               String name = (String)var1;
               String url = (String)var2;
               Checks.checkNotNullParameter(name, "name");
               Checks.checkNotNullParameter(url, "url");
               // The body callback receives the configured id, then name, then URL. The state is
               // then set to null, so it is cleared only after the callback returns without
               // throwing.
               String id = ((AgentConfig)third).id;
               ((BodyContent)first).invoke(id, name, url);
               ((MutableState)second).setValue(null);
               return done;
            }
            case 7: {
               // Unlike the other kinds, this returns the built Request. With no target
               // version the body is empty. Otherwise requestId and then downloadToken must be
               // non-null, or IllegalArgumentException is thrown.
               String endpoint = (String)var1;
               // Example: endpoint E and token T give the URL E + "/local/v3/update" and the
               // header "Authorization: Bearer T".
               String token = (String)var2;
               Checks.checkNotNullParameter(endpoint, "endpoint");
               Checks.checkNotNullParameter(token, "token");
               RequestBuilder builder = new RequestBuilder(5);
               builder.url(endpoint.concat("/local/v3/update"));
               builder.header("Authorization", "Bearer ".concat(token));
               String targetVersion = (String)first;
               Request request;
               if (targetVersion == null) {
                  builder.emptyBody();
                  request = builder.build();
               } else {
                  JSONObject body = new JSONObject();
                  String requestId = (String)second;
                  if (requestId == null) {
                     throw new IllegalArgumentException("Required value was null.");
                  }

                  // The JSON keys are written in the order requestId, targetVersion,
                  // downloadToken, and each put checks its value before the next one is added.
                  JSONObject withVersion = body.put("requestId", requestId).put("targetVersion", targetVersion);
                  String downloadToken = (String)third;
                  if (downloadToken == null) {
                     throw new IllegalArgumentException("Required value was null.");
                  }

                  String json = withVersion.put("downloadToken", downloadToken).toString();
                  Checks.requireNonNullNamed(json, "toString(...)");
                  Pattern typePattern = MediaTypes.PATTERN;
                  // The JSON text is sent as a POST body with media type application/json.
                  builder.method("POST", okhttp3.RequestBody.create(json, MiscUtils.toMediaType("application/json")));
                  request = builder.build();
               }

               return request;
            }
            case 3: {
               // `var1` must be non-null. `var2` is the new value and may be null.
               CardKind cardKind = (CardKind)var1;
               String value = (String)var2;
               Checks.checkNotNullParameter(cardKind, "kind");
               int defaultIndex = ControlCardUi.DEFAULT_INDEX;
               // The selected context read from the state in `second` must be non-null. Its
               // `columnCount` is used as the index to look up the printer from the controller in
               // `first`.
               DashboardOperationContext selected = (DashboardOperationContext)((MutableState)second).getValue();
               Checks.checkNotNull(selected);
               PrinterController controller = (PrinterController)first;
               int index = selected.columnCount;
               DashboardOperationContext printer = controller.getPrinter(index);
               // The flag state in `third` is set to false only when the store reports that the
               // update was applied.
               if (controller.store.applyCardUpdate(cardKind, value, null, index, printer)) {
                  ControlCardUi.writeFlag((MutableState)third, false);
               }

               return done;
            }
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 8:
            case 9:
            case 10:
               // The other kinds are in DispatchLambda4.2.java until the names they use are joined.
               throw new UnsupportedOperationException("DispatchLambda4 kind " + this.kind);
            default: {
               UiComposer composer = UiComposer.of(var1);
               // The flags come from the fixed value 49, not from any stored bits.
               int flags = CommonUtilsKt.mixBits(49);
               ValueProvider provider = (ValueProvider)second;
               Callback callback = (Callback)third;
               AgentSettingsPanels.showSelectionSheet((EmergencyStopButtonMode)first, provider, callback, composer, flags);
               return done;
            }
         }
      } catch (Throwable thrown) {
         // Also carries JSONException from the kind 7 branch out of `invoke` as-is.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
    * RuntimeException return type only lets callers write `throw sneakyThrow(...)`.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
