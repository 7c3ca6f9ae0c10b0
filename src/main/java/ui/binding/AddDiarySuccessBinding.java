/*
 * Binds the add-diary success dialog: its icon, the icon's container and the OK row, all set once
 * in the constructor. inflate builds the layout without a parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsanor.writediary.dinotes.R;

/**
 * The binding of dialog_add_diary_success.
 */
public abstract class AddDiarySuccessBinding extends binding.PlainBinding {
    @NonNull public final ImageView icSuccess;
    @NonNull public final LinearLayout llIconSuccess;
    @NonNull public final LinearLayout lnOk;

    protected AddDiarySuccessBinding(Object component, View root, ImageView icSuccess, LinearLayout llIconSuccess, LinearLayout lnOk) {
        super(component, root, 0);
        this.icSuccess = icSuccess;
        this.llIconSuccess = llIconSuccess;
        this.lnOk = lnOk;
    }

    /**
     * With no parent and attachToParent false, the root gets no layout params from a container, so
     * the caller must attach it. The layout's generated binding must be of this class, or the cast
     * of the result fails.
     */
    @NonNull
    public static AddDiarySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_add_diary_success, null, false);
    }
}
