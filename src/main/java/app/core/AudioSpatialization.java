/*
 * Static helpers that set an AudioAttributes.Builder to mark its content as not spatialized and to
 * use spatialization behavior value 0.
 */
package app.core;

import android.media.AudioAttributes;

public abstract class AudioSpatialization {
    public static void disableSpatialization(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }

    public static void setNoSpatializationBehavior(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(0);
    }
}
