/*
 * Shows a confirm-before-edit dialog with a title, two optional messages, a custom OK label and a
 * warning icon. OK only calls the optional ConfirmEditListener, while cancel only closes the
 * dialog.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util.AppResources
import base.BaseDialog
import com.calsanor.writediary.dinotes.R
import ui.binding.ConfirmEditBinding
import listener.ViewClickListener

class ConfirmEditDialog constructor(
    context: Context,
    private val title: String,
    private val message1: String,
    private val message2: String,
    private val okText: String
) : BaseDialog(context), ViewClickListener {

    lateinit var binding: ConfirmEditBinding
    var listener: ConfirmEditListener? = null
    /**
     * Starts true and nothing here changes it, so the warning icon is made visible every time.
     */
    private var showWarningIcon = true

    init {
        val layoutInflater = LayoutInflater.from(this.context)
        binding = ConfirmEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = title
        // An empty string leaves the layout's text in place for that field.
        if (message1.isNotEmpty()) {
            binding.tvMessage1.text = message1
        }
        if (message2.isNotEmpty()) {
            binding.tvMessage2.text = message2
        }
        if (okText.isNotEmpty()) {
            binding.tvOk.text = okText
        }
        if (showWarningIcon) {
            binding.icWarning.visibility = View.VISIBLE
        }
        AppResources.setClickListener(binding.lnCancel, this)
        AppResources.setClickListener(binding.lnOk, this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // OK does not call dismiss(), and cancel notifies no listener.
            R.id.ln_ok -> {
                listener?.onOk()
            }
            R.id.ln_cancel -> {
                dismiss()
            }
        }
    }

    /**
     * The single required callback, fired by the OK button.
     */
    abstract class ConfirmEditListener {

        abstract fun onOk()

    }
}
