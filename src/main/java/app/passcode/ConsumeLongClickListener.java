/*
 * Long-click listener that returns true for every long click, marking it consumed.
 */
package app.passcode;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View v) {
        // 返回为true时，表示这个事件已经处理完成，它不会再向上层传递
        return true;
    }
}
