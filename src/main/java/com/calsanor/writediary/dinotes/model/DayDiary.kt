/*
 * Plain holder pairing a day name with a diary flag and a total.
 */
package com.calsanor.writediary.dinotes.model

open class DayDiary(var name: String, var hasDiary: Boolean, var total: Int) {

}
