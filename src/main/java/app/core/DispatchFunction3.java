/*
 * A two-argument function whose behaviour is picked by the mode set at construction. Each call
 * gets a composer and an int. Mode 2 renders the content of the host view held in the payload.
 * Mode 5 emits one reusable node for each function in the payload list. Any other mode throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DispatchFunction3 extends LambdaBase implements Function2 {
   public final int mode;
   public final Object payload;

   /**
    * The leading int is discarded, so this builds the same object as the two-argument constructor.
    */
   public DispatchFunction3(int ignored, int mode, Object payload) {
      super(2);
      this.mode = mode;
      this.payload = payload;
   }

   public DispatchFunction3(int mode, Object payload) {
      super(2);
      this.mode = mode;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.mode) {
         case 2: {
            UiComposer composer = UiComposer.of(first);
            ((Number)second).intValue();
            int flags = CommonUtilsKt.mixBits(1);
            ((ComposeHostView)this.payload).Content(flags, composer);
            return Unit.INSTANCE;
         }
         case 5: {
            UiComposer composer = UiComposer.of(first);
            int changed = ((Number)second).intValue();
            // The body runs only when the composer agrees to execute, given bit 0 of changed and
            // whether the low two bits equal 2. Otherwise the whole group is skipped, so no nodes
            // are emitted.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               List contents = (List)this.payload;
               int size = contents.size();
               for (int index = 0; index < size; index++) {
                  Function2 content = (Function2)contents.get(index);
                  int keyHash = Long.hashCode(composer.compositeKeyHash);
                  NodeFactory factory = NodeSetters.factory;
                  composer.startReusableNode();
                  // While inserting, a fresh node is created from the factory. Otherwise the node
                  // already at this position is reused.
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  // The key hash is applied before the content runs, so the node carries it while
                  // its children compose.
                  NodeUpdater.applyKeyHash(composer, keyHash, NodeSetters.setKeyHash);
                  content.invoke(composer, 0);
                  composer.endNode(true);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default:
            // Modes 0, 1, 3, 4, 6 and 7 are in DispatchFunction3.2.java until the names they use are joined.
            throw new UnsupportedOperationException("DispatchFunction3 mode " + this.mode);
      }
   }
}
