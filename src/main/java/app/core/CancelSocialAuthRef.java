/*
 * Wraps a call to AgentSettingsPanels.resetState as a zero-argument function object, so a caller
 * can hold the reset and run it later without supplying its arguments. The constructor captures a
 * counter, a login manager and eight Compose state holders. invoke passes all ten to resetState in
 * a fixed order and returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;

public final class CancelSocialAuthRef extends FunctionReference implements ValueProvider {
   public final MutableState firstState;
   public final MutableState secondState;
   public final MutableState thirdState;
   public final MutableState fourthState;
   public final MutableState fifthState;
   public final MutableState sixthState;
   public final MutableState seventhState;
   public final MutableState eighthState;
   /**
    * The same AtomicLong instance is handed on, so any change resetState makes to it is seen by
    * every other holder of that instance.
    */
   public final AtomicLong lastId;
   public final LoginManager loginManager;

   public CancelSocialAuthRef(
      AtomicLong lastId, LoginManager loginManager, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState
   ) {
      // Arity 0 matches the argument-free invoke below. The name and signature strings only
      // describe the referenced method, and invoke never reads them.
      super(0, DecoderLike.class, "cancelSocialAuth", "SettingsScreen$cancelSocialAuth(Ljava/util/concurrent/atomic/AtomicLong;Lcom/evdavia/app/access/SocialLoginManager;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
      this.lastId = lastId;
      this.loginManager = loginManager;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
      this.eighthState = eighthState;
   }

   @Override
   public final Object invoke() {
      // resetState takes the counter, then the manager, then the states first through eighth.
      // Reordering these arguments would hand each state to the wrong parameter.
      AgentSettingsPanels.resetState(this.lastId, this.loginManager, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState);
      return Unit.INSTANCE;
   }
}
