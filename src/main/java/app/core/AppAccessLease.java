/*
 * Holds one access lease and works out how much of it is still usable. remainingLeaseMillis gives
 * 0 unless the instance id, release channel and boot count match the caller's and versionCode
 * equals the fixed value it tests. When they match, the lease length comes from the two epoch
 * timestamps, but the time already used is counted on the elapsed clock the caller passes in.
 * equals, hashCode and toString cover all nine fields, including policyRevision and
 * receivedAtEpochMillis, which the remaining-time check never reads.
 */
package app.core;

public final class AppAccessLease {
    public final String instanceId;
    public final long versionCode;
    public final String releaseChannel;
    public final long policyRevision;
    public final long checkedAtEpochMillis;
    public final long expiresAtEpochMillis;
    public final long receivedAtEpochMillis;
    public final long receivedAtElapsedMillis;
    public final int bootCount;

    /**
     * Only the two strings are checked for null here; the numeric fields are stored with no range
     * checks, and remainingLeaseMillis applies its limits later.
     */
    public AppAccessLease(String instanceId, long versionCode, String releaseChannel, long policyRevision, long checkedAtEpochMillis, long expiresAtEpochMillis, long receivedAtEpochMillis, long receivedAtElapsedMillis, int bootCount) {
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        Intrinsics.checkNotNullParameter(releaseChannel, "releaseChannel");
        this.instanceId = instanceId;
        this.versionCode = versionCode;
        this.releaseChannel = releaseChannel;
        this.policyRevision = policyRevision;
        this.checkedAtEpochMillis = checkedAtEpochMillis;
        this.expiresAtEpochMillis = expiresAtEpochMillis;
        this.receivedAtEpochMillis = receivedAtEpochMillis;
        this.receivedAtElapsedMillis = receivedAtElapsedMillis;
        this.bootCount = bootCount;
    }

    /**
     * Returns the milliseconds left, or 0 for any mismatch or invalid value. The caller must pass
     * a nowElapsedMillis from the same clock that produced receivedAtElapsedMillis, along with the
     * current boot count.
     */
    public final long remainingLeaseMillis(String expectedInstanceId, String expectedReleaseChannel, long nowElapsedMillis, int bootCount) {
        Intrinsics.checkNotNullParameter(expectedInstanceId, "expectedInstanceId");
        Intrinsics.checkNotNullParameter(expectedReleaseChannel, "expectedReleaseChannel");
        // Any identity mismatch returns 0 before any time arithmetic runs.
        if (!Intrinsics.areEqual(this.instanceId, expectedInstanceId) || this.versionCode != 56L || !Intrinsics.areEqual(this.releaseChannel, expectedReleaseChannel)) return 0L;
        // lease duration, capped at seven days
        long currentCacheDurationMillis = this.expiresAtEpochMillis - this.checkedAtEpochMillis;
        if (currentCacheDurationMillis > 604800000L) {
            currentCacheDurationMillis = 604800000L;
        }
        // A lease whose expiry is at or before its check time gives a duration below 1, and such a
        // lease counts as expired.
        if (1 > currentCacheDurationMillis || currentCacheDurationMillis >= 604800001L) return 0L;
        // The stored boot count must be non-negative and equal to the one passed in. This way
        // receivedAtElapsedMillis is only ever subtracted from a reading taken under the same boot
        // count.
        if (this.bootCount < 0 || bootCount != this.bootCount) return 0L;
        // A now reading earlier than the receipt would make the used span negative and lengthen
        // the lease, so it yields 0 instead.
        if (nowElapsedMillis < this.receivedAtElapsedMillis) return 0L;
        // Example: checked 1000 and expires 61000 give a duration of 60000; received at elapsed
        // 5000 with now at 20000 gives 60000 - 15000 = 45000.
        long remaining = currentCacheDurationMillis - (nowElapsedMillis - this.receivedAtElapsedMillis);
        // Once more than the whole duration has passed, the negative difference is floored to 0.
        return remaining >= 0 ? remaining : 0L;
    }

    /**
     * Compares the fields in declaration order and stops at the first difference; the strings are
     * compared by value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppAccessLease)) return false;
        AppAccessLease lease = (AppAccessLease) other;
        if (!Intrinsics.areEqual(this.instanceId, lease.instanceId)) return false;
        if (this.versionCode != lease.versionCode) return false;
        if (!Intrinsics.areEqual(this.releaseChannel, lease.releaseChannel)) return false;
        if (this.policyRevision != lease.policyRevision) return false;
        if (this.checkedAtEpochMillis != lease.checkedAtEpochMillis) return false;
        if (this.expiresAtEpochMillis != lease.expiresAtEpochMillis) return false;
        if (this.receivedAtEpochMillis != lease.receivedAtEpochMillis) return false;
        if (this.receivedAtElapsedMillis != lease.receivedAtElapsedMillis) return false;
        return this.bootCount == lease.bootCount;
    }

    /**
     * Starts from the instance id and folds in each later field with multiplier 31, in the same
     * order equals uses, then adds the boot count's hash last. Leases that are equal therefore
     * hash alike.
     */
    @Override
    public final int hashCode() {
        int bt = this.instanceId.hashCode() * 31;
        long roundToLong = this.versionCode;
        int hashCode = HashMixerInt.mixLong(bt, 31, roundToLong);
        String releaseChannel = this.releaseChannel;
        int hashCode2 = HashCodes.mixString(hashCode, releaseChannel, 31);
        long roundToLong2 = this.policyRevision;
        int hashCode3 = HashMixerInt.mixLong(hashCode2, 31, roundToLong2);
        long roundToLong3 = this.checkedAtEpochMillis;
        int hashCode4 = HashMixerInt.mixLong(hashCode3, 31, roundToLong3);
        long roundToLong4 = this.expiresAtEpochMillis;
        int hashCode5 = HashMixerInt.mixLong(hashCode4, 31, roundToLong4);
        long roundToLong5 = this.receivedAtEpochMillis;
        int hashCode6 = HashMixerInt.mixLong(hashCode5, 31, roundToLong5);
        long roundToLong6 = this.receivedAtElapsedMillis;
        int hashCode7 = HashMixerInt.mixLong(hashCode6, 31, roundToLong6);
        return hashCode7 + Integer.hashCode(this.bootCount);
    }

    @Override
    public final String toString() {
        // Writes each field as name=value in declaration order; the final call appends bootCount
        // and the closing parenthesis it is given.
        StringBuilder sb = new StringBuilder();
        sb.append("AppAccessLease(instanceId="); sb.append(this.instanceId);
        sb.append(", versionCode="); sb.append(this.versionCode);
        sb.append(", releaseChannel="); sb.append(this.releaseChannel);
        sb.append(", policyRevision="); sb.append(this.policyRevision);
        sb.append(", checkedAtEpochMillis="); sb.append(this.checkedAtEpochMillis);
        sb.append(", expiresAtEpochMillis="); sb.append(this.expiresAtEpochMillis);
        sb.append(", receivedAtEpochMillis="); sb.append(this.receivedAtEpochMillis);
        sb.append(", receivedAtElapsedMillis="); sb.append(this.receivedAtElapsedMillis);
        sb.append(", bootCount=");
        return StringUtil.appendIntString(sb, this.bootCount, ")");
    }
}
