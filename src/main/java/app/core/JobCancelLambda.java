/*
 * Callback that cancels its OkHttp call whenever invoked; every kind branch casts the argument to
 * Throwable, ignores it, calls cancel and then returns UnitValue.INSTANCE.
 */
package app.core;

public final class JobCancelLambda implements Callback {
  public final int kind;
  public final okhttp3.Call job;

  public JobCancelLambda(okhttp3.Call job, int n) {
    this.kind = n;
    this.job = job;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:

        // A non-Throwable argument fails this cast before cancel runs.
        Throwable th = (Throwable) obj;
        this.job.cancel();

        break;
      case 1:

        Throwable th2 = (Throwable) obj;
        this.job.cancel();

        break;
      case 2:

        Throwable th3 = (Throwable) obj;
        this.job.cancel();

        break;
      default:

        Throwable th4 = (Throwable) obj;
        this.job.cancel();

        break;
    }

    return UnitValue.INSTANCE;
  }
}
