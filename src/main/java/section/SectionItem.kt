package section

/** A row of a list that mixes section titles and items. */
interface SectionItem {
    fun isSection(): Boolean
}
