/*
 * Three time-precision levels, held as plain constants with no attached behavior.
 */
package com.calsanor.writediary.dinotes.model.enums

enum class EnumTypeTime {
  WITHOUT_MILLI_SECOND,
  WITHOUT_SECOND,
  WITHOUT_MINUTES
}
