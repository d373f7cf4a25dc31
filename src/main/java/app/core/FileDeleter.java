/*
 * Deletes the wrapped file when closed, which lets try-with-resources remove it when the block
 * exits.
 */
package app.core;

import java.io.File;

public final class FileDeleter implements AutoCloseable {
   public final File file;

   public FileDeleter(File file) {
      this.file = file;
   }

   @Override
   public void close() {
      this.file.delete();
   }
}
