/*
 * Holds one transport update: session id, sequence number, printer, toolchanger, settings and
 * console snapshots, a connection epoch and two millisecond timestamps. There are three ways to
 * create one: the primary constructor takes every value, the masked constructor pair fills chosen
 * fields with new defaults, and copy$default rebuilds from an existing instance. equals, hashCode
 * and toString all cover the same nine fields in declaration order, so a new field must be added
 * to each of them.
 */
package app.core;

public final class TransportSnapshot {
    public final String sessionId;
    public final long sequence;
    public final PrinterSnapshot snapshot;
    public final long connectionEpoch;
    public final ToolchangerSnapshot toolchanger;
    public final ConnectionSettings heaterConfiguration;
    public final PrinterConsoleSnapshot console;
    public final long receivedAtMillis;
    public final long observedAtMillis;

    /**
     * Only the five reference arguments go through checkNotNullParameter; the four longs take any
     * value, negatives included.
     */
    public TransportSnapshot(String sessionId, long sequence, PrinterSnapshot snapshot, long connectionEpoch, ToolchangerSnapshot toolchanger, ConnectionSettings heaterConfiguration, PrinterConsoleSnapshot console, long receivedAtMillis, long observedAtMillis) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(toolchanger, "toolchanger");
        Intrinsics.checkNotNullParameter(heaterConfiguration, "heaterConfiguration");
        Intrinsics.checkNotNullParameter(console, "console");
        this.sessionId = sessionId;
        this.sequence = sequence;
        this.snapshot = snapshot;
        this.connectionEpoch = connectionEpoch;
        this.toolchanger = toolchanger;
        this.heaterConfiguration = heaterConfiguration;
        this.console = console;
        this.receivedAtMillis = receivedAtMillis;
        this.observedAtMillis = observedAtMillis;
    }

    /**
     * Bits of {@code defaults} mark arguments to replace with defaults; the connection epoch is always 0
     * and a defaulted observation time reuses the receive time.
     */
    public TransportSnapshot(String sessionId, long sequence, PrinterSnapshot snapshot, ToolchangerSnapshot toolchanger, ConnectionSettings heaterConfiguration, PrinterConsoleSnapshot console, long receivedAtMillis, long observedAtMillis, int defaults) {
        // Bits 1, 2, 4 and 8 are never read here: sessionId, sequence and snapshot always come
        // from the arguments, and the epoch is fixed.
        // The receive time is settled before the delegating call, so with bits 128 and 256 both
        // set, the two timestamps get the same currentTimeMillis reading rather than the passed
        // argument.
        this(sessionId, sequence, snapshot, toolchanger, heaterConfiguration, console, (defaults & 128) != 0 ? System.currentTimeMillis() : receivedAtMillis, observedAtMillis, defaults, true);
    }

    // The defaulting constructor's second step, once the receive time is settled (Java puts this() first).
    private TransportSnapshot(String sessionId, long sequence, PrinterSnapshot snapshot, ToolchangerSnapshot toolchanger, ConnectionSettings heaterConfiguration, PrinterConsoleSnapshot console, long receivedAtMillis, long observedAtMillis, int defaults, boolean receivedSettled) {
        // Each set bit among 16, 32 and 64 builds a new object on every call, so defaulted
        // snapshots never share those instances. Example: defaults 16 | 256 with receivedAtMillis
        // 5000 and observedAtMillis 9000 yields a fresh ToolchangerSnapshot and both timestamps at
        // 5000. The trailing boolean is never read and only keeps this signature apart from the
        // public one.
        this(sessionId, sequence, snapshot, 0L, (defaults & 16) != 0
                ? new ToolchangerSnapshot(0, 0, null, null, null, false, false, false, 0, 0.0d, 0.0d, 0.0d, null, false, false, 0.0d, false,
                null, null, null, null, null, false, null, null, null, false, 0, null, 0.0d, 0.0d, false, null, -1, 3) : toolchanger,
                (defaults & 32) != 0 ? new ConnectionSettings() : heaterConfiguration,
                (defaults & 64) != 0 ? new PrinterConsoleSnapshot(null, null, null, null, 63) : console,
                receivedAtMillis, (defaults & 256) != 0 ? receivedAtMillis : observedAtMillis);
    }

    /**
     * Here a set bit keeps the source's field and a clear bit takes the argument. The bits are 1
     * sessionId, 2 sequence, 4 snapshot, 8 connectionEpoch, 16 toolchanger, 32
     * heaterConfiguration, 64 console, 128 receivedAtMillis and 256 observedAtMillis. Unlike the
     * masked constructor, bit 8 is honoured and no defaults are built. Example: defaults 509, all
     * nine bits but 2, copies everything except sequence.
     */
    public static TransportSnapshot copy$default(TransportSnapshot transportSnapshot, String sessionId, long sequence, PrinterSnapshot snapshot, long connectionEpoch, ToolchangerSnapshot toolchanger, ConnectionSettings heaterConfiguration, PrinterConsoleSnapshot console, long receivedAtMillis, long observedAtMillis, int defaults) {
        String sessionIdValue;
        PrinterSnapshot snapshotValue;
        ToolchangerSnapshot toolchangerValue;
        ConnectionSettings heaterConfigurationValue;
        PrinterConsoleSnapshot consoleValue;
        if ((defaults & 1) != 0) {
            sessionIdValue = transportSnapshot.sessionId;
        } else {
            sessionIdValue = sessionId;
        }
        long sequenceValue = (defaults & 2) != 0 ? transportSnapshot.sequence : sequence;
        if ((defaults & 4) != 0) {
            snapshotValue = transportSnapshot.snapshot;
        } else {
            snapshotValue = snapshot;
        }
        long connectionEpochValue = (defaults & 8) != 0 ? transportSnapshot.connectionEpoch : connectionEpoch;
        if ((defaults & 16) != 0) {
            toolchangerValue = transportSnapshot.toolchanger;
        } else {
            toolchangerValue = toolchanger;
        }
        if ((defaults & 32) != 0) {
            heaterConfigurationValue = transportSnapshot.heaterConfiguration;
        } else {
            heaterConfigurationValue = heaterConfiguration;
        }
        if ((defaults & 64) != 0) {
            consoleValue = transportSnapshot.console;
        } else {
            consoleValue = console;
        }
        long receivedAtMillisValue = (defaults & 128) != 0 ? transportSnapshot.receivedAtMillis : receivedAtMillis;
        long observedAtMillisValue = (defaults & 256) != 0 ? transportSnapshot.observedAtMillis : observedAtMillis;
        // When defaults is 0, no field of the source is read above, so this line alone makes a
        // null source fail with NullPointerException.
        transportSnapshot.getClass();
        // Checks run on the resolved values, so a null argument whose bit is set is never looked
        // at.
        Intrinsics.checkNotNullParameter(sessionIdValue, "sessionId");
        Intrinsics.checkNotNullParameter(snapshotValue, "snapshot");
        Intrinsics.checkNotNullParameter(toolchangerValue, "toolchanger");
        Intrinsics.checkNotNullParameter(heaterConfigurationValue, "heaterConfiguration");
        Intrinsics.checkNotNullParameter(consoleValue, "console");
        // The primary constructor repeats these same five checks.
        return new TransportSnapshot(sessionIdValue, sequenceValue, snapshotValue, connectionEpochValue, toolchangerValue, heaterConfigurationValue, consoleValue, receivedAtMillisValue, observedAtMillisValue);
    }

    /**
     * Long fields are compared directly with !=, while the five references go through
     * Intrinsics.areEqual; the instanceof test also rejects null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransportSnapshot)) {
            return false;
        }
        TransportSnapshot transportSnapshot = (TransportSnapshot) obj;
        if (!Intrinsics.areEqual(this.sessionId, transportSnapshot.sessionId)) {
            return false;
        }
        if (this.sequence != transportSnapshot.sequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshot, transportSnapshot.snapshot)) {
            return false;
        }
        if (this.connectionEpoch != transportSnapshot.connectionEpoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toolchanger, transportSnapshot.toolchanger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heaterConfiguration, transportSnapshot.heaterConfiguration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.console, transportSnapshot.console)) {
            return false;
        }
        if (this.receivedAtMillis != transportSnapshot.receivedAtMillis) {
            return false;
        }
        return this.observedAtMillis == transportSnapshot.observedAtMillis;
    }

    /**
     * Follows the equals field order with a 31 multiplier between steps. sequence, connectionEpoch
     * and receivedAtMillis are folded in through HashMixerInt.mixLong, and observedAtMillis is
     * added last with no further multiply. Keep this in step with equals so that equal snapshots
     * hash alike.
     */
    public final int hashCode() {
        int hash = HashMixerInt.mixLong(this.sessionId.hashCode() * 31, 31, this.sequence);
        hash = HashMixerInt.mixLong((this.snapshot.hashCode() + hash) * 31, 31, this.connectionEpoch);
        hash = (this.toolchanger.hashCode() + hash) * 31;
        hash = (this.heaterConfiguration.hashCode() + hash) * 31;
        hash = HashMixerInt.mixLong((this.console.hashCode() + hash) * 31, 31, this.receivedAtMillis);
        return Long.hashCode(this.observedAtMillis) + hash;
    }

    /**
     * Lists the fields in declaration order as name=value pairs; HashMixerInt.finish gets the last
     * value and the closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransportSnapshot(sessionId=");
        sb.append(this.sessionId);
        sb.append(", sequence=");
        sb.append(this.sequence);
        sb.append(", snapshot=");
        sb.append(this.snapshot);
        sb.append(", connectionEpoch=");
        sb.append(this.connectionEpoch);
        sb.append(", toolchanger=");
        sb.append(this.toolchanger);
        sb.append(", heaterConfiguration=");
        sb.append(this.heaterConfiguration);
        sb.append(", console=");
        sb.append(this.console);
        sb.append(", receivedAtMillis=");
        sb.append(this.receivedAtMillis);
        sb.append(", observedAtMillis=");
        return HashMixerInt.finish(this.observedAtMillis, ")", sb);
    }
}
