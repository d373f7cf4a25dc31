/*
 * Collects the distinct channel masks offered by an audio device's usable profiles and returns
 * them ordered from the largest BitCounter value down.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Utility methods for audio channel masks.
 */
public abstract class AudioChannelMasks {
    public static ImmutableList getChannelMasks(final AudioDeviceInfo audioDeviceInfo) {
        final List audioProfiles = audioDeviceInfo.getAudioProfiles();
        // A TreeSet drops elements its comparator calls equal, so two different masks with the
        // same BitCounter value keep only the first one added; the reversed comparator puts the
        // largest values first.
        final TreeSet set = new TreeSet(Comparator.comparing(new BitCounter()).reversed());
        final Iterator iterator = audioProfiles.iterator();
        while (iterator.hasNext()) {
            final AudioProfile audioProfile = (AudioProfile) iterator.next();
            // Skips encapsulated profiles and unsupported formats.
            if (audioProfile.getEncapsulationType() == 1 || !ChannelCount.isSupportedFormat(audioProfile.getFormat())) {
                continue;
            }
            final int[] channelMasks = audioProfile.getChannelMasks();
            for (int length = channelMasks.length, i = 0; i < length; ++i) {
                set.add(channelMasks[i]);
            }
        }
        // copyOf keeps the set's iteration order, so the returned list is already sorted; with no
        // usable profile it is empty.
        return ImmutableList.copyOf(set);
    }

    public static final ImmutableList DEFAULT_MASKS = ImmutableList.of(12);
}
