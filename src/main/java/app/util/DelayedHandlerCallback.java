/*
 * Adapts a UiScheduler.Task into a Handler.Callback that runs the task, if there is one, on each
 * message and reports the message handled.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public final class DelayedHandlerCallback implements Handler.Callback {

  public final UiScheduler.Task callback;

  public DelayedHandlerCallback(UiScheduler.Task task) {
    callback = task;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    if (callback != null) {
      callback.execute();
    }
    return true;
  }
}
