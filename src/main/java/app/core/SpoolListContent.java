/*
 * Fills a LazyColumn with the spool picker's entries in a fixed order: an optional none entry, an
 * error entry, the selected item when the loaded list lacks it, the loaded spools, an empty
 * placeholder and a trailing more entry. Each entry's content is wrapped in ComposableContent2
 * with its own key. The list, error, loading and paging values are read from the MutableState
 * fields captured at construction. The more entry receives those states together with the scope
 * and the continuation.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SpoolListContent implements Callback {
   public final boolean showNone;
   public final SelectableItem selected;
   public final Integer selectedId;
   public final Callback callbacks;
   public final MutableState errorState;
   public final MutableState spoolsState;
   public final RelationResource mode;
   public final ThemeColors resources;
   public final MutableState loadingState;
   public final MutableState hasMoreState;
   public final CoroutineScope loadMore;
   public final MutableLongState scrollState;
   public final MutableState pageState;
   public final MutableState pageCount;
   public final PrinterSession continuation;

   public SpoolListContent(boolean showNone, SelectableItem selected, Integer selectedId, Callback callbacks, MutableState errorState, MutableState spoolsState, RelationResource mode, ThemeColors resources, MutableState loadingState, MutableState hasMoreState, CoroutineScope loadMore, MutableLongState scrollState, MutableState pageState, MutableState pageCount, PrinterSession continuation) {
      this.showNone = showNone;
      this.selected = selected;
      this.selectedId = selectedId;
      this.callbacks = callbacks;
      this.errorState = errorState;
      this.spoolsState = spoolsState;
      this.mode = mode;
      this.resources = resources;
      this.loadingState = loadingState;
      this.hasMoreState = hasMoreState;
      this.loadMore = loadMore;
      this.scrollState = scrollState;
      this.pageState = pageState;
      this.pageCount = pageCount;
      this.continuation = continuation;
   }

   @Override
   public Object invoke(Object o) {
      LazyListScope receiver = (LazyListScope) o;
      ProfileInstallerUtils.checkNotNullParameter(receiver, "$this$LazyColumn");
      // The none entry is added first so it sits above every other entry; it gets the selected id
      // and the callbacks.
      if (this.showNone) {
         ComposeContentLambda cl = new ComposeContentLambda(14, this.selectedId, this.callbacks);
         receiver.item("none", null, (Function3) new ComposableContent2(cl, true, -2122256644));
      }

      DecimalFormat format = ComposeWidgets.decimalFormat;
      MutableState errorState = this.errorState;
      // A non-null error string adds an error entry; a null one adds nothing.
      if ((String) errorState.getValue() != null) {
         ErrorStateLambda lambda = new ErrorStateLambda(errorState, 3);
         receiver.item("error", null, (Function3) new ComposableContent2(lambda, true, 759561253));
      }

      SelectableItem selected = this.selected;
      if (selected != null) {
         List spools = (List) this.spoolsState.getValue();
         // The selected item gets its own entry only when the list doesn't already contain it
         SelectableItem current;
         found: {
            absent: {
               // With an empty list, the selected item is shown on its own entry. In a non-empty
               // list, a match by id suppresses it; for example, selected id 5 against ids 3 and 5
               // adds nothing.
               if (spools == null || !spools.isEmpty()) {
                  Iterator iterator = spools.iterator();

                  do {
                     if (!iterator.hasNext()) {
                        break absent;
                     }
                  } while (((SelectableItem) iterator.next()).getId() != selected.getId());

                  current = null;
                  break found;
               }
            }

            current = selected;
         }

         if (current != null) {
            // The key joins the mode name and the id, so the same id under another mode gets a
            // distinct key.
            String key = "current:" + this.mode.name() + ":" + current.getId();
            ComposeSlot slot = new ComposeSlot(current, this.selectedId, this.callbacks);
            receiver.item(key, null, (Function3) new ComposableContent2(slot, true, -1567810117));
         }
      }

      List items = (List) this.spoolsState.getValue();
      ModeKeyLambda modeKey = new ModeKeyLambda(8, this.mode);
      // All spools go in through one items call: keys come from ItemKeyFunction with the mode,
      // content types from ListIndexAction, and rows from ComposeLambda.
      int size = items.size();
      ItemKeyFunction itemKeys = new ItemKeyFunction(18, modeKey, items);
      ListIndexAction contentTypes = new ListIndexAction(0, items);
      ComposeLambda itemContent = new ComposeLambda(items, this.selectedId, this.callbacks, 3);
      receiver.items(size, itemKeys, contentTypes, (Function4) new ComposableContent2(itemContent, true, 802480018));
      // The placeholder appears only when the list is empty and nothing is selected, because a
      // selected item already gives the list an entry.
      if (((List)this.spoolsState.getValue()).isEmpty() && this.selected == null) {
         ComposeContentLambda emptyContent = new ComposeContentLambda(this.resources, this.mode, 15);
         receiver.item("empty", null, (Function3) new ComposableContent2(emptyContent, true, -531090556));
      }

      // The more entry stays while loading runs or more pages remain, and it disappears once both
      // flags are false.
      if ((Boolean) this.loadingState.getValue() || (Boolean) this.hasMoreState.getValue()) {
         ThemeColors resources = this.resources;
         CoroutineScope loadMore = this.loadMore;
         MutableLongState scrollState = this.scrollState;
         MutableState hasMoreState = this.hasMoreState;
         MutableState pageState = this.pageState;
         MutableState error = this.errorState;
         MutableState pageCount = this.pageCount;
         PanelContent moreContent = new PanelContent(resources, loadMore, scrollState, hasMoreState, pageState, error, pageCount, this.spoolsState, this.mode, this.continuation, this.loadingState);
         receiver.item("more", null, (Function3) new ComposableContent2(moreContent, true, -1821742365));
      }

      return Unit.INSTANCE;
   }
}
