/*
 * Binds the navigation header to a User. setUser marks the binding dirty and asks for a rebind,
 * and executeBindings then writes the name and email and shows the sign-in button only when there
 * is no user. The dirty flags are the state these methods share, and they are read and written
 * only inside synchronized blocks on the binding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding of nav_header_main that the mapper creates: the user's name and email.
 */
public final class NavHeaderMainBinding extends databinding.NavHeaderMainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
    }

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports work before any call.
     */
    private long mDirtyFlags = -1L;

    public NavHeaderMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NavHeaderMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 and 2 are not in the id map, so mapBindings fills them from the layout's binding
        // tags; slot 3 is the profile image.
        super(bindingComponent, root, (CircleImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.txtEmail.setTag(null);
        this.txtName.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            // ORs in bit 0x1 and keeps any bit invalidateAll already set, e.g. 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the user is read, so a setUser that lands during this
            // bind sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        User user = this.user;
        TextViewBindingAdapter.setText(this.txtName, user != null ? user.getName() : null);
        TextViewBindingAdapter.setText(this.txtEmail, user != null ? user.getEmail() : null);
        // Signed out, the header offers the sign-in button instead of an account.
        getRoot().findViewById(R.id.btn_login).setVisibility(user == null ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; since executeBindings rewrites every view whichever bit is
            // set, one nonzero value is enough.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the user can be set only through setUser.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
