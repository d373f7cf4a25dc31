/*
 * Coroutine body that decodes the captured byte array with BitmapFactory and wraps the resulting
 * Bitmap as a Compose ImageBitmap. invoke builds a fresh instance through create, which carries
 * the same bytes, then runs invokeSuspend once; the body has no suspension point.
 */
package app.core;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import kotlinx.coroutines.CoroutineScope;
import app.core.aE0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class DecodeBitmapSuspend extends ArityLambda implements ComposeContentAction {
    public final byte[] $data;

    public DecodeBitmapSuspend(byte[] data, Continuation continuation) {
        super(2, continuation);
        this.$data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeBitmapSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeBitmapSuspend(this.$data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        byte[] data = this.$data;
        // Decodes the whole array from offset 0. BitmapFactory returns null for data it cannot
        // decode, and invokeSuspend then returns null rather than throwing.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        }
        return null;
    }
}
