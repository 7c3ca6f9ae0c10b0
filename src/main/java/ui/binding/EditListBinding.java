/*
 * Binds an edit-list layout through data binding. The public constructor maps the inflated view
 * tree into a 7-slot array using the static include and id tables, and the private one passes the
 * typed slots to the base class and schedules the first rebind. A rebind here only clears the
 * dirty flags and flushes the included header binding. setLifecycleOwner, hasPendingBindings and
 * invalidateAll each also forward to that header.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.writediary.dinotes.R;

import app.diary.db.ActivityDiaryHolder;

public final class EditListBinding extends BaseEditListLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public EditListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private EditListBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slot indexes follow the static tables: slot 1 is the included header, and slots 2, 4, 5
        // and 6 come from VIEW_IDS.
        super(component, root, (LinearLayout)bindings[5], (LayoutHeaderBinding)bindings[1], (ImageView)bindings[6], (RecyclerView)bindings[4], (LinearLayout)bindings[2]);
        dirtyFlags = -1L;
        LayoutHeaderBinding layoutHeaderBinding = headerBinding;
        if (layoutHeaderBinding != null) {
            // Links the header to this binding as its container, so rebinds requested by the
            // header are coordinated here.
            setContainedBinding(layoutHeaderBinding);
        }
        ((RelativeLayout)bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the same view find it instead
        // of building a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so it can observe LiveData in its own bindings.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Id 38 reports success after the cast. Any other id returns false, so the caller knows it
        // was not handled.
        if (38 == variableId) {
            ActivityDiaryHolder activityDiaryHolder = (ActivityDiaryHolder) obj;
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the header is flushed, so a change
            // flagged during that flush is kept for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 marks a full rebind. The header is invalidated as well, so both redraw on the same
            // pass.
            this.dirtyFlags = 4;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onViewModelChanged() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int i) {
        // Slot 0 with field id 0 sets dirty bit 1. Slot 0 with any other id falls through to
        // default and returns false.
        switch (localFieldId) {
            case 0:
                LayoutHeaderBinding layoutHeaderBinding = (LayoutHeaderBinding) o;
                if (i == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        return true;
                    }
                }
            default:
                return false;
        }
    }

    static {
        // Size 7 matches the slot count given to mapBindings. Index 0, the root, includes
        // layout_header into slot 1.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sample_circle_no_entries, 2);
        VIEW_IDS.put(R.id.llMargin, 3);
        VIEW_IDS.put(R.id.rcv_list_edit, 4);
        VIEW_IDS.put(R.id.btn_add_edit, 5);
        VIEW_IDS.put(R.id.ic_add_edit_activity, 6);
    }
}
