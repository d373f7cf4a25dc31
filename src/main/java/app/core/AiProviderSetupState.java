/*
 * Immutable value holding an AI provider setup status: a busy flag plus optional message and error
 * text, with value-based equality, hashing and a readable string form.
 */
package app.core;

public final class AiProviderSetupState {

    public final boolean busy;

    public final String error;

    public final String message;

    /**
     * The mask i decides the fields: with the 1 bit set busy is false, the 2 bit drops str and the
     * 4 bit drops str2. Example: i = 6 gives busy true with both texts null, while i = 1 gives
     * busy false and keeps both strings.
     */
    public AiProviderSetupState(String str, int i, String str2) {
        boolean z = (i & 1) == 0;
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        this.busy = z;
        this.message = str;
        this.error = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiProviderSetupState)) {
            return false;
        }
        AiProviderSetupState aiProviderSetupState = (AiProviderSetupState) obj;
        return this.busy == aiProviderSetupState.busy && ProfileInstallerUtils.safeEquals(this.message, aiProviderSetupState.message) && ProfileInstallerUtils.safeEquals(this.error, aiProviderSetupState.error);
    }

    @Override
    public final int hashCode() {
        // Null texts hash as 0, which matches equals treating two nulls as equal.
        int hashCode = Boolean.hashCode(this.busy) * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.error;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AiProviderSetupState(busy=");
        sb.append(this.busy);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", error=");
        return Utils.appendTwoStrings(sb, this.error, ")");
    }
}
