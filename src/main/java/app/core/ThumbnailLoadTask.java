// Body of the shared thumbnail load that WorkbenchComposablesKt.loadThumbnail starts: downloads and decodes source and caches it under key.
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ThumbnailLoadTask extends YT0 implements FR {
    public final String source;
    public final String key;
    public int label;

    public ThumbnailLoadTask(String source, String key, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ThumbnailLoadTask) this.n(obj, (Continuation) obj2)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Object obj, Continuation continuation) {
        return new ThumbnailLoadTask(this.source, this.key, continuation);
    }

    @Override
    public final Object r(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The image, or null when the load fails; only a decoded image is cached.
                Object image = new ThumbnailLoader(this.source, this.key).invoke(this);
                return image;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
