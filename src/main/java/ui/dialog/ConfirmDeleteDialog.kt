/*
 * Shows a delete or restore confirmation and routes its OK click to one of two listeners, chosen
 * by the constructor arguments. The caller sets itemListener, confirmListener and, if needed,
 * actionCode before the user taps, and onClick reads them at click time. textOk, itemId and
 * idDrive decide which callback fires, while restoreMode and showIcon change the icon and the
 * close button.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util.AppResources
import app.util.AppUtils.DiaryUtils
import base.BaseDialog
import com.calsanor.writediary.dinotes.R
import ui.binding.ConfirmDeleteBinding
import listener.ViewClickListener

class ConfirmDeleteDialog constructor(
    context: Context, private val message: String,
    private val subtitle: String = "",
    var itemId: Long = 0L, private val idDrive: String = "", private val textOk: String = "",
    private val textCancel: String = "", private val showIcon: Boolean = false,
    private val restoreMode: Boolean = false
) : BaseDialog(context), ViewClickListener {
    private lateinit var binding: ConfirmDeleteBinding
    var itemListener: ItemActionListener? = null
    var confirmListener: ConfirmDeleteListener? = null
    /**
     * Passed unchanged to onOkLocal or onItemConfirm; it stays 0 unless the caller assigns it.
     */
    var actionCode = 0

    interface ItemActionListener {
        fun onItemConfirm(actionCode: Int, itemId: Long)
    }

    init {
        val layoutInflater = LayoutInflater.from(this.context)
        binding = ConfirmDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DiaryUtils.setSquareSize(44, binding.imgClose)
        DiaryUtils.setSquareSize(100, binding.icDialogDelete)
        DiaryUtils.setSquareSize(208, binding.layoutIcDialogDelete)
        DiaryUtils.setRatioSize(binding.lnOk, 323, 124)
        DiaryUtils.setRatioSize(binding.lnCancel, 323, 124)
        binding.tvMessage.text = message
        // An empty subtitle keeps tvSubtitle at its layout visibility; a non-empty one forces it
        // visible.
        if (subtitle.isNotEmpty()) {
            binding.tvSubtitle.apply {
                visibility = View.VISIBLE
                text = subtitle
            }
        }
        if (textOk.isNotEmpty()) {
            binding.tvOk.text = textOk
        }
        if (textCancel.isNotEmpty()) {
            binding.tvCancel.text = textCancel
        }
        // The close button gets a click listener only when it is shown, so lnClose clicks reach
        // onClick only in that case.
        if (showIcon) {
            binding.lnClose.visibility = View.VISIBLE
            AppResources.setClickListener(
                binding.lnClose, this
            )
        } else {
            binding.lnClose.visibility = View.GONE
        }

        // Restore mode swaps both the icon and the circle background; delete mode sets only the
        // icon and keeps the layout's background.
        if (restoreMode) {
            binding.icDialogDelete.setImageResource(R.drawable.ic_dialog_restore)
            binding.layoutIcDialogDelete.setBackgroundResource(R.drawable.bg_circle_dialog)
        } else {
            binding.icDialogDelete.setImageResource(R.drawable.ic_dialog_delete)
        }
        AppResources.setClickListener(binding.lnOk, this)
        AppResources.setClickListener(binding.lnCancel, this)
    }

    public override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.lnClose -> {
                dismiss()
            }
            // Custom OK text takes priority and calls onOk. Otherwise itemId 0 calls
            // onOkLocal(actionCode, idDrive), and any other id, e.g. 42, calls
            // onItemConfirm(actionCode, 42). No branch calls dismiss().
            R.id.ln_ok -> {
                if (textOk.isNotEmpty()) {
                    if (confirmListener != null) {
                        confirmListener!!.onOk()
                    }
                } else if (itemId == 0L) {
                    if (confirmListener != null) {
                        confirmListener!!.onOkLocal(actionCode, idDrive)
                    }
                } else {
                    if (itemListener != null) {
                        itemListener!!.onItemConfirm(actionCode, itemId)
                    }
                }
            }
            R.id.ln_cancel -> {
                // Dismisses before notifying, and passes idDrive, which is empty unless the caller
                // supplied one.
                dismiss()
                if (confirmListener != null) {
                    confirmListener!!.onCancel(idDrive)
                }
            }
        }
    }

    /**
     * Every method has an empty default, so callers override only the ones their case reaches.
     */
    public abstract class ConfirmDeleteListener {
        open fun onOk() {}

        open fun onOkLocal(actionCode: Int, id: String) {}

        open fun onCancel(id: String) {}
    }
}
