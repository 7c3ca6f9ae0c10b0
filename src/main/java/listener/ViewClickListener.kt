package listener

import android.view.View

/**
 * A screen or dialog that handles the clicks of its own views in one onClick.
 */
interface ViewClickListener : View.OnClickListener
