/*
 * Builds its form in code rather than from a layout: two fields stacked vertically in an alert
 * dialog, read only when the positive button is pressed.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.calsanor.writediary.dinotes.R

/** Asks for a link's address and text; OK hands both to the listener. */
class EditHyperlinkFragment : DialogFragment() {
    /**
     * A plain property, not saved state, so a dialog the system re-creates has no listener and OK
     * then passes nothing on.
     */
    var listener: Listener? = null

    fun interface Listener {
        fun onHyperlinkOK(address: String, text: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val address = EditText(requireContext()).apply { hint = getString(R.string.link_address) }
        val text = EditText(requireContext()).apply { hint = getString(R.string.link_text) }
        val form = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(address)
            addView(text)
        }
        // Both strings go out exactly as typed, empty ones included, with no check made on them.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.link_title)
            .setView(form)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.onHyperlinkOK(address.text.toString(), text.text.toString()) }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
    }
}
