/*
 * Abstract data-binding base that holds only a LinearLayout container and an MPAndroidChart
 * HorizontalBarChart. It passes zero to the superclass, so it reserves no observed-field slots and
 * binds no variables.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class ChartBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HorizontalBarChart chart;

    public ChartBindingBase(Object _bindingComponent, View _root, LinearLayout container
            , HorizontalBarChart chart
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.chart = chart;
    }

}
