/*
 * Hash map that stores entries in dense parallel arrays and chains colliding entries through index
 * links packed into each entry's hash word. A lookup smears the key hash, picks a bucket with
 * hashMask(), and follows 1-based links until it reaches 0. A removal moves the last entry into
 * the freed slot, so indices 0 to size-1 stay filled. modCount has three roles: it holds the
 * expected size before the first put allocates, the table's bit count in its low five bits, and a
 * change counter stepped by 32 above those bits. When one chain grows too long, all entries move
 * into a LinkedHashMap, which then serves get, put, remove, the contains checks, size and clear.
 */
package app.core;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class IndexedHashMap extends AbstractMap implements Serializable {
    /**
     * Sentinel returned by removeEntry for a missing key, so a stored null value can be told apart
     * from no entry.
     */
    public static final Object absentMarker = new Object();

    /**
     * Holds the bucket heads as a byte[], short[] or int[] of 1-based entry indices, where 0 means
     * an empty bucket. After too many collisions it holds the delegate Map instead. It is null
     * until the first put.
     */
    public transient Object table;

    /**
     * For each entry: the smeared hash bits above the mask, plus, in the bits under the mask, the
     * 1-based index of the next entry in the same bucket (0 ends the chain).
     */
    public transient int[] hashes;

    /**
     * keys and values run parallel to hashes. Only indices below size hold live entries.
     */
    public transient Object[] keys;

    public transient Object[] values;

    public transient int modCount;

    /**
     * Count of live array entries. It is not consulted while a delegate map is in use, because
     * size() asks the delegate.
     */
    public transient int size;
    public transient MapViewSet keySetView;
    public transient MapViewSet entrySetView;
    public transient MappedCollection valuesView;

    /**
     * Only records an expected size of 3 in modCount. The bucket table and the entry arrays are
     * allocated by the first put.
     */
    public static IndexedHashMap create() {
        IndexedHashMap map = new IndexedHashMap();
        int expectedSize = 3;
        map.modCount = Math.min(Math.max(expectedSize, 1), Integer.MAX_VALUE >> 1);
        return map;
    }

    public final Map backingMap() {
        if (this.table instanceof Map) {
            return (Map) this.table;
        }
        return null;
    }

    /**
     * After a clear in either mode, the next put starts from scratch or reuses the zeroed arrays.
     * In delegate mode, modCount again holds an expected size (at least 3) and table becomes null,
     * so the next put allocates fresh arrays instead of using the delegate.
     */
    @Override
    public final void clear() {
        if (isUninitialized()) {
            return;
        }
        // Adding 1 << 5 bumps the change counter without touching the five low bits that hold the
        // table size.
        this.modCount = this.modCount + (1 << 5);
        Map delegate = backingMap();
        if (delegate != null) {
            this.modCount = Math.min(Math.max(size(), 3), Integer.MAX_VALUE >> 1);
            delegate.clear();
            this.table = null;
            this.size = 0;
        }
        else {
            // In array mode only the first size slots of each entry array are cleared, but the
            // whole bucket table is zeroed, whichever of the three widths it uses.
            int size = this.size;
            Arrays.fill(getKeys(), 0, size, (Object) null);
            Arrays.fill(getValues(), 0, size, (Object) null);
            Object table = this.table;
            Objects.requireNonNull(table);
            if (table instanceof byte[]) {
                Arrays.fill((byte[]) this.table, (byte) 0);
            }
            else if (table instanceof short[]) {
                Arrays.fill((short[]) this.table, (short) 0);
            }
            else {
                Arrays.fill((int[]) this.table, 0);
            }
            Arrays.fill(getHashes(), 0, size, 0);
            this.size = 0;
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Map delegate = backingMap();
        if (delegate != null) {
            return delegate.containsKey(key);
        }
        return indexOf(key) != -1;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map delegate = backingMap();
        if (delegate != null) {
            return delegate.containsValue(value);
        }
        // Array mode has no index by value, so this is a linear scan over the live slots.
        for (int i = 0; i < this.size; i++) {
            if (DecoderLike.areEqual(value, getValues()[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns the bit count in modCount's low five bits into a mask; for example, 2 bits give mask
     * 3, which means 4 buckets.
     */
    public final int hashMask() {
        int offset = this.modCount & 0x1F;
        return (1 << offset) - 1;
    }

    @Override
    public final Set entrySet() {
        MapViewSet es = this.entrySetView;
        if (es == null) {
            es = new MapViewSet(0, this);
            this.entrySetView = es;
        }
        return es;
    }

    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int smearedHash = AppUtils.hashOf(key);
        int mask = hashMask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int next = SizeModifiers.readBucket(smearedHash & mask, table);
        if (next == 0) {
            return -1;
        }
        // The bits above the mask are compared before the keys, to skip most non-matching entries
        // cheaply. For example, with mask 3 and smeared hash 13, the bucket is 1 and the prefix is
        // 12.
        int hashPrefix = smearedHash & (mask ^ -1);
        do {
            int entryIndex = next - 1;
            int hash = getHashes()[entryIndex];
            if ((hash & (mask ^ -1)) == hashPrefix) {
                Object candidateKey = getKeys()[entryIndex];
                if (DecoderLike.areEqual(key, candidateKey)) {
                    return entryIndex;
                }
            }
            next = hash & mask;
        }
        while (next != 0);
        return -1;
    }

    /**
     * Precondition: the entry at dstIndex is already unlinked and size has not yet been lowered.
     * The last entry (1-based index size) is copied into the hole, and then the one link that
     * pointed at it is rewritten. For example, with size 5 and a hole at 1, a bucket head reading
     * 5 becomes 2.
     */
    public final void moveLastEntry(int dstIndex, int mask) {
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] entries = getHashes();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int swapBase = size();
        int srcIndex = swapBase - 1;
        boolean isLastEntry = (dstIndex >= srcIndex);
        if (!isLastEntry) {
            Object lastKey = keys[srcIndex];
            keys[dstIndex] = lastKey;
            values[dstIndex] = values[srcIndex];
            keys[srcIndex] = null;
            values[srcIndex] = null;
            entries[dstIndex] = entries[srcIndex];
            entries[srcIndex] = 0;
            int lastKeyHash = AppUtils.hashOf(lastKey);
            int lastNextIndex = lastKeyHash & mask;
            int nextIndex = SizeModifiers.readBucket(lastNextIndex, table);
            // If the moved entry heads its bucket, only the bucket slot needs updating.
            if (nextIndex == swapBase) {
                SizeModifiers.writeBucket(lastNextIndex, dstIndex + 1, table);
                return;
            }
            // Walk the bucket chain to the link that still points at the moved entry
            while (true) {
                int entryIndex = nextIndex - 1;
                int entry = entries[entryIndex];
                int next = entry & mask;
                if (next == swapBase) {
                    entries[entryIndex] = SizeModifiers.combineMasked(entry, dstIndex + 1, mask);
                    return;
                }
                nextIndex = next;
            }
        }
        else {
            keys[dstIndex] = null;
            values[dstIndex] = null;
            entries[dstIndex] = 0;
        }
    }

    @Override
    public final Object get(Object key) {
        Map delegate = backingMap();
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        return (index == -1) ? null : getValues()[index];
    }

    public final boolean isUninitialized() {
        return (this.table == null);
    }

    /**
     * Works on the arrays only, so callers must first check for a delegate, as remove() does.
     */
    public final Object removeEntry(Object key) {
        if (isUninitialized()) {
            return absentMarker;
        }
        int mask = hashMask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int index = SizeModifiers.unlinkEntry(key, null, mask, table, getHashes(), getKeys(), null);
        if (index == -1) {
            return absentMarker;
        }
        // The value is read before moveLastEntry can overwrite this slot with the last entry.
        Object val = getValues()[index];
        moveLastEntry(index, mask);
        this.size--;
        this.modCount += 32;
        return val;
    }

    @Override
    public final boolean isEmpty() {
        return (size() == 0);
    }

    public final int[] getHashes() {
        int[] iArray = this.hashes;
        Objects.requireNonNull(iArray);
        return iArray;
    }

    public final Object[] getKeys() {
        Object[] objectArray = this.keys;
        Objects.requireNonNull(objectArray);
        return objectArray;
    }

    @Override
    public final Set keySet() {
        MapViewSet ks = this.keySetView;
        if (ks == null) {
            ks = new MapViewSet(1, this);
            this.keySetView = ks;
        }
        return ks;
    }

    public final Object[] getValues() {
        Object[] objectArray = this.values;
        Objects.requireNonNull(objectArray);
        return objectArray;
    }

    /**
     * Rebuilds the chains for newCapacity buckets. The entry being inserted is linked first, so
     * rehashed entries are pushed in front of it and it stays at its chain's tail.
     */
    public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntry) {
        Object newTable = SizeModifiers.newTable(newCapacity);
        int newMask = newCapacity - 1;
        if (targetEntry != 0) {
            SizeModifiers.writeBucket(targetHash & newMask, targetEntry + 1, newTable);
        }
        Object oldTable = this.table;
        Objects.requireNonNull(oldTable);
        int[] oldEntries = getHashes();
        for (int oldBucket = 0; oldBucket <= oldMask; oldBucket++) {
            int oldNext = SizeModifiers.readBucket(oldBucket, oldTable);
            while (oldNext != 0) {
                int entryIndex = oldNext - 1;
                int oldEntry = oldEntries[entryIndex];
                // An entry's bucket is its hash under the old mask, so OR-ing the bucket index
                // onto the stored prefix rebuilds enough of the hash. For example, prefix 12 in
                // bucket 1 gives 13, which lands in bucket 13 under mask 15.
                int entryHash = oldEntry & (oldMask ^ -1);
                int newHash = entryHash | oldBucket;
                int newBucket = newHash & newMask;
                int newNext = SizeModifiers.readBucket(newBucket, newTable);
                // Each rehashed entry becomes the new head of its bucket and links to the previous
                // head.
                SizeModifiers.writeBucket(newBucket, oldNext, newTable);
                oldEntries[entryIndex] = SizeModifiers.combineMasked(newHash, newNext, newMask);
                oldNext = oldEntry & oldMask;
            }
        }
        this.table = newTable;
        // The new bit count is stored in modCount's low five bits for hashMask(); for example,
        // newMask 15 gives 4 bits.
        int hashSize = Integer.SIZE - Integer.numberOfLeadingZeros(newMask);
        this.modCount = SizeModifiers.combineMasked(this.modCount, hashSize, 31);
        return newMask;
    }

    /**
     * Replacing the value of an existing key changes neither size nor modCount. Only a new entry
     * or a switch to the delegate bumps the counter.
     */
    @Override
    public final Object put(Object key, Object value) {
        if (isUninitialized()) {
            int buckets;
            ComposeHelpers.checkStateWithMessage("Arrays already allocated", isUninitialized());
            int expectedSize = this.modCount;
            // The bucket count is the expected size plus one, rounded up to a power of two, with
            // no slack and at least 4. For example, 3 gives 4 buckets and 5 gives 8. If the shift
            // overflows, the count is clamped to 2^30.
            int newTableSize = Math.max(expectedSize + 1, 2);
            int prevCapacity = Integer.highestOneBit(newTableSize);
            int maxOccupancy = (int) (1.0 * prevCapacity);
            if (newTableSize > maxOccupancy) {
                buckets = prevCapacity << 1;
                if (buckets <= 0) {
                    buckets = 1073741824;
                }
            }
            else {
                buckets = prevCapacity;
            }

            buckets = Math.max(4, buckets);
            this.table = SizeModifiers.newTable(buckets);
            int hashSize = Integer.SIZE - Integer.numberOfLeadingZeros(buckets - 1);
            this.modCount = SizeModifiers.combineMasked(this.modCount, hashSize, 31);
            // The entry arrays start at exactly the expected size and grow later by about half.
            this.hashes = new int[expectedSize];
            this.keys = new Object[expectedSize];
            this.values = new Object[expectedSize];
        }

        Map backingMap = backingMap();
        if (backingMap != null) {
            return backingMap.put(key, value);
        }
        int[] entries = getHashes();
        Object[] entryKeys = getKeys();
        Object[] entryValues = getValues();
        int requestedSize = this.size;
        int newSize = requestedSize + 1;
        int smearedHash = AppUtils.hashOf(key);
        int hashMask = hashMask();
        int tableSize = smearedHash & hashMask;
        Object table = this.table;
        Objects.requireNonNull(table);
        int bucketIndex = SizeModifiers.readBucket(tableSize, table);
        if (bucketIndex != 0) {
            int hashPrefix = smearedHash & (hashMask ^ -1);
            int depth = 0;
            while (true) {
                int entryIndex = bucketIndex - 1;
                int entryHash = entries[entryIndex];
                if ((entryHash & (hashMask ^ -1)) == hashPrefix) {
                    Object entryKey = entryKeys[entryIndex];
                    if (DecoderLike.areEqual(key, entryKey)) {
                        Object oldValue = entryValues[entryIndex];
                        entryValues[entryIndex] = value;
                        return oldValue;
                    }
                }

                int nextIndex = entryHash & hashMask;
                ++depth;
                if (nextIndex == 0) {
                    // Too many collisions in one bucket: fall back to a plain linked map
                    if (depth >= 9) {
                        // This branch is reached only when the chain already holds at least nine
                        // entries. The copy uses capacity mask+1 with load factor 1.0.
                        int desiredCapacity = hashMask() + 1;
                        Map newMap = (new LinkedHashMap(desiredCapacity, (float)1.0F));
                        // Entries are copied in array order. Afterwards the entry arrays are
                        // dropped, so backingMap() sends every later call to the new map.
                        int i = isEmpty() ? -1 : 0;
                        while (i >= 0) {
                            newMap.put(getKeys()[i], getValues()[i]);
                            ++i;
                            if (i >= size) {
                                i = -1;
                            }
                        }

                        this.table = newMap;
                        this.hashes = null;
                        this.keys = null;
                        this.values = null;
                        this.modCount += 32;
                        return newMap.put(key, value);
                    }

                    // Once the new size would exceed the mask, the table grows fourfold while the
                    // mask is below 32, and twofold after that. For example, with mask 3, the
                    // fourth entry triggers a resize to 16 buckets. Otherwise the new entry is
                    // appended after the chain's last entry.
                    if (newSize > hashMask) {
                        hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), smearedHash, requestedSize);
                    }
                    else {
                        entries[entryIndex] = SizeModifiers.combineMasked(entryHash, newSize, hashMask);
                    }
                    break;
                }

                bucketIndex = nextIndex;
            }
        }
        else if (newSize > hashMask) {
            hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), smearedHash, requestedSize);
        }
        else {
            Object newTable = this.table;
            Objects.requireNonNull(newTable);
            SizeModifiers.writeBucket(tableSize, newSize, newTable);
        }

        int entryCapacity = getHashes().length;
        if (newSize > entryCapacity) {
            // The capacity grows by half, with the result OR-ed with 1 and capped at 1073741823;
            // for example, 3 becomes 5 and 5 becomes 7.
            int newEntryCapacity = Math.min(1073741823, Math.max(1, entryCapacity >>> 1) + entryCapacity | 1);
            if (newEntryCapacity != entryCapacity) {
                this.hashes = Arrays.copyOf(getHashes(), newEntryCapacity);
                this.keys = Arrays.copyOf(getKeys(), newEntryCapacity);
                this.values = Arrays.copyOf(getValues(), newEntryCapacity);
            }
        }

        // The new entry ends its chain, so its next bits are 0. The prefix uses the mask after any
        // resize.
        int hashVal = SizeModifiers.combineMasked(smearedHash, 0, hashMask);
        getHashes()[requestedSize] = hashVal;
        getKeys()[requestedSize] = key;
        getValues()[requestedSize] = value;
        this.size = newSize;
        this.modCount += 32;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Map delegate = backingMap();
        if (delegate != null) {
            return delegate.remove(key);
        }
        Object val = removeEntry(key);
        return (val == absentMarker) ? null : val;
    }

    @Override
    public final int size() {
        Map delegate = backingMap();
        return (delegate != null) ? delegate.size() : this.size;
    }

    @Override
    public final Collection values() {
        MappedCollection vs = this.valuesView;
        if (vs == null) {
            vs = new MappedCollection(1, this);
            this.valuesView = vs;
        }
        return vs;
    }

    /**
     * All state is transient, so the map is written as its size followed by alternating keys and
     * values. This works in either mode.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(size());
        Map delegate = backingMap();
        if (delegate != null) {
            for (Object o : delegate.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                out.writeObject(e.getKey());
                out.writeObject(e.getValue());
            }
        }
        else {
            for (int i = 0; i < this.size; i++) {
                out.writeObject(getKeys()[i]);
                out.writeObject(getValues()[i]);
            }
        }
    }

    /**
     * The table stays null after defaultReadObject, so the first put below allocates the arrays
     * for the stored count.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int count = in.readInt();
        // As in create(), the expected size is kept in modCount until the first put allocates.
        this.modCount = Math.min(Math.max(count, 1), Integer.MAX_VALUE >> 1);
        for (int i = 0; i < count; i++) {
            put(in.readObject(), in.readObject());
        }
    }
}
