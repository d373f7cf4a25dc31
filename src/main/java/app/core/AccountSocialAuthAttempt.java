/*
 * Immutable record of one social login attempt for an account, tagged with a session id and a
 * generation counter. copy$default builds modified copies, and equals, hashCode and toString cover
 * all three fields.
 */
package app.core;

public final class AccountSocialAuthAttempt {
    public final String accountId;
    public final String sessionId;
    public final long generation;

    public AccountSocialAuthAttempt(long generation, String accountId, String sessionId) {
        this.accountId = accountId;
        this.sessionId = sessionId;
        this.generation = generation;
    }

    /**
     * accountId is always taken from other. A set bit 2 in mask keeps other's sessionId and a set
     * bit 4 keeps its generation; otherwise the passed values win. Example: mask 4 with sessionId
     * "s2" yields other's generation paired with session "s2".
     */
    public static AccountSocialAuthAttempt copy$default(AccountSocialAuthAttempt other, String sessionId, long generation, int mask) {
        String accountId = other.accountId;
        String newSessionId = (mask & 2) != 0 ? other.sessionId : sessionId;
        long newGeneration = (mask & 4) != 0 ? other.generation : generation;
        return new AccountSocialAuthAttempt(newGeneration, accountId, newSessionId);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AccountSocialAuthAttempt)) {
            return false;
        }
        if(!ProfileInstallerUtils.safeEquals(this.accountId, ((AccountSocialAuthAttempt)other).accountId)) {
            return false;
        }
        if(!ProfileInstallerUtils.safeEquals(this.sessionId, ((AccountSocialAuthAttempt)other).sessionId)) {
            return false;
        }
        return this.generation == ((AccountSocialAuthAttempt)other).generation;
    }

    @Override
    public final int hashCode() {
        // accountId must be non-null because its hashCode is called directly. sessionId goes
        // through the helper, and the generation's hash is added last.
        int hash = HashUtils.hashString(this.accountId.hashCode() * 0x1F, this.sessionId, 0x1F);
        return Long.hashCode(this.generation) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccountSocialAuthAttempt(accountId=").append(this.accountId).append(", sessionId=").append(this.sessionId).append(", generation=");
        return Checks.appendLongAndClose(this.generation, ")", builder);
    }
}
