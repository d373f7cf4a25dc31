package app.core;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException {
   /**
    * Transient, so the job is not serialized and is null after deserialization.
    */
   public final transient CancellableJob job;

   public JobCancelledException(String message, CancellableJob job) {
      super(message);
      this.job = job;
   }
}
