/*
 * Binds the screen for adding an activity. mapBindings fills four slots from the root: the
 * included header's binding goes in slot 1, and the name field and icon list go in slots 2 and 3.
 * The header is handed to HeaderPlainBinding, which registers it as contained, and the other two
 * views become public fields. No variables are bound.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.writediary.dinotes.R;
import ui.binding.LayoutHeaderBinding;

/**
 * The binding of fragment_edit_add that the mapper creates: its header, the new activity's name
 * and the icons to choose from.
 */
public final class FragmentEditAddBinding extends HeaderPlainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root, slot 0, includes layout_header, and its binding goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 follow the header, and the constructor casts by these numbers.
        sViewsWithIds.put(R.id.edt_activity_name, 2);
        sViewsWithIds.put(R.id.rcv_icon, 3);
    }

    @NonNull public final EditText edtActivityName;
    @NonNull public final RecyclerView rcvIcon;

    public FragmentEditAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 slots: the root, the header, the name field and the icon list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentEditAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutHeaderBinding) bindings[1]);
        edtActivityName = (EditText) bindings[2];
        rcvIcon = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root is tagged with this binding only after every field is assigned.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
