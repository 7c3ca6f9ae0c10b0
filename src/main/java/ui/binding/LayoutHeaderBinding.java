/*
 * Holds the views of the header bar shared by the screens, and the HeaderBuilder that configures
 * it. The constructor receives each view once and stores most of them under more than one field
 * name by chained assignment, so the alias fields further down are not extra views but other names
 * for the same objects. A change made through any name, such as hiding a button, shows under every
 * other name of that view. The builder is only read here, by two getters that return the same
 * field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.model.HeaderBuilder;

/**
 * The binding of layout_header, the header bar of the screens. Its views go by two sets of names:
 * those of the binding (btnBack, firstClickLayout...), those HeaderBuilder uses (imvBack,
 * layoutRightSecond...) and those the screens use (tvTitle, layoutLeft, layoutSearch...).
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {
    /**
     * Binding names: each of these fields receives its constructor argument directly, and the
     * alias fields below are copied from the same argument.
     */
    @NonNull public final ImageView btnBack;
    @NonNull public final ImageView btnBlockAds;
    @NonNull public final ImageView imvClose;
    @NonNull public final ImageView btnDelete;
    @NonNull public final ImageView btnEdit;
    @NonNull public final ImageView btnLeftMenu;
    @NonNull public final ImageView btnRightMenu;
    @NonNull public final TextView btnSave;
    @NonNull public final LinearLayout btnCondition;
    @NonNull public final LinearLayoutCompat firstClickLayout;
    @NonNull public final LinearLayout lnRight;
    @NonNull public final LinearLayoutCompat secondClickLayout;
    @NonNull public final LinearLayoutCompat thirdClickLayout;
    @NonNull public final LinearLayoutCompat fourthClickLayout;
    @NonNull public final ImageView btnSearch;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final TextView txtName;
    @NonNull public final TextView txtTitle;

    /**
     * Alias fields under the names HeaderBuilder uses; each is the same object as a binding field
     * above.
     */
    @NonNull public final ImageView imvBack;
    @NonNull public final ImageView imvBlockAds;
    @NonNull public final ImageView imvDelete;
    @NonNull public final ImageView imvEdit;
    @NonNull public final ImageView imvMenu;
    @NonNull public final ImageView imvMenuVertical;
    @NonNull public final ImageView searchView;
    @NonNull public final LinearLayoutCompat layoutRightSecond;
    @NonNull public final LinearLayoutCompat layoutRightThird;

    /**
     * A further set of aliases; btnMenu, for example, is the same ImageView as btnLeftMenu and
     * imvMenu.
     */
    @NonNull public final TextView tvTitle;
    @NonNull public final LinearLayout imgFilter;
    @NonNull public final LinearLayoutCompat layoutLeft;
    @NonNull public final LinearLayoutCompat layoutRight;
    @NonNull public final LinearLayout layoutSearch;
    @NonNull public final ImageView btnMenu;
    @NonNull public final ImageView headerIcon;

    /**
     * Not bindable and not assigned anywhere in this class, so it stays null unless a subclass
     * stores a builder.
     */
    @Nullable
    protected HeaderBuilder builder;

    protected LayoutHeaderBinding(Object bindingComponent, View root, ImageView btnBack, ImageView btnBlockAds,
            ImageView imvClose, ImageView btnDelete, ImageView btnEdit, ImageView btnLeftMenu,
            ImageView btnRightMenu, TextView btnSave, LinearLayout btnCondition,
            LinearLayoutCompat firstClickLayout, LinearLayout lnRight, LinearLayoutCompat secondClickLayout,
            LinearLayoutCompat thirdClickLayout, LinearLayoutCompat fourthClickLayout, ImageView btnSearch,
            RelativeLayout headerLayout, TextView txtName, TextView txtTitle) {
        // One observable local field is tracked.
        super(bindingComponent, root, 1);
        this.btnBack = this.imvBack = btnBack;
        // One ImageView takes three names here, btnBlockAds, imvBlockAds and headerIcon; setting
        // an image or visibility through any of them affects the same view.
        this.btnBlockAds = this.imvBlockAds = this.headerIcon = btnBlockAds;
        this.imvClose = imvClose;
        this.btnDelete = this.imvDelete = btnDelete;
        this.btnEdit = this.imvEdit = btnEdit;
        this.btnLeftMenu = this.imvMenu = this.btnMenu = btnLeftMenu;
        this.btnRightMenu = this.imvMenuVertical = btnRightMenu;
        this.btnSave = btnSave;
        this.btnCondition = this.imgFilter = btnCondition;
        this.firstClickLayout = this.layoutLeft = firstClickLayout;
        this.lnRight = this.layoutSearch = lnRight;
        this.secondClickLayout = this.layoutRight = secondClickLayout;
        this.thirdClickLayout = this.layoutRightSecond = thirdClickLayout;
        this.fourthClickLayout = this.layoutRightThird = fourthClickLayout;
        this.btnSearch = this.searchView = btnSearch;
        this.headerLayout = headerLayout;
        this.txtName = txtName;
        this.txtTitle = this.tvTitle = txtTitle;
    }

    @Nullable
    public HeaderBuilder getBuilder() {
        return builder;
    }

    /**
     * Returns the same field as getBuilder, so callers may use either name and get the same
     * HeaderBuilder or null.
     */
    @Nullable
    public HeaderBuilder getHeaderBuilder() {
        return builder;
    }
}
