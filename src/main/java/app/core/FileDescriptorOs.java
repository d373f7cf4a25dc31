/*
 * Static wrappers over android.system.Os for closing, duplicating and seeking file descriptors.
 * close and dup pass ErrnoException through as a checked exception, while seek hides it.
 */
package app.core;

import android.system.ErrnoException;

import java.io.FileDescriptor;

public abstract class FileDescriptorOs {
    public static void close(FileDescriptor fileDescriptor) throws ErrnoException {
        android.system.Os.close(fileDescriptor);
    }

    public static FileDescriptor dup(FileDescriptor fileDescriptor) throws ErrnoException {
        return android.system.Os.dup(fileDescriptor);
    }

    public static long seek(FileDescriptor fileDescriptor, long offset, int whence) {
        try {
            return android.system.Os.lseek(fileDescriptor, offset, whence);
        } catch (Throwable undeclared) {
            // Any failure from lseek, including ErrnoException, is rethrown unchanged but without
            // a checked declaration, so callers of seek need no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
