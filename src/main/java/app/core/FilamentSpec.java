/*
 * An immutable record of a filament's name, physical figures, material, timestamp, count and
 * enabled flag. Each instance also gets a sequential instanceId from a static counter shared by
 * all instances and guarded by countLock. equals and hashCode use the nine data fields and leave
 * instanceId out, so two specs built from the same values are equal even though their ids differ.
 */
package app.core;

public final class FilamentSpec {
   public final String name;
   public final float diameter;
   public final float density;
   public final float price;
   public final float weight;
   public final StyledPathData material;
   public final long timestamp;
   public final int count;
   public final boolean enabled;
   public static int instanceCount;
   public final int instanceId;
   public static final LockToken countLock = new LockToken(15);

   public FilamentSpec(String name, float diameter, float density, float price, float weight, StyledPathData material, long timestamp, int count, boolean enabled) {
      super();
      LockToken lock = countLock;
      // The lock makes the read and increment atomic, so threads constructing concurrently never
      // get the same id. The int counter wraps after Integer.MAX_VALUE.
      synchronized (lock) {
         this.instanceId = instanceCount++;
      }

      this.name = name;
      this.diameter = diameter;
      this.density = density;
      this.price = price;
      this.weight = weight;
      this.material = material;
      this.timestamp = timestamp;
      this.count = count;
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof FilamentSpec) {
         FilamentSpec spec = (FilamentSpec)other;
         // Diameter and density go through Dimension.areEqual and the timestamp through
         // ColorValue.areEqual. Price and weight use plain float ==, so NaN never matches and 0.0
         // matches -0.0.
         return ProfileInstallerUtils.safeEquals(this.name, spec.name) && Dimension.areEqual(this.diameter, spec.diameter) && Dimension.areEqual(this.density, spec.density) && this.price == spec.price && this.weight == spec.weight && this.material.equals(spec.material) && ColorValue.areEqual(this.timestamp, spec.timestamp) && this.count == spec.count && this.enabled == spec.enabled;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The fields are folded in the same order equals checks them, with a multiplier of 31 at
      // each step through the Checks helpers.
      int nameHash = this.name.hashCode() * 31;
      int diameterHash = Checks.hashFloat(this.diameter, nameHash, 31);
      int densityHash = Checks.hashFloat(this.density, diameterHash, 31);
      int priceHash = Checks.hashFloat(this.price, densityHash, 31);
      int weightHash = Checks.hashFloat(this.weight, priceHash, 31);
      int materialHash = (this.material.hashCode() + weightHash) * 31;
      int colorDefault = ColorValue.defaultValue;
      int timestampHash = Checks.hashLong(materialHash, 31, this.timestamp);
      int countHash = Checks.hashInt(this.count, timestampHash, 31);
      return Boolean.hashCode(this.enabled) + countHash;
   }
}
