/*
 * Frame metrics listener that, for each frame a window reports, reads selected FrameMetrics
 * durations and records each into its own SparseIntArray bucket. The buckets live in a shared
 * recorder. The recorder's count field is a bit mask that chooses which metrics are collected, and
 * its realm field holds the bucket array indexed by slot.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsCollector implements Window.OnFrameMetricsAvailableListener {
   public final DigestCredentials recorder;

   public FrameMetricsCollector(DigestCredentials recorder) {
      this.recorder = recorder;
   }

   @Override
   public final void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCount) {
      // Each mask bit pairs one slot with one metric id: bit 1 feeds slot 0 from id 8, bit 2 feeds
      // slot 1 from id 1, and so on. These pairings must stay in step with whatever fills realm.
      if ((this.recorder.count & 1) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[0], metrics.getMetric(8));
      }

      if ((this.recorder.count & 2) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[1], metrics.getMetric(1));
      }

      if ((this.recorder.count & 4) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[2], metrics.getMetric(3));
      }

      if ((this.recorder.count & 8) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[3], metrics.getMetric(4));
      }

      if ((this.recorder.count & 16) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[4], metrics.getMetric(5));
      }

      // Bits 64 and 32 are tested out of numeric order, but each writes only its own slot (6 and
      // 5), so the order does not change the results.
      if ((this.recorder.count & 64) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[6], metrics.getMetric(7));
      }

      if ((this.recorder.count & 32) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[5], metrics.getMetric(6));
      }

      if ((this.recorder.count & 128) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[7], metrics.getMetric(0));
      }

      if ((this.recorder.count & 256) != 0) {
         DigestCredentials.recordBucket(((SparseIntArray[])this.recorder.realm)[8], metrics.getMetric(2));
      }
   }
}
