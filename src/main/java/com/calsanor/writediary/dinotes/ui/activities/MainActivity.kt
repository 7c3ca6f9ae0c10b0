/*
 * Hosts the diary's main screen: a bottom navigation bar, a side drawer of settings buttons, and
 * two fragment containers, rootLayout for root lists and rootLayoutFull for full-screen pages.
 * onCreate inflates the binding and view model and puts the entries list as the root. It then
 * reads intent extras (theme change, entry id, shared or searched text) to stack a further
 * fragment, and wires the drawer buttons, the confirm dialogs, a remote config fetch with a 3 s
 * timeout and the notification permission request. Fragments pushed with addFragment or
 * addFragmentFull lock the drawer, and onBackPressed unwinds them, choosing its behaviour from the
 * fragment whose tag matches the top back stack entry. Results from request codes 100 and 200 come
 * back through onActivityResult, and EventBus messages reach onMessageEvent only between onStart
 * and onStop.
 */
package com.calsanor.writediary.dinotes.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.EnumDiary
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.backup.BackupActivity
import com.calsanor.writediary.dinotes.ui.activities.edit.EditActivity
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.demo_query.QueryFragment
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import com.calsanor.writediary.dinotes.ui.fragment.setting.SettingFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import actions.UiAction
import ads.FetchCompleteListener
import ads.RemoteConfigLoader
import app.billing.BillingManager
import common.ActivityUtils
import config.ConfigDefaults
import ui.binding.BaseSettingsBinding
import databinding.NavHeaderMainBinding
import ui.dialog.AddDiarySuccessDialog
import ui.dialog.ConfirmDialog
import ui.dialog.ExitAppDialog
import dialogs.RateAppDialog
import listeners.BackupDialogListener
import listeners.CheckedChangeListener
import listeners.ClickActionListener
import listeners.DetailBackListener
import listeners.ExitDialogListener
import listeners.MultiActionListener
import listeners.LockDialogListener
import listeners.LiveDataObserver
import listeners.NavigationListener
import listeners.LogoutDialogListener
import listeners.MainMenuListener
import listeners.ProfileImageObserver
import listeners.RateDialogListener
import search.SearchFragment
import tasks.DelayActivityTask
import app.util.AppResources
import app.util.AppUtils
import com.applovin.exoplayer2.video.CallbackAdapter
import utils.DataStoreManager
import app.util.SharedPrefsUtil
import app.util.ToastUtil
import app.util.UiScheduler
import app.diary.db.SettingsViewModel
import viewmodel.SignInSuccessHandler

class MainActivity : BaseActivity(),
    FragmentManager.OnBackStackChangedListener,
    View.OnClickListener,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set once in onCreate; every other method reaches views through safe calls on it, so calls
     * made before setContentView silently do nothing.
     */
    @JvmField
    var binding: BaseSettingsBinding? = null
    var viewModel: SettingsViewModel? = null

    /**
     * Taken from EXTRA_LOCK when the launch intent carries EXTRA_GOTO_MAIN. onResume turns a false
     * value back to true and removes EXTRA_LOCK, so false lasts for exactly one resume. The field
     * is nullable, but this class only ever stores non-null values, which the !! in onResume
     * relies on.
     */
    var lockedFromIntent: Boolean? = true

    /**
     * Assigned only on API 33 and above; reading it on an older device throws
     * UninitializedPropertyAccessException, so every use must sit behind the same SDK check as in
     * onCreate.
     */
    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    /**
     * When true at onPostResume, it is cleared and onBackPressed is replayed once the activity is
     * fully resumed.
     */
    var pendingBackPress = false
    /**
     * True from onPause until onPostResume.
     */
    var isPaused = false

    var navigationListener = NavigationListener(this)

    private lateinit var appBarConfiguration: AppBarConfiguration

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView, or the views inflate with the
        // manifest theme instead of the chosen one.
        setTheme(BaseActivity.themeResId)
        super.onCreate(savedInstanceState)
        initAdManager(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003"
        )
        logEvent(LogEvents.USER_IN_MAIN, null)
        animationEnabled = false
        SharedPrefsUtil.putBoolean("KEY_IS_OPEN_LOCK_APP", true)
        GlobalApp.instance.currentActivity = this
        // The view model comes from ViewModelProvider, so it survives configuration changes. It is
        // stored both as the layout variable and in the viewModel field, and the lifecycle owner
        // is set so LiveData bound in the layout updates the views.
        binding =
            DataBindingUtil.setContentView<BaseSettingsBinding>(this, R.layout.activity_main).apply {
                model = ViewModelProvider(this@MainActivity).get(SettingsViewModel::class.java).also {
                    this@MainActivity.viewModel = it
                }
                lifecycleOwner = this@MainActivity
                // Users whose REMOVE_ADS preference is true never see the remove-ads button;
                // message 18 in onMessageEvent hides it later as well.
                if (SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
                    btnSettingRemoveAds.visibility = View.GONE
                }
                bottomNavigation.setOnNavigationItemSelectedListener(navigationListener)
                navView.setNavigationItemSelectedListener(this@MainActivity)
            }

        // The entries list is queued first, so fragments opened from the extras below stack above
        // it. openRootFragment adds nothing when a fragment with this tag already exists.
        openRootFragment(EntryFragment.newInstance(EnumDiary.NORMAL), EntryFragment.Companion::class.java.name)
        checkNavItem(R.id.nav_entries)

        val bundle = intent?.extras
        // With change_theme equal to 1, every entry queued so far is popped and the settings
        // screen is added straight to rootLayout. Because it bypasses addFragment, the drawer
        // stays unlocked. The extra is removed so a later recreation does not open settings again.
        if (bundle != null && bundle.get("change_theme") == 1) {
            popAllBackStack(supportFragmentManager)
            checkNavItem(R.id.nav_setting)
            val settingFragment = SettingFragment()
            val settingTag = SettingFragment.Companion::class.java.name
            unlockDrawer()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.rootLayout, settingFragment, settingTag)
            transaction.addToBackStack(settingTag)
            transaction.commitAllowingStateLoss()
            intent?.removeExtra("change_theme")
        }

        // The three branches below are independent and each removes the extras it used. Note that
        // the EXTRA_ID branch removes EXTRA_GOTO_MAIN only when an id is present.
        if (intent.hasExtra("EXTRA_GOTO_MAIN") && intent.getBooleanExtra(
                "EXTRA_GOTO_MAIN",
                false
            )
        ) {
            lockedFromIntent = intent.getBooleanExtra("EXTRA_LOCK", false)

            if (intent.hasExtra("EXTRA_ID")) {
                // A missing or wrongly typed value reads as 0, which openEntryById handles in its
                // else branch.
                val id = intent.getLongExtra("EXTRA_ID", 0)
                openEntryById(id)

                intent.removeExtra("EXTRA_ID")
                intent.removeExtra("EXTRA_GOTO_MAIN")
            }

            if (intent.hasExtra("EXTRA_TEXT_SHARE")) {
                logEvent(LogEvents.ACT_LAUNCH_FROM_SHARE_TEXT, null)
                // The text may be null; AddDiaryFragment receives it under the same key.
                val text = intent.getStringExtra("EXTRA_TEXT_SHARE")
                val shareArgs = bundleOf("EXTRA_TEXT_SHARE" to text)
                val addDiaryFragment: Fragment = AddDiaryFragment()
                addDiaryFragment.arguments = shareArgs
                addDiaryFragment.arguments = shareArgs
                addFragmentFull(addDiaryFragment, AddDiaryFragment::class.java.name)
                intent.removeExtra("EXTRA_GOTO_MAIN")
                intent.removeExtra("EXTRA_TEXT_SHARE")
            }

            if (intent.hasExtra("EXTRA_TEXT_SEARCH")) {
                logEvent(LogEvents.ACT_LAUNCH_FROM_SEARCH_TEXT, null)
                val searchText = intent.getStringExtra("EXTRA_TEXT_SEARCH")

                // The extra must hold a String; getStringExtra returns null otherwise and the !!
                // throws.
                addFragmentFull(
                    SearchFragment.newInstance(searchText!!, null, false, false),
                    SearchFragment::class.java.name
                )
                intent.removeExtra("EXTRA_GOTO_MAIN")
                intent.removeExtra("EXTRA_TEXT_SEARCH")
            }
        }

        // All drawer buttons share one listener; onClick tells them apart by view id.
        binding?.btnSettingChangeThemes?.setOnClickListener(this)
        binding?.btnSettingSynchronize?.setOnClickListener(this)
        binding?.btnSettingRate?.setOnClickListener(this)
        binding?.btnSettingEditActivity?.setOnClickListener(this)
        binding?.btnSettingEntryFavorites?.setOnClickListener(this)
        binding?.btnIconMenuNotes?.setOnClickListener(this)
        binding?.btnSettingLogOut?.setOnClickListener(this)
        binding?.btnSettingRemoveAds?.setOnClickListener(this)
        binding?.btnSettingFollow?.setOnClickListener(this)
        binding?.btnSettingDebug?.setOnClickListener(this)
        binding?.navView?.let { navView ->
            navView.getHeaderView(0)?.findViewById<Button>(R.id.btn_login)?.setOnClickListener(this)
        }

        // Header 0 is the navigation header. The !! means the layout must declare a header, or
        // onCreate throws.
        val containerHeaderLogOut = binding?.navView?.getHeaderView(0)

        val headerNavBinding: NavHeaderMainBinding =
            NavHeaderMainBinding.bind(containerHeaderLogOut!!)

        // Both observers are bound to this activity's lifecycle and write into the header binding
        // when the view model's account data or profile image changes.
        viewModel?.accountSucceed?.observe(this, LiveDataObserver(headerNavBinding, 0))
        viewModel?.mImgAccount?.observe(this, ProfileImageObserver(this, headerNavBinding))

        val backupLogoutTitle = getString(R.string.text_back_up_log_out)
        val title = getString(R.string.dialog_logout_title)
        val message = getString(R.string.backup_txt_logout)
        // Three ConfirmDialogs are built once and reused. The logout dialog is used when the app
        // is unlocked, the lock dialog when KEY_APP_LOCKED is true, and the backup dialog after a
        // sign-in result in onActivityResult.
        logoutDialog = ConfirmDialog(
            this,
            backupLogoutTitle,
            title,
            message,
            "",
            R.drawable.ic_dialog_logout
        ).apply {
                    listener = LogoutDialogListener(this@MainActivity)
                }

        val lockTitle = getString(R.string.dialog_backup_txt_logout)
        val title_when_lock = getString(R.string.dialog_logout_title_when_lock)
        val lockMessage = getString(R.string.backup_txt_disable)
        val cancel_txt = getString(R.string.dialog_cancel)
        lockDialog = ConfirmDialog(
            this@MainActivity,
            lockTitle,
            title_when_lock,
            lockMessage,
            cancel_txt,
            R.drawable.ic_dialog_lock
        ).apply {
                    listener = LockDialogListener(this@MainActivity)
                }

        val message_goto_backup = getString(R.string.dialog_confirm_goto_backup)
        val dialog_title_backup = getString(R.string.backup_data)
        val dialog_ok = getString(R.string.ok)
        val dialog_cancel = getString(R.string.dialog_later)
        backupDialog = ConfirmDialog(
            this@MainActivity,
            dialog_title_backup,
            message_goto_backup,
            dialog_ok,
            dialog_cancel,
            R.drawable.ic_dialog_rename_activity
        ).apply {
                    listener = BackupDialogListener(this@MainActivity)
                }

        // onResume sets this switch from KEY_APP_LOCKED, which also fires this listener whenever
        // the checked state actually changes.
        binding?.switchLockApp?.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        binding?.let {
            // Each call resolves the theme attribute again, so the icons follow the theme set at
            // the top of onCreate.
            applyIconTint(it.imgSettingEditActivity)
            applyIconTint(it.imgSettingAds)
            applyIconTint(it.imgSettingEdit)
            applyIconTint(it.imgSettingLock)
            applyIconTint(it.imgSettingRate)
            applyIconTint(it.imgSettingSynchronize)
            applyIconTint(it.imgSettingThemes)
            applyIconTint(it.imgSettingFollow)
            applyIconTint(it.imgLogout)
            applyIconTint(it.imgIconMenuNotes)
        }
        binding?.btnSettingLock?.setOnClickListener(ClickActionListener(this, 0))

        rateDialog = RateAppDialog(this).apply {
            onClick = RateDialogListener(this@MainActivity)
        }

        // Both flags are cleared before the fetch starts. The completion listener is registered
        // with the activity, so Play services drops it when the activity stops. The fetch interval
        // comes from ConfigDefaults.
        val configLoader = RemoteConfigLoader(this)
        configLoader.isFetched = false
        configLoader.isTimedOut = false
        val remoteConfig = configLoader.configComponent.get(ActivityUtils.configNamespace())
        val fetchTask = remoteConfig.fetch(ConfigDefaults.fetchInterval)
        fetchTask.addOnCompleteListener(configLoader.activity!!, FetchCompleteListener(configLoader, remoteConfig))
        // Restart the fetch timeout: drop any pending callback, then post a new one after 3 s
        val timer = configLoader.timer
        val timeoutAction = Runnable { configLoader.isTimedOut = true }
        // A callback already held by the timer is removed first, so that only one timeout can
        // fire.
        if (timer.handler != null || timer.runnable != null) {
            val pending = timer.runnable
            if (pending != null) {
                timer.handler?.removeCallbacks(pending)
            }
            timer.handler = null
            timer.runnable = null
        }
        timer.runnable = timeoutAction
        // Handler() with no argument uses the current thread's Looper, here the main thread; after
        // 3000 ms the loader is marked as timed out.
        val timeoutHandler = Handler()
        timer.handler = timeoutHandler
        timeoutHandler.postDelayed(timeoutAction, 3000L)

        mainHelper = AddDiarySuccessDialog(this@MainActivity)

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it sits in onCreate and not in a click handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher =
                registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    CallbackAdapter(this)
                )
        }

        // The preference defaults to true, so POST_NOTIFICATIONS is requested on every creation
        // until something stores false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && SharedPrefsUtil.getBoolean(
                "is_request_permission_notification", true
            )
        ) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    @RequiresApi(21)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // recreate() only schedules the rebuild, so the preference writes below still run
                // on this instance first. ON_BACK_IN_THEME_APP ends up mirroring KEY_APP_LOCKED.
                recreate()
                SharedPrefsUtil.putBoolean("PASS_CODE_MATCHED_MENU_LEFT", false)
                SharedPrefsUtil.putBoolean("ON_BACK_IN_LOCK_APP_MENU_LEFT", false)
                if (SharedPrefsUtil.getBoolean("KEY_APP_LOCKED", false)) {
                    SharedPrefsUtil.putBoolean("ON_BACK_IN_THEME_APP", true)
                } else {
                    SharedPrefsUtil.putBoolean("ON_BACK_IN_THEME_APP", false)
                }
                checkNavItem(R.id.nav_entries)
            } else {
                SharedPrefsUtil.putBoolean("ON_BACK_IN_THEME_APP", false)
            }
        } else if (requestCode == 200) {
            // RESULT_OK starts the account lookup, RESULT_CANCELED only hides the loading view,
            // and any other code shows a disconnection toast, but only when the network is down.
            when (resultCode) {
                RESULT_OK -> {
                    logEvent(LogEvents.ACT_LOGIN_MAIL, null)
                    val model = viewModel
                    if (model != null) {
                        // The returned Task completes asynchronously: SignInSuccessHandler gets
                        // the account together with the view model, and failures are ignored. The
                        // backup dialog is shown right away, before that task finishes.
                        val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                        val onSignedIn = SignInSuccessHandler(model, this)
                        signInTask.addOnSuccessListener(onSignedIn)
                            .addOnFailureListener { }
                    }
                    backupDialog?.show()
                    hideLoading()
                }

                RESULT_CANCELED -> hideLoading()

                else -> {
                    hideLoading()
                    if (!AppResources.isNetworkAvailable(this)) {
                        ToastUtil.showErrorToast(R.string.error_disconnected)
                    } else {
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Reads the extras from the new intent but removes them from getIntent(), the stored launch
     * intent, which super.onNewIntent does not replace. A null intent makes the !! throw.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val isGotoMain = intent?.getBooleanExtra("EXTRA_GOTO_MAIN", false)
        if (isGotoMain!!) {

            if (intent!!.hasExtra("EXTRA_ID")) {
                val id = intent.getLongExtra("EXTRA_ID", 0)
                // Clears the drawer and the whole stack first, so openEntryById starts from an
                // empty back stack.
                prepareForNewIntent()
                openEntryById(id)
                getIntent().removeExtra("EXTRA_ID")
                getIntent().removeExtra("EXTRA_GOTO_MAIN")
            }
        }
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    /**
     * Back presses recorded while paused are replayed here, after the fragment state is usable
     * again.
     */
    override fun onPostResume() {
        super.onPostResume()
        isPaused = false
        if (pendingBackPress) {
            pendingBackPress = false
            onBackPressed()
        }
    }

    /**
     * A few ids get fixed handling: 99 opens the entries root plus a blank AddDiaryFragment, 100
     * does nothing, and 101 and 103 only log. Any other id, for example 42, logs isClick true,
     * rebuilds the entries root and opens AddDiaryFragment.newInstance(42, 0L) full screen. Only
     * the else branch logs true.
     */
    fun openEntryById(id: Long) {
        when (id) {
            99L -> {
                checkNavItem(R.id.nav_entries)
                openRootFragment(EntryFragment.newInstance(EnumDiary.NORMAL), EntryFragment.Companion::class.java.name)
                addFragmentFull(AddDiaryFragment(), AddDiaryFragment::class.java.name)
                sendNotificationLaunchLog(false)
            }

            100L -> {
            }

            103L -> {
                sendNotificationLaunchLog(false)
            }

            101L -> {
                sendNotificationLaunchLog(false)
            }

            else -> {
                sendNotificationLaunchLog(true)
                checkNavItem(R.id.nav_entries)
                openRootFragment(EntryFragment.newInstance(EnumDiary.NORMAL), EntryFragment.Companion::class.java.name)
                addFragmentFull(
                    AddDiaryFragment.newInstance(id, 0L),
                    AddDiaryFragment::class.java.name
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so messages posted while the activity is stopped
        // never reach onMessageEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ids missing from the bottom menu give a null item, and then nothing happens.
     */
    fun checkNavItem(idNav: Int) {
        val nav = binding?.bottomNavigation?.menu?.findItem(idNav)
        nav?.isChecked = true
    }

    /**
     * Runs on the main thread, so the handlers can touch views. Codes not listed are ignored. Both
     * 15 and 16 hide the loading view and dismiss the logout dialog, differing only in the toast
     * shown and in the log event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageCode) {
            7 -> {
                viewModel?.getAccountData()
            }

            12 -> onBackPressed()

            18 -> binding?.btnSettingRemoveAds?.visibility = View.GONE

            16 -> {
                hideLoading()
                ToastUtil.showErrorToast(R.string.toast_logout_fail)
                logoutDialog?.dismiss()
            }

            15 -> {
                hideLoading()
                // themePrimary is resolved to a resource id, which the toast uses as its icon
                // tint.
                val value = TypedValue()
                theme.resolveAttribute(R.attr.themePrimary, value, true)
                ToastUtil.showSuccessIconToast(R.string.toast_logout_success, value.resourceId)
                logEvent(LogEvents.ACT_LOGOUT_MAIL, null)
                logoutDialog?.dismiss()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, 2131363024)
        // Falls back to the default up handling when the nav controller does not consume the
        // event.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onBackStackChanged() {
        // All handling of back stack changes is delegated to ActivityUtils with this activity.
        ActivityUtils.handleBackStackChanged(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false tells NavigationView not to show the item as selected.
        return false
    }

    /**
     * These dialogs are created in onCreate and are null before it runs, hence the safe calls
     * everywhere.
     */
    var mainHelper: AddDiarySuccessDialog? = null

    var rateDialog: RateAppDialog? = null

    var logoutDialog: ConfirmDialog? = null
    var backupDialog: ConfirmDialog? = null
    var lockDialog: ConfirmDialog? = null

    /**
     * The checks run in priority order. The premium flag swallows the press, an open drawer is
     * closed, and then the fragment whose tag matches the top back stack entry decides. This
     * lookup works because every add in this class uses the same string for the fragment tag and
     * the back stack name. For example, with two entries, the drawer is unlocked first because the
     * pop leaves only the root.
     */
    override fun onBackPressed() {
        if (GlobalApp.instance.isPremiumChecked) {
            return
        }

        if (supportFragmentManager == null) {
            super.onBackPressed()
            return
        }
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            closeDrawer()
            return
        }

        if (supportFragmentManager.backStackEntryCount == 2) {
            unlockDrawer()
        }

        val fragment: Fragment? = if (supportFragmentManager.backStackEntryCount > 0) {
            val backEntry = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name

            supportFragmentManager.findFragmentByTag(backEntry)
        } else {
            null
        }

        if (fragment is EntryFragment) {
            // Before GlobalApp is initialised, back on the entries list asks about exiting instead
            // of letting the fragment handle it.
            if (GlobalApp.instance.isInitialized) {
                fragment.handleBackPressed()
                unlockDrawer()
            } else {

                val exit = ExitAppDialog(this)
                exit.listener = ExitDialogListener(this)
                exit.show()
            }
        } else if (fragment is AddDiaryFragment) {

            // An ad that is ready takes priority over the remove-ads flag; without either, the
            // fragment's own back dialog is shown.
            if (GlobalApp.instance.isAdReady) {
                fragment.handleBackPressed()
            } else if (GlobalApp.instance.isRemoveAds) {
                super.onBackPressed()
            } else {
                fragment.backDialog.show()
            }
        } else if (fragment is DetailDiaryFragment) {
            // The ad manager delay is changed to 7000 ms for every back press from a detail page,
            // before the random choice is made.
            adManager?.config?.delayMillis = 7000L

            val inters = DetailBackListener(this)
            // Show the interstitial on roughly one back press in three
            if ((Math.random() * 3).toInt() + 0 == 0) {
                adManager?.showInterstitial(this, inters)
            } else {
                // Skipping the ad calls the same continuation directly, with false, so both paths
                // leave the page the same way.
                inters.onAdFinished(false)
            }
        } else if (supportFragmentManager.backStackEntryCount <= 1) {
            // Reached when only the root is left, or nothing: an exit dialog is shown instead of
            // popping to an empty container.
            val exit = ExitAppDialog(this)
            exit.listener = ExitDialogListener(this)
            exit.show()
        } else {
            // No pop is made while the activity is already finishing.
            if (!isFinishing) {

                super.onBackPressed()
            }
        }
    }

    fun closeDrawer() {
        // closeDrawers closes every drawer in the layout, not only the start one.
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            binding?.drawerLayout?.closeDrawers()
        }
    }

    fun toggleDrawer() {
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            binding?.drawerLayout?.closeDrawers()
        } else {
            binding?.drawerLayout?.openDrawer(GravityCompat.START)
        }
    }

    fun unlockDrawer() {
        // Counterpart to the LOCK_MODE_LOCKED_CLOSED set by addFragment and addFragmentFull; every
        // path back to a root screen has to call it, or the drawer stays unusable.
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /** Favourites or notes (from the drawer) become the root list, under their own tag. */
    fun openFilteredEntries(diary: EnumDiary) {
        // The tag is diary.name, so favourites and notes each differ from the normal list's tag
        // and pass the duplicate check in openRootFragment. For example, FAVORITE gives the tag
        // "FAVORITE".
        checkNavItem(R.id.nav_entries)
        openRootFragment(EntryFragment.newInstance(diary), diary.name)
    }

    /** A mood picked from a reminder while the app is open: the screens return to the root. */
    fun prepareForNewIntent() {
        // Leaves the back stack empty, so the caller must add a root afterwards, as onNewIntent
        // does through openEntryById.
        closeDrawer()
        popAllBackStack(supportFragmentManager)
    }

    /** Tints a drawer icon with the theme's primary colour. */
    fun applyIconTint(imageView: android.widget.ImageView) {
        // With resolveRefs true, value.data holds the final colour int, which setColorFilter
        // applies in SRC_ATOP mode; the attribute must resolve to a colour.
        val value = TypedValue()
        theme.resolveAttribute(R.attr.themePrimary, value, true)
        imageView.setColorFilter(value.data)
    }

    /** After the entries screen goes, the drawer opens again from any root screen. */
    fun postDeferredSetup() {
        UiScheduler.postToMain { unlockDrawer() }
    }

    /** The entries list (re)built or filtered: the drawer closes over it. */
    fun postDeferredRecreate() {
        UiScheduler.postToMain { closeDrawer() }
    }

    /**
     * Whether the lock screen has a passcode to ask for: one is stored, or the lock switch is being
     * turned on, when one is set there.
     */
    fun isPasscodeSet(): Boolean =
        SharedPrefsUtil.getString("KEY_PASS_ORIGINAL", "").isNotEmpty() || binding?.switchLockApp?.isChecked == true

    /** A diary's page closed: the drawer opens again from the screen under it. */
    fun initialLoadFinished() {
        unlockDrawer()
    }

    fun postMainAction() {
        // The same runnable type the themes button posts, here with argument 1 instead of 0.
        UiScheduler.postToMain(MainMenuListener(this, 1))
    }

    fun showLoading() {
        // Made visible through a post, so callers on any thread go through UiScheduler instead of
        // touching the view directly; hideLoading posts its counterpart the same way.
        UiScheduler.postToMain { binding?.secondHeader?.root?.visibility = View.VISIBLE }
    }

    fun hideLoading() {
        UiScheduler.postToMain(MultiActionListener(this, 0))
    }

    override fun onResume() {
        super.onResume()

        // Re-synced on every resume, so changes to KEY_APP_LOCKED made in other screens show on
        // the switch.
        val switchView = binding?.switchLockApp
        if (switchView != null) {
            val isLocked = SharedPrefsUtil.getBoolean("KEY_APP_LOCKED", false)
            switchView.isChecked = isLocked
        }

        // Both flags are reset on every resume, not only after the theme screen.
        SharedPrefsUtil.putBoolean("PASS_CODE_MATCHED_MENU_LEFT", false)

        SharedPrefsUtil.putBoolean("ON_BACK_IN_LOCK_APP_MENU_LEFT", false)

        // The false value from the intent is consumed here; see the field.
        if (!lockedFromIntent!!) {

            lockedFromIntent = true
            intent.removeExtra("EXTRA_LOCK")
        }
    }

    override fun onClick(view: View?) {
        // When isClickAllowed is false, every button click in the drawer is dropped.
        if (!isClickAllowed) {
            return
        }

        when (view?.id) {
            R.id.btn_setting_change_themes -> {
                SharedPrefsUtil.putBoolean("ON_BACK_IN_THEME_APP", true)
                // The action runs 250 ms after the click, while closeDrawer below starts the close
                // straight away; the favourites, notes and activity buttons follow the same
                // pattern.
                UiScheduler.postDelayed(MainMenuListener(this, 0), 250L)
                closeDrawer()
            }

            R.id.btn_setting_edit_activity -> startActivityDelayed(Intent(this, EditActivity::class.java))

            R.id.btn_setting_synchronize -> startActivityDelayed(Intent(this, BackupActivity::class.java))

            R.id.btn_login -> {
                val model = viewModel
                if (model != null) {
                    // Asks for the email and the drive.file scope; the client is kept in the view
                    // model, and the result returns as request 200 in onActivityResult. The
                    // UiAction is posted even when the view model is null.
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                        .build()
                    val client = GoogleSignIn.getClient(this, options)
                    model.googleSignInClient = client
                    ActivityCompat.startActivityForResult(this, client.signInIntent, 200, null)
                }
                UiScheduler.postToMain(UiAction(this@MainActivity, 2))
            }

            R.id.btn_setting_log_out -> {
                // A locked app gets the lock dialog instead of the logout dialog.
                if (!SharedPrefsUtil.getBoolean(
                        "KEY_APP_LOCKED",
                        false
                    )
                ) {
                    logoutDialog?.show()
                } else {
                    lockDialog?.show()
                }
            }

            R.id.btn_setting_entry_favorites -> {
                val diary = EnumDiary.FAVORITE
                // The value is captured before the delayed post runs, and then the list for that
                // diary becomes the root.
                UiScheduler.postDelayed({ openFilteredEntries(diary) }, 250L)
                closeDrawer()
            }

            R.id.btn_icon_menu_notes -> {
                val diary = EnumDiary.NOTE
                UiScheduler.postDelayed({ openFilteredEntries(diary) }, 250L)
                closeDrawer()
            }

            R.id.btn_setting_remove_ads -> startActivityDelayed(Intent(this, PremiumActivity::class.java))

            R.id.btn_setting_rate -> {
                // readBoolean suspends, so it runs in lifecycleScope, which is cancelled when the
                // activity is destroyed. A key that was never written reads as not true, which
                // leads to the rate dialog.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (DataStoreManager.readBoolean("key_rate_success") == true) {
                        closeDrawer()
                        logEvent(LogEvents.ACT_RATE_APP, null)
                        AppUtils.openAppInStore(
                            this@MainActivity,
                            packageName
                        )
                    } else {
                        closeDrawer()
                        rateDialog?.show()
                    }
                }
            }

            R.id.btn_setting_follow -> {
                logEvent(LogEvents.ACT_FOLLOW_FB, null)
                // The custom-scheme page link needs an installed app to handle it;
                // ActivityNotFoundException falls back to the web address.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page/")))
                }
            }

            // Added to rootLayout through addFragment, so the drawer is locked while it is open.
            R.id.btn_setting_debug -> addFragment(QueryFragment(), QueryFragment::class.java.name)
        }
    }

    override fun onDestroy() {
        // The billing singleton is torn down: the client connection is ended, its three listeners
        // are dropped and the instance is set to null, so the next user of BillingManager.instance
        // starts from null.
        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager()
        }
        val billingService = BillingManager.instance as BillingManager
        billingService.billingClient?.endConnection()
        if (billingService.purchaseListener != null) {
            billingService.purchaseListener = null
        }
        if (billingService.productListener != null) {
            billingService.productListener = null
        }
        if (billingService.connectionListener != null) {
            billingService.connectionListener = null
        }
        BillingManager.instance = null
        super.onDestroy()
    }

    fun sendNotificationLaunchLog(isClick: Boolean) {
        val params = Bundle()
        // The click time is formatted by DiaryUtils, and isClick is stored as the string "true" or
        // "false".
        val currentTime = AppUtils.DiaryUtils.formatTime(System.currentTimeMillis())
        params.putString("key_time_click_noti", currentTime)
        params.putString("key_click_mood", isClick.toString())
        logEvent(LogEvents.ACT_LAUNCH_FROM_NOTI, params)
    }

    fun addFragmentFull(fragment: Fragment, tag: String) {
        // Both add helpers lock the drawer closed and use the tag as both fragment tag and back
        // stack name, which onBackPressed relies on. They differ only in the container.
        // commitAllowingStateLoss lets a commit made after onSaveInstanceState, such as from a
        // delayed post, go through without an IllegalStateException, at the cost of losing it if
        // the state is restored.
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.rootLayoutFull, fragment, tag)
            addToBackStack(tag)
            commitAllowingStateLoss()
        }
    }

    fun addFragment(fragment: Fragment, tag: String) {
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.rootLayout, fragment, tag)
            addToBackStack(tag)
            commitAllowingStateLoss()
        }
    }

    // Clears the back stack and shows the fragment as the new root, unless one with this tag is already there
    fun openRootFragment(fragment: BaseFragment<*>, tag: String) {
        // For example, calling openFilteredEntries(FAVORITE) while "FAVORITE" is already shown
        // changes nothing, and the drawer lock mode stays as it is.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            unlockDrawer()
            popAllBackStack(supportFragmentManager)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.rootLayout, fragment, tag)
                addToBackStack(tag)
                commitAllowingStateLoss()
            }
        }
    }

    fun startActivityDelayed(intent: Intent) {
        // The start is posted with a 250 ms delay while the drawer begins closing at once.
        UiScheduler.postDelayed(
            DelayActivityTask(
                3,
                this,
                intent
            ), 250L
        )
        closeDrawer()
    }

    companion object {
        @JvmStatic
        fun popAllBackStack(manager: FragmentManager?) {
            if (manager != null) {
                val backStackEntryCount = manager.backStackEntryCount
                for (i in 0 until backStackEntryCount) {
                    manager.findFragmentByTag(manager.getBackStackEntryAt(backStackEntryCount - 1).name)
                    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
    }
}
