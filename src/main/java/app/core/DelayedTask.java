package app.core;

// kotlinx.coroutines' EventLoopImplBase.DelayedRunnableTask on the served EventLoopImplBase.DelayedTask (DelayedTask2 is that
// class's copy).
public final class DelayedTask extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {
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
