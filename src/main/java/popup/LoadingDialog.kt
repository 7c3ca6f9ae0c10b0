package popup

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** Told while the editor's loading dialog shows. */
interface EditorCallback

/** A dialog that covers the editor while it saves. */
class LoadingDialog(activity: Activity?) : Dialog(activity!!) {
    var callback: EditorCallback? = null

    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
