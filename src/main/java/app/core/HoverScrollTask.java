/*
 * Zero-argument callback on an AndroidComposeView whose behaviour is chosen by mode: mode 0
 * handles the stored motion event, and any other mode returns AndroidComposeView.e(view).
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;

public final class HoverScrollTask extends LambdaBase implements AR {
   public final int mode;
   public final AndroidComposeView view;

   public HoverScrollTask(AndroidComposeView view, int mode) {
      super(0);
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final Object b() {
      switch (this.mode) {
         case 0:
            AndroidComposeView host = this.view;
            MotionEvent event = host.a0;
            if (event != null) {
               int action = event.getActionMasked();
               // ACTION_HOVER_MOVE or ACTION_HOVER_ENTER
               if (action == 7 || action == 9) {
                  // Stores the uptime in b0 and posts the g0 runnable; other actions or a null a0
                  // do nothing.
                  host.b0 = SystemClock.uptimeMillis();
                  host.post(host.g0);
               }
            }

            return Unit.INSTANCE;
         default:
            return AndroidComposeView.e(this.view);
      }
   }
}
