package app.core;

/**
 * Property reference for the Ctrl modifier state of a key event.
 */
public final class IsCtrlPressedReference extends PropertyReferenceBase {
   public static final int serialVersion;

   static {
      serialVersion = 0;
      // This instance is built and discarded when the class loads.
      new IsCtrlPressedReference(KeyEventHelpers.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
   }

   @Override
   public final Object get(Object keyEvent) {
      // Throws ClassCastException unless the argument is a KeyEventWrapper.
      return ((KeyEventWrapper)keyEvent).nativeKeyEvent.isCtrlPressed();
   }

   public IsCtrlPressedReference(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
