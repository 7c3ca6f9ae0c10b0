package lockapp

import android.view.View
import app.util.SharedPrefsUtil
import app.util.AppUtils
import binding.FragmentLockAppBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.hanks.passcodeview.PasscodeView
import ui.binding.LayoutHeaderBinding

/**
 * The passcode pad of the lock screen. With no passcode stored, a new one is entered twice and
 * stored, which locks the app. Otherwise the stored one is asked for: the right one lets the user
 * in (or turns the lock off, when the drawer's switch was turned off), a wrong one is refused, and
 * after the tries allowed the pad waits out a countdown; "Forgot passcode?" writes to the makers.
 */
class LockAppFragment : BaseFragment<FragmentLockAppBinding>() {
    var firstCode: String? = null
    var wrongCount = 0

    override fun getLayoutId(): Int = R.layout.fragment_lock_app

    override fun setupViews(root: View) {
        val stored = SharedPrefsUtil.getString("KEY_PASS_ORIGINAL", "")
        binding.passcodeView.tip.setText(if (stored.isEmpty()) R.string.lock_enter_new else R.string.lock_enter)
        binding.passcodeView.listener = PasscodeView.Listener { code ->
            if (stored.isEmpty()) setCode(code) else checkCode(code, stored)
        }
        // A forgotten passcode: a mail to the app's makers, and the time it was asked for.
        val forgot = root.findViewById<View>(R.id.txt_forgot_pass)!!
        forgot.visibility = if (stored.isEmpty()) View.GONE else View.VISIBLE
        forgot.setOnClickListener {
            AppUtils.DiaryUtils.sendFeedbackEmail(requireContext())
            saveLastForgotCallTime()
        }
    }

    fun setCode(code: String) {
        val pad = binding.passcodeView
        when (firstCode) {
            null -> {
                firstCode = code
                pad.tip.setText(R.string.lock_enter_again)
            }
            code -> {
                SharedPrefsUtil.putString("KEY_PASS_ORIGINAL", code)
                SharedPrefsUtil.putBoolean("KEY_APP_LOCKED", true)
                SharedPrefsUtil.putBoolean("PASS_CODE_MATCHED_MENU_LEFT", true)
                activity?.finish()
            }
            else -> {
                firstCode = null
                pad.tip.setText(R.string.lock_not_match)
                pad.shake()
            }
        }
    }

    fun checkCode(code: String, stored: String) {
        val pad = binding.passcodeView
        if (code == stored) {
            val main = GlobalApp.instance.currentActivity as? MainActivity
            if (main?.binding?.switchLockApp?.isChecked == false) {
                resetPasswordLock(false)
            } else {
                SharedPrefsUtil.putBoolean("PASS_CODE_MATCHED_MENU_LEFT", true)
            }
            activity?.finish()
            return
        }
        wrongCount++
        pad.tip.setText(R.string.lock_wrong)
        pad.shake()
        if (wrongCount >= MAX_TRIES) {
            wrongCount = 0
            pad.block(LOCK_MILLIS)
        }
    }

    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null

    companion object {
        /** Wrong codes in a row before the pad waits. */
        const val MAX_TRIES = 5
        const val LOCK_MILLIS = 30_000L
    }
}
