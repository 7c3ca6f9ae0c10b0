/*
 * Shows a paged list of diary entries in one of three modes, chosen by the EnumDiary argument
 * stored under "ARGUMENTS_TYPE_DIARY" and loaded through an EntryViewModel. setupViews binds the
 * view model, starts a native ad when the network is up and the "REMOVE_ADS" preference is false,
 * runs the load for the mode, builds the RecyclerView and attaches the observers and the delete
 * dialog. Between onStart and onStop the fragment is registered on the default EventBus, and
 * onMessageEvent reacts on the main thread to integer message codes by reloading, redrawing the
 * adapter, entering search-filter mode or clearing ads. The app-wide
 * GlobalApp.instance.isFilterMode flag and isNormalMode decide which empty-state layout
 * updateEmptyViews shows, and prepareNewEntry resets both, along with the header, to the plain
 * list.
 */
package com.calsanor.writediary.dinotes.ui.fragment.entry

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CloseClick
import adapters.EntryAdapter
import adapters.EventClick
import ui.binding.FragmentEntryBinding
import ui.binding.LayoutHeaderBinding
import butterknife.OnClick
import adviews.AdViewFactory
import callback.NativeAdListener
import callbacks.ResultListener
import revenue.RevenueTracker
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.EnumDiary
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.demo_query.QueryFragment
import com.facebook.shimmer.ShimmerFrameLayout
import dialogs.ButtonClick
import ui.dialog.ConfirmDeleteDialog
import common.hide as gone
import common.show
import handlers.DeleteListener
import handlers.RefreshClick
import handlers.ScrollChangeListener
import handlers.StatefulIconView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observers.BackClick
import observers.CountObserver
import observers.ItemsObserver
import observers.StateObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import search.SearchFragment
import app.util.AppResources
import app.util.SharedPrefsUtil
import app.util.ToastUtil
import app.util.UiScheduler
import viewmodels.EntryViewModel

class EntryFragment : BaseFragment<FragmentEntryBinding>() {
    lateinit var viewModel: EntryViewModel
    var adapter: EntryAdapter? = null
    var deleteDialog: ConfirmDeleteDialog? = null

    /**
     * True only in EnumDiary.NORMAL mode, set either in setupViews or in prepareNewEntry;
     * updateEmptyViews shows a layout only while this is true.
     */
    var isNormalMode = false

    lateinit var layoutManager: LinearLayoutManager
    /**
     * These three values are a snapshot of the layout manager, refreshed on every onScrolled call
     * and used by the paging check there.
     */
    var visibleItemCount = 0
    var totalItemCount = 0
    var firstVisiblePosition = 0
    /**
     * Set on a drag and cleared as soon as a page request fires, so one drag triggers at most one
     * loadMore call.
     */
    var userScrolled = false
    var reachedScrollThreshold = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdManager("AD_UNIT_ID_1","AD_UNIT_ID_2",
            "AD_UNIT_ID_3"
        )
        initInterstitial("AD_UNIT_ID_4","AD_UNIT_ID_5","AD_UNIT_ID_6")
    }
    /**
     * Clearing the app-wide filter flag means a list created afterwards starts unfiltered unless
     * it sets the flag again, as loadDiaries does.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalApp.instance.isFilterMode = false
        mainActivity?.postDeferredSetup()
        refreshSafely()
    }

    override fun onDetach() {
        // The ad tied to sessionId is released before the fragment leaves its activity; message
        // code 18 releases it the same way.
        interstitialAd?.destroyAd(sessionId)
        super.onDetach()
    }

    override fun setupViews(view: View) {
        // The provider is scoped to this fragment, so the view model lasts as long as the
        // fragment's ViewModelStore.
        viewModel = ViewModelProvider(this).get(EntryViewModel::class.java)
        binding.viewModel = viewModel
        binding.viewModel = viewModel
        // A lifecycle owner lets the generated binding observe the view model's LiveData and stop
        // when the fragment does.
        binding.lifecycleOwner = this
        mainActivity?.postDeferredRecreate()
        activity?.let {
            // While the ad loads, the shimmer placeholder runs and lnAdsNative stays hidden and
            // empty; toggleNativeAds later swaps them once the ad loads or fails.
            if (AppResources.isNetworkAvailable(it) && !SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
                val adContainer = binding.contentScrolling.shimmerNative
                adContainer.show()
                adContainer.startShimmer()
                binding.contentScrolling.lnAdsNative.gone()
                binding.contentScrolling.lnAdsNative.removeAllViews()
                lifecycleScope.launch(Dispatchers.Main) {
                    loadNativeAdsInBackground(binding.contentScrolling.shimmerNative)
                }
            }else{
                // With no network, or with ads removed, the shimmer is stopped and hidden at once
                // and lnAdsNative stays hidden.
                val adContainer = binding.contentScrolling.shimmerNative
                toggleNativeAds(adContainer, false)
            }
        }

        // Mode dispatch on the value newInstance stored; a missing or unmatched value loads
        // nothing here and leaves isNormalMode false.
        if (arguments != null) {
            val type = arguments?.get("ARGUMENTS_TYPE_DIARY")
            when(type) {
                EnumDiary.NORMAL -> {
                    isNormalMode = true
                    // NORMAL loads everything directly and leaves the app-wide filter flag
                    // unchanged, while FAVORITE and NOTE go through loadDiaries, which turns the
                    // flag on.
                    viewModel.loadAll()
                    logEvent(LogEvents.VIEW_SCREEN_ENTRY)
                }
                EnumDiary.FAVORITE -> {
                    isNormalMode = false
                    loadDiaries(true)
                    logEvent(LogEvents.VIEW_SCREEN_FAVORITE)
                }
                EnumDiary.NOTE -> {
                    isNormalMode = false
                    loadDiaries(false)
                    logEvent(LogEvents.VIEW_SCREEN_NOTE)
                }
            }
        }
        setIconSize(280, binding.contentScrolling.imgNoEntry)

        // Must run before the scroll listener below, because it assigns the lateinit
        // layoutManager; reading it earlier would throw UninitializedPropertyAccessException.
        setupRecyclerView()

        viewModel.state.observe(this, StateObserver(this, 1))

        viewModel.selectedItems.observe(this, ItemsObserver(this, 1))

        viewModel.totalCount.observe(this, CountObserver(this, 2))

        val title = getString(R.string.dialog_delete_title)

        val msg = getString(R.string.dialog_delete_content)

        // One dialog is built per view setup and reused; each long press fills in its itemId and
        // actionCode before showing it.
        deleteDialog = ConfirmDeleteDialog(requireContext(), title, msg).apply {
            itemListener = DeleteListener(this@EntryFragment)

        }
        binding.contentScrolling.nestedScrollView.setOnScrollChangeListener(ScrollChangeListener(this@EntryFragment,layoutManager))
    }

    /**
     * Each call makes a fresh layout manager and adapter seeded with the view model's current
     * diaries; later list changes reach the adapter through message code 3.
     */
    fun setupRecyclerView() {
        LinearLayout(context)
        layoutManager = LinearLayoutManager(context)
        binding.contentScrolling.rvDiary.layoutManager = layoutManager
        // Tells the RecyclerView that adapter content changes do not alter its own size, which
        // saves layout passes.
        binding.contentScrolling.rvDiary.setHasFixedSize(true)
        adapter = EntryAdapter(viewModel.diaries.value, activity)
        binding.contentScrolling.rvDiary.adapter = adapter
        adapter!!.listener = object : EntryAdapter.ItemListener {
            override fun onItemClick(itemId: Long) {
                // A tap sets a 7000 ms ad delay and shows an interstitial; DetailDiaryFragment
                // opens in the callback whether or not an ad loaded, and markLastOpened runs only
                // when one did.
                if (isClickAllowed){
                    if (mainActivity != null) {
                        setAdDelay(7000L)
                        showAd( object : ResultListener {
                            override fun onResult(isLoaded: Boolean) {
                                if (isLoaded) {
                                    markLastOpened()
                                }
                                mainActivity?.addFragmentFull(
                                    DetailDiaryFragment.newInstance(itemId),
                                    DetailDiaryFragment::class.java.name
                                )
                            }
                        })
                    } else {
                        logActivityNull()
                    }
                }
            }

            override fun onItemLongClick(actionCode: Int, itemId: Long) {
                // The id and action code are stored on the shared dialog first, so it carries the
                // target of this particular press when shown.
                deleteDialog?.itemId = itemId
                deleteDialog?.actionCode = actionCode
                deleteDialog?.show()
            }
        }

        binding.contentScrolling.rvDiary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                }
            }

            // Paging example: 20 items loaded of a totalCount of 50, first visible position 14 and
            // 6 visible children give 14 + 6 = 20, equal to itemCount, so loadMore(20) is called;
            // once itemCount reaches totalCount no further call is made.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                if (userScrolled && totalItemCount < viewModel.totalCount.value!! &&
                    visibleItemCount + firstVisiblePosition == totalItemCount) {
                    userScrolled = false
                    viewModel.loadMore(totalItemCount)
                }
                // Scrolling down sets the threshold flag once the last visible position reaches
                // 10; any scroll with dy of zero or less shows the add button again.
                if (dy>0){
                    if (!reachedScrollThreshold && layoutManager.findLastVisibleItemPosition()>=10){
                        reachedScrollThreshold = true
                    }
                }else{
                    binding.btnAdd.show()
                }
            }
        })
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop, so
     * events posted while the fragment is stopped never reach this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageCode) {
            // After a delete, the success toast takes the theme's themePrimary color, or
            // colorAccent when detached; the selection is cleared and the list reloads by the same
            // rules as code 10.
            8 -> {
                val context = context
                val colorRes = if (context != null) {
                    val value = TypedValue()
                    context.theme.resolveAttribute(R.attr.themePrimary, value, true)
                    value.resourceId
                } else {
                    R.color.colorAccent
                }
                ToastUtil.showSuccessIconToast(R.string.toast_delete_success, colorRes)
                viewModel.selectedItems.value!!.clear()
                updateEmptyViews()
                // Only the NORMAL list re-runs the search query while filter mode is on; FAVORITE
                // and NOTE always reload their own filtered set.
                if (GlobalApp.instance.isFilterMode && arguments?.get("ARGUMENTS_TYPE_DIARY") ==
                    EnumDiary.NORMAL) {
                    viewModel.query()
                } else {
                    when(arguments?.get("ARGUMENTS_TYPE_DIARY")) {
                        EnumDiary.NORMAL -> viewModel.loadAll()
                        EnumDiary.FAVORITE -> viewModel.loadFiltered(true)
                        EnumDiary.NOTE -> viewModel.loadFiltered(false)
                        else -> {}
                    }
                }
            }
            // Copies the view model's list into the adapter's own list and redraws every row, and
            // shows the empty layout when there are no diaries.
            3 -> {
                val diaries = viewModel.diaries.value!!
                if (diaries.size == 0) binding.contentScrolling.layoutNoEntry.visibility = View.VISIBLE
                else binding.contentScrolling.layoutNoEntry.visibility = View.GONE
                val adapter = this.adapter!!
                val updateDiary = viewModel.diaries.value!!.toMutableList()
                adapter.diaries!!.clear()
                adapter.diaries!!.addAll(updateDiary)
                adapter.notifyDataSetChanged()
            }
            // Enters search-filter mode: the event's text, tags and favorite or note flags are
            // copied into the view model before query() runs, and the header switches from menu to
            // back button.
            11 -> {
                mainActivity!!.postDeferredRecreate()
                GlobalApp.instance.isFilterMode = true
                updateEmptyViews()
                // Clearing first makes the event's tags replace the previous selection rather than
                // add to it.
                viewModel.selectedTags.value?.clear()
                viewModel.queryText.value = event.stringVal
                viewModel.selectedTags.value!!.addAll(event.listChoiceTagView)
                viewModel.isFavorite.value = event.isFavorite
                viewModel.isNote.value = event.isNote
                viewModel.query()
                // The filter icon appears only when a tag, favorite or note filter is set; search
                // text alone does not show it.
                if (event.listChoiceTagView.size > 0 || event.isFavorite || event.isNote) {
                    getHeaderConfig().imgFilter.visibility = View.VISIBLE
                }else{
                    getHeaderConfig().imgFilter.visibility = View.GONE
                }
                getHeaderConfig().tvTitle.text = event.stringVal
                getHeaderConfig().btnBlockAds.visibility = View.GONE

                getHeaderConfig().headerBuilder!!.showLeftSectionButtonBack = true
                getHeaderConfig().headerBuilder!!.showLeftSectionButtonMenu = false

                getHeaderConfig().layoutLeft.setOnClickListener(BackClick(this@EntryFragment, 1))

                val buttonClearQuery: ImageView? = getHeaderConfig().layoutSearch.findViewById(R.id.imv_close)
                if (buttonClearQuery != null) {
                    buttonClearQuery.setOnClickListener(CloseClick(2, event, this@EntryFragment))
                }

                getHeaderConfig().layoutSearch.setOnClickListener(EventClick(1, this@EntryFragment, event))

                getHeaderConfig().tvTitle.setOnClickListener(StatefulIconView(this@EntryFragment,event))
            }
            // Hides the search box, rebuilds the list, hides the ad row and releases the ad for
            // this session.
            18 -> {
                getHeaderConfig().layoutSearch.visibility = View.GONE
                setupRecyclerView()
                binding.contentScrolling.rlAds.gone()
                interstitialAd?.destroyAd(sessionId)
            }
            10 -> {
                updateEmptyViews()
                if (GlobalApp.instance.isFilterMode && arguments?.get("ARGUMENTS_TYPE_DIARY") ==
                    EnumDiary.NORMAL) {
                    viewModel.query()
                } else {
                    when(arguments?.get("ARGUMENTS_TYPE_DIARY")) {
                        EnumDiary.NORMAL -> viewModel.loadAll()
                        EnumDiary.FAVORITE -> viewModel.loadFiltered(true)
                        EnumDiary.NOTE -> viewModel.loadFiltered(false)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so subscription follows the started state of the
        // fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Init header layout
     */
    override fun createHeader(): HeaderBuilder {
        // Menu toggles the drawer, block-ads opens PremiumActivity, and search opens
        // SearchFragment seeded with the view model's current query text, tags and favorite and
        // note flags, each read with !!.
        return HeaderBuilder.Builder()
            .showLeftSectionButtonMenu(
                true,
                object : HeaderBuilder.OnThisOptionClick {
                    override fun onClicked() {
                        mainActivity?.toggleDrawer()
                    }
                }
            )
            .title(getString(R.string.add_diary_write_diary))

            .showRightSectionButtonBlockAds(
                true,
                object : HeaderBuilder.OnThisOptionClick {
                    override fun onClicked() {
                        if (!isClickAllowed) return
                        val intent = Intent(activity, PremiumActivity::class.java)
                        activity?.startActivity(intent)
                    }
                }
            )

            .showRightSectionButtonSearch(
                true,
                object : HeaderBuilder.OnThisOptionClick {
                    override fun onClicked() {
                        if (!isClickAllowed) return
                        mainActivity?.let { mainActivity ->
                            mainActivity.addFragmentFull(
                                SearchFragment.newInstance(
                                    viewModel.queryText.value!!,
                                    viewModel.selectedTags.value!!,
                                    viewModel.isFavorite.value!!,
                                    viewModel.isNote.value!!,
                                ),
                                QueryFragment::class.java.name
                            )
                        }
                    }
                }
            )
            .build()
    }

    override fun getHeaderConfig(): LayoutHeaderBinding {
        return binding.header
    }

    @OnClick
    fun click() {
        // Opens AddDiaryFragment with both arguments 0L, guarded by isClickAllowed like the other
        // header actions.
        if (!isClickAllowed) return
        mainActivity?.addFragmentFull(AddDiaryFragment.newInstance(0L, 0L),
            AddDiaryFragment::class.java.name)

    }

    /**
     * Resets to the plain, unfiltered list: the mode, the global filter flag, the header buttons
     * and the search state all go back to defaults, so the next SearchFragment opens empty.
     */
    fun prepareNewEntry(){
        refreshSafely()
        isNormalMode = true
        // The argument is rewritten because onMessageEvent reads it on every reload; without this,
        // later reloads would keep using the previous mode.
        arguments?.putSerializable("ARGUMENTS_TYPE_DIARY", EnumDiary.NORMAL)
        mainActivity!!.postDeferredRecreate()
        GlobalApp.instance.isFilterMode = false
        mainActivity?.unlockDrawer()
        getHeaderConfig().tvTitle.text = resources.getString(R.string.add_diary_write_diary)
        getHeaderConfig().imgFilter.visibility = View.GONE
        getHeaderConfig().btnBack.visibility = View.GONE
        getHeaderConfig().btnMenu.visibility = View.VISIBLE
        // The block-ads button returns only while the "REMOVE_ADS" preference is false.
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false))
            getHeaderConfig().btnBlockAds.visibility = View.VISIBLE
        getHeaderConfig().btnSearch.visibility = View.VISIBLE
        getHeaderConfig().layoutRight.visibility = View.VISIBLE
        getHeaderConfig().layoutSearch.visibility = View.VISIBLE
        viewModel.loadAll()
        getHeaderConfig().layoutLeft.setOnClickListener(RefreshClick(this@EntryFragment, 0))

        getHeaderConfig().layoutSearch.setOnClickListener(ButtonClick(this@EntryFragment, 1))
        viewModel.selectedTags.value?.clear()
        viewModel.isFavorite.value = false
        viewModel.isNote.value = false
        viewModel.queryText.value = ""
        // Runs last so it sees isNormalMode true and the filter flag false, which makes
        // layoutNormal visible.
        updateEmptyViews()
    }
    /** Back on a search or filtered list returns to all entries. */
    fun handleBackPressed() {
        prepareNewEntry()
    }

    /**
     * Sets the filter flag before updateEmptyViews; since FAVORITE and NOTE leave isNormalMode
     * false, both layouts end up hidden, and the list scroll to the top is posted 50 ms later.
     */
    fun loadDiaries(isFavorite:Boolean){
        GlobalApp.instance.isFilterMode = true
        viewModel.loadFiltered(isFavorite)
        updateEmptyViews()
        UiScheduler.postDelayed({ binding.contentScrolling.rvDiary.scrollToPosition(0) }, 50L)
    }
    /** Loads the list's native ad into lnAdsNative; the shimmer gives way whether it fills or not. */
    fun loadNativeAdsInBackground(adContainer: ShimmerFrameLayout) {
        // With no activity attached, no ad request is made and the shimmer is left as it is.
        val act = activity ?: return
        interstitialAd?.show(act, binding.contentScrolling.lnAdsNative, AdViewFactory.getAdMobView150dp(act), 1,
            object : NativeAdListener {
                override fun onLoadStarted() {}
                override fun onAdLoaded() = toggleNativeAds(adContainer, true)
                override fun onAdFailed() = toggleNativeAds(adContainer, false)
                // Paid-ad events pass their value in micros, with the currency code, to
                // RevenueTracker.
                override fun onPaidEvent(valueMicros: Long, currencyCode: String) = RevenueTracker.track(valueMicros, currencyCode)
            }, sessionId)
    }

    /**
     * The shimmer is always stopped and hidden; show decides only whether lnAdsNative becomes
     * visible.
     */
    fun toggleNativeAds(adContainer: ShimmerFrameLayout, show: Boolean) {
        adContainer.stopShimmer()
        adContainer.gone()
        if (show) {
            binding.contentScrolling.lnAdsNative.show()
        } else {
            binding.contentScrolling.lnAdsNative.gone()
        }
    }

    /**
     * Outcomes: filter on with normal mode shows layoutFiltered, and filter off with normal mode
     * shows layoutNormal; outside normal mode, as on the favorites screen, both stay hidden.
     */
    fun updateEmptyViews() {
        if (GlobalApp.instance.isFilterMode) {
            binding.layoutNormal.visibility = View.GONE
            if (isNormalMode)
                binding.layoutFiltered.visibility = View.VISIBLE
            else
                binding.layoutFiltered.visibility = View.GONE
        } else {
            binding.layoutFiltered.visibility = View.GONE
            if (isNormalMode)
                binding.layoutNormal.visibility = View.VISIBLE
            else
                binding.layoutNormal.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The mode is stored as a Serializable under the key that setupViews and onMessageEvent
         * read back.
         */
        fun newInstance(type: EnumDiary): EntryFragment {
            return EntryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ARGUMENTS_TYPE_DIARY", type)
                }
            }
        }

        const val FLAG_NONE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_entry
    }
}
