/*
 * A cancellation exception that carries the Job it refers to. The field is transient, so it is
 * left out when the exception is serialized.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class JobCancelledException extends CancellationException {
   public final transient Job job;

   public JobCancelledException(String message, Job job) {
      super(message);
      this.job = job;
   }
}
