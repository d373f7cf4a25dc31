/*
 * Processes 16-bit signed samples for the TimeStretcher passed in, holding interleaved input,
 * output and interpolation buffers sized as frames times channels. computeLag scans candidate
 * periods by absolute difference and records the best and worst difference-per-sample ratios,
 * which preferPreviousPeriod, commitRatio and flush then use. blend cross-fades two input regions
 * into the output, interpolate writes one resampled frame, and loadSamples and writeSamples move
 * data between byte buffers and the arrays. The grow methods enlarge an array before data is
 * appended, because the copy methods assume room already exists.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

public final class PitchTracker implements SampleFormatHandler {
    /**
     * Holds one entry per block after computeAverages; its length is searchWindow, which is the
     * block count that a block size of one produces.
     */
    public final short[] averages;
    public final TimeStretcher config;
    public short[] interpolationSamples;
    public short[] outputSamples;
    public short[] samples;
    public int primaryRatio = 0;
    public int secondaryRatio = 0;
    public int committedRatio = 0;

    public PitchTracker(TimeStretcher timeStretcher) {
        this.config = timeStretcher;
        int i = timeStretcher.searchWindow;
        this.averages = new short[i];
        this.samples = new short[timeStretcher.channels * i];
        this.outputSamples = new short[i * timeStretcher.channels];
        this.interpolationSamples = new short[i * timeStretcher.channels];
    }

    @Override
    public final Object getSamples() {
        return this.samples;
    }

    /**
     * Cross-fades i frames of i2 interleaved channels into output starting at frame i3, with the
     * weight moving linearly from the input frames at i4 to those at i5. With i = 4, step 0 copies
     * the first source and step 2 takes half of each. Integer division truncates the result.
     */
    @Override
    public final void blend(int i, int i2, int i3, int i4, int i5) {
        short[] output = this.outputSamples;
        short[] input = this.samples;
        for (int i6 = 0; i6 < i2; i6++) {
            int i7 = (i3 * i2) + i6;
            int i8 = (i5 * i2) + i6;
            int i9 = (i4 * i2) + i6;
            for (int i10 = 0; i10 < i; i10++) {
                output[i7] = (short) (((i - i10) * input[i9] + (input[i8] * i10)) / i);
                i7 += i2;
                i9 += i2;
                i8 += i2;
            }
        }
    }

    @Override
    public final Object getOutputSamples() {
        return this.outputSamples;
    }

    @Override
    public final void clearSamples(int i, int i2) {
        for (int i3 = 0; i3 < this.config.channels * i2; i3++) {
            this.samples[i + i3] = 0;
        }
    }

    @Override
    public final int computeAverageLag(int i, int i2) {
        return computeLag(this.averages, 0, i, i2);
    }

    @Override
    public final void computeAverages(int i, int i2) {
        short[] input = this.samples;
        TimeStretcher timeStretcher = this.config;
        // Splits the window into searchWindow / i2 blocks of i2 frames, starting at frame i, and
        // stores each block's truncated mean over all channels. With searchWindow 400, i2 4 and
        // two channels, that gives 100 averages of 8 samples each.
        int i3 = timeStretcher.searchWindow / i2;
        int i4 = timeStretcher.channels;
        int i5 = i2 * i4;
        int i6 = i * i4;
        for (int i7 = 0; i7 < i3; i7++) {
            int i8 = 0;
            for (int i9 = 0; i9 < i5; i9++) {
                i8 += input[(i7 * i5) + i6 + i9];
            }
            this.averages[i7] = (short) (i8 / i5);
        }
    }

    // True when the new best match is clearly worse than the committed one.
    @Override
    public final boolean preferPreviousPeriod() {
        int i = this.config.lastChunk;
        int i2 = this.primaryRatio;
        // Returns true only when lastChunk and primaryRatio are both nonzero, the worst ratio is
        // at most three times the best, and the best exceeds 1.5 times the committed ratio. For
        // example, best 10 and committed 6 give 20 > 18, which passes when secondaryRatio is at
        // most 30.
        return i2 != 0 && i != 0 && this.secondaryRatio <= i2 * 3 && i2 * 2 > this.committedRatio * 3;
    }

    @Override
    public final void growInterpolation(int i) {
        this.interpolationSamples = growArray(this.interpolationSamples, this.config.flushedCount, i);
    }

    @Override
    public final void commitRatio() {
        this.committedRatio = this.primaryRatio;
    }

    @Override
    public final void flush() {
        this.committedRatio = 0;
        this.primaryRatio = 0;
        this.secondaryRatio = 0;
    }

    @Override
    public final int findPitchLag(int i, int i2, int i3) {
        return computeLag(this.samples, i, i2, i3);
    }

    @Override
    public final void growInput(int i) {
        this.samples = growArray(this.samples, this.config.inputCount, i);
    }

    @Override
    public final Object getInterpolationSamples() {
        return this.interpolationSamples;
    }

    @Override
    public final int getBytesPerSample() {
        return 2;
    }

    @Override
    public final void growOutput(int i) {
        this.outputSamples = growArray(this.outputSamples, this.config.outputCount, i);
    }

    /**
     * Writes one frame at output frame outputCount by interpolating between interpolation frames i
     * and i + 1. j8 reduces to j2, so frame i gets weight j7 / j2. With phaseA 2, j2 4 and
     * phaseB·j 10, j7 is 2 and the result is the midpoint. outputCount is not advanced here.
     */
    @Override
    public final void interpolate(int i, long j, long j2) {
        for (int i2 = 0; i2 < this.config.channels; i2++) {
            short[] output = this.outputSamples;
            TimeStretcher timeStretcher = this.config;
            int i3 = (timeStretcher.outputCount * timeStretcher.channels) + i2;
            short[] pitch = this.interpolationSamples;
            int i4 = (i * timeStretcher.channels) + i2;
            int i5 = pitch[i4];
            int i6 = pitch[timeStretcher.channels + i4];
            long j5 = timeStretcher.phaseB * j;
            int phaseA = timeStretcher.phaseA;
            long j6 = (phaseA + 1) * j2;
            long j7 = j6 - j5;
            long j8 = j6 - (phaseA * j2);
            output[i3] = (short) ((((j8 - j7) * i6) + (i5 * j7)) / j8);
        }
    }

    @Override
    public final void loadSamples(int i, ByteBuffer byteBuffer) {
        ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
        short[] input = this.samples;
        TimeStretcher timeStretcher = this.config;
        // The i bytes become i / 2 shorts placed after inputCount frames. The short view keeps its
        // own position, so the byte buffer is then advanced by i bytes separately.
        asShortBuffer.get(input, timeStretcher.inputCount * timeStretcher.channels, i / 2);
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    /**
     * Capacity in frames is length / channels. When used frames i plus needed frames i2 exceed it,
     * the method returns a copy sized 1.5 × capacity + i2 frames; otherwise it returns the same
     * array. For example, length 200, two channels and 90 + 20 frames give a new length of 340.
     */
    public final short[] growArray(short[] array, int i, int i2) {
        int length = array.length;
        TimeStretcher timeStretcher = this.config;
        int i3 = length / timeStretcher.channels;
        return i + i2 > i3 ? Arrays.copyOf(array, (((i3 * 3) / 2) + i2) * timeStretcher.channels) : array;
    }

    @Override
    public final void writeSamples(int i, ByteBuffer byteBuffer) {
        ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
        short[] output = this.outputSamples;
        TimeStretcher timeStretcher = this.config;
        // Copies i frames from the start of outputSamples, then moves the byte buffer forward by i
        // × 2 × channels bytes, since the short view's position is separate.
        asShortBuffer.put(output, 0, timeStretcher.channels * i);
        ((Buffer) byteBuffer).position((i * 2 * timeStretcher.channels) + byteBuffer.position());
    }

    /**
     * Tests each period from winLen to maxLag inclusive, summing absolute differences between the
     * period values starting at numChunks × channels and the period values right after them.
     * winLen must not exceed maxLag, so that minPeriod is nonzero for the final division.
     */
    public final int computeLag(short[] data, int numChunks, int winLen, int maxLag) {
        int diff;
        // Starting with minDiff 1 and minPeriod 0 lets the first tested period win the minimum
        // comparison, and starting with maxDiff 0 lets any period with a nonzero sum become the
        // maximum.
        int minDiff = 1;
        int minPeriod = 0;
        int maxDiff = 0;
        int maxPeriod = 255;
        int sampleIdx = numChunks * this.config.channels;

        for (int period = winLen; period <= maxLag; period++) {
            int diffSum = 0;
            for (int offset = 0; offset < period; offset++) {
                diff = data[sampleIdx + offset] - data[sampleIdx + period + offset];
                diffSum += Math.abs(diff);
            }

            // Compares diffSum / period with minDiff / minPeriod by cross-multiplying instead of
            // dividing. For example, sum 50 at period 10 (5 per sample) loses to sum 80 at period
            // 20, since 800 < 1000.
            if (diffSum * minPeriod < period * minDiff) {
                minDiff = diffSum;
                minPeriod = period;
            }
            if (diffSum * maxPeriod > maxDiff * period) {
                maxDiff = diffSum;
                maxPeriod = period;
            }
        }
        // Both ratios use integer division. If every sum is zero, maxPeriod stays 255 and
        // secondaryRatio is 0.
        this.primaryRatio = minDiff / minPeriod;
        this.secondaryRatio = maxDiff / maxPeriod;
        return minPeriod;
    }
}
