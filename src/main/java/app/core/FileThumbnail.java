/*
 * Immutable description of a thumbnail image: its URL, pixel width and height, and size. Equality
 * and hashing cover all four fields.
 */
package app.core;

public final class FileThumbnail {
   public final String url;
   public final int width;
   public final int height;
   public final long size;

   /**
    * The parameter order is width, height, size, url, which differs from the field order.
    */
   public FileThumbnail(int width, int height, long size, String url) {
      super();
      this.url = url;
      this.width = width;
      this.height = height;
      this.size = size;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FileThumbnail)) {
         return false;
      } else {
         FileThumbnail thumbnail = (FileThumbnail)other;
         if (!Utils.areEqual(this.url, thumbnail.url)) {
            return false;
         } else if (this.width != thumbnail.width) {
            return false;
         } else if (this.height != thumbnail.height) {
            return false;
         } else {
            return this.size == thumbnail.size;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds url, width, height and then size with multiplier 31, matching the fields equals
      // compares, so equal thumbnails hash alike. A null url throws NullPointerException here.
      return Long.hashCode(this.size) + Checks.mixInt(this.height, Checks.mixInt(this.width, this.url.hashCode() * 31, 31), 31);
   }

   @Override
   public final String toString() {
      return "FileThumbnail(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ", size=" + this.size + ")";
   }
}
