package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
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

/**
 * Runs one of 27 actions, chosen by id. The types of first and second, and of the two arguments,
 * are fixed by id, so a mismatched pairing throws ClassCastException at the cast.
 */
public final class DispatchLambda implements ComposeContentAction {
   public final int id;
   public final Object first;
   public final Object second;

   /**
    * marker is ignored; only id, first and second are stored.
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
      // Any id other than 0 to 26 falls through to the default case.
      switch (this.id) {
         case 22: {
            UiComposer composer = UiComposer.of(arg1);
            int changed = RecomposeFlags.mixBits(49);
            AgentSettingsPanels.themeModeRow((ThemeMode)this.first, (ValueProvider)this.second, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         default:
             // The other kinds are in DispatchLambda.2.java until the names they use are joined.
             throw new UnsupportedOperationException("DispatchLambda kind " + this.id);
      }

      return result;
   }
}
