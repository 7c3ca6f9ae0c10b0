package richeditor

/**
 * What a format command or a style at the cursor is. Callers dispatch on ranges of constants, so
 * the order is fixed.
 */
enum class IconState {
    NONE, FAMILY, SIZE, LINE_HEIGHT, FORE_COLOR, BACK_COLOR, BOLD, ITALIC, UNDERLINE, SUBSCRIPT,
    SUPERSCRIPT, STRIKETHROUGH, NORMAL, H1, H2, H3, H4, H5, H6, JUSTIFY_LEFT, JUSTIFY_CENTER, JUSTIFY_RIGHT,
    JUSTIFY_FULL, ORDERED, UNORDERED, INDENT, OUTDENT, IMAGE, LINK, TABLE, LINE, BLOCK_QUOTE, BLOCK_CODE, CODE_VIEW
}
