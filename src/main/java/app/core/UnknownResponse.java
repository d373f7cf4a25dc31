package app.core;

/**
 * Outcome whose result is not known. The constructor checks requestId for null but does not check
 * message.
 */
public final class UnknownResponse implements CommandOutcome {
    public final String requestId;
    public final String message;

    public UnknownResponse(String str, String str2) {
        ProfileInstallerUtils.checkNotNullParameter(str, "requestId");
        this.requestId = str;
        this.message = str2;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownResponse)) {
            return false;
        }
        UnknownResponse unknownResponse = (UnknownResponse) obj;
        String str = unknownResponse.requestId;
        if (!ProfileInstallerUtils.safeEquals(this.requestId, str)) {
            return false;
        }
        String str3 = unknownResponse.message;
        if (!ProfileInstallerUtils.safeEquals(this.message, str3)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (this.message == null ? 0 : this.message.hashCode()) + (this.requestId.hashCode() * 31);
    }

    /**
     * The output starts with Unknown( rather than the class name.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Unknown(requestId=");
        sb.append(this.requestId);
        sb.append(", message=");
        return StringUtil.appendAndClose(sb, this.message, ")");
    }
}
