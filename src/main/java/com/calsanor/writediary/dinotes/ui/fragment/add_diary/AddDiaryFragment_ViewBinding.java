/*
 * Wires ten editor controls to AddDiaryFragment methods. The constructor finds each required view
 * by id and gives it a debouncing click listener that runs the given method reference. Each view
 * is kept in an array so that unbind can remove every listener it set.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary;

import android.view.View;

import androidx.annotation.UiThread;

import com.calsanor.writediary.dinotes.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the editor layout to AddDiaryFragment, as ButterKnife's generated binding does: each
 * control calls its onClick method. The action button is set up by the fragment itself.
 */
public class AddDiaryFragment_ViewBinding implements Unbinder {
  /**
   * Sized for exactly the ten controls; adding one means growing the array, or the extra
   * assignment throws ArrayIndexOutOfBoundsException.
   */
  private final View[] views = new View[10];

  @UiThread
  public AddDiaryFragment_ViewBinding(final AddDiaryFragment target, View source) {
    views[0] = bind(source, R.id.ln_add_activity, target::onClickAddActivity);
    views[1] = bind(source, R.id.ln_choose_mood, target::onClickMood);
    views[2] = bind(source, R.id.ln_choose_date, target::onClickDate);
    views[3] = bind(source, R.id.ln_choose_time, target::onClickTime);
    views[4] = bind(source, R.id.img_favourite, target::onClickFavorite);
    views[5] = bind(source, R.id.imv_pen, target::onClickNote);
    views[6] = bind(source, R.id.ic_continue, target::onScrollViewToEnd);
    views[7] = bind(source, R.id.iv_action_txt_color, target::onClickTextColor);
    views[8] = bind(source, R.id.iv_action_txt_bg_color, target::onClickHighlight);
    views[9] = bind(source, R.id.iv_action_line_height, target::onClickLineHeight);
  }

  private static View bind(View source, int id, Runnable method) {
    // findRequiredView throws when the id is not found in the layout, and its message carries the
    // given description.
    View view = Utils.findRequiredView(source, id, "method");
    // The debouncing listener drops a click that arrives before the previous one's posted
    // re-enable has run, so a fast double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        method.run();
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    for (View view : views) {
      view.setOnClickListener(null);
    }
  }
}
