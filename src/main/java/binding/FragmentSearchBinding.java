/*
 * Binds the search screen. mapBindings fills seven slots from the root: two with included
 * bindings, the header and the search bar, and four with the filter views found by id. The
 * constructor passes the header to HeaderPlainBinding and keeps the rest as public fields, and it
 * registers the search bar as a contained binding as well. No variables are bound.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.writediary.dinotes.R;
import ui.binding.LayoutHeaderBinding;

/**
 * The binding of fragment_search that the mapper creates: its header, its search bar and the
 * filters (moods, activities, favourite and note).
 */
public final class FragmentSearchBinding extends HeaderPlainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The arrays run in parallel: layout_header goes to slot 1 and layout_custom_item_search
        // to slot 2, both included under the root in slot 0.
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_custom_item_search"}, new int[]{1, 2},
                new int[]{R.layout.layout_header, R.layout.layout_custom_item_search});
        sViewsWithIds = new SparseIntArray();
        // The views found by id take slots 3 to 6, after the two includes, and the constructor
        // casts by these numbers.
        sViewsWithIds.put(R.id.cb_search_favorite, 3);
        sViewsWithIds.put(R.id.cb_search_note, 4);
        sViewsWithIds.put(R.id.rcv_search_activity, 5);
        sViewsWithIds.put(R.id.rcv_search_mood, 6);
    }

    @NonNull public final CheckBox cbSearchFavorite;
    @NonNull public final CheckBox cbSearchNote;
    @NonNull public final RecyclerView rcvSearchActivity;
    @NonNull public final RecyclerView rcvSearchMood;
    @NonNull public final LayoutCustomItemSearchBinding searchBar;

    public FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 7 slots: the root, the two included bindings and the four filter views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutHeaderBinding) bindings[1]);
        // Slot 2 holds the included layout's binding object, not a plain view.
        searchBar = (LayoutCustomItemSearchBinding) bindings[2];
        cbSearchFavorite = (CheckBox) bindings[3];
        cbSearchNote = (CheckBox) bindings[4];
        rcvSearchActivity = (RecyclerView) bindings[5];
        rcvSearchMood = (RecyclerView) bindings[6];
        // This registers the search bar as a child of this binding; the header was already
        // registered by the superclass constructor.
        setContainedBinding(searchBar);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
