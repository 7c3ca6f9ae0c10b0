package status

import adapters.EntryAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MoodAdapter
import app.ads.NativeAdLoader
import app.database.RealmProvider
import app.diary.db.DiaryDeleteEventTransaction
import app.status.MonthMoodFragment
import app.status.YearMoodFragment
import app.util.UiScheduler
import callback.AdLoadListener
import helpers.showAd
import com.calsanor.writediary.dinotes.model.CountData
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment
import com.google.android.gms.ads.nativead.NativeAdView
import ui.dialog.ConfirmDeleteDialog

/** The status screen's charts: the mood columns (btn_1) and the mood rows (btn_2). */
typealias MoodBottomSheet = MonthMoodFragment
typealias DayBottomSheet = YearMoodFragment

/** Loads a native ad into a slot through the given loader, and tells the listener whether it failed. */
class AdLoadCallback(
    val fragment: StatusFragment,
    val loader: NativeAdLoader?,
    val container: LinearLayout?,
    val adView: NativeAdView,
    val size: Int,
    val key: String,
    val listener: AdLoadListener?
) : UiScheduler.Task {
    override fun execute() {
        val activity = fragment.activity ?: return
        val layout = container ?: return
        loader?.showAd(activity, layout, adView, size, key) { listener?.onAdLoaded(!it) }
    }
}

/** The moods' grid: five to a row. */
class DayGridSpanLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = 1
}

/** A tap on a mood narrows the month's list to it; a tap on the mood picked shows every mood again. */
class MoodItemClickListener(val fragment: StatusFragment) : MoodAdapter.ItemListener {
    override fun onItemClick(item: CountData) {
        val model = fragment.viewModel
        if (model.selectedId.value == item.id) {
            model.selectedId.value = -1L
            model.filterTitle.value = fragment.getString(com.calsanor.writediary.dinotes.R.string.status_filter_by_month)
        } else {
            model.selectedId.value = item.id
            model.filterTitle.value = item.name
        }
        model.loadDiaries()
    }
}

/** A diary of the month's list: a tap opens it, a long press asks to delete it. */
class DiaryItemClickListener(val fragment: StatusFragment) : EntryAdapter.ItemListener {
    override fun onItemClick(itemId: Long) {
        fragment.mainActivity?.addFragmentFull(DetailDiaryFragment.newInstance(itemId), DetailDiaryFragment::class.java.name)
    }

    override fun onItemLongClick(actionCode: Int, itemId: Long) {
        fragment.deleteDialog?.itemId = itemId
        fragment.deleteDialog?.actionCode = actionCode
        fragment.deleteDialog?.show()
    }
}

/** Scrolling to the end of the page lists another page of the month's diaries. */
class DiaryScrollListener(val layoutManager: LinearLayoutManager, val fragment: StatusFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val shown = fragment.viewModel.loadingState.value?.size ?: 0
        if (scrollY > oldScrollY && scrollY >= (v as ViewGroup).getChildAt(0).measuredHeight - v.measuredHeight &&
            shown >= fragment.viewModel.listLimit()) {
            fragment.viewModel.oPage.value = shown + app.diary.db.DiaryListViewModel.PAGE_SIZE
        }
    }
}

/** A confirmed delete removes the diary; the store's event then reloads the month. */
class DeleteDialogListener(val fragment: StatusFragment) : ConfirmDeleteDialog.ItemActionListener {
    override fun onItemConfirm(actionCode: Int, itemId: Long) {
        fragment.deleteDialog?.dismiss()
        RealmProvider().realm.executeTransaction(DiaryDeleteEventTransaction(itemId))
    }
}
