/*
 * Value holder for one printer state snapshot: connection epoch, state session id, sequence number
 * and JSON payload, with field-by-field equality and hashing.
 */
package app.core;

import org.json.JSONObject;

public final class PrinterStateCursor {
	public final long connectionEpoch;
	public final String stateSessionId;
	public final long sequence;
	public final JSONObject data;

	public PrinterStateCursor(long connectionEpoch, String stateSessionId, long sequence, JSONObject data) {
		this.connectionEpoch = connectionEpoch;
		this.stateSessionId = stateSessionId;
		this.sequence = sequence;
		this.data = data;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PrinterStateCursor)) return false;
		PrinterStateCursor other = (PrinterStateCursor) obj;
		// Cursors are equal only when all four fields match; the id and payload comparisons go
		// through safeEquals.
		if (this.connectionEpoch != other.connectionEpoch) return false;
		if (!ProfileInstallerUtils.safeEquals(this.stateSessionId, other.stateSessionId)) return false;
		if (this.sequence != other.sequence) return false;
		if (!ProfileInstallerUtils.safeEquals(this.data, other.data)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// The epoch hash is multiplied by 31, the session id and then the sequence are folded in
		// with factor 31 each, and the payload hash is added.
		return this.data.hashCode() + Checks.mixLong(HashUtils.hashString(Long.hashCode(this.connectionEpoch) * 31, this.stateSessionId, 31), 31, this.sequence);
	}

	@Override
	public final String toString() {
		return "PrinterStateCursor(connectionEpoch=" + this.connectionEpoch + ", stateSessionId=" + this.stateSessionId + ", sequence=" + this.sequence + ", data=" + this.data + ")";
	}
}
