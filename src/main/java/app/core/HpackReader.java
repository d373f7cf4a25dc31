/*
 * Decodes HPACK header-block pieces from a LineSource: prefixed integers, literal strings that may
 * be Huffman-coded, and indexed lookups across the static table and a dynamic table. The dynamic
 * table is an array filled from its end toward index 0. nextFreeIndex is the slot for the next
 * insert, the newest entry sits just above it and the oldest sits in the last slot. insertHeader
 * adds entries and evictEntries drops the oldest until dynamicTableSize fits maxTableSize;
 * headerCount and dynamicTableSize must change in step with the array.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader {
    public int headerCount;
    public int dynamicTableSize;
    /**
     * Byte budget for the dynamic table; in insertHeader an entry larger than this empties the
     * table.
     */
    public int maxTableSize = 4096;
    /**
     * Receives every inserted entry, including one too large to keep in the table.
     */
    public final ArrayList headerList = new ArrayList<>();
    public final LineSource source;
    public HpackEntry[] dynamicTable;
    public int nextFreeIndex;

    public HpackReader(ByteSource byteSource) {
        this.source = new LineSource(byteSource);
        this.dynamicTable = new HpackEntry[8];
        // An empty table, so the first insert lands in the last slot.
        this.nextFreeIndex = 7;
    }

    /**
     * Drops entries from the oldest end until bytesToRecover bytes are freed or the table is
     * empty. It then slides the surviving headerCount entries toward the end by the number evicted
     * and returns that number; zero or negative input evicts nothing. Example: with 40-byte
     * entries in slots 5, 6 and 7 (nextFreeIndex 4) and 50 bytes to recover, slots 7 and 6 go, the
     * entry in slot 5 moves to 7 and nextFreeIndex becomes 6.
     */
    public final int evictEntries(int bytesToRecover) {
        int evicted = 0;
        if (bytesToRecover > 0) {
            int index = this.dynamicTable.length - 1;
            int freeIndex;
            while (true) {
                freeIndex = this.nextFreeIndex;
                if (index < freeIndex || bytesToRecover <= 0) {
                    break;
                }
                HpackEntry hpackEntry = this.dynamicTable[index];
                Intrinsics.checkNotNull(hpackEntry);
                int size = hpackEntry.size;
                bytesToRecover -= size;
                this.dynamicTableSize -= size;
                this.headerCount--;
                evicted++;
                index--;
            }
            HpackEntry[] hpackEntryArr = this.dynamicTable;
            System.arraycopy(hpackEntryArr, freeIndex + 1, hpackEntryArr, freeIndex + 1 + evicted, this.headerCount);
            this.nextFreeIndex += evicted;
            return evicted;
        }
        return evicted;
    }

    /**
     * Index i is zero-based. Values below the static table's length come from that table; larger
     * ones count from the newest dynamic entry, so STATIC_TABLE.length maps to slot nextFreeIndex
     * + 1. An index that runs past the oldest dynamic entry throws IOException reporting the
     * one-based index.
     */
    public final HeaderField getHeader(int i) throws IOException {
        if (i >= 0) {
            HpackEntry[] staticTable = HpackStaticTable.STATIC_TABLE;
            if (i <= staticTable.length - 1) {
                return staticTable[i].header;
            }
        }
        int dynamicOffset = i - HpackStaticTable.STATIC_TABLE.length;
        int index = this.nextFreeIndex + 1 + dynamicOffset;
        if (index >= 0) {
            HpackEntry[] hpackEntryArr = this.dynamicTable;
            if (index < hpackEntryArr.length) {
                HpackEntry hpackEntry = hpackEntryArr[index];
                Intrinsics.checkNotNull(hpackEntry);
                return hpackEntry.header;
            }
        }
        throw new IOException("Header index too large " + (i + 1));
    }

    public final void insertHeader(HpackEntry hpackEntry) {
        this.headerList.add(hpackEntry);
        int i2 = this.maxTableSize;
        int i = hpackEntry.size;
        // An entry larger than the whole budget empties the table and is not stored.
        if (i > i2) {
            ByteUtil.fill(this.dynamicTable, null);
            this.nextFreeIndex = this.dynamicTable.length - 1;
            this.headerCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        // Example: with 4096 allowed, 4080 in use and a 50-byte entry, 34 bytes must be freed; a
        // non-positive difference evicts nothing.
        evictEntries((this.dynamicTableSize + i) - i2);
        int i3 = this.headerCount + 1;
        HpackEntry[] hpackEntryArr = this.dynamicTable;
        // When the array is full it doubles, and the old entries are copied into the upper half.
        // They keep their newest-to-oldest order ending at the last slot, and the free slot
        // becomes the old length minus one.
        if (i3 > hpackEntryArr.length) {
            HpackEntry[] hpackEntryArr2 = new HpackEntry[hpackEntryArr.length * 2];
            System.arraycopy(hpackEntryArr, 0, hpackEntryArr2, hpackEntryArr.length, hpackEntryArr.length);
            this.nextFreeIndex = this.dynamicTable.length - 1;
            this.dynamicTable = hpackEntryArr2;
        }
        // Post-decrement: the entry goes into the current free slot, which then moves one down.
        int i4 = this.nextFreeIndex--;
        this.dynamicTable[i4] = hpackEntry;
        this.headerCount++;
        this.dynamicTableSize += i;
    }

    /**
     * The high bit of the first byte flags Huffman coding, and the low seven bits start the length
     * as a prefixed integer. Huffman input walks a 256-way tree eight bits at a time. An inner
     * node consumes a whole byte of bits; a leaf emits its symbol, consumes only its code length,
     * and decoding restarts at the root.
     */
    public final HeaderField readString() throws EOFException {
        LineSource source = this.source;
        byte readByte = source.readByte();
        byte[] sharedBytes = ByteConstants.BYTES;
        int bits = 0;
        boolean huffmanEncoded = (readByte & 0x80) == 128;
        long length = readInt(readByte & 0xff, 127);
        if (huffmanEncoded) {
            DataBuffer buffer = new DataBuffer();
            int[] codes = HuffmanCodes.CODES;
            Intrinsics.checkNotNullParameter(source, "source");
            HuffmanNode root = HuffmanCodes.ROOT;
            HuffmanNode huffmanNode = root;
            int bitCount = 0;
            for (long read = 0L; read < length; read += 1L) {
                byte readByte2 = source.readByte();
                byte[] sharedBytes2 = ByteConstants.BYTES;
                // Only the low bitCount bits of bits are used. bitCount stays below 16, so older
                // bits shifted out of the int are not needed.
                bits = bits << 8 | readByte2 & 0xff;
                bitCount += 8;
                while (bitCount >= 8) {
                    HuffmanNode[] children = (HuffmanNode[]) huffmanNode.children;
                    Intrinsics.checkNotNull(children);
                    huffmanNode = children[bits >>> bitCount - 8 & 0xff];
                    Intrinsics.checkNotNull(huffmanNode);
                    if ((HuffmanNode[]) huffmanNode.children == null) {
                        buffer.writeByte(huffmanNode.symbol);
                        bitCount -= huffmanNode.bits;
                        huffmanNode = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }
            // Fewer than eight bits are left here, and they are padded with zeros to index the
            // tree. A symbol is emitted only for a leaf whose code fits in the remaining bits, so
            // trailing padding ends the loop.
            while (bitCount > 0) {
                HuffmanNode[] children = (HuffmanNode[]) huffmanNode.children;
                Intrinsics.checkNotNull(children);
                HuffmanNode huffmanNode2 = children[bits << 8 - bitCount & 0xff];
                Intrinsics.checkNotNull(huffmanNode2);
                if ((HuffmanNode[]) huffmanNode2.children != null) {
                    break;
                }
                int nodeBits = huffmanNode2.bits;
                if (nodeBits > bitCount) {
                    break;
                }
                buffer.writeByte(huffmanNode2.symbol);
                bitCount -= nodeBits;
                huffmanNode = root;
            }
            return buffer.readByteString(buffer.size);
        }
        return source.readByteString(length);
    }

    /**
     * A value below the mask fits in the prefix. Otherwise seven-bit groups follow, least
     * significant first, and a set high bit means another byte comes. Example with mask 31: the
     * bytes 31, 0x9A, 0x0A give 31 + 26 + (10 << 7) = 1337.
     */
    public final int readInt(int firstByte, int prefixMask) throws EOFException {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        int shift = 0;
        while (true) {
            byte readByte = this.source.readByte();
            byte[] sharedBytes = ByteConstants.BYTES;
            int unsigned = readByte & 0xff;
            if ((readByte & 0x80) == 0) {
                return prefixMask + (unsigned << shift);
            }
            // prefixMask is reused as the running total.
            prefixMask += (readByte & 0x7f) << shift;
            shift += 7;
        }
    }
}
