/*
 * A mutable holder whose role depends on kind, using bits as a number slot and target as an object
 * slot. Kind 0 is a growable bit set: each node keeps 64 bits and passes indices 64 and up, minus
 * 64, to a child node in target. Kind 1 reads header lines from a LineSource, kind 4 reports
 * BufferedInput positions relative to a start offset, kind 6 accumulates packed two-float offsets,
 * and kind 7 sends script callbacks to a weakly held WebView; the stream and track methods
 * delegate to target. Methods cast target to the type their role expects, so calling one meant for
 * another role throws ClassCastException.
 */
package app.core;

import android.webkit.WebView;

import java.io.EOFException;
import java.lang.ref.WeakReference;

public class ChainedBitSet implements InputSource, OutputTarget {
   public int kind;
   public long bits;
   public Object target;

   public ChainedBitSet(long bits, Object target, int kind) {
      this.kind = kind;
      this.bits = bits;
      this.target = target;
   }

   public ChainedBitSet(Object target, long bits, int kind) {
      this.kind = kind;
      this.target = target;
      this.bits = bits;
   }

   /**
    * Kind 1: bits starts at a fixed budget that readHeaders passes to requireLine and lowers by
    * each line's length.
    */
   public ChainedBitSet(LineSource source) {
      this.kind = 1;
      ProfileInstallerUtils.checkNotNullParameter(source, "source");
      this.target = source;
      this.bits = 262144L;
   }

   /**
    * Kind 4: startOffset reads as position 0 in the position getters; the input must already be at
    * or past it, or checkArgument fails.
    */
   public ChainedBitSet(BufferedInput input, long startOffset) {
      this.kind = 4;
      this.target = input;
      boolean valid;
      if (input.position >= startOffset) {
         valid = true;
      } else {
         valid = false;
      }

      Guards.checkArgument(valid);
      this.bits = startOffset;
   }

   /**
    * Kind 7: the weak reference lets the view be collected, after which the callbacks do nothing;
    * bits is the callback id sent to the page.
    */
   public ChainedBitSet(WebView view, long callbackId) {
      this.kind = 7;
      this.target = new WeakReference<>(view);
      this.bits = callbackId;
   }

   public ChainedBitSet() {
      this.kind = 0;
      this.bits = 0L;
   }

   /**
    * Kind 6; if bit 0 of defaultsMask is set the axis is dropped and settleOffset uses the full
    * two-dimensional length instead of one component.
    */
   public ChainedBitSet(Axis axis, int defaultsMask) {
      this((defaultsMask & 1) != 0 ? null : axis, 0L, 6);
   }

   public void callbackNoSuchMethod() {
      WebView view = (WebView)((WeakReference)this.target).get();
      if (view != null) {
         view.loadUrl("javascript:window.JsBridge&&JsBridge.callback(" + this.bits + ",{'r':" + 1 + ",'result':'no such method'})");
      }

   }

   public void callbackSuccess() {
      WebView view = (WebView)((WeakReference)this.target).get();
      if (view != null) {
         view.loadUrl("javascript:window.JsBridge&&JsBridge.callback(" + this.bits + ",{'r':" + 0 + ",'result':'undefined'});");
      }

   }

   public void clearAll() {
      this.bits = 0L;
      ChainedBitSet child = (ChainedBitSet)this.target;
      if (child != null) {
         child.clearAll();
      }

   }

   /**
    * Unlike setBit this never creates a child, since a bit that was never stored is already clear.
    */
   public void clearBit(int index) {
      if (index < 64) {
         this.bits &= ~(1L << index);
      } else {
         ChainedBitSet child = (ChainedBitSet)this.target;
         if (child != null) {
            child.clearBit(index - 64);
         }
      }

   }

   /**
    * Counts set bits below index across the chain. Example: bits 0b1011 with index 2 masks to 0b11
    * and gives 2; for index 64 or more this node's full count is added to the child's count at
    * index minus 64, or returned alone when there is no child.
    */
   public int countBitsBefore(int index) {
      ChainedBitSet child = (ChainedBitSet)this.target;
      if (child == null) {
         if (index >= 64) {
            return Long.bitCount(this.bits);
         } else {
            long current = this.bits;
            return Long.bitCount(current & (1L << index) - 1L);
         }
      } else if (index < 64) {
         return Long.bitCount(this.bits & (1L << index) - 1L);
      } else {
         int rest = child.countBitsBefore(index - 64);
         return Long.bitCount(this.bits) + rest;
      }
   }

   public void ensureChild() {
      if ((ChainedBitSet)this.target == null) {
         this.target = new ChainedBitSet();
      }

   }

   public void evaluateJs(String script) {
      WebView view = (WebView)((WeakReference)this.target).get();
      if (view != null) {
         view.loadUrl("javascript:" + script);
      }

   }

   @Override
   public void flush() {
      ((TrackSink)this.target).flush();
   }

   /**
    * A read past this node creates the missing child, so reading can lengthen the chain; unstored
    * bits read as false.
    */
   public boolean getBit(int index) {
      if (index >= 64) {
         this.ensureChild();
         return ((ChainedBitSet)this.target).getBit(index - 64);
      } else {
         boolean set;
         if ((this.bits & 1L << index) != 0L) {
            set = true;
         } else {
            set = false;
         }

         return set;
      }
   }

   @Override
   public long getBufferEnd() {
      return ((BufferedInput)this.target).getLength() - this.bits;
   }

   @Override
   public long getPeekPosition() {
      return ((BufferedInput)this.target).peekPosition - this.bits;
   }

   @Override
   public long getPosition() {
      return ((BufferedInput)this.target).position - this.bits;
   }

   /**
    * Reads lines until the first empty one; each line's length comes off the budget in bits before
    * parsing, and an EOFException from the line source propagates to the caller.
    */
   public HeaderList readHeaders() throws EOFException {
      HeaderListBuilder builder = new HeaderListBuilder(0);

      while(true) {
         String line = ((LineSource)this.target).requireLine(this.bits);
         this.bits -= (long)line.length();
         if (line.length() == 0) {
            return builder.build();
         }

         // A colon in the first position is not taken as the separator: such a line is stored
         // under an empty name without the colon, and a line with no colon is stored whole under
         // an empty name. Parts are not trimmed, e.g. "Host: x" gives name Host and value " x".
         int colon = StringUtils.indexOf(line, ':', 1, 4);
         if (colon != -1) {
            String name = line.substring(0, colon);
            ProfileInstallerUtils.requireNonNullNamed(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String value = line.substring(colon + 1);
            ProfileInstallerUtils.requireNonNullNamed(value, "this as java.lang.String).substring(startIndex)");
            builder.add(name, value);
         } else if (line.charAt(0) == ':') {
            line = line.substring(1);
            ProfileInstallerUtils.requireNonNullNamed(line, "this as java.lang.String).substring(startIndex)");
            builder.add("", line);
         } else {
            builder.add("", line);
         }
      }
   }

   /**
    * Inserts value at index and shifts every later bit up one across the chain. Example: bits
    * 0b1011, index 2, value true: the bits from 2 up move to 0b10000, the low bits 0b11 stay, and
    * setting bit 2 gives 0b10111.
    */
   public void insertBit(int index, boolean value) {
      if (index >= 64) {
         this.ensureChild();
         ((ChainedBitSet)this.target).insertBit(index - 64, value);
      } else {
         long current = this.bits;
         boolean carry;
         if ((Long.MIN_VALUE & current) != 0L) {
            carry = true;
         } else {
            carry = false;
         }

         long lowMask = (1L << index) - 1L;
         this.bits = (current & ~lowMask) << 1 | current & lowMask;
         if (value) {
            this.setBit(index);
         } else {
            this.clearBit(index);
         }

         // Bit 63 was shifted out and becomes the child's bit 0; an existing child must shift even
         // without a carry, or its bits would no longer follow this node's.
         if (carry || this.target != null) {
            this.ensureChild();
            ((ChainedBitSet)this.target).insertBit(0, carry);
         }

      }
   }

   @Override
   public void skipFully(int length) {
      ((BufferedInput)this.target).skipFully(length, false);
   }

   @Override
   public void resetPeekPosition() {
      ((BufferedInput)this.target).peekOffset = 0;
   }

   @Override
   public void setCallback(StreamCallback callback) {
      WrappedCallback wrapped = new WrappedCallback(this, callback, callback);
      ((TrackSink)this.target).setCallback(wrapped);
   }

   @Override
   public boolean readFully(byte[] buffer, int offset, int length, boolean allowEnd) {
      return ((BufferedInput)this.target).readFully(buffer, offset, length, allowEnd);
   }

   @Override
   public void advancePosition(int length) {
      ((BufferedInput)this.target).advancePosition(length, false);
   }

   @Override
   public boolean readOptionalBytes(byte[] buffer, int offset, int length, boolean allowEnd) {
      return ((BufferedInput)this.target).readOptionalBytes(buffer, offset, length, allowEnd);
   }

   @Override
   public void readBytes(byte[] buffer, int offset, int length) {
      ((BufferedInput)this.target).readOptionalBytes(buffer, offset, length, false);
   }

   @Override
   public int readAvailable(byte[] buffer, int offset, int length) {
      return ((BufferedInput)this.target).readAvailable(buffer, offset, length);
   }

   @Override
   public void readFully(byte[] buffer, int offset, int length) {
      ((BufferedInput)this.target).readFully(buffer, offset, length, false);
   }

   @Override
   public Slice slice(int id, int type) {
      return ((TrackSink)this.target).slice(id, type);
   }

   public void setBit(int index) {
      if (index >= 64) {
         this.ensureChild();
         ((ChainedBitSet)this.target).setBit(index - 64);
      } else {
         this.bits |= 1L << index;
      }

   }

   /**
    * Deletes the bit at index, shifts every later bit down one across the chain, and returns
    * whether the removed bit was set.
    */
   public boolean removeBit(int index) {
      if (index >= 64) {
         this.ensureChild();
         return ((ChainedBitSet)this.target).removeBit(index - 64);
      } else {
         long mask = 1L << index;
         long current = this.bits;
         boolean wasSet;
         if ((current & mask) != 0L) {
            wasSet = true;
         } else {
            wasSet = false;
         }

         long cleared = current & ~mask;
         this.bits = cleared;
         long lowMask = mask - 1L;
         // keep the bits below the index, shift the ones above it down by one
         this.bits = cleared & lowMask | Long.rotateRight(~lowMask & cleared, 1);
         // Clearing first makes the rotation bring a zero into bit 63; the child's bit 0 is then
         // moved there and removed from the child, which repeats the shift down the chain.
         ChainedBitSet child = (ChainedBitSet)this.target;
         if (child != null) {
            if (child.getBit(0)) {
               this.setBit(63);
            }

            ((ChainedBitSet)this.target).removeBit(0);
         }

         return wasSet;
      }
   }

   /**
    * Adds the move from previous to position to the running offset in bits; once its size reaches
    * threshold it returns the part beyond threshold, otherwise the unspecified marker. The running
    * offset is not reset here.
    */
   public long settleOffset(long position, long previous, float threshold) {
      long delta = PackedOffset.minus(position, previous);
      long accumulated = PackedOffset.plus(this.bits, delta);
      this.bits = accumulated;
      float distance;
      if ((Axis)this.target == null) {
         distance = PackedOffset.getLength(accumulated);
      } else {
         distance = Math.abs(this.componentOf(accumulated));
      }

      long result;
      if (distance >= threshold) {
         if ((Axis)this.target == null) {
            long current = this.bits;
            float length = PackedOffset.getLength(current);
            // x is in the high 32 bits and y in the low 32. Example: accumulated (6, 8), length
            // 10, threshold 4: unit (0.6, 0.8), scaled (2.4, 3.2), result (3.6, 4.8).
            float unitX = Float.intBitsToFloat((int)(current >> 32)) / length;
            float unitY = Float.intBitsToFloat((int)(current & 4294967295L)) / length;
            long scaled = PackedOffset.times(threshold, (long)Float.floatToRawIntBits(unitY) & 4294967295L | (long)Float.floatToRawIntBits(unitX) << 32);
            result = PackedOffset.minus(this.bits, scaled);
         } else {
            // On one axis the threshold is taken off toward zero and the other component is kept,
            // e.g. horizontal x of -7 with threshold 5 gives -2.
            float along = this.componentOf(this.bits) - Math.signum(this.componentOf(this.bits)) * threshold;
            long current = this.bits;
            Axis axis = (Axis)this.target;
            long crossBits;
            if (axis == Axis.Horizontal) {
               crossBits = current & 4294967295L;
            } else {
               crossBits = current >> 32;
            }

            float across = Float.intBitsToFloat((int)crossBits);
            if ((Axis)this.target == Axis.Horizontal) {
               result = (long)Float.floatToRawIntBits(along) << 32 | (long)Float.floatToRawIntBits(across) & 4294967295L;
            } else {
               result = (long)Float.floatToRawIntBits(across) << 32 | (long)Float.floatToRawIntBits(along) & 4294967295L;
            }
         }
      } else {
         // packed "unspecified" offset
         result = 9205357640488583168L;
      }

      return result;
   }

   @Override
   public String toString() {
      // Kind 0 prints the highest node first, each word in binary without leading zeros, separated
      // by xx.
      switch (this.kind) {
         case 0:
            String text;
            if ((ChainedBitSet)this.target == null) {
               text = Long.toBinaryString(this.bits);
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(((ChainedBitSet)this.target).toString());
               builder.append("xx");
               builder.append(Long.toBinaryString(this.bits));
               text = builder.toString();
            }

            return text;
         default:
            return super.toString();
      }
   }

   /**
    * Horizontal reads the high half (x); any other axis, or none, reads the low half (y).
    */
   public float componentOf(long packed) {
      if ((Axis)this.target != Axis.Horizontal) {
         packed &= 4294967295L;
      } else {
         packed >>= 32;
      }

      return Float.intBitsToFloat((int)packed);
   }
}
