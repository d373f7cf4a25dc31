/*
 * Describes a failed format sniff in which an atom's declared size is below its minimum header
 * size. Only a failure built with the three-argument constructor prints its details.
 */
package app.core;

import androidx.media3.extractor.SniffFailure;

public final class AtomSizeTooSmall implements SniffFailure {
   public final int kind;
   public int type;
   public long size;
   public int minHeaderSize;

   /**
    * The no-argument form sets kind to 1, so toString falls back to Object's default text.
    */
   public AtomSizeTooSmall() {
      this.kind = 1;
   }

   public AtomSizeTooSmall(int type, int minHeaderSize, long size) {
      this.kind = 0;
      this.type = type;
      this.size = size;
      this.minHeaderSize = minHeaderSize;
   }

   @Override
   public String toString() {
      // Kind 0 prints the type through ChannelCount.typeToString, then the size and minHeaderSize,
      // inside braces.
      switch (this.kind) {
         case 0:
            StringBuilder builder = new StringBuilder("AtomSizeTooSmall{type=");
            builder.append(ChannelCount.typeToString(this.type));
            builder.append(", size=");
            builder.append(this.size);
            builder.append(", minHeaderSize=");
            return StringBuilders.appendInt(builder, this.minHeaderSize, "}");
         default:
            return super.toString();
      }
   }
}
