/*
 * Builds a CursorAnchorInfo for the Compose text field in view and sends it to the input method
 * manager held by inputMethodHolder. Callers fill the text value, offset mapping, layout result
 * and the two bounds rectangles, and set the four include flags, before calling
 * sendCursorAnchorInfo. The builder, float array and Matrix are allocated once and reused on every
 * send. updateScheduled is cleared once the info has been delivered.
 */
package app.core;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Lazy;

public final class CursorAnchorInfoUpdater {
   public final AndroidComposeView view;
   public final gd inputMethodHolder;
   public MX0 textFieldValue;
   public Bj0 offsetMapping;
   public cY0 textLayoutResult;
   public mC0 editorBounds;
   public mC0 visibleBounds;
   /**
    * These four flags choose the optional sections: line bounds, editor bounds, composing text
    * with its character bounds, and the insertion marker.
    */
   public boolean characterBoundsEnabled;
   public boolean editorBoundsEnabled;
   public boolean composingTextEnabled;
   public boolean insertionMarkerEnabled;
   public boolean monitorStarted;
   public boolean updateScheduled;
   public final CursorAnchorInfo.Builder infoBuilder;
   public BR transformCallback;
   /**
    * Scratch transform reused across sends: transformCallback writes into it, it is then passed to
    * view.p, and df.as copies it into matrix.
    */
   public final float[] matrixValues;
   public final Object lock;
   public final Matrix matrix;

   public CursorAnchorInfoUpdater(AndroidComposeView view, gd inputMethodHolder) {
      this.view = view;
      this.inputMethodHolder = inputMethodHolder;
      this.lock = new Object();
      this.transformCallback = NoOpTransformCallback.ae;
      this.infoBuilder = new CursorAnchorInfo.Builder();
      this.matrixValues = mb0.a();
      this.matrix = new Matrix();
   }

   public final void sendCursorAnchorInfo() {
      gd holder = this.inputMethodHolder;
      Object managerHolder = holder.i;
      InputMethodManager manager = (InputMethodManager)((Lazy)managerHolder).getValue();
      View hostView = (View)holder.h;
      // Nothing is built when the input method is not active for the host view, so updateScheduled
      // stays set in that case.
      if (!manager.isActive(hostView)) {
         return;
      }

      float[] values = this.matrixValues;
      this.transformCallback.a(new mb0(values));
      this.view.p(values);
      Matrix matrix = this.matrix;
      df.as(matrix, values);
      // All five values below are dereferenced later, so each must be set before this method runs.
      MX0 value = this.textFieldValue;
      q00.q(value);
      Bj0 mapping = this.offsetMapping;
      q00.q(mapping);
      cY0 layout = this.textLayoutResult;
      q00.q(layout);
      mC0 visible = this.visibleBounds;
      q00.q(visible);
      mC0 editor = this.editorBounds;
      q00.q(editor);
      boolean includeInsertionMarker = this.insertionMarkerEnabled;
      boolean includeComposingText = this.composingTextEnabled;
      boolean includeEditorBounds = this.editorBoundsEnabled;
      boolean includeLineBounds = this.characterBoundsEnabled;
      CursorAnchorInfo.Builder builder = this.infoBuilder;
      builder.reset();
      builder.setMatrix(matrix);
      long selection = value.b;
      int selectionStart = oY0.f(selection);
      builder.setSelectionRange(selectionStart, oY0.e(selection));
      // Flags: 1 = has visible region, 2 = has invisible region, 4 = right-to-left.
      if (includeInsertionMarker && selectionStart >= 0) {
         // Offsets from the text value go through mapping.r before any layout lookup.
         int transformed = mapping.r(selectionStart);
         mC0 cursor = layout.c(transformed);
         // The layout width is the upper 32 bits of layout.c, and the marker x is clamped to
         // 0..width, so a cursor at x=-3 on a 200-wide layout is reported at 0.
         float width = (int)(layout.c >> 32);
         float x = Bg.q(cursor.a, 0.0F, width);
         boolean topVisible = y61.z(visible, x, cursor.b);
         boolean bottomVisible = y61.z(visible, x, cursor.d);
         boolean rtl = layout.a(transformed) == PD0.Rtl;
         int flags;
         // Example: top visible and bottom cut off gives 1|2 = 3; both visible gives 1; neither
         // visible gives 2.
         if (!topVisible && !bottomVisible) {
            flags = 0;
         } else {
            flags = 1;
         }

         if (!topVisible || !bottomVisible) {
            flags |= 2;
         }

         if (rtl) {
            flags |= 4;
         }

         builder.setInsertionMarkerLocation(x, cursor.b, cursor.d, cursor.d, flags);
      }

      wg0 paragraphs = layout.b;
      float bottom = visible.d;
      float top = visible.b;
      if (includeComposingText) {
         oY0 composition = value.c;
         int start;
         if (composition != null) {
            start = oY0.f(composition.a);
         } else {
            start = -1;
         }

         int end;
         if (composition != null) {
            end = oY0.e(composition.a);
         } else {
            end = -1;
         }

         // Without a composition, both ends are -1, which fails start < end and skips the section;
         // an empty range is skipped too.
         if (start >= 0 && start < end) {
            builder.setComposingText(start, value.a.b.subSequence(start, end));
            int transformedStart = mapping.r(start);
            int transformedEnd = mapping.r(end);
            // The array holds four floats per mapped character, in left, top, right, bottom order,
            // filled for the whole mapped range at once; a composition 5..8 mapped to 10..13 gives
            // 12 floats.
            float[] bounds = new float[(transformedEnd - transformedStart) * 4];
            paragraphs.a(kE0.a(transformedStart, transformedEnd), bounds);

            for (int index = start; index < end; index++) {
               int offset = mapping.r(index);
               // Each original index is mapped again and located relative to transformedStart, so
               // index 6 mapped to 11 reads floats 4..7.
               int base = (offset - transformedStart) * 4;
               float left = bounds[base];
               float boxTop = bounds[base + 1];
               float right = bounds[base + 2];
               float boxBottom = bounds[base + 3];
               // Bit 1 is set only when the box overlaps the visible rectangle on both axes, and
               // bit 2 when either corner lies outside it, so a box half past the right edge gets
               // 3.
               int flags = (visible.a < right ? 1 : 0) & (left < visible.c ? 1 : 0) & (top < boxBottom ? 1 : 0) & (boxTop < bottom ? 1 : 0);
               if (!y61.z(visible, left, boxTop) || !y61.z(visible, right, boxBottom)) {
                  flags |= 2;
               }

               if (layout.a(offset) == PD0.Rtl) {
                  flags |= 4;
               }

               builder.addCharacterBounds(index, left, boxTop, right, boxBottom, flags);
            }
         }
      }

      int sdk = Build.VERSION.SDK_INT;
      // Editor bounds need API 33, and the editor rectangle serves as both the editor and the
      // handwriting bounds.
      if (sdk >= 33 && includeEditorBounds) {
         builder.setEditorBoundsInfo(m0.n().setEditorBounds(ZC.as(editor)).setHandwritingBounds(ZC.as(editor)).build());
      }

      if (sdk >= 34 && includeLineBounds && !visible.g()) {
         // With no lines, lastLine would be -1, so it is floored at 0 to keep the clamp range
         // valid.
         int lastLine = paragraphs.f - 1;
         if (lastLine < 0) {
            lastLine = 0;
         }

         // The visible top and bottom become line indices clamped to 0..lastLine; each line from
         // first to last inclusive is then passed to i9.q.
         int firstVisibleLine = Bg.r(paragraphs.e(top), 0, lastLine);
         int lastVisibleLine = Bg.r(paragraphs.e(bottom), 0, lastLine);
         if (firstVisibleLine <= lastVisibleLine) {
            while (true) {
               i9.q(builder, layout.e(firstVisibleLine), paragraphs.f(firstVisibleLine), layout.f(firstVisibleLine), paragraphs.b(firstVisibleLine));
               if (firstVisibleLine == lastVisibleLine) {
                  break;
               }

               ++firstVisibleLine;
            }
         }
      }

      CursorAnchorInfo info = builder.build();
      ((InputMethodManager)((Lazy)managerHolder).getValue()).updateCursorAnchorInfo(hostView, info);
      this.updateScheduled = false;
   }
}
