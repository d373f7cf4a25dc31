/*
 * Abstracts a drawable layer that holds alpha, pivot, rotation, scale, translation, elevation,
 * shadow colors, outline, clip, blend mode and compositing strategy. It records content through
 * record and draws into a DrawSurface. Its size is handled as a long, and release and
 * discardDisplayList are offered for cleanup. isValid is the only method with a body here.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
   /**
    * DEFAULT_KEY is a shared constant set to CoroutineNameKey.id for every implementation.
    */
   CoroutineNameKey DEFAULT_KEY = CoroutineNameKey.id;

   float getAlpha();

   void setAlpha(float alpha);

   Matrix getMatrix();

   void setPosition(int x, int y, long size);

   float getPivotX();

   void setPivotX(float pivotX);

   float getPivotY();

   /**
    * Unless an implementation overrides it, every layer reports itself as valid.
    */
   default boolean isValid() {
      return true;
   }

   float getRotationX();

   float getRotationY();

   int getCompositingStrategy();

   void drawTo(DrawSurface surface);

   void setAmbientShadowColor(long color);

   long getSize();

   void release();

   void setScaleX(float scaleX);

   float getScaleX();

   void record(LayerDensity density, LayerDirection direction, LayerHost host, io.sentry.android.replay.o block);

   void setScaleY(float scaleY);

   float getScaleY();

   void discardDisplayList();

   void setTranslationX(float translationX);

   void invalidate();

   long getPackedSize();

   void setSize(long size);

   void setOutline(Outline outline, long size);

   void clearOutline();

   void setElevation(float elevation);

   void setCompositingStrategy(int strategy);

   float getElevation();

   void resetPivot();

   float getRotationZ();

   void resetTransform();

   void setClip(boolean clip);

   int getCompositingStrategyValue();

   float getCameraDistance();

   TintFilter getColorFilter();

   void setBlendMode(int blendMode);

   void setSpotShadowColor(long color);
}
