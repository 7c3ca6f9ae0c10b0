/*
 * Runs the screen for writing a new diary entry or editing a stored one. The entry's title, body,
 * mood, activities, date, time, note and favorite flags live in LiveData on a
 * DiaryEditorViewModel. setupViews fills that model, either from defaults and optional shared text
 * or from the stored diary and its activities read through Realm. It then loads richEditor.html
 * into a WebView, with JsEditorCallback registered as the MRichEditor JavaScript interface. Format
 * actions from the bar and the menu reach the page as scripts through RichEditorController, and
 * the page's state reports come back through JsEditorCallback to tint the buttons. Saving and
 * activity changes arrive as EventBus messages, which are received only between onStart and
 * onStop.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary

import actions.ExternalActionListener
import adapter.ActivityAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.EnumTypeAdapter
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import app.util.AppUtils
import app.database.RealmProvider
import ui.binding.DiaryEditorBindingBase
import ui.binding.LayoutHeaderBinding
import diaryeditor.ActionClickListener
import diaryeditor.ActivitiesObserver
import diaryeditor.BackClickListener
import diaryeditor.BodyObserver
import diaryeditor.ColorTask
import diaryeditor.ConfirmClickListener
import diaryeditor.CustomSelectionCallback
import diaryeditor.DateObserver
import diaryeditor.DeleteClickListener
import diaryeditor.EditorWebViewClient
import diaryeditor.FocusTask
import diaryeditor.FontNameTask
import diaryeditor.IconClickListener
import diaryeditor.ItemClickListener
import diaryeditor.MoodPickListener
import diaryeditor.NoteObserver
import diaryeditor.NumericActionTask
import diaryeditor.RecyclerTouchListener
import diaryeditor.SaveClickListener
import diaryeditor.SaveCompleteCallback
import diaryeditor.ScrollChangeListener
import diaryeditor.TimeInMillisObserver
import diaryeditor.TimeObserver
import diaryeditor.TitleTouchListener
import diaryeditor.ToggleTask
import diaryeditor.TutorialTask
import diaryeditor.UpdateCompleteCallback
import diaryeditor.WebViewTouchListener
import ui.dialog.ConfirmDialog
import dialog.SelectionDialog
import common.ActivityUtils
import io.realm.Sort
import listeners.MultiActionListener
import menu.ActionListener
import popup.EditorCallback
import popup.LoadingDialog
import richeditor.IconState
import richeditor.RichEditorCallback
import richeditor.RichEditorController
import app.util.AppResources
import app.util.SharedPrefsUtil
import app.util.ToastUtil
import app.util.UiScheduler
import app.diary.db.DiaryEditorViewModel
import widget.StatefulIconView
import app.tint.TintRunnable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The LoadingDialog is handed this fragment as its EditorCallback while the fragment is resumed,
 * and that link is cleared again on pause and destroy.
 */
class AddDiaryFragment : BaseFragment<DiaryEditorBindingBase>(), EditorCallback {

    /**
     * Created at the start of setupViews, so any member that reads it before then throws because
     * the property is not yet initialized.
     */
    lateinit var viewModel: DiaryEditorViewModel
    var exitDialog: ConfirmDialog? = null
    /**
     * onDestroy subtracts this from the current time and logs whole minutes, truncated. For
     * example, 150000 ms spent on the screen logs 2.
     */
    var openedAtMillis: Long = 0L //thời gian mở trang
    var activityDialog: SelectionDialog? = null
    lateinit var activityAdapter: ActivityAdapter
    /**
     * Starts at the current time, then setupViews sets it from viewModel.timeInMillis. The picker
     * fields below are copies that the date and time dialogs open on and overwrite, so reopening a
     * picker shows the last choice. pickerMonth is zero-based, as Calendar months are.
     */
    var calendar: Calendar = Calendar.getInstance()
    var pickerYear: Int = calendar.get(Calendar.YEAR)
    var pickerMonth: Int = calendar.get(Calendar.MONTH)
    var pickerDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
    var pickerHour: Int = calendar.get(Calendar.HOUR_OF_DAY)
    var pickerMinute: Int = calendar.get(Calendar.MINUTE)
    var pendingCount: Int = 0
    var savedTimeMillis: Long = 0
    lateinit var loadingDialog: LoadingDialog
    /**
     * Read when opening the format panel and in onDestroy to decide whether the keyboard is hidden
     * and loadingDialog dismissed.
     */
    var isLoadingShown = false
    var activityDialogTitle: String? = null
    @JvmField
    var moodDialog: SelectionDialog? = null
    var moodDialogTitle: String? = null
    lateinit var richEditorController: RichEditorController
    /**
     * Registered on the WebView under the name MRichEditor. currentBody checks whether it is
     * initialized before reading its HTML.
     */
    lateinit var jsCallback: JsEditorCallback
    /**
     * When this is non-empty, ProgressChromeClient pastes it into the page once loading reaches
     * 100%.
     */
    var pendingPasteHtml: String? = null
    /**
     * Created at most once, by ensureEditorMenu. JsEditorCallback pushes the page's state into it
     * when it exists.
     */
    var editorMenu: EditorMenuFragment? = null

    /**
     * Parallel to formatIcons: the entry at index i gives the action of the format-bar button
     * whose icon is at the same index, and both lists hold 21 entries. setupViews indexes
     * formatIcons by the indices of this list, so the two must keep the same length and order.
     */
    var formatActions: List<IconState> = listOf(
        IconState.BOLD, IconState.ITALIC, IconState.UNDERLINE,
        IconState.STRIKETHROUGH, IconState.ORDERED, IconState.UNORDERED, IconState.JUSTIFY_LEFT, IconState.JUSTIFY_CENTER,
        IconState.JUSTIFY_RIGHT, IconState.JUSTIFY_FULL,
        IconState.INDENT, IconState.OUTDENT, IconState.LINE,
        IconState.BLOCK_CODE, IconState.BLOCK_QUOTE, IconState.H1, IconState.H2, IconState.H3, IconState.H4, IconState.LINK, IconState.TABLE
    )

    var formatIcons: List<Int> = listOf(
        R.drawable.ic_format_bold, R.drawable.ic_format_italic,
        R.drawable.ic_format_underlined, R.drawable.ic_format_strikethrough,
        R.drawable.ic_format_list_numbered, R.drawable.ic_format_list_bulleted, R.drawable.ic_format_align_left, R.drawable.ic_format_align_center,
        R.drawable.ic_format_align_right, R.drawable.ic_format_align_justify,
        R.drawable.ic_format_indent_increase, R.drawable.ic_format_indent_decrease,
        R.drawable.ic_line, R.drawable.ic_code_block, R.drawable.ic_format_quote,
        R.drawable.ic_format_h1, R.drawable.ic_format_h2, R.drawable.ic_format_h3, R.drawable.ic_format_h4, R.drawable.ic_insert_link, R.drawable.ic_table
    )

    var isTutorialPending = true
    var hasSharedText = false

    /**
     * Clearing isAdReady here matters because onMessageEvent reads that flag to decide whether the
     * panel still needs hiding after a save.
     */
    fun hideEditorPanel() {
        binding.editorPanel.visibility = View.GONE
        GlobalApp.instance.isAdReady = false
    }

    /**
     * Copies calendar into the picker fields. It must run after calendar.timeInMillis changes, as
     * it does in setupViews, or the pickers open on the old moment.
     */
    fun resetCalendarFields() {
        pickerYear = calendar.get(Calendar.YEAR)
        pickerMonth = calendar.get(Calendar.MONTH)
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH)
        pickerHour = calendar.get(Calendar.HOUR_OF_DAY)
        pickerMinute = calendar.get(Calendar.MINUTE)
    }

    /**
     * On exit, the format panel and the bottom panel are hidden at once. Otherwise only the format
     * panel is hidden, 100 ms later through UiScheduler.
     */
    fun hidePanel(isExit: Boolean) {
        if (isExit) {
            binding.editorPanel.visibility = View.GONE
            binding.bottomPanel.setVisibility(View.GONE)
        } else {
            UiScheduler.getInstance()
            UiScheduler.postDelayed({ hideEditorPanel() }, 100L)
        }
    }

    /** Back while the format panel is open closes it. */
    fun handleBackPressed() {
        hideEditorPanel()
    }

    /** Asks whether to leave without saving. */
    val backDialog: ConfirmDialog
        get() = exitDialog!!

    /** The body to store: the page's HTML, or the body given when the page has not answered. */
    fun currentBody(): String? = if (::jsCallback.isInitialized) jsCallback.html ?: viewModel.body.value else viewModel.body.value

    /** Leaves the editor once the diary is stored. */
    fun closeEditor() {
        GlobalApp.instance.isRemoveAds = true
        mainActivity?.onBackPressed()
    }

    /**
     * Hides the keyboard first so the dialog is not covered. The dialog is shown only when
     * mainActivity is available and is tagged with its class's canonical name.
     */
    fun showHyperlinkDialog() {
        if (activity != null) {
            ActivityUtils.hideKeyboard(activity)
        }
        val dialog = EditHyperlinkFragment()
        dialog.listener = MultiActionListener(this, 1)
        if (mainActivity != null) {
            dialog.show(mainActivity!!.supportFragmentManager, EditHyperlinkFragment::class.java.canonicalName)
        }
    }

    /**
     * Opens the table dialog. Its listener inserts a table through richEditorController, which
     * must already be set up by setupViews.
     */
    fun showTableDialog() {
        if (activity != null) {
            ActivityUtils.hideKeyboard(activity)
        }
        val tableFragment = EditTableFragment()
        tableFragment.listener = EditTableFragment.Listener { rows, cols -> richEditorController.insertTable(cols, rows) }
        if (mainActivity != null) {
            tableFragment.show(mainActivity!!.supportFragmentManager, EditTableFragment::class.java.canonicalName)
        }
    }

    /**
     * Does nothing when logBundle is null. Otherwise it replaces the bundle's contents with the
     * mood name, activity count, note flag and favorite flag, all as strings. It is called right
     * before logEvent, so the event carries them. mood and activities must be set, or the !!
     * throws.
     */
    fun storeDiaryState() {
        val lb = logBundle ?: return
        lb.clear()
        lb.putString("key_mood_name", viewModel.mood.value!!.name)
        lb.putString("key_activity_count", viewModel.activities.value!!.size.toString())
        lb.putString("key_is_note", viewModel.note.value.toString())
        lb.putString("key_is_favorite", viewModel.favorite.value.toString())
    }

    /**
     * The ActionHandler is bound to richEditorController, so this must run after the controller
     * exists. commitAllowingStateLoss lets the add go through even after the activity's state was
     * saved, at the cost of losing the transaction on restore. Later calls do nothing once
     * editorMenu is set.
     */
    fun ensureEditorMenu() {
        if (editorMenu == null) {
            editorMenu = EditorMenuFragment().apply {
                actionHandler = ActionHandler(richEditorController)
            }
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.fl_action, editorMenu!!, EditorMenuFragment::class.java.name)
                ?.commitAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_diary

    override fun getHeaderConfig(): LayoutHeaderBinding = binding.headerBinding

    /**
     * The title uses the edit wording only when arguments carry a non-zero id. Missing arguments
     * or id 0 mean a new diary. The delete button is created but hidden, and save is shown.
     */
    override fun createHeader(): HeaderBuilder {
        val defaultTitle = getString(R.string.add_diary_write_diary)
        val titleText = if (arguments == null || requireArguments().getLong("id") == 0L) defaultTitle else getString(R.string.add_diary_edit_diary)
        val backClick = BackClickListener(this)
        val saveClick = SaveClickListener(this)
        return HeaderBuilder.Builder()
            .showLeftSectionButtonBack(true, backClick)
            .title(titleText)
            .showRightSectionButtonDelete(false, DeleteClickListener(this))
            .showRightSectionButtonSave(true, saveClick)
            .build()
    }

    /**
     * Steps depend on earlier ones. The view model is fetched first, its fields are filled before
     * binding, the WebView and controller come before ensureEditorMenu and the format buttons, and
     * calendar is set last from the loaded time.
     */
    override fun setupViews(view: View) {
        viewModel = ViewModelProvider(this).get(DiaryEditorViewModel::class.java)
        val bodyText = getString(R.string.add_diary_default_body_text)
        openedAtMillis = System.currentTimeMillis()
        // Placeholder body wrapped in a paragraph. Shared text or the stored body replace it
        // further down.
        viewModel.body.value = "<p>$bodyText</p>"

        if (arguments != null) {
            viewModel.diaryId = requireArguments().getLong("id")
            // An id of 0 marks a new diary. Its mood comes from idMood, and 0 there falls back to
            // mood 1, so newInstance(0, 0) opens a new diary with mood 1.
            if (requireArguments().getLong("id") == 0L) {
                viewModel.type = "TYPE_WRITE_DIARY"
                val moodId = if (requireArguments().getLong("idMood") == 0L) 1L else requireArguments().getLong("idMood")
                viewModel.moodId = moodId
            } else {
                viewModel.type = "TYPE_EDIT_DIARY"
            }
            val shared = requireArguments().getString("EXTRA_TEXT_SHARE")
            if (shared != null && !shared.isEmpty()) {
                // The predicate drops leading and trailing characters whose code is at or below a
                // space, which includes newlines and tabs, and not only spaces.
                val trimmed = shared.trim { it <= ' ' }
                val sb = StringBuilder()
                var previousWasSpace = false
                // Escape the shared plain text into HTML for the editor
                for (c in trimmed.toCharArray()) {
                    // Runs of spaces alternate between a plain space and &nbsp; so the HTML does
                    // not collapse them. For example, "a   b" (three spaces) becomes "a &nbsp; b".
                    if (c == ' ') {
                        if (!previousWasSpace) {
                            previousWasSpace = true
                        } else {
                            sb.append("&nbsp;")
                            previousWasSpace = false
                            continue
                        }
                    } else {
                        previousWasSpace = false
                    }
                    when {
                        c == '<' -> sb.append("&lt;")
                        c == '>' -> sb.append("&gt;")
                        c == '&' -> sb.append("&amp;")
                        c == '"' -> sb.append("&quot;")
                        c == '\n' -> sb.append("<br>")
                        // A tab becomes three non-breaking spaces with plain spaces between them,
                        // so its width survives HTML whitespace collapsing.
                        c == '\t' -> sb.append("&nbsp; &nbsp; &nbsp;")
                        c == '\'' -> sb.append("&#39;")
                        // A character beyond the basic plane is two surrogates, which only stand
                        // together, so they are kept as they are.
                        c.code < 128 || c.isSurrogate() -> sb.append(c)
                        else -> sb.append("&#").append(c.code).append(";")
                    }
                }
                viewModel.body.value = sb.toString()
                hasSharedText = true
            }
        }

        setIconSize(64, binding.leftIcon)
        setIconSize(50, binding.centerIcon)
        setIconSize(64, binding.rightIcon)
        setIconSize(25, binding.actionIcon)
        setIconSize(40, binding.favoriteIcon)
        scaleView(binding.calendarView, 52, 44)

        // The mood is copied out of Realm with copyFromRealm, so the view model holds a detached
        // object. If no mood matches moodId, mood is set to null.
        if (viewModel.diaryId == 0L) {
            viewModel.diary.value = Diary()
            val mood = viewModel.moodRepository.getMood(viewModel.moodId)
            viewModel.mood.value = if (mood != null) viewModel.moodRepository.realm.copyFromRealm(mood) else null
            viewModel.activities.value = ArrayList()
            viewModel.date.value = AppUtils.DiaryUtils.parseDate(AppUtils.DiaryUtils.formatDate(0L))
            viewModel.time.value = AppUtils.DiaryUtils.parseDuration(AppUtils.DiaryUtils.formatTime(0L))
            viewModel.loadState()
        } else {
            // For an edit, the stored diary, its mood and its activity list must all exist, or the
            // !! calls throw.
            val dbRealm = RealmProvider()
            viewModel.diary.value = dbRealm.findDiary(viewModel.diaryId)
            viewModel.mood.value = viewModel.diary.value!!.mood!!
            viewModel.activities.value = ArrayList()
            for (i in viewModel.diary.value!!.listActivities!!.indices) {
                // Each activity is looked up again by id after a refresh, so the realm sees the
                // latest committed data. A detached copy is stored, and findFirst()!! throws if an
                // activity in the diary's list no longer exists.
                dbRealm.realm.refresh()
                val activityRealm = dbRealm.realm
                val foundItem = activityRealm
                    .where(ActivityDiary::class.java)
                    .equalTo("id", viewModel.diary.value!!.listActivities?.get(i)!!.id)
                    .findFirst()!!
                val storedActivity = activityRealm.copyFromRealm(foundItem)!!
                viewModel.activities.value!!.add(storedActivity)
            }
            viewModel.favorite.value = viewModel.diary.value!!.favorite
            viewModel.note.value = viewModel.diary.value!!.note
            viewModel.date.value = AppUtils.DiaryUtils.parseDate(AppUtils.DiaryUtils.formatDate(viewModel.diary.value!!.createdTime))
            viewModel.time.value = AppUtils.DiaryUtils.parseDuration(AppUtils.DiaryUtils.formatTime(viewModel.diary.value!!.createdTime))
            viewModel.body.value = viewModel.diary.value?.body
            viewModel.loadState()
        }

        // Giving the binding a lifecycle owner is what lets layout expressions follow LiveData
        // changes.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.editorWebView.webViewClient = EditorWebViewClient()
        binding.editorWebView.webChromeClient = ProgressChromeClient()
        // The editor page is driven entirely by scripts, so JavaScript must be on. The interface
        // is added before loadUrl because the WebView exposes injected objects to pages loaded
        // after the call.
        binding.editorWebView.settings.javaScriptEnabled = true
        binding.editorWebView.settings.domStorageEnabled = true
        binding.editorWebView.setLayerType(View.LAYER_TYPE_NONE, null)
        jsCallback = JsEditorCallback()
        binding.editorWebView.addJavascriptInterface(jsCallback, "MRichEditor")
        binding.editorWebView.loadUrl("file:///android_asset/richEditor.html")
        richEditorController = RichEditorController(binding.editorWebView)

        loadingDialog = LoadingDialog(activity)
        // Posting to the toolbar defers the hide until the view has been attached and laid out.
        binding.toolbar.post { hideEditorPanel() }

        // With the flag false, the default, the tutorial is queued on UiScheduler with the
        // keyboard hidden. Its strings are passed as pairs in the order mood, activity, favorite,
        // note, action.
        val showTutorial = SharedPrefsUtil.getBoolean("IS_SHOW_TUTORIAL_IN_WRITE_DIARY", false)
        if (!showTutorial) {
            GlobalApp.instance.isPremiumChecked = true
            if (activity != null) {
                hideKeyboard(activity!!)
                val titleFavorite = getString(R.string.tutorial_title_favorite)
                val titleMood = getString(R.string.tutorial_title_mood)
                val titleActivity = getString(R.string.tutorial_title_activity)
                val titleNote = getString(R.string.tutorial_title_note)
                val titleAction = getString(R.string.tutorial_title_action)
                val contentFavorite = getString(R.string.tutorial_content_favorite)
                val contentMood = getString(R.string.tutorial_content_mood)
                val contentActivity = getString(R.string.tutorial_content_activity)
                val contentNote = getString(R.string.tutorial_content_note)
                val contentAction = getString(R.string.tutorial_content_action)
                UiScheduler.getInstance()
                UiScheduler.postMessage(
                    TutorialTask(
                        this,
                        titleMood, contentMood,
                        titleActivity, contentActivity,
                        titleFavorite, contentFavorite,
                        titleNote, contentNote,
                        titleAction, contentAction
                    )
                )
            }
        } else {
            val layoutParams = binding.editorPanel.layoutParams
            val displayMetrics = DisplayMetrics()
            (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            // The format panel takes 35% of the screen height, for example 700 px on a 2000 px
            // display.
            layoutParams.height = (height * 0.35).toInt()
            // A new diary focuses the title, with FocusTask queued 50 ms later. An edit with an
            // empty title but a description focuses the title. An edit with a title but an empty
            // description focuses the editor. When both are set or both are empty, focus is left
            // alone.
            if (viewModel.type == "TYPE_WRITE_DIARY") {
                binding.titleEditText.requestFocus()
                UiScheduler.getInstance()
                UiScheduler.postDelayed(FocusTask(this), 50L)
            } else if (AppResources.isNullOrEmpty(viewModel.diary.value!!.title)
                && !AppResources.isNullOrEmpty(viewModel.diary.value!!.describe)
            ) {
                binding.titleEditText.requestFocus()
                if (activity != null) {
                    ActivityUtils.showKeyboard(activity)
                }
            } else if (!AppResources.isNullOrEmpty(viewModel.diary.value!!.title)
                && AppResources.isNullOrEmpty(viewModel.diary.value!!.describe)
            ) {
                binding.editorWebView.requestFocus()
                if (activity != null) {
                    ActivityUtils.showKeyboard(activity)
                }
            }
        }

        // Safe to repeat here because ensureEditorMenu returns early once the menu exists.
        ensureEditorMenu()
        activityDialogTitle = resources.getString(R.string.dialog_activity_title)
        moodDialogTitle = resources.getString(R.string.dialog_mood_title)
        if (context != null) {
            // The activity picker starts from the diary's current activities, and the mood picker
            // from its current mood. Both are created only when a context is available.
            activityDialog = SelectionDialog(
                context!!, activityDialogTitle, 1, null, viewModel.activities.value
            )
            activityDialog!!.activityListener = FocusTask(this)
        }

        if (context != null) {
            moodDialog = SelectionDialog(
                context!!, moodDialogTitle, 0, viewModel.mood.value, null
            )
            moodDialog!!.moodListener = MoodPickListener(this)
        }

        if (mainActivity != null) {
            val title = getString(R.string.dialog_confirm_exit_title)
            val message = getString(R.string.dialog_content_continue)
            val ok = getString(R.string.dialog_confirm_exit_exit)
            val cancel = getString(R.string.dialog_confirm_exit_cancel)
            exitDialog = ConfirmDialog(
                mainActivity!!, title, message, cancel, ok, R.drawable.ic_dialog_write
            )
            exitDialog!!.listener = ConfirmClickListener(this)
        }

        // The adapter is given the list held in viewModel.activities. When message 6 replaces that
        // list, updateItems passes the new one in.
        activityAdapter = ActivityAdapter(viewModel.activities.value, EnumTypeAdapter.ADAPTER_WITHOUT_SPAN, true)
        binding.activityList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.activityList.adapter = activityAdapter
        binding.activityList.isNestedScrollingEnabled = false
        activityAdapter.listener = ItemClickListener(this)
        binding.activityList.setOnTouchListener(RecyclerTouchListener(this))
        // Observers are tied to the fragment's own lifecycle, not viewLifecycleOwner, so they live
        // as long as the fragment does.
        viewModel.date.observe(this, DateObserver(this, 0))
        viewModel.time.observe(this, TimeObserver(this, 0))
        viewModel.activities.observe(this, ActivitiesObserver(this, 0))
        viewModel.timeInMillis.observe(this, TimeInMillisObserver(this, 0))
        viewModel.body.observe(this, BodyObserver(this, 0))
        viewModel.note.observe(this, NoteObserver(this, 0))

        // Converts dp to pixels. At a density of 2.0, this gives 80 px buttons with 18 px padding.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, resources.displayMetrics).toInt()
        for (i in formatActions.indices) {
            val iconButton = StatefulIconView(activity, 0)
            val params = LinearLayout.LayoutParams(size, size)
            iconButton.layoutParams = params
            iconButton.setPadding(padding, padding, padding, padding)
            iconButton.setActionType(formatActions[i])
            // The tag is the IconState itself. JsEditorCallback and ActionHandler find a button
            // through findViewWithTag(action), so each action has one button.
            iconButton.setTag(formatActions[i])
            iconButton.setActivatedColor(AppUtils.DiaryUtils.resolveThemeAttr(R.attr.themePrimary, context))
            iconButton.setDeactivatedColor(R.color.colorGray)
            iconButton.setRichEditorAction(richEditorController)
            iconButton.setBackgroundResource(R.drawable.btn_colored_material)
            iconButton.setImageResource(formatIcons[i])
            iconButton.setOnClickListener(IconClickListener(iconButton, 0))
            iconButton.setOnExternalAction(ExternalActionListener(this, 3))
            binding.formatBar.addView(iconButton)
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this))
        }

        // The !! throws if timeInMillis has no value yet. loadState is run just above in both
        // branches.
        calendar.timeInMillis = viewModel.timeInMillis.value!!
        resetCalendarFields()
        binding.titleEditText.setCustomSelectionActionModeCallback(CustomSelectionCallback())
        binding.titleEditText.setOnTouchListener(TitleTouchListener(this))
        binding.editorWebView.setOnTouchListener(WebViewTouchListener(this))
        // Reset on every open. closeEditor sets it back to true when leaving after a save.
        GlobalApp.instance.isRemoveAds = false
        binding.actionButton.setOnClickListener(ActionClickListener(this, 0))
        val translateAnim = AnimationUtils.loadAnimation(activity, R.anim.translate_continue)
        binding.continueView.startAnimation(translateAnim)
    }

    /**
     * Toggles the format panel. isAdReady mirrors whether the panel is visible, and the menu is
     * ensured before it is shown.
     */
    @OnClick
    fun onClickAction() {
        if (binding.editorPanel.visibility == View.VISIBLE) {
            binding.editorPanel.visibility = View.GONE
            GlobalApp.instance.isAdReady = false
        } else {
            if (isLoadingShown) {
                ActivityUtils.hideKeyboard(activity)
            }
            ensureEditorMenu()
            binding.editorPanel.visibility = View.VISIBLE
            GlobalApp.instance.isAdReady = true
        }
    }

    @OnClick
    fun onClickAddActivity() {
        // The dialog's list is refreshed from the view model before showing, so it reflects
        // changes made since setupViews.
        if (mainActivity != null) {
            hideKeyboard(mainActivity!!)
            activityDialog!!.updateList(viewModel.activities.value)
            activityDialog!!.show()
        }
    }

    /** Opens the mood picker. */
    fun onClickMood() {
        if (mainActivity != null) {
            hideKeyboard(mainActivity!!)
            moodDialog?.show()
        }
    }

    /**
     * The picked date is written as text in the locale's field order and parsed with the matching
     * pattern in the default time zone. The result is local midnight in millis, stored in
     * viewModel.date. The month comes from the picker zero-based, hence the +1: day 5 with month
     * index 2 gives "5/3/" followed by the year when the day comes first.
     */
    @OnClick
    fun onClickDate() {
        if (!isClickAllowed) return
        hideKeyboard(activity!!)
        val datePickerDialog = DatePickerDialog(activity!!, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
                val selectedDate = if (AppResources.isDayFirst()) "$day/${month + 1}/$year" else "$year/${month + 1}/$day"
                val dateLive = viewModel.date
                val format: DateFormat = SimpleDateFormat("yyyy/MM/dd")
                if (AppResources.isDayFirst()) {
                    val dayFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                    dayFormat.timeZone = TimeZone.getDefault()
                    dateLive.value = dayFormat.parse(selectedDate)!!.time
                } else {
                    format.timeZone = TimeZone.getDefault()
                    dateLive.value = format.parse(selectedDate)!!.time
                }
                pickerYear = year
                pickerMonth = month
                pickerDay = day
            }
        }, pickerYear, pickerMonth, pickerDay)
        datePickerDialog.show()
    }

    /**
     * TimePickerDialog reports hourOfDay as 0 to 23 even in 12-hour mode. The millis since
     * midnight are built from the "h:m" text, so 14:30 gives 30 × 60000 + 14 × 3600000 =
     * 52,200,000.
     */
    @OnClick
    fun onClickTime() {
        if (!isClickAllowed) return
        if (activity == null) return
        hideKeyboard(activity!!)
        val timePickerDialog = TimePickerDialog(context, object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
                val selectedTime = "$hour:$minute"
                val timeLive = viewModel.time
                val tokens = selectedTime.split(":")
                timeLive.value = tokens[1].toLong() * 60000 + tokens[0].toLong() * 3600000
                pickerHour = hour
                pickerMinute = minute
            }
        }, pickerHour, pickerMinute, false)
        timePickerDialog.show()
    }

    /**
     * The toast appears only when favorite is being switched on. Switching it off is silent.
     */
    @OnClick
    fun onClickFavorite() {
        if (::viewModel.isInitialized && viewModel.favorite.value != null) {
            if (!viewModel.favorite.value!!) {
                ToastUtil.showSuccessIconToast(
                    R.string.add_diary_choose_favorite,
                    AppUtils.getThemeColor(R.attr.themePrimary, context)
                )
            }
            viewModel.favorite.value = !viewModel.favorite.value!!
        }
    }

    /**
     * As with favorite, the toast appears only when note goes from false to true.
     */
    @OnClick
    fun onClickNote() {
        if (::viewModel.isInitialized && viewModel.favorite.value != null) {
            if (!viewModel.note.value!!) {
                ToastUtil.showSuccessIconToast(
                    R.string.add_diary_choose_note,
                    AppUtils.getThemeColor(R.attr.themePrimary, context)
                )
            }
            viewModel.note.value = !viewModel.note.value!!
        }
    }

    @OnClick
    fun onScrollViewToEnd() {
        // FOCUS_RIGHT scrolls the horizontal scroll view to its right end.
        binding.scrollView.fullScroll(View.FOCUS_RIGHT)
    }

    /**
     * The ad helper is bound to the host activity before anything else. It loads an ad only when
     * it is ready and not already loading, then is asked to show. Nothing happens if there is no
     * activity or adManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdManager(
            "AD_UNIT_ID_1",
            "AD_UNIT_ID_2",
            "AD_UNIT_ID_3"
        )
        val activity = activity
        if (activity != null) {
            val manager = adManager
            if (manager != null) {
                val helper = manager.helper
                helper.hostActivity = activity
                helper.isPaused = false
                if (helper.isReady() && !helper.isLoading) {
                    helper.adView.load()
                }
                helper.show(activity)
            }
        }
    }

    /**
     * Watches page load progress so that pending HTML is pasted only into a fully loaded editor.
     */
    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100 && !TextUtils.isEmpty(pendingPasteHtml)) {
                // The HTML is wrapped in a single-quoted JavaScript string, so each ' becomes
                // &#39; to keep it from ending the literal early. The paste waits until the page
                // reports 100% progress, because pasteHTML only exists once richEditor.html has
                // loaded.
                richEditorController.runScript("javascript:pasteHTML('" + pendingPasteHtml!!.replace("'", "&#39;") + "')")
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Receives state reports from the page. Updates to the format-bar button and to the menu are
     * posted to their views, so the changes run on the UI thread. SIZE and LINE_HEIGHT values must
     * be numeric and non-null, or parsing throws. Toggle values count as true only for the text
     * "true", in any letter case.
     */
    inner class JsEditorCallback : RichEditorCallback() {
        override fun onEditorAction(action: IconState, value: String?) {
            val button = binding.formatBar.findViewWithTag<StatefulIconView>(action)
            if (button != null) {
                button.post(TintRunnable(button, action, value))
            }
            editorMenu?.let { menu ->
                when (action) {
                    IconState.FAMILY -> menu.contentView.post(FontNameTask(menu, value))
                    IconState.SIZE -> menu.contentView.post(NumericActionTask(menu, IconState.SIZE, value!!.toDouble()))
                    IconState.LINE_HEIGHT -> menu.contentView.post(NumericActionTask(menu, IconState.LINE_HEIGHT, value!!.toDouble()))
                    IconState.FORE_COLOR, IconState.BACK_COLOR -> menu.contentView.post(ColorTask(menu, value, action))
                    in IconState.BOLD..IconState.UNORDERED -> menu.contentView.post(
                        ToggleTask(menu, action, java.lang.Boolean.parseBoolean(value))
                    )

                    else -> Unit
                }
            }
        }
    }

    /**
     * Turns menu actions into editor commands. The first argument, if any, is the value and must
     * be a String or null. Actions with a format-bar button go through performClick, so the
     * button's own handling and state apply. Those without a button send the matching script
     * directly.
     */
    inner class ActionHandler(var controller: RichEditorController?) : ActionListener {
        override fun applyAction(action: IconState, vararg args: Any?) {
            if (controller == null) return
            var value: String? = null
            if (args.isNotEmpty()) value = args[0] as String?
            when (action) {
                // The value is placed inside single quotes in the script, so a quote within it
                // would end the literal.
                IconState.FAMILY -> controller!!.runScript("javascript:fontName('$value')")
                IconState.SIZE -> controller!!.runScript("javascript:fontSize(" + value!!.toDouble() + ")")
                IconState.LINE_HEIGHT -> controller!!.runScript("javascript:lineHeight(" + value!!.toDouble() + ")")
                IconState.FORE_COLOR -> controller!!.runScript("javascript:foreColor('$value')")
                IconState.BACK_COLOR -> controller!!.runScript("javascript:backColor('$value')")
                in IconState.BOLD..IconState.OUTDENT, in IconState.LINE..IconState.CODE_VIEW -> {
                    val button = binding.formatBar.findViewWithTag<StatefulIconView>(action)
                    if (button != null) {
                        button.performClick()
                    } else if (controller != null) {
                        when (action) {
                            IconState.SUBSCRIPT -> controller!!.runScript("javascript:subscript()")
                            IconState.SUPERSCRIPT -> controller!!.runScript("javascript:superscript()")
                            IconState.CODE_VIEW -> controller!!.runScript("javascript:codeView()")
                            IconState.NORMAL -> controller!!.runScript("javascript:formatPara()")
                            IconState.H1 -> controller!!.runScript("javascript:formatH1()")
                            IconState.H2 -> controller!!.runScript("javascript:formatH2()")
                            IconState.H3 -> controller!!.runScript("javascript:formatH3()")
                            IconState.H4 -> controller!!.runScript("javascript:formatH4()")
                            IconState.H5 -> controller!!.runScript("javascript:formatH5()")
                            IconState.H6 -> controller!!.runScript("javascript:formatH6()")
                            else -> {}
                        }
                    }
                }
                IconState.LINK -> showHyperlinkDialog()
                IconState.TABLE -> showTableDialog()
                else -> {}
            }
        }
    }

    @OnClick
    fun onClickHighlight() {
        // These three run fixed values: a red highlight, blue text and a line height of 20.0.
        richEditorController.runScript("javascript:backColor('red')")
    }

    @OnClick
    fun onClickTextColor() {
        richEditorController.runScript("javascript:foreColor('blue')")
    }

    @OnClick
    fun onClickLineHeight() {
        richEditorController.runScript("javascript:lineHeight(20.0)")
    }

    /**
     * Runs on the main thread. Message 4 handles a finished save, where stringVal picks the
     * new-diary or update path. Both paths log the entry state, hide the keyboard, post message 10
     * and show an ad with a 7000 ms delay, whose callback completes the flow. The update path
     * posts message 9 before checking mainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageCode) {
            4 -> {
                if (event.stringVal == "TYPE_WRITE_DIARY") {
                    if (mainActivity != null) {
                        storeDiaryState()
                        logEvent(LogEvents.ACT_SAVE_NEW_DIARY)
                        hideKeyboard(mainActivity!!)
                        if (GlobalApp.instance.isAdReady) {
                            hideEditorPanel()
                        }
                        EventBus.getDefault().post(MessageEvent(10, 0L, ""))
                        setAdDelay(7000L)
                        showAd(SaveCompleteCallback(this))
                    } else {
                        logActivityNull()
                    }
                } else {
                    EventBus.getDefault().post(MessageEvent(9, 0L, ""))
                    if (mainActivity != null) {
                        hideKeyboard(mainActivity!!)
                        storeDiaryState()
                        logEvent(LogEvents.ACT_SAVE_UPDATE_DIARY)
                        if (GlobalApp.instance.isAdReady) {
                            hideEditorPanel()
                        }
                        EventBus.getDefault().post(MessageEvent(10, 0L, ""))
                        setAdDelay(7000L)
                        showAd(UpdateCompleteCallback(this))
                    } else {
                        logActivityNull()
                    }
                }
            }
            // Redraws the activity row from the view model's current list.
            13 -> activityAdapter.updateItems(viewModel.activities.value)
            // Reloads all activities sorted by position and carries each one's selected flag over
            // from the dialog's items by matching id. Activities that are new to the dialog start
            // unselected. For example, if the dialog had id 3 selected and the database now holds
            // 3 and 7, then 3 stays selected and 7 is unselected.
            6 -> {
                val dialog: SelectionDialog = activityDialog!!
                val realm = RealmProvider().realm
                realm.refresh()
                val list = realm.copyFromRealm(
                    realm.where(ActivityDiary::class.java)
                        .sort("position", Sort.ASCENDING)
                        .findAll()
                )
                var tempItem: MutableList<ActivityDiary>
                for (i in list.indices) {
                    tempItem = ArrayList()
                    for (o in dialog.items!!) {
                        if (o.id == list[i].id) {
                            tempItem.add(o)
                        }
                    }
                    if (tempItem.isNotEmpty()) {
                        list[i].selected = tempItem[0].selected
                    } else {
                        list[i].selected = false
                    }
                }
                dialog.items = list
                dialog.mBinding.recyclerView.layoutManager = dialog.createLayoutManager(list)
                dialog.adapter!!.updateItems(dialog.items as ArrayList<ActivityDiary>)
                dialog.applySelection(dialog.items as ArrayList<ActivityDiary>)
                EventBus.getDefault().post(MessageEvent(13, 0L))
                // The list was copied out with copyFromRealm, so closing the realm here leaves the
                // dialog's items usable.
                realm.close()
                val storedRealm = RealmProvider().realm
                storedRealm.refresh()
                val storedActivities = storedRealm.copyFromRealm(
                    storedRealm.where(ActivityDiary::class.java)
                        .sort("position", Sort.ASCENDING)
                        .findAll()
                )
                var matches: MutableList<ActivityDiary>
                val act = ArrayList<ActivityDiary>()
                // Drops any chosen activity whose id no longer exists in the database and keeps
                // the others in their current order. This is a nested scan, one pass of storedActivities for
                // each chosen activity.
                for (i in viewModel.activities.value!!.indices) {
                    matches = ArrayList()
                    for (o in storedActivities) {
                        if (o.id == viewModel.activities.value!![i].id) {
                            matches.add(o)
                        }
                    }
                    if (matches.isNotEmpty()) {
                        act.add(viewModel.activities.value!![i])
                    }
                }
                viewModel.activities.value = act
                storedRealm.close()
                activityAdapter.updateItems(viewModel.activities.value)
            }
        }
    }

    /**
     * These flags and the loadingDialog callback are set only while the fragment is resumed.
     * onPause clears them.
     */
    override fun onResume() {
        super.onResume()
        GlobalApp.instance.isSubscribed = true
        GlobalApp.instance.isLoading = true
        loadingDialog.callback = this
    }

    override fun onPause() {
        super.onPause()
        GlobalApp.instance.isLoading = false
        loadingDialog.callback = null
        // A panel left INVISIBLE is made GONE, so it takes no space when the screen comes back.
        if (binding.editorPanel.visibility == View.INVISIBLE) {
            binding.editorPanel.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so messages are handled only while the fragment is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dismisses any open pickers so they are not left attached to a finished screen, then logs the
     * minutes spent since setupViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalApp.instance.isSubscribed = false
        if (moodDialog != null && moodDialog!!.isShowing()) {
            moodDialog!!.dismiss()
        }
        if (activityDialog != null && activityDialog!!.isShowing()) {
            activityDialog!!.dismiss()
        }
        if (isLoadingShown) {
            loadingDialog.dismiss()
            if (mainActivity != null) {
                hideKeyboard(mainActivity!!)
            }
            loadingDialog.callback = null
            loadingDialog.dismiss()
        }
        val durationMillis = System.currentTimeMillis() - openedAtMillis
        val durationMinutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
        val lb = logBundle
        if (lb != null) {
            lb.clear()
            lb.putLong("key_time_write_diary", durationMinutes)
            logEvent(LogEvents.ACT_WRITE_DIARY)
        }
    }

    companion object {
        const val ZERO_CODE = 0
        @JvmStatic
        fun newInstance(idMood: Long, id: Long?): AddDiaryFragment {
            val args = Bundle()
            args.putLong("id", id!!)
            args.putLong("idMood", idMood)
            val fragment = AddDiaryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
