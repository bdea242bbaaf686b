// Stand-in for the maker's task runner library: runs each task on a cached thread pool.
package ixlavik.taskrunner.handle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConcurrentThreadTaskRunnerFactory implements TaskRunnerFactory {

  private static final ConcurrentThreadTaskRunnerFactory taskRunnerFactory = new ConcurrentThreadTaskRunnerFactory();

  // Idle threads end after a minute.
  private final ExecutorService executor = Executors.newCachedThreadPool();

  public static TaskRunnerFactory getTaskRunnerFactory() {
    return taskRunnerFactory;
  }

  @Override
  public void submitTask(Runnable task) {
    executor.execute(task);
  }

}
