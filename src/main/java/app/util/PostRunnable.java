/*
 * Wraps a UiScheduler.Task as a Runnable that does nothing when the task is null.
 */
package app.util;

public final class PostRunnable implements Runnable {
  public final UiScheduler.Task task;

  public PostRunnable(UiScheduler.Task task) {
    this.task = task;
  }

  @Override
  public final void run() {
    if (task != null) {
      task.execute();
    }
  }
}
