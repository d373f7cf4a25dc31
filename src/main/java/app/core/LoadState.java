package app.core;

import java.util.Objects;

/**
 * The state of a load shown in a picker: running, failed with a message, or done with its
 * content.
 */
public final class LoadState {
    public final boolean loading;
    public final String error;
    public final Object content;

    public LoadState(boolean loading, String error, Object content) {
        this.loading = loading;
        this.error = error;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadState)) {
            return false;
        }
        LoadState other = (LoadState) obj;
        return this.loading == other.loading && Objects.equals(this.error, other.error) && Objects.equals(this.content, other.content);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.loading, this.error, this.content);
    }

    @Override
    public final String toString() {
        return "LoadState(loading=" + this.loading + ", error=" + this.error + ", content=" + this.content + ")";
    }
}
