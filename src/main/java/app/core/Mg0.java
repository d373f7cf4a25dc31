/*
 * Open-addressing hash map from int keys to object values, with one control byte per slot packed
 * eight to a long. A byte below 128 marks a full slot and holds seven hash bits (H2); 128 marks
 * empty, 254 deleted, and 255 is the sentinel after the last slot. The first group's bytes are
 * copied past the sentinel so that eight bytes can be read starting at any slot. put relies on
 * findSlot, which finds the key or claims a slot for it, compacting or growing the table when
 * growthLeft runs out; remove leaves a deleted marker behind.
 */
package app.core;

/**
 * Hash table with {@code int} primitive type keys and object values.
 * <p>
 * Provides constant-time performance for the basic operations (get and put),
 * assuming the hash function disperses the elements properly among the buckets.
 */
public final class Mg0 extends IntHashMapBase {
    /**
     * Number of empty slots that may still be filled before findSlot must compact or grow; reusing
     * a deleted slot does not lower it.
     */
    public int growthLeft;

    public Mg0(int capacity) {
        groups = HashTables.EMPTY_GROUPS;
        keys = IntArrayConstants.EMPTY;
        values = ObjectArrayConstants.EMPTY;
        // A negative capacity is rejected before anything is allocated; zero is allowed.
        if (capacity < 0) {
            YF0.g("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashTables.capacityToSize(capacity));
    }

    public Mg0() {
        this(6);
    }

    public final void clear() {
        size = 0;
        long[] groups = this.groups;
        // The shared empty table is left untouched; otherwise every control byte becomes empty and
        // position mask gets the sentinel again.
        if (groups != HashTables.EMPTY_GROUPS) {
            ArrayOps.fill(groups, 0x8080808080808080L);

            int lastIdx = mask >> 3;
            long presenceMask = 0xFFL << ((mask & 7) << 3);
            this.groups[lastIdx] = (this.groups[lastIdx] & ~presenceMask) | presenceMask;
        }
        ArrayOps.fillRange(values, null, 0, mask);
        growthLeft = HashTables.growthLeftFor(mask) - size;
    }

    public final int findSlot(int key) {
        // The key is multiplied by a fixed odd constant and its low half is xored into the high
        // half. The top 25 bits give H1, which picks where probing starts, and the low 7 bits give
        // H2.
        int hash = Integer.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int h1 = spread >>> 7;
        int h2 = spread & 0x7f;
        int mask = this.mask;
        // Probing jumps 8, 16, 24 slots and so on, wrapped by mask: with mask 31 and a start of 5
        // it visits 5, 13, 29 and then 21.
        int probeOffset = h1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] groups = this.groups;
            int baseIndex = probeOffset >> 3;
            int bitOffset = (probeOffset & 7) << 3;
            // the 8 metadata bytes starting at the probe offset
            long group = groups[baseIndex] >>> bitOffset
                    | groups[baseIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63;
            long h2Long = h2;
            long match = group ^ h2Long * 0x0101010101010101L; // 8 copies of H2
            // After the XOR, bytes equal to H2 are zero. This zero-byte test flags them but may
            // also flag a neighbouring byte, so each candidate is confirmed by comparing keys.
            for (long bits = ~match & match - 0x0101010101010101L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                int matchPos = probeOffset + (Long.numberOfTrailingZeros(bits) >> 3) & mask;
                if (this.keys[matchPos] == key) {
                    return matchPos;
                }
            }

            // an empty slot in the group means the key is absent
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                // The empty test above is true only for 128, because 254 and 255 have bit 1 set
                // and full bytes lack the top bit; deleted slots therefore keep the probe going.
                int slot = findFreeSlot(h1);

                // Growth room is needed only when the chosen slot is empty rather than deleted.
                if (this.growthLeft == 0 && (this.groups[slot >> 3] >> ((slot & 7) << 3) & 0xFFL) != 0xFEL) {
                    int capacity = this.mask;
                    // With more than 8 slots and at most 25/32 of them live, deleted markers are
                    // reclaimed in place. For mask 15, 11 live entries give 352 <= 375 and
                    // compact, while 12 give 384 and grow.
                    if (capacity > 8 && Long.compareUnsigned(this.size * 32L, capacity * 25L) <= 0) {
                        // few live entries: reclaim deleted slots in place
                        long[] metadata = this.groups;
                        int[] keys = this.keys;
                        Object[] values = this.values;
                        int groupCount = capacity + 7 >> 3;
                        for (int groupIdx = 0; groupIdx < groupCount; groupIdx++) {
                            long fullBits = metadata[groupIdx] & 0x8080808080808080L;
                            // Bytes with the top bit set (empty, deleted or sentinel) become 128,
                            // and full bytes become 254, which from here on marks an entry still
                            // waiting to be placed.
                            metadata[groupIdx] = 0xfefefefefefefefeL & ~fullBits + (fullBits >>> 7);
                        }
                        int lastIndex = ArrayOps.lastIndex(metadata);
                        int beforeLast = lastIndex - 1;
                        // That rewrite also turned the sentinel into 128, so 255 is put back at
                        // the top of the word before the last, and the last word gets the copy of
                        // word 0.
                        metadata[beforeLast] = metadata[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                        metadata[lastIndex] = metadata[0];
                        int i = 0;
                        while (i != capacity) {
                            int slotGroup = i >> 3;
                            long slotBits = metadata[slotGroup];
                            int slotShift = (i & 7) << 3;
                            long current = slotBits >> slotShift & 0xffL;
                            // Only 254 bytes, the entries not yet placed, are handled here; all
                            // other bytes are skipped.
                            if (current == 128L || current != 254L) {
                                i++;
                                continue;
                            }
                            int entryHash = Integer.hashCode(keys[i]) * -862048943;
                            int entrySpread = entryHash ^ entryHash << 16;
                            int entryH1 = entrySpread >>> 7;
                            int target = findFreeSlot(entryH1);
                            int probeStart = entryH1 & capacity;
                            // Positions are compared by their group of eight, counted from the
                            // probe start. With mask 15 and a start of 14, slot 3 lies (3 - 14) &
                            // 15 = 5 along, in group 0, the same group as a target 2 along.
                            if ((target - probeStart & capacity) / 8 == (i - probeStart & capacity) / 8) {
                                // already in the right probe group, only restore its H2
                                metadata[slotGroup] = (long) (entrySpread & 0x7f) << slotShift
                                        | metadata[slotGroup] & ~(255L << slotShift);
                                // Each control write here refreshes the copy: the first seven
                                // bytes of word 0 go into the last word, whose top byte is set to
                                // empty.
                                metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                i++;
                                continue;
                            }
                            int targetGroup = target >> 3;
                            long targetBits = metadata[targetGroup];
                            int targetShift = (target & 7) << 3;
                            // An empty target takes the entry and the old slot becomes empty; a
                            // target still at 254 holds an unplaced entry, so the two entries
                            // swap.
                            if ((targetBits >> targetShift & 0xffL) == 128L) {
                                metadata[targetGroup] = ~(255L << targetShift) & targetBits
                                        | (long) (entrySpread & 0x7f) << targetShift;
                                metadata[slotGroup] = metadata[slotGroup] & ~(255L << slotShift) | 128L << slotShift;
                                keys[target] = keys[i];
                                keys[i] = 0;
                                values[target] = values[i];
                                values[i] = null;
                            } else {
                                metadata[targetGroup] = ~(255L << targetShift) & targetBits
                                        | (long) (entrySpread & 0x7f) << targetShift;
                                int swapKey = keys[target];
                                keys[target] = keys[i];
                                keys[i] = swapKey;
                                Object swapValue = values[target];
                                values[target] = values[i];
                                values[i] = swapValue;
                                // revisit this slot, it now holds the swapped entry
                                i--;
                            }
                            metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            i++;
                        }
                        // Compaction leaves no deleted slots, so growth room is recomputed from
                        // the capacity and the live count.
                        this.growthLeft = HashTables.growthLeftFor(this.mask) - this.size;
                    } else {
                        // allocate replaces the arrays and mask, so the old ones are kept in
                        // locals to copy from.
                        int newCapacity = HashTables.nextTableSize(this.mask);
                        long[] oldGroups = this.groups;
                        int[] oldKeys = this.keys;
                        Object[] oldValues = this.values;
                        int oldMask = this.mask;

                        allocate(newCapacity);

                        long[] newGroups = this.groups;
                        int[] newKeys = this.keys;
                        Object[] newValues = this.values;
                        int newMask = this.mask;

                        // move the full slots to the new table
                        for (int i = 0; i < oldMask; i++) {
                            // Bytes below 128 are full slots. findFreeSlot now probes the new
                            // table, and allocate has already taken size off growthLeft, so no
                            // count changes per entry.
                            if ((oldGroups[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                int oldKey = oldKeys[i];
                                int entryHash = Integer.hashCode(oldKey) * -862048943;
                                int entrySpread = entryHash ^ entryHash << 16;
                                int target = findFreeSlot(entrySpread >>> 7);
                                int targetGroup = target >> 3;
                                int targetShift = (target & 7) << 3;
                                newGroups[(target - 7 & newMask) + (newMask & 7) >> 3] = newGroups[targetGroup] =
                                        newGroups[targetGroup] & ~(255L << targetShift)
                                                | (long) (entrySpread & 0x7f) << targetShift;
                                newKeys[target] = oldKey;
                                newValues[target] = oldValues[i];
                            }
                        }
                    }
                    // Compaction or growth moved entries and may have changed mask, so the slot is
                    // found again.
                    slot = findFreeSlot(h1);
                }

                this.size++;
                int growthLeft = this.growthLeft;
                long[] table = this.groups;
                int groupIndex = slot >> 3;
                long groupBits = table[groupIndex];
                int slotOffset = (slot & 7) << 3;
                // taking an empty (not deleted) slot uses up growth room
                this.growthLeft = growthLeft - ((groupBits >> slotOffset & 0xffL) == 128L ? 1 : 0);
                // For mask 15 and slot 3, (3 - 7 & 15) + 7 = 19 selects word 2, which holds the
                // copy of word 0; for slot 9 the same formula gives 9, which is the slot's own
                // word 1.
                int tableMask = this.mask;
                // the first group is mirrored after the last one
                table[(slot - 7 & tableMask) + (tableMask & 7) >> 3] = table[groupIndex] =
                        groupBits & ~(255L << slotOffset) | h2Long << slotOffset;
                return slot;
            }
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & mask;
        }
    }

    /**
     * Returns the first empty or deleted slot on the probe path for hash, using the same steps as
     * findSlot; the loop ends only when such a slot is seen.
     */
    public final int findFreeSlot(int hash) {
        int mask = this.mask;
        int probeOffset = hash & mask;
        int probeIndex = 0;

        while (true) {
            long[] groups = this.groups;
            int baseIndex = probeOffset >> 3;
            int bitOffset = (probeOffset & 7) << 3;
            // The window spans two words. With bitOffset 24, its low five bytes come from the top
            // of the first word and its top three from the bottom of the next. With bitOffset 0,
            // the mask term is 0, because a Java shift by 64 would keep the whole second word.
            long group = groups[baseIndex] >>> bitOffset
                    | groups[baseIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63;
            // empty or deleted slots
            long free = group & ~group << 7 & 0x8080808080808080L;

            // The sentinel 255 is excluded because its low bit is set, and & mask maps a hit in
            // the copied bytes back to its slot in the first group.
            if (free != 0L) {
                return probeOffset + (Long.numberOfTrailingZeros(free) >> 3) & mask;
            }
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & mask;
        }
    }

    /**
     * mask becomes the slot count from HashTables.sizeForCapacity, at least 7, or 0 for the shared
     * empty table. size is kept, so growthLeft already allows for the entries about to be copied
     * in.
     */
    public final void allocate(int s) {
        int c;
        if (s > 0) {
            c = Math.max(7, HashTables.sizeForCapacity(s));
        }
        else {
            c = 0;
        }
        mask = c;
        long[] n_groups;
        if (c == 0) {
            n_groups = HashTables.EMPTY_GROUPS;
        }
        else {
            // The words cover the slots, the sentinel and seven copied bytes, rounded up: 7 slots
            // need 2 words, 15 need 3 and 31 need 5, so baseIndex + 1 stays in range.
            n_groups = new long[(c + 15 & ~7) >> 3];
            ArrayOps.fill(n_groups, 0x8080808080808080L);
        }
        groups = n_groups;
        int lastIdx = c >> 3;
        long presenceMask = 0xFFL << ((c & 7) << 3);
        // Position c, just past the last slot, gets the sentinel 255.
        n_groups[lastIdx] = (n_groups[lastIdx] & ~presenceMask) | presenceMask;

        growthLeft = HashTables.growthLeftFor(mask) - size;
        keys = new int[c];
        values = new Object[c];
    }

    /**
     * Probing stops at the first group that has an empty slot. A found key gets 254 rather than
     * 128, so probe paths that pass through its slot still reach later keys, and growthLeft is not
     * given back. A stored null and an absent key both return null.
     */
    public final Object remove(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int h2 = spread & 0x7f;
        int mask = this.mask;
        int probeOffset = spread >>> 7 & mask;
        int probeIndex = 0;

        while (true) {
            long[] groups = this.groups;
            int baseIndex = probeOffset >> 3;
            int bitOffset = (probeOffset & 7) << 3;
            long group = groups[baseIndex] >>> bitOffset
                    | groups[baseIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63;
            long match = h2 * 0x0101010101010101L ^ group; // 8 copies of H2
            long bits = ~match & match - 0x0101010101010101L & 0x8080808080808080L;
            int index = -1;
            while (bits != 0L) {
                int matchPos = (Long.numberOfTrailingZeros(bits) >> 3) + probeOffset & mask;
                if (this.keys[matchPos] == key) {
                    index = matchPos;
                    break;
                }
                bits &= bits - 1L;
            }
            if (index < 0 && (group & ~group << 6 & 0x8080808080808080L) == 0L) {
                probeIndex += 8;
                probeOffset = probeOffset + probeIndex & mask;
                continue;
            }
            if (index >= 0) {
                size--;
                long[] table = this.groups;
                int tableMask = this.mask;
                int groupIndex = index >> 3;
                int slotOffset = (index & 7) << 3;
                // mark the slot as deleted, mirrored copy included
                table[(index - 7 & tableMask) + (tableMask & 7) >> 3] = table[groupIndex] =
                        table[groupIndex] & ~(255L << slotOffset) | 254L << slotOffset;
                Object[] values = this.values;
                Object oldVal = values[index];
                values[index] = null;
                return oldVal;
            }
            return null;
        }
    }

    /**
     * An existing key keeps its slot and gets the new value; a new key claims a slot and raises
     * size.
     */
    public final void put(int key, Object value) {
        int slot = findSlot(key);
        keys[slot] = key;
        values[slot] = value;
    }
}
