// State producer of WorkbenchComposablesKt.TimelapsePreview: loads the image at imageUrl (its own cache key) and publishes it as the preview state.
package app.core;

import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TimelapsePreviewProducer extends YT0 implements FR {
    public final String url;
    public final String key;
    public ProduceStateScope scope;
    public int label;

    public TimelapsePreviewProducer(String url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        // The URL doubles as the cache key passed to loadThumbnail.
        this.key = url;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((TimelapsePreviewProducer) this.n(obj, (Continuation) obj2)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Object obj, Continuation continuation) {
        // n makes a fresh producer for each run and binds it to the produceState scope passed in,
        // which r later writes to. i creates one this way and runs it at once.
        TimelapsePreviewProducer producer = new TimelapsePreviewProducer(this.url, continuation);
        producer.scope = (ProduceStateScope) obj;
        return producer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object r(Object result) {
        Object image;
        // label records where to resume: 0 on the first run, 1 after loadThumbnail suspended; any
        // other value throws.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call so that, if the load suspends, the resumption lands
                // in case 1 with the image as its result.
                this.label = 1;
                image = WorkbenchComposablesKt.loadThumbnail(this.url, this.key, this);
                // Returning the suspension marker hands control back to the caller, and nothing is
                // published until the resume.
                if (image == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return image;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resumption the loaded image, or null, arrives as the result.
                image = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // No image (blank URL or a failed load) shows the failure placeholder.
        this.scope.setValue(image != null ? new PreviewLoaded((ImageBitmap) image) : PreviewFailed.INSTANCE);
        return Unit.INSTANCE;
    }
}
