package app.core;

/**
 * Every instance is equal and shares one hash, so replacing one with another counts as no change.
 */
public final class MaskVisualTransformation implements l41 {

  public MaskVisualTransformation() {
  }

  // Shows a bullet for every character of the text
  @Override
  public final k01 a(Qb text) {
    String str = String.valueOf('\u2022');
    String strW = bT0.w(text.b.length(), str);
    Qb masked = new Qb(strW);
    Ni0 offsetMapping = Aj0.a;
    return new k01(masked, offsetMapping);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof MaskVisualTransformation)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return Character.hashCode('\u2022');
  }
}
