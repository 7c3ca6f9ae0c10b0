/*
 * Gives the diary editor typed access to its views, a title field, a web view, action and format
 * bars, date, time and mood controls and an activity list, all supplied once by a concrete
 * subclass. The getters below expose those views under the names the editor uses, and one looks a
 * view up by id on each call instead of returning a field. The DiaryEditorViewModel goes in
 * through the abstract setViewModel and is read back from the bindable viewModel field.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.diary.db.DiaryEditorViewModel;
import com.calsanor.writediary.dinotes.utils.webview.NestedWebView;

/**
 * The binding of fragment_add_diary.
 */
public abstract class DiaryEditorBindingBase extends ViewDataBinding {
    @NonNull public final EditText edtTitle;
    @NonNull public final FrameLayout flAction;
    @NonNull public final RelativeLayout layoutRoot;
    /**
     * The included header layout's own binding, returned by getHeaderBinding.
     */
    @NonNull public final LayoutHeaderBinding layoutHeader;
    @NonNull public final HorizontalScrollView hsvActionBar;
    @NonNull public final ImageView icAdd;
    @NonNull public final ImageView icArrow;
    @NonNull public final ImageView icClock;
    @NonNull public final ImageView icContinue;
    @NonNull public final ImageView iconCalendar;
    @NonNull public final ImageView imgFavourite;
    @NonNull public final ImageView imvPen;
    @NonNull public final View line;
    @NonNull public final LinearLayout llActionBarContainer;
    @NonNull public final LinearLayout lnActionBottom;
    @NonNull public final LinearLayout lnAddActivity;
    @NonNull public final LinearLayout lnChooseMood;
    @NonNull public final LinearLayout layoutHighlight;
    @NonNull public final RecyclerView rcvListActivity;
    @NonNull public final RelativeLayout rlAddActivity;
    @NonNull public final TextView txtTitleCount;
    @NonNull public final TextView txtDate;
    @NonNull public final TextView txtNote;
    @NonNull public final TextView txtTime;
    @NonNull public final NestedWebView wvContainer;

    protected DiaryEditorBindingBase(Object component, View root, EditText edtTitle, FrameLayout flAction, RelativeLayout layoutRoot, LayoutHeaderBinding layoutHeader, HorizontalScrollView hsvActionBar, ImageView icAdd, ImageView icArrow, ImageView icClock, ImageView icContinue, ImageView iconCalendar, ImageView imgFavourite, ImageView imvPen, View line, LinearLayout llActionBarContainer, LinearLayout lnActionBottom, LinearLayout lnAddActivity, LinearLayout lnChooseMood, LinearLayout layoutHighlight, RecyclerView rcvListActivity, RelativeLayout rlAddActivity, TextView txtTitleCount, TextView txtDate, TextView txtNote, TextView txtTime, NestedWebView wvContainer) {
        // Eight observable field slots are reserved with ViewDataBinding for the subclass's change
        // tracking.
        super(component, root, 8);
        this.edtTitle = edtTitle;
        this.flAction = flAction;
        this.layoutRoot = layoutRoot;
        this.layoutHeader = layoutHeader;
        this.hsvActionBar = hsvActionBar;
        this.icAdd = icAdd;
        this.icArrow = icArrow;
        this.icClock = icClock;
        this.icContinue = icContinue;
        this.iconCalendar = iconCalendar;
        this.imgFavourite = imgFavourite;
        this.imvPen = imvPen;
        this.line = line;
        this.llActionBarContainer = llActionBarContainer;
        this.lnActionBottom = lnActionBottom;
        this.lnAddActivity = lnAddActivity;
        this.lnChooseMood = lnChooseMood;
        this.layoutHighlight = layoutHighlight;
        this.rcvListActivity = rcvListActivity;
        this.rlAddActivity = rlAddActivity;
        this.txtTitleCount = txtTitleCount;
        this.txtDate = txtDate;
        this.txtNote = txtNote;
        this.txtTime = txtTime;
        this.wvContainer = wvContainer;
    }

    /**
     * Null until the subclass's setViewModel stores a model here.
     */
    @Bindable
    @Nullable
    protected DiaryEditorViewModel viewModel;

    /** The names the editor reads its views by. */
    public FrameLayout getEditorPanel() { return flAction; }
    /**
     * getBottomPanel and getToolbar both return lnActionBottom, so they are one view.
     */
    public LinearLayout getBottomPanel() { return lnActionBottom; }
    /**
     * Left, center and right map to iconCalendar, icClock and icAdd in that order.
     */
    public ImageView getLeftIcon() { return iconCalendar; }
    public ImageView getCenterIcon() { return icClock; }
    public ImageView getRightIcon() { return icAdd; }
    public ImageView getActionIcon() { return icArrow; }
    /**
     * Returns imvPen; imgFavourite is reached through getCalendarView.
     */
    public ImageView getFavoriteIcon() { return imvPen; }
    public ImageView getCalendarView() { return imgFavourite; }
    public NestedWebView getEditorWebView() { return wvContainer; }
    public LinearLayout getToolbar() { return lnActionBottom; }
    public EditText getTitleEditText() { return edtTitle; }
    public RecyclerView getActivityList() { return rcvListActivity; }
    /**
     * The format bar and its horizontal scroller are separate views: llActionBarContainer here,
     * hsvActionBar from getScrollView.
     */
    public LinearLayout getFormatBar() { return llActionBarContainer; }
    public HorizontalScrollView getScrollView() { return hsvActionBar; }
    /**
     * Not cached: each call searches the root's hierarchy for iv_action, and findViewById returns
     * null when no such view exists.
     */
    public View getActionButton() { return getRoot().findViewById(com.calsanor.writediary.dinotes.R.id.iv_action); }
    public ImageView getContinueView() { return icContinue; }
    public LayoutHeaderBinding getHeaderBinding() { return layoutHeader; }

    /**
     * Implemented by the concrete subclass; it is the only setter for the model in this class.
     */
    public abstract void setViewModel(@Nullable DiaryEditorViewModel viewModel);

    /**
     * Returns the field as stored, or null before a model is set.
     */
    @Nullable
    public DiaryEditorViewModel getViewModel() {
        return viewModel;
    }
}
