/*
 * Three adapter variants, held as plain constants; the enum itself holds no logic.
 */
package com.calsanor.writediary.dinotes.model.enums

enum class EnumTypeAdapter {
  ADAPTER_WITH_SPAN,
  ADAPTER_WITHOUT_SPAN,
  ADAPTER_IN_SEARCH
}
