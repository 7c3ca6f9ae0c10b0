/*
 * Shows a success dialog with an icon and an OK button, sizes three views through DiaryUtils, and
 * closes itself when OK is tapped.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.util.AppUtils.DiaryUtils
import base.BaseDialog
import ui.binding.AddDiarySuccessBinding

class AddDiarySuccessDialog(context: Context) : BaseDialog(context) {

    lateinit var binding: AddDiarySuccessBinding

    init {
        val layoutInflater = LayoutInflater.from(this.context)
        binding = AddDiarySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Width and height pairs, such as 744 by 124 for the OK button, go to
        // DiaryUtils.setRatioSize.
        DiaryUtils.setRatioSize(binding.icSuccess, 101, 72)
        DiaryUtils.setRatioSize(binding.lnOk, 744, 124)
        DiaryUtils.setRatioSize(binding.llIconSuccess, 208, 208)

        binding.lnOk.setOnClickListener {
            dismiss()
        }

    }

}
