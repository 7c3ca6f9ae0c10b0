/*
 * Looks up the fb_add_diary view under the given root and routes its clicks to the fragment's
 * click(). unbind() removes that listener and nulls the field, so after unbinding the binding
 * holds no view and cannot be unbound a second time.
 */
package com.calsanor.writediary.dinotes.ui.fragment.entry;

import android.view.View;

import androidx.annotation.UiThread;

import com.calsanor.writediary.dinotes.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the entries layout to EntryFragment, as ButterKnife's generated binding does: the add
 * button calls click().
 */
public class EntryFragment_ViewBinding implements Unbinder {
  public View addView;

  @UiThread
  public EntryFragment_ViewBinding(final EntryFragment target, View source) {
    // findRequiredView fails at once when the id is absent; the text names what needed the view,
    // for that error's message.
    addView = Utils.findRequiredView(source, R.id.fb_add_diary, "method 'click'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run click()
    // twice.
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    addView.setOnClickListener(null);
    addView = null;
  }
}
