/*
 * Runs the editor's format panel in two directions. Clicks and palette picks become IconState
 * actions sent to actionHandler, and the update methods take the states the editor reports back
 * and show them on the same controls. The actions map serves both ways: id to format for clicks,
 * and format back to id for highlighting. Views come from the layout inflated in onCreateView, so
 * each update method needs that call to have run first.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.ui.widget.ColorPaletteView
import menu.ActionListener
import richeditor.IconState

/**
 * The editor's format panel: font, size and line height lists, text and highlight colours, and a
 * button a format. What is picked goes to actionHandler; the styles the page reports at the cursor
 * show on the panel.
 */
class EditorMenuFragment : Fragment() {
    /**
     * Null until the host sets it; until then every action is silently dropped.
     */
    var actionHandler: ActionListener? = null
    lateinit var contentView: View
    lateinit var tvFontSize: TextView
    lateinit var tvFontName: TextView
    lateinit var tvFontSpacing: TextView
    lateinit var cpvFontTextColor: ColorPaletteView
    lateinit var cpvHighlightColor: ColorPaletteView

    /** Each format button's view id and the format it applies. */
    private val actions = mapOf(
        R.id.iv_action_bold to IconState.BOLD, R.id.iv_action_italic to IconState.ITALIC,
        R.id.iv_action_underline to IconState.UNDERLINE, R.id.iv_action_strikethrough to IconState.STRIKETHROUGH,
        R.id.iv_action_subscript to IconState.SUBSCRIPT, R.id.iv_action_superscript to IconState.SUPERSCRIPT,
        R.id.ll_normal to IconState.NORMAL, R.id.ll_h1 to IconState.H1, R.id.ll_h2 to IconState.H2,
        R.id.ll_h3 to IconState.H3, R.id.ll_h4 to IconState.H4, R.id.ll_h5 to IconState.H5, R.id.ll_h6 to IconState.H6,
        R.id.iv_action_justify_left to IconState.JUSTIFY_LEFT, R.id.iv_action_justify_center to IconState.JUSTIFY_CENTER,
        R.id.iv_action_justify_right to IconState.JUSTIFY_RIGHT, R.id.iv_action_justify_full to IconState.JUSTIFY_FULL,
        R.id.iv_action_insert_numbers to IconState.ORDERED, R.id.iv_action_insert_bullets to IconState.UNORDERED,
        R.id.iv_action_indent to IconState.INDENT, R.id.iv_action_outdent to IconState.OUTDENT,
        R.id.iv_action_blockquote to IconState.BLOCK_QUOTE, R.id.iv_action_code_block to IconState.BLOCK_CODE,
        R.id.iv_action_code_view to IconState.CODE_VIEW, R.id.iv_action_line to IconState.LINE,
        R.id.iv_action_insert_image to IconState.IMAGE, R.id.iv_action_insert_link to IconState.LINK,
        R.id.iv_action_table to IconState.TABLE
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentView = inflater.inflate(R.layout.fragment_editor_menu, container, false)
        ButterKnife.bind(this, contentView)
        // These lines read the palettes right after ButterKnife.bind, so the binding must have
        // assigned them by then. The palette's picked value goes out with FORE_COLOR or
        // BACK_COLOR.
        cpvFontTextColor.listener = { actionHandler?.applyAction(IconState.FORE_COLOR, it) }
        cpvHighlightColor.listener = { actionHandler?.applyAction(IconState.BACK_COLOR, it) }
        return contentView
    }

    private fun pick(title: Int, values: Array<String>, action: IconState) {
        // The chosen label itself is the value sent, e.g. picking the third size sends SIZE with
        // "3".
        AlertDialog.Builder(requireContext()).setTitle(title)
            .setItems(values) { _, which -> actionHandler?.applyAction(action, values[which]) }
            .show()
    }

    fun onClickFontFamily() = pick(R.string.editor_font, arrayOf("sans-serif", "serif", "monospace", "cursive"), IconState.FAMILY)

    fun onClickFontSize() = pick(R.string.editor_size, arrayOf("1", "2", "3", "4", "5", "6", "7"), IconState.SIZE)

    fun onClickLineHeight() = pick(R.string.editor_line_height, arrayOf("1.0", "1.2", "1.5", "2.0"), IconState.LINE_HEIGHT)

    fun onClickAction(view: View) {
        // An id not in the map, or a null handler, does nothing.
        actions[view.id]?.let { actionHandler?.applyAction(it) }
    }

    fun updateFontFamilyStates(family: String?) {
        tvFontName.text = family ?: getString(R.string.editor_font)
    }

    fun updateFontStates(type: IconState, value: Double) {
        // SIZE shows the whole number, e.g. 3.0 as "3". Any other type is taken as line spacing
        // and shown as it is, e.g. 1.5 as "1.5".
        if (type == IconState.SIZE) tvFontSize.text = value.toInt().toString() else tvFontSpacing.text = value.toString()
    }

    /**
     * Only FORE_COLOR picks the text palette; any other type, not just BACK_COLOR, updates the
     * highlight palette.
     */
    fun updateFontColorStates(type: IconState, color: String?) {
        (if (type == IconState.FORE_COLOR) cpvFontTextColor else cpvHighlightColor).setSelectedColor(color)
    }

    /** A format that is on at the cursor shows selected. */
    fun updateActionStates(type: IconState, isOn: Boolean) {
        // A reverse lookup by value. Each format appears once in the map, so at most one view
        // changes, and a type not in the map, such as FAMILY, changes none.
        actions.entries.firstOrNull { it.value == type }?.let { contentView.findViewById<View>(it.key)?.isSelected = isOn }
    }
}
