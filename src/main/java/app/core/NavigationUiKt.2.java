// The rest of class NavigationUiKt: the members whose names are not joined yet (library copies
// reaching obfuscated internals). Each moves back into NavigationUiKt.java once what it uses is in the build.
package app.core;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import com.evdavia.R;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.WeakHashMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;

public abstract class NavigationUiKt {
   /**
    * Returns the largest (takeLarger true) or smallest reading of scope.c over the rulers, or
    * defaultValue when there are none; for readings 3, 7, 5 it gives 7 or 3.
    */
   public static final float selectExtremeValue(oo0 scope, boolean takeLarger, RU[] rulers, float defaultValue) {
      float extreme = Float.NaN;

      for (RU ruler : rulers) {
         float value = scope.c(ruler);
         // The first reading is always taken; after that, with takeLarger false an equal reading
         // also replaces the current one, since only value > extreme is tested.
         if (Float.isNaN(extreme) || takeLarger == value > extreme) {
            extreme = value;
         }
      }

      // Still NaN only when rulers is empty or the readings end in NaN.
      if (Float.isNaN(extreme)) {
         return defaultValue;
      }
      return extreme;
   }

   /**
    * Gathers the items and filters that source adds through the builder, then copies the items
    * across, keeping a separator only between two kept items; [sep, A, sep, sep, B, sep] with
    * every filter passing gives [A, sep, B].
    */
   public static final yW0 buildFilteredList(dG source) {
      wW0 builder = new wW0();
      AP0 addFilter = new AP0(1, builder, wW0.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 2);
      HH0 collector = new HH0(10, builder);
      UG0.l(source, AW0.a, new HH0(collector, addFilter));
      Zg0 result = new Zg0();
      Zg0 items = builder.a;
      Object[] itemArray = items.a;
      int itemCount = items.b;
      Object none = null;
      // Non-zero until the first non-separator item, kept or rejected, is reached.
      int atStart = 1;
      int index = 0;
      TextContextMenuComponent previous = null;
      LW0 separator;

      // skip leading and repeated separators and items rejected by a filter
      while (true) {
         separator = LW0.b;
         if (index >= itemCount) {
            break;
         }

         TextContextMenuComponent item = (TextContextMenuComponent) itemArray[index];
         handled: {
            if (atStart == 0 || item != separator) {
               rejected: {
                  // A separator right after the last kept separator is skipped; previous is only
                  // updated by kept items.
                  if (item != separator || previous != separator) {
                     if (item != separator) {
                        Zg0 filters = builder.b;
                        Object[] filterArray = filters.a;
                        int filterCount = filters.b;
                        for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                           // One failing filter rejects the item, but it still ends the leading
                           // run below.
                           if (!(Boolean) ((BR) filterArray[filterIndex]).a(item)) {
                              break rejected;
                           }
                        }
                     }

                     result.a(item);
                     atStart = 0;
                     previous = item;
                     break handled;
                  }
               }

               atStart = 0;
            }
         }

         index++;
      }

      // drop a trailing separator
      if ((TextContextMenuComponent) (!result.h() ? result.a[result.b - 1] : none) == separator) {
         result.k(result.b - 1);
      }

      // The read-only view is created once and cached on the list, so later calls reuse it.
      Xg0 view = result.c;
      if (view == null) {
         view = new Xg0(result);
         result.c = view;
      }

      return new yW0(view);
   }

   public static final MI0 requireSegment(Object value) {
      // Bg.h is a marker value; anything else is taken to be the segment itself.
      if (value == Bg.h) {
         throw new IllegalStateException("Does not contain segment");
      }
      return (MI0) value;
   }

   public static final boolean isClosed(Object value) {
      return value == Bg.h;
   }
}
