/*
 * Chains NativeBufferSink audio stages. process passes an input format through the stages, where
 * each open stage's output format becomes the next stage's input; prepareBuffers collects the open
 * stages, gives each a running timestamp offset and caches their output buffers; drain pushes
 * audio through the active stages until a pass makes no progress. activeFilters and buffers are
 * rebuilt only by prepareBuffers, so it must run before drain or isFinished.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class FilterChain {
   /**
    * Subset of filters that were open at the last prepareBuffers; index i matches buffers[i].
    */
   public final ArrayList activeFilters;
   public boolean finished;
   /**
    * buffers[i] holds the most recent output of activeFilters[i]; empty until prepareBuffers runs.
    */
   public ByteBuffer[] buffers;
   public final ImmutableList filters;

   public FilterChain(ImmutableList filters) {
      this.filters = filters;
      this.activeFilters = new ArrayList();
      this.buffers = new ByteBuffer[0];
      AudioFormat outputFormat = AudioFormat.NOT_SET;
      this.finished = false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FilterChain)) {
         return false;
      } else {
         FilterChain otherChain = (FilterChain)other;
         ImmutableList thisFilters = this.filters;
         ImmutableList otherFilters = otherChain.filters;
         if (thisFilters.size() != otherFilters.size()) {
            return false;
         } else {
            for (int index = 0; index < thisFilters.size(); index++) {
               if (thisFilters.get(index) != otherFilters.get(index)) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.filters.hashCode();
   }

   public final boolean hasActiveFilters() {
      return !this.activeFilters.isEmpty();
   }

   /**
    * Throws UnhandledAudioFormatException for NOT_SET. Closed stages are still asked for a format,
    * but their answer is ignored: with A open, B closed and C open, C receives A's output format.
    */
   public final AudioFormat process(AudioFormat formatProvider) throws UnhandledAudioFormatException {
      if (formatProvider.equals(AudioFormat.NOT_SET)) {
         throw new UnhandledAudioFormatException(formatProvider);
      } else {
         for (int i = 0; i < this.filters.size(); i++) {
            NativeBufferSink bufferSink = (NativeBufferSink)this.filters.get(i);
            AudioFormat outputFormat = bufferSink.process(formatProvider);
            // Only active filters change the format seen by the next filter
            if (bufferSink.isOpen()) {
               // An open stage must report a real format; checkState throws otherwise.
               ComposeHelpers.checkState(!outputFormat.equals(AudioFormat.NOT_SET));
               formatProvider = outputFormat;
            }
         }

         return formatProvider;
      }
   }

   /**
    * Rebuilds the active list and buffers from scratch and clears finished. The offset starts at
    * zero, each stage is given the current offset, and each open stage transforms it for the
    * stages after it.
    */
   public final void prepareBuffers() {
      NonNegativeMillis startOffset = NonNegativeMillis.ZERO;
      this.activeFilters.clear();
      finished = false;
      long offsetMs = startOffset.value;

      int i;
      for(i = 0; i < filters.size(); ++i) {
         NativeBufferSink filter = (NativeBufferSink)filters.get(i);
         filter.setCallback(new NonNegativeMillis(offsetMs));
         if (filter.isOpen()) {
            offsetMs = filter.adjustTimestamp(offsetMs);
            // An open stage must not turn the offset negative; checkState throws if it does.
            ComposeHelpers.checkState(offsetMs >= 0L);
            activeFilters.add(filter);
         }
      }

      // Sized to the open stages only; with none open the array is empty and lastIndex returns -1,
      // so the loop below does nothing.
      buffers = new ByteBuffer[activeFilters.size()];

      for(i = 0; i <= lastIndex(); ++i) {
         buffers[i] = ((NativeBufferSink)activeFilters.get(i)).getBuffer();
      }

   }

   /**
    * Each pass visits the active stages in order, skipping any whose output still holds data.
    * Stage 0 reads the caller's buffer and every later stage reads the previous stage's output, so
    * one pass can move data through the whole chain. The loop stops after the first pass that
    * neither consumes input nor produces output.
    */
   public final void drain(ByteBuffer inputAudioBuffer) {
      boolean madeProgress = true;
      // Keep feeding the chain until no filter consumes or produces data
      while (madeProgress) {
         madeProgress = false;

         for (int bufferIndex = 0; bufferIndex <= this.lastIndex(); bufferIndex++) {
            if (!buffers[bufferIndex].hasRemaining()) {
               NativeBufferSink currentSink = (NativeBufferSink)activeFilters.get(bufferIndex);
               if (currentSink.isReady()) {
                  if (!buffers[bufferIndex].hasRemaining() && bufferIndex < lastIndex()) {
                     ((NativeBufferSink)activeFilters.get(bufferIndex + 1)).reset();
                  }
               } else {
                  // Once the caller's buffer is empty, stage 0 receives EMPTY_BUFFER instead, so
                  // it can still be called with no data left.
                  ByteBuffer inputBuffer = bufferIndex > 0 ? buffers[bufferIndex - 1] : (inputAudioBuffer.hasRemaining() ? inputAudioBuffer : NativeBufferSink.EMPTY_BUFFER);
                  long bytesRemaining = (long)inputBuffer.remaining();
                  currentSink.put(inputBuffer);
                  buffers[bufferIndex] = currentSink.getBuffer();
                  // Progress means the stage consumed input bytes (remaining fell) or its new
                  // output buffer holds data; one such stage is enough to run another pass.
                  madeProgress |= !(bytesRemaining - (long)inputBuffer.remaining() > 0L) && !buffers[bufferIndex].hasRemaining() ? false : true;
               }
            }
         }
      }

   }

   /**
    * True only when finished is set, the last active stage reports ready and its output is fully
    * read.
    */
   public final boolean isFinished() {
      return finished && ((NativeBufferSink)activeFilters.get(lastIndex())).isReady() && !buffers[lastIndex()].hasRemaining();
   }

   /**
    * Index of the last active stage, or -1 when none are active.
    */
   public final int lastIndex() {
      return buffers.length - 1;
   }
}
