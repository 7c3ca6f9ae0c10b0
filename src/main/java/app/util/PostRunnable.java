package app.util;

public final class PostRunnable implements Runnable {
  public final UiScheduler.Task variable;

  public PostRunnable(UiScheduler.Task task) {
    this.variable = task;
  }

  /**
   * Runs the task on the Handler's thread; a null task does nothing.
   */
  @Override
  public final void run() {
    if (variable != null) {
      variable.execute();
    }
  }
}
