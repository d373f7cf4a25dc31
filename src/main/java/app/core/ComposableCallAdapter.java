/*
 * Composable content that defers one of two JobsContent sections. The first constructor captures a
 * List for listSection, the second a JobsResult for resultSection. invoke picks the section from
 * the stored kind, casts content and extra back to the types that constructor took, and passes the
 * composer and a changed mask built from the stored flags.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import java.util.List;
import kotlin.Unit;

public final class ComposableCallAdapter implements ComposeContentAction {
   /**
    * Set only by the constructors: 0 for the List overload, 1 for the JobsResult overload.
    * invoke's casts of content and extra are valid only because kind always matches the
    * constructor that filled them.
    */
   public final int kind;
   public final Object content;
   public final ColumnScope source;
   public final ValueProvider leading;
   public final String label;
   public final boolean enabled;
   public final ValueProvider action;
   public final ValueTransformer format;
   public final Callback onClick;
   public final ValueProvider trailing;
   public final boolean visible;
   public final ValueProvider supporting;
   public final Object extra;
   public final int flags;

   public ComposableCallAdapter(ColumnScope source, List content, boolean enabled, String label, ValueTransformer format, boolean visible, Callback onClick, ValueProvider leading, ValueProvider trailing, ValueProvider supporting, ValueProvider action, ValueProvider extra, int flags) {
      super();
      this.kind = 0;
      this.source = source;
      this.content = content;
      this.enabled = enabled;
      this.label = label;
      this.format = format;
      this.visible = visible;
      this.onClick = onClick;
      this.leading = leading;
      this.trailing = trailing;
      this.supporting = supporting;
      this.action = action;
      this.extra = extra;
      this.flags = flags;
   }

   /**
    * The argument order here differs from the List overload: label comes before enabled, and extra
    * is a JobsHandler placed before action.
    */
   public ComposableCallAdapter(ColumnScope source, JobsResult content, String label, ValueTransformer format, boolean enabled, boolean visible, Callback onClick, ValueProvider leading, ValueProvider trailing, ValueProvider supporting, JobsHandler extra, ValueProvider action, int flags) {
      super();
      this.kind = 1;
      this.source = source;
      this.content = content;
      this.label = label;
      this.format = format;
      this.enabled = enabled;
      this.visible = visible;
      this.onClick = onClick;
      this.leading = leading;
      this.trailing = trailing;
      this.supporting = supporting;
      this.extra = extra;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      UiComposer composer = UiComposer.of(composerArg);
      switch (kind) {
         case 0: {
            // The lowest bit is set on the stored flags before updateChangedFlags processes them,
            // and the result goes to listSection as its changed mask.
            int changed = ComposeFlags.updateChangedFlags(this.flags | 1);
            ValueProvider action = this.action;
            // extra is a ValueProvider only in kind 0. Reading it in this branch after the other
            // constructor would throw a ClassCastException.
            ValueProvider extra = (ValueProvider)this.extra;
            JobsContent.listSection(this.source, (List)this.content, this.enabled, this.label, this.format, this.visible, this.onClick, this.leading, this.trailing, this.supporting, action, extra, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ComposeFlags.updateChangedFlags(this.flags | 1);
            JobsHandler extra = (JobsHandler)this.extra;
            ValueProvider action = this.action;
            // resultSection takes extra before action, the reverse of listSection, so keep this
            // order if either signature changes.
            JobsContent.resultSection(this.source, (JobsResult)this.content, this.label, this.format, this.enabled, this.visible, this.onClick, this.leading, this.trailing, this.supporting, extra, action, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
