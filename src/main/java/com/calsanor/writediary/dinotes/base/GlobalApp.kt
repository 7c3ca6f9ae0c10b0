/*
 * Application that wires up process-wide services once in onCreate and exposes itself and its
 * context statically through the companion and AppContextHolder. onCreate runs in a fixed order:
 * store the application context, hand it to helper singletons, enable crash reporting and the API
 * client, apply the saved theme style, configure OpenAdEcpm's shared object, open the default
 * Realm, set up notifications, build the theme list and mark the selected entry, then start
 * Adjust. The context must be stored first because the helpers read it through AppContextHolder.
 * Theme choice and premium unlocking both come from SharedPrefsUtil preferences.
 */
package com.calsanor.writediary.dinotes.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import app.api.ApiConfig
import app.data.RealmCallback
import app.database.DatabaseMigration
import app.event.EventManager
import app.listener.OnListenerAction
import app.notification.NotificationHelper
import app.util.AppResources
import app.util.ContextProvider
import app.util.SharedPrefsUtil
import app.util.ToastUtil
import app.view.InflaterHolder
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.model.Theme
import com.calsanor.writediary.dinotes.model.enums.ThemeColor
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import io.realm.RealmConfiguration

class GlobalApp : MultiDexApplication() {
    /**
     * getInstance returns the object stored by the init block at construction, and getContext
     * returns appContext, which is lateinit and set only at the start of onCreate, so calling
     * getContext earlier throws UninitializedPropertyAccessException.
     */
    object AppContextHolder {
        @JvmStatic
        fun getInstance(): GlobalApp {
            return instance
        }

        fun getContext(): Context {
            return appContext
        }
    }
    lateinit var realm: Realm

    lateinit var realmConfiguration: RealmConfiguration
    /**
     * onCreate sets none of these, so they hold null and false until other code assigns them.
     */
    var currentActivity: Activity? = null
    /**
     * isFilterMode below is delegated to this property, so both names read and write this one
     * value.
     */
    var isInitialized = false
    var isAdReady = false
    var isPremiumChecked = false
    var isRemoveAds = false
    var isSubscribed = false
    var isLoading = false
    var isAppOpened = false
    /** The entries screen shows a filtered list (favourites, notes, a search); back then lists all. */
    var isFilterMode by this::isInitialized
    var isFragmentShowing = false
    @JvmField
    var context: Context? = null
    /**
     * Filled in onCreate with one Theme per selectable colour scheme; unlockThemes and the
     * selection step change the entries in place rather than replacing them.
     */
    val themes = ArrayList<Theme>()

    /**
     * Runs at construction, before onCreate, so instance is already set for any code that runs
     * during onCreate.
     */
    init {
        instance = this
    }

    /**
     * Clears isPremium on every theme currently in the list when unlock is true; false leaves the
     * list as it is rather than relocking anything. On an empty list the loop does nothing, so
     * this must run after the list is filled, as onCreate does.
     */
    fun unlockThemes(unlock: Boolean) {
        if (unlock) {
            var i = 0
            val size = themes.size
            while (i < size) {
                themes[i]
                    .isPremium = false
                i++
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // appContext must be set first: the helper setup on the following lines fetches it through
        // AppContextHolder.getContext.
        appContext = this.getApplicationContext()
        context = appContext
        // SharedPrefsUtil is initialised before everything else because the theme, REMOVE_ADS and
        // Realm file name reads later in onCreate all go through it.
        SharedPrefsUtil.init(AppContextHolder.getContext())
        ContextProvider.setContext(this)
        ToastUtil.appContext = AppContextHolder.getContext()
        // The layout inflater is taken once from the application's system service and stored for
        // shared use.
        InflaterHolder.setLayoutInflater(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        EventManager.getInstance(AppContextHolder.getContext())
// Enable crashlytics
        FirebaseCrashlytics.getInstance()
            .setCrashlyticsCollectionEnabled(true)

        // Switches ApiConfig on and sets its base URL while the application starts, before any
        // activity runs.
        ApiConfig.enabled = true
        ApiConfig.baseUrl = "http://203.0.113.10:3000/"

        // Reads the saved theme name with "DEFAULT" as the default; a null result also falls back
        // to "DEFAULT" on the next line.
        var theme = SharedPrefsUtil.getString("theme", "DEFAULT")
        val themeT = if (theme != null) theme else "DEFAULT"
        var idTheme = R.style.AppTheme_Default

        // Maps the saved name to a style resource; "CORAL" selects AppTheme_Coral, while a name
        // with no branch, e.g. "OCEAN", keeps AppTheme_Default from the line above.
        when (themeT) {
            "JUNGLE" -> idTheme = R.style.AppTheme_Jungle
            "PASTEL" -> idTheme = R.style.AppTheme_Pastel
            "PURPLE" -> idTheme = R.style.AppTheme_Purple
            "FLAMINGO" -> idTheme = R.style.AppTheme_Flamingo
            "SALMON" -> idTheme = R.style.AppTheme_Salmon
            "SILVER" -> idTheme = R.style.AppTheme_Silver
            "SPRING" -> idTheme = R.style.AppTheme_Spring
            "TURQUOISE" -> idTheme = R.style.AppTheme_Turquoise
            "SAWTOOTH" -> idTheme = R.style.AppTheme_Sawtooth
            "JADEITE" -> idTheme = R.style.AppTheme_Jadeite
            "LAVENDER" -> idTheme = R.style.AppTheme_Lavender
            "CASA" -> idTheme = R.style.AppTheme_Casa
            "PINK" -> idTheme = R.style.AppTheme_Pink
            "APPLE" -> idTheme = R.style.AppTheme_Apple
            "CORAL" -> idTheme = R.style.AppTheme_Coral
            "CREAM" -> idTheme = R.style.AppTheme_Cream
            "DARK1" -> idTheme = R.style.AppTheme_Dark1
            "DARK2" -> idTheme = R.style.AppTheme_Dark2
            "DARK3" -> idTheme = R.style.AppTheme_Dark3
            "LYNCH" -> idTheme = R.style.AppTheme_Lynch
            "ROGUE" -> idTheme = R.style.AppTheme_Rogue
            "SLATE" -> idTheme = R.style.AppTheme_Slate
            "STEEL" -> idTheme = R.style.AppTheme_Steel
            "SHERATON" -> idTheme = R.style.AppTheme_Sheraton
            "EUCALYPTUS" -> idTheme = R.style.AppTheme_Eucalyptus
            "DODGER" -> idTheme = R.style.AppTheme_Dodger
            "GOSSIP" -> idTheme = R.style.AppTheme_Gossip
            "DEFAULT" -> idTheme = R.style.AppTheme_Default
        }

        // The style id is turned into its decimal string and parsed back, so setTheme receives
        // idTheme unchanged; after this, theme no longer holds the saved name.
        theme = idTheme.toString()
        setTheme(theme.toInt())
// Init Ad
        MobileAds.initialize(applicationContext) { }

        // Hands the application to OpenAdEcpm's shared object and registers that object both for
        // activity lifecycle callbacks and as a process lifecycle observer, so it hears of each
        // activity's lifecycle and of the whole app's lifecycle.
        OpenAdEcpm.c().c = this
        registerActivityLifecycleCallbacks(OpenAdEcpm.c())
        ProcessLifecycleOwner.get().lifecycle.addObserver(OpenAdEcpm.c())
        val openAdEcpm = OpenAdEcpm.c()
        // Three ad unit ids are stored on the shared object as an array.
        openAdEcpm.q = arrayOf(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003"
        )
        // Copies the stored REMOVE_ADS flag, default false, onto the shared object.
        OpenAdEcpm.c().i = SharedPrefsUtil.getBoolean("REMOVE_ADS", false)
        // Each ad callback becomes an EventManager post with its own event code and no payload, so
        // other components learn of load, show and dismiss through the event manager instead of
        // holding the ad object.
        OpenAdEcpm.c().h = object : OnListenerAction {
            override fun onAdLoaded() {
                EventManager.getInstance(this@GlobalApp).post(
                    49,
                    null
                )
            }

            override fun onAdShow() {
                EventManager.getInstance(this@GlobalApp).post(
                    50,
                    null
                )
            }

            override fun onAdDismiss() {
                EventManager.getInstance(this@GlobalApp).post(
                    51,
                    null
                )
            }
        }
        // Called only after the application, ids, flag and listener above are assigned, so it runs
        // with all of them in place.
        OpenAdEcpm.c().i()

// Setup Realm Database
        Realm.init(AppContextHolder.getContext())
// Setup dbName
        var nameRealm: String? = "Dinotes.realm"
        // The Realm file name comes from the APP_NAME_REALM_SHARE_PRE preference; a stored empty
        // value, or the empty default when the key is absent, falls back to Dinotes.realm on the
        // following lines.
        nameRealm = SharedPrefsUtil.getString(
            "APP_NAME_REALM_SHARE_PRE",
            ""
        )
        if (nameRealm!!.isEmpty()) {
            nameRealm = "Dinotes.realm"
        }

        // The configuration is filled through the builder's fields rather than its setter methods,
        // with the chosen file name and a DatabaseMigration among them, then built once and kept
        // in realmConfiguration.
        val builder = RealmConfiguration.Builder()
        if (nameRealm.isEmpty()) {
            throw IllegalArgumentException("A non-empty filename must be provided")
        }
        builder.b = nameRealm
        builder.c = 0L
        val defaultConverter = DatabaseMigration()
        builder.d = defaultConverter

        builder.k = true
        builder.i = RealmCallback(3)
        realmConfiguration = builder.build()

        // The default configuration must be set before getDefaultInstance opens the Realm on the
        // main thread; that instance is kept in realm and nothing in this class closes it.
        Realm.setDefaultConfiguration(realmConfiguration)
        realm = Realm.getDefaultInstance()

        // On API 33 and above posting notifications needs the runtime POST_NOTIFICATIONS grant; 0
        // is PackageManager.PERMISSION_GRANTED, so without the grant setup is skipped and nothing
        // here asks for it. Lower versions set up notifications unconditionally.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    AppContextHolder.getContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
                == 0
            ) {
// Permission is already granted, continue with notification handling
                NotificationHelper.instance.setupNotifications()
            }
        } else {
// Android version is lower than 13, continue with notification handling
            NotificationHelper.instance.setupNotifications()
        }
        // The list is emptied before the 27 entries below are added, so this fill never stacks on
        // an earlier one; entries go in with ids 1, 3 and then 4 to 28, DARK1 first.
        themes.clear()

        // Each Theme is built from a numeric id, an upper-case name, a ThemeColor display name,
        // three colours resolved from resources at startup, and two booleans; because DARK1 is
        // added first it is the entry chosen when no theme name is stored.
        val colorDark1: Theme = Theme(
            1L,
            "DARK1",
            ThemeColor.DARK1.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorDark1
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorDark1Dark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorDark1Accent
            ), false, true
        )
        themes.add(colorDark1)

        val colorDark3: Theme = Theme(
            3L,
            "DARK3",
            ThemeColor.DARK3.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorDark3
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorDark3Dark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorDark3Accent
            ), false, true
        )
        themes.add(colorDark3)

        // DEFAULT is the only entry created with true, false as its last two arguments.
        val colorDefault: Theme = Theme(
            4L,
            "DEFAULT",
            ThemeColor.DEFAULT.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorDefault
            ), AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorDefaultDark
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorDefaultAccent),
            true, false
        )
        themes.add(colorDefault)

        val colorSteel: Theme = Theme(
            5L, "STEEL",
            ThemeColor.STEEL.nameTheme,
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorSteel),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSteelDark
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorSteelAccent),
            false, false
        )
        themes.add(colorSteel)

        val colorDodger: Theme = Theme(
            6L,
            "DODGER",
            ThemeColor.DODGER.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorDodger
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorDodgerDark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorDodgerAccent
            ), false, true
        )
        themes.add(colorDodger)

        val colorPurple: Theme = Theme(
            7L,
            "PURPLE", ThemeColor.PURPLE.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorMediumPurple
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorMediumPurpleDark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorMediumPurpleAccent
            ), false, false
        )
        themes.add(colorPurple)

        val colorFlamingo: Theme = Theme(
            8L,
            "FLAMINGO",
            ThemeColor.FLAMINGO.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorFlamingo
            ), AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorFlamingoDark
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorFlamingoAccent),
            false, true
        )
        themes.add(colorFlamingo)

        val colorCream: Theme = Theme(
            9L, "CREAM",
            ThemeColor.CREAM.nameTheme, AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorCream
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorCreamDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorCreamAccent),
            false, false
        )
        themes.add(colorCream)

        val colorJungle: Theme = Theme(
            10L,
            "JUNGLE",
            ThemeColor.JUNGLE.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorJungle
            ), AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorJungleDark
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorJungleAccent),
            false, false
        )
        themes.add(colorJungle)

        val colorEucalyptus: Theme = Theme(
            11L,
            "EUCALYPTUS",
            ThemeColor.EUCALYPTUS.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorEucalyptus
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorEucalyptusDark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorEucalyptusAccent
            ), false, false
        )
        themes.add(colorEucalyptus)

        val colorGossip: Theme = Theme(
            12L,
            "GOSSIP",
            ThemeColor.GOSSIP.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorGossip
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorGossipDark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorGossipAccent
            ), false, false
        )
        themes.add(colorGossip)

        val colorTurquoise: Theme = Theme(
            13L,
            "TURQUOISE",
            ThemeColor.TURQUOISE.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorTurquoise
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorTurquoiseDark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorTurquoiseAccent
            ), false, false
        )
        themes.add(colorTurquoise)

        val colorLynch: Theme = Theme(
            14L,
            "LYNCH",
            ThemeColor.LYNCH.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorLynch
            ), AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorLynchDark
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorLynchAccent),
            false, false
        )
        themes.add(colorLynch)

        val colorSilver: Theme = Theme(
            15L,
            "SILVER",
            ThemeColor.SILVER.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSilver
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorSilverDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorSilverAccent),
            false, false
        )
        themes.add(colorSilver)

        val colorApple: Theme = Theme(
            16L,
            "APPLE",
            ThemeColor.APPLE.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorApple
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorAppleDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorAppleAccent), false, false
        )
        themes.add(colorApple)

        val colorRogue: Theme = Theme(
            17L,
            "ROGUE",
            ThemeColor.ROGUE.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorRogue
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorRogueDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorRogueAccent), false, true
        )
        themes.add(colorRogue)

        val colorSawtooth: Theme = Theme(
            18L,
            "SAWTOOTH",
            ThemeColor.SAWTOOTH.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSawtooth
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorSawtoothDark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSawtoothAccent
            ), false, false
        )
        themes.add(colorSawtooth)

        val colorSalmon: Theme = Theme(
            19L,
            "SALMON",
            ThemeColor.SALMON.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSalmon
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorSalmonDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorSalmonAccent), false, false
        )
        themes.add(colorSalmon)

        val colorSlate: Theme = Theme(
            20L,
            "SLATE",
            ThemeColor.SLATE.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSlate
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorSlateDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorSlateAccent),
            false, false
        )
        themes.add(colorSlate)

        val colorJadeite: Theme = Theme(
            21L,
            "JADEITE",
            ThemeColor.JADEITE.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorJadeite
            ), AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorJadeiteDark
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorJadeiteAccent),
            false, false
        )
        themes.add(colorJadeite)

        val colorLavender: Theme = Theme(
            22L,
            "LAVENDER",
            ThemeColor.LAVENDER.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorLavender
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorLavenderDark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorLavenderAccent
            ), false, false
        )
        themes.add(colorLavender)

        val colorSpring: Theme = Theme(
            23L,
            "SPRING",
            ThemeColor.SPRING.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSpring
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorSpringDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorSpringAccent), false, false
        )
        themes.add(colorSpring)

        val colorPastel: Theme = Theme(
            24L,
            "PASTEL",
            ThemeColor.PASTEL.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorPastel
            ), AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorPastelDark
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorPastelAccent),
            false, false
        )
        themes.add(colorPastel)

        val colorCoral: Theme = Theme(
            25L,
            "CORAL",
            ThemeColor.CORAL.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorCoral
            ), AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorCoralDark
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorCoralAccent), false, false
        )
        themes.add(colorCoral)

        val colorPink: Theme = Theme(
            26L,
            "PINK", ThemeColor.PINK.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorPink
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorPinkDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorPinkAccent), false, false
        )
        themes.add(colorPink)

        val colorSheraton: Theme = Theme(
            27L,
            "SHERATON",
            ThemeColor.SHERATON.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSheraton
            ),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorSheratonDark),
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorSheratonAccent
            ), false, false
        )
        themes.add(colorSheraton)

        val colorCasa: Theme = Theme(
            28L,
            "CASA",
            ThemeColor.CASA.nameTheme,
            AppResources.getColor(
                AppContextHolder.getContext(),
                R.color.colorCasa
            ), AppResources.getColor(AppContextHolder.getContext(), R.color.colorCasaDark),
            AppResources.getColor(AppContextHolder.getContext(), R.color.colorCasaAccent),
            false, false
        )
        themes.add(colorCasa)

        // unlock premium theme
        unlockThemes(SharedPrefsUtil.getBoolean("REMOVE_ADS", false))

        // Marks the selection: with a non-blank saved name, each entry's isSelected becomes
        // whether its type equals that name, so "CORAL" selects only the CORAL entry and a name
        // that matches no entry leaves every entry unselected. A blank stored name selects
        // themes[0], which is DARK1.
        var i = 0
        val size = themes.size
        val selectedTheme = SharedPrefsUtil.getString("theme", "DEFAULT")
        val empty = if (!(selectedTheme?.isBlank() ?: true)) {
            while (i < size) {
                themes[i].isSelected =
                    themes[i].type
                        .equals(selectedTheme)
                
                i++
            }
            false
        } else {
            // Indexing 0 relies on the list having been filled above.
            themes[0]
                .isSelected = true
            true
        }

        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        // The Adjust SDK is configured for the production environment with this app token, its own
        // logging suppressed and event sending allowed while the app is in the background, then
        // started with Adjust.onCreate.
        val config: AdjustConfig = AdjustConfig(this, appToken, environment)
// change the log level
        config.setLogLevel(LogLevel.SUPRESS)
// set background tracking
        config.setSendInBackground(true)
// set delegate to receive information about event tracking success
        config.setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener { eventTrackingSuccess ->
            Log.d(
                "Adjust",
                "Event tracking success."
            )
        })

// set delegate to receive information about event tracking failure
        config.setOnEventTrackingFailedListener(OnEventTrackingFailedListener {
                // Both tracking callbacks only write a debug log under the Adjust tag; the success
                // and failure objects passed in are not inspected.
                eventTrackingFailure ->
            Log.d("Adjust", "Event tracking failure.")
        })
// start the Adjust SDK with this config
        Adjust.onCreate(config)

// pass in the custom lifecycle callback
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }
    /**
     * Registered at the end of onCreate so Adjust can track sessions; it forwards only activity
     * resume and pause and leaves every other callback empty.
     */
    inner class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // Adjust.onResume and onPause must pair with each activity's resume and pause;
            // registering once at application level covers every activity without per-screen
            // calls.
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(
            activity: Activity,
            savedInstanceState: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * instance and appContext are lateinit: instance is set by the init block at construction and
     * appContext at the start of onCreate, and reading either earlier throws. context is a
     * read-only view of appContext; inside GlobalApp the name context resolves to the member field
     * instead, which onCreate sets to the same value.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: GlobalApp

        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context

        val context: Context
            get() = appContext
    }
}
