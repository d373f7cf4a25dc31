/*
 * Turns a PrinterSessionState into the result of PrinterSessionState.copy. flag is passed in one
 * position; every other position gets null, zero or false, followed by -1 and a final int mask
 * that differs per mode.
 */
package app.core;

/**
 * Callback that copies a PrinterSessionState with flag placed in one argument slot. Mode 0 uses a later slot
 * than every other mode.
 */
public final class ViewStateCopier implements Callback {
   /**
    * Mode 0 selects the final mask 267911167, and every other value selects 268435453.
    */
   public final int mode;
   /**
    * flag is a boxed Boolean, so a null flag is passed to copy as is.
    */
   public final Boolean flag;

   public ViewStateCopier(Boolean flag, int mode) {
      this.mode = mode;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      PrinterSessionState state = (PrinterSessionState) value;
      switch (mode) {
         case 0:
            q00.t(state, "it");
            return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null,
                    null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null,
                    false, false, null, flag, false, null, null, null, null, null, false, null, -1, 267911167);
         default:
            q00.t(state, "it");
            return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, flag,
                    false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false,
                    false, null, null, false, null, null, null, null, null, false, null, -1, 268435453);
      }
   }
}
