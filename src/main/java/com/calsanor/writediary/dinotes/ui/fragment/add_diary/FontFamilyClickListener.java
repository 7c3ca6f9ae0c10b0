/*
 * Calls EditorMenuFragment.onClickFontFamily on a debounced click of the font-name view; unlike
 * the action listeners, it drops the clicked view.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FontFamilyClickListener extends DebouncingOnClickListener {
  public final EditorMenuFragment fragment;

  public FontFamilyClickListener(EditorMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickFontFamily();
  }
}
