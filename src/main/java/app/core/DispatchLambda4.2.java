// The rest of class DispatchLambda4: the kinds (0, 1, 2, 4, 5, 8, 9, 10, 11 and any other) whose names are not joined yet,
// and the constructor taking a DeferredAction. Each moves back into DispatchLambda4.java once what it uses is in the build.
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import java.util.regex.Pattern;
import okhttp3.Request;
import org.json.JSONObject;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * Runs one of several two-argument callbacks chosen by kind, reading up to three captured objects
 * whose types depend on that kind. Most kinds treat the first argument as a composer and forward
 * the captures, with a value from ModelListKt.mixBits, to a rendering function. Kind 0 builds a
 * layout node itself, and kind 10 turns a new position into a scroll step. Any Throwable raised
 * inside is rethrown as the same object through sneakyThrow, so checked exceptions leave without
 * being declared. Pairing a kind with captures of the wrong types fails with a ClassCastException.
 */
public abstract class DispatchLambda4 {
   public final int kind = 0;
   public final Object first = null;
   public final Object second = null;
   public final Object third = null;

   /**
    * The DeferredAction is held as third, and each kind casts it to the type it needs, such as
    * ComposableContent2, Callback or ValueProvider.
    */
   public DispatchLambda4(Object arg1, Object arg2, DeferredAction arg3, int flags, int kind) {
      this.kind = kind;
      this.first = arg1;
      this.second = arg2;
      this.third = arg3;
   }

   /**
    * For kinds 0 to 9, var1 is unwrapped as the composer. For kind 10, var1 is a Float position.
    * Kind 0 reads var2 as its changed bits. Each handled kind returns Unit.
    */
   public final Object invoke(Object var1, Object var2) {
      try {
         Unit done = Unit.INSTANCE;
         Object first = this.first;
         Object third = this.third;
         Object second = this.second;
         switch(this.kind) {
            case 0: {
               UiComposer composer = UiComposer.of(var1);
               // Bit 0 of changed and its low two bits are the only parts read here.
               int changed = (Integer)var2;
               // The second argument is false only when the low two bits of changed are exactly 2.
               // When no recomposition is needed, the whole group is skipped.
               if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                  Object remembered = composer.rememberedValue();
                  // The key handler is built once per slot and reused on later recompositions.
                  if (remembered == Composer.Companion.getEmpty()) {
                     remembered = new Callback4((MutableState)second, 11);
                     composer.updateRememberedValue(remembered);
                  }

                  Callback keyHandler = (Callback)remembered;
                  Modifier modifier = PrinterHelpers.withKeyHandler((Modifier)first, keyHandler);
                  LayoutRules rules = ScopeHolder.rememberFocusModifierRenderScope(BrowserFactory.KEY, true);
                  // The composite key hash is reduced to an int here so it can be stored on the
                  // node through SET_KEY_HASH.
                  int keyHash = Long.hashCode(composer.compositeKeyHash);
                  CompositionLocalMap source = composer.getCurrentSource();
                  // The wrapped modifier, not the raw one from withKeyHandler, is what
                  // SET_MODIFIER later puts on the node.
                  Modifier wrapped = DecoderLike.wrapWithKey(composer, modifier);
                  NodeFactory factory = PrinterDefaults.NODE_FACTORY;
                  // A node is created while inserting and reused otherwise. The setters must then
                  // run before the child content, and end(true) closes the node.
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  // The four setters run in a fixed order: measure rules, composition locals, key
                  // hash and modifier, with INIT_NODE between the key hash and the modifier. The
                  // captured content is then composed as the node's child.
                  NodeUpdater.set(rules, composer, PrinterDefaults.SET_MEASURE_RULES);
                  NodeUpdater.set(source, composer, PrinterDefaults.SET_SOURCE);
                  NodeUpdater.setKeyHash(composer, keyHash, PrinterDefaults.SET_KEY_HASH);
                  NodeUpdater.init(composer, PrinterDefaults.INIT_NODE);
                  NodeUpdater.set(wrapped, composer, PrinterDefaults.SET_MODIFIER);
                  ((ComposableContent2)third).invoke(composer, 0);
                  composer.end(true);
               } else {
                  composer.skipToGroupEnd();
               }

               return done;
            }
            case 1: {
               UiComposer composer = UiComposer.of(var1);
               // The constant given to mixBits differs from kind to kind. Each callee receives the
               // result as its changed argument.
               int flags = ModelListKt.mixBits(1);
               LayoutDimens dimens = (LayoutDimens)second;
               Callback callback = (Callback)third;
               MapUtils.renderSections((ContentSlot)first, dimens, callback, composer, flags);
               return done;
            }
            case 2: {
               UiComposer composer = UiComposer.of(var1);
               int flags = ModelListKt.mixBits(385);
               LazyUtils.renderLabel((String)second, (ValueProvider)third, (Modifier)first, composer, flags);
               return done;
            }
            case 4: {
               UiComposer composer = UiComposer.of(var1);
               int flags = ModelListKt.mixBits(385);
               MeasuredContent content = (MeasuredContent)second;
               ComposableContent2 body = (ComposableContent2)third;
               SessionRenewer.renderContent((Modifier)first, content, body, composer, flags);
               return done;
            }
            case 5: {
               UiComposer composer = UiComposer.of(var1);
               int flags = ModelListKt.mixBits(49);
               FlowBuilder.renderBlock((ContentModel)first, (ValueProvider)second, (ValueProvider)third, composer, flags);
               return done;
            }
            case 8: {
               UiComposer composer = UiComposer.of(var1);
               int flags = ModelListKt.mixBits(49);
               ValueProvider provider = (ValueProvider)second;
               Callback callback = (Callback)third;
               LazyUtils.renderMotionMode((MotionControlMode)first, provider, callback, composer, flags);
               return done;
            }
            case 9: {
               UiComposer composer = UiComposer.of(var1);
               int flags = ModelListKt.mixBits(1);
               Repository repository = (Repository)second;
               ValueProvider provider = (ValueProvider)third;
               SizeModifiers.bindSettings((SettingsPrinterUiState)first, repository, provider, composer, flags);
               return done;
            }
            case 10: {
               // Only the consumed part is added to offset, so any unconsumed delta reappears on
               // the next call.
               float position = (Float)var1;
               FloatValue offset = (FloatValue)first;
               // Example: offset.value is 10 and position is 25, so delta is 15. If the converted
               // consumed amount comes back as 12, offset becomes 22 and the next call starts from
               // there.
               float delta = position - offset.value;
               ScrollAxis axis = (ScrollAxis)second;
               long deltaPx = axis.toPx(axis.toDp(delta));
               ScrollAxis stateAxis = ((OverscrollScroller)third).state;
               // performScroll runs on the state's own scroll scope. Its result is converted back
               // through the axis before being added, so offset stays in the units of position.
               float consumed = axis.toDp(axis.toDpFromPx(stateAxis.performScroll(stateAxis.scrollScope, deltaPx, 1)));
               offset.value += consumed;
               return done;
            }
            // Handles kind 11 and any other unlisted kind.
         }
      } catch (Throwable thrown) {
         // Whatever was caught is thrown again as the same object. The throw keyword only
         // satisfies the compiler, because sneakyThrow never returns.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets the compiler treat any Throwable as unchecked here. Declaring a
    * RuntimeException return lets callers write throw in front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
