/*
 * Shows one stored diary entry, selected by the "id" argument that newInstance writes. setupViews
 * loads the diary from DiaryRepository into DetailViewModel, binds it, and wires the observers,
 * the delete dialog, the favorite touch handling and the native ad. The header buttons go back,
 * open AddDiaryFragment for the same id, or show the delete confirmation. Favorite and note taps
 * flip the view model's LiveData and then save the change inside a Realm transaction. While
 * started, the fragment listens on EventBus and reloads the diary on message code 9; on destroy it
 * notifies mainActivity and posts code 10.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import repositories.DiaryRepository
import bindings.FragmentDetailDiaryBinding
import ui.binding.LayoutHeaderBinding
import app.util.SharedPrefsUtil
import app.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodels.DetailViewModel
import dialogs.ActivityListDialog
import ui.dialog.ConfirmDeleteDialog
import diarydetail.DiaryObserver
import diarydetail.FavoriteObserver
import diarydetail.ItemDeleteListener
import diarydetail.NoteObserver
import app.ads.NativeAdLoader as BannerAdManager

class DetailDiaryFragment : BaseFragment<FragmentDetailDiaryBinding>() {
    var viewModel: DetailViewModel? = null
    var dialogDeleteDiary: ConfirmDeleteDialog? = null
    private lateinit var dialogShowListActivities: ActivityListDialog

    override fun getLayoutId(): Int = R.layout.fragment_detail_diary
    override fun getHeaderConfig(): LayoutHeaderBinding? = binding.layoutToolbarHeader

    public override fun createHeader(): HeaderBuilder {
        return HeaderBuilder.Builder()
            .showLeftSectionButtonBack(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    val activity = mainActivity
                    activity?.onBackPressed()
                }
            })
            .title(getString(R.string.view_diary_title))
            .showRightSectionButtonEdit(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    val activity = mainActivity
                    activity?.addFragmentFull(
                        AddDiaryFragment.newInstance(
                            0L, arguments!!.getLong("id")
                        ), AddDiaryFragment::class.java.name
                    )
                }
            })
            .showRightSectionButtonDelete(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    // The dialog is only built in setupViews when an activity is attached; until
                    // then this tap does nothing.
                    if (dialogDeleteDiary != null) {
                        dialogDeleteDiary!!.show()
                    }
                }
            })
            .build()
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * The id is stored under "id", the same key read by setupViews, the edit button and the
         * delete dialog.
         */
        fun newInstance(id: Long): DetailDiaryFragment {
            val args = Bundle()
            args.putLong("id", id)
            val fragment = DetailDiaryFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(21)
    override fun setupViews(view: View) {
        viewModel = ViewModelProvider(this).get<DetailViewModel>(DetailViewModel::class.java)
        // The id is null when there are no arguments, and the next line then throws. The fragment
        // must be built through newInstance.
        viewModel?.id = if (arguments != null) requireArguments().getLong("id") else null
        // The repository is read synchronously. The value is set before the observers below are
        // added, and LiveData hands that latest value to each observer once it becomes active.
        viewModel?.diary?.apply { value = DiaryRepository().get(viewModel?.id!!) }
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        logEvent(LogEvents.VIEW_SCREEN_DETAIL)
        val contentView = binding.lnBannerAds
        loadNativeAd(contentView)

        activity?.let { activity ->
            val title = getString(R.string.dialog_delete_title)
            val content = getString(R.string.dialog_delete_content)
            dialogDeleteDiary =
                ConfirmDeleteDialog(activity, title, content, requireArguments().getLong("id")).apply {
                itemListener = ItemDeleteListener(this@DetailDiaryFragment)
            }
        }

        binding.tvNoActivity.text = resources.getString(R.string.text_no_activity)

        // These observers are bound to the fragment's own lifecycle, so they receive values only
        // while it is at least started and are dropped on destroy.
        viewModel?.diary?.observe(this, DiaryObserver(this, 1))
        viewModel?.detailState?.observe(this, FavoriteObserver(this, 1))
        viewModel?.note?.observe(this, NoteObserver(this, 0))

        // Chạm không kéo thì mở danh sách hoạt động
        var isMoved = false
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs. A DOWN then UP sequence opens the dialog. DOWN, MOVE, UP does not, because any
        // ACTION_MOVE, however small, counts as a drag.
        binding.lnFavorite.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isMoved = false
                MotionEvent.ACTION_MOVE -> isMoved = true
                MotionEvent.ACTION_UP -> if (!isMoved) showActivitiesDialog()
            }
            false
        }

        BaseFragment.setIconSize(64, binding.icClockDetail)
        BaseFragment.setIconSize(64, binding.iconCalendarDetail)
        BaseFragment.setIconSize(25, binding.icArrowDetail)
        scaleView(binding.icFavoriteDetail, 52, 44)
    }

    @OnClick
    fun onClick() {
        showActivitiesDialog()
    }

    fun showActivitiesDialog() {
        // This requires the diary and its activity list to be loaded; an empty list opens nothing.
        if (viewModel?.diary?.value?.listActivities?.size!! > 0) {
            dialogShowListActivities = ActivityListDialog(requireContext(), viewModel!!.diary.value!!.listActivities!!)
            dialogShowListActivities.show()
        }
    }

    @OnClick
    fun onClickFavorite() {
        // Taps are ignored whenever isClickAllowed is false.
        if (!isClickAllowed) {
            return
        }
        // The value is read before the toggle, so the toast appears only when favorite is being
        // switched on. Its color is themePrimary, or colorAccent when the fragment has no context.
        if (!viewModel?.favorite?.value!!) {
            val resourceId = context?.let { context ->
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.themePrimary, typedValue, true)
                typedValue.resourceId
            } ?: R.color.colorAccent
            ToastUtil.showSuccessIconToast(R.string.add_diary_choose_favorite, resourceId)
        }
        // The LiveData is flipped first, so updateFavorite runs in the transaction after the new
        // value is set.
        viewModel?.favorite?.apply { value = !value!! }
        viewModel?.apply { repository.realm.executeTransaction { realm -> updateFavorite(realm) } }
    }

    @OnClick
    fun onClickNote() {
        if (!isClickAllowed) {
            return
        }
        // Same pattern as favorite: the toast appears only when the note is being switched on, and
        // the value is flipped before updateNote is written.
        if (!viewModel?.note?.value!!) {
            val resourceId = context?.let { context ->
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.themePrimary, typedValue, true)
                typedValue.resourceId
            } ?: R.color.colorAccent
            ToastUtil.showSuccessIconToast(R.string.add_diary_choose_note, resourceId)
        }
        viewModel?.note?.apply { value = !value!! }
        viewModel?.apply { repository.realm.executeTransaction { realm -> updateNote(realm) } }
    }

    override fun onResume() {
        super.onResume()
        // isPaused is cleared here and set again in onStop, so it is false only between resume and
        // stop.
        interstitialAd?.isPaused = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad setup runs in onCreate, before any view exists. The interstitial is shown only if
        // an activity is already attached.
        initAdManager(
            "ca-app-pub-0000000000000000/0000000007",
            "ca-app-pub-0000000000000000/0000000008",
            "ca-app-pub-0000000000000000/0000000009"
        )
        interstitialAd = BannerAdManager(
            "ca-app-pub-0000000000000000/0000000010",
            "ca-app-pub-0000000000000000/0000000011",
            "ca-app-pub-0000000000000000/0000000012"
        )
        activity?.let { activity ->
            adManager?.interstitial?.apply {
                this.activity = activity
                flag = false
                if (isReady() && !isLoaded) {
                    loader.load()
                }
               show(activity)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is not saved for this screen
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS",  false)) {
            interstitialAd?.destroy()
        }
        val activity = mainActivity
        activity?.initialLoadFinished()
        // Code 10 is posted on every destroy, after mainActivity is told the load finished.
        EventBus.getDefault().post(MessageEvent(10, stringVal = ""))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only code 9 triggers a reload; every other code is ignored. This fragment never receives
        // its own code 10, because it unregisters in onStop, before onDestroy.
        if (event.messageCode == 9) {
            viewModel?.diary?.apply { value = DiaryRepository().get(viewModel?.id!!) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the calls paired; EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        interstitialAd?.isPaused = true
        EventBus.getDefault().unregister(this)
    }
}
