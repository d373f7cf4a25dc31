/*
 * Creates media3's SingleInputVideoGraph.Factory by reflection with the ep0 factory, wraps any
 * failure in IllegalStateException, and calls initialize on the result.
 */
package app.core;

public final class VideoGraphLoader {
  public final ep0 factory = new ep0();

  public final void initialize() {
    VideoGraphLoader loader;
    try {
      loader = (VideoGraphLoader) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(o31.class)
          .newInstance(this.factory);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    loader.initialize();
  }
}
