/*
 * Describes a screen header: a title, which of ten buttons are visible, and one optional callback
 * per button. Callers chain Builder methods and call build(), then pass the inflated
 * LayoutHeaderBinding to setupHeader, which binds this object into the layout, hides empty
 * right-hand slots and sizes the icons. The buttons share four click slots, one on the left and
 * three on the right. Each slot's click method calls every listener whose flag is on.
 */
package com.calsanor.writediary.dinotes.model

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.SharedPrefsUtil
import app.util.AppUtils
import ui.binding.LayoutHeaderBinding

/**
 * The flags and title only seed the bindable properties below, while the ten listeners stay fixed
 * for the object's lifetime. headerBinding is normally left null here and filled in by
 * setupHeader; until then resizeView would throw on its !! accesses.
 */
open class HeaderBuilder(
        showLeftSectionButtonMenu: Boolean,
        showLeftSectionButtonBack: Boolean, _title: String,
        showRightSectionButtonBlockAds: Boolean,
        showRightSectionButtonEdit: Boolean,
        showRightSectionButtonCondition: Boolean,
        showRightSectionButtonSearch: Boolean,
        showRightSectionButtonDelete: Boolean,
        showRightSectionButtonMenu: Boolean,
        showRightSectionButtonSave: Boolean,
        showRightSectionLogout: Boolean,
        private val _onCLickLeftMenu: OnThisOptionClick?,
        private val _onCLickLeftBack: OnThisOptionClick?,
        private val _onCLickRightBlockAds: OnThisOptionClick?,
        private val _onCLickRightEdit: OnThisOptionClick?,
        private val _onCLickRightCondition: OnThisOptionClick?,
        private val _onClickRightSearch: OnThisOptionClick?,
        private val _onCLickRightDelete: OnThisOptionClick?,
        private val _onCLickRightMenu: OnThisOptionClick?,
        private val _onCLickRightSave: OnThisOptionClick?,
        private val _onCLickRightLogout: OnThisOptionClick?,
        private var headerBinding: LayoutHeaderBinding? = null
) : BaseObservable() {
    // Setters notify the generated data-binding property ids.
    @get:Bindable
    var showLeftSectionButtonMenu: Boolean = showLeftSectionButtonMenu
        set(value) {
            // The field is assigned before notifying, so an observer that reads the getter sees
            // the new value; every setter below follows the same order.
            field = value
            notifyPropertyChanged(24)
        }

    @get:Bindable
    var showLeftSectionButtonBack: Boolean = showLeftSectionButtonBack
        set(value) {
            field = value
            notifyPropertyChanged(23)
        }

    @get:Bindable
    var title: String = _title
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }

    @get:Bindable
    var showRightSectionButtonBlockAds: Boolean = showRightSectionButtonBlockAds
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    @get:Bindable
    var showRightSectionButtonEdit: Boolean = showRightSectionButtonEdit
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }

    @get:Bindable
    var showRightSectionButtonCondition: Boolean = showRightSectionButtonCondition
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    @get:Bindable
    var showRightSectionButtonSearch: Boolean = showRightSectionButtonSearch
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    @get:Bindable
    var showRightSectionButtonDelete: Boolean = showRightSectionButtonDelete
        set(value) {
            field = value
            notifyPropertyChanged(27)
        }

    @get:Bindable
    var showRightSectionButtonMenu: Boolean = showRightSectionButtonMenu
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    @get:Bindable
    var showRightSectionButtonSave: Boolean = showRightSectionButtonSave
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }

    @get:Bindable
    var showRightSectionLogout: Boolean = showRightSectionLogout
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    /**
     * Called only from setupHeader, after headerBinding is stored. Gives each icon a square size
     * through setSquareSize: back 35, vertical menu 40, close 25, and the other five views 64.
     */
    private fun resizeView() {
        AppUtils.DiaryUtils.setSquareSize(64, headerBinding!!.searchView)
        AppUtils.DiaryUtils.setSquareSize(35, headerBinding!!.imvBack)
        AppUtils.DiaryUtils.setSquareSize(64, headerBinding!!.imvBlockAds)
        AppUtils.DiaryUtils.setSquareSize(64, headerBinding!!.imvDelete)
        AppUtils.DiaryUtils.setSquareSize(64, headerBinding!!.imvEdit)
        AppUtils.DiaryUtils.setSquareSize(64, headerBinding!!.imvMenu)
        AppUtils.DiaryUtils.setSquareSize(40, headerBinding!!.imvMenuVertical)
        AppUtils.DiaryUtils.setSquareSize(25, headerBinding!!.imvClose)
    }

    fun onCLickRightFirst() {
        // First right slot, shared by block-ads, edit and condition. The flags are not exclusive,
        // so every enabled button with a listener fires in this order: if edit and condition are
        // both true, one tap runs the edit callback and then the condition callback. A flag set to
        // true with a null listener is skipped.
        if (showRightSectionButtonBlockAds) if (_onCLickRightBlockAds != null) _onCLickRightBlockAds.onClicked()
        if (showRightSectionButtonEdit) if (_onCLickRightEdit != null) _onCLickRightEdit.onClicked()
        if (showRightSectionButtonCondition) if (_onCLickRightCondition != null) _onCLickRightCondition.onClicked()
    }

    fun onCLickRightSecond() {
        run {
            // Second right slot: search is tried before delete, and both run when both flags are
            // on; the run block only groups the two checks.
            if (showRightSectionButtonSearch) if (_onClickRightSearch != null) _onClickRightSearch.onClicked()
            if (showRightSectionButtonDelete) if (_onCLickRightDelete != null) _onCLickRightDelete.onClicked()
        }
    }

    fun onCLickRightThird() {
        run {
            // Third right slot: menu, then save, then logout, each gated by its own flag and a
            // non-null listener.
            if (showRightSectionButtonMenu) if (_onCLickRightMenu != null) _onCLickRightMenu.onClicked()
            if (showRightSectionButtonSave) if (_onCLickRightSave != null) _onCLickRightSave.onClicked()
            if (showRightSectionLogout) if (_onCLickRightLogout != null) _onCLickRightLogout.onClicked()
        }
    }

    fun onClickLeft() {
        // Left slot: back is checked before menu, so with both enabled one tap triggers back
        // first.
        if (showLeftSectionButtonBack) if (_onCLickLeftBack != null) _onCLickLeftBack.onClicked()
        if (showLeftSectionButtonMenu) if (_onCLickLeftMenu != null) _onCLickLeftMenu.onClicked()
    }

    /**
     * Must be called once the header layout's binding exists; a null argument throws at the
     * setVariable call. setVariable hands this object to the layout so its bindable properties and
     * click methods can be used there.
     */
    fun setupHeader(headerBinding: LayoutHeaderBinding?) {
        this.headerBinding = headerBinding
        headerBinding!!.setVariable(11, this)
        // The third slot is hidden only when logout, save and menu are all off. This is decided
        // from the flags at setup time, and the property setters do not rerun it.
        if (!showRightSectionLogout && !showRightSectionButtonSave && !showRightSectionButtonMenu) headerBinding.layoutRightThird.setVisibility(View.GONE) else headerBinding.layoutRightThird.setVisibility(View.VISIBLE)
        // Same rule for the second slot with search and delete; the first right slot and the left
        // side are never hidden here.
        if (!showRightSectionButtonSearch && !showRightSectionButtonDelete) headerBinding.layoutRightSecond.setVisibility(View.GONE) else headerBinding.layoutRightSecond.setVisibility(View.VISIBLE)
        // Resizing comes last because it reads the binding stored at the top.
        resizeView()
    }

    /**
     * Starts with every flag false, an empty title and no listeners. Each method sets one flag
     * together with its listener and returns this for chaining; calling the same method twice
     * keeps only the last values.
     */
    class Builder {
        private var showLeftSectionButtonMenu = false
        private var showLeftSectionButtonBack = false
        private var title = ""
        private var showRightSectionButtonBlockAds = false
        private var showRightSectionButtonEdit = false
        private var showRightSectionButtonCondition = false
        private var showRightSectionButtonSearch = false
        private var showRightSectionButtonDelete = false
        private var showRightSectionButtonMenu = false
        private var showRightSectionButtonSave = false
        private var showRightSectionLogout = false
        private var onCLickLeftMenu: OnThisOptionClick? = null
        private var onCLickLeftBack: OnThisOptionClick? = null
        private var onCLickRightBlockAds: OnThisOptionClick? = null
        private var onCLickRightEdit: OnThisOptionClick? = null
        private var onCLickRightCondition: OnThisOptionClick? = null
        private var onClickRightSearch: OnThisOptionClick? = null
        private var onCLickRightDelete: OnThisOptionClick? = null
        private var onCLickRightMenu: OnThisOptionClick? = null
        private var onCLickRightSave: OnThisOptionClick? = null
        private var onCLickRightLogout: OnThisOptionClick? = null
        fun showLeftSectionButtonMenu(show: Boolean, onCLickLeftMenu: OnThisOptionClick?): Builder {
            showLeftSectionButtonMenu = show
            this.onCLickLeftMenu = onCLickLeftMenu
            return this
        }

        fun showLeftSectionButtonBack(show: Boolean, onCLickLeftBack: OnThisOptionClick?): Builder {
            showLeftSectionButtonBack = show
            this.onCLickLeftBack = onCLickLeftBack
            return this
        }

        fun showRightSectionButtonBlockAds(show: Boolean, onCLickRightBlockAds: OnThisOptionClick?): Builder {
            // Hidden once ads have been removed
            showRightSectionButtonBlockAds = if (SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) false else show
            this.onCLickRightBlockAds = onCLickRightBlockAds
            return this
        }

        fun showRightSectionButtonEdit(show: Boolean, onCLickRightEdit: OnThisOptionClick?): Builder {
            showRightSectionButtonEdit = show
            this.onCLickRightEdit = onCLickRightEdit
            return this
        }

        fun showRightSectionButtonCondition(show: Boolean, onCLickRightCondition: OnThisOptionClick?): Builder {
            showRightSectionButtonCondition = show
            this.onCLickRightCondition = onCLickRightCondition
            return this
        }

        fun showRightSectionButtonSearch(show: Boolean, onClickRightSearch: OnThisOptionClick?): Builder {
            showRightSectionButtonSearch = show
            this.onClickRightSearch = onClickRightSearch
            return this
        }

        fun showRightSectionButtonDelete(show: Boolean, onCLickRightDelete: OnThisOptionClick?): Builder {
            showRightSectionButtonDelete = show
            this.onCLickRightDelete = onCLickRightDelete
            return this
        }

        fun showRightSectionButtonMenu(show: Boolean, onCLickRightMenu: OnThisOptionClick?): Builder {
            showRightSectionButtonMenu = show
            this.onCLickRightMenu = onCLickRightMenu
            return this
        }

        fun showRightSectionButtonSave(show: Boolean, onCLickRightSave: OnThisOptionClick?): Builder {
            showRightSectionButtonSave = show
            this.onCLickRightSave = onCLickRightSave
            return this
        }

        fun showRightSectionLogout(show: Boolean, onCLickRightLogout: OnThisOptionClick?): Builder {
            showRightSectionLogout = show
            this.onCLickRightLogout = onCLickRightLogout
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun build(): HeaderBuilder {
            // Arguments are positional and must follow the constructor's order exactly, since most
            // are Booleans and a swap would still compile. headerBinding keeps its null default,
            // so setupHeader is still required, and each call creates a new instance.
            return HeaderBuilder(showLeftSectionButtonMenu, showLeftSectionButtonBack, title, showRightSectionButtonBlockAds, showRightSectionButtonEdit, showRightSectionButtonCondition,
                    showRightSectionButtonSearch, showRightSectionButtonDelete, showRightSectionButtonMenu,
                    showRightSectionButtonSave, showRightSectionLogout,
                    onCLickLeftMenu, onCLickLeftBack,
                    onCLickRightBlockAds, onCLickRightEdit, onCLickRightCondition, onClickRightSearch,
                    onCLickRightDelete, onCLickRightMenu, onCLickRightSave, onCLickRightLogout)
        }
    }

    /**
     * Declared as a plain interface rather than a fun interface, so Kotlin callers implement it
     * with an object expression; onClicked receives nothing about which button was tapped.
     */
    interface OnThisOptionClick {
        fun onClicked()
    }
}
