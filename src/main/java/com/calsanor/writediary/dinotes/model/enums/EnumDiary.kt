/*
 * Three kinds of diary entry, held as plain constants with no data.
 */
package com.calsanor.writediary.dinotes.model.enums

enum class EnumDiary {
    NORMAL,
    FAVORITE,
    NOTE
}
