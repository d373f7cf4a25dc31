/*
 * Evaluates a keyframed vector animation, and its rate of change, at a time given in nanoseconds.
 * That time is converted to whole milliseconds and clamped to 0..endTime. sampleAtTime returns
 * exact keyframe vectors from pointCache, or the start and end vectors at the bounds. Between
 * keyframes it either blends the two surrounding keyframes with eased progress or evaluates
 * segmentCurve when that holds a real curve. sampleAt gives per-component rates, either by a
 * one-millisecond finite difference or from the curve segments. Both rely on findSegmentIndex and
 * interpolateTime to locate and ease the interval, and on prepareBuffers to allocate the buffers
 * they reuse.
 */
package app.core;

import androidx.collection.MutableIntObjectMap;

import androidx.compose.animation.core.Easing;

public final class CurveEvaluator implements DurationSpan {
    public final Timeline timeline;
    /**
     * Keyed by keyframe time in milliseconds; values are read as VectorKeyframeInfo carrying a
     * vector and an optional easing.
     */
    public final MutableIntObjectMap pointCache;
    /**
     * Animation length in milliseconds; every sampling time is clamped to it, and getSeconds
     * reports it.
     */
    public final int endTime;
    public final DefaultEasing defaultInterpolator;

    /**
     * Starts as the CurveConstants.EMPTY_CURVE sentinel; each method compares against that
     * sentinel by reference to choose between keyframe blending and curve evaluation.
     */
    public SegmentCurve segmentCurve;
    /**
     * Created by prepareBuffers as a copy of start, then reused as the output of every
     * interpolated sampleAtTime result, so a returned vector is overwritten by the next call.
     */
    public FloatVector startSnapshot;
    /**
     * Copy of out, reused as the output of every sampleAt call.
     */
    public FloatVector resultBuffer;
    public int[] pointIndices;
    public float[] pointTimes;
    /**
     * Scratch (x, y) pairs for curve positions; its length is the vector size rounded up to even.
     */
    public float[] lowerValues;
    /**
     * Scratch (x, y) pairs for curve rates, filled by sampleAt.
     */
    public float[] upperValues;
    /**
     * The start and end vectors the current segmentCurve was built from; prepareBuffers compares
     * against them to skip a rebuild.
     */
    public FloatVector lastStart;
    public FloatVector lastEnd;

    public CurveEvaluator(Timeline timeline, MutableIntObjectMap pointCache, int endTime, DefaultEasing defaultInterpolator) {
        this.timeline = timeline;
        this.pointCache = pointCache;
        this.endTime = endTime;
        this.defaultInterpolator = defaultInterpolator;
        // Shared empty arrays and the empty-curve sentinel are used until prepareBuffers runs on
        // the first sample.
        this.pointIndices = CurveConstants.EMPTY_INTS;
        float[] empty = CurveConstants.EMPTY_FLOATS;
        this.pointTimes = empty;
        this.lowerValues = empty;
        this.upperValues = empty;
        this.segmentCurve = CurveConstants.EMPTY_CURVE;
    }

    @Override
    public int getMinSeconds() {
        return 0;
    }

    @Override
    public int getSeconds() {
        return endTime;
    }

    @Override
    public FloatVector sampleAt(long timeNanos, FloatVector start, FloatVector end, FloatVector out) {
        // Nanoseconds become whole milliseconds, e.g. 750_000_000 ns gives 750; negative results
        // clamp to 0.
        long playTime = timeNanos / 1_000_000L - 0;
        if (playTime < 0L) {
            playTime = 0L;
        }
        // Clamps to endTime: with endTime 500, a play time of 750 becomes 500.
        long clamped = endTime;
        if (playTime <= clamped) {
            clamped = playTime;
        }
        if (clamped < 0L) {
            return out;
        }
        int seconds = (int) clamped;

        // Ensures resultBuffer exists before it is read below.
        prepareBuffers(start, end, out);
        FloatVector result = resultBuffer;
        Intrinsics.checkNotNull(result);

        if (segmentCurve == CurveConstants.EMPTY_CURVE) {
            // Finite difference over one millisecond, scaled to units per second.
            FloatVector prev = sampleAtTime((seconds - 1) * 1_000_000L, start, end, out);
            FloatVector current = sampleAtTime(seconds * 1_000_000L, start, end, out);
            int size = prev.size();
            for (int i = 0; i < size; i++) {
                // Each component is (prev - current) * 1000, e.g. prev 0.5 and current 0.498 give
                // 2.
                float velocity = (prev.get(i) - current.get(i)) * 1000f;
                result.set(velocity, i);
            }
        } else {
            // Curve path: progress is the eased time in seconds inside the keyframe interval, then
            // clamped to the curve's overall start and end times.
            int segmentIndex = findSegmentIndex(seconds);
            float progress = interpolateTime(segmentIndex, seconds, false);
            float[] points = upperValues;
            SegmentCurve curve = segmentCurve;
            CurveSegment[][] segments = (CurveSegment[][]) curve.segments;
            float startTime = segments[0][0].startTime;
            float endTimeLocal = segments[segments.length - 1][0].endTime;
            if (progress < startTime) {
                progress = startTime;
            }
            if (progress > endTimeLocal) {
                progress = endTimeLocal;
            }
            int count = points.length;
            int rows = segments.length;
            boolean found = false;
            // Rows are time spans, and within a row each column is one (x, y) pair of components.
            // The first row holding a segment that ends at or after progress supplies the rates,
            // and the scan stops after that row.
            for (int row = 0; row < rows; row++) {
                int point = 0;
                int col = 0;
                while (point < count - 1) {
                    CurveSegment segment = segments[row][col];
                    if (progress <= segment.endTime) {
                        // For a linear segment, offsetX and offsetY are the constant rate;
                        // otherwise solve places the segment at progress and getX and getY give
                        // the rate.
                        if (segment.isLinear) {
                            points[point] = segment.offsetX;
                            points[point + 1] = segment.offsetY;
                        } else {
                            segment.solve(progress);
                            points[point] = segment.getX();
                            points[point + 1] = segment.getY();
                        }
                        found = true;
                    }
                    point += 2;
                    col++;
                }
                if (found) {
                    break;
                }
            }
            int size = points.length;
            for (int i = 0; i < size; i++) {
                result.set(points[i], i);
            }
        }
        return result;
    }

    @Override
    public FloatVector sampleAtTime(long timeNanos, FloatVector start, FloatVector end, FloatVector out) {
        long playTime = timeNanos / 1_000_000L - 0;
        if (playTime < 0L) {
            playTime = 0L;
        }
        // Same millisecond conversion and clamping as sampleAt, but without the early exit for a
        // negative result.
        int seconds = (int) (playTime <= endTime ? playTime : endTime);
        FloatVector pointVector = null;
        // An exact keyframe hit returns the cached vector itself rather than writing into the
        // buffer.
        VectorKeyframeInfo cached = (VectorKeyframeInfo) pointCache.get(seconds);
        if (cached != null) {
            return cached.vector;
        }
        // At or past the end this returns end, and at or before zero it returns start. The cache
        // check runs first, so a keyframe stored at 0 or endTime takes precedence.
        if (seconds >= endTime) {
            return end;
        }
        if (seconds <= 0) {
            return start;
        }

        // Only times strictly inside the animation reach the shared buffer.
        prepareBuffers(start, end, out);
        FloatVector result = startSnapshot;
        Intrinsics.checkNotNull(result);

        if (segmentCurve == CurveConstants.EMPTY_CURVE) {
            int segmentIndex = findSegmentIndex(seconds);
            // With normalize set to true, progress is the eased fraction 0..1 of the interval
            // rather than a time.
            float progress = interpolateTime(segmentIndex, seconds, true);
            VectorKeyframeInfo startKey = (VectorKeyframeInfo) pointCache.get(timeline.valueAt(segmentIndex));
            // Each side of the interval uses its cached keyframe vector when present, else falls
            // back to start or end.
            FloatVector startVector = (startKey != null && (pointVector = startKey.vector) != null) ? pointVector : start;
            VectorKeyframeInfo endKey = (VectorKeyframeInfo) pointCache.get(timeline.valueAt(segmentIndex + 1));
            FloatVector endVector = end;
            FloatVector endNonNull;
            if (endKey != null && (endNonNull = endKey.vector) != null) {
                endVector = endNonNull;
            }
            int size = result.size();
            for (int i = 0; i < size; i++) {
                float startV = startVector.get(i);
                // Linear blend: start 10, end 20 and progress 0.25 give 0.75*10 + 0.25*20 = 12.5.
                result.set((progress * endVector.get(i)) + ((1 - progress) * startV), i);
            }
            return result;
        } else {
            int segmentIndex = findSegmentIndex(seconds);
            // Here progress is the eased time in seconds, on the same scale as segment start and
            // end times.
            float progress = interpolateTime(segmentIndex, seconds, false);
            float[] points = lowerValues;
            SegmentCurve segments = segmentCurve;
            CurveSegment[][] segs = (CurveSegment[][]) segments.segments;
            int leftIndex = segs.length - 1;
            float startTime = segs[0][0].startTime;
            float endTimeLocal = segs[leftIndex][0].endTime;
            int valueLength = points.length;
            // Inside the curve range, positions come from the first row holding a segment that
            // ends at or after progress.
            if (!(progress < startTime) && !(progress > endTimeLocal)) {
                int rows = segs.length;
                boolean found = false;
                for (int row = 0; row < rows; row++) {
                    int point = 0;
                    int col = 0;
                    while (point < valueLength - 1) {
                        CurveSegment segment = segs[row][col];
                        if (progress <= segment.endTime) {
                            if (segment.isLinear) {
                                float startTimeSegment = segment.startTime;
                                float denom = segment.invDuration;
                                float startX = segment.startX;
                                float endX = segment.endX;
                                // Position moves from startX toward endX by elapsed time times
                                // invDuration; e.g. startTime 0.2, invDuration 5, startX 0 and
                                // endX 10 at progress 0.3 give 0 + 0.1*5*10 = 5.
                                points[point] = startX + ((progress - startTimeSegment) * denom * (endX - startX));
                                float startY = segment.startY;
                                float endY = segment.endY;
                                points[point + 1] = startY + ((progress - startTimeSegment) * denom * (endY - startY));
                            } else {
                                segment.solve(progress);
                                // Curved segment: after solve, the position is the offset plus the
                                // solved u and v scaled by coefX and coefY.
                                points[point] = segment.offsetX + (segment.u * segment.coefX);
                                points[point + 1] = segment.offsetY + (segment.v * segment.coefY);
                            }
                            found = true;
                        }
                        point += 2;
                        col++;
                    }
                    if (found) {
                        break;
                    }
                }
            } else {
                // Outside the curve's time range: extrapolate linearly from the nearest end.
                float anchor = startTime;
                // Past the end, the last row is used, anchored at its end time. Before the start,
                // row 0 is used, anchored at its start time, so range is negative.
                int row = leftIndex;
                if (progress > endTimeLocal) {
                    anchor = endTimeLocal;
                } else {
                    row = 0;
                }
                float range = progress - anchor;
                int col = 0;
                int seg = 0;
                while (col < valueLength - 1) {
                    CurveSegment segment = segs[row][seg];
                    boolean linear = segment.isLinear;
                    float offsetY = segment.offsetY;
                    float offsetX = segment.offsetX;
                    if (linear) {
                        float startTimeSegment = segment.startTime;
                        float denom = segment.invDuration;
                        float startX = segment.startX;
                        float endX = segment.endX;
                        // Position at the anchor plus range times the segment's rate; e.g. anchor
                        // position 10, offsetX 4 and range 0.5 give 12.
                        points[col] = (range * offsetX) + (startX + ((anchor - startTimeSegment) * denom * (endX - startX)));
                        float startY = segment.startY;
                        float endY = segment.endY;
                        points[col + 1] = (range * offsetY) + (startY + ((anchor - startTimeSegment) * denom * (endY - startY)));
                    } else {
                        segment.solve(anchor);
                        float baseX = offsetX + (segment.u * segment.coefX);
                        points[col] = (segment.getX() * range) + baseX;
                        float baseY = offsetY + (segment.v * segment.coefY);
                        points[col + 1] = (segment.getY() * range) + baseY;
                    }
                    col += 2;
                    seg++;
                }
            }
            int rows = points.length;
            for (int i = 0; i < rows; i++) {
                result.set(points[i], i);
            }
            return result;
        }
    }

    // Binary search over the keyframe times; a miss maps to the preceding keyframe index.
    public int findSegmentIndex(int key) {
        Timeline timeline = this.timeline;
        int high = timeline.size;
        // An empty timeline fails before any search.
        if (high <= 0 || high > timeline.size) {
            ErrorUtils.fail("");
            throw null;
        }
        high--;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int value = timeline.times[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // On a miss, low is the insertion point: times [0, 200, 500] and key 300 end with low 2
        // and res -3, so the result is 1. A key before the first time gives -1.
        int res = -(low + 1);
        return res >= -1 ? res : -(res + 2);
    }

    /**
     * Turns a millisecond time inside interval segmentIndex into either an eased fraction
     * (normalize) or an eased time in seconds.
     */
    public float interpolateTime(int segmentIndex, int value, boolean normalize) {
        // At or after the last keyframe there is no following interval, so the raw time in seconds
        // is returned.
        if (segmentIndex >= timeline.size - 1) {
            return value / 1000f;
        }
        int startTime = timeline.valueAt(segmentIndex);
        int endTimePoint = timeline.valueAt(segmentIndex + 1);
        if (value == startTime) {
            return startTime / 1000f;
        }
        float duration = endTimePoint - startTime;
        VectorKeyframeInfo info = (VectorKeyframeInfo) pointCache.get(startTime);
        // The easing comes from the keyframe at the interval start, falling back to
        // defaultInterpolator.
        Easing easing = info != null && info.easing != null ? info.easing : defaultInterpolator;
        float progress = (value - startTime) / duration;
        float eased = easing.transform(progress);
        // E.g. interval 200..500 and value 350 give progress 0.5. With an identity easing,
        // normalize returns 0.5; otherwise it returns (0.5*300 + 200)/1000 = 0.35 seconds.
        return normalize ? eased : (eased * duration + startTime) / 1000f;
    }

    /**
     * Lazily sets up the sampling buffers and, on the curve path, rebuilds segmentCurve from the
     * keyframe vectors.
     */
    public void prepareBuffers(FloatVector start, FloatVector end, FloatVector out) {
        boolean sampling = segmentCurve != CurveConstants.EMPTY_CURVE;
        // First call only: copies start and out as reusable output buffers, records keyframe times
        // in seconds, and fills pointIndices with zeros.
        if (startSnapshot == null) {
            startSnapshot = start.copy();
            resultBuffer = out.copy();
            float[] times = new float[timeline.size];
            for (int i = 0; i < timeline.size; i++) {
                times[i] = timeline.valueAt(i) / 1000.0f;
            }
            pointTimes = times;
            pointIndices = new int[timeline.size];
            for (int i = 0; i < timeline.size; i++) {
                IntObjectMap map = pointCache;
                int key = timeline.valueAt(i);
                map.get(key);
                pointIndices[i] = 0;
            }
        }
        // With the empty sentinel nothing more is needed, since blending reads keyframe vectors
        // directly.
        if (!sampling) {
            return;
        }
        // The curve is rebuilt only when start or end differ, by equals, from the pair it was
        // built with.
        if (segmentCurve != CurveConstants.EMPTY_CURVE && Intrinsics.areEqual(lastStart, start) && Intrinsics.areEqual(lastEnd, end)) {
            return;
        }
        lastStart = start;
        lastEnd = end;

        int size = start.size();
        // Rounds the component count up to even because segments work on (x, y) pairs: size 3
        // gives 4, and size 4 stays 4.
        int even = (size % 2) + size;
        lowerValues = new float[even];
        upperValues = new float[even];
        float[][] arrData = new float[timeline.size][];
        for (int i = 0; i < timeline.size; i++) {
            int key = timeline.valueAt(i);
            VectorKeyframeInfo info = (VectorKeyframeInfo) pointCache.get(key);
            float[] arr;
            // Time 0 without a cache entry takes start, and time endTime without one takes end.
            // Any other keyframe time must be cached, or checkNotNull throws.
            if (key == 0 && info == null) {
                arr = new float[even];
                for (int j = 0; j < even; j++) {
                    arr[j] = start.get(j);
                }
            } else if (key == endTime && info == null) {
                arr = new float[even];
                for (int j = 0; j < even; j++) {
                    arr[j] = end.get(j);
                }
            } else {
                Intrinsics.checkNotNull(info);
                arr = new float[even];
                for (int j = 0; j < even; j++) {
                    arr[j] = info.vector.get(j);
                }
            }
            arrData[i] = arr;
        }
        segmentCurve = new SegmentCurve(pointIndices, pointTimes, arrData);
    }
}
