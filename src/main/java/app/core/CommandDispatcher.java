/*
 * Packs one deferred action per kind into a parameterless callback, with up to five untyped slots
 * whose meaning depends on kind. invoke casts the slots back to the types its chosen branch
 * expects. Kind 7 registers an in-flight call only if a ticket is still current and reports the
 * outcome through a shared BooleanRef. Kind 1 marks a state flag true and launches a coroutine
 * that receives the remaining slots. Any other kind throws.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import okhttp3.Call;

public final class CommandDispatcher implements ValueProvider {
   // Selects which action invoke() performs.
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fifth;
   public final Object fourth;

   /**
    * The five constructors differ only in parameter order and static types. Each assigns by name,
    * so a value reaches the same field whatever its position, for example third is always the
    * MutableState when one is typed.
    */
   public CommandDispatcher(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   public CommandDispatcher(Object first, Object second, Object fourth, MutableState third, MutableState fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.fifth = fifth;
   }

   public CommandDispatcher(Object first, MutableState third, Object second, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   public CommandDispatcher(CoroutineScope first, Object second, Object fourth, ValueProvider fifth, MutableState third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
      this.third = third;
   }

   public CommandDispatcher(MutableState third, Object first, Object second, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.third = third;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 7:
            // Slot roles for kind 7: first is the BooleanRef result, second the authorizer, third
            // the ticket, fourth the call and fifth its handle.
            GrantAuthorizer authorizer = (GrantAuthorizer)this.second;
            VariantHolder validator = authorizer.validator;
            Call call = (Call)this.fourth;
            GrantEntry handle = (GrantEntry)this.fifth;
            CacheKey ticket = (CacheKey)this.third;
            boolean valueBackup = false;
            synchronized (validator.secondary) {
               // The ticket is current only if its counter still equals the slot's counter. If
               // ticket.counter is 4 and getCounter returns 5, nothing is registered and the
               // BooleanRef is set to false.
               if (validator.getCounter(ticket.slot) == ticket.counter) {
                  valueBackup = true;
               }

               if (valueBackup) {
                  // inFlight is taken while secondary is still held, so the counter cannot change
                  // between the check and the put.
                  synchronized (authorizer.inFlight) {
                     authorizer.inFlight.put(call, handle);
                  }
               }
            }

            ((Ref.BooleanRef)this.first).element = valueBackup;
            return UnitValue.INSTANCE;
         case 1:
            MutableState m2 = (MutableState)this.third;
            // The flag is set synchronously before the coroutine is launched, so it is already
            // true while the coroutine starts.
            m2.setValue(Boolean.TRUE);
            FlowTarget jn = (FlowTarget)this.fourth;
            MutableState m3 = (MutableState)this.fifth;
            PrinterController p = (PrinterController)this.second;
            // The same MutableState is handed to the coroutine, presumably so the coroutine can
            // update it later.
            CheckFlagCoroutine t = new CheckFlagCoroutine(p, jn, m3, m2, null);
            Coroutines.launch((CoroutineScope)this.first, null, null, t, 3);
            return UnitValue.INSTANCE;
         default:
            // The other kinds are in CommandDispatcher.2.java until the names they use are joined.
            throw new UnsupportedOperationException("CommandDispatcher kind " + this.kind);
      }
   }
}
