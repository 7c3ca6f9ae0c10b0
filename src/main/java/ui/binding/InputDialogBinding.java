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

public abstract class InputDialogBinding extends ViewDataBinding {
   public InputDialogBinding(Object component, View view, ConstraintLayout rootLayout, FrameLayout frameLayout, ImageView iconView, LinearLayout contentLayout, EditText editText, TextView titleView, TextView subtitleView) {
      super(view, 0, component);
      this.rootLayout = rootLayout;
      this.frameLayout = frameLayout;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.editText = editText;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public static final int LAYOUT_VERSION = 0;
   @NonNull
   public final ConstraintLayout rootLayout;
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
}
