/*
 * Immutable snapshot of temperature history loading for one source key. It holds timelines, the
 * set of loaded object names, a loading flag, an optional error and an optional last live bucket
 * time. copy builds a new snapshot, keeping the fields chosen by a bit mask. equals compares all
 * six fields, and hashCode mixes them in the same order.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TemperatureHistoryState {
   public final String error;
   public final boolean loading;
   public final String sourceKey;
   public final Long lastLiveBucketMillis;
   public final Set loadedObjectNames;
   public final Map timelines;

   public TemperatureHistoryState(String sourceKey, Map timelines, Set loadedObjectNames, boolean loading, String error, Long lastLiveBucketMillis) {
      Intrinsics.checkNotNullParameter(sourceKey, "sourceKey");
      this.sourceKey = sourceKey;
      this.timelines = timelines;
      this.loadedObjectNames = loadedObjectNames;
      this.loading = loading;
      this.error = error;
      this.lastLiveBucketMillis = lastLiveBucketMillis;
   }

   public TemperatureHistoryState(String sourceKey, int mask) {
      // The convenience constructor starts empty and idle. Bit 1 of the mask replaces sourceKey
      // with an empty string.
      this((mask & 1) != 0 ? "" : sourceKey, EmptyMapHolder.INSTANCE, EmptySetHolder.INSTANCE, false, null, null);
   }

   // A set bit in the mask keeps the current value of that property.
   public static TemperatureHistoryState copy(TemperatureHistoryState state, LinkedHashMap timelines, Set loadedObjectNames, boolean loading, String error, Long lastLiveBucketMillis, int mask) {
      Map newTimelines = timelines;
      if((mask & 2) != 0) {
         newTimelines = state.timelines;
      }

      Set newLoadedObjectNames = loadedObjectNames;
      if((mask & 4) != 0) {
         newLoadedObjectNames = state.loadedObjectNames;
      }

      boolean newLoading = loading;
      if((mask & 8) != 0) {
         newLoading = state.loading;
      }

      String newError = error;
      if((mask & 16) != 0) {
         newError = state.error;
      }

      Long newLastLiveBucketMillis = lastLiveBucketMillis;
      if((mask & 32) != 0) {
         newLastLiveBucketMillis = state.lastLiveBucketMillis;
      }

      // sourceKey is always carried over from the existing state and cannot be changed through
      // copy.
      String sourceKey = state.sourceKey;
      Intrinsics.checkNotNullParameter(sourceKey, "sourceKey");
      Intrinsics.checkNotNullParameter(newTimelines, "timelines");
      Intrinsics.checkNotNullParameter(newLoadedObjectNames, "loadedObjectNames");
      return new TemperatureHistoryState(sourceKey, newTimelines, newLoadedObjectNames, newLoading, newError, newLastLiveBucketMillis);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TemperatureHistoryState)) {
         return false;
      } else {
         TemperatureHistoryState state = (TemperatureHistoryState)other;
         if(!Intrinsics.areEqual(this.sourceKey, state.sourceKey)) {
            return false;
         } else if(!Intrinsics.areEqual(this.timelines, state.timelines)) {
            return false;
         } else if(!Intrinsics.areEqual(this.loadedObjectNames, state.loadedObjectNames)) {
            return false;
         } else if(this.loading != state.loading) {
            return false;
         } else if(!Intrinsics.areEqual(this.error, state.error)) {
            return false;
         } else if(!Intrinsics.areEqual(this.lastLiveBucketMillis, state.lastLiveBucketMillis)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.sourceKey.hashCode() * 31;
      int withTimelines = HashCodes.combine(this.timelines, result, 31);
      int withLoading = HashUtils.hashBoolean((this.loadedObjectNames.hashCode() + withTimelines) * 31, 31, this.loading);
      String error = this.error;
      // A null error or null last-bucket value contributes 0 to the hash.
      int withError = (withLoading + (error == null ? 0 : error.hashCode())) * 31;
      Long lastLive = this.lastLiveBucketMillis;
      return withError + (lastLive != null ? lastLive.hashCode() : 0);
   }

   @Override
   public final String toString() {
      String sourceKey = this.sourceKey;
      Map timelines = this.timelines;
      Set loadedObjectNames = this.loadedObjectNames;
      boolean loading = this.loading;
      String error = this.error;
      Long lastLiveBucketMillis = this.lastLiveBucketMillis;
      return "TemperatureHistoryState(sourceKey=" + sourceKey + ", timelines=" + timelines + ", loadedObjectNames=" + loadedObjectNames + ", loading=" + loading + ", error=" + error + ", lastLiveBucketMillis=" + lastLiveBucketMillis + ")";
   }
}
