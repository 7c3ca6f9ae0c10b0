package app.stats

import adapters.CountAdapter
import adapters.EntryAdapter
import adcallbacks.AdViewCallback
import adlistener.AdListener
import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdLoader
import app.util.UiScheduler
import helpers.showAd
import com.calsanor.writediary.dinotes.model.CountData
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

/** A diary of the week's list: a tap opens it, a long press asks to delete it. */
class DiaryItemListener(val fragment: StatsFragment) : EntryAdapter.ItemListener {
    override fun onItemClick(itemId: Long) {
        fragment.mainActivity?.addFragmentFull(DetailDiaryFragment.newInstance(itemId), DetailDiaryFragment::class.java.name)
    }

    override fun onItemLongClick(actionCode: Int, itemId: Long) {
        val position = fragment.diaryAdapter?.diaries?.indexOfFirst { it.id == itemId } ?: -1
        fragment.viewModel.selectedIndex.value = position
        fragment.deleteDialog?.itemId = itemId
        fragment.deleteDialog?.actionCode = position
        fragment.deleteDialog?.show()
    }
}

/** Scrolling to the end of the page reloads the week's diaries, so the list holds the latest. */
class ScrollListener(val layoutManager: LinearLayoutManager, val fragment: StatsFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > oldScrollY && scrollY >= (v as ViewGroup).getChildAt(0).measuredHeight - v.measuredHeight) {
            fragment.viewModel.getListDiary()
        }
    }
}

/** The activity counts: five to a row. */
class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = 1
}

/** A tap on an activity's count lists only the week's diaries with that activity. */
class CountItemListener(val fragment: StatsFragment) : CountAdapter.ItemListener {
    override fun onItemClick(item: CountData) {
        val model = fragment.viewModel
        model.selectedActivityId.value = item.id
        model.filterTitle.value = item.name
        model.isFiltered.value = true
        model.getListDiary()
    }
}

/** Keeps how many times, in all, the week's activities came up. */
class ActivityCountObserver : Observer<List<CountData>> {
    var total = 0

    override fun onChanged(value: List<CountData>) {
        total = value.sumOf { it.count }
    }
}

/** The date button opens a date picker; the week of the picked date is shown. */
class ShowCalendarListener(val fragment: StatsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val calendar = fragment.calendar
        DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            fragment.viewModel.selectedTime.value = calendar.timeInMillis
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }
}

/** Loads the native ad at the top of the stats; the shimmer gives way whether it fills or not. */
class LoadHomeAdsCoroutine(val fragment: StatsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadBannerAd(fragment.topAdManager, fragment.binding.lnAdsNative, fragment.firstAdKey, 2,
            object : AdListener {
                override fun onResult(isLoaded: Boolean) {
                    fragment.adsLoaded = isLoaded
                    fragment.toggleAdsPlaceholder(fragment.binding.shimmerHomeAds, isLoaded)
                }
            })
    }
}

/** The banner at the bottom shows only when an ad filled it. */
class BannerAdListener(val fragment: StatsFragment) : AdListener {
    override fun onResult(isLoaded: Boolean) {
        fragment.binding.adsBanner.visibility = if (isLoaded) View.VISIBLE else View.GONE
    }
}

/** Loads a native ad into a slot through the given loader, and tells the listener whether it filled. */
class BannerLoadTask(
    val fragment: StatsFragment,
    val loader: NativeAdLoader?,
    val container: LinearLayout?,
    val adView: NativeAdView,
    val size: Int,
    val key: String,
    val listener: AdListener?
) : UiScheduler.Task {
    override fun execute() {
        val activity = fragment.activity ?: return
        val layout = container ?: return
        loader?.showAd(activity, layout, adView, size, key) { listener?.onResult(it) }
    }
}
