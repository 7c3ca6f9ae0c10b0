/*
 * Binds the diary detail layout. ViewDataBinding.mapBindings fills a 17-slot array from the
 * inflated root, using the static tables to place each view, and the private constructor casts
 * those slots into the superclass's fields. The included header is a child binding. It is
 * registered as contained, shares this binding's lifecycle owner, and is invalidated, rebound and
 * checked for pending work together with this one. The view model is only stored; executeBindings
 * never reads it, and it only clears the flags and rebinds the header.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import viewmodels.DetailViewModel;
import com.calsanor.writediary.dinotes.R;
import ui.binding.LayoutHeaderBinding;

/**
 * The binding of fragment_detail_diary that the mapper creates: its views by id and its header.
 */
public final class FragmentDetailDiaryBinding extends bindings.FragmentDetailDiaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root, includes layout_header, and that layout's binding object lands in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // The views found by id take slots 2 to 16. The constructor casts by these numbers, so any
        // change here must be mirrored in those casts.
        sViewsWithIds.put(R.id.ic_arrow_detail, 2);
        sViewsWithIds.put(R.id.ic_clock_detail, 3);
        sViewsWithIds.put(R.id.ic_favorite_detail, 4);
        sViewsWithIds.put(R.id.icon_calendar_detail, 5);
        sViewsWithIds.put(R.id.img_mood_detail, 6);
        sViewsWithIds.put(R.id.ln_banner_ads, 7);
        sViewsWithIds.put(R.id.ln_favorite, 8);
        sViewsWithIds.put(R.id.tv_activities_detail, 9);
        sViewsWithIds.put(R.id.tv_body_detail, 10);
        sViewsWithIds.put(R.id.tv_date_detail, 11);
        sViewsWithIds.put(R.id.tv_mood_detail, 12);
        sViewsWithIds.put(R.id.tv_no_activity, 13);
        sViewsWithIds.put(R.id.tv_note_detail, 14);
        sViewsWithIds.put(R.id.tv_time_detail, 15);
        sViewsWithIds.put(R.id.tv_title_detail, 16);
    }

    /**
     * A value of -1 sets every bit, so the binding counts as pending until a pass clears it.
     * onFieldChange sets bit 0x1 and invalidateAll sets bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentDetailDiaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 17 slots: the root in 0, the header binding in 1 and the fifteen views
        // by id in 2 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentDetailDiaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order; for
        // example, the header from slot 1 comes after the five images in slots 2 to 6.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (LayoutHeaderBinding) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16]);
        // Registering the header as contained ties it to this binding, so executeBindingsOn can
        // run it.
        setContainedBinding(this.layoutToolbarHeader);
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets the data binding library hand back this binding when given the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        // The value is stored without setting a dirty bit or requesting a rebind, since no binding
        // step reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so that both bindings follow one lifecycle.
        layoutToolbarHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset under the lock before the header runs, so a change that arrives
            // during the header's pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbarHeader);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, and the header is invalidated too so a full
            // rebind reaches it.
            mDirtyFlags = 0x2L;
        }
        layoutToolbarHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags decide first, under the lock; only when they are clear does
            // the header's state decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return layoutToolbarHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 38 is routed to setViewModel. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (variableId == 38) {
            setViewModel((DetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property 0 of observed field 0 sets bit 0x1, and returning true tells the library
        // that a rebind is needed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
