/*
 * Changes the duration and rate of interleaved multi-channel samples held in a StretchBuffer, in
 * two stages. processChunk first compares sourceRate with targetRate. When their ratio is near 1
 * it copies the input straight to the output; otherwise it repeatedly finds a repeating period in
 * the input and either drops or repeats one period by blending, appending the result to the
 * buffer's output. When stretchRatio times targetRate is not 1, the newly produced output is then
 * moved to the interpolation samples and resampled by an integer ratio. The counters, fraction,
 * pendingRemainder, lastChunk and the phase pair carry state from one processChunk call to the
 * next.
 */
package app.core;

public final class TimeStretcher {
    public final StretchBuffer buffer;
    public final int channels;
    public double fraction;
    public int inputCount;
    public final int inputLength;
    public final int maxPeriod;
    public final int minPeriod;
    public int outputCount;
    public int phaseA;
    public int phaseB;
    public int pendingRemainder;

    public final float sourceRate;
    public final float stretchRatio;
    public final float targetRate;

    public final int searchWindow;
    public int flushedCount;
    public int lastChunk;

    public TimeStretcher(int inputLength, int channels, float sourceRate, float targetRate, int outputLength, boolean useWaveform) {
        this.inputLength = inputLength;
        this.channels = channels;
        this.sourceRate = sourceRate;
        this.targetRate = targetRate;
        this.stretchRatio = ((float) inputLength) / ((float) outputLength);
        // The period search limits scale with inputLength: for 44100, minPeriod is 110, maxPeriod
        // is 678 and searchWindow is 1356.
        this.minPeriod = inputLength / 400;
        this.maxPeriod = inputLength / 65;
        this.searchWindow = maxPeriod * 2;

        // Both buffer kinds receive this instance and so share its counters and settings.
        if (useWaveform) {
            this.buffer = new WaveformBuffer(this);
        } else {
            this.buffer = new PitchTracker(this);
        }
    }

    /**
     * Copies length frames, starting at frame src_pos of the input, to the end of the output;
     * positions count frames, so each is multiplied by channels.
     */
    public final void writeSamples(int src_pos, int length) {
        this.buffer.ensureOutput(length);
        System.arraycopy(this.buffer.getSamples(), src_pos * this.channels,
                this.buffer.getOutputSamples(), this.outputCount * this.channels,
                this.channels * length);
        this.outputCount += length;
    }

    public final void processChunk() {
        int new_input_pos, dst_pos, remaining_input;
        int startOutputCount = this.outputCount;
        double rate = this.sourceRate / this.targetRate;
        float speed = this.stretchRatio * this.targetRate;
        StretchBuffer buffer = this.buffer;

        // Rates within about 0.00001 of 1 take the plain copy path at the end.
        if (rate > 1.0000100135803223d || rate < 0.9999899864196777d) {
            // Nothing is done until at least searchWindow frames are buffered; until then the
            // input stays for the next call.
            if (this.inputCount >= this.searchWindow) {
                new_input_pos = 0;
                do {
                    // Frames owed by a previous blend through pendingRemainder are copied straight
                    // through, at most searchWindow at a time, before another period is searched.
                    if (this.pendingRemainder > 0) {
                        dst_pos = Math.min(this.searchWindow, this.pendingRemainder);
                        writeSamples(new_input_pos, dst_pos);
                        this.pendingRemainder -= dst_pos;
                        new_input_pos += dst_pos;
                    } else {
                        // Search on a downsampled signal for high sample rates
                        int downsampleFactor = this.inputLength > 4000 ? this.inputLength / 4000 : 1;
                        int bestPeriod;
                        int searchMin = this.minPeriod;
                        int searchMax = this.maxPeriod;

                        if (this.channels == 1 && downsampleFactor == 1) {
                            bestPeriod = buffer.estimatePeriod(new_input_pos, searchMin, searchMax);
                        } else {
                            // For 44100 frames, downsampleFactor is 11 and the coarse search
                            // covers lags 10 to 61.
                            int start = this.minPeriod / downsampleFactor;
                            int end = this.maxPeriod / downsampleFactor;
                            int refinedMin, refinedMax;

                            buffer.computeAverages(new_input_pos, downsampleFactor);
                            bestPeriod = buffer.findLag(start, end);

                            if (downsampleFactor != 1) {
                                // The coarse lag is refined within four downsampled steps either
                                // side, clamped to the original limits; a coarse lag of 30 with
                                // factor 11 searches 286 to 374.
                                refinedMin = bestPeriod * downsampleFactor - downsampleFactor * 4;
                                refinedMax = bestPeriod * downsampleFactor + downsampleFactor * 4;
                                if (refinedMin < this.minPeriod) {
                                    refinedMin = this.minPeriod;
                                }
                                if (refinedMax > this.maxPeriod) {
                                    refinedMax = this.maxPeriod;
                                }

                                if (this.channels == 1) {
                                    bestPeriod = buffer.estimatePeriod(new_input_pos, refinedMin, refinedMax);
                                } else {
                                    buffer.computeAverages(new_input_pos, 1);
                                    bestPeriod = buffer.findLag(refinedMin, refinedMax);
                                }
                            }
                        }

                        int correlationLag = bestPeriod;
                        // When isRatioValid reports true, the period found on the previous pass is
                        // used instead of the new one; either way, lastChunk then stores the new
                        // lag for the next pass.
                        if (buffer.isRatioValid()) {
                            bestPeriod = this.lastChunk;
                        }
                        buffer.commit();

                        this.lastChunk = correlationLag;
                        int input_grab;
                        int new_pos;

                        // A rate above 1 drops input. With rate 3 and period 100, grab is 50, so
                        // 50 frames come out of 150 consumed. With rate 1.5 and period 100,
                        // pendingRemainder is 100: 100 blended frames come from 200 input frames,
                        // then 100 are copied, giving 200 out of 300.
                        if (rate > 1.0d) {
                            double input_grab_d;
                            if (rate >= 2.0d) {
                                input_grab_d = ((((double) bestPeriod) / (rate - 1.0d)) + this.fraction);
                                input_grab = (int) Math.round(input_grab_d);
                                // fraction carries the rounding remainder into the next period, so
                                // rounding errors do not build up.
                                this.fraction = input_grab_d - ((double) input_grab);
                            } else {
                                input_grab_d = ((((2.0d - rate) * ((double) bestPeriod)) / (rate - 1.0d)) + this.fraction);
                                this.pendingRemainder = (int) Math.round(input_grab_d);
                                this.fraction = input_grab_d - ((double) this.pendingRemainder);
                                input_grab = bestPeriod;
                            }
                            buffer.ensureOutput(input_grab);
                            new_pos = this.outputCount;
                            // Blends input_grab frames from the period at new_input_pos with the
                            // one a period later, writing them at the end of the output.
                            buffer.blend(input_grab, this.channels, new_pos, new_input_pos, new_input_pos + bestPeriod);
                            this.outputCount = new_pos + input_grab;
                            new_input_pos += bestPeriod + input_grab;
                        } else {
                            double input_grab_d;
                            // A rate below 1 repeats input. With rate 0.25 and period 100, grab is
                            // 33 (0.33 is kept in fraction), so 133 frames come out while 33 are
                            // consumed. With rate 0.75 and period 100, pendingRemainder is 200:
                            // 200 frames come out for 100 consumed, then 200 are copied, giving
                            // 400 out of 300 in.
                            if (rate < 0.5d) {
                                input_grab_d = ((((double) bestPeriod) * rate) / (1.0d - rate) + this.fraction);
                                input_grab = (int) Math.round(input_grab_d);
                                this.fraction = input_grab_d - ((double) input_grab);
                            } else {
                                input_grab_d = ((((rate * 2.0d) - 1.0d) * ((double) bestPeriod)) / (1.0d - rate) + this.fraction);
                                this.pendingRemainder = (int) Math.round(input_grab_d);
                                this.fraction = input_grab_d - ((double) this.pendingRemainder);
                                input_grab = bestPeriod;
                            }
                            dst_pos = bestPeriod + input_grab;
                            buffer.ensureOutput(dst_pos);
                            // The period is first copied unchanged, then a blend of the next
                            // period with this one follows it.
                            System.arraycopy(buffer.getSamples(), new_input_pos * this.channels,
                                    buffer.getOutputSamples(), this.outputCount * this.channels,
                                    bestPeriod * this.channels);
                            buffer.blend(input_grab, this.channels, this.outputCount + bestPeriod,
                                    bestPeriod + new_input_pos, new_input_pos);
                            this.outputCount = this.outputCount + dst_pos;
                            new_input_pos += input_grab;
                        }
                    }
                } while (new_input_pos + this.searchWindow <= this.inputCount);

                remaining_input = this.inputCount - new_input_pos;
                // Unconsumed input is shifted to the front so that the next call appends after it.
                System.arraycopy(buffer.getSamples(), new_input_pos * this.channels,
                        buffer.getSamples(), 0, remaining_input * this.channels);
                this.inputCount = remaining_input;
            }
        } else {
            writeSamples(0, this.inputCount);
            this.inputCount = 0;
        }

        // Resampling runs only when the ratio is not exactly 1 and this call produced output.
        if (speed != 1.0f && this.outputCount != startOutputCount) {
            // Example: inputLength 44100 and speed 0.5 give 88200 and 44100, which the loop below
            // reduces to 22050 and 11025.
            long newRate = (long) (this.inputLength / speed);
            long oldRate = this.inputLength;
            // Reduce both rates by common factors of two to keep the products small
            for (; newRate != 0L && oldRate != 0L && newRate % 2L == 0L && oldRate % 2L == 0L; newRate /= 2L, oldRate /= 2L) {}

            remaining_input = this.outputCount - startOutputCount;
            buffer.growSamples(remaining_input);
            // The new output is appended to the interpolation samples after flushedCount frames
            // and taken back out of the output, whose count returns to startOutputCount.
            System.arraycopy(buffer.getOutputSamples(), startOutputCount * this.channels,
                    buffer.getInterpolationSamples(), this.flushedCount * this.channels,
                    remaining_input * this.channels);

            this.outputCount = startOutputCount;
            this.flushedCount += remaining_input;

            // For each adjacent pair of frames, output frames are interpolated while (phaseA + 1)
            // * newRate exceeds phaseB * oldRate, so about newRate frames come out for every
            // oldRate frames in.
            for (dst_pos = 0; dst_pos < this.flushedCount - 1; dst_pos++) {
                int nextPhase;
                long phaseNumerator;
                long phaseDenominator;
                while (true) {
                    nextPhase = this.phaseA + 1;
                    phaseNumerator = nextPhase;
                    phaseDenominator = this.phaseB;
                    if (phaseNumerator * newRate <= phaseDenominator * oldRate) {
                        break;
                    }
                    buffer.ensureOutput(1);
                    buffer.interpolate(dst_pos, oldRate, newRate);
                    this.phaseB++;
                    this.outputCount++;
                }
                this.phaseA = nextPhase;
                // When phaseA reaches oldRate, phaseB must have reached newRate; both then return
                // to 0, which keeps the products small.
                if (phaseNumerator == oldRate) {
                    this.phaseA = 0;
                    ComposeHelpers.checkState(phaseDenominator == newRate);
                    this.phaseB = 0;
                }
            }

            new_input_pos = this.flushedCount - 1;
            // The last frame is kept as the start of the next pair; with only one frame there is
            // nothing to move.
            if (new_input_pos == 0) {
                return;
            }

            System.arraycopy(buffer.getInterpolationSamples(), new_input_pos * this.channels,
                    buffer.getInterpolationSamples(), 0,
                    (this.flushedCount - new_input_pos) * this.channels);
            this.flushedCount -= new_input_pos;
        }
    }
}
