/*
 * Activity row data whose isSection returns false, marking it as an item rather than a section.
 */
package com.calsanor.writediary.dinotes.model

import section.SectionItem

class AddEditActivityModel(var name: String, var nameTitle: String, var linkIcon: String, var isSelected: Boolean): SectionItem{
    override fun isSection(): Boolean {
        return false
    }
}
