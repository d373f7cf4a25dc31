/*
 * Coroutine body that loads the image file named by a PrinterKey and returns it as a
 * LoadedPrinterHeroImage with the key's imageKey, or null. invoke builds a fresh copy through
 * create, which stores the scope, and then runs invokeSuspend on it directly with Unit. The body
 * never suspends, so one call gives the final result.
 */
package app.core;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;

public final class BitmapLoadContinuation extends ArityLambda implements ComposeContentAction {
    public Object scope;
    public final PrinterKey request;

    public BitmapLoadContinuation(PrinterKey request, Continuation continuation) {
        super(2, continuation);
        this.request = request;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((BitmapLoadContinuation) create((CoroutineScope) scopeArg, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        BitmapLoadContinuation bitmapLoadContinuation = new BitmapLoadContinuation(this.request, continuation);
        bitmapLoadContinuation.scope = scope;
        return bitmapLoadContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.u(result);
        PrinterKey printerKey = this.request;
        LoadedPrinterHeroImage loadedPrinterHeroImage = null;
        // Three cases end in null without calling BitmapFactory: a null request, a path that is
        // not a regular file, and an empty file.
        if (printerKey != null) {
            File file = new File(printerKey.imagePath);
            if (!file.isFile() || file.length() <= 0L) {
                file = null;
            }
            if (file != null) {
                Object decoded;
                try {
                    // decodeFile returns null for data it cannot decode, and that case also gives
                    // null. A thrown error is passed to ResultKt.h, and a Failure from it also
                    // gives null.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    decoded = bitmap != null ? new LoadedPrinterHeroImage(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), printerKey.imageKey) : null;
                } catch (Throwable th) {
                    decoded = ResultKt.h(th);
                }
                if (!(decoded instanceof Failure)) {
                    loadedPrinterHeroImage = (LoadedPrinterHeroImage) decoded;
                }
            }
        }
        return loadedPrinterHeroImage;
    }
}
