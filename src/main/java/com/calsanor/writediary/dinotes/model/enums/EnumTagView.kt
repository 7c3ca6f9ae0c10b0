/*
 * Five tag-view categories, held as plain constants with no fields or behavior.
 */
package com.calsanor.writediary.dinotes.model.enums

enum class EnumTagView {
    MOOD,
    ACTIVITY,
    HISTORY,
    FAVORITE,
    NOTE
}
