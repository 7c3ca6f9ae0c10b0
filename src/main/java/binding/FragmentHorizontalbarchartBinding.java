/*
 * Binds the horizontal bar chart layout without mapBindings. The root itself is cast to the
 * container, and the chart is looked up by id, then both are passed to ChartBindingBase. The
 * layout has no variables or observed fields, so setVariable and onFieldChange always return
 * false, and executeBindings only clears the single bit that invalidateAll sets.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calsanor.writediary.dinotes.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import ui.binding.ChartBindingBase;

/**
 * The binding of fragment_horizontalbarchart that the mapper creates: the chart and its container.
 */
public final class FragmentHorizontalbarchartBinding extends ChartBindingBase {
    /**
     * A value of -1 keeps the binding pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentHorizontalbarchartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException; the chart is
        // searched for among the root's descendants.
        super(bindingComponent, root, (LinearLayout) root, (HorizontalBarChart) root.findViewById(R.id.chart));
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that every writer takes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
