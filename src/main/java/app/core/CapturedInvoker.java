/*
 * Holds the arguments of one of three composable render calls and replays that call when invoked
 * with a composer. The constructor that is used fixes `kind`: the Modifier/SliderModel one sets 2,
 * the ContentSource one sets 1, and the boolean/EnterTransition one sets 0. The fields are shared
 * slots whose types depend on `kind`, and `invoke` casts them back, so each slot must hold the
 * type its kind expects.
 */
package app.core;

import androidx.compose.animation.EnterTransition;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class CapturedInvoker extends LambdaBase implements ComposeContentAction {
   public final int kind;
   public final Object target;
   /**
    * Holds the content lambda for kinds 0 and 1, but the second ComposableContent2 (in `argC`) for
    * kind 2.
    */
   public final ComposableContent2 callback;
   public final Object argA;
   public final Object argB;
   public final Object argC;
   public final boolean flagZ;
   public final int bits;

   /**
    * Kind 2. The ComposableContent2 in `arg4` goes to `callback` and `arg5` goes to `argC`,
    * matching the order renderSlider takes them.
    */
   public CapturedInvoker(Modifier arg, SliderModel arg1, boolean arg2, EventChannelHolder arg3, ComposableContent2 arg4, ComposableContent2 arg5, int bits) {
      // The 2 passed to LambdaBase matches the two arguments `invoke` accepts.
      super(2);
      this.kind = 2;
      this.target = arg;
      this.argA = arg1;
      this.flagZ = arg2;
      this.argB = arg3;
      this.callback = arg4;
      this.argC = arg5;
      this.bits = bits;
   }

   /**
    * Kind 1. `arg5` becomes the trailing content that renderInput receives after the boolean.
    */
   public CapturedInvoker(ContentSource arg, ComposableContent2 arg1, UserInputSource arg2, Modifier arg3, boolean arg4, ComposableContent2 arg5, int bits) {
      super(2);
      this.kind = 1;
      this.target = arg;
      this.callback = arg1;
      this.argA = arg2;
      this.argB = arg3;
      this.flagZ = arg4;
      this.argC = arg5;
      this.bits = bits;
   }

   /**
    * Kind 0. The String is kept in `argC` and the content lambda is kept in `callback`, which
    * renderSection takes last.
    */
   public CapturedInvoker(boolean arg, Modifier arg1, EnterTransition arg2, TypeScale arg3, String arg4, ComposableContent2 arg5, int bits) {
      super(2);
      this.kind = 0;
      this.flagZ = arg;
      this.target = arg1;
      this.argA = arg2;
      this.argB = arg3;
      this.argC = arg4;
      this.callback = arg5;
      this.bits = bits;
   }

   /**
    * The first argument must be convertible by UiComposer.of. The second argument is ignored.
    * Every branch computes its flags the same way: `bits` with the lowest bit forced on, passed
    * through mixBits. For example, bits 6 becomes 7 before mixing. Every branch returns Unit.
    */
   @Override
   public final Object invoke(Object var1, Object var2) {
      switch(this.kind) {
         case 0: {
            UiComposer composer = UiComposer.of(var1);
            int flags = ModelListKt.mixBits(this.bits | 1);
            ComposableContent2 content = this.callback;
            EnterTransition shape = (EnterTransition)this.argA;
            TypeScale typeScale = (TypeScale)this.argB;
            Animations.renderSection(this.flagZ, (Modifier)this.target, shape, typeScale, (String)this.argC, content, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            UiComposer composer = UiComposer.of(var1);
            int flags = ModelListKt.mixBits(this.bits | 1);
            ComposableContent2 trailing = (ComposableContent2)this.argC;
            ComposableContent2 content = this.callback;
            UserInputSource input = (UserInputSource)this.argA;
            Modifier modifier = (Modifier)this.argB;
            MapUtils.renderInput((ContentSource)this.target, content, input, modifier, this.flagZ, trailing, composer, flags);
            return Unit.INSTANCE;
         }
         // Runs for kind 2 and also for any kind other than 0 or 1. The slots are read back in the
         // order they were stored by the slider constructor.
         default: {
            UiComposer composer = UiComposer.of(var1);
            int flags = ModelListKt.mixBits(this.bits | 1);
            ComposableContent2 content = this.callback;
            SliderModel slider = (SliderModel)this.argA;
            boolean enabled = this.flagZ;
            EventChannelHolder events = (EventChannelHolder)this.argB;
            SliderViews.renderSlider((Modifier)this.target, slider, enabled, events, content, (ComposableContent2)this.argC, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
