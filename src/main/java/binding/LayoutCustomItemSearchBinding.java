/*
 * Binds the search bar layout. The constructor finds the text field and the search button by id in
 * the root and exposes them as public fields, and FragmentSearchBinding holds this binding as its
 * search bar.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.R;

/**
 * The binding of layout_custom_item_search that the mapper creates: the search's text field and its
 * search button.
 */
public final class LayoutCustomItemSearchBinding extends PlainBinding {
    @NonNull public final EditText edtSearch;
    @NonNull public final ImageView imvSearch;

    public LayoutCustomItemSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Both lookups run before the root is tagged with this binding.
        edtSearch = root.findViewById(R.id.edt_search);
        imvSearch = root.findViewById(R.id.imv_search);
        root.setTag(null);
        // This tag lets the library map the included root view back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
