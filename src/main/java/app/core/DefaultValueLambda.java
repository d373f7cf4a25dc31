// A composition local's default value (PlayerScreenKt.LocalOnline: 8, online).
package app.core;

public final class DefaultValueLambda implements AR {
   public final int $id;

   public DefaultValueLambda(int id) {
      this.$id = id;
   }

   @Override
   public final Object b() {
      return Boolean.TRUE;
   }
}
