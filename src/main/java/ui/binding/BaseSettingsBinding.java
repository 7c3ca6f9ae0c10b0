/*
 * Gives typed access to the main screen's drawer, its setting rows and icons, the bottom
 * navigation and the two fragment frames, all handed in once by a concrete subclass. Several views
 * are stored under two or three field names that point at the same object, so code reading either
 * name sees one view. The settings view model lives in the bindable viewModel field; callers set
 * it through setModel, which forwards to the subclass's setSettingsViewModel, and read it back
 * with getModel.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.diary.db.SettingsViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * The binding of activity_main: the drawer with its rows, the bottom navigation, the frames the
 * root and full-screen fragments show in, and two loading overlays. Some views also go by the
 * names other code reads: btnSettingLock, switchLockApp and lockSwitch, navigationView, header and
 * secondHeader, optionalLayout.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    @NonNull public final BottomNavigationView bottomNavigation;
    @NonNull public final RelativeLayout btnIconMenuNotes;
    @NonNull public final RelativeLayout btnSettingChangeThemes;
    @NonNull public final RelativeLayout btnSettingDebug;
    @NonNull public final RelativeLayout btnSettingEditActivity;
    @NonNull public final RelativeLayout btnSettingEntryFavorites;
    @NonNull public final RelativeLayout btnSettingFollow;
    @NonNull public final RelativeLayout btnSettingLockApp;
    @NonNull public final RelativeLayout btnSettingLogOut;
    @NonNull public final RelativeLayout btnSettingRate;
    @NonNull public final RelativeLayout btnSettingRemoveAds;
    @NonNull public final RelativeLayout btnSettingSynchronize;
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final ImageView imgIconMenuNotes;
    @NonNull public final ImageView imgLogout;
    @NonNull public final ImageView imgSettingAds;
    @NonNull public final ImageView imgSettingEdit;
    @NonNull public final ImageView imgSettingEditActivity;
    @NonNull public final ImageView imgSettingFollow;
    @NonNull public final ImageView imgSettingLock;
    @NonNull public final ImageView imgSettingRate;
    @NonNull public final ImageView imgSettingSynchronize;
    @NonNull public final ImageView imgSettingThemes;
    @NonNull public final Switch isSwitch;
    @NonNull public final NavigationView navView;
    /**
     * Nullable, unlike the views around it, so callers must check before use; the header field
     * further down holds this same reference.
     */
    @Nullable public final NavigationHeaderBinding progressBar;
    @Nullable public final NavigationHeaderBinding progressBar2;
    @NonNull public final FrameLayout rootLayout;
    @NonNull public final FrameLayout rootLayoutFull;

    /**
     * Aliases filled by the constructor from other parameters: btnSettingLock is
     * btnSettingLockApp, optionalLayout is btnSettingLogOut, switchLockApp and lockSwitch are
     * isSwitch, navigationView is navView, header is progressBar and secondHeader is progressBar2.
     */
    @NonNull public final RelativeLayout btnSettingLock;
    @NonNull public final RelativeLayout optionalLayout;
    @NonNull public final Switch switchLockApp;
    @NonNull public final Switch lockSwitch;
    @NonNull public final NavigationView navigationView;
    @Nullable public final NavigationHeaderBinding header;
    @Nullable public final NavigationHeaderBinding secondHeader;

    /**
     * Holds the view model only if the subclass's setSettingsViewModel assigns it; it stays null
     * until then, and getModel returns it as is.
     */
    @Bindable
    @Nullable
    protected SettingsViewModel viewModel;

    protected BaseSettingsBinding(Object component, View root, BottomNavigationView bottomNavigation,
            RelativeLayout btnIconMenuNotes, RelativeLayout btnSettingChangeThemes, RelativeLayout btnSettingDebug,
            RelativeLayout btnSettingEditActivity, RelativeLayout btnSettingEntryFavorites,
            RelativeLayout btnSettingFollow, RelativeLayout btnSettingLockApp, RelativeLayout btnSettingLogOut,
            RelativeLayout btnSettingRate, RelativeLayout btnSettingRemoveAds, RelativeLayout btnSettingSynchronize,
            DrawerLayout drawerLayout, ImageView imgIconMenuNotes, ImageView imgLogout, ImageView imgSettingAds,
            ImageView imgSettingEdit, ImageView imgSettingEditActivity, ImageView imgSettingFollow,
            ImageView imgSettingLock, ImageView imgSettingRate, ImageView imgSettingSynchronize,
            ImageView imgSettingThemes, Switch isSwitch, NavigationView navView, NavigationHeaderBinding progressBar,
            NavigationHeaderBinding progressBar2, FrameLayout rootLayout, FrameLayout rootLayoutFull) {
        // Reserves one observable field slot with ViewDataBinding for the subclass's change
        // tracking.
        super(component, root, 1);
        this.bottomNavigation = bottomNavigation;
        this.btnIconMenuNotes = btnIconMenuNotes;
        this.btnSettingChangeThemes = btnSettingChangeThemes;
        this.btnSettingDebug = btnSettingDebug;
        this.btnSettingEditActivity = btnSettingEditActivity;
        this.btnSettingEntryFavorites = btnSettingEntryFavorites;
        this.btnSettingFollow = btnSettingFollow;
        // Java assignment is right-associative, so both fields receive the same reference and the
        // row is reachable by either name.
        this.btnSettingLockApp = this.btnSettingLock = btnSettingLockApp;
        // optionalLayout is the log-out row itself, not a separate view.
        this.btnSettingLogOut = this.optionalLayout = btnSettingLogOut;
        this.btnSettingRate = btnSettingRate;
        this.btnSettingRemoveAds = btnSettingRemoveAds;
        this.btnSettingSynchronize = btnSettingSynchronize;
        this.drawerLayout = drawerLayout;
        this.imgIconMenuNotes = imgIconMenuNotes;
        this.imgLogout = imgLogout;
        this.imgSettingAds = imgSettingAds;
        this.imgSettingEdit = imgSettingEdit;
        this.imgSettingEditActivity = imgSettingEditActivity;
        this.imgSettingFollow = imgSettingFollow;
        this.imgSettingLock = imgSettingLock;
        this.imgSettingRate = imgSettingRate;
        this.imgSettingSynchronize = imgSettingSynchronize;
        this.imgSettingThemes = imgSettingThemes;
        // One Switch under three names; its checked state read through any of them is the same.
        this.isSwitch = this.switchLockApp = this.lockSwitch = isSwitch;
        this.navView = this.navigationView = navView;
        // Both names may be null here since the parameter is not checked.
        this.progressBar = this.header = progressBar;
        this.progressBar2 = this.secondHeader = progressBar2;
        this.rootLayout = rootLayout;
        this.rootLayoutFull = rootLayoutFull;
    }

    /**
     * The path by which a model reaches the binding; setModel forwards here unchanged.
     */
    public abstract void setSettingsViewModel(@Nullable SettingsViewModel viewModel);

    /**
     * A second name for setSettingsViewModel; null is forwarded as is.
     */
    public void setModel(@Nullable SettingsViewModel model) {
        setSettingsViewModel(model);
    }

    /**
     * Returns whatever is held in viewModel, or null before any model is stored there.
     */
    @Nullable
    public SettingsViewModel getModel() {
        return viewModel;
    }
}
