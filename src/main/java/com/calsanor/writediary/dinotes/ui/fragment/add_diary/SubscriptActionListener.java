/*
 * Forwards a debounced click on the subscript control to EditorMenuFragment.onClickAction, passing
 * the clicked view, just as the superscript listener does.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubscriptActionListener extends DebouncingOnClickListener {
  public final EditorMenuFragment fragment;

  public SubscriptActionListener(EditorMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickAction(view);
  }
}
