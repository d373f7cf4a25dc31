/*
 * Packages a callback with the values and states it reads, so it can later run with no arguments.
 * The two constructors take the same values in a different order and set different kinds. Both
 * kinds run identical code, and the states are read at call time, not at construction.
 */
package app.core;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reports the current selection together with the prefix. While the target flag is false, $invert
 * gets the gpuValues set intersected with cpuValues (the ticked names the printer still has). Otherwise it gets null.
 */
public final class FilteredSetAction implements ValueProvider {
   public final int kind;
   public final Function2 $invert;
   public final TreeSet $cpuValues;
   public final String $prefix;
   public final MutableState $target;
   public final MutableState $gpuValues;

   /**
    * The set comes first here, which selects kind 0.
    */
   public FilteredSetAction(TreeSet cpuValues, Function2 invert, String prefix, MutableState target, MutableState gpuValues) {
      this.kind = 0;
      this.$cpuValues = cpuValues;
      this.$invert = invert;
      this.$prefix = prefix;
      this.$target = target;
      this.$gpuValues = gpuValues;
   }

   /**
    * The callback comes first here, which selects kind 1.
    */
   public FilteredSetAction(Function2 invert, TreeSet cpuValues, String prefix, MutableState target, MutableState gpuValues) {
      this.kind = 1;
      this.$invert = invert;
      this.$cpuValues = cpuValues;
      this.$prefix = prefix;
      this.$target = target;
      this.$gpuValues = gpuValues;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      String prefix = this.$prefix;
      Function2 invert = this.$invert;
      TreeSet cpuValues = this.$cpuValues;
      State gpuValues = this.$gpuValues;
      Set none = null;
      State target = this.$target;
      switch (this.kind) {
         case 0: {
            // The gpuValues set is read at this moment, so updates made after construction are
            // seen. A true target flag passes null in place of a set.
            invert.invoke(!((Boolean)target.getValue()).booleanValue() ? ListUtils.intersect((Iterable)(Set)gpuValues.getValue(), cpuValues) : none, prefix);
            return unit;
         }
         default: {
            invert.invoke(!((Boolean)target.getValue()).booleanValue() ? ListUtils.intersect((Iterable)(Set)gpuValues.getValue(), cpuValues) : none, prefix);
            return unit;
         }
      }
   }
}
