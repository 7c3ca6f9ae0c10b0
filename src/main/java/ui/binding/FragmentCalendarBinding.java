/*
 * Holds the views of the month calendar screen, fixed at construction, and the DiaryViewModel the
 * layout binds to. The header is a nested LayoutHeaderBinding rather than a plain view, so the
 * screen reaches the header's buttons through it under that binding's own names. The view model is
 * only read here: it is stored through the abstract setViewModel, and getViewModel returns
 * whatever that setter kept, or null until it is called.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.db.DiaryViewModel;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The binding of fragment_calendar: the month calendar, the month's diaries and their header.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
    @NonNull public final View adViewBottom;
    @NonNull public final View addDiaryBtn;
    @NonNull public final LinearLayout adsBanner;
    @NonNull public final View backbtn;
    @NonNull public final MaterialCalendarView calendarView;
    @NonNull public final LinearLayout diarycontentlayout;
    @NonNull public final TextView diarytitletxt;
    /**
     * Nested binding of the included header bar; its fields give each header view several names,
     * so header.btnBack and header.imvBack are one view.
     */
    @NonNull public final LayoutHeaderBinding header;
    @NonNull public final ImageView imvForward;
    @NonNull public final ImageView imvPrevious;
    @NonNull public final LinearLayout llMgAdLayout;
    @NonNull public final RecyclerView rvPrivateDiary;
    @NonNull public final NestedScrollView scrollview;
    @NonNull public final View todayCalendarIcon;

    @Bindable
    @Nullable
    protected DiaryViewModel mViewModel;

    protected FragmentCalendarBinding(Object component, View root, View adViewBottom, View addDiaryBtn,
            LinearLayout adsBanner, View backbtn, MaterialCalendarView calendarView, LinearLayout diarycontentlayout,
            TextView diarytitletxt, LayoutHeaderBinding header, ImageView imvForward, ImageView imvPrevious,
            LinearLayout llMgAdLayout, RecyclerView rvPrivateDiary, NestedScrollView scrollview,
            View todayCalendarIcon) {
        // One observable local field is tracked, as the third argument tells ViewDataBinding.
        super(component, root, 1);
        this.adViewBottom = adViewBottom;
        this.addDiaryBtn = addDiaryBtn;
        this.adsBanner = adsBanner;
        this.backbtn = backbtn;
        this.calendarView = calendarView;
        this.diarycontentlayout = diarycontentlayout;
        this.diarytitletxt = diarytitletxt;
        this.header = header;
        this.imvForward = imvForward;
        this.imvPrevious = imvPrevious;
        this.llMgAdLayout = llMgAdLayout;
        this.rvPrivateDiary = rvPrivateDiary;
        this.scrollview = scrollview;
        this.todayCalendarIcon = todayCalendarIcon;
    }

    /**
     * Abstract, so the concrete binding both stores mViewModel and schedules a rebind; until it
     * runs, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable DiaryViewModel viewModel);

    @Nullable
    public DiaryViewModel getViewModel() {
        return mViewModel;
    }
}
