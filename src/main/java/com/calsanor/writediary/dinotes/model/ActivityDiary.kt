/*
 * Realm-persisted activity entry that is also a data-binding Observable. Every mutable property
 * except id stores its value in the setter and then calls notifyPropertyChanged with its own
 * binding id. That call forwards to a PropertyChangeRegistry, which is created only when the first
 * callback is added, so until then every notification is dropped. Each constructor parameter has a
 * default, which gives Realm the no-argument constructor it needs.
 */
package com.calsanor.writediary.dinotes.model

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class ActivityDiary(
    id: Long = 0,
    _icon: String = "",
    _name: String = "",
    position: Int = 0,
    selected: Boolean = true
) : RealmObject(), Observable {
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

    @Ignore
    @get:Bindable
    var selected: Boolean = selected
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    @Transient
    var mCallBack: PropertyChangeRegistry? = null

    @Synchronized
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        if (mCallBack == null) {
            mCallBack = PropertyChangeRegistry()
        }
        mCallBack!!.add(callback)
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        // Assumes an earlier addOnPropertyChangedCallback created the registry; calling this first
        // throws a NullPointerException.
        mCallBack!!.remove(callback)
    }

    @Synchronized
    fun notifyChange() {
        mCallBack?.notifyCallbacks(this, 0, null)
    }

    // fieldId is the generated binding id of the changed property
    fun notifyPropertyChanged(fieldId: Int) {
        if (mCallBack != null) {
            mCallBack!!.notifyCallbacks(this, fieldId, null)
        }
    }
}
