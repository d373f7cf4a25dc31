/*
 * Coroutine body that writes a diagnosis report, rendered as Markdown, to a chosen content Uri as
 * UTF-8 text. The stream is opened through the context's ContentResolver, then wrapped in a
 * writer. On success the writer and stream are closed in turn. On failure each is handed to
 * closeWithSuppressed with the error before it propagates. It has no suspension points, so one
 * invokeSuspend call runs it to the end.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.net.Uri;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.Charsets;

public final class UriTextWriter extends ArityLambda implements ComposeContentAction {
    public final Context $context;
    public final DiagnosisReport $diagnosis;
    public final Uri $uri;

    public UriTextWriter(Context context, Uri uri, DiagnosisReport diagnosis, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
        this.$diagnosis = diagnosis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create gives a fresh instance bound to the same context, Uri and report; the scope
        // argument is not kept.
        return new UriTextWriter(this.$context, this.$uri, this.$diagnosis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriTextWriter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Throwable failure;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure carried by the resumed value is rethrown before any output is opened.
            ResultKt.throwOnFailure(obj);
            OutputStream stream = this.$context.getContentResolver().openOutputStream(this.$uri, "w");
            // openOutputStream may return null; that case fails with an IllegalStateException
            // carrying a fixed message.
            if (stream == null) {
                throw new IllegalStateException("\u65e0\u6cd5\u5199\u5165\u6240\u9009\u4f4d\u7f6e");
            }
            try {
                OutputStreamWriter writer = new OutputStreamWriter(stream, Charsets.UTF_8);
                try {
                    writer.write(PrintDeckHelpers.renderReportMarkdown(this.$diagnosis));
                } catch (Throwable writeError) {
                    failure = writeError;
                    try {
                        throw failure;
                    } catch (Throwable rethrown) {
                        PrintDeckUtils.closeWithSuppressed(writer, failure);
                        throw rethrown;
                    }
                }
                // Closing the writer flushes buffered characters into the stream and closes the
                // stream as well.
                writer.close();
            } catch (Throwable error) {
                // Any failure, including one rethrown from the writer block, reaches this handler,
                // which closes the stream and rethrows.
                PrintDeckUtils.closeWithSuppressed(stream, error);
                throw error;
            }
            stream.close();
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException leave through rethrowUnchecked, because
            // invokeSuspend declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
