/*
 * Wraps Compose's isCtrlPressed key-event property as a property reference. get unwraps the
 * Android KeyEvent and returns whether Ctrl is held, boxed as a Boolean.
 */
package app.core;

public final class IsCtrlPressedReference extends PropertyReferenceBase {
   public static final int serialVersion;

   static {
      serialVersion = 0;
      new IsCtrlPressedReference(androidx.compose.ui.input.key.KeyEvent_androidKt.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
   }

   @Override
   public final Object get(Object keyEvent) {
      // Throws ClassCastException unless the argument is a boxed compose KeyEvent.
      return ((androidx.compose.ui.input.key.KeyEvent)keyEvent).getNativeKeyEvent().isCtrlPressed();
   }

   public IsCtrlPressedReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
