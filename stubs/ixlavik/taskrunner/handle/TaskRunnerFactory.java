// Stand-in for the maker's task runner library: the runner that MessageSenderHandle hands its tasks to.
package ixlavik.taskrunner.handle;

public interface TaskRunnerFactory {

  void submitTask(Runnable task);

}
