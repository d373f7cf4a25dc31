/*
 * IOException subtype carrying one fixed message and no other state.
 */
package app.core;

import java.io.IOException;

public final class UpdateIOException extends IOException {
   public UpdateIOException() {
      super("更新版本已变更或不可用，请重新检查更新");
   }
}
