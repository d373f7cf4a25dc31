/*
 * Mutable builder that turns parsed WebVTT cue settings into a media3 Cue.Builder. Its fields
 * start unset: -Float.MAX_VALUE for floats and Integer.MIN_VALUE for ints. build() fills defaults
 * from textAlignment, maps the fields onto the Cue setters and computes the cue size. The fields
 * do not map to setters of the same name: size feeds setPosition, position feeds setLine,
 * verticalType feeds setLineAnchor, lineAnchor feeds setPositionAnchor and linePosition feeds
 * setVerticalType.
 */
package app.core;

import androidx.media3.common.text.Cue;

import android.text.Layout;

public final class CueBuilder {
   public long startTime;
   public long endTime;
   public CharSequence text;
   public int textAlignment;
   public float position;
   public int lineType;
   public int verticalType;
   public float size;
   public int lineAnchor;
   public float maxSize;
   public int linePosition;

   public CueBuilder() {
      this.startTime = 0L;
      this.endTime = 0L;
      this.textAlignment = 2;
      // -3.4028235E38F (-Float.MAX_VALUE) marks a dimension as unset
      this.position = -3.4028235E38F;
      this.lineType = 1;
      this.verticalType = 0;
      this.size = -3.4028235E38F;
      // Integer.MIN_VALUE means no position anchor was given, so build() derives one from
      // textAlignment.
      this.lineAnchor = Integer.MIN_VALUE;
      this.maxSize = 1.0F;
      this.linePosition = Integer.MIN_VALUE;
   }

   public final Cue.Builder build() {
      float resolvedSize = this.size;
      float resolvedPosition = -3.4028235E38F;
      // When size is unset, alignment 4 gives 0.0, alignment 5 gives 1.0, and any other value,
      // including unknown ones, gives 0.5.
      if (resolvedSize == -3.4028235E38F) {
         int alignmentType = this.textAlignment;
         if (alignmentType != 4) {
            if (alignmentType != 5) {
               resolvedSize = 0.5F;
            } else {
               resolvedSize = 1.0F;
            }
         } else {
            resolvedSize = 0.0F;
         }
      }

      int anchor = this.lineAnchor;
      // When no anchor is set, alignments 1 and 4 give anchor 0, alignments 3 and 5 give anchor 2,
      // and all others give anchor 1.
      if (anchor == Integer.MIN_VALUE) {
         int alignmentType = this.textAlignment;
         if (alignmentType != 1) {
            if (alignmentType != 3) {
               if (alignmentType != 4) {
                  if (alignmentType != 5) {
                     anchor = 1;
                  } else {
                     anchor = 2;
                  }
               } else {
                  anchor = 0;
               }
            } else {
               anchor = 2;
            }
         } else {
            anchor = 0;
         }
      }

      Cue.Builder cue = new Cue.Builder();
      int alignmentType = this.textAlignment;
      Layout.Alignment alignment;
      // Alignments 1 and 4 map to ALIGN_NORMAL, 2 to ALIGN_CENTER, and 3 and 5 to ALIGN_OPPOSITE.
      // Any other value logs a warning and leaves the alignment null instead of failing.
      if (alignmentType != 1) {
         if (alignmentType != 2) {
            if (alignmentType != 3) {
               if (alignmentType != 4) {
                  if (alignmentType != 5) {
                     ProfileInstallerUtils.logWarning("WebvttCueParser", "Unknown textAlignment: " + alignmentType);
                     alignment = null;
                  } else {
                     alignment = Layout.Alignment.ALIGN_OPPOSITE;
                  }
               } else {
                  alignment = Layout.Alignment.ALIGN_NORMAL;
               }
            } else {
               alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
         } else {
            alignment = Layout.Alignment.ALIGN_CENTER;
         }
      } else {
         alignment = Layout.Alignment.ALIGN_NORMAL;
      }

      cue.setTextAlignment(alignment);
      float position = this.position;
      int lineType = this.lineType;
      // For line type 0, a line outside [0, 1] is replaced by 1.0, and a missing line also becomes
      // 1.0. For other line types a missing line stays -Float.MAX_VALUE. Example: position 1.5
      // with lineType 0 gives a line of 1.0.
      if (position != -3.4028235E38F && lineType == 0 && (position < 0.0F || position > 1.0F)) {
         resolvedPosition = 1.0F;
      } else if (position != -3.4028235E38F) {
         resolvedPosition = position;
      } else if (lineType == 0) {
         resolvedPosition = 1.0F;
      }

      cue.setLine(resolvedPosition, lineType);
      cue.setLineAnchor(this.verticalType);
      cue.setPosition(resolvedSize);
      cue.setPositionAnchor(anchor);
      float maxSize = this.maxSize;
      // Room left between the anchor point and the edge the cue grows towards
      if (anchor != 0) {
         // An anchor other than 0, 1 or 2 can only come from an explicit lineAnchor, and it throws
         // here.
         if (anchor != 1) {
            if (anchor != 2) {
               throw new IllegalStateException(String.valueOf(anchor));
            }
         } else if (resolvedSize <= 0.5F) {
            resolvedSize *= 2.0F;
         } else {
            resolvedSize = (1.0F - resolvedSize) * 2.0F;
         }
      } else {
         // Worked cases: anchor 0 with position 0.2 gives 0.8. Anchor 1 with 0.3 gives 0.6, and
         // with 0.7 gives (1 - 0.7) * 2 = 0.6. Anchor 2 keeps the position value itself as the
         // size. The result is then capped by maxSize.
         resolvedSize = 1.0F - resolvedSize;
      }

      cue.setSize(Math.min(maxSize, resolvedSize));
      cue.setVerticalType(this.linePosition);
      CharSequence text = this.text;
      // Text is applied only when present, and the bitmap is cleared at the same time. With null
      // text, the builder's text and bitmap are left as they were.
      if (text != null) {
         cue.setText(text);
         cue.setBitmap(null);
      }

      return cue;
   }
}
