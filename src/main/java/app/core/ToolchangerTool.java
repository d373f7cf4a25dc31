/*
 * Immutable state of one tool on a tool changer: its index, loaded flag, spool id and optional
 * spool record, whether it is the current tool, the swap target or the runout tool, and an
 * optional group. getPercentRemaining derives a fill percentage from the spool's weights. equals,
 * hashCode and toString cover all eight fields.
 */
package app.core;

public final class ToolchangerTool {
   public final int index;
   /**
    * Boxed, so null is a third value separate from true and false.
    */
   public final Boolean loaded;
   public final int spoolId;
   public final SpoolmanSpool spool;
   public final boolean isCurrent;
   public final boolean isSwapTarget;
   public final boolean isRunoutTool;
   public final ContinuationGroup group;

   public ToolchangerTool(int index, Boolean loaded, int spoolId, SpoolmanSpool spool, boolean isCurrent, boolean isSwapTarget, boolean isRunoutTool, ContinuationGroup group) {
      this.index = index;
      this.loaded = loaded;
      this.spoolId = spoolId;
      this.spool = spool;
      this.isCurrent = isCurrent;
      this.isSwapTarget = isSwapTarget;
      this.isRunoutTool = isRunoutTool;
      this.group = group;
   }

   /**
    * Returns null when there is no spool, no remaining weight, or no total weight, or when the
    * total is zero or less. Otherwise it returns the remaining share of the total as a whole
    * percent, rounded up and kept within 0 to 100.
    */
   public final Integer getPercentRemaining() {
      SpoolmanSpool spool = this.spool;
      if (spool != null) {
         Double remaining = spool.remainingWeight;
         if (remaining != null) {
            double remainingValue = remaining;
            Double initial = spool.initialWeight;
            Double total = initial;
            // The spool's own initial weight is preferred. The filament weight is used only when
            // the initial weight is null.
            if (initial == null) {
               Double filamentWeight = spool.filament.weight;
               if (filamentWeight == null) {
                  return null;
               }

               total = filamentWeight;
            }

            double totalValue = total;
            // Guards against dividing by zero or by a negative total, which would give an infinite
            // or negative percentage.
            if (totalValue <= 0.0) {
               return null;
            } else {
               // Example: remaining 333 of 1000 gives 33.3, rounded up to 34. Remaining 1200 of
               // 1000 gives 120, clamped to 100. Because of the rounding up, any remaining weight
               // above zero shows as at least 1.
               return (int)Math.ceil(MathUtils.coerceInDouble(remainingValue / totalValue * 100.0, 0.0, 100.0));
            }
         }
      }

      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToolchangerTool)) {
         return false;
      } else {
         ToolchangerTool tool = (ToolchangerTool)other;
         if (this.index != tool.index) {
            return false;
         } else if (!Utils.areEqual(this.loaded, tool.loaded)) {
            return false;
         } else if (this.spoolId != tool.spoolId) {
            return false;
         } else if (!Utils.areEqual(this.spool, tool.spool)) {
            return false;
         } else if (this.isCurrent != tool.isCurrent) {
            return false;
         } else if (this.isSwapTarget != tool.isSwapTarget) {
            return false;
         } else if (this.isRunoutTool != tool.isRunoutTool) {
            return false;
         } else {
            return Utils.areEqual(this.group, tool.group);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the order equals compares them, with multiplier 31 and 0 for a null
      // loaded, spool or group, so equal tools hash alike.
      int result = Integer.hashCode(this.index) * 31;
      Boolean loaded = this.loaded;
      result = (result + (loaded == null ? 0 : loaded.hashCode())) * 31;
      result = Checks.mixInt(this.spoolId, result, 31);
      SpoolmanSpool spool = this.spool;
      result = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean((result + (spool == null ? 0 : spool.hashCode())) * 31, 31, this.isCurrent), 31, this.isSwapTarget), 31, this.isRunoutTool);
      ContinuationGroup group = this.group;
      return result + (group != null ? group.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ToolchangerTool(index=");
      builder.append(this.index).append(", loaded=").append(this.loaded).append(", spoolId=").append(this.spoolId).append(", spool=").append(this.spool).append(", isCurrent=").append(this.isCurrent).append(", isSwapTarget=").append(this.isSwapTarget).append(", isRunoutTool=").append(this.isRunoutTool).append(", group=").append(this.group).append(")");
      return builder.toString();
   }
}
