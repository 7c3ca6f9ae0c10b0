/*
 * Realm-persisted diary entry holding timestamps, text fields, flags and a text count, plus links
 * to a Mood, a Category and a list of ActivityDiary objects. It follows the same Observable
 * pattern as its linked classes: every setter except id's stores the value and then reports its
 * own binding id to a PropertyChangeRegistry. That registry exists only after the first
 * addOnPropertyChangedCallback. Defaults for every parameter give Realm its no-argument
 * constructor, and a mood or category left unset stays null.
 */
package com.calsanor.writediary.dinotes.model

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmList
import io.realm.RealmObject

open class Diary(
        id: Long = 0,
        createdTime: Long = 0,
        updatedTime: Long = 0,
        _title: String = "",
        _describe: String = "",
        _body: String = "",
        favorite: Boolean = false,
        note: Boolean = false,
        textCount: Int = 0,
        mood: Mood? = null,
        category: Category? = null,
        listActivities: RealmList<ActivityDiary>? = null
) : RealmObject(), Observable {
    @get:Bindable
    var id: Long = id

    @get:Bindable
    var createdTime: Long = createdTime
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var updatedTime: Long = updatedTime
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }

    @get:Bindable
    var title: String = _title
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }

    @get:Bindable
    var describe: String = _describe
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }

    @get:Bindable
    var body: String = _body
        set(value) {
            field = value
            notifyPropertyChanged(3)
        }

    @get:Bindable
    var favorite: Boolean = favorite
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    @get:Bindable
    var note: Boolean = note
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
    @get:Bindable
    var textCount: Int = textCount
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }

    /**
     * Notification fires only when the reference is reassigned; edits made inside the linked Mood
     * are not announced by this Diary.
     */
    @get:Bindable
    var mood: Mood? = mood
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var category: Category? = category
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    /**
     * Adding or removing items in the existing RealmList bypasses this setter, so listeners are
     * notified only when the whole list is replaced.
     */
    @get:Bindable
    var listActivities: RealmList<ActivityDiary>? = listActivities
        set(value) {
            field = value
            notifyPropertyChanged(15)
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
        // Requires the registry to exist; removing a callback before any was added throws.
        mCallBack!!.remove(callback)
    }

    @Synchronized
    fun notifyChange() {
        // Id 0 tells listeners that every property may have changed, so all bindings on this Diary
        // refresh.
        mCallBack?.notifyCallbacks(this, 0, null)
    }

    // fieldId is the generated binding id of the changed property
    fun notifyPropertyChanged(fieldId: Int) {
        if (mCallBack != null) {
            mCallBack!!.notifyCallbacks(this, fieldId, null)
        }
    }

}
