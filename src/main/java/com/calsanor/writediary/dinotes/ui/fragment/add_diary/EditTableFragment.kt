/*
 * Shows two number fields in an alert dialog and, on the positive button, turns their text into
 * row and column counts for the listener.
 */
package com.calsanor.writediary.dinotes.ui.fragment.add_diary

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.calsanor.writediary.dinotes.R

/** Asks for a table's rows and columns; OK hands both to the listener. */
class EditTableFragment : DialogFragment() {
    var listener: Listener? = null

    fun interface Listener {
        fun onTableOK(rows: Int, cols: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A local helper, so both fields share the same hint setup and the digits-only keyboard.
        fun number(hintRes: Int) = EditText(requireContext()).apply {
            hint = getString(hintRes)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        val rows = number(R.string.table_rows)
        val cols = number(R.string.table_cols)
        val form = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(rows)
            addView(cols)
        }
        // Empty or unparsable text, such as a value above Int.MAX_VALUE, falls back to 1, while a
        // typed 0 passes as 0; e.g. empty rows and "4" columns give onTableOK(1, 4).
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.table_title)
            .setView(form)
            .setPositiveButton(R.string.ok) { _, _ ->
                listener?.onTableOK(rows.text.toString().toIntOrNull() ?: 1, cols.text.toString().toIntOrNull() ?: 1)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
    }
}
