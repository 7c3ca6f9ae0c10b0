/*
 * Forwards a debounced click on the first heading row to EditorMenuFragment.onClickAction, passing
 * the clicked view like the other heading listeners.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Heading1ActionListener extends DebouncingOnClickListener {
  public final EditorMenuFragment fragment;

  public Heading1ActionListener(EditorMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickAction(view);
  }
}
