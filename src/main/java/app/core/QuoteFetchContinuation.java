/*
 * Coroutine lambda that looks up file metadata for one name through the client and turns it into
 * thumbnail info. It returns null when the name fails the emptiness check or no metadata is found.
 * invoke builds a fresh copy through create and runs that copy, so each call gets its own
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class QuoteFetchContinuation extends ArityLambda implements ComposeContentAction {
    public final String symbol;
    public final MoonrakerClient cache;

    public QuoteFetchContinuation(String symbol, Continuation continuation, MoonrakerClient cache) {
        super(2, continuation);
        this.symbol = symbol;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies symbol and cache onto a new continuation, so this instance is never
        // resumed directly.
        return ((QuoteFetchContinuation)this.create((CoroutineScope) scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QuoteFetchContinuation(this.symbol, continuation, this.cache);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any lookup runs.
        ResultKt.throwOnFailure(result);
        if (!StringUtils.isEmptyValue(this.symbol)) {
            MoonrakerClient cache = this.cache;
            Object lock = cache.stateLock;
            String symbol = this.symbol;
            FileMetadataCacheKey cachedKey;
            // Only the key lookup holds stateLock; getMetadata runs after the lock is released.
            synchronized(lock) {
                cachedKey = (FileMetadataCacheKey) cache.fileKeys.get(symbol);
            }

            // When no key is cached, a new key is built from the symbol with both numbers set to
            // 0.
            FileMetadataCacheKey key = cachedKey == null ? new FileMetadataCacheKey(0L, 0L, this.symbol) : cachedKey;
            FileMetadata metadata = this.cache.getMetadata(this.symbol, key);
            if (metadata != null) {
                FileThumbnail thumbnail = metadata.thumbnail;
                String url;
                if (thumbnail != null) {
                    url = thumbnail.url;
                } else {
                    url = null;
                }

                // A missing thumbnail gives an empty url and a size of 0 by 0 rather than null
                // fields.
                String thumbnailUrl = url == null ? "" : url;
                int width = thumbnail != null ? thumbnail.width : 0;
                int height = thumbnail != null ? thumbnail.height : 0;
                Double ratio = metadata.estimatedTime;
                double ratioValue;
                // estimatedTime is kept only when it is finite and greater than zero. For example,
                // 0.0, -5.0, NaN or infinity become null, while 120.5 passes through unchanged.
                if (ratio == null || Double.isInfinite(ratioValue = ratio.doubleValue()) || Double.isNaN(ratioValue)
                        || !(ratioValue > 0.0)) {
                    ratio = null;
                }

                Integer count = metadata.layerCount();
                return new ThumbnailInfo(thumbnailUrl, width, height, ratio, count);
            }
        }

        return null;
    }
}
