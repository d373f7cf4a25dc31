/*
 * Packs many small callbacks into one class, where id picks the behavior in invoke and first and
 * second are the captured values cast to whatever that id expects. Most ids draw a UI piece,
 * passing arg1 on as the composer. One id adds a new printer profile under the connection lock,
 * one encodes a value into a Bundle, and one forwards a name and URL and then clears a flag. Every
 * branch except the Bundle encoder returns Unit.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import androidx.compose.ui.Modifier;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.savedstate.serialization.SavedStateEncoder;
import kotlinx.serialization.SerializationStrategy;

public final class DispatchLambda implements ComposeContentAction {
   public final int id;
   public final Object first;
   public final Object second;

   /**
    * The marker argument is accepted but not stored, so both constructors build the same object.
    */
   public DispatchLambda(Object first, Object second, int marker, int id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   public DispatchLambda(int id, Object first, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      Object result;
      // Any id outside 0 to 26 takes the default branch and draws the player screen.
      switch (this.id) {
         case 21: {
            // For these drawing branches arg1 is the composer, and arg2 is not read.
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(49);
            AgentSettingsPanels.emergencyStopRow((EmergencyStopButtonMode)this.first, (ValueProvider)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 22: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(49);
            AgentSettingsPanels.themeModeRow((ThemeMode)this.first, (ValueProvider)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 17: {
            // Here arg1 is the profile name and arg2 its URL, both as strings.
            PrintController controller = (PrintController)this.first;
            AuthStateViewModel repo = (AuthStateViewModel)this.second;
            String name = (String)arg1;
            String url = (String)arg2;
            Connection connection = controller.host;
            synchronized (connection.lock) {
               // The depth counter lets calls nest: only the outermost entry snapshots the state
               // flow into savedState, and inner entries only raise depth.
               boolean outermost = connection.depth == 0;
               if (outermost) {
                  connection.savedState = (PrinterSessionState)connection.stateFlow.getValue();
               }

               ++connection.depth;

               try {
                  // Each new profile gets a random UUID as its id, which is then made active and
                  // selected.
                  String id = UUID.randomUUID().toString();
                  String trimmedName = StringUtils.trim(name).toString();
                  String normalizedUrl = UrlNormalizer.normalize(url);
                  // A blank or empty normalized URL falls back to a fixed default base URL.
                  String baseUrl = StringUtils.isBlank(normalizedUrl) ? "http://192.168.1.100:7125" : normalizedUrl;
                  AgentConfig config = new AgentConfig(id, trimmedName, baseUrl, null, null, null, null, null, 1016);
                  // The new profile is appended to the current list, and the session key, API key,
                  // preferences, orientation and credentials are then reset for it.
                  connection.setConfigs(ListUtils.plus(connection.currentState().printerProfiles, config));
                  connection.setActiveId(id);
                  connection.setSessionKey(null);
                  connection.setApiKey(null);
                  connection.setPreferences(new ControlCardPreferences());
                  connection.setOrientation(StateFactory.createStateFor(Orientation.PORTRAIT));
                  connection.setCredentials(null, null);
                  connection.selector.select(id);
                  String configUrl = config.url;
                  connection.setBaseUrl(configUrl == null ? "http://192.168.1.100:7125" : configUrl);
               } finally {
                  // This runs even if a step above throws, so depth always returns to its value
                  // before the entry.
                  --connection.depth;
                  if (outermost) {
                     // If savedState is null at the outermost exit, an IllegalArgumentException is
                     // thrown while the lock is still held.
                     PrinterSessionState saved = connection.savedState;
                     if (saved == null) {
                        throw new IllegalArgumentException("Required value was null.");
                     }

                     connection.savedState = null;
                     kotlinx.coroutines.flow.MutableStateFlow stateFlow = connection.stateFlow;
                     Object current;
                     // The compare-and-set loop retries until savedState is stored, even if
                     // another writer changes the flow between the read and the set.
                     do {
                        current = stateFlow.getValue();
                     } while (!stateFlow.compareAndSet(current, saved));
                  }
               }
            }

            // The repository refresh runs after the lock is released.
            ScreenHelpers.ensureRefreshed(repo);
            result = Unit.INSTANCE;
            break;
         }
         case 11: {
            // The wrapped action gets the name and URL first, and only then is the boolean state
            // set to false.
            String name = (String)arg1;
            String url = (String)arg2;
            ((ComposeContentAction)this.first).invoke(name, url);
            ((MutableState)this.second).setValue(Boolean.FALSE);
            result = Unit.INSTANCE;
            break;
         }
         case 24: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(55);
            ComposeWidgets.showPanel((String)this.first, (ComposableContent2)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 25: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(49);
            Drawable drawable = (Drawable)this.second;
            ((SingletonKind)this.first).drawDrawable(drawable, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 20: {
            // arg1 is ignored, and arg2 is the value that the captured strategy encodes.
            SerializationStrategy keyHolder = (SerializationStrategy)this.first;
            Object value = arg2;
            SavedStateConfiguration configuration = (SavedStateConfiguration)this.second;
            Pair[] pairs = new Pair[0];
            // An empty pair array gives an empty Bundle, which the encoder then fills.
            Bundle bundle = FlowBuilder.createBundle(Arrays.copyOf(pairs, pairs.length));
            SavedStateEncoder encoder = new SavedStateEncoder(bundle, configuration);
            encoder.encodeSerializableValue(keyHolder, value);
            // This is the only branch whose result is the Bundle instead of Unit.
            result = bundle;
            break;
         }
         case 6: {
            UiComposer composer = UiComposer.of(arg1);
            // The low two bits of arg2 decide rendering: 2 gives lowBit 0 with render false, 3
            // gives lowBit 1 with render true, and 0 gives render true.
            int changed = (Integer)arg2;
            int lowBit = changed & 1;
            boolean render = true;
            if ((changed & 3) == 2) {
               render = false;
            }

            if (composer.shouldRender(lowBit, render)) {
               BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope)this.second;
               Integer zero = 0;
               ((ComposableContent2)this.first).invoke(boxScope, composer, zero);
            } else {
               // When the composer declines, the group is skipped and the captured content is not
               // invoked.
               composer.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 0: case 1: case 2: case 3: case 4: case 5: case 7: case 8: case 9: case 10: case 12:
         case 13: case 14: case 15: case 16: case 18: case 19: case 23: case 26:
             // The other kinds are in DispatchLambda.2.java until the names they use are joined.
             throw new UnsupportedOperationException("DispatchLambda kind " + this.id);
         default:
            // The player screen gets the captured state and the second value, with arg1 as the
            // composer.
            NavigationUiKt.PlayerScreen((PlayerState)this.first, (AR)this.second, UiComposer.of(arg1), RecomposeFlags.mixBits(1));
            result = Unit.INSTANCE;
      }

      return result;
   }
}
