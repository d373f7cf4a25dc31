/*
 * An abstract DispatcherBase that is also Closeable; when the class loads, it checks that
 * DispatcherBase.KEY is not null.
 */
package app.core;

import java.io.Closeable;

public abstract class ClosableBase extends DispatcherBase implements Closeable, AutoCloseable {
    static {
        ProfileInstallerUtils.checkNotNullParameter(DispatcherBase.KEY, "baseKey");
    }
}
