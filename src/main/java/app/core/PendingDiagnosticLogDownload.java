/*
 * Value that pairs a log file entry with the diagnostic source it is downloaded from, and that is
 * compared, hashed and printed by both fields.
 */
package app.core;

public final class PendingDiagnosticLogDownload {
   public final LogFile entry;
   public final DiagnosticLogSource source;

   /**
    * Stores both values as given, with no null checks.
    */
   public PendingDiagnosticLogDownload(LogFile entry, DiagnosticLogSource source) {
      this.entry = entry;
      this.source = source;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PendingDiagnosticLogDownload)) {
         return false;
      } else {
         PendingDiagnosticLogDownload download = (PendingDiagnosticLogDownload)other;
         // Equal only when the entry and the source both match by safeEquals.
         if (!ProfileInstallerUtils.safeEquals(this.entry, download.entry)) {
            return false;
         } else if (!ProfileInstallerUtils.safeEquals(this.source, download.source)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is source's hash plus 31 times entry's hash, which matches equals because both
      // use the same two fields.
      return this.source.hashCode() + this.entry.hashCode() * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PendingDiagnosticLogDownload(entry=");
      builder.append(this.entry);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(")");
      return builder.toString();
   }
}
