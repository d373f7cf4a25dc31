/*
 * Runs one action on a target with a payload and returns its result, with the action chosen by an
 * integer kind. Most kinds hand the payload to a callback, a UriHandler or a MutableState and
 * return Unit. Other kinds rebuild a connection's capabilities, match a regex, check or read a
 * device's stored grant, or open an input stream. The target and the payload are cast separately
 * in each case, so the caller must pair each kind with matching types or a ClassCastException
 * follows. Throwables leave unwrapped through sneakyThrow.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.TextStyle;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.internal.ObjectSerializer;

public final class MultiActionTask implements ValueProvider {
   /**
    * Selects the branch of invoke; target and payload have no fixed type and are cast inside each
    * case.
    */
   public final int kind;
   public final Object target;
   public final Object payload;

   public MultiActionTask(int t, Object tgt, Object pay) {
      this.kind = t;
      this.target = tgt;
       this.payload = pay;
   }

   @Override
   public final Object invoke() {
      try {
         Object reference;
         Object varReference;
         // Kinds without their own case go to default, which treats the payload as a
         // SettingsSection.
         switch (this.kind) {
            case 27: {
               ((Callback) this.target).invoke((ThemeMode) this.payload);
               return Unit.INSTANCE;
            }

            case 28: {
               ((Callback) this.target).invoke((EmergencyStopButtonMode) this.payload);
               return Unit.INSTANCE;
            }

            case 17: {
               int mask = 5;

               // Starts from the capabilities of a local Moonraker route and lays the server's
               // motion and feature flags over them.
               TransportCapabilities baseline = RouteFactory.buildRoute(ConnectionRoute.LOCAL_MOONRAKER);
               ServerCapabilities update = (ServerCapabilities) this.payload;
               MotionCapabilities motionCaps = update.getMotion();
               boolean history = update.getHistory();
               boolean jobQueue = update.getJobQueue();

               PrinterFeatures features = baseline.features;
               boolean configRoot = update.getConfigRoot();
               boolean configWritable = update.getConfigWritable();
               boolean spoolman = update.getSpoolman();

               // The feature flags are taken from the server update, including history and job
               // queue, in place of the baseline values.
               PrinterFeatures updatedFeatures = PrinterFeatures.copy(
                       features,
                       configRoot,
                       configWritable,
                       spoolman,
                       spoolman,
                       update.getAnnouncements(),
                       update.getMachine(),
                       update.getLogs(),
                       update.getExcludeObject(),
                       history,
                       jobQueue
               );
               // The new features, the motion capabilities and mask 5 go to copy, and the result
               // replaces the connection's capabilities.
               TransportCapabilities result = TransportCapabilities.copy(baseline, updatedFeatures, motionCaps, mask);
               ((Connection) this.target).setCapabilities(result);
               return Unit.INSTANCE;
            }
            case 23: {
               String key = (String) this.payload;
               // Finds the first match in the key, starting at index 0, and returns it, or null
               // when there is none.
               reference = ((kotlin.text.Regex) this.target).find(key, 0);
               return reference;
            }

            default: {
               ((Callback) this.target).invoke((SettingsSection) this.payload);
               return Unit.INSTANCE;
            }
            case 6: {
               GrantStore store = ((GrantAuthorizer) this.target).grants;
               // Grant expiry is compared in epoch seconds, so the milliseconds are divided by
               // 1000.
               long nowSeconds = System.currentTimeMillis() / (long) 1000;
               // getClass throws NullPointerException if the store is null, before any lookup.
               store.getClass();
               String deviceId = (String) this.payload;
               ProfileInstallerUtils.checkNotNull(deviceId, "deviceId");
               Grant grant = store.find(deviceId);
               // Missing grants and grants expiring within six hours count as expiring.
               boolean expiring;
               // 21600 seconds is the six-hour window; with now at 1000, an expiresAt of 22600
               // counts as expiring and 22601 does not.
               if (grant == null || grant.expiresAt <= nowSeconds + (long) 21600) {
                  expiring = true;
               } else {
                  expiring = false;
               }

               return expiring;
            }

            case 7: {
               GrantStore store = ((GrantAuthorizer) this.target).grants;
               reference = this.payload;
               store.getClass();
               String deviceId = (String) reference;
               ProfileInstallerUtils.checkNotNull(deviceId, "deviceId");
               kotlin.Lazy secureStore = store.secureStore;
               // Reads the encrypted grant for the device, or null; the lazy secure store is
               // created at the first getValue.
               String encrypted = ((SecureStore) secureStore.getValue()).readOrNull(deviceId);

               String reference_6 = null;
               if (encrypted != null) {
                  // When parsing gives no grant, the result stays null and no error is raised.
                  Grant grant = Grant.parse(encrypted);
                  reference = reference_6;
                  if (grant != null) {
                     reference = grant.token;
                  }
               } else {
                  reference = reference_6;

                  // Move a value still kept in plain preferences into the secure store.
                  SharedPreferences preferences = store.preferences;
                  String legacy = preferences.getString(deviceId, null);
                  if (legacy != null) {
                     ((SecureStore) secureStore.getValue()).saveEncrypted(deviceId, legacy);
                     preferences.edit().remove(deviceId).apply();
                     reference = legacy;
                  }
               }

               return reference;
            }

            case 0: {
               // The index is an Integer and is passed as it is, so a null index reaches the
               // callback.
               Integer index = ((ToolRackTool) this.payload).index;
               ((Callback) this.target).invoke(index);
               reference = Unit.INSTANCE;
               return reference;
            }
            case 10: {
               ((Callback) this.target).invoke((MoonrakerAnnouncement) this.payload);
               return Unit.INSTANCE;
            }
            case 12: {
               ((Callback) this.target).invoke((MotionControlMode) this.payload);
               return Unit.INSTANCE;
            }

            case 21: {
               InputStream stream = ((ContentResolver) this.target).openInputStream((Uri) this.payload);
               // A null stream becomes an IllegalStateException with a fixed message, so callers
               // never receive null.
               if (stream == null) {
                  throw new IllegalStateException("\u65e0\u6cd5\u8bfb\u53d6\u6240\u9009\u6587\u4ef6");
               }

               return stream;
            }

            case 2: {
               FaultDetailState state = (FaultDetailState) this.target;
               // Only a missing fault detail state clears the payload state; a present one leaves
               // it unchanged.
               if (state == null) {
                  ((MutableState) this.payload).setValue(null);
               }

               return Unit.INSTANCE;
            }

            case 5: {
               LegalDocument document = (LegalDocument) this.payload;
               String url = document.url;
               ((UriHandler) this.target).openUri(url);
               return Unit.INSTANCE;
            }
            case 9: {
               UriHandler opener = (UriHandler) this.target;
               String link = (String) this.payload;
               // A failure to open the link is passed to ResultFailures.capture and not rethrown,
               // so this kind still returns Unit.
               try {
                  opener.openUri(link);
               } catch (Throwable failure) {
                   ResultFailures.capture(failure);
               }

               return Unit.INSTANCE;
            }

            case 25: {
               boolean restoring = ((SettingsPrinterUiState) this.target).configRestoreInProgress;
               // The payload state is set to false only when no config restore is running; during
               // a restore this kind does nothing.
               if (!restoring) {
                  ((MutableState) this.payload).setValue(Boolean.FALSE);
               }

               return Unit.INSTANCE;
            }

            case 18: {
               ((Connection) this.target).applySettings((ConnectionSettings) this.payload);
               return Unit.INSTANCE;
            }
            case 1: case 3: case 4: case 8: case 11: case 13:
            case 14: case 15: case 16: case 19: case 20: case 22: case 24: case 26:
                // These kinds are in MultiActionTask.2.java until the names they use are joined.
                throw new UnsupportedOperationException("MultiActionTask kind " + this.kind);
         }
      } catch (Throwable thrown) {
         // The original throwable is rethrown as it is, including checked IO failures from opening
         // the stream.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so nothing is converted, and the declared return only lets
      // callers write throw.
      throw (T) thrown;
   }
}
