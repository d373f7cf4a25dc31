/*
 * Compose content lambda for the side panel inside a ColumnScope. It reads the mode, draft, cloud
 * snapshot and setup status from MutableState fields and remembers four function references into
 * AiDiagnosisManager. It then passes them, with both dp values and a weighted modifier, to
 * Coroutines.renderSidePanel.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import app.core.AR;
import app.core.BR;
import androidx.compose.ui.Modifier;
import app.core.IR;
import app.core.ns;
import app.core.q00;
import app.core.zH;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SidePanelContent implements IR {
  public final AiDiagnosisManager viewModel;

  public final boolean isLocal;

  public final AR onClose;

  public final MutableState value;

  public final MutableState cloudState;

  public final MutableState modeState;

  public final MutableState statusState;

  public SidePanelContent(
      AiDiagnosisManager viewModel,
      boolean isLocal,
      AR onClose,
      MutableState value,
      MutableState cloudState,
      MutableState modeState,
      MutableState statusState) {
    this.viewModel = viewModel;
    this.isLocal = isLocal;
    this.onClose = onClose;
    this.value = value;
    this.cloudState = cloudState;
    this.modeState = modeState;
    this.statusState = statusState;
  }

  @Override
  public final Object j(Object receiver, Object scope, Object value, Object context, Object reason) {
    androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) receiver;
    float dp1 = ((zH) scope).g;
    float dp2 = ((zH) value).g;
    UiComposer composer = UiComposer.of(context);
    int flags = ((Number) reason).intValue();
    q00.t(columnScope, "$this$DeckSidePanel");
    // dirty starts from the caller's flags and gains 0x4 or 0x2, 0x20 or 0x10, and 0x100 or 0x80
    // from g and d, each only for a slot whose flags bits are all clear.
    int dirty = flags;
    if (((flags & 0x6) == 0)) {
      dirty |= (composer.g(columnScope) ? 0x4 : 0x2);
    }
    if (((flags & 0x30) == 0)) {
      dirty |= (composer.d(dp1) ? 0x20 : 0x10);
    }
    if (((flags & 0x180) == 0)) {
      dirty |= (composer.d(dp2) ? 0x100 : 0x80);
    }
    // No branch adds 0x400, so skipping needs it in flags, together with 0x2, 0x10 and 0x80 set
    // and the 0x1 bit clear.
    if (((dirty & 0x493) == 0x492 && composer.ag())) {
      composer.A();
      return Unit.INSTANCE;
    }
    // Field names and stored types differ: value holds the AiMode, cloudState the AiProviderDraft
    // and modeState the CloudAiSnapshot.
    AiMode mode = (AiMode) this.value.getValue();
    AiProviderDraft draft = (AiProviderDraft) this.cloudState.getValue();
    CloudAiSnapshot cloud = (CloudAiSnapshot) this.modeState.getValue();
    Object empty = Composer.Companion.getEmpty();
    // Each group rebuilds its handler only when composer.i(viewModel) is true or the slot still
    // holds Composer.Companion.getEmpty().
    composer.G(1979355846);
    boolean invalid = composer.i(this.viewModel);
    String str = "selectMode";
    Object remembered = composer.as();
    if (invalid || remembered == empty) {
      remembered = new ActionHandler2(1, this.viewModel, AiDiagnosisManager.class, str, "selectMode(Lcom/evdavia/app/diagnostics/ai/AiProviderMode;)V", 0, 1);
      composer.Q(remembered);
    }
    FunctionReference selectMode = (FunctionReference) remembered;
    composer.r(false);
    composer.G(1979357582);
    invalid = composer.i(this.viewModel);
    str = "refreshCloudStatus";
    remembered = composer.as();
    if (invalid || remembered == empty) {
      remembered = new TaskRunnable2(0, this.viewModel, AiDiagnosisManager.class, str, "refreshCloudStatus()V", 0, 3);
      composer.Q(remembered);
    }
    FunctionReference refreshCloudStatus = (FunctionReference) remembered;
    composer.r(false);
    AiProviderSetupState status = (AiProviderSetupState) this.statusState.getValue();
    composer.G(1979363273);
    invalid = composer.i(this.viewModel);
    str = "clearProvider";
    remembered = composer.as();
    if (invalid || remembered == empty) {
      remembered = new TaskRunnable2(0, this.viewModel, AiDiagnosisManager.class, str, "clearProvider()V", 0, 4);
      composer.Q(remembered);
    }
    FunctionReference clearProvider = (FunctionReference) remembered;
    composer.r(false);
    composer.G(1979365071);
    invalid = composer.i(this.viewModel);
    str = "testAndSaveProvider";
    remembered = composer.as();
    if (invalid || remembered == empty) {
      remembered = new ActionHandler2(1, this.viewModel, AiDiagnosisManager.class, str, "testAndSaveProvider(Lcom/evdavia/app/diagnostics/ai/AiProviderDraft;)V", 0, 2);
      composer.Q(remembered);
    }
    FunctionReference testAndSaveProvider = (FunctionReference) remembered;
    composer.r(false);

    // The fill argument of weight is the Boolean returned by
    // composer.k(DeckComponents.shapeCache).
    Modifier modifier = columnScope.weight(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), 1.0f, (java.lang.Boolean) composer.k(DeckComponents.shapeCache));

    // The zero-argument clearProvider and refreshCloudStatus references go in as AR through
    // ValueProvider::invoke, while selectMode and testAndSaveProvider are cast to BR directly. The
    // last argument keeps dirty bits 0x10 through 0x200, which hold the dp1 and dp2 bits, shifted
    // up 15 places, so 0x20 becomes 0x100000.
    Coroutines.renderSidePanel(
      mode,
      status,
      this.isLocal,
      this.onClose,
      (AR) ((ValueProvider) clearProvider)::invoke,
      (BR) testAndSaveProvider,
      dp1,
      dp2,
      modifier,
      draft,
      cloud,
      (BR) selectMode,
      (AR) ((ValueProvider) refreshCloudStatus)::invoke,
      composer,
      dirty << 15 & 0x1f80000);

    return Unit.INSTANCE;
  }
}
