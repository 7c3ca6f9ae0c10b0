/*
 * Schedules Tasks as messages or runnables, building a new Handler for each call. postDelayed and
 * postMessage bind that Handler to the calling thread's Looper, so they need a looping thread and
 * run the task there; postToMain targets the main Looper instead. getInstance lazily creates one
 * shared instance.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class UiScheduler {

  public static UiScheduler sUiScheduler;

  public UiScheduler() {
    new ArrayList<>();
  }

  public static UiScheduler getInstance(){
    if(sUiScheduler == null)
      sUiScheduler = new UiScheduler();
    return sUiScheduler;
  }

  /**
   * delay is in milliseconds, as sendEmptyMessageDelayed expects.
   */
  public static void postDelayed(Task callback, long delay) {
    Handler handler = new Handler(new DelayedHandlerCallback(callback));
    handler.sendEmptyMessageDelayed(0, delay);
  }


  public static void postMessage(Task callback) {
    Handler handler = new Handler(new ImmediateHandlerCallback(callback));
    handler.sendEmptyMessage(0);
  }

  /**
   * Runs on the main thread, from whichever thread it is called.
   */
  public static void postToMain(Task callback) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new PostRunnable(callback));
  }

  public interface Task {
    void execute();
  }

  public interface Task2 {
    void execute2();
  }
}
