/*
 * Runs the stats screen: a diary list and a five-column count grid fed by a fragment-scoped
 * StatsViewModel. setupViews creates the view model, adapters, observers, delete dialog and ad
 * loads, so it must run before anything reads viewModel or diaryAdapter. onCreate builds the two
 * NativeAdLoader instances that setupViews and the teardown paths use. Between onStart and onStop
 * the fragment receives EventBus messages whose codes refresh the list, reload stats, step the
 * selected index or tear down ads. Ads load only when a network is available and REMOVE_ADS is
 * unset or false, and they are destroyed on detach or on message 18.
 */
package app.stats

import adapters.CountAdapter
import adapters.DiaryAdapter
import adlistener.AdListener
import adviews.AdViewFactory as AdMobViews
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdLoader
import app.calendar.CalendarObserver
import app.diary.db.StatsViewModel
import app.util.AppResources
import app.util.SharedPrefsUtil
import app.util.UiScheduler
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import adview.AdViewHelper as ViewUtils
import kotlin.random.Random
import handlers.ClickListener
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickActionListener
import listeners.LiveDataObserver
import observers.CountDataObserver
import observers.SelectedIndexObserver
import observers.SelectedTimeObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.binding.LayoutHeaderBinding
import ui.binding.StatsFragmentBindingBase
import ui.dialog.ConfirmDeleteDialog

class StatsFragment : BaseFragment<StatsFragmentBindingBase>() {
    /**
     * Set to false in setupViews when no ad is requested.
     */
    var adsLoaded = false
    /**
     * Exposed as a plain Java field with no accessors; its time at construction seeds
     * viewModel.selectedTime in setupViews.
     */
    @JvmField
    var calendar: Calendar = Calendar.getInstance()
    lateinit var viewModel: StatsViewModel
    /**
     * Assigned in setupViews; onMessageEvent code 3 dereferences it with !!, and
     * StatsDeleteListener removes rows from it.
     */
    var diaryAdapter: DiaryAdapter? = null
    var countAdapter: CountAdapter? = null
    /**
     * Created in onCreate; destroyed under firstAdKey in onDetach and on message 18.
     */
    var topAdManager: NativeAdLoader? = null
    var bottomAdManager: NativeAdLoader? = null
    /**
     * Millisecond time text followed by a random int, so 500 and -7 give "500-7"; destroyAd uses
     * the key to find the ad loaded under it.
     */
    val firstAdKey = System.currentTimeMillis().toString() + Random.nextInt()
    val secondAdKey = System.currentTimeMillis().toString() + Random.nextInt()
    // Dispatch: - The view of the delete diary dialog
    var deleteDialog: ConfirmDeleteDialog? = null
    /**
     * The header binding returned here is also used on message 18 to hide the header icon.
     */
    override fun getHeaderConfig(): LayoutHeaderBinding {
        return binding.headerBinding
    }

    /**
     * Left button toggles the drawer; right button opens PremiumActivity.
     */
    override fun createHeader(): HeaderBuilder {
        return HeaderBuilder.Builder()
            .title(getString(R.string.nav_stats))
            .showLeftSectionButtonMenu(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    mainActivity?.toggleDrawer()
                }
            })
            .showRightSectionButtonBlockAds(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    // When isClickAllowed is false the click is ignored and no activity starts.
                    if (!isClickAllowed) {
                        return
                    }
                    val intent = Intent(activity, PremiumActivity::class.java)
                    activity?.startActivity(intent)
                }
            }).build()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stats
    }

    override fun setupViews(view: View) {
        // The view model is scoped to this fragment. It must exist before the binding and
        // observers below use it, and onDestroy reads it, which throws if this lateinit was never
        // set.
        viewModel = ViewModelProvider(this).get(StatsViewModel::class.java)
        binding.viewModel = viewModel
        // Lets data binding observe the view model's LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        viewModel.selectedTime.value = calendar.timeInMillis
        // Note:Dispatch recycler view for activity history
        val linearLayoutManager = LinearLayoutManager(context)
        binding.diaryRecycler.layoutManager = linearLayoutManager
        // The adapter starts from activityList's current value; message 3 later replaces its items
        // with setItems.
        diaryAdapter = DiaryAdapter(viewModel.activityList.value, activity)
        binding.diaryRecycler.adapter = diaryAdapter
        binding.diaryRecycler.isNestedScrollingEnabled = true

        binding.diaryRecycler.setHasFixedSize(true)
        diaryAdapter!!.listener = DiaryItemListener(this)
        binding.scrollView.setOnScrollChangeListener(ScrollListener(linearLayoutManager, this))
        // Note:DIspatch recycler view for activity count
        // Split span for recycler view
        val mLayoutManager: GridLayoutManager = GridLayoutManager(activity, 5)
        mLayoutManager.spanSizeLookup = SpanSizeLookup()
        binding.countRecycler.layoutManager = mLayoutManager
        countAdapter = CountAdapter(viewModel.countDataList.value)
        binding.countRecycler.adapter = countAdapter
        binding.countRecycler.isNestedScrollingEnabled = true
        binding.countRecycler.setHasFixedSize(true)
        countAdapter?.listener = CountItemListener(this)

        // Each observer gets this fragment and an integer code. countDataList is observed again
        // later by ActivityCountObserver, so each change reaches both.
        viewModel.countDataList.observe(this, CountDataObserver(this, 1))
        viewModel.diaryList.observe(this, LiveDataObserver(this, 2))
        viewModel.isFiltered.observe(this, CalendarObserver(this, 2))
        viewModel.selectedIndex.observe(this, SelectedIndexObserver(this, 4))
        val title = getString(R.string.dialog_delete_title)
        val message = getString(R.string.dialog_delete_content)
        // The dialog is built once here; StatsDeleteListener removes the confirmed row, deletes
        // the diary and dismisses it.
        deleteDialog = ConfirmDeleteDialog(requireContext(), title, message)
        deleteDialog?.itemListener = StatsDeleteListener(this)
        // Note:Dispatch ads
        val act = activity
        if (act != null) {
            // A missing REMOVE_ADS preference counts as false. The shimmer shows and the native
            // container is hidden and emptied until an ad arrives.
            if (AppResources.isNetworkAvailable(act) && !SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
                ViewUtils.show(binding.shimmerHomeAds)
                binding.shimmerHomeAds.startShimmer()
                ViewUtils.hide(binding.lnAdsNative)
                binding.lnAdsNative.removeAllViews()
                // Runs on the main dispatcher inside lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.Main, block = LoadHomeAdsCoroutine(this))
                // sizeAds 1 selects the 100dp layout; the ad is tracked under secondAdKey.
                loadBannerAd(bottomAdManager, binding.adsBanner, secondAdKey, 1, BannerAdListener(this))
            } else {
                // With remove false, both the shimmer and the native container end up hidden.
                toggleAdsPlaceholder(binding.shimmerHomeAds, false)
                adsLoaded = false
            }
        }

        binding.btnNext.setOnClickListener(ClickListener(this, 1))

        binding.btnDelete.setOnClickListener(ClickActionListener(this, 3))

        AppResources.setClickListener(binding.confirmButton, ShowCalendarListener(this))
        viewModel.selectedTime.observe(this, SelectedTimeObserver(this, 3))
        viewModel.countDataList.observe(this, ActivityCountObserver())
        // Note:Dispatch the size of icons in view
        setIconSize(64, binding.imgSun)
        setIconSize(64, binding.imgMon)
        setIconSize(64, binding.imgTue)
        setIconSize(64, binding.imgWeb)
        setIconSize(64, binding.imgThu)
        setIconSize(64, binding.imgFri)
        setIconSize(64, binding.imgSat)
        setIconSize(64, binding.icGoal)
        setIconSize(64, binding.icActivityCount)
        setIconSize(35, binding.imgPrevious)
        setIconSize(35, binding.imgForward)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdManager("YOUR_ADMOB_UNIT_ID_1", "YOUR_ADMOB_UNIT_ID_2",
            "YOUR_ADMOB_UNIT_ID_3")
        // Both loaders get the same three unit ids; firstAdKey and secondAdKey keep their ads
        // apart.
        topAdManager = NativeAdLoader("YOUR_ADMOB_UNIT_ID_4", "YOUR_ADMOB_UNIT_ID_5",
            "YOUR_ADMOB_UNIT_ID_6")
        bottomAdManager = NativeAdLoader("YOUR_ADMOB_UNIT_ID_4", "YOUR_ADMOB_UNIT_ID_5",
            "YOUR_ADMOB_UNIT_ID_6")

    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so events posted while stopped are not
        // received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageCode) {
            3 -> {
                // Note:Dispatch the activity list after update
                diaryAdapter!!.setItems(viewModel.activityList.value!!.toMutableList())
                if (viewModel.activityList.value!!.toMutableList().size == 0) {
                    binding.emptyListView.visibility = View.VISIBLE
                } else {
                    binding.emptyListView.visibility = View.GONE
                }
            }
            18 -> {
                // Destroys both ads only while REMOVE_ADS is false, then hides the ad, no-data and
                // day views and clears noDataView's tag.
                getHeaderConfig()?.headerIcon?.setVisibility(View.GONE)
                if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
                    topAdManager?.destroyAd(firstAdKey)
                }
                if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
                    bottomAdManager?.destroyAd(secondAdKey)
                }
                binding.lnAdsNative.visibility = View.GONE
                binding.noDataView.visibility = View.GONE
                binding.dayLabel.visibility = View.GONE
                binding.noDataView.tag = ""

            }
            10 -> {
                // Reloads the diary list, the totals and the days that hold a diary.
                viewModel.getListDiary()
                viewModel.loadTotalActivity()
                viewModel.initListDayContainsDiary()
            }
            8 -> {
                viewModel.getListDiary()
                viewModel.initListDayContainsDiary()
                viewModel.loadTotalActivity()
                // Does the same reloads, then steps the selected index back by one, so 4 becomes
                // 3. postValue delivers the new value later on the main thread, and a null index
                // throws.
                viewModel.selectedIndex.postValue(viewModel.selectedIndex.value!! - 1)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Puts the selected activity id into logBundle before logging the screen-view event.
        logBundle?.putString("key_filter_by_activity", viewModel.selectedActivityId.value.toString())
        logEvent(LogEvents.VIEW_SCREEN_STATS)
        super.onDestroy()
    }

    override fun onDetach() {
        // Frees each native ad under its key unless REMOVE_ADS is set.
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
            topAdManager?.destroyAd(firstAdKey)
        }
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
            bottomAdManager?.destroyAd(secondAdKey)
        }
        super.onDetach()
    }

    // sizeAds 1 uses the 100dp ad layout, any other value the 150dp one
    fun loadBannerAd(adManager: NativeAdLoader?, adsContainer: LinearLayout?
                     , mKeyNative: String, sizeAds: Int, listener: AdListener?) {
        val adsMob: NativeAdView
        // Both branches post the same BannerLoadTask to UiScheduler, so loading happens later;
        // only the inflated ad view differs.
        if (sizeAds == 1) {
            adsMob = AdMobViews.getAdMobView100dp(activity)
            UiScheduler.postMessage(
                BannerLoadTask(this, adManager, adsContainer, adsMob, sizeAds, mKeyNative, listener)
            )            // Note:Dispatch banner ads
        } else {
            adsMob = AdMobViews.getAdMobView150dp(activity)
            UiScheduler.postMessage(
                BannerLoadTask(this, adManager, adsContainer, adsMob, sizeAds, mKeyNative, listener)
            )
        }
    }

    // Note:Dispatch the placeholder for Loading ads
    fun toggleAdsPlaceholder(view: ShimmerFrameLayout, remove: Boolean) {
        // The shimmer always stops and hides. remove true shows the native container, false hides
        // it.
        view.stopShimmer()
        ViewUtils.hide(view)
        if (remove) {
            ViewUtils.show(binding.lnAdsNative)
        } else {
            ViewUtils.hide(binding.lnAdsNative)
        }
    }

    /**
     * Restores the enabled look (background and full alpha) and turns clicks back on.
     */
    fun enableConfirmButton() {
        binding.confirmButton.setBackgroundResource(R.drawable.bg_button_right_dialog)
        binding.confirmButton.alpha = 1f
        binding.confirmButton.isEnabled = true
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
