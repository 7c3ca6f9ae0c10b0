/*
 * Shows an update prompt built from a title, an HTML body and an update URL, and sizes its header
 * icons from the screen width. Clicks reach onClick, which either closes the dialog or passes
 * urlSwitch to the UpdateCallback in listener. When forceUpdate is set, the dialog cannot be
 * cancelled, titleView is hidden, and choosing update leaves it open.
 */
package ui.dialog

import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppResources
import base.BaseDialog
import com.calsanor.writediary.dinotes.R
import ui.binding.InputDialogBinding
import listener.ViewClickListener

class CheckUpdateDialog constructor(
    private val activity: Activity,
    private val strTitle: String = "",
    private val html: String = "",
    private val forceUpdate: Boolean = false,
    private val urlSwitch: String = ""
) : BaseDialog(activity), ViewClickListener {

    lateinit var binding: InputDialogBinding
    /**
     * The caller sets this after construction; while it is null, the update click does nothing
     * beyond the optional dismiss.
     */
    var listener: UpdateCallback? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = InputDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.flIon.apply {
            // Scales a 160px size from a 1080px-wide design to the real screen width: on a
            // 720px-wide screen, 720 * 160 / 1080 = 106 after integer division. Multiplying first
            // keeps the fraction from being lost early.
            val widthHeight =
                AppResources.getDisplayMetrics().widthPixels * 160 / 1080
            val params = layoutParams
            params.width = widthHeight
            params.height = widthHeight
        }

        binding.imgBooster.apply {
            val widthHeight =
                AppResources.getDisplayMetrics().widthPixels * 130 / 1080
            val params = layoutParams
            params.width = widthHeight
            params.height = widthHeight
        }

        // The top margin is half the icon frame height set above, e.g. 160 / 2 = 80px on a
        // 1080px-wide screen, so this must run after flIon is sized.
        binding.rootLayout.apply {
            val params = binding.rootLayout.layoutParams
            val param = params as ConstraintLayout.LayoutParams
            param.topMargin = binding.flIon.layoutParams.height / 2
        }

        // limit the text to half of the activity's screen height
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        binding.editText.maxHeight = metrics.heightPixels / 2

        AppResources.setClickListener(binding.contentLayout, this)
        AppResources.setClickListener(binding.titleView, this)

        if (forceUpdate) {
            this.setCancelable(false)
            binding.titleView.visibility = View.GONE
        } else {
            this.setCancelable(true)
            binding.titleView.visibility = View.VISIBLE
        }

        if (!AppResources.isNullOrEmpty(html)) {
            // FROM_HTML_MODE_LEGACY needs API 24; older devices use the one-argument fromHtml.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
            binding.editText.setText(spanned)
        }

        if (!AppResources.isNullOrEmpty(strTitle)) {
            binding.subtitleView.text = strTitle
        }
    }

    abstract class UpdateCallback {
        abstract fun onUpdate(url: String)
    }

    override fun onClick(v: View?) {
        // A null view throws here. lnUpdate dismisses only when the update is optional, so a
        // forced update stays on screen after the callback.
        when (v!!.id) {
            R.id.lnUpdate -> {
                if (!forceUpdate) {
                    dismiss()
                }
                listener?.onUpdate(urlSwitch)
            }
            R.id.txt_later -> dismiss()
        }
    }
}
