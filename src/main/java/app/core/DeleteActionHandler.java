/*
 * Implements a one-argument callback that forwards a fixed set of collaborators, strings and
 * MutableState holders to MapUtils.bind with BindAction.DELETE. The constructor stores each
 * argument in a public final field. invoke passes all of them to bind, together with the
 * LoginChannel it receives. No field is reassigned after construction, so each invocation hands
 * the same holder objects to bind. invoke always returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.app.Activity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/** DeleteActionHandler — hands the captured screen state to the account action in DELETE mode. */
public final class DeleteActionHandler implements Callback {
  public final CloudSessionManager spoolDbRepository;
  public final LoginManager profileSettingsRepository;
  public final Activity googleOAuthClient;
  public final AccountSocialAuthGate profileViewModel;
  public final CoroutineScope coroutineScope;
  public final MutableState userName$delegate;
  public final MutableState userEmail$delegate;
  public final MutableState phoneNumber$delegate;
  public final MutableState address$delegate;
  public final MutableState city$delegate;
  public final MutableState zipCode$delegate;
  public final MutableState country$delegate;
  public final MutableState stateProvince$delegate;
  public final MutableState lang$delegate;
  public final MutableState resendTimer$delegate;
  public final ComposeContentAction associateSession;
  public final AiDiagnosisManager aiRepository;
  public final MutableState pendingState;
  public final MutableState ARG_LONG;
  public final MutableState lastError$delegate;
  public final MutableState indexPy$delegate;
  public final MutableState resendCooldown$delegate;
  public final MutableState dialogState;
  public final MutableState LOGIN_ACTION;
  public final String subtitle;
  public final String title;
  public final DocumentInfo editingProfile;

  /**
   * Parameter order differs from both the field order and the argument order of MapUtils.bind:
   * authProvider is stored as title, accountLabel as subtitle and activity as googleOAuthClient.
   * Many parameters share the MutableState type, so swapping two of them still compiles but routes
   * the wrong state to bind.
   */
  public DeleteActionHandler(Activity activity, String authProvider, String accountLabel, AccountSocialAuthGate profileViewModel, AiDiagnosisManager aiRepository, DocumentInfo editingProfile, CloudSessionManager spoolDbRepository, CoroutineScope coroutineScope, ComposeContentAction associateSession, MutableState userName, MutableState userEmail, MutableState phoneNumber, MutableState address, MutableState city, MutableState zipCode, MutableState country, MutableState stateProvince, MutableState lang, MutableState resendTimer, MutableState pendingState, MutableState ARG_LONG, MutableState lastError, MutableState indexPy, MutableState resendCooldown, MutableState dialogState, MutableState LOGIN_ACTION, LoginManager profileSettingsRepository) {
    this.spoolDbRepository = spoolDbRepository;
    this.title = authProvider;
    this.subtitle = accountLabel;
    this.googleOAuthClient = activity;
    this.profileViewModel = profileViewModel;
    this.profileSettingsRepository = profileSettingsRepository;
    this.coroutineScope = coroutineScope;
    this.userName$delegate = userName;
    this.userEmail$delegate = userEmail;
    this.phoneNumber$delegate = phoneNumber;
    this.address$delegate = address;
    this.city$delegate = city;
    this.zipCode$delegate = zipCode;
    this.country$delegate = country;
    this.stateProvince$delegate = stateProvince;
    this.lang$delegate = lang;
    this.resendTimer$delegate = resendTimer;
    this.associateSession = associateSession;
    this.aiRepository = aiRepository;
    this.pendingState = pendingState;
    this.ARG_LONG = ARG_LONG;
    this.lastError$delegate = lastError;
    this.indexPy$delegate = indexPy;
    this.resendCooldown$delegate = resendCooldown;
    this.dialogState = dialogState;
    this.LOGIN_ACTION = LOGIN_ACTION;
    this.editingProfile = editingProfile;
  }

  @Override
  public final Object invoke(Object p0) {
    LoginChannel it = (LoginChannel) p0;
    // Checks the received channel against null under the name "it" before any argument is
    // assembled for bind.
    ProfileInstallerUtils.checkNotNullParameter(it, "it");
    BindAction profileAction = BindAction.DELETE;
    // Arguments are positional and mostly MutableState, so their order must match bind exactly.
    // The literal false sits between aiRepository and pendingState and comes from no field, so
    // every call passes it unchanged. The channel and the DELETE action go last.
    MapUtils.bind(spoolDbRepository, title, subtitle, googleOAuthClient, profileViewModel, profileSettingsRepository, coroutineScope, userName$delegate, userEmail$delegate, phoneNumber$delegate, address$delegate, city$delegate, zipCode$delegate, country$delegate, stateProvince$delegate, lang$delegate, resendTimer$delegate, associateSession, aiRepository, false, pendingState, ARG_LONG, lastError$delegate, indexPy$delegate, resendCooldown$delegate, dialogState, LOGIN_ACTION, editingProfile, it, profileAction);
    return Unit.INSTANCE;
  }
}
