package app.core;

import androidx.media3.common.MimeTypes;
import android.content.Context;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Lazy;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Ref;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Headers;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.sequences.SequencesKt;
import kotlin.LazyThreadSafetyMode;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet;

/**
 * Holds two untyped slots whose meaning is set by kind. Each constructor fixes kind and fills the
 * slots, and each method casts them to the types its own kind stores, so calling a method meant
 * for another kind fails at the cast.
 */
public final class VariantHolder {
   // The other constructors, the interfaces and their members are in VariantHolder.2.java until the names they
   // use are joined.
   /**
    * Kind 1 with both slots null; copyWith$default also builds kind-1 holders.
    */
   public static final VariantHolder EMPTY = new VariantHolder(1, null, null);
   public final int kind;
   public Object primary;
   public Object secondary;

   public VariantHolder(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * hasStoredPivot is ignored and both slots stay null.
    */
   public VariantHolder(int pivot, boolean hasStoredPivot) {
      this.kind = pivot;
   }
   /**
    * Keys tasks by printerId. A later task with the same printerId replaces the earlier one but
    * keeps its place in iteration order. Every element must be a TrackedPrintTask.
    */
   public VariantHolder(List restoredTasks, Set restoredResults) {
      this.kind = 26;
      ComposeHelpers.checkNotNullParameter(restoredTasks, "restoredTasks");
      ComposeHelpers.checkNotNullParameter(restoredResults, "restoredResults");
      Map tasksById = new LinkedHashMap();
      Iterator iterator = restoredTasks.iterator();

      while(iterator.hasNext()) {
         Object task = iterator.next();
         tasksById.put(((TrackedPrintTask)task).printerId, task);
      }

      this.primary = tasksById;
      this.secondary = ListUtils.toMutableSet((Iterable)restoredResults);
   }
   private final void noop() {
   }
   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
