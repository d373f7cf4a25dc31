/*
 * Immutable snapshot of temperature series taken at one moment, compared by capture time and by
 * the contents of the series map.
 */
package app.core;

import java.util.Map;

public final class TemperatureHistorySnapshot {
   public final long capturedAtMillis;
   public final Map series;

   /**
    * The parameter is a CardMap although the field is a plain Map, so callers must supply a
    * CardMap.
    */
   public TemperatureHistorySnapshot(long capturedAtMillis, CardMap series) {
      super();
      this.capturedAtMillis = capturedAtMillis;
      this.series = series;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TemperatureHistorySnapshot)) {
            return false;
         }

         TemperatureHistorySnapshot snapshot = (TemperatureHistorySnapshot)other;
         // Series are compared with Map equality, and a null series would throw
         // NullPointerException here.
         if (this.capturedAtMillis != snapshot.capturedAtMillis || !this.series.equals(snapshot.series)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The 1000 mixed in is the fixed sample interval that toString also prints. It is the same
      // for every instance, so the hash varies only with the capture time and the series.
      return this.series.hashCode() + Checks.mixLong(Long.hashCode(this.capturedAtMillis) * 31, 31, 1000L);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TemperatureHistorySnapshot(capturedAtMillis=");
      builder.append(this.capturedAtMillis).append(", sampleIntervalMillis=1000, series=").append(this.series).append(")");
      return builder.toString();
   }
}
