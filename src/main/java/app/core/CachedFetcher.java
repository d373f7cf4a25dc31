/*
 * Produces a FetchResult for a string, reusing a cached one when it can. fetch$default turns
 * option bits into a FetchRequest and looks it up in the pool. On a miss it builds a FetchHandle
 * sized from the RequestBuilder's estimate and stores the result back. The pool holds either a
 * keyed CacheEntry or, without one, a single last key and value.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.collections.EmptyList;

public final class CachedFetcher {
    public final StateHolder7 pool;
    public final Density store;
    public final LayoutDirection scheduler;
    public final SpoolmanMarker source;

    public static FetchResult fetch$default(CachedFetcher cachedFetcher, String str, Fetcher fetcher, int i) {
        boolean z;
        // Bit 8 of i sets the flag passed to FetchRequest, which later also decides whether the
        // constraints may cap the width.
        if ((i & 8) != 0) {
            z = true;
        } else {
            z = false;
        }
        int unbounded = Integer.MAX_VALUE;
        // Bit 16 lifts the line limit to Integer.MAX_VALUE; without it the request is limited to
        // 1.
        int maxLines = (i & 16) != 0 ? Integer.MAX_VALUE : 1;
        long create = Constraints.create(0, 0, 15);
        LayoutDirection layoutDirection = cachedFetcher.scheduler;
        Density density = cachedFetcher.store;
        SpoolmanMarker spoolmanMarker = cachedFetcher.source;
        AnnotatedString qb = new AnnotatedString(str);
        EmptyList emptyList = EmptyList.INSTANCE;
        FetchRequest fetchRequest = new FetchRequest(qb, fetcher, emptyList, maxLines, z, 1, density, layoutDirection, spoolmanMarker, create);
        FetchResult fetchResult = null;
        StateHolder7 stateHolder7 = cachedFetcher.pool;
        lookup:
        {
            if (stateHolder7 != null) {
                CacheKey cacheKey = new CacheKey(fetchRequest);
                CacheEntry cacheEntry = (CacheEntry) stateHolder7.entry;
                FetchResult fetchResult2;
                if (cacheEntry != null) {
                    fetchResult2 = (FetchResult) cacheEntry.get(cacheKey);
                } else {
                    // Without a keyed entry only the most recent request can hit; a different key
                    // leaves fetchResult null.
                    if (!ProfileInstallerUtils.safeEquals((CacheKey) stateHolder7.lastKey, cacheKey)) {
                        break lookup;
                    }
                    fetchResult2 = (FetchResult) stateHolder7.lastValue;
                }
                // A cached result whose request was cancelled counts as a miss and is rebuilt.
                if (fetchResult2 != null && !fetchResult2.handle.request.isCancelled()) {
                    fetchResult = fetchResult2;
                }
            }
        }
        // On a hit the cached handle is reused, wrapped with the new request and with the
        // constraints recombined with its size.
        if (fetchResult != null) {
            FetchHandle fetchHandle = fetchResult.handle;
            // Packs the rounded-up width into the high and the height into the low 32 bits.
            long packedSize = ((long) (int) (float) Math.ceil(fetchHandle.width) << 32) | ((int) (float) Math.ceil(fetchHandle.height) & 0xffffffffL);
            return new FetchResult(fetchRequest, fetchHandle, Constraints.combine(create, packedSize));
        }
        Fetcher fetcher2 = FetcherFactory.create(fetcher, layoutDirection);
        RequestBuilder requestBuilder = new RequestBuilder(qb, fetcher2, emptyList, density, spoolmanMarker);
        int minWidth = ConstraintUnpacker.minWidth(create);
        // With the flag clear or unbounded constraints, maxWidth stays Integer.MAX_VALUE.
        int maxWidth = z && ConstraintUnpacker.isBounded(create) ? ConstraintUnpacker.maxWidth(create) : unbounded;
        // Example: minWidth 0, unbounded maxWidth and an estimate of 73.4 give ceil 74, which is
        // in range and kept; equal bounds skip the estimate.
        int width = minWidth != maxWidth ? MiscUtils.coerceInInt((int) (float) Math.ceil(requestBuilder.estimatedSize()), minWidth, maxWidth) : maxWidth;
        FetchHandle fetchHandle2 = new FetchHandle(requestBuilder, PrinterUtils.textureSizeSpecAlt(0, width, 0, ConstraintUnpacker.minHeight(create)), maxLines, 1);
        // Example: width 10.2 and height 5.0 pack as 11 << 32 | 5.
        long packedSize2 = ((long) (int) (float) Math.ceil(fetchHandle2.width) << 32) | ((int) (float) Math.ceil(fetchHandle2.height) & 0xffffffffL);
        FetchResult fetchResult3 = new FetchResult(fetchRequest, fetchHandle2, Constraints.combine(create, packedSize2));
        // The result goes into the keyed entry if there is one, otherwise it overwrites the single
        // last slot.
        if (stateHolder7 != null) {
            CacheEntry cacheEntry2 = (CacheEntry) stateHolder7.entry;
            if (cacheEntry2 != null) {
                cacheEntry2.put(new CacheKey(fetchRequest), fetchResult3);
                return fetchResult3;
            }
            stateHolder7.lastKey = new CacheKey(fetchRequest);
            stateHolder7.lastValue = fetchResult3;
        }
        return fetchResult3;
    }

    public CachedFetcher(SpoolmanMarker spoolmanMarker, Density density, LayoutDirection layoutDirection) {
        this.source = spoolmanMarker;
        this.store = density;
        this.scheduler = layoutDirection;
        // Each instance gets its own pool, so results are not shared between CachedFetcher
        // objects.
        this.pool = new StateHolder7(25);
    }
}
