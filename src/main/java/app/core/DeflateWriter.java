/*
 * Writes per-position blocks into a Slice sink and tracks a position across a table of
 * per-position values. A block carries its bytes either inline or in a table buffer. getFlags and
 * getCurrentBlock read the state at the current position. hasMoreSymbols advances that position
 * and walks a list of group lengths. writeBlock emits a one-byte header, the block bytes and an
 * optional extension. All of this shares BlockState and three reusable ParsableByteArray buffers:
 * scratch, header and dataBuffer. reset returns the writer to a disabled state at position 0.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
public final class DeflateWriter {
   public final Options options;
   public Track table;
   public Dictionary dictionary;
   public final Slice sink;
   public boolean enabled;
   public int sequence;
   /**
    * pos indexes symbolFlags, table.lengths and literalFlags, and each hasMoreSymbols call
    * advances it by one.
    */
   public int pos;
   /**
    * index selects the current entry of state.blockLengths, and count is the offset inside that
    * entry. Both move only while enabled.
    */
   public int index;
   public int count;
   public final BlockState state;
   public final ParsableByteArray scratch;
   public final ParsableByteArray header;
   public final ParsableByteArray dataBuffer;

   public DeflateWriter(Slice sink, Track table, Dictionary dictionary, Options options) {
      super();
      this.sink = sink;
      this.table = table;
      this.dictionary = dictionary;
      this.options = options;
      this.state = new BlockState();
      this.scratch = new ParsableByteArray();
      this.header = new ParsableByteArray(1);
      this.dataBuffer = new ParsableByteArray();
      this.table = table;
      this.dictionary = dictionary;
      // The sink is initialized with the options before reset, so a new writer starts disabled
      // with all counters at 0.
      sink.initialize(options);
      this.reset();
   }

   public final int getFlags() {
      int flags;
      // While enabled, the boolean at pos becomes 1 or 0. While disabled, table.lengths at pos is
      // used as is. Bit 30 (1073741824, 0x40000000) is then set whenever getCurrentBlock finds a
      // block.
      if (this.enabled) {
         flags = this.state.symbolFlags[this.pos] ? 1 : 0;
      } else {
         flags = this.table.lengths[this.pos];
      }

      if (this.getCurrentBlock() != null) {
         flags |= 1073741824;
      }

      return flags;
   }

   public final BlockInfo getCurrentBlock() {
      // Only while enabled is a block returned. state.current takes priority over the table entry
      // at the dictionary's index, and the chosen block must also be marked valid.
      if (this.enabled) {
         BlockState state = this.state;
         Dictionary dictionary = state.dictionary;
         int blockIndex = dictionary.index;
         BlockInfo block = state.current;
         if (block == null) {
            block = this.table.blocks.blockList[blockIndex];
         }

         if (block != null && block.valid) {
            return block;
         }
      }

      return null;
   }

   public final boolean hasMoreSymbols() {
      ++this.pos;
      if (!this.enabled) {
         return false;
      } else {
         // Example: if blockLengths[0] is 3, three calls return true, true, then false. That third
         // call moves index to 1 and resets count.
         ++this.count;
         if (this.count == this.state.blockLengths[this.index]) {
            ++this.index;
            this.count = 0;
            return false;
         } else {
            return true;
         }
      }
   }

   public final int writeBlock(int sampleSize, int extraSize) {
      BlockInfo block = this.getCurrentBlock();
      if (block == null) {
         return 0;
      }

      BlockState state = this.state;
      int size = block.kind;
      ParsableByteArray source;
      // A nonzero block.kind is the byte count read from state.tableBuffer. A zero kind means the
      // block's own data array is wrapped in dataBuffer, and its length becomes the size.
      if (size != 0) {
         source = state.tableBuffer;
      } else {
         byte[] data = block.data;
         int length = data.length;
         source = this.dataBuffer;
         source.reset(data, length);
         size = data.length;
      }

      int position = this.pos;
      int marked;
      // The table extension is chosen only when marks are in use and the literal flag at pos is
      // set. Any nonzero extraSize forces an extension.
      if (state.useMarks && state.literalFlags[position]) {
         marked = 1;
      } else {
         marked = 0;
      }

      int extended;
      if (marked == 0 && extraSize == 0) {
         extended = 0;
      } else {
         extended = 1;
      }

      ParsableByteArray header = this.header;
      // The header byte is the size, with bit 7 (128) added when an extension follows. Example:
      // size 8 gives 8 without an extension and 136 with one.
      header.getData()[0] = (byte)((extended != 0 ? 128 : 0) | size);
      header.setPosition(0);
      Slice sink = this.sink;
      sink.write(header, 1, 1);
      sink.write(source, size, 1);
      if (extended == 0) {
         return size + 1;
      }

      ParsableByteArray scratch = this.scratch;
      // The eight-byte extension is the 16-bit value 1, then extraSize as a big-endian 16-bit
      // value, then sampleSize as a big-endian 32-bit value. With size 8 the method returns 17: 1
      // header byte, 8 data bytes and 8 extension bytes.
      if (marked == 0) {
         scratch.reset(8);
         byte[] bytes = scratch.getData();
         bytes[0] = 0;
         bytes[1] = 1;
         bytes[2] = (byte)(extraSize >> 8 & 0xFF);
         bytes[3] = (byte)(extraSize & 0xFF);
         bytes[4] = (byte)(sampleSize >> 24 & 0xFF);
         bytes[5] = (byte)(sampleSize >> 16 & 0xFF);
         bytes[6] = (byte)(sampleSize >> 8 & 0xFF);
         bytes[7] = (byte)(sampleSize & 0xFF);
         sink.write(scratch, 8, 1);
         size += 9;
         return size;
      }

      ParsableByteArray tableBuffer = state.tableBuffer;
      // The 16-bit entry count is peeked and the read position is moved back 2 bytes, so the count
      // is copied again with the table.
      int entries = tableBuffer.readUnsignedShort();
      tableBuffer.skipBytes(-2);
      // Each entry takes 6 bytes plus 2 bytes for the count. Example: 2 entries make a 14-byte
      // table.
      int tableSize = entries * 6 + 2;
      if (extraSize != 0) {
         // The adjustment is made on a copy in scratch, so tableBuffer keeps its original bytes.
         scratch.reset(tableSize);
         byte[] bytes = scratch.getData();
         tableBuffer.readBytes(bytes, 0, tableSize);
         // the first entry's 16-bit length grows by the extra header bytes
         int firstLength = ((bytes[2] & 0xFF) << 8 | bytes[3] & 0xFF) + extraSize;
         bytes[2] = (byte)(firstLength >> 8 & 0xFF);
         bytes[3] = (byte)(firstLength & 0xFF);
      } else {
         scratch = tableBuffer;
      }

      sink.write(scratch, tableSize, 1);
      return size + 1 + tableSize;
   }

   public final void reset() {
      BlockState state = this.state;
      // Clears the block state and all counters and disables the writer. table, dictionary and the
      // buffers are kept.
      state.blockType = 0;
      state.bitBuffer = 0L;
      state.finished = false;
      state.useMarks = false;
      state.flushed = false;
      state.current = null;
      this.pos = 0;
      this.index = 0;
      this.count = 0;
      this.sequence = 0;
      this.enabled = false;
   }
}
