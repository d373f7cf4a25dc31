package app.core;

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

/**
 * Runs one action chosen by kind. target and payload are cast to the types that kind expects, so a
 * mismatched pair fails with ClassCastException. Most actions return UnitResult.INSTANCE; the
 * others return what they build or read.
 */
public final class MultiActionTask implements ValueProvider {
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
         // Checked exceptions from any case leave through sneakyThrow unchanged.
         switch (this.kind) {
            case 27: {
               ((Callback) this.target).invoke((ThemeMode) this.payload);
               return Unit.INSTANCE;
            }

            case 28: {
               ((Callback) this.target).invoke((EmergencyStopButtonMode) this.payload);
               return Unit.INSTANCE;
            }

            default: {
               ((Callback) this.target).invoke((SettingsSection) this.payload);
               return Unit.INSTANCE;
            }
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
            case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26:
                // These kinds are in MultiActionTask.2.java until the names they use are joined.
                throw new UnsupportedOperationException("MultiActionTask kind " + this.kind);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
