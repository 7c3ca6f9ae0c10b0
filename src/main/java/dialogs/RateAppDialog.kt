/*
 * Uses dialog_rate_fragment as the dialog's content. The star rating is read only when btn_rate is
 * tapped.
 */
package dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import base.BaseDialog
import binding.DialogRateFragmentBinding
import com.calsanor.writediary.dinotes.R
import listeners.RateDialogListener

/** Asks for a rating of one to five stars; a rating given is handed to onClick. */
class RateAppDialog(activity: Activity) : BaseDialog(activity) {
    var onClick: RateDialogListener? = null
    val binding: DialogRateFragmentBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_rate_fragment, null, false)

    init {
        setContentView(binding.root)
        binding.root.findViewById<android.view.View>(R.id.btn_rate)!!.setOnClickListener {
            // RatingBar gives a float and toInt truncates it, so 3.5 stars become 3. Anything
            // under one star becomes 0, which is ignored and leaves the dialog open.
            val stars = binding.root.findViewById<RatingBar>(R.id.rating_bar)!!.rating.toInt()
            if (stars > 0) {
                onClick?.onRated(stars)
                dismiss()
            }
        }
    }
}
