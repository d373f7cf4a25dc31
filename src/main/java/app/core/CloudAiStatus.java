/*
 * Immutable value describing whether a cloud AI provider is available, with a reason, provider
 * host, model, provider revision and quota. Equality and hashing cover all six fields.
 */
package app.core;

public final class CloudAiStatus {
  public final boolean available;
  public final String reason;
  public final String providerHost;
  public final String model;
  public final String providerRevision;
  public final Quota quota;

  public CloudAiStatus(boolean available, String reason, String providerHost, String model, String providerRevision, Quota quota) {
    this.available = available;
    this.reason = reason;
    this.providerHost = providerHost;
    this.model = model;
    this.providerRevision = providerRevision;
    this.quota = quota;
  }

  /**
   * available is compared directly and the five reference fields through q00.n, stopping at the
   * first mismatch.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CloudAiStatus dto)) return false;
    if (this.available != dto.available) return false;
    if (!q00.n(this.reason, dto.reason)) return false;
    if (!q00.n(this.providerHost, dto.providerHost)) return false;
    if (!q00.n(this.model, dto.model)) return false;
    return q00.n(this.providerRevision, dto.providerRevision)
            && q00.n(this.quota, dto.quota);
  }

  public int hashCode() {
    // Fields are folded in order with multiplier 31, reason and quota counting as 0 when null, and
    // quota is added last without a further multiply. Example: available true gives 1231 * 31 =
    // 38161 before reason is added.
    int i = Boolean.hashCode(this.available) * 31;
    String str = this.reason;
    int result = HashUtils.mix(HashUtils.mix(HashUtils.mix((i + (str == null ? 0 : str.hashCode())) * 31, this.providerHost, 31), this.model, 31), this.providerRevision, 31);
    Quota obj = this.quota;
    return result + (obj != null ? obj.hashCode() : 0);
  }

  public String toString() {
    return "CloudAiStatus(available=" + this.available + ", reason=" + this.reason + ", providerHost=" + this.providerHost + ", model=" + this.model + ", providerRevision=" + this.providerRevision + ", quota=" + this.quota + ")";
  }
}
