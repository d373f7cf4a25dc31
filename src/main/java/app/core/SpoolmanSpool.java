/*
 * A value record for one spool: its id, its filament and three optional weight or length figures.
 * It has field-by-field equality, a hash that matches it, and a readable string form.
 */
package app.core;

public final class SpoolmanSpool {
   public final int id;
   public final Filament filament;
   public final Double initialWeight;
   public final Double remainingWeight;
   public final Double remainingLength;

   public SpoolmanSpool(int id, Filament filament, Double initialWeight, Double remainingWeight, Double remainingLength) {
      this.id = id;
      this.filament = filament;
      this.initialWeight = initialWeight;
      this.remainingWeight = remainingWeight;
      this.remainingLength = remainingLength;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof SpoolmanSpool) {
         SpoolmanSpool spool = (SpoolmanSpool)other;
         // Fields are compared in declaration order, and every field after id goes through
         // ProfileInstallerUtils.safeEquals.
         if (this.id != spool.id) {
            return false;
         } else if (!ProfileInstallerUtils.safeEquals(this.filament, spool.filament)) {
            return false;
         } else if (!ProfileInstallerUtils.safeEquals(this.initialWeight, spool.initialWeight)) {
            return false;
         } else if (!ProfileInstallerUtils.safeEquals(this.remainingWeight, spool.remainingWeight)) {
            return false;
         } else {
            return ProfileInstallerUtils.safeEquals(this.remainingLength, spool.remainingLength);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // A 31-multiplier hash over the id, the filament and the three Doubles, with a null Double
      // counting as 0. For example, id 1, filament hash 2 and all Doubles null give
      // ((1*31+2)*31)*31*31 = 983103.
      int result = Integer.hashCode(this.id);
      // filament.hashCode is called directly, so hashing needs a non-null filament.
      int fieldHash = this.filament.hashCode();
      int lengthHash = 0;
      result = (result * 31 + fieldHash) * 31;
      Double value = this.initialWeight;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.remainingWeight;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.remainingLength;
      if (value != null) {
         lengthHash = value.hashCode();
      }

      return result + lengthHash;
   }

   @Override
   public String toString() {
      // A null Double is appended as the text null, as in initialWeight=null.
      StringBuilder builder = new StringBuilder("SpoolmanSpool(id=");
      builder.append(this.id);
      builder.append(", filament=");
      builder.append(this.filament);
      builder.append(", initialWeight=");
      builder.append(this.initialWeight);
      builder.append(", remainingWeight=");
      builder.append(this.remainingWeight);
      builder.append(", remainingLength=");
      builder.append(this.remainingLength);
      builder.append(")");
      return builder.toString();
   }
}
