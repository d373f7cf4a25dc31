/*
 * Turns a start velocity into an estimated travel distance and duration. The constructor fixes a
 * gain from screen density. deceleration takes the natural log of the scaled speed over scale
 * times gain. computeFling feeds that log through two exponentials built from
 * ExposureConstants.rate.
 */
package app.core;

public final class ExposureCalculator {
    public final float gain;
    public final float scale;

    public ExposureCalculator(float scale, ScreenDensity density) {
        this.scale = scale;
        float screenDensity = density.getDensity();
        float rate = ExposureConstants.rate;
        this.gain = screenDensity * 386.0878f * 160.0f * 0.84f;
    }

    public final double deceleration(float velocity) {
        float[] table = ExposureTable.values;
        float coefficient = this.scale * this.gain;
        // A zero velocity gives log(0), so deceleration is negative infinity.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / coefficient);
    }

    public final FlingEstimate computeFling(float velocity) {
        double deceleration = deceleration(velocity);
        double rate = ExposureConstants.rate;
        double rateMinusOne = rate - 1.0d;
        double coefficient = this.scale * this.gain;
        float distance = (float) (Math.exp(rate / rateMinusOne * deceleration) * coefficient);
        long duration = (long) (Math.exp(deceleration / rateMinusOne) * 1000.0d);
        return new FlingEstimate(velocity, distance, duration);
    }
}
