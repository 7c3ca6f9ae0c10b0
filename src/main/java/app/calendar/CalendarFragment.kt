/*
 * Shows a month calendar above a list of that month's diaries, and marks each day that has entries
 * with dots coloured by mood. setupViews wires the list, the calendar widget, the LiveData
 * observers, the delete dialog and the ads. Month changes, date taps and EventBus messages all end
 * in a decorator rebuild. Each rebuild reads diary days from Realm on the IO dispatcher through
 * getEventDays. Back on the main thread, it clears every decorator, re-adds the base ones from
 * addDecorators and adds one EventDecorator per day, coloured by getMoodColors.
 */
package app.calendar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import app.diary.db.DiaryViewModel
import app.util.AppUtils
import ui.binding.FragmentCalendarBinding
import ui.binding.LayoutHeaderBinding
import ui.dialog.ConfirmDeleteDialog
import adapters.DiaryAdapter
import ui.decorator.EventDecorator
import ui.decorator.SelectionDecorator
import ui.decorator.TodayDecorator
import app.util.UiScheduler
import helpers.NativeAdLoadTask
import com.calsanor.writediary.dinotes.model.enums.EnumDiary
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import com.google.android.material.snackbar.Snackbar
import app.database.RealmProvider
import app.database.copyDiaryToRealm
import adviews.AdViewFactory as AdViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarFragment : BaseFragment<FragmentCalendarBinding>() {

    /**
     * year, month and dayOfMonth are read once in init from the construction-time calendar, and
     * nothing shown updates them later.
     */
    var year: Int
    var month: Int
    var dayOfMonth: Int
    /**
     * firstDay and lastDay are both set to today at the top of setupViews, so they stay null until
     * the view is set up.
     */
    var firstDay: CalendarDay?=null
    var lastDay: CalendarDay?=null
    var hasLoaded: Boolean = false
    lateinit var viewModel: DiaryViewModel
    var adapter: DiaryAdapter? = null
    /**
     * Starts at construction time and is moved to day 1 of each month the widget shows; it is the
     * month that fillDefaultCalendar loads.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Assigned in setupViews, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteDialog: ConfirmDeleteDialog

    init {
        // Calendar.MONTH here is 0-based, as CalendarDay.month is.
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun getLayoutId() = R.layout.fragment_calendar

    override fun getHeaderConfig(): LayoutHeaderBinding = binding.header

    override fun setupViews(view: View) {
        // Take today from the calendar library when the Kyiv zone id is known, else from Calendar
        if (TimeZone.getAvailableIDs().contains("Europe/Kyiv")) {
            firstDay = CalendarDay.today()
            lastDay = CalendarDay.today()
        } else {
            val now = Calendar.getInstance()
            val nowYear = now.get(Calendar.YEAR)
            // CalendarDay months start at 0, as Calendar months do.
            val nowMonth = now.get(Calendar.MONTH)
            val nowDay = now.get(Calendar.DAY_OF_MONTH)
            firstDay = CalendarDay.from(nowYear, nowMonth, nowDay)
            lastDay = CalendarDay.from(nowYear, nowMonth, nowDay)
        }

        // The ViewModel is scoped to this fragment, so the same instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(DiaryViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val currentDate = Calendar.getInstance().timeInMillis
        val period = AppUtils.DiaryUtils.getDateLabel(5, currentDate)
        binding.diarytitletxt.text = period
        val layoutManager = LinearLayoutManager(context)
        binding.rvPrivateDiary.layoutManager = layoutManager
        // The adapter starts with whatever diaryData holds now, possibly null; later lists arrive
        // through the diaryItems observer and insertData.
        val diariesList = viewModel.diaryData.value
        adapter = DiaryAdapter(diariesList, activity)
        binding.rvPrivateDiary.adapter = adapter
        // The list sits inside binding.scrollview, so its own nested scrolling is off, and the
        // scroll view's listener receives the layoutManager instead.
        binding.rvPrivateDiary.isNestedScrollingEnabled = false
        binding.rvPrivateDiary.setHasFixedSize(true)
        binding.rvPrivateDiary.setItemViewCacheSize(20)

        // Setup CalendarView
        binding.calendarView.setSelectedDate(CalendarDay.today())
        // Until the first event query finishes, only the base decorators are shown.
        addDecorators()
        // The !! cannot fail here, since adapter was assigned a few lines above.
        adapter!!.onItemListener = DiaryItemListener(this)

        binding.scrollview.setOnScrollChangeListener(DiaryScrollListener(layoutManager, this))
        // Arrows color
        val themeContext = context
        val color: Int
        // When the fragment has no context, a fixed colour replaces the theme's content text
        // colour for the arrows.
        if (themeContext != null) {
            val typedValue = TypedValue()
            themeContext.theme.resolveAttribute(R.attr.themeContentTextColor, typedValue, true)
            color = typedValue.data
        } else {
            color = Color.parseColor("#D81B60")
        }
        binding.calendarView.arrowColor = color
        // Setup header font color
        binding.calendarView.setHeaderTextAppearance(R.style.CalendarWidgetHeader)
        // Setup Date Font
        binding.calendarView.setDateTextAppearance(R.style.CalendarDate)
        binding.calendarView.setWeekDayTextAppearance(R.style.CalendarDate)

        BaseFragment.setIconSize(35, binding.imvForward)
        BaseFragment.setIconSize(35, binding.imvPrevious)

        binding.backbtn.setOnClickListener { redirectToDiaryList() }
        binding.todayCalendarIcon.setOnClickListener(CalendarClickListener(this, 0))
        // Add/Edit Diary
        binding.addDiaryBtn.setOnClickListener { initFullDiaryScreen(0, viewModel, null) }
        // CalendarView
        binding.calendarView.setOnDateChangedListener { _, date: CalendarDay, selected: Boolean ->
            if (selected) {
                val selectedCalendar = Calendar.getInstance()
                // CalendarDay and Calendar months are both 0-based.
                selectedCalendar.set(date.year, date.month, date.day)
                initBgFillDataToCalendar(selectedCalendar, date)
            }
        }

        // A month change moves the calendar field, the list and its title to the month now shown.
        binding.calendarView.setOnMonthChangedListener { _, date ->
            calendar.set(date.year, date.month, 1)
            viewModel.time = calendar.timeInMillis
            binding.diarytitletxt.text = AppUtils.DiaryUtils.getDateLabel(5, calendar.timeInMillis)
            fillDefaultCalendar()
        }
        // This is the first fill, for the month held in the calendar field.
        fillDefaultCalendar()
        deleteDialog = ConfirmDeleteDialog(
            requireContext(),
            getString(R.string.dialog_delete_title), getString(R.string.dialog_delete_content)
        )
        deleteDialog.itemListener = DeleteDiaryListener(this)

        // Sync progress drives an icon view; like the observers below, it is bound to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.isSyncProgress.observe(
            viewLifecycleOwner,
            StatefulIconView(this, 0)
        )

        viewModel.diaryItems.observe(viewLifecycleOwner) { diaries: List<Diary?>? ->
            adapter?.insertData(
                diaries
            )
        }

        viewModel.isDiaryItemDeleted.observe(
            viewLifecycleOwner
        ) { diary ->
            showSnackDeleteItemDiary(
                binding.diarycontentlayout,
                diary
            )
        }

        logEvent(LogEvents.VIEW_SCREEN_CALENDAR)

        val adsBanner = binding.adsBanner
        // The ad view is built now, but the native ad load is posted through UiScheduler as a task
        // rather than run inline.
        val adView = AdViewUtils.getAdMobView100dp(activity)
        UiScheduler.postMessage(
            NativeAdLoadTask(this, adsBanner, adView, 1, sessionId, NativeAdListener(this))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdManager(
            "YOUR_AD_UNIT_ID_1",
            "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3"
        )
        initInterstitial(
            "YOUR_AD_UNIT_ID_4",
            "YOUR_AD_UNIT_ID_5", "YOUR_AD_UNIT_ID_6"
        )
    }

    override fun onDetach() {
        // The interstitial for this session is destroyed before super.onDetach.
        interstitialAd?.destroyAd(sessionId)
        super.onDetach()
    }

    /**
     * Events arrive on the main thread, and only between onStart and onStop, when the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageCode) {
            // This replaces the list with the ViewModel's current diaryData; the !! throws if that
            // value is null.
            3 -> adapter!!.insertData(viewModel.diaryData.value!!.toMutableList())
            18 -> {
                // Ads were removed: hide the header button and the ad views
                getHeaderConfig().btnBlockAds.visibility = View.GONE
                adManager?.destroy(sessionId)
                binding.llMgAdLayout.visibility = View.GONE
                binding.adViewBottom.visibility = View.GONE
                // Besides hiding the ad layout, its tag is reset to an empty string.
                binding.llMgAdLayout.tag = ""
            }

            // Codes 8 and 10 take the same path: reload the month, then rebuild the calendar dots.
            8 -> {
                // Refresh data Calendar
                viewModel.loadDiaryByMonth()
                fillDefaultCalendar()
            }

            10 -> {
                // Refresh data Calendar
                viewModel.loadDiaryByMonth()
                fillDefaultCalendar()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart pairs with unregistering in onStop; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun initBgFillDataToCalendar(monthCalendar: Calendar, date: CalendarDay) {
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope and waits 300 ms before
            // querying. The query then runs on the IO dispatcher, while the decorator work below
            // stays on the main thread.
            delay(300)
            val eventDays =
                async(Dispatchers.IO) { getEventDays(this@CalendarFragment, monthCalendar) }
            val calDays = eventDays.await()
            // Removing every decorator first clears the old month's dots before the base
            // decorators are re-added.
            binding.calendarView.removeDecorators()
            addDecorators()
            for (i in calDays.indices) {
                binding.calendarView.addDecorator(
                    EventDecorator(
                        activity,
                        getMoodColors(this@CalendarFragment, calDays[i]),
                        calDays[i]
                    )
                )
            }
            // The selection decorator marks the tapped date instead of today, and
            // invalidateDecorators then redraws the widget once.
            binding.calendarView.addDecorator(SelectionDecorator(activity, date))
            binding.calendarView.invalidateDecorators()
        }
    }

    /**
     * Adds the decorators every rebuild starts from: the default EventDecorator, a selection on
     * today and, when both clocks agree, the TodayDecorator.
     */
    fun addDecorators() {
        binding.calendarView.addDecorators(EventDecorator(activity))
        binding.calendarView.addDecorator(SelectionDecorator(activity, CalendarDay.today()))
        val currentDate = CalendarDay.today()
        // CalendarDay.month is 0-based, so this string and realToday use the same d/M/yyyy form.
        val today = currentDate.day.toString() + "/" +
                (currentDate.month + 1) + "/" +
                currentDate.year

        val realTimeToday = Calendar.getInstance()
        val realToday: String = realTimeToday[Calendar.DAY_OF_MONTH].toString() + "/" +
                (realTimeToday[Calendar.MONTH] + 1) + "/" + realTimeToday[Calendar.YEAR]
        // Both strings use the d/M/yyyy form, for example 7/3/2024, so the today highlight appears
        // only when the library's today and Calendar's today name the same day.
        if (TextUtils.equals(today, realToday)) {
            binding.calendarView.addDecorators(TodayDecorator(activity))
        }
    }

    fun fillDefaultCalendar() {
        // viewLifecycleOwner cancels this work when the view is destroyed. It also throws if
        // called before the view exists, so calls belong after onCreateView.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.loadDiaryByMonth()
            val eventDays =
                async(Dispatchers.IO) { getEventDays(this@CalendarFragment, calendar.clone() as Calendar) }
            val calDays = eventDays.await()
            binding.calendarView.removeDecorators()
            addDecorators()
            for (i in calDays.indices) {
                binding.calendarView.addDecorator(
                    EventDecorator(
                        activity,
                        getMoodColors(this@CalendarFragment, calDays[i]),
                        calDays[i]
                    )
                )
            }
            // Unlike a date tap, a month reload puts the selection back on today.
            binding.calendarView.addDecorator(SelectionDecorator(activity, CalendarDay.today()))
            binding.calendarView.invalidateDecorators()
        }
    }

    /** The back button leaves the calendar for the entries screen. */
    fun redirectToDiaryList() {
        // The drawer item is checked before the entries root fragment is opened.
        mainActivity?.checkNavItem(R.id.nav_entries)
        mainActivity?.openRootFragment(EntryFragment.newInstance(EnumDiary.NORMAL), EntryFragment.Companion::class.java.name)
    }

    /** Opens the editor full screen, for a new diary when id is 0. */
    fun initFullDiaryScreen(id: Long, model: DiaryViewModel, diary: Diary?) {
        // The first argument is always 0L and only id varies; the model and diary parameters are
        // not read.
        mainActivity?.addFragmentFull(AddDiaryFragment.newInstance(0L, id), AddDiaryFragment::class.java.name)
    }

    /** Tells that a diary of the list was deleted, and offers to store it again. */
    fun showSnackDeleteItemDiary(view: View, diary: Diary) {
        Snackbar.make(view, R.string.toast_delete_success, Snackbar.LENGTH_LONG).setAction(R.string.undo) {
            // Undo copies the deleted diary back into Realm inside a transaction, then posts a
            // refresh so the list reloads.
            RealmProvider().realm.executeTransaction { it.copyDiaryToRealm(diary) }
            EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_LIST_DIARY))
        }.show()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Mutates monthCalendar in place: the time is set to midnight and the day is moved to the
         * last day of its month, so fillDefaultCalendar passes a copy of the fragment's calendar
         * field, which several refreshes may share.
         */
        fun getEventDays(fragment: CalendarFragment, monthCalendar: Calendar): ArrayList<CalendarDay> {
            val eventDays = ArrayList<CalendarDay>()
            // Normalises the argument to midnight of its day; the month's bounds are then derived
            // from that instant.
            monthCalendar[Calendar.HOUR_OF_DAY] = DEFAULT_VALUE
            monthCalendar.clear(Calendar.MINUTE)
            monthCalendar.clear(Calendar.SECOND)
            monthCalendar.clear(Calendar.MILLISECOND)
            // For a calendar on 1 February 2024, getActualMaximum gives 29, so millis becomes 29
            // February 2024 at 00:00.
            val lastDay: Int = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            monthCalendar[Calendar.DAY_OF_MONTH] = lastDay
            val millis = monthCalendar.timeInMillis
            val provider = RealmProvider()
            val periodStart = AppUtils.DiaryUtils.getPeriodStart(Calendar.MONTH, millis)
            val periodEnd = AppUtils.DiaryUtils.getPeriodEnd(Calendar.MONTH, millis)
            // Diaries of the whole month, in the provider's sort order
            val query = provider.realm.where(Diary::class.java)
            query.between("createdTime", periodStart.timeInMillis, periodEnd.timeInMillis)
            query.sort(provider.sortField, provider.sortOrder)
            val diaryList = query.findAll()
            val data: ArrayList<Long> = ArrayList()
            // A month with no diaries gives an empty list, so callers still clear its old dots.
            if (diaryList.isNotEmpty()) {
                // The first diary's day start seeds both the list and the comparison value for the
                // loop.
                var last = AppUtils.DiaryUtils.getPeriodStart(
                    0,
                    diaryList[0].createdTime
                )
                data.add(last.timeInMillis)
                for (i in 1 until diaryList.size) {
                    val createdTime = diaryList[i].createdTime
                    val dayStart = Calendar.getInstance()
                    dayStart.timeInMillis = createdTime
                    dayStart[Calendar.HOUR_OF_DAY] = DEFAULT_VALUE
                    dayStart.clear(Calendar.MINUTE)
                    dayStart.clear(Calendar.SECOND)
                    dayStart.clear(Calendar.MILLISECOND)
                    // Each day start is compared only with the previous one, so the sort must keep
                    // same-day diaries adjacent. For example, 3 Mar 09:00, 3 Mar 21:00 and 5 Mar
                    // 08:00 give two entries, the midnights of 3 and 5 March.
                    if (dayStart != last) {
                        data.add(dayStart.timeInMillis)
                        last = dayStart
                    }
                }
                for (value in data) {
                    val dayCalendar = Calendar.getInstance()
                    dayCalendar.timeInMillis = value

                    val year = dayCalendar[Calendar.YEAR]
                    // CalendarDay counts months from 0, as Calendar.MONTH does.
                    val month = dayCalendar[Calendar.MONTH]
                    val day = dayCalendar[Calendar.DAY_OF_MONTH]

                    // Each kept midnight becomes one CalendarDay, so the result holds at most one
                    // entry per day.
                    val calendarDay = CalendarDay.from(year, month, day)
                    eventDays.add(calendarDay)
                }
            }
            return eventDays
        }

        fun getMoodColors(fragment: CalendarFragment, day: CalendarDay): ArrayList<Int?> {
            // The colours are indexed by mood id minus one: id 1 maps to color_mood_smile and id
            // 10 to color_mood_sad.
            val colors = arrayOfNulls<Int>(10)
            colors[0] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_smile
            )
            colors[1] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_happy
            )
            colors[2] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_in_love
            )
            colors[3] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_cool
            )
            colors[4] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_amazed
            )
            colors[5] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_sick
            )
            colors[6] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_unamused
            )
            colors[7] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_weary
            )
            colors[8] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_angry
            )
            colors[9] = ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.color_mood_sad
            )
            val moodColors = ArrayList<Int?>()
            // A CalendarDay with day 7, month 2 and year 2024 becomes "7/3/2024". SimpleDateFormat
            // with dd/MM/yyyy parses it to midnight of 7 March in the default time zone.
            val date = (day.day.toString() + "/"
                    + (day.month + 1) + "/"
                    + day.year)
            // This Realm lookup runs on the calling thread, which is the main thread in both
            // rebuild paths.
            val realmObjects = RealmProvider().queryMoodScoreByDay(
                SimpleDateFormat("dd/MM/yyyy")
                    .parse(date)
                    .time
            )
            for (i in realmObjects.indices) {
                val mood = realmObjects[i].mood

                // Only 4 color moods
                moodColors.add(colors[mood!!.id.toInt() - 1])
                // Returning after index 3 caps the result at four colours, however many mood
                // records the day has.
                if (i == 3) {
                    return moodColors
                }
            }
            return moodColors
        }
    }

    override fun createHeader(): HeaderBuilder {
        // The header shows a menu button that toggles the drawer and a block-ads button that opens
        // the premium screen.
        return HeaderBuilder.Builder()
            .title(getString(R.string.calendar_title))
            .showLeftSectionButtonMenu(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    mainActivity?.toggleDrawer()
                }
            })
            .showRightSectionButtonBlockAds(true, object : HeaderBuilder.OnThisOptionClick {
                override fun onClicked() {
                    // Clicks are dropped while isClickAllowed is false, so rapid taps do not start
                    // PremiumActivity more than once.
                    if (!isClickAllowed) return
                    val intent = Intent(activity, PremiumActivity::class.java)
                    activity?.startActivity(intent)
                }

            })
            .build()
    }
}
