/*
 * Builds a CurveEvaluator from the source's keyframe map. Each entry's value is passed through the
 * given pair's first function and stored with its easing in a new map under the same int key,
 * while the keys are gathered in a vector. Keys 0 and the source's end index are added when
 * missing, and the vector is then sorted so the evaluator gets its keys in ascending order.
 */
package app.core;

import java.util.Arrays;

public final class IntMapCopier implements CurveSource {
	public final io.sentry.KeyframeSource source;

	public IntMapCopier(io.sentry.KeyframeSource source) {
		this.source = source;
	}

	@Override
	public final CurveEvaluator copyToMap(ListenerPair f) {
		io.sentry.KeyframeSource s = source;
		IntKeyedMap map = (MutableIntKeyedMap) s.entries;
		// Two extra slots leave room for the 0 and endIndex keys that may be added below.
		IntVector indices = new IntVector(map.size + 2);
		MutableIntKeyedMap converted = new MutableIntKeyedMap(map.size);
		int[] keys = map.keys;
		Object[] values = map.values;
		long[] metadata = map.metadata;
		// With fewer than two metadata words lastGroup is negative and no slot is scanned.
		int lastGroup = metadata.length - 2;
		// scan the occupied slots of the hash table, eight control bytes per metadata word
		if (lastGroup >= 0) {
			int group = 0;
			while (true) {
				long word = metadata[group];
				if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
					// Gives 8 for every group before lastGroup and 7 for lastGroup itself: with
					// lastGroup 2, group 0 gives 8 and group 2 gives 7, after which the loop
					// stops.
					int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
					for (int slot = 0; slot < slotsInGroup; slot++) {
						if ((word & 0xffL) < 128L) {
							// Slot index is the group number times eight plus the slot within it.
							int index = (group << 3) + slot;
							int key = keys[index];
							KeyframeEntry anchor = (KeyframeEntry) values[index];
							indices.add(key);
							// Only scanned keys get converted values; a 0 or endIndex key added
							// later has no entry in this map.
							converted.put(key, new VectorKeyframeInfo((VectorValue) f.first.test(anchor.value), anchor.easing));
						}
						// Moves the next slot's control byte into the low eight bits.
						word >>= 8;
					}
					if (slotsInGroup != 8) {
						break;
					}
				}
				if (group == lastGroup) {
					break;
				}
				group++;
			}
		}

		// Key 0 must lead the list, so existing keys move up one place and 0 is written at the
		// front.
		if (!map.containsKey(0)) {
			int size = indices.size;
			if (size < 0) {
				Failures.indexOutOfBounds("Index must be between 0 and size");
				throw null;
			}
			indices.ensureCapacity(size + 1);
			int[] storage = indices.content;
			int curSize = indices.size;
			if (curSize != 0) ByteUtil.copyInto(1, 0, curSize, storage, storage);
			indices.content[0] = 0;
			indices.size++;
		}
		if (!map.containsKey(s.endIndex)) indices.add(s.endIndex);
		int size = indices.size;
		if (size != 0) {
			int[] storage = indices.content;
			ProfileInstallerUtils.checkNotNullParameter(storage, "<this>");
			// Scan order follows the hash table, so sorting is needed; e.g. scanned keys 5 and 2
			// with endIndex 10 end as 0, 2, 5, 10.
			Arrays.sort(storage, 0, size);
		}

		return new CurveEvaluator(indices, converted, s.endIndex, MotionDefaults.SHARED_POOL);
	}
}
