package tutorialcallbacks

/**
 * Told when a tutorial step is dismissed, so the next one can show.
 */
interface TutorialCallback {
    fun onDismissed()
}
