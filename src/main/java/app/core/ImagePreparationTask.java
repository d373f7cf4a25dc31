/*
 * Copies an image picked by Uri into a size-limited temp file, checks its dimensions and format,
 * then decodes it downsampled, scales it, applies its EXIF orientation and re-encodes it into a
 * second temp file. invokeSuspend does all the work in one pass, while create and invoke build a
 * fresh task with the same host and uri and run it. Every failure surfaces as a ProviderException2
 * carrying a user-facing message. The raw copy is always deleted, and the prepared file is kept
 * only on success.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;

public final class ImagePreparationTask extends ArityLambda implements ComposeContentAction {
    public final Connection host;
    public final Uri uri;

    public ImagePreparationTask(Connection host, Uri uri, Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.host = host;
        this.uri = uri;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the task is resumed with a failed result, its exception is rethrown here before
            // any file is touched.
            ResultKt.throwOnFailure(result);
            var store = this.host.imageStore;
            var uri = this.uri;
            ProfileInstallerUtils.checkNotNullParameter(uri, "uri");
            var directory = store.getImageDirectory();
            // source holds the raw copy and processed holds the re-encoded output; both are
            // created in the directory of the store.
            var source = ImageUtils.createTempFile(directory, "source");
            var processed = ImageUtils.createTempFile(directory, "prepared");
            try {
                InputStream input = store.context.getContentResolver().openInputStream(uri);
                if (input == null) {
                    // openInputStream may return null for a Uri it cannot open.
                    throw new ProviderException2("无法读取所选图片", null);
                }
                try {
                    FileOutputStream output = new FileOutputStream(source);
                    try {
                        var copied = 0L;
                        var buffer = new byte[65536];
                        int read;
                        while ((read = input.read(buffer)) >= 0) {
                            copied += read;
                            // 20971520 is 20 × 1024 × 1024. The total is checked before each
                            // write, so a chunk that crosses the limit is never written: after 320
                            // full 64 KiB reads the total is exactly 20971520 and still passes,
                            // and any further byte throws.
                            if (copied > 20971520L) {
                                throw new ProviderException2("图片不能超过 20 MiB", null);
                            }
                            output.write(buffer, 0, read);
                        }
                        // The copy is synced to disk before BitmapFactory reads the file back by
                        // path.
                        output.getFD().sync();
                        if (copied == 0L) {
                            throw new ProviderException2("图片内容为空", null);
                        }
                    } catch (Throwable copyError) {
                        // The stream is closed before the original error is rethrown, so a failed
                        // copy does not leak the descriptor.
                        Closeables.closeFinally(output, copyError);
                        throw copyError;
                    }
                    output.close();
                } catch (Throwable readError) {
                    Closeables.closeFinally(input, readError);
                    throw readError;
                }
                input.close();
                var format = ImageUtils.detectImageFormat(source);
                var bounds = new BitmapFactory.Options();
                // Only the header is parsed, so no pixel memory is used; outWidth and outHeight
                // stay non-positive if the file cannot be read as an image.
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
                // Despite the names, largestSide is the width and smallestSide the height.
                var largestSide = bounds.outWidth;
                var smallestSide = bounds.outHeight;
                if (largestSide <= 0 || smallestSide <= 0) {
                    throw new ProviderException2("所选文件不是有效图片", null);
                }
                if (largestSide > 32768 || smallestSide > 32768) {
                    throw new ProviderException2("图片单边不能超过 32768 像素", null);
                }
                // The product is formed in long. For example, 12000 × 9000 = 108000000 exceeds
                // 100000000 and is rejected, even though each side is under 32768.
                if ((long) largestSide * (long) smallestSide > 100000000L) {
                    throw new ProviderException2("图片总像素不能超过 1 亿", null);
                }
                var mimeType = bounds.outMimeType;
                // A null MIME type skips this check, leaving the decision to the later decode and
                // format handling.
                if (mimeType != null && !format.isSupportedMime(mimeType)) {
                    throw new ProviderException2("仅支持 PNG、JPEG 或 WebP 静态图片", null);
                }
                // EXIF orientation; any failure falls back to 1 (normal)
                Object orientationResult;
                try {
                    var exif = new ExifParser(source.getAbsolutePath());
                    var attribute = exif.findAttribute("Orientation");
                    int orientation;
                    if (attribute != null) {
                        try {
                            orientation = attribute.getIntValue(exif.byteOrder);
                        } catch (NumberFormatException malformed) {
                            orientation = 1;
                        }
                    } else {
                        orientation = 1;
                    }
                    orientationResult = orientation;
                } catch (Throwable failure) {
                    orientationResult = ResultKt.createFailure(failure);
                }
                Integer fallback = 1;
                var rotation = ((Number) (orientationResult instanceof Failure
                        ? fallback : orientationResult)).intValue();
                var decodeOptions = new BitmapFactory.Options();
                var sampleSize = 1;
                // Halve until the longer side fits within 4096 pixels
                while (Math.ceil(
                        Math.max((double) largestSide, (double) smallestSide) / (double) sampleSize
                ) > 4096.0) {
                    sampleSize *= 2;
                }
                // For 10000 × 3000, 10000 and 5000 exceed 4096 but 10000 / 4 = 2500 does not, so
                // sampleSize is 4 and the decode comes out near 2500 × 750.
                decodeOptions.inSampleSize = sampleSize;
                decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                var decoded = BitmapFactory.decodeFile(source.getAbsolutePath(), decodeOptions);
                if (decoded == null) {
                    throw new ProviderException2("图片解码失败", null);
                }
                // Each step may return its input unchanged, so the earlier bitmap is recycled only
                // when a new one replaced it; otherwise the bitmap still in use would be freed.
                var scaled = ImageUtils.scaleDownToLimit(decoded);
                if (scaled != decoded) {
                    decoded.recycle();
                }
                // rotation is the raw EXIF orientation value, 1 when none could be read.
                var oriented = ImageUtils.transformBitmap(scaled, rotation);
                if (oriented != scaled) {
                    scaled.recycle();
                }
                try {
                    FileOutputStream output = new FileOutputStream(processed);
                    try {
                        // JPEG input stays JPEG at quality 92; every other format, WebP included,
                        // is written as PNG, which ignores the quality value.
                        var compressFormat = format == ImageFormat.JPEG
                                ? Bitmap.CompressFormat.JPEG
                                : Bitmap.CompressFormat.PNG;
                        if (!oriented.compress(compressFormat, 92, output)) {
                            throw new ProviderException2("图片处理失败", null);
                        }
                        output.getFD().sync();
                    } catch (Throwable compressError) {
                        Closeables.closeFinally(output, compressError);
                        throw compressError;
                    }
                    output.close();
                } finally {
                    // The final bitmap is recycled whether or not compression succeeded.
                    oriented.recycle();
                }
                ImageUtils.validateProcessedImage(processed);
                // Success is the only path on which processed survives; it is handed to a
                // FileDeleter for the caller.
                return new FileDeleter(processed);
            } catch (ProviderException2 error) {
                processed.delete();
                throw error;
            } catch (Throwable unexpected) {
                processed.delete();
                throw new ProviderException2("无法处理所选图片", unexpected);
            } finally {
                // The raw copy is removed on every path, success or failure.
                source.delete();
            }
        } catch (Throwable undeclared) {
            // Every throwable, including the ProviderException2 thrown above, leaves unchanged,
            // even checked ones that invokeSuspend does not declare.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only host and uri carry over to the new task.
        return new ImagePreparationTask(host, uri, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        var task = (ImagePreparationTask) create((CoroutineScope) p1, (Continuation) p2);
        // The new task runs straight away with Unit as its starting result, so this instance's own
        // state is never reused.
        return task.invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast does not check anything, so the throwable propagates as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
