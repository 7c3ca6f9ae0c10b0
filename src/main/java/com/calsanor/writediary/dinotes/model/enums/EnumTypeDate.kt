/*
 * Three date granularities (month, week and day), held as plain constants.
 */
package com.calsanor.writediary.dinotes.model.enums

enum class EnumTypeDate {
  MONTH,
  WEEK,
  DAY
}
