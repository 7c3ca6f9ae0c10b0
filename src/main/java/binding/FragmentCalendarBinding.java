/*
 * Binds the calendar fragment: the included header gets its own binding, and thirteen views found
 * by id go to the parent. This class also tracks its pending work in mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the header, so the header is reset,
 * checked and run together with the outer binding. setVariable accepts only one variable, a
 * DiaryViewModel.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.db.DiaryViewModel;
import com.calsanor.writediary.dinotes.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import ui.binding.LayoutHeaderBinding;

/**
 * The binding of fragment_calendar that the mapper creates: its views by id and its header.
 */
public final class FragmentCalendarBinding extends ui.binding.FragmentCalendarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Index 0 places the include inside the root; its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view_bottom, 2);
        sViewsWithIds.put(R.id.add_diary_btn, 3);
        sViewsWithIds.put(R.id.ads_banner, 4);
        sViewsWithIds.put(R.id.backbtn, 5);
        sViewsWithIds.put(R.id.calendar_view, 6);
        sViewsWithIds.put(R.id.diarycontentlayout, 7);
        sViewsWithIds.put(R.id.diarytitletxt, 8);
        sViewsWithIds.put(R.id.imv_forward, 9);
        sViewsWithIds.put(R.id.imv_previous, 10);
        sViewsWithIds.put(R.id.ll_mg_ad_layout, 11);
        sViewsWithIds.put(R.id.rv_private_diary, 12);
        sViewsWithIds.put(R.id.scrollview, 13);
        sViewsWithIds.put(R.id.today_calendar_icon, 14);
    }

    /**
     * Nonzero means work is pending. invalidateAll sets bit 0x2, onFieldChange sets bit 0x1, and
     * executeBindings clears all bits.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root, the header in slot 1 and the ids in slots 2 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[2], (View) bindings[3], (LinearLayout) bindings[4],
                (View) bindings[5], (MaterialCalendarView) bindings[6], (LinearLayout) bindings[7],
                (TextView) bindings[8], (LayoutHeaderBinding) bindings[1], (ImageView) bindings[9],
                (ImageView) bindings[10], (LinearLayout) bindings[11], (RecyclerView) bindings[12],
                (NestedScrollView) bindings[13], (View) bindings[14]);
        // Marks the header as contained in this binding, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.header);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DiaryViewModel viewModel) {
        // Only stores the model: nothing here sets a dirty bit or requests a rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is a separate binding, so it is given the same owner here.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock before running the header, so a change that arrives
            // during the run sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, kept apart from the field-change bit 0x1.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding has pending work; otherwise the header's state decides,
            // so a header change alone still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 38 is the only variable id this binding accepts; any other id returns false.
        if (variableId == 38) {
            setViewModel((DiaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 sets bit 0x1; returning true reports that the change
        // matters.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
