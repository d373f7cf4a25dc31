/*
 * Coroutine body that copies a local file to a content Uri and returns the number of bytes written
 * as a Long. Before writing, it asks Connection.isCurrent whether the PrinterOperationContext it
 * started with still applies. It then opens the target through the app's ContentResolver, copies
 * with MapUtils.copyStream and closes both streams. The body has no suspension points, so invoke
 * runs it to the end in one call.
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

public final class FileExportCoroutine extends ArityLambda implements ComposeContentAction {
    public final Connection controller;
    public final PrinterOperationContext context;
    public final Uri destination;
    public final File source;

    public FileExportCoroutine(Connection controller, PrinterOperationContext context, Uri destination, File source, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.context = context;
        this.destination = destination;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create binds a fresh instance to the given continuation, and its body then runs at once
        // with Unit as the resume value.
        return ((FileExportCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new FileExportCoroutine(controller, context, destination, source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons ex = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // Writing is refused once another printer has become current, so nothing is written
            // for an export that has gone stale.
            if (!controller.isCurrent(context)) {
                throw new IllegalStateException("当前打印机已切换，文件未写入所选位置");
            }
            // The file is opened in mode "w". A null stream from the resolver is turned into an
            // IllegalStateException just below.
            OutputStream outputStream = controller.appContext.getContentResolver().openOutputStream(destination, "w");
            if (outputStream == null) {
                throw new IllegalStateException("无法写入所选位置");
            }
            OutputStream output = outputStream;
            File source = this.source;
            long copied;
            try {
                FileInputStream fileInputStream = new FileInputStream(source);
                BufferedInputStream input = new BufferedInputStream(fileInputStream, 8192);
                try {
                    copied = MapUtils.copyStream(input, output, 262144);
                } catch (Throwable th) {
                    // If the copy fails, the input is closed with any close error attached as
                    // suppressed. The outer catch then closes the output the same way before
                    // rethrowing.
                    PrintDeckUtils.closeWithSuppressed(input, th);
                    throw th;
                }
                input.close();
            } catch (Throwable th) {
                PrintDeckUtils.closeWithSuppressed(output, th);
                throw th;
            }
            output.close();
            return new Long(copied);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so any Throwable, checked or not, passes through
        // unchanged.
        throw (T) thrown;
    }
}
