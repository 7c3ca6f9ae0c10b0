package base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.Window

/**
 * The app's dialogs: no title bar, and a transparent window so the layout draws its own card.
 */
open class BaseDialog(context: Context) : Dialog(context) {
    /** Swallows the back key, for a dialog that must not be closed while its work runs. */
    val backKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
