/*
 * Coroutine body that copies a device's hero image to a new temporary file in the same image
 * directory and returns a FileDeleter for that copy. It runs to completion without suspending: it
 * finds the source by a hashed profile id, copies it, syncs the copy to disk and validates it. Any
 * failure after the temporary file exists deletes that file. The source image is only read.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeviceImageMigration extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Connection dataSource;
    public final PrinterHeroImageAssociationPlan profile;

    public DeviceImageMigration(Connection dataSource, PrinterHeroImageAssociationPlan profile, Continuation continuation) {
        super(2, continuation);
        this.dataSource = dataSource;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create, so one lambda object can be started
        // repeatedly without reusing coroutine state.
        return ((DeviceImageMigration) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeviceImageMigration(this.dataSource, this.profile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            PrinterImageStore imageStore = this.dataSource.imageStore;
            PrinterHeroImageAssociationPlan profile = this.profile;
            String sourceProfileId = profile.sourceProfileId;
            ProfileInstallerUtils.checkNotNullParameter(sourceProfileId, "sourceProfileId");
            File file = new File(imageStore.getImageDirectory(), ImageUtils.hashFileName(sourceProfileId));
            // A missing or non-regular source fails before any temporary file is created, so this
            // error needs no cleanup.
            if (!file.isFile()) {
                throw new ProviderException2("待迁移的设备主图不存在", null);
            }
            File tempFile = ImageUtils.createTempFile(imageStore.getImageDirectory(), "migration");
            try {
                FileInputStream input = new FileInputStream(file);
                try {
                    FileOutputStream output = new FileOutputStream(tempFile);
                    try {
                        MapUtils.copyStream(input, output, 65536);
                        // Syncing the descriptor before close makes sure the copied bytes reach
                        // storage before validation and before the copy is handed out.
                        output.getFD().sync();
                    } catch (Throwable e) {
                        // closeWithSuppressed closes the stream before the original error is
                        // rethrown.
                        PrintDeckUtils.closeWithSuppressed(output, e);
                        throw e;
                    }
                    output.close();
                } catch (Throwable e) {
                    PrintDeckUtils.closeWithSuppressed(input, e);
                    throw e;
                }
                input.close();
                ImageUtils.validateProcessedImage(tempFile);
                return new FileDeleter(tempFile);
            } catch (Throwable e) {
                // the partially written copy is discarded on any failure
                tempFile.delete();
                // A ProviderException2 passes through unchanged; any other failure is wrapped with
                // the message that the device image could not be migrated.
                if (e instanceof ProviderException2) {
                    throw e;
                }
                throw new ProviderException2("无法迁移设备主图", e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
