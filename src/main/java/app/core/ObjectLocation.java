/*
 * Value pair of a group number and an optional data offset. Equality needs the same group and
 * equal offsets, a null offset matching only null, and the hash is 31 times the group plus the
 * offset's hash.
 */
package app.core;

public final class ObjectLocation {
   public final int group;
   /**
    * Null is allowed and hashes as 0.
    */
   public final Integer dataOffset;

   public ObjectLocation(int group, Integer dataOffset) {
      this.group = group;
      this.dataOffset = dataOffset;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObjectLocation)) {
         return false;
      } else {
         ObjectLocation location = (ObjectLocation)other;
         if (this.group != location.group) {
            return false;
         } else {
            return Intrinsics.safeEquals(this.dataOffset, location.dataOffset);
         }
      }
   }

   public int hashCode() {
      int groupHash = Integer.hashCode(this.group) * 31;
      Integer offset = this.dataOffset;
      int offsetHash;
      if (offset == null) {
         offsetHash = 0;
      } else {
         offsetHash = offset.hashCode();
      }

      // With group 2 and a null offset: 2 * 31 + 0 = 62; with offset 4 it is 62 + 4 = 66.
      return groupHash + offsetHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ObjectLocation(group=");
      builder.append(this.group);
      builder.append(", dataOffset=");
      builder.append(this.dataOffset);
      builder.append(')');
      return builder.toString();
   }
}
