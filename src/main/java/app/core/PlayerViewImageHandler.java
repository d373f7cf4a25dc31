/*
 * Reflective proxy handler that reacts only to an onImageAvailable call, posting an
 * ImageAvailableRunnable that carries the view and the bitmap through the view's u member. Any
 * other method does nothing and returns null.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PlayerViewImageHandler implements InvocationHandler {
   public final PlayerView playerView;

   public PlayerViewImageHandler(PlayerView playerView) {
      this.playerView = playerView;
   }

   @Override
   public Object invoke(Object proxy, Method method, Object[] args) {
      int playerViewConstant = PlayerView.am;
      PlayerView view = this.playerView;
      if (method.getName().equals("onImageAvailable")) {
         // The bitmap is the second argument of onImageAvailable, and anything that is not a
         // Bitmap there fails the cast.
         Object image = args[1];
         Bitmap bitmap = (Bitmap)image;
         view.u.post(new ImageAvailableRunnable(10, view, bitmap));
      }

      return null;
   }
}
