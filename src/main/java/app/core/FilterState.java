/*
 * Holds four mutable filter states, starting as an empty query, SortField.NAME, false and
 * "id:desc". The resource argument is checked but not kept in any field.
 */
package app.core;

import androidx.compose.runtime.MutableState;
public final class FilterState {
   public final MutableState query;
   public final MutableState category;
   public final MutableState selected;
   public final MutableState sortOrder;

   public FilterState(RelationResource resource) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      this.query = Async.of("");
      ComposeWidgets.checkMaterialType(resource);
      this.category = Async.of(SortField.NAME);
      this.selected = Async.of(false);
      this.sortOrder = Async.of("id:desc");
   }
}
