/*
 * An immutable sample holding a time in seconds, with an optional CPU percentage and an optional
 * memory size in bytes. Equality and hashing cover all three fields, and a null field matches only
 * null.
 */
package app.core;

public final class MachineProcessSample {
	public final double timeSeconds;
	public final Double cpuPercent;
	public final Long memoryBytes;

	public MachineProcessSample(double timeSeconds, Double cpuPercent, Long memoryBytes) {
		this.timeSeconds = timeSeconds;
		this.cpuPercent = cpuPercent;
		this.memoryBytes = memoryBytes;
	}

	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof MachineProcessSample)) {
			result = false;
		} else {
			MachineProcessSample sample = (MachineProcessSample)other;
			// Double.compare is used instead of ==, so a NaN time equals another NaN time, while
			// 0.0 and -0.0 count as different.
			if (Double.compare(this.timeSeconds, sample.timeSeconds) != 0) {
				result = false;
			} else if (!Intrinsics.areEqual(this.cpuPercent, sample.cpuPercent)) {
				result = false;
			} else if (!Intrinsics.areEqual(this.memoryBytes, sample.memoryBytes)) {
				result = false;
			} else {
				result = true;
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		int timeHash = Double.hashCode(this.timeSeconds);
		Double cpuPercent = this.cpuPercent;
		int memoryHash = 0;
		int cpuHash;
		if (cpuPercent == null) {
			cpuHash = 0;
		} else {
			cpuHash = cpuPercent.hashCode();
		}

		Long memoryBytes = this.memoryBytes;
		if (memoryBytes != null) {
			memoryHash = memoryBytes.hashCode();
		}

		// A null optional field contributes 0. For example, with both optionals null the result is
		// the time's hash times 961.
		return (timeHash * 31 + cpuHash) * 31 + memoryHash;
	}

	@Override
	public final String toString() {
		return "MachineProcessSample(timeSeconds=" + this.timeSeconds + ", cpuPercent=" + this.cpuPercent + ", memoryBytes=" + this.memoryBytes + ")";
	}
}
