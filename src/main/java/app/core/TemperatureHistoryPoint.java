/*
 * Holds one timestamped reading, with nullable current and target temperatures. Two points are
 * equal only when the timestamp and both temperatures match. Two null temperatures or two null
 * targets count as matching. hashCode covers the same three values, so equal points always hash
 * alike.
 */
package app.core;

public final class TemperatureHistoryPoint {
   public final long timestampMillis;
   public final Double temperature;
   public final Double target;

   public TemperatureHistoryPoint(long timestampMillis, Double temperature, Double target) {
      super();
      this.timestampMillis = timestampMillis;
      this.temperature = temperature;
      this.target = target;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TemperatureHistoryPoint)) {
         return false;
      } else {
         TemperatureHistoryPoint point = (TemperatureHistoryPoint)other;
         // The timestamp is compared first, so points at different times differ even if both
         // temperatures match.
         if (this.timestampMillis != point.timestampMillis) {
            return false;
         } else if (!ProfileInstallerUtils.safeEquals(this.temperature, point.temperature)) {
            return false;
         } else {
            return ProfileInstallerUtils.safeEquals(this.target, point.target);
         }
      }
   }

   @Override
   public final int hashCode() {
      int timeHash = Long.hashCode(this.timestampMillis);
      Double value = this.temperature;
      int targetHash = 0;
      int temperatureHash;
      if (value == null) {
         temperatureHash = 0;
      } else {
         temperatureHash = value.hashCode();
      }

      value = this.target;
      if (value != null) {
         targetHash = value.hashCode();
      }

      // A null temperature or target counts as 0 in the hash. Example: if the timestamp hashes to
      // 1 and both values are null, the result is (1*31 + 0)*31 + 0 = 961.
      return (timeHash * 31 + temperatureHash) * 31 + targetHash;
   }

   @Override
   public final String toString() {
      return "TemperatureHistoryPoint(timestampMillis=" + this.timestampMillis + ", temperature=" + this.temperature + ", target=" + this.target + ")";
   }
}
