/*
 * Drives a screen header from a HeaderBuilder. Each show flag of the builder makes one button or
 * the logout text VISIBLE or GONE, getTitle fills the title, and four click layouts forward taps
 * to the builder. setVariable registers the builder in observer slot 0, and onChangeBuilder maps
 * each of its property ids to one dirty bit. executeBindings then recomputes and applies only the
 * views whose bits are set. Taps go through four ClickDispatcher instances whose source ids reach
 * _internalCallbackOnClick.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickDispatcher;
import com.calsanor.writediary.dinotes.model.HeaderBuilder;

public final class HeaderBinding extends LayoutHeaderBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Binding indices 16 to 18 are views that no expression uses. The array built by
        // mapBindings has 19 slots in total.
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.ln_right, 16);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.txt_name, 17);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.imv_close, 18);
    }

    /**
     * Bits 0x1 through 0x800 stand one per builder property, and 0x1 also means a new builder.
     * 0x1000 (4096) is a full refresh that also attaches the click listeners. The value -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView logoutView;

    /**
     * Each dispatcher carries one source id from 1 to 4, which matches a case in
     * _internalCallbackOnClick. They are created once and reused on every pass.
     */
    @Nullable
    public final ClickDispatcher mClickListener4;

    @Nullable
    public final ClickDispatcher mClickListener2;

    @Nullable
    public final ClickDispatcher mClickListener3;

    @Nullable
    public final ClickDispatcher mClickListener1;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
                null, sViewIds));
    }

    private HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[18]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[8]
                , (LinearLayoutCompat) bindings[1]
                , (LinearLayout) bindings[16]
                , (LinearLayoutCompat) bindings[5]
                , (LinearLayoutCompat) bindings[9]
                , (LinearLayoutCompat) bindings[12]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
        );
        this.btnBack.setTag(null);
        this.btnBlockAds.setTag(null);
        this.btnDelete.setTag(null);
        this.btnEdit.setTag(null);
        this.btnLeftMenu.setTag(null);
        this.btnRightMenu.setTag(null);
        this.btnSave.setTag(null);
        this.btnCondition.setTag(null);
        this.firstClickLayout.setTag(null);
        this.secondClickLayout.setTag(null);
        this.thirdClickLayout.setTag(null);
        this.fourthClickLayout.setTag(null);

        this.logoutView = (TextView) bindings[15];
        this.logoutView.setTag(null);

        this.btnSearch.setTag(null);
        this.headerLayout.setTag(null);
        this.txtTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The dispatchers must exist before the first pass, which attaches them under bit 0x1000.
        this.mClickListener4 = new ClickDispatcher(this, 4);
        this.mClickListener2 = new ClickDispatcher(this, 2);
        this.mClickListener3 = new ClickDispatcher(this, 3);
        this.mClickListener1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the builder once, so the whole pass works on one object even if setVariable swaps
        // it meanwhile.
        HeaderBuilder builder = this.builder;
        String builderTitle = null;
        // These defaults equal View.VISIBLE. Each one is applied only under the same mask that
        // computed it, so a default never reaches a view.
        int btnLeftMenuVisibility = 0;
        int btnEditVisibility = 0;
        int btnRightMenuVisibility = 0;
        int btnConditionVisibility = 0;
        int btnDeleteVisibility = 0;
        int logoutViewVisibility = 0;
        int btnBackVisibility = 0;
        int btnSearchVisibility = 0;
        int btnSaveVisibility = 0;
        int btnBlockAdsVisibility = 0;

        // 0x1fff covers all thirteen low bits; if none is set, nothing is recomputed.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // each branch also records an extra flag bit for the chosen value
            if ((dirtyFlags & 0x1003L) != 0) {
                boolean showLeftSectionButtonMenu = false;
                if (builder != null) {
                    showLeftSectionButtonMenu = builder.getShowLeftSectionButtonMenu();
                }
                dirtyFlags |= showLeftSectionButtonMenu ? 0x10000L : 0x8000L;
                btnLeftMenuVisibility = showLeftSectionButtonMenu ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                boolean showRightSectionButtonEdit = false;
                if (builder != null) {
                    showRightSectionButtonEdit = builder.getShowRightSectionButtonEdit();
                }
                dirtyFlags |= showRightSectionButtonEdit ? 0x10000000L : 0x8000000L;
                btnEditVisibility = showRightSectionButtonEdit ? View.VISIBLE : View.GONE;
            }
            // The title has no boolean, so no extra bit is recorded for it. With a null builder
            // the title is applied as null.
            if (((dirtyFlags & 0x1009L) != 0) && (builder != null)) {
                builderTitle = builder.getTitle();
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                boolean showRightSectionButtonMenu = false;
                if (builder != null) {
                    showRightSectionButtonMenu = builder.getShowRightSectionButtonMenu();
                }
                dirtyFlags |= showRightSectionButtonMenu ? 0x100000000L : 0x80000000L;
                btnRightMenuVisibility = showRightSectionButtonMenu ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                boolean showRightSectionButtonCondition = false;
                if (builder != null) {
                    showRightSectionButtonCondition = builder.getShowRightSectionButtonCondition();
                }
                dirtyFlags |= showRightSectionButtonCondition ? 0x40000000L : 0x20000000L;
                btnConditionVisibility = showRightSectionButtonCondition ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                boolean showRightSectionButtonDelete = false;
                if (builder != null) {
                    showRightSectionButtonDelete = builder.getShowRightSectionButtonDelete();
                }
                dirtyFlags |= showRightSectionButtonDelete ? 0x4000L : 0x2000L;
                btnDeleteVisibility = showRightSectionButtonDelete ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                boolean showRightSectionLogout = false;
                if (builder != null) {
                    showRightSectionLogout = builder.getShowRightSectionLogout();
                }
                dirtyFlags |= showRightSectionLogout ? 0x100000L : 0x80000L;
                logoutViewVisibility = showRightSectionLogout ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                boolean showLeftSectionButtonBack = false;
                if (builder != null) {
                    showLeftSectionButtonBack = builder.getShowLeftSectionButtonBack();
                }
                dirtyFlags |= showLeftSectionButtonBack ? 0x4000000L : 0x2000000L;
                btnBackVisibility = showLeftSectionButtonBack ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                boolean showRightSectionButtonSearch = false;
                if (builder != null) {
                    showRightSectionButtonSearch = builder.getShowRightSectionButtonSearch();
                }
                dirtyFlags |= showRightSectionButtonSearch ? 0x400000L : 0x200000L;
                btnSearchVisibility = showRightSectionButtonSearch ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                boolean showRightSectionButtonSave = false;
                if (builder != null) {
                    showRightSectionButtonSave = builder.getShowRightSectionButtonSave();
                }
                dirtyFlags |= showRightSectionButtonSave ? 0x1000000L : 0x800000L;
                btnSaveVisibility = showRightSectionButtonSave ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                boolean showRightSectionButtonBlockAds = false;
                if (builder != null) {
                    showRightSectionButtonBlockAds = builder.getShowRightSectionButtonBlockAds();
                }
                dirtyFlags |= showRightSectionButtonBlockAds ? 0x40000L : 0x20000L;
                btnBlockAdsVisibility = showRightSectionButtonBlockAds ? View.VISIBLE : View.GONE;
            }
        }
        // Applying uses the same masks as computing, so a view is touched only when its value was
        // just recomputed. For example, property id 29 sets 0x200, which matches only 0x1201, so
        // only the right-menu button changes.
        if ((dirtyFlags & 0x1005L) != 0) {
            this.btnBack.setVisibility(btnBackVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.btnBlockAds.setVisibility(btnBlockAdsVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.btnDelete.setVisibility(btnDeleteVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.btnEdit.setVisibility(btnEditVisibility);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            this.btnLeftMenu.setVisibility(btnLeftMenuVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.btnRightMenu.setVisibility(btnRightMenuVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.btnSave.setVisibility(btnSaveVisibility);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.btnCondition.setVisibility(btnConditionVisibility);
        }
        // Listeners are attached only on a full refresh, because the dispatcher objects never
        // change afterwards.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.firstClickLayout.setOnClickListener(mClickListener1);
            this.secondClickLayout.setOnClickListener(mClickListener2);
            this.thirdClickLayout.setOnClickListener(mClickListener3);
            this.fourthClickLayout.setOnClickListener(mClickListener4);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.logoutView.setVisibility(logoutViewVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.btnSearch.setVisibility(btnSearchVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, builderTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including a recorded property change that has not yet been
        // applied.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000 alone. Every mask includes it, so the next pass recomputes and
            // applies every view and attaches the listeners.
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the builder, is observed; changes reported from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeBuilder((HeaderBuilder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBuilder(HeaderBuilder object, int fieldId) {
        // Property id 0 means the builder as a whole changed and sets 0x1, which every mask
        // includes. Each other recognized id sets the one bit for its view; for example, 35 sets
        // 0x8 for the title. Unknown ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 11 is the builder; any other id is refused by returning false.
        if (11 == variableId) {
            HeaderBuilder builder = (HeaderBuilder) variable;
            // Moves listener slot 0 to the new builder, so its field changes arrive in onFieldChange with
            // local field 0.
            updateRegistration(0, builder);
            this.builder = builder;
            // Bit 0x1 is in every property mask, so a new builder refreshes every view, though not
            // the listeners.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Uses the builder present at tap time; with none, the tap is dropped. Source id 1, from
        // the first click layout, goes to onClickLeft. Ids 2 to 4, from the second to fourth
        // layouts, go to the three right-side handlers in order. Other ids do nothing.
        HeaderBuilder builder = this.builder;
        if (builder == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                builder.onClickLeft();
                break;
            case 2:
                builder.onCLickRightFirst();
                break;
            case 3:
                builder.onCLickRightSecond();
                break;
            case 4:
                builder.onCLickRightThird();
                break;
        }
    }
}
