/*
 * Immutable value that pairs a MoonrakerClient with a generation number and a scheduling flag. The
 * constructor passes client to q00.t before storing it, and equals, hashCode and toString each
 * read the same three fields.
 */
package app.core;

import app.core.q00;

public final class FileNotificationRequest {

    public final MoonrakerClient client;
    public final long generation;
    public final boolean shouldSchedule;

    public FileNotificationRequest(MoonrakerClient client, long generation, boolean shouldSchedule) {
        q00.t(client, "client");
        this.client = client;
        this.generation = generation;
        this.shouldSchedule = shouldSchedule;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileNotificationRequest)) {
            return false;
        }
        FileNotificationRequest that = (FileNotificationRequest) obj;
        if (!q00.n(this.client, that.client)) {
            return false;
        }
        if (this.generation != that.generation) {
            return false;
        }
        return this.shouldSchedule == that.shouldSchedule;
    }

    @Override
    public final int hashCode() {
        int hash = this.client.hashCode();
        // Multiplies the client's hash by 31, folds generation in through Checks.mixHash, then
        // adds Boolean.hashCode of shouldSchedule to that result.
        int result = Checks.mixHash(hash * 31, 31, this.generation);
        return Boolean.hashCode(this.shouldSchedule) + result;
    }

    @Override
    public final String toString() {
        return ((("FileNotificationRequest(client=" + this.client) + ", generation=" + this.generation) + ", shouldSchedule=" + this.shouldSchedule) + ")";
    }
}
