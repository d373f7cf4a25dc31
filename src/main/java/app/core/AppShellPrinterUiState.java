/*
 * Immutable value object describing the active printer for the app shell: identity, connection
 * route and capabilities, toolchanger view, webcam, alert and announcement lists, emergency-stop
 * button state, a connected flag and the time of the last observed status. equals compares all
 * twelve fields, and hashCode folds all twelve in with the usual multiply-by-31 scheme, so two
 * instances built from equal inputs are interchangeable as map keys or for change detection.
 * toString prints every field. Only the id, name, webcams, announcements and stop-button mode are
 * checked for null; the other reference fields may be null.
 */
package app.core;

import java.util.List;

public final class AppShellPrinterUiState {
   public final String activePrinterId;
   public final String activePrinterName;
   public final ConnectionRoute connectionRoute;
   public final TransportCapabilities transportCapabilities;
   public final ToolchangerSnapshot toolchangerState;
   public final List webcams;
   /**
    * Unlike webcams and announcements, this list is not null-checked; a null list hashes as 0 and
    * equals only another null list.
    */
   public final List alerts;
   public final List announcements;
   public final EmergencyStopButtonMode emergencyStopButtonMode;
   public final boolean emergencyStopInFlight;
   public final boolean connected;
   /**
    * May be null; a null value hashes as 0 and matches only another null in equals.
    */
   public final Long lastStatusObservedAtMillis;

   /**
    * Runs the five null checks before any assignment, so a null required argument throws before a
    * partly filled object exists.
    */
   public AppShellPrinterUiState(String activePrinterId, String activePrinterName, ConnectionRoute connectionRoute, TransportCapabilities transportCapabilities, ToolchangerSnapshot toolchangerState, List webcams, List alerts, List announcements, EmergencyStopButtonMode emergencyStopButtonMode, boolean emergencyStopInFlight, boolean connected, Long lastStatusObservedAtMillis) {
      Intrinsics.checkNotNullParameter(activePrinterId, "activePrinterId");
      Intrinsics.checkNotNullParameter(activePrinterName, "activePrinterName");
      Intrinsics.checkNotNullParameter(webcams, "webcams");
      Intrinsics.checkNotNullParameter(announcements, "announcements");
      Intrinsics.checkNotNullParameter(emergencyStopButtonMode, "emergencyStopButtonMode");
      this.activePrinterId = activePrinterId;
      this.activePrinterName = activePrinterName;
      this.connectionRoute = connectionRoute;
      this.transportCapabilities = transportCapabilities;
      this.toolchangerState = toolchangerState;
      this.webcams = webcams;
      this.alerts = alerts;
      this.announcements = announcements;
      this.emergencyStopButtonMode = emergencyStopButtonMode;
      this.emergencyStopInFlight = emergencyStopInFlight;
      this.connected = connected;
      this.lastStatusObservedAtMillis = lastStatusObservedAtMillis;
   }

   /**
    * Checks fields in declaration order and returns false at the first mismatch; safeEquals makes
    * the comparisons of nullable fields null-safe.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppShellPrinterUiState)) {
         return false;
      } else {
         AppShellPrinterUiState state = (AppShellPrinterUiState)other;
         if (!Intrinsics.safeEquals(this.activePrinterId, state.activePrinterId)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.activePrinterName, state.activePrinterName)) {
            return false;
         } else if (this.connectionRoute != state.connectionRoute) {
            return false;
         } else if (!Intrinsics.safeEquals(this.transportCapabilities, state.transportCapabilities)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.toolchangerState, state.toolchangerState)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.webcams, state.webcams)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.alerts, state.alerts)) {
            return false;
         } else if (!Intrinsics.safeEquals(this.announcements, state.announcements)) {
            return false;
         } else if (this.emergencyStopButtonMode != state.emergencyStopButtonMode) {
            return false;
         } else if (this.emergencyStopInFlight != state.emergencyStopInFlight) {
            return false;
         } else if (this.connected != state.connected) {
            return false;
         } else {
            return Intrinsics.safeEquals(this.lastStatusObservedAtMillis, state.lastStatusObservedAtMillis);
         }
      }
   }

   /**
    * Each step multiplies the running hash by 31 and adds the next field, with 0 for a null
    * nullable field; the id and stop mode are dereferenced directly because the constructor
    * rejects null for them.
    */
   public int hashCode() {
      int nameHash = HashUtils.hashString(this.activePrinterId.hashCode() * 31, this.activePrinterName, 31);
      ConnectionRoute route = this.connectionRoute;
      int routeHash = (nameHash + (route == null ? 0 : route.hashCode())) * 31;
      int capabilitiesHash = ((this.transportCapabilities == null ? 0 : this.transportCapabilities.hashCode()) + routeHash) * 31;
      // Alerts are mixed in after the toolchanger and webcams, not in declaration order; any order
      // stays consistent with equals as long as every field is included.
      int listsHash = HashUtils.hashList(((this.alerts == null ? 0 : this.alerts.hashCode()) + HashUtils.hashList(((this.toolchangerState == null ? 0 : this.toolchangerState.hashCode()) + capabilitiesHash) * 31, 31, this.webcams)) * 31, 31, this.announcements);
      int flagsHash = HashUtils.hashBoolean(HashUtils.hashBoolean((this.emergencyStopButtonMode.hashCode() + listsHash) * 31, 31, this.emergencyStopInFlight), 31, this.connected);
      Long observedAt = this.lastStatusObservedAtMillis;
      int observedAtHash;
      if (observedAt == null) {
         observedAtHash = 0;
      } else {
         observedAtHash = observedAt.hashCode();
      }

      // The timestamp hash is added last without a further multiply by 31.
      return flagsHash + observedAtHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("AppShellPrinterUiState(activePrinterId=");
      builder.append(this.activePrinterId);
      builder.append(", activePrinterName=");
      builder.append(this.activePrinterName);
      builder.append(", connectionRoute=");
      builder.append(this.connectionRoute);
      builder.append(", transportCapabilities=");
      builder.append(this.transportCapabilities);
      // The label reads "toolchanger" while the field is toolchangerState, so logs show the
      // shorter name.
      builder.append(", toolchanger=");
      builder.append(this.toolchangerState);
      builder.append(", webcams=");
      builder.append(this.webcams);
      builder.append(", alerts=");
      builder.append(this.alerts);
      builder.append(", announcements=");
      builder.append(this.announcements);
      builder.append(", emergencyStopButtonMode=");
      builder.append(this.emergencyStopButtonMode);
      builder.append(", emergencyStopInFlight=");
      builder.append(this.emergencyStopInFlight);
      builder.append(", connected=");
      builder.append(this.connected);
      builder.append(", lastStatusObservedAtMillis=");
      builder.append(this.lastStatusObservedAtMillis);
      builder.append(')');
      return builder.toString();
   }
}
