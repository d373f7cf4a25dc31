/*
 * Static wrappers around Android platform calls. They read the SDK extension version for API level
 * 30, and build route discovery preferences, window insets animation bounds and insets animations.
 * They also query the suggested IPC size. The two warm-up methods have empty bodies.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.os.IBinder;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class PlatformApi {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void warmUpAnimation() {
    }

    public static void warmUpPreference() {
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryPreferenceBuilder(ImmutableList channelSet) {
        // The list goes in as the preferred features, and false means active scanning is not
        // requested.
        return new RouteDiscoveryPreference.Builder(channelSet, false);
    }

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void getSuggestedMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }
}
