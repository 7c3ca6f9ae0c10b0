package com.calsanor.writediary.dinotes.ui.activities.share_text

import android.content.Intent
import android.os.Bundle
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity

/**
 * Activity that receives plain text from other apps via ACTION_SEND,
 * then forwards it to SplashActivity as EXTRA_TEXT_SEARCH.
 */
class SearchTextActivity : BaseActivity() {
    /**
     * Forwards only an ACTION_SEND of exactly "text/plain" with a non-null EXTRA_TEXT; every
     * intent reaches finish().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = BaseActivity.themeResId
        setTheme(theme)
        super.onCreate(savedInstanceState)
        animationEnabled = false

        val intent = intent
        val action = intent.action
        val type = intent.type

        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                val sharedText = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()
                if (sharedText != null) {
                    val mainIntent = Intent(this, SplashActivity::class.java)
                    // SplashActivity checks EXTRA_GOTO_MAIN to decide whether to pass
                    // EXTRA_TEXT_SEARCH on to MainActivity.
                    mainIntent.putExtra("EXTRA_GOTO_MAIN", true)
                    mainIntent.putExtra("EXTRA_TEXT_SEARCH", sharedText)
                    startActivity(mainIntent)
                }
            }
        }
        finish()
    }
}
