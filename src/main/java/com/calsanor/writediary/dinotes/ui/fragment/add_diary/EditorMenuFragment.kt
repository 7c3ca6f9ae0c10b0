package com.calsanor.writediary.dinotes.ui.fragment.add_diary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calsanor.writediary.dinotes.R
import menu.ActionListener
import richeditor.IconState

/**
 * The editor's format panel: what it picks goes to actionHandler, and it keeps the styles the
 * page reports at the cursor.
 */
class EditorMenuFragment : Fragment() {
    var actionHandler: ActionListener? = null
    lateinit var contentView: View

    /** The styles at the cursor: the family, size, line height, colours, and which formats are on. */
    val states = HashMap<IconState, Any?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentView = inflater.inflate(R.layout.fragment_editor_menu, container, false)
        return contentView
    }

    fun updateFontFamilyStates(family: String?) {
        states[IconState.FAMILY] = family
    }

    fun updateFontStates(type: IconState, value: Double) {
        states[type] = value
    }

    fun updateFontColorStates(type: IconState, color: String?) {
        states[type] = color
    }

    fun updateActionStates(type: IconState, isOn: Boolean) {
        states[type] = isOn
    }
}
