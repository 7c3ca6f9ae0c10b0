/*
 * Theme choices in which each constant carries a readable name string alongside its identifier.
 */
package com.calsanor.writediary.dinotes.model.enums

/**
 * nameTheme often differs from the constant's own name; for example, DARK3 carries "Standard" and
 * DARK1 carries "Bitcay".
 */
enum class ThemeColor(val nameTheme: String) {
  DARK1("Bitcay"),
  DARK2("Dark2"),
  DARK3("Standard"),
  DEFAULT("Pink Default"),
  PURPLE("Medium Purple"),
  FLAMINGO("Flamingo Pink"),
  CREAM("Cream Can"),
  JUNGLE("Jungle Green"),
  EUCALYPTUS("Eucalyptus"),
  GOSSIP("Gossip"),
  TURQUOISE("Turquoise"),
  LYNCH("Lynch"),
  SILVER("Silver Sand"),
  STEEL("Steel Blue"),
  DODGER("Dodge Blue"),
  APPLE("Apple Valley"),
  ROGUE("Rogue Pink"),
  SAWTOOTH("Sawtooth Aak"),
  SALMON("Young Salmon"),
  SLATE("Slate Blue"),
  JADEITE("Jadeite"),
  LAVENDER("Lavender Tea"),
  SPRING("Spring Hunt"),
  PASTEL("Pastel leaf"),
  CORAL("Coral Island"),
  PINK("Red Pink"),
  SHERATON("Sheraton sage"),
  CASA("Casa blanca");
}
