// AndroidView's onReset for the camera player's PlayerView (PlayerScreenKt.StreamCameraContent: 24): nothing to reset.
package app.core;

public final class PlayerKeyLambda implements BR {
   public final int $id;

   public PlayerKeyLambda(int id) {
      this.$id = id;
   }

   @Override
   public final Object a(Object view) {
      return UnitValue.INSTANCE;
   }
}
