/*
 * Value key that identifies a file by path, modification time and size, so an entry stored for a
 * path stops matching once the file is modified or resized.
 */
package app.core;

public final class FileMetadataCacheKey {
   public final String path;
   public final long modified;
   public final long size;

   /**
    * Arguments come in the order modified, size, path, which differs from the field order.
    * Swapping the two numbers still compiles because both are long.
    */
   public FileMetadataCacheKey(long modified, long size, String path) {
      super();
      this.path = path;
      this.modified = modified;
      this.size = size;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FileMetadataCacheKey)) {
         return false;
      } else {
         FileMetadataCacheKey key = (FileMetadataCacheKey)other;
         if (!Utils.areEqual(this.path, key.path)) {
            return false;
         } else if (this.modified != key.modified) {
            return false;
         } else {
            return this.size == key.size;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes path, modified and size, the same fields equals compares, so equal keys hash alike.
      // path.hashCode is called directly, so a null path throws NullPointerException here.
      return Long.hashCode(this.size) + Checks.mixLong(this.path.hashCode() * 31, 31, this.modified);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FileMetadataCacheKey(path=");
      builder.append(this.path).append(", modified=").append(this.modified).append(", size=").append(this.size).append(")");
      return builder.toString();
   }
}
