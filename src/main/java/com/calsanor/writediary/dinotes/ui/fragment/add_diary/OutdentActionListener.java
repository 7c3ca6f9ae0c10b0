/*
 * Forwards a debounced click on the outdent control to EditorMenuFragment.onClickAction, passing
 * the clicked view, just as the indent listener does.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OutdentActionListener extends DebouncingOnClickListener {
  public final EditorMenuFragment fragment;

  public OutdentActionListener(EditorMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickAction(view);
  }
}
