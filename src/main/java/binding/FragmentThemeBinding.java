/*
 * Binds the theme screen. mapBindings fills three slots from the root: the root itself, the
 * included header's binding and the theme list found by id. The header goes to HeaderPlainBinding,
 * which registers it as contained and rebinds it with this binding, and the list is kept as a
 * public field.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.writediary.dinotes.R;
import ui.binding.LayoutHeaderBinding;

/**
 * The binding of fragment_theme that the mapper creates: its header and the grid of themes.
 */
public final class FragmentThemeBinding extends HeaderPlainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // layout_header is included under the root, and its binding goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 2, right after the header, which matches the constructor's cast.
        sViewsWithIds.put(R.id.rcv_theme, 2);
    }

    @NonNull public final RecyclerView rcvTheme;

    public FragmentThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 slots: the root, the header and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutHeaderBinding) bindings[1]);
        rcvTheme = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This runs only after every field is assigned and the root is tagged.
        invalidateAll();
    }
}
