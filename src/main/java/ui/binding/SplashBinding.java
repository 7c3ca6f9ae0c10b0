/*
 * Holds the splash screen's views and passes only the language and root FrameLayouts to the
 * superclass; it binds no expressions. The constructor also hands the view at the progressBar
 * index to NavigationHeaderBinding.bind when that view is present. The binding methods keep only a
 * single dirty bit, so pending and rebind checks stay consistent.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SplashBinding extends SplashBindingBase {
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Six named views take binding indices 1 to 6 and index 0 is the RelativeLayout root, so
        // mapBindings fills seven slots.
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.progressBar, 1);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.imv_logo, 2);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.tvAds, 3);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.tvStartSplash, 4);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.fl_root, 5);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.flLanguage, 6);
    }

    public long mDirtyFlags = -1L;


    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewIds));
    }

    private SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[6]
                , (FrameLayout) bindings[5]
        );
        FrameLayout languageLayout = (FrameLayout) bindings[6];
        FrameLayout rootLayout = (FrameLayout) bindings[5];
        // the logo and text views are only type-checked here
        ImageView logoView = (ImageView) bindings[2];
        Object progressView = bindings[1];
        // The slot is null when the layout has no view at that index; in that case nothing is
        // bound.
        if (progressView != null) {
            NavigationHeaderBinding.bind((View) progressView);
        }
        TextView adsView = (TextView) bindings[3];
        TextView startView = (TextView) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 only marks that a pass is due; executeBindings clears it without
            // touching any view.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

}
