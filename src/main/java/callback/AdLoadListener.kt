package callback

/** Told once a native ad request has ended, and whether it failed. */
interface AdLoadListener {
    fun onAdLoaded(isLoadFail: Boolean)
}
