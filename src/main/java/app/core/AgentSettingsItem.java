/*
 * Holds up to three optional views of one agent (a cloud record, a local endpoint and a persisted
 * profile) plus a current-printer flag. Each getter picks its value from these sources in a fixed
 * priority, so any source may be null as long as getAgentId can still find an id. getStatus and
 * isPersisted pass the profile's deviceId and getAgentId() to q00.n to decide whether the profile
 * applies. equals and hashCode cover all four fields, and copy rebuilds an item with chosen fields
 * replaced.
 */
package app.core;

import app.core.q00;
import kotlin.text.StringsKt;

public final class AgentSettingsItem {

  public final CloudPrinterAgent cloudAgent;
  public final AgentEndpoint localEndpoint;
  public final AgentConfig persistedProfile;
  public final boolean currentPrinter;

  public AgentSettingsItem(
      CloudPrinterAgent cloudAgent,
      AgentEndpoint localEndpoint,
      AgentConfig persistedProfile,
      boolean currentPrinter) {
    this.cloudAgent = cloudAgent;
    this.localEndpoint = localEndpoint;
    this.persistedProfile = persistedProfile;
    this.currentPrinter = currentPrinter;
  }

  public AgentSettingsItem(
      CloudPrinterAgent cloudAgent,
      AgentEndpoint localEndpoint,
      AgentConfig persistedProfile,
      int i) {
    // Bits 1, 2 and 4 of i null out the cloud agent, local endpoint and profile, and
    // currentPrinter is always false here; for example i = 5 keeps only localEndpoint.
    this(
        (i & 1) != 0 ? null : cloudAgent,
        (i & 2) != 0 ? null : localEndpoint,
        (i & 4) != 0 ? null : persistedProfile,
        false);
  }

  // A set bit in the mask keeps the item's current value for that field.
  public static AgentSettingsItem copy(
      AgentSettingsItem item,
      AgentEndpoint localEndpoint,
      AgentConfig persistedProfile,
      boolean currentPrinter,
      int i) {
    // The cloud agent is always carried over from item, since no mask bit replaces it; with i = 14
    // every field comes from item, so the copy equals the original.
    CloudPrinterAgent cloudAgent = item.cloudAgent;
    AgentEndpoint newLocalEndpoint = (i & 2) != 0 ? item.localEndpoint : localEndpoint;
    AgentConfig newPersistedProfile = (i & 4) != 0 ? item.persistedProfile : persistedProfile;
    boolean newCurrentPrinter = (i & 8) != 0 ? item.currentPrinter : currentPrinter;
    return new AgentSettingsItem(cloudAgent, newLocalEndpoint, newPersistedProfile, newCurrentPrinter);
  }

  /**
   * Uses the endpoint's agentVersion unless it is null or StringsKt.isBlank accepts it, then the cloud
   * agent's. It never returns null and falls back to an empty string.
   */
  public final String getName() {
    String printerName = localEndpoint == null ? null : localEndpoint.agentVersion;
    if (printerName != null) {
      String processedPrinterName = StringsKt.isBlank(printerName) ? null : printerName;
      if (processedPrinterName != null) {
        return processedPrinterName;
      }
    }

    // Unlike the endpoint value, the cloud agentVersion is not blank-checked, so a blank string is
    // returned as it is.
    String cloudAgentName = cloudAgent == null ? null : cloudAgent.agentVersion;
    return cloudAgentName == null ? "" : cloudAgentName;
  }

  public final boolean isPersisted() {
    // With no cloud agent the result rests on q00.n over the profile deviceId and getAgentId(),
    // which throws when there is neither a local endpoint nor a profile deviceId.
    if (cloudAgent == null) {
      String persistedDeviceID = persistedProfile == null ? null : persistedProfile.deviceId;
      return q00.n(persistedDeviceID, getAgentId());
    }
    return true;
  }

  public final String getAgentId() {
    String cloudDeviceID = cloudAgent == null ? null : cloudAgent.deviceId;
    if (cloudDeviceID != null) {
      return cloudDeviceID;
    }

    // A present endpoint ends the search even if its deviceId is null, so the profile id is then
    // never consulted.
    if (localEndpoint != null) {
      return localEndpoint.deviceId;
    }

    String profileID = persistedProfile == null ? null : persistedProfile.deviceId;
    if (profileID == null) {
      throw new IllegalStateException("Required value was null.");
    }
    return profileID;
  }

  /**
   * Order is the cloud name, then the profile name, each skipped when StringsKt.isBlank accepts it, and the
   * agent id last.
   */
  public final String getProfileName() {
    String cloudName = cloudAgent == null ? null : cloudAgent.name;
    if (cloudName != null) {
      String processedCloudName = StringsKt.isBlank(cloudName) ? null : cloudName;
      if (processedCloudName != null) {
        return processedCloudName;
      }
    }

    String profileName = persistedProfile == null ? null : persistedProfile.name;
    if (profileName != null
        && StringsKt.isBlank(profileName)) {
      profileName = null;
    }
    // Falling back to getAgentId() means this can throw IllegalStateException when no source
    // carries an id.
    return profileName == null ? getAgentId() : profileName;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AgentSettingsItem)) {
      return false;
    }
    AgentSettingsItem endpoint = (AgentSettingsItem) other;
    if (!q00.n(this.cloudAgent, endpoint.cloudAgent)) return false;
    if (!q00.n(this.localEndpoint, endpoint.localEndpoint)) return false;
    if (!q00.n(persistedProfile, endpoint.persistedProfile)) return false;
    return currentPrinter == endpoint.currentPrinter;
  }

  public final VerificationStatus getStatus() {
    AgentConfig config = persistedProfile;
    // getAgentId() runs only when a profile exists, and this result also gates the mismatch flag
    // and which fingerprints are taken from the profile.
    boolean hasPersistedPairing =
        config != null && q00.n(config.deviceId, getAgentId());

    if (hasPersistedPairing && config.mismatch) {
      return VerificationStatus.MISMATCH;
    }

    // Each fingerprint falls back to the cloud agent on its own: a paired profile with a device
    // SPKI but a null TLS SPKI takes the TLS value from the cloud agent, and the pair can still
    // count as VERIFIED.
    String storedDeviceSpki =
        hasPersistedPairing && config.deviceSpkiSha256 != null
            ? config.deviceSpkiSha256
            : (cloudAgent != null ? cloudAgent.agentDeviceSpkiSha256 : null);
    String storedTlsSpki =
        hasPersistedPairing && config.tlsSpkiSha256 != null
            ? config.tlsSpkiSha256
            : (cloudAgent != null ? cloudAgent.agentTlsSpkiSha256 : null);

    boolean hasDeviceFingerprint =
        storedDeviceSpki != null && !StringsKt.isBlank(storedDeviceSpki);
    boolean hasTlsFingerprint =
        storedTlsSpki != null && !StringsKt.isBlank(storedTlsSpki);

    return (hasDeviceFingerprint && hasTlsFingerprint)
        ? VerificationStatus.VERIFIED
        : VerificationStatus.PENDING;
  }

  @Override
  public final int hashCode() {
    // Folds the fields with multiplier 31; with all fields null and currentPrinter false the
    // result is Boolean.hashCode(false), which is 1237.
    int result = (cloudAgent == null ? 0 : cloudAgent.hashCode()) * 31;
    result =
        (result + (localEndpoint == null ? 0 : localEndpoint.hashCode())) * 31;
    result = (result + (persistedProfile != null ? persistedProfile.hashCode() : 0)) * 31;
    return result + Boolean.hashCode(currentPrinter);
  }

  @Override
  public final String toString() {
    return "AgentSettingsItem(cloudAgent="
        + cloudAgent
        + ", localEndpoint="
        + localEndpoint
        + ", persistedProfile="
        + persistedProfile
        + ", currentPrinter="
        + currentPrinter
        + ")";
  }
}
