package app.core;

public final class DelayedTask extends DelayedTask2 {
   public final RunnableTask task;

   /**
    * nanoTime goes to the base class; run delegates to task.
    */
   public DelayedTask(long nanoTime, RunnableTask task) {
      super(nanoTime);
      this.task = task;
   }

   @Override
   public void run() {
      this.task.run();
   }

   @Override
   public String toString() {
      return super.toString() + this.task;
   }
}
