/*
 * Interface to read and set PlaybackParameters and to read a long from e(); a() defaults to false.
 */
package app.core;

import androidx.media3.common.PlaybackParameters;

public interface Ib0 {
    PlaybackParameters c();

    long e();

    default boolean a() {
        return false;
    }

    void d(PlaybackParameters parameters);
}
