/*
 * Shows an exit confirmation with Exit and Cancel buttons, and forwards Exit to an optional
 * ExitListener before closing.
 */
package ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.util.AppResources
import base.BaseDialog
import com.calsanor.writediary.dinotes.R
import ui.binding.CancelExitBindingBase
import listener.ViewClickListener

class ExitAppDialog constructor(private val activity: Activity) : BaseDialog(activity), ViewClickListener {

    private lateinit var binding: CancelExitBindingBase
    var listener: ExitListener? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = CancelExitBindingBase.inflate(layoutInflater)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)
        AppResources.setClickListener(binding.tvExit, this)
        AppResources.setClickListener(binding.tvCancel, this)
    }

    public override fun onClick(v: View?) {
        // Uses ?. on the view, so a null view matches neither branch and nothing happens.
        when (v?.id) {
            R.id.tvExit -> {
                // The listener runs before dismiss(), while the dialog is still showing.
                if (listener != null) {
                    listener!!.onExit()
                }
                dismiss()
            }
            R.id.tvCancel -> dismiss()
        }
    }

    /**
     * Implementers must supply onExit, which only the Exit button calls.
     */
    public abstract class ExitListener {
        abstract fun onExit()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }
}
