/*
 * Bundles an integer message code with a long, a string, a TagView list and two flags, all mutable
 * after construction. The companion names the codes 0 through 18 for messageCode. The constructor
 * default of 0 is the same value as SAVE_DIARY.
 */
package com.calsanor.writediary.dinotes.model

import java.util.ArrayList

class MessageEvent(
        var messageCode: Int = 0,
        var longVal: Long = 0,
        var stringVal: String = ""
) {
    /**
     * Each event starts with its own empty list, so adding tags to one event never alters another.
     */
    var listChoiceTagView = ArrayList<TagView>()
    var isFavorite: Boolean = false
    var isNote: Boolean = false

    /**
     * The codes are distinct and run consecutively, so a new code should take 19 to avoid clashing
     * with an existing one.
     */
    companion object {
        const val SAVE_DIARY: Int = 0
        const val CHOOSE_ITEM_MOOD = 1
        const val CHOOSE_ITEM_ACTIVITY = 2
        const val REFRESH_ADAPTER = 3
        const val SAVE_SUCCESS = 4
        const val UPDATE = 5
        const val UPDATE_ADD_NEW_ACTIVITY = 6
        const val UPDATE_LOGIN = 7
        const val DELETE_SUCCESS: Int = 8
        const val UPDATE_DETAIL = 9
        const val REFRESH_LIST_DIARY = 10
        const val LIST_SEARCH = 11
        const val ON_BACK_PRESSED = 12
        const val DELETE_ACTIVITY = 13
        const val UPDATE_ACTIVITY = 14
        const val LOGOUT_SUCCESS = 15
        const val LOGOUT_FAIL = 16
        const val LOAD_SUCCESS = 17
        const val REMOVE_ADS_SUCCESS = 18
    }
}
