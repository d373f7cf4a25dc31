/*
 * Copies a diagnostic log file to a destination Uri through Android's content resolver, as a
 * coroutine body. invoke builds a fresh instance through create and runs invokeSuspend, which
 * finishes in a single pass. That pass refuses to run if the controller's current printer no
 * longer matches the source, then opens the destination for writing, copies the file and returns
 * the number of bytes copied. Checked exceptions leave through sneakyThrow unchanged.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LogExportCoroutine extends ArityLambda implements ComposeContentAction {
    public final Connection controller;
    public final DiagnosticLogSource source;
    public final Uri destination;
    public final File logFile;

    public LogExportCoroutine(
            Connection controller,
            DiagnosticLogSource source,
            Uri destination,
            File logFile,
            Continuation continuation
    ) {
        super(2, continuation);
        this.controller = controller;
        this.source = source;
        this.destination = destination;
        this.logFile = logFile;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call gets a fresh instance with its own continuation; create copies the four stored
        // fields across.
        return ((LogExportCoroutine) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogExportCoroutine(controller, source, destination, logFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwIfFailure(result);
            // The source's id and timestamp identify the printer the export was requested for. If
            // the controller has moved to another printer, the export stops with an
            // IllegalStateException saying the printer was switched.
            PrinterOperationContext operation = new PrinterOperationContext(source.id, source.timestamp);
            if (!controller.isCurrent(operation)) {
                throw new IllegalStateException("当前打印机已切换，日志下载未执行");
            }
            // Mode "w" opens the destination for writing. A null stream is reported as an error
            // saying the chosen location cannot be written.
            OutputStream outputStream = controller.appContext.getContentResolver().openOutputStream(destination, "w");
            if (outputStream == null) {
                throw new IllegalStateException("无法写入所选位置");
            }
            File file = logFile;
            long copied;
            try {
                FileInputStream inputStream = new FileInputStream(file);
                // The input is buffered with 8192 bytes, and the count that copyStream returns
                // becomes the result.
                BufferedInputStream input = new BufferedInputStream(inputStream, 8192);
                try {
                    copied = MapUtils.copyStream(input, outputStream, 262144);
                } catch (Throwable exception) {
                    // On a failed copy, the input is handed with the failure to
                    // closeWithSuppressed before rethrowing. The outer handler does the same for
                    // the output stream, so both streams are handed over on any failure.
                    DelayUtils.closeWithSuppressed(input, exception);
                    throw exception;
                }
                // On success the input closes first and then the output, and the count is returned
                // boxed as a Long.
                input.close();
            } catch (Throwable exception) {
                DelayUtils.closeWithSuppressed(outputStream, exception);
                throw exception;
            }
            outputStream.close();
            return copied;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is and the method
        // never returns. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
