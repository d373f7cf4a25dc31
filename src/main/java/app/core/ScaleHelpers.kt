// The live-region semantics setter (SemanticsPropertiesKt.liveRegion, a value-class setter Java can't call) as the Java files call it: ScaleHelpers.setScale(receiver, mode).
package app.core

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

object ScaleHelpers {
    // liveRegion = LiveRegionMode(mode): 0 is Polite, 1 is Assertive.
    @JvmStatic fun setScale(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive
    }
}
