/*
 * Models a damped spring animation. The constructor checks the damping ratio and stiffness, then
 * stores them in one SpringParams instance that every later call reuses; angular frequency is kept
 * as the square root of stiffness. Value and velocity queries set that shared instance's target,
 * turn play time into whole milliseconds and unpack one half of the packed result of
 * SpringParams.solve. durationNanos finds the settle time from the roots of the spring's
 * characteristic equation and refines the estimate by Newton iteration. getStartVelocity always
 * reports zero.
 */
package app.core;

public final class DampedSpring implements SpringSpec {
   public final float mass;
   public final SpringParams solver;

   public DampedSpring(float dampingRatio, float stiffness, float mass) {
      this.mass = mass;
      // The target of 1 and the default frequency and ratio are placeholders; the ratio and
      // frequency are replaced below after their checks, and every query sets the target again
      // before solving.
      SpringParams params = new SpringParams();
      params.target = 1.0F;
      params.angularFrequency = Math.sqrt(50.0);
      params.dampingRatio = 1.0F;
      if(dampingRatio < 0.0F) {
         Preconditions.failArgument("Damping ratio must be non-negative");
      }
      params.dampingRatio = dampingRatio;
      double frequency = params.angularFrequency;
      if(stiffness <= 0.0F) {
         Preconditions.failArgument("Spring stiffness constant must be positive.");
      }
      // Angular frequency is the square root of stiffness; for example, stiffness 400 gives 20
      // rad/s. durationNanos squares it back to 400.
      params.angularFrequency = Math.sqrt(stiffness);
      this.solver = params;
   }

   // The solver packs the value into the high 32 bits and the velocity into the low 32 bits.
   @Override
   public final float valueAtNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
      // Integer division truncates, so 1,999,999 ns becomes 1 ms; sub-millisecond times act as
      // time 0.
      long playTimeMillis = playTimeNanos / 1000000L;
      SpringParams solver = this.solver;
      // The shared params object is mutated here, so its target must be written before each solve,
      // as both query methods do.
      solver.target = targetValue;
      return Float.intBitsToFloat((int)(solver.solve(initialValue, initialVelocity, playTimeMillis) >> 32));
   }

   @Override
   public final float velocityAtNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
      long playTimeMillis = playTimeNanos / 1000000L;
      SpringParams solver = this.solver;
      solver.target = targetValue;
      return Float.intBitsToFloat((int)(solver.solve(initialValue, initialVelocity, playTimeMillis) & 0xffffffffL));
   }

   // Estimates the time until the spring stays within one unit of the target, solved with Newton's method.
   @Override
   public final long durationNanos(float initialValue, float targetValue, float initialVelocity) {
      SpringParams solver = this.solver;
      double frequency = solver.angularFrequency;
      float stiffness = (float)(frequency * frequency);
      float dampingRatio = solver.dampingRatio;
      float mass = this.mass;
      // Displacement and velocity are scaled by mass. The threshold delta of 1 is then measured in
      // these scaled units.
      float displacement = (initialValue - targetValue) / mass;
      float velocity = initialVelocity / mass;
      long millis;
      if(dampingRatio == 0.0F) {
         // With zero damping the spring never settles. This fixed millisecond count times
         // 1,000,000 gives 9,223,372,036,854,000,000 ns, which still fits below Long.MAX_VALUE.
         millis = 9223372036854L;
      } else {
         double k = stiffness;
         double zeta = dampingRatio;
         double v0 = velocity;
         double p0 = displacement;
         double delta = 1.0F;
         double twoZetaOmega = zeta * 2.0 * Math.sqrt(k);
         // With k equal to omega squared, the roots of s² + 2ζωs + ω² are (−2ζω ± √disc)/2. A
         // negative discriminant puts the root magnitude into the imaginary part, and the real
         // part becomes −ζω.
         double discriminant = twoZetaOmega * twoZetaOmega - k * 4.0;
         double realRoot;
         if(discriminant < 0.0) {
            realRoot = 0.0;
         } else {
            realRoot = Math.sqrt(discriminant);
         }
         double imaginaryRoot = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
         double negated = -twoZetaOmega;
         double r1 = (negated + realRoot) * 0.5;
         double r1Imaginary = imaginaryRoot * 0.5;
         double r2 = (negated - realRoot) * 0.5;
         if(p0 == 0.0 && v0 == 0.0) {
            millis = 0L;
         } else {
            // Flipping the velocity sign along with the displacement lets the rest of the method
            // work with a positive displacement absP0 only.
            if(p0 < 0.0) {
               v0 = -v0;
            }
            double absP0 = Math.abs(p0);
            double error = Double.MAX_VALUE;
            double t;
            if(zeta > 1.0) {
               double rootGap = r1 - r2;
               // For ζ > 1, x(t) = c1·e^(r1·t) + c2·e^(r2·t), with c1 + c2 = absP0 and c1·r1 +
               // c2·r2 = v0. Each term alone gives a first guess of when it drops to delta.
               double c2 = (r1 * absP0 - v0) / rootGap;
               double c1 = absP0 - c2;
               t = Math.log(Math.abs(delta / c1)) / r1;
               double t2 = Math.log(Math.abs(delta / c2)) / r2;
               // Masking the sign bit and comparing against the raw bits of positive infinity
               // accepts only finite estimates, so an infinite or NaN guess from log of zero falls
               // back to the other one.
               if((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                  if((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                     t = Math.max(t, t2);
                  }
               } else {
                  t = t2;
               }
               double c1r1 = c1 * r1;
               // tPeak is where the derivative c1·r1·e^(r1·t) + c2·r2·e^(r2·t) is zero, which is
               // the overshoot extremum. If it is NaN or not positive, there is no overshoot
               // ahead.
               double tPeak = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
               if(!Double.isNaN(tPeak) && !(tPeak <= 0.0)) {
                  if(tPeak > 0.0) {
                     double term = Math.exp(r1 * tPeak) * c1;
                     // If the overshoot goes past −delta, the root sought becomes x(t) = −delta by
                     // flipping delta. Otherwise Newton starts from the inflection point, where
                     // the second derivative is zero.
                     if(-(Math.exp(tPeak * r2) * c2 + term) < delta) {
                        delta = -delta;
                        t = c2 > 0.0 && c1 < 0.0 ? 0.0 : t;
                     } else {
                        t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootGap;
                     }
                  } else {
                     t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootGap;
                  }
               } else {
                  delta = -delta;
               }
               double slope1 = Math.exp(r1 * t) * c1r1;
               double c2r2 = c2 * r2;
               // Newton is skipped when the slope at the start guess is below 0.0001, since
               // dividing by it would throw the step far off.
               if(!(Math.abs(Math.exp(r2 * t) * c2r2 + slope1) < 0.0001)) {
                  int i = 0;
                  // Newton stops once a step moves t by at most 0.001 s, or after 100 iterations.
                  while(error > 0.001 && i < 100) {
                     i++;
                     double exponent1 = r1 * t;
                     double part1 = Math.exp(exponent1) * c1;
                     double exponent2 = r2 * t;
                     double value = Math.exp(exponent2) * c2 + part1 + delta;
                     double derivative1 = Math.exp(exponent1) * c1r1;
                     double next = t - value / (Math.exp(exponent2) * c2r2 + derivative1);
                     error = Math.abs(t - next);
                     t = next;
                  }
               }
            } else if(zeta < 1.0) {
               // For ζ < 1, the amplitude envelope is √(c1² + c2²)·e^(r1·t), with c1 = absP0.
               // Solving envelope = delta gives t directly, without refinement.
               double c2 = (v0 - r1 * absP0) / r1Imaginary;
               t = Math.log(delta / Math.sqrt(c2 * c2 + absP0 * absP0)) / r1;
            } else {
               // Critical damping: x(t) = (absP0 + c2·t)·e^(r1·t). The six fixed-point passes
               // approximate the t where the t·e^(r1·t) term reaches delta.
               double r1p0 = r1 * absP0;
               double c2 = v0 - r1p0;
               t = Math.log(Math.abs(delta / absP0)) / r1;
               double log;
               double logC2 = log = Math.log(Math.abs(delta / c2));
               for(int i = 0; i < 6; i++) {
                  log = logC2 - Math.log(Math.abs(log / r1));
               }
               double t2 = log / r1;
               if((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                  if((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                     t = Math.max(t, t2);
                  }
               } else {
                  t = t2;
               }
               // The derivative e^(r1·t)·(c2·(1 + r1·t) + r1·absP0) is zero at this tPeak. The
               // fallback start −2/r1 − absP0/c2 is the inflection point.
               double tPeak = -(r1p0 + c2) / (r1 * c2);
               double exponent = r1 * tPeak;
               double term = Math.exp(exponent) * absP0;
               double peak = Math.exp(exponent) * (c2 * tPeak) + term;
               if(!Double.isNaN(tPeak) && !(tPeak <= 0.0)) {
                  if(!(tPeak > 0.0) || !(-peak < delta)) {
                     t = -(2.0 / r1) - absP0 / c2;
                  } else {
                     if(c2 < 0.0 && absP0 > 0.0) {
                        t = 0.0;
                     }
                     delta = -delta;
                  }
               } else {
                  delta = -delta;
               }
               int i = 0;
               while(error > 0.001 && i < 100) {
                  i++;
                  double exponent1 = r1 * t;
                  // The Newton step uses the exact derivative e^(r1·t)·((1 + r1·t)·c2 + r1·absP0).
                  double next = t
                        - (Math.exp(exponent1) * (c2 * t + absP0) + delta) / (Math.exp(exponent1) * ((1 + exponent1) * c2 + r1p0));
                  error = Math.abs(t - next);
                  t = next;
               }
            }
            // Seconds become truncated milliseconds; for example, t = 0.4567 gives 456 ms and then
            // 456,000,000 ns.
            millis = (long)(t * 1000.0);
         }
      }
      return millis * 1000000L;
   }

   @Override
   public final float getStartVelocity(float initialValue, float targetValue, float initialVelocity) {
      return 0.0F;
   }
}
