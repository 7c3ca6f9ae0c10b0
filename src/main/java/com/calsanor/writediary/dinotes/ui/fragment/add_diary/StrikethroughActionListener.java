/*
 * Forwards a debounced click on the strikethrough control to EditorMenuFragment.onClickAction,
 * passing the clicked view along the shared action path.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StrikethroughActionListener extends DebouncingOnClickListener {
  public final EditorMenuFragment fragment;

  public StrikethroughActionListener(EditorMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickAction(view);
  }
}
