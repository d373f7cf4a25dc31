/*
 * Composable webcam player. StreamPlayer fills in defaulted arguments and calls
 * StreamPlayerContent, which follows whether the lifecycle is at least STARTED, keeps an
 * authorization lambda and a token result state, and chooses what to draw in a clipped, themed
 * box: a failure view, StreamCameraContent (an ExoPlayer view for rtsp: app streams) or
 * PrinterHelpers.WebcamStream. Each function packs per-argument change codes into an int, three
 * bits per argument starting at bit 1, and hands a lambda with its arguments to the scope from
 * composer.v() when there is one.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Result;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.ClipKt;
import kotlin.text.StringsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class PlayerScreenKt {

  /**
   * Read only for app webcams in StreamPlayerContent, where a false value shows OFFLINE_MODE. Its
   * default comes from DefaultKeyStoreProvider(8).
   */
  public static final androidx.compose.runtime.ProvidableCompositionLocal LocalOnline;

  static {
    DefaultKeyStoreProvider defaultValue = new DefaultKeyStoreProvider(8);
    LocalOnline = new androidx.compose.runtime.StaticProvidableCompositionLocal(defaultValue);
  }

  /**
   * defaults has one bit per optional argument: 8 provider, 16 audio, 32 d, 64 showControls, 128
   * credentials. A defaulted argument gets both low bits of its slot (e.g. 3072 for provider) and,
   * on the body path, its default: null for provider, d and credentials, true for audio and
   * showControls.
   */
  public static final void StreamPlayer(PrinterWebcam printerWebcam, Modifier modifier, float shape, AR valueProvider, boolean audio, Double d, boolean showControls, Credentials credentials, UiComposer composer, int changed, int defaults) {
    composer.H(1821423401);
    int dirty = (composer.i(printerWebcam) ? 4 : 2) | changed;
    if ((changed & 48) == 0) {
      dirty |= composer.g(modifier) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer.d(shape) ? 256 : 128;
    }
    int providerDefault = defaults & 8;
    int dirty2;
    AR provider;
    // provider, d and credentials are compared whenever they are not defaulted, even if changed
    // already fills their slot; modifier, shape, audio and showControls are compared only when
    // their changed bits are 0.
    if (providerDefault != 0) {
      dirty2 = dirty | 3072;
      provider = valueProvider;
    } else {
      provider = valueProvider;
      dirty2 = dirty | (composer.i(valueProvider) ? 2048 : 1024);
    }
    int audioDefault = defaults & 16;
    if (audioDefault != 0) {
      dirty2 |= 24576;
    } else if ((changed & 24576) == 0) {
      dirty2 |= composer.h(audio) ? 16384 : 8192;
    }
    int dDefault = defaults & 32;
    int dirty3;
    Double dValue;
    if (dDefault != 0) {
      dirty3 = dirty2 | 196608;
      dValue = d;
    } else {
      dValue = d;
      dirty3 = dirty2 | (composer.g(d) ? 131072 : 65536);
    }
    int controlsDefault = defaults & 64;
    if (controlsDefault != 0) {
      dirty3 |= 1572864;
    } else if ((1572864 & changed) == 0) {
      dirty3 |= composer.h(showControls) ? 1048576 : 524288;
    }
    int credentialsDefault = defaults & 128;
    int dirty4;
    if (credentialsDefault != 0) {
      dirty4 = dirty3 | 12582912;
    } else {
      dirty4 = dirty3 | (composer.g(credentials) ? 8388608 : 4194304);
    }
    Credentials creds;
    // 4793491 selects bit 0 plus the low bit of all eight slots, whose unchanged codes 2, 16, 128,
    // 1024, 8192, 65536, 524288 and 4194304 sum to 4793490. composer.A() runs instead of the body
    // only if changed has bit 0 clear, every slot shows an unchanged or defaulted code and
    // composer.ag() holds; a modifier marked 32 leaves bit 4 clear and forces the body.
    if ((dirty4 & 4793491) == 4793490 && composer.ag()) {
      composer.A();
      // No defaults are applied on this path, so the restart lambda captures the arguments as
      // passed.
      creds = credentials;
    } else {
      if (providerDefault != 0) {
        provider = null;
      }
      if (audioDefault != 0) {
        audio = true;
      }
      if (dDefault != 0) {
        dValue = null;
      }
      if (controlsDefault != 0) {
        showControls = true;
      }
      if (credentialsDefault != 0) {
        creds = null;
      } else {
        creds = credentials;
      }
      // The content call is bracketed by composer.E, keyed on PrinterHelpers.keyOf(printerWebcam)
      // and creds, and composer.r(false).
      composer.E(661961209, composer.aj(PrinterHelpers.keyOf(printerWebcam), creds));
      // 33554430 keeps bits 1 to 24 and clears bit 0, so all eight slot codes pass on;
      // StreamPlayerContent then finds every slot filled and compares nothing itself.
      StreamPlayerContent(printerWebcam, modifier, shape, provider, audio, dValue, showControls, creds, composer, dirty4 & 33554430);
      composer.r(false);
    }
    RestartScope scope = composer.v();
    if (scope != null) {
      scope.d = new StreamPlayerLambda(printerWebcam, modifier, shape, provider, audio, dValue, showControls, creds, changed, defaults);
    }
  }

  /**
   * Each slot is compared only when changed leaves it 0, and the same 4793490 test as in
   * StreamPlayer decides whether the body runs.
   */
  public static final void StreamPlayerContent(PrinterWebcam printerWebcam, Modifier modifier, float shape, AR valueProvider, boolean audio, Double d, boolean showControls, Credentials credentials, UiComposer composer, int changed) {
    composer.H(-1778690824);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (composer.i(printerWebcam) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.g(modifier) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer.d(shape) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      dirty |= composer.i(valueProvider) ? 2048 : 1024;
    }
    if ((changed & 24576) == 0) {
      dirty |= composer.h(audio) ? 16384 : 8192;
    }
    if ((196608 & changed) == 0) {
      dirty |= composer.g(d) ? 131072 : 65536;
    }
    if ((1572864 & changed) == 0) {
      dirty |= composer.h(showControls) ? 1048576 : 524288;
    }
    int dirty2 = (12582912 & changed) == 0 ? dirty | (composer.g(credentials) ? 8388608 : 4194304) : dirty;
    if ((4793491 & dirty2) == 4793490 && composer.ag()) {
      composer.A();
    } else {
      Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
      LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.k(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
      composer.G(-155281303);
      boolean ownerChanged = composer.g(lifecycleOwner);
      Object resumedValue = composer.as();
      Object empty = Composer.Companion.getEmpty();
      if (ownerChanged || resumedValue == empty) {
        // Starts from the owner's current lifecycle state, true for STARTED or RESUMED, so an
        // already visible screen draws on the first pass; the state is recreated when the
        // lifecycle owner changes.
        resumedValue = SnapshotStateKt.mutableStateOf(lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0, SnapshotStateKt.structuralEqualityPolicy());
        composer.Q(resumedValue);
      }
      MutableState isResumed = (MutableState) resumedValue;
      // The observer holds the owner and isResumed, is rebuilt when either changes, and is passed
      // with the owner to r10.h.
      boolean observerChanged = Checks.nextGroupChanged(composer, false, -155276905, isResumed) | composer.i(lifecycleOwner);
      Object observerValue = composer.as();
      if (observerChanged || observerValue == empty) {
        observerValue = new LifecycleStateLambda(lifecycleOwner, isResumed, 0);
        composer.Q(observerValue);
      }
      BR observer = (BR) observerValue;
      composer.r(false);
      r10.h(lifecycleOwner, observer, composer);
      PrinterType type = printerWebcam != null ? printerWebcam.origin : null;
      PrinterType appType = PrinterType.APP;
      boolean isApp;
      // A null printerWebcam gives a null type, so it is never an app webcam; id and token are
      // null then too.
      if (type == appType) {
        isApp = true;
      } else {
        isApp = false;
      }
      String id = printerWebcam != null ? printerWebcam.uid : null;
      MutableState resumedState = isResumed;
      String token;
      if (printerWebcam != null) {
        token = printerWebcam.credentialRevision;
      } else {
        token = null;
      }
      composer.G(-155257178);
      // 29360128 masks the credentials slot (bits 22 to 24); equality with 8388608 means
      // composer.g(credentials) returned true, so new credentials rebuild the authorization
      // lambda, as do changes in isApp, context or printerWebcam.
      boolean authChanged = composer.h(isApp) | (dirty2 & 29360128) == 8388608 | composer.i(context) | composer.i(printerWebcam);
      Object authValue = composer.as();
      if (authChanged || authValue == empty) {
        StreamAuthLambda authLambda = new StreamAuthLambda(isApp, credentials, context, printerWebcam, null);
        composer.Q(authLambda);
        authValue = authLambda;
      }
      FR authorize = (FR) authValue;
      composer.r(false);
      Object tokenValue = composer.as();
      if (tokenValue == empty) {
        // Created once and never keyed, so a rebuilt authorize lambda does not clear a token
        // result already stored here.
        tokenValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        composer.Q(tokenValue);
      }
      MutableState tokenState = (MutableState) tokenValue;
      boolean authorizeChanged = composer.i(authorize);
      Object effectValue = composer.as();
      if (authorizeChanged || effectValue == empty) {
        // Rebuilt for each new authorize instance and passed with id, token and credentials to
        // r10.j.
        effectValue = new AuthLambda(authorize, tokenState, null);
        composer.Q(effectValue);
      }
      r10.j(id, token, credentials, (FR) effectValue, composer);
      Modifier clipped = ClipKt.clip(modifier, XE0.a(shape));
      ThemeColors colors = ((DeckWorkbenchTokens) composer.k(ThemeLocal.LocalTokens)).colors;
      Shape backgroundShape = bl0.d;
      Modifier background = lb0.h(clipped, colors.background, backgroundShape);
      MeasurePolicy measurePolicy = BoxPolicies.d(W61.j, false);
      int currentCompositeKeyHash = Long.hashCode(composer.at);
      CompositionLocalMap localMap = composer.m();
      Modifier materialized = p00.au(composer, background);
      ComposeUiNode.Companion.getClass();
      kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      composer.J();
      if (composer.as) {
        composer.l(nodeFactory);
      } else {
        composer.T();
      }
      zF0.l(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
      zF0.l(localMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      zF0.e(composer, currentCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
      zF0.k(composer, PrinterDefaults.defaultTypography);
      zF0.l(materialized, composer, ComposeUiNode.Companion.getSetModifier());
      // Each composer.G(key) in the branches below is followed by its composer.r(false) before the
      // branch ends or breaks out, and added branches must keep that pairing.
      composer.G(-297877946);
      content: {
        // Nothing is shown until the lifecycle has reached at least STARTED
        if ((Boolean) resumedState.getValue()) {
          composer.G(-644262233);
          // Only app webcams consult LocalOnline; a non-app webcam passes this check whatever it
          // holds.
          int offline = isApp && !((Boolean) composer.k(PlayerScreenKt.LocalOnline)).booleanValue() ? 1 : 0;
          composer.r(false);
          if (offline != 0) {
            composer.G(-297874924);
            PrinterHelpers.FailureView(new FailureReport(FailureType.OFFLINE_MODE, null, null, 6), null, composer, 48);
            composer.r(false);
          } else {
            // Non-app webcams fall through this block. For an app webcam, break supported
            // continues to the token checks; otherwise a null webcam or a streamUrl for which
            // Mo.ag returns false shows UNSUPPORTED_STREAM and ends the content.
            supported: {
              if (isApp) {
                if (printerWebcam != null) {
                  PrinterType webcamType = printerWebcam.origin;
                  String url = printerWebcam.streamUrl;
                  if (webcamType == appType ? Mo.ag(url) : bl0.al(url)) {
                    break supported;
                  }
                }
                composer.G(-297869670);
                PrinterHelpers.FailureView(new FailureReport(FailureType.UNSUPPORTED_STREAM, null, null, 6), null, composer, 48);
                composer.r(false);
                break content;
              }
            }
            Result2 tokenResult = (Result2) tokenState.getValue();
            // A failed token result shows AUTHORIZATION for any webcam, since isApp is not tested
            // here.
            if (tokenResult != null && tokenResult.value instanceof Result.Failure) {
              composer.G(-297864939);
              PrinterHelpers.FailureView(new FailureReport(FailureType.AUTHORIZATION, null, null, 6), null, composer, 48);
              composer.r(false);
            } else {
              Credentials streamCredentials = null;
              // App streams wait for the token request to finish
              if (!isApp || (Result2) tokenState.getValue() != null) {
                if (isApp) {
                  // printerWebcam is non-null here: an app webcam that was null already ended in
                  // UNSUPPORTED_STREAM.
                  q00.q(printerWebcam);
                  // App webcams whose URL passes StringsKt.startsWith against "rtsp:" use StreamCameraContent
                  // instead of WebcamStream.
                  if (StringsKt.startsWith(printerWebcam.streamUrl, "rtsp:", true)) {
                    composer.G(-297857460);
                    Result2 rtspResult = (Result2) tokenState.getValue();
                    Credentials rtspCredentials;
                    if (rtspResult != null) {
                      Object resultValue = rtspResult.value;
                      // The credentials are the result's value, or null when the result is a
                      // Result.Failure or absent.
                      rtspCredentials = (Credentials) (resultValue instanceof Result.Failure ? null : resultValue);
                    } else {
                      rtspCredentials = null;
                    }
                    // shifted moves dirty2 down one slot: valueProvider (bits 10 to 12) lands in
                    // 896 and audio (bits 13 to 15) in 7168, StreamCameraContent's third and
                    // fourth slots, while & 14 keeps printerWebcam. The credentials slot stays 0,
                    // so rtspCredentials is compared there; e.g. unchanged valueProvider 1024
                    // becomes 128.
                    int shifted = dirty2 >> 3;
                    StreamCameraContent(printerWebcam, rtspCredentials, valueProvider, audio, composer, dirty2 & 14 | shifted & 896 | shifted & 7168);
                    composer.r(false);
                    break content;
                  }
                }
                composer.G(-297854396);
                Modifier fill = androidx.compose.foundation.layout.b.c;
                Result2 streamResult = (Result2) tokenState.getValue();
                // Non-app webcams can get here with no token result, giving WebcamStream null
                // credentials.
                if (streamResult != null) {
                  Object resultValue = streamResult.value;
                  streamCredentials = (Credentials) (resultValue instanceof Result.Failure ? null : resultValue);
                }
                // Slots keep their dirty2 positions except the modifier slot, set to 48 because
                // fill is passed instead of modifier, and the credentials slot (bits 22 to 24),
                // left 0 since streamCredentials is derived here.
                PrinterHelpers.WebcamStream(printerWebcam, fill, shape, valueProvider, audio, d, showControls, streamCredentials, composer,
                    dirty2 & 14 | 48 | dirty2 & 896 | dirty2 & 7168 | 57344 & dirty2 | 458752 & dirty2 | 3670016 & dirty2);
                composer.r(false);
              }
            }
          }
        }
      }
      composer.r(false);
      composer.r(true);
    }
    RestartScope scope = composer.v();
    if (scope != null) {
      // The restart lambda receives the arguments as received and the original changed value.
      scope.d = new ComposableAction2(printerWebcam, modifier, shape, valueProvider, audio, d, showControls, credentials, changed, 0);
    }
  }

  /**
   * Slots: printerWebcam bits 1 to 3, credentials 4 to 6, valueProvider 7 to 9, audio 10 to 12;
   * their unchanged codes 2, 16, 128 and 1024 sum to 1170. The value of attempt.g() also keys the
   * failure state, so a new value resets it to null.
   */
  public static final void StreamCameraContent(PrinterWebcam printerWebcam, Credentials credentials, AR valueProvider, boolean audio, UiComposer composer, int changed) {
    composer.H(1148579160);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (composer.i(printerWebcam) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.g(credentials) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer.i(valueProvider) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      dirty |= composer.h(audio) ? 2048 : 1024;
    }
    if ((dirty & 1171) == 1170 && composer.ag()) {
      composer.A();
    } else {
      Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
      composer.G(265446077);
      boolean webcamChanged = composer.g(printerWebcam);
      Object attemptValue = composer.as();
      Object empty = Composer.Companion.getEmpty();
      if (webcamChanged || attemptValue == empty) {
        // A different printerWebcam replaces the holder with a fresh Um0(0).
        attemptValue = new Um0(0);
        composer.Q(attemptValue);
      }
      Um0 attempt = (Um0) attemptValue;
      composer.r(false);
      int failureAttempt = attempt.g();
      composer.G(265448056);
      boolean failureWebcamChanged = composer.g(printerWebcam);
      boolean failureChanged = composer.e(failureAttempt) | failureWebcamChanged;
      Object failureValue = composer.as();
      if (failureChanged || failureValue == empty) {
        failureValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        composer.Q(failureValue);
      }
      MutableState failureState = (MutableState) failureValue;
      composer.r(false);
      String id = printerWebcam.uid;
      int playerAttempt = attempt.g();
      composer.G(265451036);
      // A new player is built whenever the stream source or the attempt changes
      boolean playerChanged = composer.g(id) | composer.g(printerWebcam.streamUrl) | composer.g(printerWebcam.credentialRevision) | composer.e(playerAttempt);
      Object playerValue = composer.as();
      if (playerChanged || playerValue == empty) {
        // The new player is prepared with track type 1 disabled through its
        // TrackSelectionParameters and volume 0 before it is remembered.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        ExoPlayer exoPlayer = builder.build();
        playerValue = exoPlayer;
        TrackSelectionParameters parameters = exoPlayer.getTrackSelectionParameters();
        parameters.getClass();
        TrackSelectionParameters.Builder parametersBuilder = parameters.buildUpon();
        parametersBuilder.setTrackTypeDisabled(1, true);
        exoPlayer.setTrackSelectionParameters(parametersBuilder.build());
        exoPlayer.prepare();
        exoPlayer.setVolume(0.0f);
        composer.Q(playerValue);
      }
      ExoPlayer player = (ExoPlayer) playerValue;
      composer.r(false);
      q00.q(player);
      composer.G(265462773);
      // (dirty & 112) == 32 means the credentials slot holds 32, the code for
      // composer.g(credentials) returning true, so new credentials rebuild RtspStreamEffect, as
      // does a new failureState, player or webcam.
      boolean listenerChanged = composer.g(failureState) | composer.i(player) | composer.i(printerWebcam) | (dirty & 112) == 32;
      Object listenerValue = composer.as();
      ExoPlayer activePlayer;
      if (!listenerChanged && listenerValue != empty) {
        activePlayer = player;
      } else {
        // failureState is handed only to RtspStreamEffect; the code below only reads it.
        RtspStreamEffect listener = new RtspStreamEffect(activePlayer = player, printerWebcam, credentials, failureState);
        composer.Q(listener);
        listenerValue = listener;
      }
      BR effect = (BR) listenerValue;
      composer.r(false);
      r10.h(activePlayer, effect, composer);
      Modifier fill = androidx.compose.foundation.layout.b.c;
      composer.G(265515185);
      boolean factoryChanged = composer.i(activePlayer);
      Object factoryValue = composer.as();
      if (factoryChanged || factoryValue == empty) {
        // factory and update are PlayerViewFactory instances on the same player told apart by 0
        // and 1, while onReset is made once; all three go to sz.c with fill and 3120.
        factoryValue = new PlayerViewFactory(activePlayer, 0);
        composer.Q(factoryValue);
      }
      BR factory = (BR) factoryValue;
      Object resetValue = HashUtils.nextRemembered(265525064, composer, false);
      if (resetValue == empty) {
        resetValue = new PlayerKeyLambda(24);
        composer.Q(resetValue);
      }
      BR onReset = (BR) resetValue;
      composer.r(false);
      composer.G(265523658);
      boolean updateChanged = composer.i(activePlayer);
      Object updateValue = composer.as();
      if (updateChanged || updateValue == empty) {
        updateValue = new PlayerViewFactory(activePlayer, 1);
        composer.Q(updateValue);
      }
      BR update = (BR) updateValue;
      composer.r(false);
      sz.c(factory, fill, onReset, update, composer, 3120);
      composer.G(265526223);
      // The valueProvider box over the player is drawn only while no failure is stored.
      if (valueProvider != null && (FailureReport) failureState.getValue() == null) {
        BoxPolicies.a(h11.av(fill, false, "\u6253\u5f00\u6444\u50cf\u5934", PE0.box(0), valueProvider, 9), composer, 0);
      }
      composer.r(false);
      FailureReport failure = (FailureReport) failureState.getValue();
      if (failure != null) {
        composer.G(265532442);
        AR retry;
        // A retry action, keyed on the attempt holder, is offered only when audio is true;
        // otherwise FailureView gets null.
        if (audio) {
          composer.G(1679727102);
          boolean attemptChanged = composer.g(attempt);
          Object retryValue = composer.as();
          if (attemptChanged || retryValue == empty) {
            retryValue = new RetryAction(attempt, 0);
            composer.Q(retryValue);
          }
          retry = (AR) retryValue;
          composer.r(false);
        } else {
          retry = null;
        }
        composer.r(false);
        PrinterHelpers.FailureView(failure, retry, composer, 0);
      }
    }
    RestartScope scope = composer.v();
    if (scope != null) {
      // As above, the original changed value is kept, not the computed dirty bits.
      scope.d = new StreamCameraContentLambda(printerWebcam, credentials, valueProvider, audio, changed);
    }
  }
}
