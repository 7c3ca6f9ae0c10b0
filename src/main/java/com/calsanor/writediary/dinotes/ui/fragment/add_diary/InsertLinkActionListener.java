/*
 * Forwards a debounced click on the insert-link control to EditorMenuFragment.onClickAction,
 * passing the clicked view along the shared action path.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InsertLinkActionListener extends DebouncingOnClickListener {
  public final EditorMenuFragment fragment;

  public InsertLinkActionListener(EditorMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickAction(view);
  }
}
