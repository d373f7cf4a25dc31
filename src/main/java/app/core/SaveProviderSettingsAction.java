/*
 * Coroutine block that saves a provider draft as JSON into the view model's settings store. i
 * builds a fresh instance through n and runs r at once with Unit, so the save finishes before i
 * returns. r reads the draft from the shared ObjectRef, validates its fields and writes the JSON
 * under the store's key.
 */
package app.core;

import org.json.JSONObject;
import app.core.FR;
import app.core.YT0;
import app.core.aE0;
import app.core.q00;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SaveProviderSettingsAction extends YT0
    implements FR {
  public final AiDiagnosisManager viewModel;
  public final Ref.ObjectRef providerState;

  public SaveProviderSettingsAction(AiDiagnosisManager viewModel, Ref.ObjectRef providerState, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.providerState = providerState;
  }

  @Override
  public final Object i(Object scope, Object continuation) {
    SaveProviderSettingsAction action = (SaveProviderSettingsAction) n(scope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    action.r(unit);
    return unit;
  }

  @Override
  public final Continuation n(Object data, Continuation continuation) {
    return new SaveProviderSettingsAction(viewModel, providerState, continuation);
  }

  @Override
  public final Object r(Object result) {
    try {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      aE0.u(result);
      ProviderSettingsStore store = viewModel.settingsStore;
      StoredProviderConfig draft = (StoredProviderConfig) providerState.element;
      // Holding the store's monitor keeps any other code synchronized on the same store from
      // running between building and writing the value.
      synchronized (store) {
        q00.t(draft, "value");
        // The URL is parsed and the model and key are validated before put, so a failing step
        // leaves the stored JSON unchanged and its exception reaches the caller through
        // rethrowUnchecked.
        ProviderUrl endpoint = PrintDeckHelpers.parseProviderUrl(draft.config.baseUrl);
        String json = new JSONObject()
            .put("baseUrl", endpoint.baseUrl)
            .put("model", PrintDeckHelpers.validateModelName(draft.config.model))
            .put("revision", draft.config.revision)
            .put("apiKey", PrintDeckHelpers.validateApiKey(draft.apiKey))
            .toString();
        q00.s(json, "toString(...)");
        ((KeyValueStorage) store.storage).put((String) store.key, json);
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows checked exceptions such as JSONException without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
