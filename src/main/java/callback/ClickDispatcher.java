package callback;

import android.view.View;

/**
 * A click listener that a binding hands to its views; it reports each click with the number of
 * the view's click source.
 */
public final class ClickDispatcher implements View.OnClickListener {
    final ClickCallback callback;
    final int sourceId;

    public ClickDispatcher(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
