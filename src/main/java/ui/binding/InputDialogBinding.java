/*
 * Holds typed views of the dialog_check_update layout, assigned once by the constructor, and
 * inflates that layout through DataBindingUtil. Two views are stored twice under different field
 * names, so code using either name reaches the same object.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends binding.PlainBinding {
   public InputDialogBinding(Object component, View view, ConstraintLayout rootLayout, FrameLayout frameLayout, ImageView iconView, LinearLayout contentLayout, EditText editText, TextView titleView, TextView subtitleView) {
      super(component, view, 0);
      this.rootLayout = rootLayout;
      // The chained assignment stores one FrameLayout instance in both fields; likewise, the next
      // line stores one ImageView in iconView and imgBooster.
      this.frameLayout = this.flIon = frameLayout;
      this.iconView = this.imgBooster = iconView;
      this.contentLayout = contentLayout;
      this.editText = editText;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public static final int LAYOUT_VERSION = 0;
   @NonNull
   public final ConstraintLayout rootLayout;
   /** frameLayout and iconView under the names CheckUpdateDialog gives them */
   @NonNull
   public final FrameLayout flIon;
   @NonNull
   public final ImageView imgBooster;
   @NonNull
   public final FrameLayout frameLayout;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final EditText editText;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView subtitleView;

   @NonNull
   public static InputDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the root gets no layout params from a parent,
      // and the caller must attach it, for example as dialog content.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.calsanor.writediary.dinotes.R.layout.dialog_check_update, null, false);
   }
}
