/*
 * Realm-stored mood with id, icon, name and position that implements the data-binding Observable
 * by hand, so bound views refresh when a setter runs. Each setter stores its value first and then
 * notifies listeners with its own numeric field id. Listeners live in a PropertyChangeRegistry
 * that is created on first registration and excluded from serialization. The selected flag is UI
 * state that Realm skips.
 */
package com.calsanor.writediary.dinotes.model

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class Mood(
        id: Long = 0,
        _icon: String = "",
        _name: String = "",
        position: Int = 0,
        selected: Boolean = false
) : RealmObject(), Observable {

    /**
     * Stays null until the first listener registers, and notifyPropertyChanged quietly does
     * nothing while it is null.
     */
    @Transient
    var mCallBack: PropertyChangeRegistry? = null

    /**
     * id has no custom setter, so changing it sends no notification to bound views.
     */
    @PrimaryKey
    @get:Bindable
    var id: Long = id

    @get:Bindable
    var icon: String = _icon
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @get:Bindable
    var name: String = _name
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    @get:Bindable
    var position: Int = position
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    // UI selection state only, not stored in Realm
    @Ignore
    @get:Bindable
    var selected: Boolean = selected
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    /**
     * Synchronized so that two threads registering at once share one registry instead of each
     * creating its own.
     */
    @Synchronized
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        if (mCallBack == null) {
            mCallBack = PropertyChangeRegistry()
        }
        mCallBack!!.add(callback)
    }

    /**
     * Field id 0 asks listeners to refresh every bound property rather than a single one.
     */
    @Synchronized
    fun notifyChange() {
        mCallBack!!.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        if (mCallBack != null) {
            mCallBack!!.notifyCallbacks(this, fieldId, null)
        }
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        mCallBack!!.remove(callback)
    }

}
