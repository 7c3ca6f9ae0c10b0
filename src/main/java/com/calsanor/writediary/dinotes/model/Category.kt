/*
 * Realm-persisted category with a name, a color string and a position, using the same Observable
 * pattern as the other models. The setters for name, color and position each report their binding
 * id to a PropertyChangeRegistry, which exists only once the first callback is added. id has no
 * notifying setter, so changes to it are never announced.
 */
package com.calsanor.writediary.dinotes.model

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmObject

open class Category(
        id: Long = 0,
        _name: String = "",
        _color: String = "",
        position: Int = 0
) : RealmObject(), Observable {
    @get:Bindable
    var id: Long = id

    @get:Bindable
    var name: String = _name
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    @get:Bindable
    var color: String = _color
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    @get:Bindable
    var position: Int = position
        set(value) {
            field = value
            notifyPropertyChanged(21)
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
        // Throws if no callback was ever added, because the registry is still null.
        mCallBack!!.remove(callback)
    }

    @Synchronized
    fun notifyChange() {
        // Field id 0 tells listeners that any property may have changed, so bound views refresh
        // every binding on this object.
        mCallBack?.notifyCallbacks(this, 0, null)
    }

    // fieldId is the generated binding id of the changed property
    fun notifyPropertyChanged(fieldId: Int) {
        if (mCallBack != null) {
            mCallBack!!.notifyCallbacks(this, fieldId, null)
        }
    }
}
