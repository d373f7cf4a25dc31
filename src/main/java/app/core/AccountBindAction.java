/*
 * Packages a single UI callback that starts an account-linking flow for one login channel. The
 * constructor captures the activity, the session and auth helpers, the coroutine scope, two
 * identifying strings and many MutableState holders. invoke adds the channel it is given and
 * forwards all of them to MapUtils.bind. The holders are passed as the same references, so bind's
 * writes to them are seen by whatever UI reads those holders.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.app.Activity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class AccountBindAction extends FunctionReference implements Callback {
   public final Activity activity;
   public final AccountSocialAuthGate socialAuthGate;
   public final CoroutineScope scope;
   public final LoginManager socialLoginManager;
   public final MutableState emailState;
   public final MutableState passwordState;
   public final MutableState tokenState;
   public final MutableState busyState;
   public final MutableState errorState;
   public final MutableState successState;
   public final MutableState codeState;
   public final MutableState pendingState;
   public final MutableState resendState;
   public final MutableState linkState;
   public final ComposeContentAction contentAction;
   public final AiDiagnosisManager diagnosticsCoordinator;
   public final MutableState statusState;
   public final MutableState providerState;
   public final MutableState mergeState;
   public final MutableState unlinkState;
   public final MutableState confirmState;
   public final MutableState dialogState;
   public final MutableState navState;
   public final DocumentInfo legalDocuments;
   public final CloudSessionManager cloudSession;
   public final String printerId;
   public final String deviceName;

   /**
    * The parameters come in a different order from the fields and from the argument list in
    * invoke, so match arguments by name, never by position, when adding or removing one.
    */
   public AccountBindAction(Activity activity, String printerId, String deviceName, AccountSocialAuthGate socialAuthGate, AiDiagnosisManager diagnosticsCoordinator, DocumentInfo legalDocuments, CloudSessionManager cloudSession, CoroutineScope scope, ComposeContentAction contentAction, MutableState emailState, MutableState passwordState, MutableState tokenState, MutableState busyState, MutableState errorState, MutableState successState, MutableState codeState, MutableState pendingState, MutableState resendState, MutableState linkState, MutableState statusState, MutableState providerState, MutableState mergeState, MutableState unlinkState, MutableState confirmState, MutableState dialogState, MutableState navState, LoginManager socialLoginManager) {
      // Arity 1 matches invoke taking exactly one argument. The owner, name and signature given
      // here are what Kotlin's FunctionReference uses to describe the reference and to compare two
      // references for equality.
      super(1, AccountScreenOwner.class, "bind", "AccountScreen$bind(Lcom/evdavia/CloudSessionManager;Ljava/lang/String;Ljava/lang/String;Landroid/app/Activity;Lcom/evdavia/feature/account/AccountSocialAuthGate;Lcom/evdavia/app/access/SocialLoginManager;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function2;Lcom/evdavia/app/diagnostics/ai/AiDiagnosticsCoordinator;ZLandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/evdavia/CloudLegalDocuments;Lcom/evdavia/SocialProvider;)V", 0);
      this.cloudSession = cloudSession;
      this.printerId = printerId;
      this.deviceName = deviceName;
      this.activity = activity;
      this.socialAuthGate = socialAuthGate;
      this.socialLoginManager = socialLoginManager;
      this.scope = scope;
      this.emailState = emailState;
      this.passwordState = passwordState;
      this.tokenState = tokenState;
      this.busyState = busyState;
      this.errorState = errorState;
      this.successState = successState;
      this.codeState = codeState;
      this.pendingState = pendingState;
      this.resendState = resendState;
      this.linkState = linkState;
      this.contentAction = contentAction;
      this.diagnosticsCoordinator = diagnosticsCoordinator;
      this.statusState = statusState;
      this.providerState = providerState;
      this.mergeState = mergeState;
      this.unlinkState = unlinkState;
      this.confirmState = confirmState;
      this.dialogState = dialogState;
      this.navState = navState;
      this.legalDocuments = legalDocuments;
   }

   @Override
   public final Object invoke(Object value) {
      // Any argument that is not a LoginChannel fails here with a ClassCastException. A null fails
      // the next check with an exception before bind runs, so bind never sees a missing channel.
      LoginChannel channel = (LoginChannel)value;
      Intrinsics.checkNotNullParameter(channel, "p0");
      // Only the channel changes between calls. Every call passes the literal false and
      // BindAction.LINK, so this reference always runs bind in link mode and cannot be used for
      // any other bind action.
      MapUtils.bind(this.cloudSession, this.printerId, this.deviceName, this.activity, this.socialAuthGate, this.socialLoginManager, this.scope, this.emailState, this.passwordState, this.tokenState, this.busyState, this.errorState, this.successState, this.codeState, this.pendingState, this.resendState, this.linkState, this.contentAction, this.diagnosticsCoordinator, false, this.statusState, this.providerState, this.mergeState, this.unlinkState, this.confirmState, this.dialogState, this.navState, this.legalDocuments, channel, BindAction.LINK);
      // The result is Unit because the callback is used only for its side effects through bind.
      return Unit.INSTANCE;
   }
}
