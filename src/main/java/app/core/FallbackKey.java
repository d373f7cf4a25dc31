/*
 * Immutable key made of the active printer id, an optional URL, a realtime health value and a
 * hybrid flag. equals, hashCode and toString are each derived field by field in that order, so two
 * keys holding the same four values act as one key in hashed collections.
 */
package app.core;

public final class FallbackKey {
    public final String activePrinterId;
    public final String moonrakerUrl;
    public final RealtimeHealth realtimeHealth;
    public final boolean hybridConfigured;

    /**
     * activePrinterId and realtimeHealth are checked as non-null here, but moonrakerUrl may be
     * null, and equals, hashCode and toString all handle that case.
     */
    public FallbackKey(String activePrinterId, String moonrakerUrl, RealtimeHealth realtimeHealth, boolean hybridConfigured) {
        Intrinsics.checkNotNullParameter(activePrinterId, "activePrinterId");
        Intrinsics.checkNotNullParameter(realtimeHealth, "realtimeHealth");
        this.activePrinterId = activePrinterId;
        this.moonrakerUrl = moonrakerUrl;
        this.realtimeHealth = realtimeHealth;
        this.hybridConfigured = hybridConfigured;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FallbackKey)) {
            return false;
        }
        FallbackKey key = (FallbackKey) other;
        String printerId = this.activePrinterId;
        if (!Intrinsics.areEqual(printerId, key.activePrinterId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moonrakerUrl, key.moonrakerUrl)) {
            return false;
        }
        // realtimeHealth is compared by reference, not by equals, so two distinct but equal health
        // objects make the keys unequal.
        if (this.realtimeHealth != key.realtimeHealth) {
            return false;
        }
        return this.hybridConfigured == key.hybridConfigured;
    }

    /**
     * The hash folds the fields in declaration order with multiplier 31, and a null URL counts as
     * 0: ((id*31 + url)*31 + health)*31 + flag. Boolean.hashCode adds 1231 for true and 1237 for
     * false.
     */
    @Override
    public final int hashCode() {
        int result = this.activePrinterId.hashCode() * 31;
        String url = this.moonrakerUrl;
        return Boolean.hashCode(this.hybridConfigured) + ((this.realtimeHealth.hashCode() + ((result + (url == null ? 0 : url.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FallbackKey(activePrinterId=");
        sb.append(this.activePrinterId);
        sb.append(", moonrakerUrl=");
        sb.append(this.moonrakerUrl);
        sb.append(", realtimeHealth=");
        sb.append(this.realtimeHealth);
        sb.append(", hybridConfigured=");
        return HashMixerInt.appendField(sb, this.hybridConfigured, ")");
    }
}
