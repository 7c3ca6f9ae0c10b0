/*
 * Shows a two-button confirmation with a caller-chosen icon, title, optional second line and
 * button labels. Both buttons close the dialog and then notify the optional ConfirmCallback in
 * listener.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util.AppResources
import app.util.AppUtils.DiaryUtils
import base.BaseDialog
import com.calsanor.writediary.dinotes.R
import ui.binding.ConfirmBinding
import listener.ViewClickListener

class ConfirmDialog constructor(
    context: Context,
    private val title: String,
    private val secondMessage: String,
    private val textOk: String,
    private val textCancel: String,
    private val iconRes: Int
) : BaseDialog(context), ViewClickListener {

    private lateinit var binding: ConfirmBinding

    var listener: ConfirmCallback? = null

    init {
        val layoutInflater = LayoutInflater.from(this.context)
        binding = ConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fixed design sizes for the icon, its circle and both 323 by 124 buttons go to
        // DiaryUtils.
        DiaryUtils.setSquareSize(80, binding.icDialogWrite)
        DiaryUtils.setSquareSize(180, binding.layoutIcDialogWrite)
        DiaryUtils.setRatioSize(binding.lnCancel, 323, 124)
        DiaryUtils.setRatioSize(binding.lnOk, 323, 124)
        binding.icDialogWrite.setImageResource(iconRes)

        binding.tvTitle.text = title

        // Without a second message the line is hidden instead of showing the layout's text.
        if (secondMessage.isNotEmpty())
            binding.tvSecondMessage.text = secondMessage
        else binding.tvSecondMessage.visibility = View.GONE

        // Empty labels keep the layout's default button text.
        if (textOk.isNotEmpty())
            binding.tvOk.text = textOk

        if (textCancel.isNotEmpty())
            binding.tvCancel.text = textCancel

        AppResources.setClickListener(binding.lnOk, this)
        AppResources.setClickListener(binding.lnCancel, this)
    }

    override fun onClick(v: View?) {
        // dismiss() is called before each callback, and a null view throws.
        when (v!!.id) {
            R.id.ln_ok -> {
                dismiss()
                listener?.onOk()
            }
            R.id.ln_cancel -> {
                dismiss()
                listener?.onCancel()
            }
        }
    }

    /**
     * Only onOk must be overridden; onCancel does nothing by default.
     */
    abstract class ConfirmCallback {

        open fun onCancel() {}

        abstract fun onOk()

    }

}
