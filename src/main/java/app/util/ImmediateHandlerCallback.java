/*
 * Wraps a UiScheduler.Task as a Handler.Callback; each message runs the task when it is non-null
 * and is marked handled by returning true.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public final class ImmediateHandlerCallback implements Handler.Callback {
  public final UiScheduler.Task variable;

  public ImmediateHandlerCallback(UiScheduler.Task task) {
    this.variable = task;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    if (variable != null) {
      variable.execute();
    }
    return true;
  }
}
