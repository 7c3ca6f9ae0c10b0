/*
 * Shows a status screen of diary entries filtered by month and year, with a mood chart, a diary
 * list and ad slots. One shared `calendar` holds the chosen date; the month list, arrows, today
 * button and year list change it, then write its time into the view model's `selectedDate`, whose
 * observers refresh the lists. Tapping `btn_1` or `btn_2` swaps a bottom-sheet chart into
 * `frameLayout_status` and flips `monthMode`. EventBus messages, received only between `onStart`
 * and `onStop`, reload diaries or tear down ads. The ad loaders are built in `onCreate`, filled in
 * `setupViews` and destroyed in `onDetach`.
 */
package status

import listeners.ClickActionListener
import listeners.LiveDataObserver
import adapters.DiaryAdapter
import adapter.MonthAdapter
import app.adapter.MoodAdapter
import adapter.YearAdapter
import adviews.AdViewFactory as AdMobViews
import app.ads.NativeAdLoader
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BaseYearCalendarBinding
import ui.binding.LayoutHeaderBinding
import callback.AdLoadListener
import chart.CalendarObserver
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import ui.dialog.ConfirmDeleteDialog
import app.util.AppUtils.DiaryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ViewClickListener
import observer.DateChangeObserver
import observer.EmptyStateObserver
import observer.LoadingObserver
import observer.MonthChangeObserver
import observer.YearObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adview.AdViewHelper.hide
import adview.AdViewHelper.show
import app.util.AppResources
import app.util.SharedPrefsUtil
import app.util.UiScheduler
import app.diary.db.DiaryListViewModel
import java.util.Calendar
import java.util.Date

class StatusFragment : BaseFragment<BaseYearCalendarBinding>(), ViewClickListener {

    companion object {
        const val DEFAULT_FILTER = 0
    }

    /**
     * Shared mutable date for the whole screen; `MonthSelectListener`, `YearSelectListener`, the
     * arrow buttons and the today button all change it in place before publishing its time.
     */
    var calendar = Calendar.getInstance()
    /**
     * Set to true when the mood sheet is opened and false when the day sheet is opened.
     */
    @JvmField
    var monthMode = true

    lateinit var viewModel: DiaryListViewModel
    var diaryAdapter: DiaryAdapter? = null
    @JvmField
    var moodAdapter: MoodAdapter? = null
    var deleteDialog: ConfirmDeleteDialog? = null

    init {
        // the generated id is discarded
        DiaryUtils.generateUniqueId()
    }

    /**
     * Keys that name each ad when it is loaded in `loadAd` and destroyed in `onDetach` or on
     * message 18, so each call refers to the same ad.
     */
    val nativeAdKey = DiaryUtils.generateUniqueId()
    val bannerAdKey = DiaryUtils.generateUniqueId()
    var nativeAds: NativeAdLoader? = null
    var bannerAds: NativeAdLoader? = null
    /**
     * Follows only the banner load result, reported through its listener.
     */
    var adsLoaded =false
    var monthAdapter : MonthAdapter?=null
    var yearAdapter : YearAdapter?=null

    override fun getLayoutId(): Int {
        return R.layout.fragment_status
    }

    override fun getHeaderConfig(): LayoutHeaderBinding {
        return mBinding.header
    }

    override fun setupViews(view: View) {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this)[DiaryListViewModel::class.java]
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this

        // Seeded before observers attach; a LiveData hands its current value to a new active
        // observer, so `DateChangeObserver` also receives this first date.
        viewModel.selectedDate.value = calendar.timeInMillis
        mBinding.date.text = calendar[Calendar.YEAR].toString()
        viewModel.selectedDate.observe(
            this,
            DateChangeObserver(this, 4)
        )
        viewModel.monthChange.observe(this, MonthChangeObserver(this, 2))
        // `loadingState` is observed twice, here and by `EmptyStateObserver` further down, so each
        // change reaches both observers.
        viewModel.loadingState.observe(this, LoadingObserver(this, 2))
        viewModel.diaries?.observe(this, LiveDataObserver(this, 3))
        viewModel.calendarData?.observe(this, CalendarObserver(this, 3))
        viewModel.oPage.observe(this, YearObserver(this, 5))

        setIconSize(35, mBinding.imgPrevious)
        setIconSize(35, mBinding.imgForward)
        setIconSize(48, mBinding.icDownChoose)
        setIconSize(64, mBinding.icNounActivity)
        setIconSize(64, mBinding.icNounNumber)
        setIconSize(64, mBinding.btn1)
        setIconSize(64, mBinding.btn2)
        AppResources.setClickListener(mBinding.btn1, this)
        AppResources.setClickListener(mBinding.btn2, this)
        AppResources.setClickListener(mBinding.imvForward, this)
        AppResources.setClickListener(mBinding.imvPrevious, this)
        AppResources.setClickListener(mBinding.btnShowYear, this)
        AppResources.setClickListener(mBinding.btnToday, this)

        // Months scroll sideways, and a tap goes to `MonthSelectListener`, which moves `calendar`
        // and calls `applyMonthFilter`.
        mBinding.monthRecycler.layoutManager = LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL, false)
        monthAdapter = MonthAdapter(requireActivity(), MonthAdapter.getMonths(requireActivity()), MonthSelectListener(this))
        mBinding.monthRecycler.adapter = monthAdapter

        mBinding.yearRecycle.layoutManager = LinearLayoutManager(mainActivity, RecyclerView.VERTICAL,false)

        // Years from 2050 down to 1975, the current year flagged
        val yearItemList = ArrayList<YearAdapter.YearItem>()
        val today = Calendar.getInstance()
        today.time = Date()
        val currentYear = today[Calendar.YEAR]
        // Gives 76 items in descending order, so year y sits at position 2050 - y (2024 is at 26);
        // the year button scrolls by this formula.
        for (year in 2050 downTo 1975) {
            if (year == currentYear) {
                yearItemList.add(YearAdapter.YearItem(year.toString(), true))
            } else {
                yearItemList.add(YearAdapter.YearItem(year.toString(), false))
            }
        }

        yearAdapter = YearAdapter(requireActivity(),yearItemList, YearSelectListener(this))
        mBinding.yearRecycle.adapter = yearAdapter

        // Ads load only with a network and when `REMOVE_ADS` is false; in every other case the
        // shimmer is stopped and the native container stays hidden.
        activity?.let {
            if (AppResources.isNetworkAvailable(it)
                && !SharedPrefsUtil.getBoolean("REMOVE_ADS", false)
            ) {
                show(mBinding.shimmerHomeAds)
                mBinding.shimmerHomeAds.startShimmer()
                hide(mBinding.lnAdsNative)
                mBinding.lnAdsNative.removeAllViews()
                // The native ad uses size 2, which is the 150dp view in `loadAd`, while the banner
                // below uses size 1, the 100dp view.
                lifecycleScope.launch(Dispatchers.Main) {
                    loadAd(nativeAds, mBinding.lnAdsNative, nativeAdKey, 2, null)
                }
                loadAd(bannerAds, mBinding.adsBanner, bannerAdKey, 1, object : AdLoadListener {
                    override fun onAdLoaded(isLoadFail: Boolean) {
                        // The callback may arrive after the fragment has been removed; returning
                        // early keeps it away from the views.
                        if (!isAdded) {
                            return
                        }
                        // The banner result also decides whether `lnAdsNative` is shown, because
                        // `toggleAdsLoading` always shows or hides that container.
                        toggleAdsLoading(mBinding.shimmerHomeAds, !isLoadFail)
                        adsLoaded = !isLoadFail
                    }
                })
            } else {
                toggleAdsLoading(mBinding.shimmerHomeAds, false)
                adsLoaded = false
            }
        }


        viewModel.loadingState.observe(this, EmptyStateObserver(this, 4))
        val layoutManager = GridLayoutManager(activity, 5)
        layoutManager.spanSizeLookup = DayGridSpanLookup()
        // Takes whatever diaries are loaded at this moment, which may be null.
        val diaries = viewModel.diaries?.value
        moodAdapter = MoodAdapter(diaries)
        val moodRecycler = mBinding.moodRecycler
        moodRecycler.adapter = moodAdapter
        moodRecycler.isNestedScrollingEnabled = true
        moodRecycler.setHasFixedSize(true)
        moodRecycler.layoutManager = layoutManager
        moodAdapter!!.onItemClick = MoodItemClickListener(this)

        val layoutManager2 = LinearLayoutManager(context)
        val state = viewModel.loadingState.value
        diaryAdapter = DiaryAdapter(state, activity)
        val diaryRecycler = mBinding.diaryRecycler
        diaryRecycler.adapter = diaryAdapter
        diaryRecycler.isNestedScrollingEnabled = true
        diaryRecycler.layoutManager = layoutManager2
        diaryAdapter!!.onItemClick = DiaryItemClickListener(this)

        // Gets the diary list's layout manager so scroll events from the outer scroll view can be
        // checked against the list's positions.
        mBinding.scrollView.setOnScrollChangeListener(DiaryScrollListener(layoutManager2, this))

        val title = getString(R.string.dialog_delete_title)
        val content = getString(R.string.dialog_delete_content)
        deleteDialog = ConfirmDeleteDialog(
            requireContext(),
            title,
            content
        )
        deleteDialog?.itemListener = DeleteDialogListener(this)
    }

    /**
     * Android calls `onCreate` before it creates the view, so both loaders already exist by the
     * time view setup passes them to `loadAd`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNativeAd(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003",
        )
        nativeAds = NativeAdLoader(
            "ca-app-pub-0000000000000000/0000000004",
            "ca-app-pub-0000000000000000/0000000005",
            "ca-app-pub-0000000000000000/0000000006"
        )
        bannerAds = NativeAdLoader(
            "ca-app-pub-0000000000000000/0000000004",
            "ca-app-pub-0000000000000000/0000000005",
            "ca-app-pub-0000000000000000/0000000006"
        )
    }

    /**
     * Size 1 builds a 100dp native ad view and any other value builds a 150dp one; both then go to
     * `UiScheduler` as an `AdLoadCallback` that carries the loader, target layout, key and
     * listener.
     */
    fun loadAd(adLoader: NativeAdLoader?, layout: LinearLayout?,  mKeyNative: String,sizeAds: Int,listener: AdLoadListener?) {
        if (sizeAds == 1) {
            val adHigh: NativeAdView = AdMobViews.getAdMobView100dp(activity)
            UiScheduler.postMessage(AdLoadCallback(this, adLoader,layout,adHigh,sizeAds, mKeyNative,listener))
        } else {
            val adLow:NativeAdView = AdMobViews.getAdMobView150dp(activity)
            UiScheduler.postMessage(AdLoadCallback(this, adLoader,layout,adLow,sizeAds,  mKeyNative, listener))
        }
    }

    /**
     * Always ends the shimmer, then shows the native ad container only when `isLoaded` is true.
     */
    fun toggleAdsLoading(layout: ShimmerFrameLayout, isLoaded: Boolean) {
        layout.stopShimmer()
        hide(layout)
        if (isLoaded) {
            show(mBinding.lnAdsNative)
        } else {
            hide(mBinding.lnAdsNative)
        }
    }
    /**
     * Shared by the month list and both arrows: it clears the selected item to -1, publishes the
     * calendar's time and sets the title to the month filter.
     */
    fun applyMonthFilter() {
        viewModel.selectedId.value = -1L
        viewModel.selectedDate.value = calendar.timeInMillis
        viewModel.filterTitle.value = getString(R.string.status_filter_by_month)
    }

    /**
     * Adds the mood filter and chart flag to `logBundle` as strings before the screen event is
     * logged; after either chart button is tapped the bundle is null, so the event is logged
     * without them.
     */
    override fun onDestroy() {
        val bundle = logBundle
        if (bundle != null) {
            bundle.putString("key_filter_by_mood", viewModel.filterByMood.value.toString())
            bundle.putString("key_click_horizontal_chart", viewModel.horizontalChartSelected.value.toString())
        }
        logEvent(LogEvents.VIEW_SCREEN_STATUS)
        super.onDestroy()
    }

    /**
     * Registering here and unregistering in `onStop` means `onMessageEvent` runs only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ads are destroyed only while `REMOVE_ADS` is false, using the same keys they were loaded
     * with.
     */
    override fun onDetach() {
        val nativeAds = nativeAds
        val nKey = nativeAdKey
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false) && nativeAds != null) {
            nativeAds.destroyAd(nKey)
        }

        val banner = bannerAds
        val bKey = bannerAdKey
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false) && banner != null) {
            banner.destroyAd(bKey)
        }
        super.onDetach()
    }

    /**
     * Restores the year button's background, enables it and sets it fully opaque.
     */
    fun enableRightButton(){
        mBinding.btnShowYear.setBackgroundResource(R.drawable.bg_button_right_dialog)
        mBinding.btnShowYear.isEnabled = true
        mBinding.btnShowYear.alpha = 1f
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Runs on the main thread. Code 3 rebuilds the diary list; 8 reloads and lowers `oPage` by
        // one; 10 only reloads; 18 destroys both ads and hides the ad and picker views.
        when (event.messageCode) {
            3 -> {
                // Passes a copy of the current list to the adapter; `loadingState` must hold a
                // value here or the `!!` throws.
                diaryAdapter!!.update(viewModel.loadingState.value!!.toMutableList())
                mBinding.emptyLayout.visibility = if (viewModel.loadingState.value!!.isEmpty()) View.VISIBLE else View.GONE
            }
            8 -> {
                viewModel.loadDiaries()
                // `oPage` must be set here; `postValue` delivers the lowered page later on the
                // main thread, not at once.
                val count = viewModel.oPage.value!! - 1
                viewModel.oPage.postValue(count)
            }
            10 -> {
                viewModel.loadDiaries()
            }
            18 -> {
                getHeaderConfig().btnBlockAds.visibility = View.GONE
                val nativeAds = nativeAds
                val nKey = nativeAdKey
                if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false) && nativeAds != null) {
                    nativeAds.destroyAd(nKey)
                }

                val banner = bannerAds
                val bKey = bannerAdKey
                if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false) && banner != null) {
                    banner.destroyAd(bKey)
                }
                mBinding.lnAdsNative.visibility = View.GONE
                mBinding.layoutPicker.visibility = View.GONE
                mBinding.btnApply.visibility  = View.GONE
                mBinding.layoutPicker.tag = ""
            }
        }
    }
    /**
     * Swaps the chart sheet shown in `frameLayout_status` and does nothing once the fragment is
     * detached; `commitAllowingStateLoss` lets the commit go through even after state has been
     * saved.
     */
    fun showFragment(fragment: BaseFragment<*>, tag: String) {
        if (isAdded) {
            val fm = childFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.replace(R.id.frameLayout_status, fragment, "javaClass")
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    fun setYearPickerHidden(hidden: Boolean) {
        if (hidden) {
            mBinding.layoutYearList.visibility = View.GONE
            mBinding.layoutYearPicker.visibility = View.GONE
        } else {
            mBinding.layoutYearPicker.visibility = View.VISIBLE
            mBinding.layoutYearList.visibility = View.VISIBLE
        }
    }

    /**
     * Each chart button hands the loaded diaries to its sheet, so `diaries` must already hold a
     * value or the `!!` throws.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_1 -> {
                val list = viewModel.diaries?.value!!
                val moodFragment = MoodBottomSheet()
                val bundle = Bundle()
                bundle.putParcelableArrayList("list_mood", list)

                moodFragment.arguments = bundle

                showFragment(moodFragment, "javaClass")
                val context: Context? = requireActivity()
                val color = if (context != null) {
                    val value = TypedValue()
                    // Colours the active button with the theme's `themeImageDefault` attribute and
                    // gives the other button the plain bottom-bar colour.
                    context.theme.resolveAttribute(R.attr.themeImageDefault, value, true)
                    value.data
                } else {
                    Color.parseColor("#D81B60")
                }
                mBinding.btn1.setColorFilter(color)
                mBinding.btn2.setColorFilter(AppResources.getColor(requireActivity(), R.color.colorIconBottomBar))
                monthMode = true
                logBundle = null
            }

            R.id.btn_2 -> {
                val list = viewModel.diaries?.value!!
                val dayFragment = DayBottomSheet()
                val bundle = Bundle()
                bundle.putParcelableArrayList("list_mood", list)
                dayFragment.arguments = bundle

                showFragment(dayFragment, "javaClass")
                mBinding.btn1.setColorFilter(AppResources.getColor(requireActivity(), R.color.colorIconBottomBar))
                val context: Context? = requireActivity()
                val color = if (context != null) {
                    val value = TypedValue()
                    context.theme.resolveAttribute(R.attr.themeImageDefault, value, true)
                    value.data
                } else {
                    Color.parseColor("#D81B60")
                }
                mBinding.btn2.setColorFilter(color)

                monthMode = false
                logBundle = null
                viewModel.horizontalChartSelected.value = true
            }

            // Toggles the picker; when it opens, the list scrolls so the calendar's year lines up
            // with the 2050 - year positions built in `setupViews`.
            R.id.btn_show_year -> if (mBinding.layoutYearPicker.visibility == View.VISIBLE) {
                setYearPickerHidden(true)
            } else {
                mBinding.yearRecycle.scrollToPosition(2050 - calendar[Calendar.YEAR])
                setYearPickerHidden(false)
                mBinding.layoutYearList.setOnClickListener(ClickActionListener(this, 4))
            }
            // Moves `calendar` back to now and sets the year label; it is ignored while
            // `isClickAllowed` is false.
            R.id.btn_today -> if (isClickAllowed){
                calendar.timeInMillis = System.currentTimeMillis()
                viewModel.selectedDate.value= calendar.timeInMillis
                viewModel.filterTitle.value = getString(R.string.status_filter_by_month)
                mBinding.date.text = calendar[Calendar.YEAR].toString()
            }

            R.id.imv_forward -> {
                // `Calendar.add` carries over into the year, so December plus one month gives
                // January of the next year.
                calendar.add(Calendar.MONTH, 1)
                applyMonthFilter()
            }

            R.id.imv_previous -> {
                calendar.add(Calendar.MONTH, -1)
                applyMonthFilter()
            }

            else -> {}
        }
    }

    /**
     * The left header button opens or closes the drawer; the right one opens `PremiumActivity`,
     * and the `isClickAllowed` check ignores taps while clicks are not allowed.
     */
    override fun createHeader(): HeaderBuilder {
        return HeaderBuilder.Builder()
            .title(getString(R.string.nav_status))
            .showLeftSectionButtonMenu(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    mainActivity?.toggleDrawer()
                }
            })
            .showRightSectionButtonBlockAds(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    if (!isClickAllowed) return
                    val intent = Intent(activity, PremiumActivity::class.java)
                    activity?.startActivity(intent)
                }
            })
            .build()
    }
}
