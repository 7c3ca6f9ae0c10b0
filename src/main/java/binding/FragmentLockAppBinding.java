/*
 * Binds the app-lock screen. The constructor finds the passcode pad by id in the inflated root and
 * exposes it as a public field; no variables are bound.
 */
package binding;

import android.view.View;

import com.hanks.passcodeview.PasscodeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_lock_app that the mapper creates: the passcode pad.
 */
public final class FragmentLockAppBinding extends PlainBinding {
    @NonNull public final PasscodeView passcodeView;

    public FragmentLockAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The lookup runs before the root's tags are reset and the binding is attached.
        passcodeView = root.findViewById(com.calsanor.writediary.dinotes.R.id.passcode_view);
        root.setTag(null);
        // Tagging the root lets the library return this binding when given the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
