package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ui.binding.LayoutHeaderBinding;

/**
 * The common part of the bindings of layouts that bind no variables but include the header: the
 * header follows this binding's lifecycle owner and rebinds with it.
 */
public abstract class HeaderPlainBinding extends PlainBinding {
    @NonNull public final LayoutHeaderBinding header;

    protected HeaderPlainBinding(Object bindingComponent, View root, LayoutHeaderBinding header) {
        super(bindingComponent, root, 0);
        this.header = header;
        setContainedBinding(header);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || header.hasPendingBindings();
    }
}
