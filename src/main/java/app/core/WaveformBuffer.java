/*
 * Float-sample storage for a time-stretching pass, with interleaved frames where channel c of
 * frame f sits at f * channels + c. Input bytes land in currentSamples, blended or interpolated
 * frames go to smoothedSamples, and output is written from smoothedSamples. findBestPeriod scores
 * lags by summed absolute difference and leaves per-lag scores that hasSignal compares with the
 * value saved by commitEnergy.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class WaveformBuffer implements WaveformStorage {
    /**
     * Best per-lag difference from the last findBestPeriod call; energyPeak holds the worst one,
     * and energyFloor holds a copy saved by commitEnergy.
     */
    public double energySum;
    public double energyPeak;
    public double energyFloor;
    public final TimeStretcher config;
    /**
     * Holds one average per group from computeAverages. Its length is searchWindow, not multiplied
     * by channels.
     */
    public final float[] peakSamples;
    public float[] currentSamples;
    public float[] smoothedSamples;
    public float[] rawSamples;

    public WaveformBuffer(TimeStretcher tc) {
        this.config = tc;
        int i = tc.searchWindow;
        this.peakSamples = new float[i];
        this.currentSamples = new float[tc.channels * i];
        this.smoothedSamples = new float[i * tc.channels];
        this.rawSamples = new float[i * tc.channels];
    }

    @Override
    public int getBytesPerSample() {
        return 4;
    }

    @Override
    public Object getCurrentSamples() {
        return this.currentSamples;
    }

    @Override
    public Object getRawSamples() {
        return this.rawSamples;
    }

    @Override
    public Object getSmoothedSamples() {
        return this.smoothedSamples;
    }

    @Override
    public void blendFrames(int blendSteps, int channels, int startFrame, int startIdx, int endIdx) {
        float[] outputs = this.smoothedSamples;
        float[] cur = this.currentSamples;
        for (int c = 0; c < channels; c++) {
            int outIdx = (startFrame * channels) + c;
            int inBase2 = (endIdx * channels) + c;
            int inBase1 = (startIdx * channels) + c;
            for (int b = 0; b < blendSteps; b++) {
                outputs[outIdx] = ((cur[inBase1] * (blendSteps - b)) + (cur[inBase2] * b)) / blendSteps;
                outIdx += channels;
                inBase1 += channels;
                inBase2 += channels;
            }
        }
    }

    @Override
    public void clearRange(int offset, int samples) {
        for (int i = 0; i < this.config.channels * samples; i++) {
            this.currentSamples[offset + i] = 0.0f;
        }
    }

    @Override
    public void commitEnergy() {
        this.energyFloor = this.energySum;
    }

    @Override
    public int estimatePeriod(int startFrame, int minLag, int maxLag) {
        return findBestPeriod(this.currentSamples, startFrame, minLag, maxLag);
    }

    @Override
    public void computeAverages(int startFrame, int groupSize) {
        // Integer division drops leftover frames: searchWindow 100 with groupSize 3 gives 33
        // averages, each over channels * 3 values.
        int numPeaks = this.config.searchWindow / groupSize;
        int samplesPerGroup = this.config.channels * groupSize;
        int sampleBase = this.config.channels * startFrame;
        for (int i = 0; i < numPeaks; i++) {
            double sum = 0.0d;
            for (int s = 0; s < samplesPerGroup; s++) {
                float[] fArr = this.currentSamples;
                int idx = sampleBase + (i * samplesPerGroup) + s;
                sum += fArr[idx];
            }
            this.peakSamples[i] = (float) (sum / samplesPerGroup);
        }
    }

    @Override
    public void interpolateFrame(int destFrame, long iPosition, long rateChange) {
        // dRate works out to rateChange. With phaseA 0, phaseB 1, rateChange 4 and iPosition 1,
        // offset is 3, so output frame outputCount is 0.75 of raw frame destFrame plus 0.25 of the
        // next one.
        for (int c = 0; c < this.config.channels; c++) {
            float[] fArr = this.smoothedSamples;
            int outputIdx = (this.config.outputCount * this.config.channels) + c;
            int inputIdx1 = (destFrame * this.config.channels) + c;
            int inputIdx2 = ((destFrame + 1) * this.config.channels) + c;
            long posOffset = iPosition * this.config.phaseB;
            long inputPosition = (this.config.phaseA + 1) * rateChange;
            long offset = inputPosition - posOffset;
            long dRate = inputPosition - (this.config.phaseA * rateChange);
            fArr[outputIdx] = (((float) offset) * this.rawSamples[inputIdx1] + (((float) (dRate - offset)) * this.rawSamples[inputIdx2])) / ((float) dRate);
        }
    }

    public final int findBestPeriod(float[] samples, int startFrame, int minLag, int maxLag) {
        int sampleBase = this.config.channels * startFrame;
        int bestPeriod = 0;
        double bestScore = 1.0d;
        int worstPeriod = 255;
        double worstScore = 0.0d;
        // Each lag compares period samples from sampleBase with the period samples right after
        // them, so reads reach sampleBase + 2 * maxLag - 1.
        for (int period = minLag; period <= maxLag; period++) {
            double difference = 0.0d;
            for (int i = 0; i < period; i++) {
                difference += Math.abs(samples[sampleBase + i] - samples[sampleBase + period + i]);
            }
            // This compares difference / period with bestScore / bestPeriod without dividing.
            // Starting from bestPeriod 0, the first positive lag always wins, and a later lag wins
            // only on a strictly lower ratio.
            if (bestPeriod * difference < bestScore * period) {
                bestScore = difference;
                bestPeriod = period;
            }
            if (worstPeriod * difference > period * worstScore) {
                worstScore = difference;
                worstPeriod = period;
            }
        }
        // If minLag is above maxLag, no lag is tried, 0 is returned and energySum becomes positive
        // infinity.
        this.energySum = bestScore / bestPeriod;
        this.energyPeak = worstScore / worstPeriod;
        return bestPeriod;
    }

    @Override
    public boolean hasSignal() {
        if (this.energySum == 0.0d || this.config.lastChunk == 0) {
            return false;
        }
        if (this.energyPeak > this.energySum * 3.0d) {
            return false;
        }
        // energySum must exceed 1.5 times energyFloor: sum 2 with floor 1 gives 4 > 3, which is
        // true, while floor 2 gives 4 > 6, which is false.
        return !(this.energySum * 2.0d <= this.energyFloor * 3.0d);
    }

    @Override
    public int findLag(int startFrame, int endFrame) {
        return findBestPeriod(this.peakSamples, 0, startFrame, endFrame);
    }

    /**
     * Capacity is counted in frames. If currentFrames + requiredFrames fits, the same array is
     * returned. For length 200 with 2 channels, capacity is 100, so 90 + 20 needs a copy of length
     * (150 + 20) * 2 = 340.
     */
    public final float[] resizeBuffer(int currentFrames, int requiredFrames, float[] source) {
        int capacity = source.length / this.config.channels;
        int minCapacity = currentFrames + requiredFrames;
        if (minCapacity <= capacity) {
            return source;
        }
        int newCapacity = (capacity * 3) / 2;
        return Arrays.copyOf(source, (newCapacity + requiredFrames) * this.config.channels);
    }

    @Override
    public void readSamples(int bytesRead, ByteBuffer destination) {
        FloatBuffer floatBuffer = destination.asFloatBuffer();
        // The float view does not move the byte buffer, so its position is advanced by bytesRead
        // by hand.
        floatBuffer.get(this.currentSamples, this.config.inputCount * this.config.channels, bytesRead / 4);
        ((Buffer) destination).position(destination.position() + bytesRead);
    }

    @Override
    public void writeSamples(int numSamples, ByteBuffer destination) {
        FloatBuffer floatBuffer = destination.asFloatBuffer();
        floatBuffer.put(this.smoothedSamples, 0, this.config.channels * numSamples);
        ((Buffer) destination).position(destination.position() + (numSamples * 4 * this.config.channels));
    }

    @Override
    public void flush() {
        this.energyPeak = 0.0d;
        this.energySum = 0.0d;
        this.energyFloor = 0.0d;
    }

    @Override
    public void growCurrent(int additionalFrames) {
        // Each grow method passes the matching config count as the frames in use and stores the
        // returned array, which may be a new one.
        this.currentSamples = resizeBuffer(this.config.inputCount, additionalFrames, this.currentSamples);
    }

    @Override
    public void growSmoothed(int additionalFrames) {
        this.smoothedSamples = resizeBuffer(this.config.outputCount, additionalFrames, this.smoothedSamples);
    }

    @Override
    public void growRaw(int additionalFrames) {
        this.rawSamples = resizeBuffer(this.config.flushedCount, additionalFrames, this.rawSamples);
    }
}
