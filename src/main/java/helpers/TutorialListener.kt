package helpers

import tutorial.TutorialView
import tutorialcallbacks.TutorialCallback

/**
 * Passes a tutorial overlay's dismissal on to the screen's callback.
 */
class TutorialListener(private val callback: TutorialCallback?) : TutorialView.Listener {
    override fun onDismiss(view: TutorialView) {
        callback?.onDismissed()
    }
}
