/*
 * Calls EditorMenuFragment.onClickFontSize on a debounced click of the font size row; the clicked
 * view is ignored, unlike the action listeners.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FontSizeClickListener extends DebouncingOnClickListener {
  public final EditorMenuFragment fragment;

  public FontSizeClickListener(EditorMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickFontSize();
  }
}
