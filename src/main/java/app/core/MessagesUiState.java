/*
 * Immutable state for the messages screen: the active printer's id, display name and snapshot, its
 * route, coordinated connection state and capabilities, its alerts, and announcements with their
 * load state, error text and change revision. equals and hashCode cover all eleven fields, so a
 * change to any of them, including a bare revision bump, makes the state unequal. Only the id,
 * display name, coordinated state, announcements and load state are null-checked.
 */
package app.core;

import java.util.List;

public final class MessagesUiState {
   public final String activePrinterId;
   public final String activePrinterDisplayName;
   public final PrinterSnapshot snapshot;
   public final ConnectionRoute connectionRoute;
   public final CoordinatedConnectionState coordinatedConnectionState;
   public final TransportCapabilities transportCapabilities;
   public final List alerts;
   public final List announcements;
   public final AnnouncementLoadState announcementLoadState;
   public final String announcementError;
   /**
    * Compared by value in equals and hashed with Long.hashCode, which XORs the high and low 32
    * bits.
    */
   public final long announcementChangeRevision;

   /**
    * Runs the five null checks before assigning, so a null required argument throws before any
    * field is set.
    */
   public MessagesUiState(String activePrinterId, String activePrinterDisplayName, PrinterSnapshot snapshot, ConnectionRoute connectionRoute, CoordinatedConnectionState coordinatedConnectionState, TransportCapabilities transportCapabilities, List alerts, List announcements, AnnouncementLoadState announcementLoadState, String announcementError, long announcementChangeRevision) {
      Intrinsics.checkNotNullParameter(activePrinterId, "activePrinterId");
      Intrinsics.checkNotNullParameter(activePrinterDisplayName, "activePrinterDisplayName");
      Intrinsics.checkNotNullParameter(coordinatedConnectionState, "coordinatedConnectionState");
      Intrinsics.checkNotNullParameter(announcements, "announcements");
      Intrinsics.checkNotNullParameter(announcementLoadState, "announcementLoadState");
      this.activePrinterId = activePrinterId;
      this.activePrinterDisplayName = activePrinterDisplayName;
      this.snapshot = snapshot;
      this.connectionRoute = connectionRoute;
      this.coordinatedConnectionState = coordinatedConnectionState;
      this.transportCapabilities = transportCapabilities;
      this.alerts = alerts;
      this.announcements = announcements;
      this.announcementLoadState = announcementLoadState;
      this.announcementError = announcementError;
      this.announcementChangeRevision = announcementChangeRevision;
   }

   /**
    * Compares fields in declaration order and returns false at the first mismatch; safeEquals
    * keeps the comparisons of nullable fields null-safe.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MessagesUiState)) {
         return false;
      } else {
         MessagesUiState state = (MessagesUiState)other;
         if (!Intrinsics.safeEquals(this.activePrinterId, state.activePrinterId)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.activePrinterDisplayName, state.activePrinterDisplayName)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.snapshot, state.snapshot)) {
            return false;
         } else if (this.connectionRoute != state.connectionRoute) {
            return false;
         } else if (!Intrinsics.safeEquals(this.coordinatedConnectionState, state.coordinatedConnectionState)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.transportCapabilities, state.transportCapabilities)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.alerts, state.alerts)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.announcements, state.announcements)) {
            return false;
         } else if (this.announcementLoadState != state.announcementLoadState) {
            return false;
         } else if (!Intrinsics.safeEquals(this.announcementError, state.announcementError)) {
            return false;
         } else {
            return this.announcementChangeRevision == state.announcementChangeRevision;
         }
      }
   }

   /**
    * Folds each field in order by adding its hash and multiplying by 31, using 0 for null nullable
    * fields; fields the constructor checks are dereferenced directly.
    */
   public int hashCode() {
      int nameHash = HashUtils.hashString(this.activePrinterId.hashCode() * 31, this.activePrinterDisplayName, 31);
      int snapshotHash = ((this.snapshot == null ? 0 : this.snapshot.hashCode()) + nameHash) * 31;
      ConnectionRoute route = this.connectionRoute;
      int routeHash = (snapshotHash + (route == null ? 0 : route.hashCode())) * 31;
      int connectionHash = (this.coordinatedConnectionState.hashCode() + routeHash) * 31;
      int listsHash = HashUtils.hashList(HashUtils.hashList(((this.transportCapabilities == null ? 0 : this.transportCapabilities.hashCode()) + connectionHash) * 31, 31, this.alerts), 31, this.announcements);
      int loadStateHash = (this.announcementLoadState.hashCode() + listsHash) * 31;
      String error = this.announcementError;
      int errorHash;
      if (error != null) {
         errorHash = error.hashCode();
      } else {
         errorHash = 0;
      }

      // The revision is added last without a multiply: with loadStateHash 10, errorHash 0 and
      // revision 5 the result is 310 + 5 = 315.
      return Long.hashCode(this.announcementChangeRevision) + (loadStateHash + errorHash) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("MessagesUiState(activePrinterId=");
      builder.append(this.activePrinterId);
      builder.append(", activePrinterDisplayName=");
      builder.append(this.activePrinterDisplayName);
      builder.append(", snapshot=");
      builder.append(this.snapshot);
      builder.append(", connectionRoute=");
      builder.append(this.connectionRoute);
      builder.append(", coordinatedConnectionState=");
      builder.append(this.coordinatedConnectionState);
      builder.append(", transportCapabilities=");
      builder.append(this.transportCapabilities);
      builder.append(", alerts=");
      builder.append(this.alerts);
      builder.append(", announcements=");
      builder.append(this.announcements);
      builder.append(", announcementLoadState=");
      builder.append(this.announcementLoadState);
      builder.append(", announcementError=");
      builder.append(this.announcementError);
      builder.append(", announcementChangeRevision=");
      builder.append(this.announcementChangeRevision);
      builder.append(')');
      return builder.toString();
   }
}
