package listeners;

import android.database.Cursor;
import android.view.View;

import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.EditHyperlinkFragment;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsApi;
import analytics.ListenerRegistration;
import crash.AnalyticsBridge;
import crash.Sink;
import crash.Throttle;
import deferred.DeferredHandler;
import deferred.Provider;
import events.DroppedEvent;
import logging.Logger;
import reporting.CrashReporter;
import reporting.ListenerHolder;
import storage.ItemQuery;
import storage.ListQuery;
import storage.LogStore;
import sync.Guard;
import app.util.UiScheduler;
import ui.binding.BaseSettingsBinding;
import ui.binding.NavigationHeaderBinding;

/**
 * One object serves several callbacks. Which method runs depends on the interface it is called
 * through, and only execute reads type.
 */
public final class MultiActionListener implements UiScheduler.Task, EditHyperlinkFragment.Listener, Guard.Action, LogStore.Function, DeferredHandler.Listener {

  public final int type;
  public final Object owner;

  public MultiActionListener(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

    @Override
    public final Object apply(Object o) {
        LogStore store = (LogStore) owner;
        Cursor cursor = (Cursor) o;
        // Each row gives a count in column 0 and a source in column 1, recorded as dropped for
        // reaching max retries. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            store.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, source);
        }
        return null;
    }

  @Override
  public final void handle(Provider provider) {
    CrashReporter reporter = (CrashReporter) owner;
    AnalyticsApi api = (AnalyticsApi) provider.get();
    AnalyticsBridge bridge = new AnalyticsBridge(api);
    ListenerHolder holder = new ListenerHolder();
    ListenerRegistration registration = api.registerListener("clx", holder);
    // falls back to the "crash" origin when "clx" could not be registered
    if ((registration == null ? api.registerListener("crash", holder) : registration) != null) {
      // Reached only when one registration succeeded. Otherwise holder and reporter keep their
      // previous sink and throttle.
      Sink sink = new Sink();
      Throttle throttle = new Throttle(bridge, TimeUnit.MILLISECONDS);
      // Holder and reporter get the same sink and throttle within one lock on the reporter.
      synchronized (reporter) {
        Iterator iterator = reporter.loggers.iterator();
        while (iterator.hasNext()) {
          // The sink keeps only the last logger in iteration order. With no loggers its logger is
          // left unset.
          sink.logger = (Logger) iterator.next();
        }
        holder.sink = sink;
        holder.throttle = throttle;
        reporter.sink = sink;
        reporter.throttle = throttle;
      }
    }
  }

    @Override
    public final void run() {
        // Hides the second header when it is visible. A null link anywhere in the chain leaves it
        // as it is.
        MainActivity activity = (MainActivity) owner;
        BaseSettingsBinding binding = activity.binding;
        boolean visible = false;
        if (binding != null) {
            NavigationHeaderBinding header = binding.secondHeader;
            if (header != null) {
                View root = header.root;
                if (root != null && root.getVisibility() == View.VISIBLE) {
                    visible = true;
                }
            }
        }
        if (visible) {
            BaseSettingsBinding current = activity.binding;
            NavigationHeaderBinding currentHeader;
            View view = null;
            if (current != null && (currentHeader = current.secondHeader) != null) {
                view = currentHeader.root;
            }
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final Object execute() {
        // Type 2 loads a single item. Any other type loads a list.
        switch (type) {
            case 2:
                return ((ItemQuery) owner).load();
            default:
                return ((ListQuery) owner).load();
        }
    }
}
