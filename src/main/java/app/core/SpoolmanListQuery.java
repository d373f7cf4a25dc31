/*
 * Validated, immutable query for a paged, searchable spool list: search text, a sort field, an
 * archived flag, a sort string and an offset, with a fixed page size of 50. The constructor throws
 * IllegalArgumentException on bad input, so every instance that exists already meets the limits
 * below. equals, hashCode and toString cover every field.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.regex.Pattern;
import kotlin.text.Charsets;

public final class SpoolmanListQuery {
   public final String search;
   public final SortField field;
   public final boolean allowArchived;
   public final String sort;
   public final int offset;
   public final int limit;

   public SpoolmanListQuery(String search, SortField field, boolean allowArchived, String sort, int offset, int flags) {
      super();
      // When flags has the 4 bit set, allowArchived is forced to false; other bits are ignored.
      // Example: flags 4 with allowArchived true stores false, while flags 0 keeps true.
      boolean archived = (flags & 4) != 0 ? false : allowArchived;
      this.search = search;
      this.field = field;
      this.allowArchived = archived;
      this.sort = sort;
      this.offset = offset;
      this.limit = 50;
      Charset charset = Charsets.UTF_8;
      // The limit counts UTF-8 bytes, not characters. 256 ASCII letters pass, but 129 two-byte
      // characters make 258 bytes and fail.
      byte[] bytes = search.getBytes(charset);
      if (bytes.length > 256) {
         throw new IllegalArgumentException("Search text is too long");
      } else {
         // Sort must be a lowercase name with an optional single dotted subname, each part 1 to 32
         // of a-z or underscore, followed by :asc or :desc. For example, filament.name:asc passes,
         // while Name:asc and id fail.
         Pattern pattern = Pattern.compile("[a-z_]{1,32}(?:\\.[a-z_]{1,32})?:(?:asc|desc)");
         if (!pattern.matcher(sort).matches()) {
            throw new IllegalArgumentException("Invalid Spoolman sort");
         } else if (offset < 0 || offset >= 1000001) {
            throw new IllegalArgumentException("Invalid Spoolman offset");
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SpoolmanListQuery)) {
            return false;
         }

         SpoolmanListQuery query = (SpoolmanListQuery)other;
         if (!Utils.areEqual(this.search, query.search) || this.field != query.field || this.allowArchived != query.allowArchived || !Utils.areEqual(this.sort, query.sort) || this.offset != query.offset || this.limit != query.limit) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Mixes search, field, allowArchived, sort, offset and then limit, the same fields equals
      // compares, so equal queries hash the same.
      return Integer.hashCode(this.limit) + Checks.mixInt(this.offset, HashUtils.mixString(HashUtils.mixBoolean((this.field.hashCode() + this.search.hashCode() * 31) * 31, 31, this.allowArchived), this.sort, 31), 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SpoolmanListQuery(search=");
      builder.append(this.search).append(", field=").append(this.field).append(", allowArchived=").append(this.allowArchived).append(", sort=").append(this.sort).append(", offset=").append(this.offset).append(", limit=").append(this.limit).append(")");
      return builder.toString();
   }
}
