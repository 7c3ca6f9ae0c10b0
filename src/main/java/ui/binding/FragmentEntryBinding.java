/*
 * Holds the views of the entries screen and its BindingModel. Every view but txtResult is stored
 * under two names, the layout's own and the one the entries screen reads, by chained assignment,
 * so both fields point at one object and a change through either name shows in the other. The
 * model is stored only through the abstract setViewModel and read back by getViewModel, which
 * returns null before that.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.diary.db.BindingModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The binding of fragment_entry, the entries screen: header, body, the add button and the result
 * line of a filtered list. The entries screen also reads its views under the names header,
 * contentScrolling, btnAdd, layoutNormal and layoutFiltered.
 */
public abstract class FragmentEntryBinding extends ViewDataBinding {
    @NonNull public final ContentScrollingBinding contentBinding;
    @NonNull public final FloatingActionButton fbAddDiary;
    @NonNull public final LayoutHeaderBinding headerBinding;
    @NonNull public final LinearLayout lnAction;
    @NonNull public final LinearLayout lnResult;
    @NonNull public final TextView txtResult;

    /**
     * Alias fields: each is assigned in the constructor from the same argument as its partner
     * above, never separately.
     */
    @NonNull public final ContentScrollingBinding contentScrolling;
    @NonNull public final FloatingActionButton btnAdd;
    @NonNull public final LayoutHeaderBinding header;
    @NonNull public final LinearLayout layoutNormal;
    @NonNull public final LinearLayout layoutFiltered;

    @Bindable
    @Nullable
    protected BindingModel mViewModel;

    protected FragmentEntryBinding(Object component, View root, ContentScrollingBinding contentBinding,
            FloatingActionButton fbAddDiary, LayoutHeaderBinding headerBinding, LinearLayout lnAction,
            LinearLayout lnResult, TextView txtResult) {
        // Two observable local fields are tracked.
        super(component, root, 2);
        // A chained assignment stores one reference in both fields, so contentBinding ==
        // contentScrolling holds for the binding's whole life; both being final, neither can drift
        // later.
        this.contentBinding = this.contentScrolling = contentBinding;
        this.fbAddDiary = this.btnAdd = fbAddDiary;
        this.headerBinding = this.header = headerBinding;
        this.lnAction = this.layoutNormal = lnAction;
        this.lnResult = this.layoutFiltered = lnResult;
        this.txtResult = txtResult;
    }

    public abstract void setViewModel(@Nullable BindingModel viewModel);

    @Nullable
    public BindingModel getViewModel() {
        return mViewModel;
    }
}
