/*
 * Sets debouncing click listeners on three views of the detail layout, each calling one fragment
 * method. The views are kept so that unbind can clear the listeners and drop the references.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import androidx.annotation.UiThread;

import com.calsanor.writediary.dinotes.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the detail layout to DetailDiaryFragment, as ButterKnife's generated binding does: the
 * activities arrow calls onClick(), the favourite icon onClickFavorite() and the note label
 * onClickNote().
 */
public class DetailDiaryFragment_ViewBinding implements Unbinder {
  private View arrowView;
  private View favoriteView;
  private View noteView;

  @UiThread
  public DetailDiaryFragment_ViewBinding(final DetailDiaryFragment target, View source) {
    // A missing id throws here at construction, so the layout must hold all three views.
    arrowView = Utils.findRequiredView(source, R.id.ic_arrow_detail, "method 'onClick'");
    // Debounced, so a quick double tap runs onClick once.
    arrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    favoriteView = Utils.findRequiredView(source, R.id.ic_favorite_detail, "method 'onClickFavorite'");
    favoriteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickFavorite();
      }
    });
    noteView = Utils.findRequiredView(source, R.id.tv_note_detail, "method 'onClickNote'");
    noteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickNote();
      }
    });
  }

  @Override
  public void unbind() {
    arrowView.setOnClickListener(null);
    // The fields are null after this, so unbind runs once per binding; a second call would throw
    // NullPointerException.
    arrowView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    noteView.setOnClickListener(null);
    noteView = null;
  }
}
