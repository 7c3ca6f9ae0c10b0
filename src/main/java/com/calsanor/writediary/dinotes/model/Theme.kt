/*
 * Data holder for a colour theme. The type defaults to "DEFAULT", the three colours are Int
 * values, and two flags mark selection and premium status.
 */
package com.calsanor.writediary.dinotes.model

data class Theme(
        var id: Long = 0,
        var type: String = "DEFAULT",
        var name: String = "",
        var colorPrimary: Int = 0,
        var colorPrimaryDark: Int = 0,
        var colorPrimaryLight: Int = 0,
        var isSelected: Boolean = false,
        var isPremium: Boolean = false
)
