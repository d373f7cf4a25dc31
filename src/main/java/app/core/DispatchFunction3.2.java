// The rest of class DispatchFunction3: the modes whose names are not joined yet. Each moves back into DispatchFunction3.java
// once what it uses is in the build.
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public abstract class DispatchFunction3 {
   /**
    * The mode decides how both arguments are read. Modes 0, 4 and 6 and the default are composable
    * bodies taking a composer and a change mask. Mode 1 is a predicate over two visibility phases,
    * and mode 3 is a fold step over modifier elements.
    */
   public final Object invoke(Object first, Object second) {
      switch (this.mode) {
         case 0: {
            UiComposer composer = UiComposer.of(first);
            int changed = ((Number)second).intValue();
            // The content runs with mask 0 only when shouldExecute accepts the mask's low bit and
            // whether its low two bits differ from 2; otherwise the composer skips to the group's
            // end.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ContentBlock)this.payload).Content(0, composer);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            VisibilityPhase current = (VisibilityPhase)first;
            VisibilityPhase target = (VisibilityPhase)second;
            VisibilityPhase postExit = VisibilityPhase.PostExit;
            // True only when both phases are PostExit and the holder's transition is not running.
            // For example, PostExit to Visible gives false, and so does PostExit to PostExit while
            // running.
            return current == postExit && target == postExit && !((TransitionHolder)this.payload).state.running;
         }
         case 3: {
            Modifier accumulated = (Modifier)first;
            Modifier element = (ModifierElement)second;
            // An element made from a factory is rebuilt. Its factory must take three arguments and
            // is called with the empty Modifier, the composer and 0, and the result is
            // materialized against the same composer. Any other element is chained as it is.
            if (element instanceof ContentHolder2) {
               BodyContent factory = ((ContentHolder2)element).factory;
               TypeChecks.checkArity(3, factory);
               Modifier empty = Modifier.Companion;
               Integer zero = 0;
               UiComposer composer = UiComposer.of(this.payload);
               element = ComposedModifiers.materialize(composer, (Modifier)factory.invoke(empty, composer, zero));
            }

            // Each element goes after what has been accumulated, so the chain keeps the fold's
            // order.
            return accumulated.then(element);
         }
         case 4: {
            UiComposer composer = UiComposer.of(first);
            ((Number)second).intValue();
            // The incoming mask is read but not passed on: modes 4 and 6 give their content
            // mixBits(1) instead, and the default gives mixBits(7).
            int flags = CommonUtilsKt.mixBits(1);
            ((EdgeToEdgeLayout)this.payload).Content(flags, composer);
            return Unit.INSTANCE;
         }
         case 6: {
            UiComposer composer = UiComposer.of(first);
            ((Number)second).intValue();
            int flags = CommonUtilsKt.mixBits(1);
            ((SectionContent)this.payload).Content(flags, composer);
            return Unit.INSTANCE;
         }
         default: {
            UiComposer composer = UiComposer.of(first);
            ((Number)second).intValue();
            int flags = CommonUtilsKt.mixBits(7);
            ((ScreenContent)this.payload).Content(flags, composer);
            return Unit.INSTANCE;
         }
      }
   }
}
