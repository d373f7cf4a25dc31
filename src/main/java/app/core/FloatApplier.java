/*
 * Stores one float and passes it to the apply method of any FloatReceiver it is given.
 */
package app.core;

public final class FloatApplier implements ValueConsumer {
  public final float value;

  public FloatApplier(float value) {
    this.value = value;
  }

  @Override
  public final void accept(Object obj) {
    ((FloatReceiver) obj).apply(this.value);
  }
}
