/*
 * Suspension frame for ImagingClient.connect: its fields hold that function's state across
 * suspension. invokeSuspend stores the resumed result, sets the sign bit of label and calls
 * connect again with this frame so it can continue from the saved label.
 */
package app.core;

public final class ResultContinuation extends AbstractCoroutineState {

   public ImagingClient stateHolder;
   public Object stateValue;
   public PtzConfig frame;
   public Object result;
   public int label;
   public final ImagingClient owner;


   public ResultContinuation(ImagingClient owner, AbstractCoroutineState completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.connect(this);
   }
}
