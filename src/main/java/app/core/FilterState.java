package app.core;

public final class FilterState {
   public final MutableValue query;
   public final MutableValue category;
   public final MutableValue selected;
   public final MutableValue sortOrder;

   /**
    * Defaults are an empty query, the NAME sort field, nothing selected, and "id:desc" ordering.
    */
   public FilterState(RelationResource resource) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      this.query = Async.of("");
      ComposeWidgets.checkMaterialType(resource);
      this.category = Async.of(SortField.NAME);
      this.selected = Async.of(false);
      this.sortOrder = Async.of("id:desc");
   }
}
