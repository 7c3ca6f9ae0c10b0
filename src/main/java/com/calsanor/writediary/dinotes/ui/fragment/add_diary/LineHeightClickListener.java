/*
 * Calls EditorMenuFragment.onClickLineHeight on a debounced click of the line height row; the
 * clicked view is ignored, unlike the action listeners.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LineHeightClickListener extends DebouncingOnClickListener {
  public final EditorMenuFragment fragment;

  public LineHeightClickListener(EditorMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickLineHeight();
  }
}
