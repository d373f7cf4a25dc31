/*
 * Captures the arguments of one MapUtils.QueueTab call so the composition can replay it with any
 * composer it is given. invoke unboxes the change mask, which throws if it is not a Number, and
 * then calls QueueTab with the stored values and the composer wrapped by UiComposer.of. It returns
 * Unit.
 */
package app.core;

import kotlin.Unit;

public final class SectionInvoker implements ComposeContentAction {
   public final JobQueue scope;
   public final AnnouncementLoadState state;
   public final String title;
   public final boolean expanded;
   public final boolean selected;
   public final float elevation;
   public final ValueProvider leading;
   public final ValueProvider trailing;
   public final ValueProvider supporting;
   public final Callback onClick;
   public final Callback onLongClick;
   public final ValueProvider trailingIcon;

   public SectionInvoker(JobQueue scope, AnnouncementLoadState state, String title, boolean expanded, boolean selected, float elevation, ValueProvider leading, ValueProvider trailing, ValueProvider supporting, Callback onClick, Callback onLongClick, ValueProvider trailingIcon, int changed) {
      this.scope = scope;
      this.state = state;
      this.title = title;
      this.expanded = expanded;
      this.selected = selected;
      this.elevation = elevation;
      this.leading = leading;
      this.trailing = trailing;
      this.supporting = supporting;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.trailingIcon = trailingIcon;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // The incoming change mask is not forwarded; QueueTab always receives mixBits(1) as its last
      // argument, whatever the caller passed.
      MapUtils.QueueTab(this.scope, this.state, this.title, this.expanded, this.selected, this.elevation, this.leading, this.trailing, this.supporting, this.onClick, this.onLongClick, this.trailingIcon, UiComposer.of(composer), CommonUtilsKt.mixBits(1));
      return Unit.INSTANCE;
   }
}
