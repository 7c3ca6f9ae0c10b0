/*
 * Binds the settings screen. The constructor maps 33 slots and wraps two included header views,
 * and the one dynamic value, the view model's optionVisible LiveData, drives optionalLayout's
 * visibility. setSettingsViewModel and LiveData change reports set bits in dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock, re-registers the
 * LiveData on slot 0 and applies the visibility.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import com.calsanor.writediary.dinotes.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.diary.db.SettingsViewModel;

public final class SettingsBinding extends BaseSettingsBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    // 1: visibility flag, 2: view model, 4: full rebind
    public long dirtyFlags;

    public SettingsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // No include table is used here; the two header slots are bound by hand in the private
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 33, null, VIEW_IDS));
    }

    private SettingsBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slots 3 and 4 are wrapped with NavigationHeaderBinding.bind only when a view was found
        // there; otherwise those fields are null. The other slots are cast straight from the
        // array.
        super(component, root, (BottomNavigationView)bindings[7], (RelativeLayout)bindings[15], (RelativeLayout)bindings[19], (RelativeLayout)bindings[31], (RelativeLayout)bindings[17], (RelativeLayout)bindings[13], (RelativeLayout)bindings[29], (RelativeLayout)bindings[21], (RelativeLayout)bindings[2], (RelativeLayout)bindings[27], (RelativeLayout)bindings[11], (RelativeLayout)bindings[24], (DrawerLayout)bindings[0], (ImageView)bindings[16], (ImageView)bindings[32], (ImageView)bindings[12], (ImageView)bindings[14], (ImageView)bindings[18], (ImageView)bindings[30], (ImageView)bindings[22], (ImageView)bindings[28], (ImageView)bindings[25], (ImageView)bindings[20], (Switch)bindings[23], (NavigationView)bindings[1], bindings[3] != null ? NavigationHeaderBinding.bind((View)bindings[3]) : null, bindings[4] != null ? NavigationHeaderBinding.bind((View)bindings[4]) : null, (FrameLayout)bindings[5], (FrameLayout)bindings[9]);
        dirtyFlags = -1L;
        // These three views, slots 2, 0 and 1, were found by layout tag, and their tags are
        // cleared once mapping is done.
        optionalLayout.setTag(null);
        drawerLayout.setTag(null);
        navigationView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 4 and schedules the first pass, which is the one that first registers the
        // LiveData.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Id 38 is the view model variable. The cast throws for any other type, and other ids
        // return false.
        if (38 == variableId) {
            setSettingsViewModel((SettingsViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setSettingsViewModel(@Nullable SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone is enough to re-run the LiveData step, since the 7 mask in
            // executeBindings covers bits 1, 2 and 4.
            dirtyFlags |= 2;
        }
        // Property change listeners for id 38 are told before the rebind is requested.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int visibility;
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a bit set by another thread after
            // this point starts a fresh pass rather than being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        // Stays VISIBLE when no bit in 7 is set, but in that case it is not applied either.
        visibility = View.VISIBLE;
        // Example: after setSettingsViewModel dirty is 2, and 2 & 7 is 2, so the LiveData is
        // re-read. A change report alone gives 1, with the same result.
        if ((7 & dirty) != 0) {
            MutableLiveData<Boolean> mutableLiveData = viewModel != null ? viewModel.optionVisible : null;
            // Slot 0 is the one onFieldChange maps to dirty bit 1. Passing null drops any earlier
            // observation.
            updateLiveDataRegistration(0, mutableLiveData);
            // safeUnbox turns null into false, so a missing view model or an unset value hides the
            // layout.
            boolean visible = ViewDataBinding.safeUnbox(mutableLiveData != null ? mutableLiveData.getValue() : null);
            if ((dirty & 7) != 0) {
                dirty |= visible ? 16 : 8;
            }
            // GONE removes the layout from the arrangement, not only from sight.
            visibility = visible ? View.VISIBLE : View.GONE;
        }
        if ((dirty & 7) != 0) {
            optionalLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the optionVisible LiveData, is ever registered, so any other slot returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        // LiveData changes arrive with field id 0. That sets bit 1, so the next pass re-reads the
        // value.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    static {
        // Slots 3 to 32 come from these ids. Slots 0 to 2 are the tagged drawer, navigation view
        // and optional layout cleared in the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progress_bar, 3);
        VIEW_IDS.put(R.id.progress_bar2, 4);
        VIEW_IDS.put(R.id.rootLayout, 5);
        VIEW_IDS.put(R.id.lnBottom, 6);
        VIEW_IDS.put(R.id.bottomNavigation, 7);
        VIEW_IDS.put(R.id.lnAds, 8);
        VIEW_IDS.put(R.id.rootLayoutFull, 9);
        VIEW_IDS.put(R.id.recycler_view_setting, 10);
        VIEW_IDS.put(R.id.btn_setting_remove_ads, 11);
        VIEW_IDS.put(R.id.img_setting_ads, 12);
        VIEW_IDS.put(R.id.btn_setting_entry_favorites, 13);
        VIEW_IDS.put(R.id.img_setting_edit, 14);
        VIEW_IDS.put(R.id.btn_icon_menu_notes, 15);
        VIEW_IDS.put(R.id.img_icon_menu_notes, 16);
        VIEW_IDS.put(R.id.btn_setting_edit_activity, 17);
        VIEW_IDS.put(R.id.img_setting_edit_activity, 18);
        VIEW_IDS.put(R.id.btn_setting_change_themes, 19);
        VIEW_IDS.put(R.id.img_setting_themes, 20);
        VIEW_IDS.put(R.id.btn_setting_lock_app, 21);
        VIEW_IDS.put(R.id.img_setting_lock, 22);
        VIEW_IDS.put(R.id.isSwitch, 23);
        VIEW_IDS.put(R.id.btn_setting_synchronize, 24);
        VIEW_IDS.put(R.id.img_setting_synchronize, 25);
        VIEW_IDS.put(R.id.ln_backup, 26);
        VIEW_IDS.put(R.id.btn_setting_rate, 27);
        VIEW_IDS.put(R.id.img_setting_rate, 28);
        VIEW_IDS.put(R.id.btn_setting_follow, 29);
        VIEW_IDS.put(R.id.img_setting_follow, 30);
        VIEW_IDS.put(R.id.btn_setting_debug, 31);
        VIEW_IDS.put(R.id.img_logout, 32);
    }
}
